/*
 * Settings screen fragment. It inflates its layout, and ButterKnife fills its switch and text
 * fields. Once the activity exists, it sets the version label, creates a SettingsStore and hides
 * the dev-host switch unless the app settings allow the host toggle. bindSettings copies each flag
 * from the app-wide Settings onto its switch, and setupListeners attaches one listener object per
 * control, each given this fragment. Both methods and the view fields are package-visible, so
 * classes in this package that receive the fragment can reach them.
 */
package ru.bs.bsgo.settings.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import ru.bs.bsgo.App;
import ru.bs.bsgo.R;
import ru.bs.bsgo.Settings;
import ru.bs.bsgo.premium.custom.CustomPremiumButton;
import ru.bs.bsgo.retrofit.HostSwitcherKt;
import ru.bs.bsgo.utils.SettingsStore;

public class SettingsFragment extends Fragment {

    /**
     * View fields are package-visible so that SettingsFragment_ViewBinding can assign them
     * directly.
     */
    SettingsStore settingsStore;
    TextView textViewAllAnswers;
    Switch switchPreviewExercise;
    Switch switchSoundsOfWater;
    Switch switchSoundsInTrainings;
    Switch switchExercisesRussian;
    Switch switchNotifications;
    Switch switchNearEnd;
    Switch switchRemindDrinkWater;
    TextView textViewRulesAndCon;
    TextView textViewRateApp;
    TextView textViewReportAnError;
    TextView textViewVersion;
    TextView textViewChangeTrainer;
    CustomPremiumButton premiumButton;
    Switch switchDev;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_settings, container, false);

        // Binding against root here fills every view field before onActivityCreated reads any of
        // them.
        ButterKnife.bind(this, root);

        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The label is the localized version string followed by a fixed number written in code.
        textViewVersion.setText(getActivity().getResources().getString(R.string.version) + " 1.067");

        settingsStore = new SettingsStore(getActivity());

        // The dev switch is only hidden, not unbound, so bindSettings and setupListeners still
        // touch it.
        if (!App.getInstance().getSettings().isShowHostToggle()) {
            switchDev.setVisibility(View.GONE);
        }

        // Runs the refresh 500 ms later on the main thread; the posted runnable holds a reference
        // to this fragment.
        new Handler(Looper.getMainLooper()).postDelayed(new SettingsRefreshRunnable(this), 500);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Opens the FAQ screen with no extras; FaqActivity loads its own data.
     */
    final void openFaq() {
        Intent intent = new Intent(getActivity(), FaqActivity.class);
        startActivity(intent);
    }

    /**
     * Every flag is read fresh from the app-wide Settings object, so calling this again reflects
     * changes made elsewhere.
     */
    final void bindSettings() {

        Settings settings = App.getInstance().getSettings();

        switchPreviewExercise.setChecked(settings.isPreviewExercise());
        switchSoundsOfWater.setChecked(settings.isWaterSound());
        switchSoundsInTrainings.setChecked(settings.isWorkoutSound());
        switchExercisesRussian.setChecked(settings.isWorkoutVoiceRussian());
        switchNotifications.setChecked(settings.isNotificationEnabled());
        switchRemindDrinkWater.setChecked(settings.isNotificationRemindWater());
        switchNearEnd.setChecked(settings.isNearEndSound());

        // The dev host state is not read when getActivity() is null, leaving the switch unchanged.
        if (getActivity() != null) {
            switchDev.setChecked(HostSwitcherKt.isDevHost(getActivity()));
        }
    }

    final void setupListeners() {

        // Refreshes the premium button's state for the host activity, with false as the second
        // argument.
        premiumButton.updateState(getActivity(), false);

        textViewRateApp.setOnClickListener(new RateAppClickListener(this));

        textViewReportAnError.setOnClickListener(new SupportClickListener(this));

        textViewAllAnswers.setOnClickListener(new FaqClickListener(this));

        // Each switch gets its own listener class holding the fragment, so toggle handling lives
        // outside this class.
        switchPreviewExercise.setOnCheckedChangeListener(new PreviewExerciseListener(this));
        switchSoundsOfWater.setOnCheckedChangeListener(new WaterSoundListener(this));
        switchSoundsInTrainings.setOnCheckedChangeListener(new WorkoutSoundListener(this));
        switchExercisesRussian.setOnCheckedChangeListener(new WorkoutVoiceListener(this));
        switchNearEnd.setOnCheckedChangeListener(new NearEndSoundListener(this));
        switchNotifications.setOnCheckedChangeListener(new SettingsNotificationListener(this));
        switchRemindDrinkWater.setOnCheckedChangeListener(new WaterReminderListener(this));

        textViewChangeTrainer.setOnClickListener(new TrainChangeAdClickListener(this));

        textViewRulesAndCon.setOnClickListener(new RulesClickListener(this));

        // The dev switch gets its listener even when it is hidden.
        switchDev.setOnCheckedChangeListener(new HostSwitchListener(this));
    }
}
