/*
 * Drives the app's launch for three states: no account, a signed-in user, and a server whose
 * minimum version setting is above this build. Each test checks which activity the launch ends on.
 * Every screen reached goes through show, which lays its window out at 1080×1920, renders it with
 * native graphics and writes a PNG. Backend.reset is called after every test, including after the
 * test that sets panic_android_ver.
 */
package ru.bs.bsgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;
import ru.bs.bsgo.mainui.NeedToUpdateActivity;
import ru.bs.bsgo.signin.view.AuthSocialAndEmailActivity;

/**
 * The app's start, as the README's start command runs it: prints each screen reached and saves a
 * screenshot of it under target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest extends AppTestCase {

    @After
    public void resetBackend() {
        Backend.reset();
    }

    @Test
    public void newUserReachesSignIn() {
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        show(next(splash, AuthSocialAndEmailActivity.class), "sign-in");
    }

    @Test
    public void signedInUserReachesTrainingAndEachTab() {
        signUp();
        MainActivity main = startApp();
        BottomNavigationView navigation = main.findViewById(R.id.navigation);
        // At launch the training tab is selected, which is fragment tag "2".
        assertEquals(R.id.navigation_training, navigation.getSelectedItemId());
        assertShown(main, 2);
        show(main, "tab-training");
        // tabs and positions run in parallel, mapping diary to 0, shop to 1, profile to 3 and
        // settings to 4, with training at 2 checked above.
        int[] tabs = {R.id.navigation_diary, R.id.navigation_shop, R.id.navigation_profile, R.id.navigation_settings};
        int[] positions = {0, 1, 3, 4};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // A condition that is already true makes waitFor idle the main looper exactly once,
            // which lets the click's fragment transaction commit before the check.
            waitFor(() -> true);
            assertShown(main, positions[i]);
            show(main, "tab-" + positions[i]);
        }
    }

    @Test
    public void minimumVersionAboveThisBuildShowsUpdateScreen() {
        signUp();
        // The setting is made before the splash screen is built, so the version check made during
        // launch sees it.
        Backend.setting("panic_android_ver", "68");
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        show(next(splash, NeedToUpdateActivity.class), "update");
    }

    private static void assertShown(MainActivity main, int position) {
        // Fragments are tagged "0" to "4". Only the one at position may be visible and all others
        // must be hidden; a missing tag fails with a NullPointerException.
        for (int p = 0; p < 5; p++) {
            Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(p));
            assertEquals("tab " + p, p != position, fragment.isHidden());
        }
    }

    private static void show(Activity activity, String name) {
        System.out.println("screen: " + name + " (" + activity.getClass().getSimpleName() + ")");
        View root = activity.getWindow().getDecorView();
        // Exact measure specs force a phone-sized layout whatever size the window reports under
        // Robolectric.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // The canvas gets real pixels only because the class runs in GraphicsMode NATIVE.
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory. mkdirs' result is ignored, so an existing
        // directory is fine.
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        // Tab screenshots must come from a live activity. The sign-in and update screens are
        // exempt and may already be finishing.
        assertFalse(activity.isFinishing() && name.startsWith("tab"));
    }
}
