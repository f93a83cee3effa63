package ru.bs.bsgo.premium.custom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.bs.bsgo.R;

/**
 * Assigns the sheet's two view fields by id. unbind() clears them.
 */
public class BottomSheetSubsInfo_ViewBinding implements Unbinder {
    private BottomSheetSubsInfo target;

    public BottomSheetSubsInfo_ViewBinding(BottomSheetSubsInfo target, View source) {
        this.target = target;

        target.textViewContinue = Utils.findRequiredViewAsType(source, R.id.textViewContinue, "field 'textViewContinue'", TextView.class);
        target.openPlayMarket = Utils.findRequiredViewAsType(source, R.id.textViewOpenPlayMarket, "field 'openPlayMarket'", TextView.class);
    }

    @Override
    public void unbind() {
        BottomSheetSubsInfo target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewContinue = null;
        target.openPlayMarket = null;
    }
}
