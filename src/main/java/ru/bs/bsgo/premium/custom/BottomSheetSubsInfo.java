/*
 * Bottom sheet with two text actions: one notifies an optional ContinueListener and closes the
 * sheet, and the other opens the store app. ButterKnife.bind fills the two TextView fields through
 * BottomSheetSubsInfo_ViewBinding, so they are usable only once onCreateView has bound them.
 */
package ru.bs.bsgo.premium.custom;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ru.bs.bsgo.R;

public class BottomSheetSubsInfo extends BottomSheetDialogFragment {

    private ContinueListener listener;

    TextView textViewContinue;

    TextView openPlayMarket;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_sheet_subs_info, container, false);
        // Binding has to happen before the click setup below, or both fields are still null.
        ButterKnife.bind(this, view);
        textViewContinue.setOnClickListener(v -> notifyContinue());
        openPlayMarket.setOnClickListener(v -> launchPlayMarket());
        return view;
    }

    private void notifyContinue() {
        // The listener is optional; with none set, continue still runs dismiss().
        if (listener != null) listener.onContinue();
        dismiss();
    }

    private void launchPlayMarket(){
        // getLaunchIntentForPackage returns null when that package has no launchable entry, for
        // example when it isn't installed, and then the tap does nothing.
        Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage("com.android.vending");
        if (intent != null) {
            getActivity().startActivity(intent);
        }
    }

    /**
     * Kept only in a field, so a fragment the system recreates has no listener until this is
     * called again.
     */
    public void setListener(ContinueListener listener) {
        this.listener = listener;
    }

    public interface ContinueListener {
        void onContinue();
    }
}
