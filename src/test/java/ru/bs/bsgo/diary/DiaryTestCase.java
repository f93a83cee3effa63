/*
 * Adds the diary tests' waiting and lookup helpers to AppTestCase. until and pass move the paused
 * main looper's clock forward, which waitFor alone does not do, so delayed posts get to run.
 * openDiary uses until to get past the diary's loading state. count matches the backend's recorded
 * requests by prefix, and find is a depth-first search of a view tree that withText builds on.
 */
package ru.bs.bsgo.diary;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import backend.Backend;
import ru.bs.bsgo.MainActivity;
import ru.bs.bsgo.R;
import ru.bs.bsgo.AppTestCase;

/** Steps shared by the diary tests: the main looper's clock moves on while they wait. */
abstract class DiaryTestCase extends AppTestCase {

    /** Waits, letting delayed main-thread work (the diary's 500 ms setup, animations) run. */
    void until(BooleanSupplier condition) {
        waitFor(() -> {
            // Each round advances the clock 100 ms before checking, still bounded by waitFor's 15
            // s of real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The main screen with the diary tab open and set up. */
    MainActivity openDiary() {
        MainActivity main = startApp();
        main.findViewById(R.id.navigation_diary).performClick();
        // The diary's progress bar going GONE marks its delayed setup as finished.
        until(() -> diary(main).findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return main;
    }

    /** The diary tab's view. */
    static View diary(MainActivity main) {
        // The diary fragment is the one tagged "0".
        return main.getSupportFragmentManager().findFragmentByTag("0").getView();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static long count(String request) {
        // Matching is by prefix, so "POST /user/fcm/" also counts requests with longer paths or
        // query strings.
        return Backend.requests().stream().filter(r -> r.startsWith(request)).count();
    }

    /** The first view under root that matches. */
    static View find(View root, Predicate<View> match) {
        // Pre-order search: the root is tested before its children, and the first match in child
        // order wins.
        if (match.test(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    static View withText(View root, String text) {
        return find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }
}
