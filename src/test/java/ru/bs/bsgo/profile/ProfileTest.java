/*
 * Robolectric tests of the profile tab and its editor, run against a local Backend. Each test
 * signs up and may seed data through api(...). It then opens the profile fragment (tag "3") from
 * MainActivity and compares what is drawn with the server's own replies. The shared main field is
 * set by openProfile and used by the helpers that follow activities started from it. The other
 * helpers wait for recycler adapters, item counts and bound view holders, because lists fill
 * asynchronously. Results between activities are passed on by hand with receiveResult.
 */
package ru.bs.bsgo.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.Backend;
import ru.bs.bsgo.AppTestCase;
import ru.bs.bsgo.MainActivity;
import ru.bs.bsgo.R;
import ru.bs.bsgo.SplashScreen;
import ru.bs.bsgo.profile.model.item.ProfileUserData;
import ru.bs.bsgo.profile.view.GeoActivity;
import ru.bs.bsgo.profile.view.ProfileEditActivity;
import ru.bs.bsgo.signin.view.AuthSocialAndEmailActivity;

public class ProfileTest extends AppTestCase {

    /**
     * Assigned by openProfile, so openEditor and every check that reads the tab depend on
     * openProfile having run first in the same test.
     */
    private MainActivity main;

    /** Starts the app and opens the profile tab once the user item has been drawn. */
    private View openProfile() {
        main = startApp();
        main.findViewById(R.id.navigation_profile).performClick();
        // The fragment's view exists right after the click, so it is read once and reused inside
        // the wait and by the caller.
        View profile = main.getSupportFragmentManager().findFragmentByTag("3").getView();
        waitFor(() -> profile.findViewById(R.id.imageViewEditProfile).getVisibility() == View.VISIBLE);
        return profile;
    }

    private ProfileEditActivity openEditor() {
        openProfile().findViewById(R.id.imageViewEditProfile).performClick();
        // next is given main as the activity that started the editor, which is why openProfile
        // must assign main before this line.
        return next(main, ProfileEditActivity.class);
    }

    private RecyclerView list(Activity activity, int id) {
        // Both the lookup and the adapter can be null until the screen binds, so both are checked
        // before the list is returned.
        waitFor(() -> activity.findViewById(id) != null && ((RecyclerView) activity.findViewById(id)).getAdapter() != null);
        return activity.findViewById(id);
    }

    private void waitForCount(Activity activity, int id, int count) {
        // list(...) is called inside the condition so each poll reads the adapter afresh and
        // compares its current item count.
        waitFor(() -> list(activity, id).getAdapter().getItemCount() == count);
    }

    private View row(RecyclerView list, int position) {
        // A holder exists only once that position is laid out, so this also waits for binding
        // after a scroll or an insertion.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String daysAgo(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -days);
        // %tF formats as year-month-day; for example daysAgo(0) gives today's date and daysAgo(9)
        // the date nine days back, as used in the date_offset query below.
        return String.format("%tF", day);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View child(Activity activity, int toggleId, int position) {
        // Returns the option at that index inside the toggle group; for example, index 1 of
        // switchGender is the second option.
        return ((ViewGroup) activity.findViewById(toggleId)).getChildAt(position);
    }

    @Test
    public void showsProfileTicketsAndPagesEventDays() {
        signUp();
        // Twelve step entries take four form fields each (date key, date, value key, value), so 12
        // * 4 = 48 slots. Entry i is dated i days ago at 10:00 with 5000 steps, which gives twelve
        // distinct days.
        String[] form = new String[48];
        for (int i = 0; i < 12; i++) {
            form[4 * i] = "data[" + i + "][date]";
            form[4 * i + 1] = daysAgo(i) + " 10:00";
            form[4 * i + 2] = "data[" + i + "][value]";
            form[4 * i + 3] = "5000";
        }
        api("POST", "user/steps/", form);
        // In the reply, element 0 holds the user with tickets_month and element 1 holds the event
        // days; the first day's inner data lists today's events, whose count is kept for the
        // expanded row.
        JsonArray reply = api("GET", "user/profile/?limit=10").getAsJsonArray("data");
        JsonObject month = reply.get(0).getAsJsonObject().getAsJsonObject("data").getAsJsonObject("tickets_month");
        int todayEvents = reply.get(1).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonArray("data").size();
        View profile = openProfile();
        // Only ten of the twelve days appear at first, matching limit=10 on the first page.
        waitForCount(main, R.id.recycler, 10);
        assertEquals(month.get("total").getAsString(), text(main, R.id.textViewEarned));
        assertEquals(month.get("max").getAsString(), text(main, R.id.textViewMax));

        RecyclerView days = main.findViewById(R.id.recycler);
        View today = row(days, 0);
        // Today's row shows "+1" in its coins field; a click expands its vertical content, which
        // must hold one child per event the server listed for today.
        assertEquals("+1", ((TextView) today.findViewById(R.id.textViewCoins)).getText().toString());
        today.performClick();
        ViewGroup expanded = today.findViewById(R.id.contentVertical);
        assertEquals(View.VISIBLE, expanded.getVisibility());
        assertEquals(todayEvents, expanded.getChildCount());

        // Records the start and count of the last insertion so the page append can be checked: ten
        // rows shown plus two more gives start 10, count 2.
        int[] inserted = new int[2];
        days.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted[0] = start;
                inserted[1] = count;
            }
        });
        // The next page uses the tenth row's date (nine days ago) as its offset. Requests for it
        // made so far are counted, so only new ones are compared at the end.
        String page = "GET /user/events/?limit=10&date_offset=" + daysAgo(9);
        long asked = Backend.requests().stream().filter(page::equals).count();
        NestedScrollView scroll = profile.findViewById(R.id.nestedScrollProfile);
        // Scrolling far past the end reaches the bottom and asks for the next page.
        scroll.scrollTo(0, 100000);
        // A further event at the bottom before the page arrives asks for no other page.
        NestedScrollView.OnScrollChangeListener listener = ReflectionHelpers.getField(scroll, "mOnScrollChangeListener");
        // The private listener is taken by reflection and called directly with the same bottom
        // position, so a second event arrives while the first page request is still open.
        listener.onScrollChange(scroll, 0, 100000, 0, 100000);
        waitForCount(main, R.id.recycler, 12);
        // The two older days are appended as one insertion after the ten rows already shown, not
        // by a full reload.
        assertArrayEquals(new int[]{10, 2}, inserted);
        row(days, 11);
        // Exactly one more request for that page, despite two bottom events.
        assertEquals(asked + 1, Backend.requests().stream().filter(page::equals).count());
    }

    @Test
    public void cachedProfileIsDrawnWhenTheRequestFails() {
        signUp();
        // One water entry for today gives the profile a single event day to store on the first
        // open.
        api("POST", "user/waters/", "data[0][date]", daysAgo(0), "data[0][value]", "2000");
        openProfile();
        // Logging out on the server makes the next profile request fail, so the one row seen after
        // the restart must come from what the first open stored.
        api("GET", "user/logout/");
        main = startApp();
        main.findViewById(R.id.navigation_profile).performClick();
        waitForCount(main, R.id.recycler, 1);
    }

    @Test
    public void editedNamesEmailAndAvatarAreSavedAndShownAfterReload() throws IOException {
        signUp();
        ProfileEditActivity edit = openEditor();
        ((TextView) edit.findViewById(R.id.textViewName)).setText("Анна");
        ((TextView) edit.findViewById(R.id.textViewLastName)).setText("Петрова");
        ((TextView) edit.findViewById(R.id.textViewEmail)).setText("anna.p@test.ru");

        edit.findViewById(R.id.imageViewAvatar).performClick();
        // The avatar click starts the cropper, which starts a picker in turn; the picker's result
        // is faked with a 40x20 PNG written to the cache directory.
        CropImageActivity crop = next(edit, CropImageActivity.class);
        File picked = new File(context.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(crop).receiveResult(shadowOf(crop).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        // Robolectric does not deliver results between activities, so the cropper's result code
        // and intent are passed back to the editor by hand.
        shadowOf(edit).receiveResult(crop.getIntent(), shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        ImageView avatar = edit.findViewById(R.id.imageViewAvatar);
        // Picasso hands decoded pictures over in batches every 200 ms.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // Each poll advances the main looper by one 200 ms batch, and the wait ends only when
            // the avatar holds a bitmap 20 pixels wide.
            return avatar.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth() == 20;
        });

        edit.findViewById(R.id.imageViewOkey).performClick();
        waitFor(edit::isFinishing);
        // The editor's result is handed to main by hand, and the toast it raises confirms the
        // save.
        shadowOf(main).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), null);
        assertEquals("Сохранено", ShadowToast.getTextOfLatestToast());
        JsonObject user = api("GET", "user/profile/?limit=10").getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonObject("data");
        assertEquals("anna.p@test.ru", user.get("email").getAsString());
        // The server now stores the uploaded avatar under its media path.
        assertTrue(user.get("avatar").getAsString().contains("/media/avatar_"));

        View icon = main.findViewById(R.id.imageViewEditProfile);
        Intent[] opened = new Intent[1];
        // The tab reloads the user after the result, so the edit icon is clicked again until the
        // intent it starts carries the new first name; only that intent is used below.
        waitFor(() -> {
            icon.performClick();
            opened[0] = shadowOf(main).getNextStartedActivity();
            return "Анна".equals(((ProfileUserData) opened[0].getSerializableExtra("item")).getFirst_name());
        });
        // Building a new editor from that intent shows that the reloaded item fills the other
        // edited fields too.
        ProfileEditActivity again = Robolectric.buildActivity(ProfileEditActivity.class, opened[0]).setup().get();
        assertEquals("Петрова", text(again, R.id.textViewLastName));
        assertEquals("anna.p@test.ru", text(again, R.id.textViewEmail));
    }

    @Test
    public void genderIsSavedAtOnceAndAFailureShowsNoInternet() {
        signUp();
        ProfileEditActivity edit = openEditor();
        // Tapping a gender option saves it at once, without pressing OK; the second option is
        // stored on the server as gender 1.
        child(edit, R.id.switchGender, 1).performClick();
        waitFor(() -> api("GET", "user/profile/?limit=10").getAsJsonArray("data").get(0).getAsJsonObject()
                .getAsJsonObject("data").get("gender").getAsInt() == 1);

        // After a server logout the next gender save fails, and the editor must show the
        // no-internet placeholder somewhere in its window.
        api("GET", "user/logout/");
        child(edit, R.id.switchGender, 0).performClick();
        String message = edit.getString(R.string.no_internet_placeholder);
        waitFor(() -> found(edit.getWindow().getDecorView(), message));
    }

    private static boolean found(View view, String text) {
        // Depth-first search of the view tree; contentEquals compares the shown CharSequence with
        // the text directly.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (found(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void countryAndCityChosenBySearchAreSaved() {
        signUp();
        ProfileEditActivity edit = openEditor();
        edit.findViewById(R.id.textViewCountry).performClick();
        GeoActivity geo = next(edit, GeoActivity.class);
        // The picker starts with four rows. Filtering is done by the search query: the one-letter
        // query matches none and the two-letter query matches exactly one, the country chosen
        // next.
        waitForCount(geo, R.id.recyclerViewCityCountry, 4);
        SearchView search = geo.findViewById(R.id.searchView);
        search.setQuery("я", false);
        waitForCount(geo, R.id.recyclerViewCityCountry, 0);
        search.setQuery("ро", false);
        waitForCount(geo, R.id.recyclerViewCityCountry, 1);
        // The holder of this country row is kept so it can be bound again later as a city row.
        RecyclerView.ViewHolder country = list(geo, R.id.recyclerViewCityCountry).findViewHolderForAdapterPosition(0);
        row(list(geo, R.id.recyclerViewCityCountry), 0).performClick();

        // Choosing the country switches the label to the city step and loads four cities.
        waitFor(() -> text(geo, R.id.textViewLabel).equals("Город"));
        waitForCount(geo, R.id.recyclerViewCityCountry, 4);
        // A row that showed a country without region shows a city's region once recycled.
        ((RecyclerView.Adapter) list(geo, R.id.recyclerViewCityCountry).getAdapter()).bindViewHolder(country, 0);
        assertEquals(View.VISIBLE, country.itemView.findViewById(R.id.textViewRegion).getVisibility());
        ((SearchView) geo.findViewById(R.id.searchView)).setQuery("сам", false);
        waitForCount(geo, R.id.recyclerViewCityCountry, 1);
        row(list(geo, R.id.recyclerViewCityCountry), 0).performClick();
        // Choosing a city finishes the picker with a result that carries both names; the result is
        // handed to the editor by hand.
        assertTrue(geo.isFinishing());

        shadowOf(edit).receiveResult(geo.getIntent(), shadowOf(geo).getResultCode(), shadowOf(geo).getResultIntent());
        assertEquals("Россия", text(edit, R.id.textViewCountry));
        assertEquals("Самара", text(edit, R.id.textViewCity));
        edit.findViewById(R.id.imageViewOkey).performClick();
        waitFor(edit::isFinishing);
        // After OK the server holds both the city and the country name.
        JsonObject user = api("GET", "user/profile/?limit=10").getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonObject("data");
        assertEquals("Самара", user.get("city_name").getAsString());
        assertEquals("Россия", user.get("country_name").getAsString());
    }

    @Test
    public void logoutReturnsToSignIn() {
        signUp();
        ProfileEditActivity edit = openEditor();
        edit.findViewById(R.id.textViewLogout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the dialog logs out on the server, clears the profile preferences and
        // restarts at the splash screen, which then goes on to sign-in.
        SplashScreen splash = next(edit, SplashScreen.class);
        assertTrue(Backend.requests().contains("GET /user/logout/"));
        assertTrue(context.getSharedPreferences("profile", 0).getAll().isEmpty());
        next(splash, AuthSocialAndEmailActivity.class);
    }
}
