package ru.bs.bsgo.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Switch;

import java.time.Duration;

import org.junit.Test;

import ru.bs.bsgo.AppTestCase;
import ru.bs.bsgo.MainActivity;
import ru.bs.bsgo.R;
import ru.bs.bsgo.Settings;
import ru.bs.bsgo.utils.SettingsStore;

public class SettingsTest extends AppTestCase {

    /** Signs up, starts the app and opens the settings tab with its switches bound. */
    private MainActivity openSettings() {
        signUp();
        MainActivity main = startApp();
        main.findViewById(R.id.navigation_settings).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return main;
    }

    @Test
    public void switchesAreSavedAndShownAfterRestart() {
        MainActivity main = openSettings();
        int[] ids = {R.id.switchPreviewExercise, R.id.switchSoundsOfWater, R.id.switchSoundsInTrainings,
                R.id.switchExercisesRussian, R.id.switchNearEnd, R.id.switchNotifications};
        for (int id : ids) {
            main.findViewById(id).performClick();
        }
        Settings saved = SettingsStore.loadSettings(context);
        assertFalse(saved.isPreviewExercise());
        assertFalse(saved.isWaterSound());
        assertFalse(saved.isWorkoutSound());
        assertFalse(saved.isWorkoutVoiceRussian());
        assertFalse(saved.isNearEndSound());
        assertFalse(saved.isNotificationEnabled());

        MainActivity again = startApp();
        again.findViewById(R.id.navigation_settings).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        for (int id : ids) {
            assertFalse(((Switch) again.findViewById(id)).isChecked());
        }
    }
}
