/*
 * Fills every view field of SettingsFragment from the inflated root by resource id, checking each
 * view's type as it is assigned. ButterKnife.bind(this, root) in the fragment instantiates this
 * class. Unlike the FAQ bindings, it attaches no click listeners, because the fragment's
 * setupListeners sets them all.
 */
package ru.bs.bsgo.settings.view;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.bs.bsgo.R;
import ru.bs.bsgo.premium.custom.CustomPremiumButton;

public class SettingsFragment_ViewBinding implements Unbinder {

    private SettingsFragment target;

    public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {

        // The target is stored only as a field and is not used again in this class.
        this.target = target;

        // Each lookup throws when its id is absent from the inflated layout, so every listed id
        // must exist in fragment_settings, including switchDev even when the fragment hides it.
        target.textViewAllAnswers = Utils.findRequiredViewAsType(source, R.id.textViewAllAnswers, "field 'textViewAllAnswers'", TextView.class);
        target.switchPreviewExercise = Utils.findRequiredViewAsType(source, R.id.switchPreviewExercise, "field 'switchPreviewExercise'", Switch.class);
        target.switchSoundsOfWater = Utils.findRequiredViewAsType(source, R.id.switchSoundsOfWater, "field 'switchSoundsOfWater'", Switch.class);
        target.switchSoundsInTrainings = Utils.findRequiredViewAsType(source, R.id.switchSoundsInTrainings, "field 'switchSoundsInTrainings'", Switch.class);
        target.switchExercisesRussian = Utils.findRequiredViewAsType(source, R.id.switchExercisesRussian, "field 'switchExercisesRussian'", Switch.class);
        target.switchNotifications = Utils.findRequiredViewAsType(source, R.id.switchNotifications, "field 'switchNotifications'", Switch.class);
        target.switchNearEnd = Utils.findRequiredViewAsType(source, R.id.switchNearEnd, "field 'switchNearEnd'", Switch.class);
        target.switchRemindDrinkWater = Utils.findRequiredViewAsType(source, R.id.switchRemindDrinkWater, "field 'switchRemindDrinkWater'", Switch.class);
        target.textViewRulesAndCon = Utils.findRequiredViewAsType(source, R.id.textViewRulesAndCon, "field 'textViewRulesAndCon'", TextView.class);
        target.textViewRateApp = Utils.findRequiredViewAsType(source, R.id.textViewRateApp, "field 'textViewRateApp'", TextView.class);
        target.textViewReportAnError = Utils.findRequiredViewAsType(source, R.id.textViewReportAnError, "field 'textViewReportAnError'", TextView.class);
        target.textViewVersion = Utils.findRequiredViewAsType(source, R.id.textViewVersion, "field 'textViewVersion'", TextView.class);
        target.textViewChangeTrainer = Utils.findRequiredViewAsType(source, R.id.textViewChangeTrainer, "field 'textViewChangeTrainer'", TextView.class);
        // Here the field name differs from the resource id premiumButtonSettings; the quoted text
        // names the field for the error message.
        target.premiumButton = Utils.findRequiredViewAsType(source, R.id.premiumButtonSettings, "field 'premiumButton'", CustomPremiumButton.class);
        target.switchDev = Utils.findRequiredViewAsType(source, R.id.switchDev, "field 'switchDev'", Switch.class);
    }

    @Override
    public void unbind() {

    }
}
