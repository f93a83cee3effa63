/*
 * Bottom sheet dialog that shows a fixed giveaway-info layout and has no arguments or state. The
 * view is inflated unattached because the dialog fragment places it in its own container.
 */
package ru.bs.bsgo.shop.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ru.bs.bsgo.R;

public class GiveawayInfoFragment extends BottomSheetDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bottom_sheet_giveaway_info, container, false);
    }
}
