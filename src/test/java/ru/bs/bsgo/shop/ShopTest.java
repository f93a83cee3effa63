/*
 * Drives the shop tab in Robolectric against the in-process Backend. Each test signs up, may seed
 * data through api or Backend.draw, opens the tab and asserts on the giveaway list, the prize
 * lists nested in its rows, and the screens those rows open. The helpers share one flow: openShop
 * waits for the first load, row scrolls a RecyclerView and waits for a holder, rebind rebinds an
 * existing holder to another position to imitate recycling, and count reads an adapter's size.
 */
package ru.bs.bsgo.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;

import org.junit.After;
import org.junit.Test;


import backend.Backend;
import ru.bs.bsgo.AppTestCase;
import ru.bs.bsgo.MainActivity;
import ru.bs.bsgo.R;
import ru.bs.bsgo.shop.model.item.TicketItem;
import ru.bs.bsgo.shop.view.PrizeInfoActivity;
import ru.bs.bsgo.shop.view.TicketsActivity;
import ru.bs.bsgo.shop.view.WinPrizeActivity;
import ru.bs.bsgo.shop.view.WinnersActivity;
import ru.bs.bsgo.shop.view.adapter.TicketAdapter;

public class ShopTest extends AppTestCase {

    @After
    public void resetBackend() {
        // Runs after every test, passed or failed, so the next test starts from whatever
        // Backend.reset restores and not from the users, tickets and draws this test seeded.
        Backend.reset();
    }

    /** Starts the app and opens the shop tab once its list has loaded; returns the tab's view. */
    private View openShop() {
        // The shop fragment is looked up by the tag "1" after the navigation click, so this
        // depends on the shop tab being added under that tag.
        MainActivity main = startApp();
        main.findViewById(R.id.navigation_shop).performClick();
        View shop = main.getSupportFragmentManager().findFragmentByTag("1").getView();
        // The list fills asynchronously, and asserting before the progress bar leaves VISIBLE
        // would count an empty adapter; waitFor keeps evaluating the lambda until it is true.
        waitFor(() -> shop.findViewById(R.id.progressBar).getVisibility() != View.VISIBLE);
        return shop;
    }

    /**
     * Scrolls first because RecyclerView only has holders for positions it has laid out, and
     * findViewHolderForAdapterPosition returns null until then, which the wait covers. Passing a
     * row view as parent reaches a list nested inside that row.
     */
    private View row(View parent, int listId, int position) {
        RecyclerView list = parent.findViewById(listId);
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Binds the holder of row {@code from} to row {@code to}, as recycling does; returns its view. */
    private static View rebind(View parent, int listId, int from, int to) {
        // The holder for from must already exist, usually because row fetched it earlier;
        // otherwise holder is null and bindViewHolder throws. The raw Adapter cast lets
        // bindViewHolder take a plain ViewHolder. Binding the holder to to shows whether the
        // adapter resets every view it changes on a bind.
        RecyclerView list = parent.findViewById(listId);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(from);
        ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(holder, to);
        return holder.itemView;
    }

    private static int count(View parent, int listId) {
        // Reads the adapter's item count, not the child views, so rows that are not laid out are
        // counted too; a list without an adapter throws NullPointerException here.
        return ((RecyclerView) parent.findViewById(listId)).getAdapter().getItemCount();
    }

    private void earnTickets() {
        // Posts today's water (2000) and steps (10000) records; the tests that call this expect
        // the backend to turn them into tickets, four in all as the ticket test asserts.
        api("POST", "user/waters/", "data[0][date]", today(), "data[0][value]", "2000");
        api("POST", "user/steps/", "data[0][date]", today(), "data[0][value]", "10000");
    }

    private static String today() {
        // %tF gives the current local date as yyyy-MM-dd, and the fixed time is appended, e.g. a
        // value of the form yyyy-MM-dd 10:00.
        return String.format("%tF 10:00", Calendar.getInstance());
    }

    @Test
    public void listsNewGiveawaysWithPrizesAndOldOnesByToggle() {
        signUp();
        View shop = openShop();
        // Two new giveaways are expected, each row holding its own premium and common prize lists
        // of one item.
        assertEquals(2, count(shop, R.id.recyclerGiveaway));
        assertEquals(View.GONE, shop.findViewById(R.id.error).getVisibility());
        View first = row(shop, R.id.recyclerGiveaway, 0);
        assertEquals(1, count(first, R.id.recyclerPremiumPrizes));
        assertEquals(1, count(first, R.id.recyclerCommonPrizes));
        // New giveaways keep the winners layout GONE.
        assertEquals(View.GONE, first.findViewById(R.id.winnersLayout).getVisibility());
        // Row 1 has no premium prize, so its layout is GONE. Binding that same holder to row 0
        // must make it VISIBLE again, which fails if the adapter leaves the visibility of the
        // previous row on a reused holder.
        assertEquals(View.GONE, row(shop, R.id.recyclerGiveaway, 1).findViewById(R.id.premiumPrizeLayout).getVisibility());
        assertEquals(View.VISIBLE, rebind(shop, R.id.recyclerGiveaway, 1, 0).findViewById(R.id.premiumPrizeLayout).getVisibility());

        ((ViewGroup) shop.findViewById(R.id.switchGiveawayType)).getChildAt(1).performClick();
        // Child 1 of the switch selects old giveaways; the same RecyclerView now holds the two old
        // ones.
        assertEquals(2, count(shop, R.id.recyclerGiveaway));
        View old = row(shop, R.id.recyclerGiveaway, 0);
        // For an old giveaway the dates field holds the fixed text shown here and the ticket
        // counter is hidden.
        assertEquals("Весенний розыгрыш.", ((TextView) old.findViewById(R.id.textViewDates)).getText().toString());
        assertEquals(View.GONE, old.findViewById(R.id.ticketCountLayout).getVisibility());
        // With nothing won, the my-prizes icon is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, shop.findViewById(R.id.imageViewMyPrizes).getVisibility());
    }

    @Test
    public void failedRequestShowsPlaceholder() {
        signUp();
        // Logging out on the server before the shop loads makes the list request fail, which must
        // show the error placeholder.
        api("GET", "user/logout/");
        View shop = openShop();
        assertEquals(View.VISIBLE, shop.findViewById(R.id.error).getVisibility());
    }

    @Test
    public void prizeOpensItsInfo() {
        signUp();
        View shop = openShop();
        // The outer row is the parent for the inner premium list, so the first prize of the first
        // giveaway is clicked.
        row(row(shop, R.id.recyclerGiveaway, 0), R.id.recyclerPremiumPrizes, 0).performClick();
        PrizeInfoActivity info = next((MainActivity) shop.getContext(), PrizeInfoActivity.class);
        assertEquals("Фитнес-браслет", ((TextView) info.findViewById(R.id.textViewName)).getText().toString());
        assertEquals("Считает шаги и пульс.", ((TextView) info.findViewById(R.id.textViewDescription)).getText().toString());
    }

    @Test
    public void ticketsEarnedByWaterAndStepsAreListedAndSearched() {
        signUp();
        earnTickets();
        // The challenge reply is read before the shop opens, so the expected search result can be
        // computed from the first new giveaway's real ticket hashes.
        JsonArray tickets = api("GET", "challenge/").getAsJsonObject("data").getAsJsonArray("new")
                .get(0).getAsJsonObject().getAsJsonArray("tickets");
        View shop = openShop();
        row(shop, R.id.recyclerGiveaway, 0).findViewById(R.id.ticketCountLayout).performClick();
        TicketsActivity activity = next((MainActivity) shop.getContext(), TicketsActivity.class);
        View root = activity.findViewById(android.R.id.content);
        // The header count and the list size must agree: four tickets from water and steps
        // together.
        assertEquals("4", ((TextView) activity.findViewById(R.id.textViewTicketCount)).getText().toString());
        assertEquals(4, count(root, R.id.recyclerView));
        String reasons = "";
        for (int i = 0; i < 4; i++) {
            // Joins the reasons of all four rows, so one assertion can require both a water and a
            // steps reason whatever their order.
            reasons += ((TextView) row(root, R.id.recyclerView, i).findViewById(R.id.textViewReason)).getText() + " ";
        }
        assertTrue(reasons, reasons.contains("вода") && reasons.contains("шаги"));

        // Counts the tickets whose hash starts with the first three characters of the first hash,
        // ignoring case. Example: if the first hash starts with AB3 and one other starts with ab3,
        // matching is 2, and typing ab3 must leave exactly those two rows.
        String hash = tickets.get(0).getAsJsonObject().get("hash").getAsString();
        int matching = 0;
        for (JsonElement t : tickets) {
            if (t.getAsJsonObject().get("hash").getAsString().toLowerCase().startsWith(hash.substring(0, 3).toLowerCase())) {
                matching++;
            }
        }
        EditText search = activity.findViewById(R.id.editTextSearch);
        // Lower case checks that the filter ignores case; the assertion right after relies on the
        // filter applying without a wait.
        search.setText(hash.substring(0, 3).toLowerCase());
        assertEquals(matching, count(root, R.id.recyclerView));
        search.setText("ЯЯЯ");
        // A query that starts no hash empties the list.
        assertEquals(0, count(root, R.id.recyclerView));

        // A row that showed a ticket of unknown type shows the reason of a known one once recycled.
        ArrayList<TicketItem> two = new Gson().fromJson("[{\"hash\":\"a\",\"type\":\"bonus\",\"created_at\":\"2026-01-02 10:00\"},"
                + "{\"hash\":\"b\",\"type\":\"water_profit\",\"created_at\":\"2026-01-02 10:00\"}]", new TypeToken<ArrayList<TicketItem>>() { }.getType());
        // Builds a separate adapter over two tickets: one with a type the adapter does not know
        // and one water ticket.
        RecyclerView.Adapter adapter = new TicketAdapter(two, activity);
        // The holder is created once and bound to row 0 and then row 1, as recycling would do.
        RecyclerView.ViewHolder holder = adapter.createViewHolder((ViewGroup) root, 1111);
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.textViewReason).getVisibility());
    }

    @Test
    public void giveawayGoesToCalendarAndShowsMoreInfo() {
        signUp();
        View shop = openShop();
        MainActivity main = (MainActivity) shop.getContext();
        // The start date of the first new giveaway, taken from the API, is the reference for the
        // calendar intent's beginTime.
        String dateAt = api("GET", "challenge/").getAsJsonObject("data").getAsJsonArray("new")
                .get(0).getAsJsonObject().get("date_at").getAsString();
        View first = row(shop, R.id.recyclerGiveaway, 0);
        first.findViewById(R.id.textViewAddToCalendar).performClick();
        // The add-to-calendar click is expected to start an ACTION_EDIT intent for a calendar
        // event, titled with the fixed text below.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_EDIT, intent.getAction());
        assertEquals("vnd.android.cursor.item/event", intent.getType());
        assertEquals("Розыгрыш", intent.getStringExtra("title"));
        // beginTime is epoch milliseconds; %tF turns it into yyyy-MM-dd, so only the first ten
        // characters of date_at, the date, are compared and the time is ignored.
        assertEquals(dateAt.substring(0, 10), String.format("%tF", intent.getLongExtra("beginTime", 0)));

        first.findViewById(R.id.imageViewMoreInfo).performClick();
        // More info opens a bottom sheet fragment, not an activity, so the test waits for that tag
        // in the fragment manager.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("BottomSheetGiveawayInfo") != null);
    }

    @Test
    public void oldGiveawayListsItsWinners() {
        signUp();
        View shop = openShop();
        ((ViewGroup) shop.findViewById(R.id.switchGiveawayType)).getChildAt(1).performClick();
        // Only old giveaways show the winners layout, so the switch goes to old ones before the
        // click.
        row(shop, R.id.recyclerGiveaway, 0).findViewById(R.id.winnersLayout).performClick();
        WinnersActivity winners = next((MainActivity) shop.getContext(), WinnersActivity.class);
        // Winners load asynchronously; the progress bar going GONE marks the end of the load.
        waitFor(() -> winners.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        View root = winners.findViewById(android.R.id.content);
        assertEquals(2, count(root, R.id.recyclerWinners));
        // The second row's layoutWinners holds one child per winner; two are expected, and the
        // second carries the seeded name and ticket text.
        ViewGroup second = row(root, R.id.recyclerWinners, 1).findViewById(R.id.layoutWinners);
        assertEquals(2, second.getChildCount());
        assertEquals("Мария Л.", ((TextView) second.getChildAt(1).findViewById(R.id.textViewName)).getText().toString());
        assertEquals("#C0FFEE12", ((TextView) second.getChildAt(1).findViewById(R.id.textViewTicket)).getText().toString());
        // Bound again, the row shows only its own prize's winners.
        assertEquals(2, ((ViewGroup) rebind(root, R.id.recyclerWinners, 1, 1).findViewById(R.id.layoutWinners)).getChildCount());
    }

    @Test
    public void wonPrizesShowBehindTheirIcon() {
        signUp();
        // Two draws around earnTickets: one before the tickets are earned and one after. The test
        // then expects two won prizes.
        Backend.draw(3);
        earnTickets();
        Backend.draw(4);
        View shop = openShop();
        View icon = shop.findViewById(R.id.imageViewMyPrizes);
        // With prizes won the icon is VISIBLE, unlike the INVISIBLE state in the first test.
        assertEquals(View.VISIBLE, icon.getVisibility());
        icon.performClick();
        WinPrizeActivity prizes = next((MainActivity) shop.getContext(), WinPrizeActivity.class);
        View root = prizes.findViewById(android.R.id.content);
        // The prize list gets its adapter only after loading, so the test waits for a non-null
        // adapter before counting; count would throw on a null one.
        waitFor(() -> ((RecyclerView) root.findViewById(R.id.recyclerView)).getAdapter() != null);
        assertEquals(2, count(root, R.id.recyclerView));
        assertEquals("Коврик для йоги", ((TextView) row(root, R.id.recyclerView, 0).findViewById(R.id.textViewName)).getText().toString());
    }
}
