/*
 * ButterKnife binder for BottomSheetSubsInfo that looks up the two TextViews by id in the inflated
 * view and stores them in the fragment's package-private fields.
 */
package ru.bs.bsgo.premium.custom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.bs.bsgo.R;

public class BottomSheetSubsInfo_ViewBinding implements Unbinder {
    private BottomSheetSubsInfo target;

    public BottomSheetSubsInfo_ViewBinding(BottomSheetSubsInfo target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the
        // view isn't a TextView.
        target.textViewContinue = Utils.findRequiredViewAsType(source, R.id.textViewContinue, "field 'textViewContinue'", TextView.class);
        target.openPlayMarket = Utils.findRequiredViewAsType(source, R.id.textViewOpenPlayMarket, "field 'openPlayMarket'", TextView.class);
    }

    /**
     * Empty, so the fragment's fields keep their views after unbinding.
     */
    @Override
    public void unbind() {
    }
}
