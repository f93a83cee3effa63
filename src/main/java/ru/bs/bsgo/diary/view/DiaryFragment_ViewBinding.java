/*
 * Finds the four views DiaryFragment needs in the inflated layout and assigns them to its fields;
 * unbind clears them again. findRequiredViewAsType fails when an id is missing or has another
 * type, and the quoted field name appears in its error message.
 */
package ru.bs.bsgo.diary.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.bs.bsgo.R;
import ru.bs.bsgo.premium.custom.CustomPremiumButton;

public class DiaryFragment_ViewBinding implements Unbinder {
    private DiaryFragment target;

    public DiaryFragment_ViewBinding(DiaryFragment target, View source) {
        this.target = target;

        target.imageViewCalculator = Utils.findRequiredViewAsType(source, R.id.imageViewCalculator, "field 'imageViewCalculator'", ImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.imageViewStep = Utils.findRequiredViewAsType(source, R.id.imageViewStep, "field 'imageViewStep'", ImageView.class);
        // The id is premiumButtonDiary, even though the field is named premiumButton.
        target.premiumButton = Utils.findRequiredViewAsType(source, R.id.premiumButtonDiary, "field 'premiumButton'", CustomPremiumButton.class);
    }

    @Override
    public void unbind() {
        DiaryFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewCalculator = null;
        target.progressBar = null;
        target.imageViewStep = null;
        target.premiumButton = null;
    }
}
