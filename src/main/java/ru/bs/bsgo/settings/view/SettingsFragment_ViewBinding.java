package ru.bs.bsgo.settings.view;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.c_2;

import ru.bs.bsgo.R;
import ru.bs.bsgo.premium.custom.CustomPremiumButton;

/**
 * Assigns every view field of SettingsFragment by id from the inflated root; it binds no click
 * handlers, which setupListeners attaches instead.
 */
public class SettingsFragment_ViewBinding implements Unbinder {

    private SettingsFragment target;

    public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {

        this.target = target;

        // Each id must exist in fragment_settings with the given view type, and the quoted text
        // names the field it fills.
        target.textViewAllAnswers = c_2.b(source, R.id.textViewAllAnswers, "field 'textViewAllAnswers'", TextView.class);
        target.switchPreviewExercise = c_2.b(source, R.id.switchPreviewExercise, "field 'switchPreviewExercise'", Switch.class);
        target.switchSoundsOfWater = c_2.b(source, R.id.switchSoundsOfWater, "field 'switchSoundsOfWater'", Switch.class);
        target.switchSoundsInTrainings = c_2.b(source, R.id.switchSoundsInTrainings, "field 'switchSoundsInTrainings'", Switch.class);
        target.switchExercisesRussian = c_2.b(source, R.id.switchExercisesRussian, "field 'switchExercisesRussian'", Switch.class);
        target.switchNotifications = c_2.b(source, R.id.switchNotifications, "field 'switchNotifications'", Switch.class);
        target.switchNearEnd = c_2.b(source, R.id.switchNearEnd, "field 'switchNearEnd'", Switch.class);
        target.switchRemindDrinkWater = c_2.b(source, R.id.switchRemindDrinkWater, "field 'switchRemindDrinkWater'", Switch.class);
        target.textViewRulesAndCon = c_2.b(source, R.id.textViewRulesAndCon, "field 'textViewRulesAndCon'", TextView.class);
        target.textViewRateApp = c_2.b(source, R.id.textViewRateApp, "field 'textViewRateApp'", TextView.class);
        target.textViewReportAnError = c_2.b(source, R.id.textViewReportAnError, "field 'textViewReportAnError'", TextView.class);
        target.textViewVersion = c_2.b(source, R.id.textViewVersion, "field 'textViewVersion'", TextView.class);
        target.textViewChangeTrainer = c_2.b(source, R.id.textViewChangeTrainer, "field 'textViewChangeTrainer'", TextView.class);
        // premiumButton is read from id premiumButtonSettings, the only entry whose id differs
        // from its field name.
        target.premiumButton = c_2.b(source, R.id.premiumButtonSettings, "field 'premiumButton'", CustomPremiumButton.class);
        target.switchDev = c_2.b(source, R.id.switchDev, "field 'switchDev'", Switch.class);
    }

    @Override
    public void unbind() {

    }
}
