/*
 * RecyclerView adapter that renders each giveaway as a card with its dates text, ticket count and
 * two nested horizontal prize lists, split into premium and common prizes. The isActive flag is
 * fixed at construction and picks one card mode for the whole list: active cards get ticket,
 * calendar and info click handlers, and finished ones get a winners button. The click listeners in
 * this package reach back through the package-private context and fragmentManager fields, and
 * addToCalendar builds the calendar intent for them.
 */
package ru.bs.bsgo.shop.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;

import ru.bs.bsgo.R;
import ru.bs.bsgo.shop.model.item.GiveawayItem;
import ru.bs.bsgo.shop.model.item.PrizeItem;

public class GiveawayAdapter extends RecyclerView.Adapter<GiveawayAdapter.GiveawayViewHolder> {

    /**
     * Left package-private because GiveawayTicketsClickListener and WinnersClickListener start
     * activities from context, and MoreInfoClickListener shows its sheet through fragmentManager.
     */
    Context context;
    FragmentManager fragmentManager;
    private ArrayList<GiveawayItem> giveaways;
    private boolean isActive;

    public GiveawayAdapter(ArrayList<GiveawayItem> giveaways, Context context, boolean isActive, FragmentManager fragmentManager) {
        // The list is copied, so later changes to the caller's list do not alter what this adapter
        // shows or its item count.
        this.giveaways = new ArrayList<>(giveaways);
        this.context = context;
        this.isActive = isActive;
        this.fragmentManager = fragmentManager;
    }


    @Override
    public GiveawayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.giveaway_item, parent, false);
        GiveawayViewHolder vh = new GiveawayViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(GiveawayViewHolder holder, int position) {
        GiveawayItem item = giveaways.get(position);
        holder.datesView.setText(item.getDetails());
        // Concatenating with "" turns the int into a String; passing the bare int would select
        // setText(int), which treats it as a string resource id.
        holder.ticketCountView.setText(""+item.getTickets().size());

        // Each prize lands in exactly one of the two lists, since the filters test isPremium() and
        // its negation; both keep input order.
        ArrayList<PrizeItem> premium_prizes = filterPremium(item.getPrizes());
        ArrayList<PrizeItem> common_prizes = filterCommon(item.getPrizes());

        if(premium_prizes.size() > 0) {
            PrizeAdapter premiumPrizeAdapter = new PrizeAdapter(premium_prizes, context);
            // Two rows laid out horizontally, so premium prizes fill columns of two and scroll
            // sideways.
            GridLayoutManager mLayoutManager = new GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false);
            holder.premiumPrizesRecycler.setLayoutManager(mLayoutManager);
            holder.premiumPrizesRecycler.setAdapter(premiumPrizeAdapter);
            holder.premiumPrizeLayout.setVisibility(View.VISIBLE);
        }
        else {
            holder.premiumPrizeLayout.setVisibility(View.GONE);
        }

        // Common prizes are always bound, even when their list is empty; only the premium section
        // can be hidden.
        PrizeAdapter prizeAdapter = new PrizeAdapter(common_prizes, context);
        holder.commonPrizesRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        holder.commonPrizesRecycler.setAdapter(prizeAdapter);

        // active giveaways show tickets and calendar actions, finished ones show winners
        if(isActive) {
            // Every holder of one adapter takes the same branch because isActive never changes
            // after construction, so views hidden here never end up on a recycled card of the
            // other mode.
            holder.winnersLayout.setVisibility(View.GONE);
            holder.ticketCountLayout.setOnClickListener(new GiveawayTicketsClickListener(this, item));
            holder.addToCalendarView.setOnClickListener(new AddToCalendarClickListener(this, item));
            holder.moreInfoView.setOnClickListener(new MoreInfoClickListener(this));
        }
        else {
            holder.moreInfoView.setVisibility(View.GONE);
            holder.addToCalendarView.setVisibility(View.GONE);
            holder.ticketCountLayout.setVisibility(View.GONE);
            holder.winnersLayout.setOnClickListener(new WinnersClickListener(this, item));
        }
    }

    private ArrayList<PrizeItem> filterPremium(ArrayList<PrizeItem> prizes) {
        ArrayList<PrizeItem> prizeItems = new ArrayList<>();
        for(PrizeItem prize : prizes) {
            if(prize.isPremium()) {
                prizeItems.add(prize);
            }
        }

        return prizeItems;
    }
    private ArrayList<PrizeItem> filterCommon(ArrayList<PrizeItem> prizes) {
        ArrayList<PrizeItem> prizeItems = new ArrayList<>();
        for(PrizeItem prize : prizes) {
            if(!prize.isPremium()) {
                prizeItems.add(prize);
            }
        }
        return prizeItems;
    }

    @Override
    public int getItemCount() {
        return giveaways.size();
    }



    /**
     * Opens the system calendar editor with an event titled by R.string.giveaway. The date is the
     * first space-separated part of getDate_at(), read as year-month-day; a value not in that
     * shape throws NumberFormatException or ArrayIndexOutOfBoundsException.
     */
    void addToCalendar(GiveawayItem giveaway) {
        Intent calendarIntent = new Intent(Intent.ACTION_EDIT);
        calendarIntent.setType("vnd.android.cursor.item/event");
        calendarIntent.putExtra("title", context.getResources().getString(R.string.giveaway));
        Calendar calendar = Calendar.getInstance();
        String date = giveaway.getDate_at().split(" ")[0];
        String[] dates = date.split("-");
        // Calendar months are zero-based, so a month part of "05" becomes 4. set(year, month, day)
        // keeps the hour and minute from getInstance(), so the event starts at the current time of
        // day on that date.
        calendar.set(Integer.valueOf(dates[0]), Integer.valueOf(dates[1])-1, Integer.valueOf(dates[2]));
        // beginTime is given in epoch milliseconds, the unit the calendar editor reads for the
        // start time.
        calendarIntent.putExtra("beginTime", calendar.getTimeInMillis());
        context.startActivity(calendarIntent);
    }

    /**
     * Looks up the card's child views once per inflated layout, so each bind reuses them without
     * calling findViewById again.
     */
    public static class GiveawayViewHolder extends RecyclerView.ViewHolder {
        public TextView addToCalendarView;
        public TextView ticketCountView;
        public TextView datesView;
        public ImageView moreInfoView;
        public FrameLayout winnersLayout;
        public RecyclerView commonPrizesRecycler;
        public ConstraintLayout ticketCountLayout;
        public ConstraintLayout premiumPrizeLayout;
        public RecyclerView premiumPrizesRecycler;

        public GiveawayViewHolder(View itemView) {
            super(itemView);
            this.addToCalendarView = (TextView) itemView.findViewById(R.id.textViewAddToCalendar);
            this.ticketCountView = (TextView) itemView.findViewById(R.id.textViewTicketCount);
            this.datesView = (TextView) itemView.findViewById(R.id.textViewDates);
            this.moreInfoView = (ImageView) itemView.findViewById(R.id.imageViewMoreInfo);
            this.winnersLayout = (FrameLayout) itemView.findViewById(R.id.winnersLayout);
            this.commonPrizesRecycler = (RecyclerView) itemView.findViewById(R.id.recyclerCommonPrizes);
            this.ticketCountLayout = (ConstraintLayout) itemView.findViewById(R.id.ticketCountLayout);
            this.premiumPrizeLayout = (ConstraintLayout) itemView.findViewById(R.id.premiumPrizeLayout);
            this.premiumPrizesRecycler = (RecyclerView) itemView.findViewById(R.id.recyclerPremiumPrizes);
        }
    }
}
