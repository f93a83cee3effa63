/*
 * Builds a one-button alert from the sign-in problem title and text resources. The OK button has a
 * null listener, so a tap only dismisses it, and as a DialogFragment it is rebuilt through
 * onCreateDialog after a configuration change.
 */
package ru.bs.bsgo.signin.view.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import ru.bs.bsgo.R;

/**
 * Tells the user what to do when Google sign-in does not go through.
 */
public class ProblemDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.sign_in_problem_title)
                .setMessage(R.string.sign_in_problem_text)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
