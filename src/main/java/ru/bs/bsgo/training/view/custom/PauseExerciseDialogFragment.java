/*
 * Shows a full-screen pause screen during a workout with two actions: a finish text that ends the
 * workout and a play image that resumes it. onCreateView finds both views and stores the host
 * activity as an ExerciseListener, and onViewCreated then attaches the click listeners, so the
 * fields are filled before any listener needs them. The listeners read the package-visible
 * activityListener and set exitRequested.
 */
package ru.bs.bsgo.training.view.custom;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ru.bs.bsgo.R;
import ru.bs.bsgo.training.view.helper.ExerciseListener;

public class PauseExerciseDialogFragment extends DialogFragment {

    private TextView finishText;
    private ImageView playImage;
    ExerciseListener activityListener;

    /**
     * Set to true by the finish listener before it closes the activity.
     */
    boolean exitRequested = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NORMAL, R.style.DialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.alert_pause_exercise, null);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        finishText = rootView.findViewById(R.id.textViewFinish);
        playImage = rootView.findViewById(R.id.imageViewPlay);

        // The cast throws ClassCastException if the host activity does not implement
        // ExerciseListener.
        activityListener = (ExerciseListener) getActivity();

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The fragment removes itself whenever it is paused, so the pause screen is dropped when
        // the activity leaves the foreground.
        getActivity().getFragmentManager().beginTransaction().remove(this).commit();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretches the dialog window over the whole screen with a black navigation bar.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.getWindow().setNavigationBarColor(Color.BLACK);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has set finishText and playImage, which the listeners attach to.
        bindClickListeners();
    }

    public void bindClickListeners() {
        finishText.setOnClickListener(new PauseFinishClickListener(this));

        playImage.setOnClickListener(new PauseResumeClickListener(this));
    }

}
