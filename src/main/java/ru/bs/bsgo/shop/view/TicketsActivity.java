/*
 * Lists the tickets of one giveaway passed as the "item" extra, under a title built from the
 * giveaway's end date, its details and the ticket count. A text watcher on the search field
 * receives the giveaway and this activity. showTickets puts any list it is given into the
 * RecyclerView through a new TicketAdapter.
 */
package ru.bs.bsgo.shop.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import ru.bs.bsgo.R;
import ru.bs.bsgo.shop.model.item.GiveawayItem;
import ru.bs.bsgo.shop.model.item.TicketItem;
import ru.bs.bsgo.shop.view.adapter.TicketAdapter;

public class TicketsActivity extends AppCompatActivity {

    TextView textViewName;
    TextView textViewDescription;
    TextView textViewCount;
    EditText editTextSearch;
    RecyclerView recyclerView;
    ConstraintLayout placeholder;
    ConstraintLayout searchLayout;

    void backClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tickets);
        ButterKnife.bind(this);
        // Hidden at start; it becomes visible only when the giveaway has no tickets.
        placeholder.setVisibility(View.INVISIBLE);

        if (getIntent() == null) {
            finish();
        }
        GiveawayItem giveawayItem = (GiveawayItem) getIntent().getSerializableExtra("item");
        Calendar finishDate = Calendar.getInstance();
        // date_at has to begin with year-month-day numbers before a space, or parsing throws. The
        // month is lowered by one because Calendar months start at 0, so "03" becomes 2.
        String[] dateString = giveawayItem.getDate_at().split(" ")[0].split("-");
        finishDate.set(Integer.valueOf(dateString[0]), Integer.valueOf(dateString[1]) - 1,
                Integer.valueOf(dateString[2]));
        // "d MMMM" prints the day number and the full month name in the device's default locale.
        textViewName.setText(getResources().getText(R.string.giveaway) + " "
                + new SimpleDateFormat("d MMMM").format(finishDate.getTime()));
        textViewDescription.setText(giveawayItem.getDetails());
        textViewCount.setText("" + giveawayItem.getTickets().size());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // With no tickets the search area is hidden, but the watcher below is still attached.
        if (giveawayItem.getTickets().size() == 0) {
            placeholder.setVisibility(View.VISIBLE);
            searchLayout.setVisibility(View.INVISIBLE);
        } else {
            showTickets(giveawayItem.getTickets());
        }
        editTextSearch.addTextChangedListener(new TicketSearchWatcher(this, giveawayItem));
    }

    /**
     * Builds a fresh adapter on every call, so callers pass the whole list they want shown.
     */
    void showTickets(ArrayList<TicketItem> ticketItems) {
        TicketAdapter adapter = new TicketAdapter(ticketItems, this);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }
}
