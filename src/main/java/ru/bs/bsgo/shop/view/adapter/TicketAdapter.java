/*
 * RecyclerView adapter for a giveaway's tickets. The constructor reorders the tickets so used ones
 * come first, and getItemViewType sends used and unused tickets to different layouts. Binding
 * fills in the hash, the creation day and year, and a reason label taken from the ticket type.
 */
package ru.bs.bsgo.shop.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import ru.bs.bsgo.R;
import ru.bs.bsgo.shop.model.item.TicketItem;

public class TicketAdapter extends RecyclerView.Adapter<TicketAdapter.TicketViewHolder> {

    private ArrayList<TicketItem> tickets;
    private Context context;
    private SimpleDateFormat yearFormat;
    private SimpleDateFormat dayMonthFormat;

    public TicketAdapter(ArrayList<TicketItem> tickets, Context context) {
        // used tickets are listed first
        this.tickets = new ArrayList<>();
        for(TicketItem ticketItem : tickets) {
            if(ticketItem.isUsed()) {
                this.tickets.add(ticketItem);
            }
        }
        for(TicketItem ticketItem : tickets) {
            if(!ticketItem.isUsed()) {
                this.tickets.add(ticketItem);
            }
        }
        this.context = context;
        // Both formats use the default locale, so "d MMMM" gives a day number and full month name
        // in the device language.
        dayMonthFormat = new SimpleDateFormat("d MMMM");
        yearFormat = new SimpleDateFormat("yyyy");
    }


    @Override
    public TicketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns only 1111 or 2222, so one of the two branches always assigns v.
        View v = null;
        // 1111: unused ticket, 2222: used ticket
        if(1111 == viewType) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ticket_item, parent, false);
        }
        else if(2222 == viewType) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ticket_item_winner, parent, false);
        }

        TicketViewHolder vh = new TicketViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(TicketViewHolder holder, int position) {
        TicketItem item = tickets.get(position);

        holder.hashView.setText("#"+item.getHash());
        Calendar calendar = Calendar.getInstance();
        // The date part before the first space is read as year-month-day, and the month is made
        // zero-based for Calendar, so "07" becomes 6. Any other shape throws.
        String date = item.getCreated_at().split(" ")[0];
        String[] dates = date.split("-");
        calendar.set(Integer.valueOf(dates[0]), Integer.valueOf(dates[1])-1, Integer.valueOf(dates[2]));
        holder.dateView.setText(dayMonthFormat.format(calendar.getTime()));
        holder.yearView.setText(yearFormat.format(calendar.getTime()));

        // Visibility is reset on every bind because a recycled holder may still be INVISIBLE from
        // an earlier ticket with an unknown type.
        holder.reasonView.setVisibility(View.VISIBLE);
        // getType() must not be null, because calling equals on a null type throws
        // NullPointerException.
        if(item.getType().equals("water_profit")) {
            holder.reasonView.setText(R.string.water);
        }
        else if(item.getType().equals("step_profit")) {
            holder.reasonView.setText(R.string.steps);
        }
        else if(item.getType().equals("workout_result")) {
            // getText returns a CharSequence, so it goes through String.valueOf before
            // lowercasing.
            holder.reasonView.setText(String.valueOf(context.getResources().getText(R.string.workout)).toLowerCase());
        }
        else if(item.getType().equals("gift_profit")) {
            holder.reasonView.setText("подарок");
        }
        else {
            // INVISIBLE rather than GONE keeps the label's space in the layout for unrecognized
            // types.
            holder.reasonView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return tickets.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Because the constructor put used tickets first, rows of type 2222 form one block at the
        // top of the list.
        TicketItem item = tickets.get(position);
        if(item.isUsed()) {
            return 2222;
        }
        else {
            return 1111;
        }
    }

    public static class TicketViewHolder extends RecyclerView.ViewHolder {
        public TextView dateView;
        public TextView yearView;
        public TextView hashView;
        public TextView reasonView;

        public TicketViewHolder(View itemView) {
            super(itemView);
            dateView = (TextView) itemView.findViewById(R.id.textViewDate);
            yearView = (TextView) itemView.findViewById(R.id.textViewDateYear);
            hashView = (TextView) itemView.findViewById(R.id.textViewHash);
            reasonView = (TextView) itemView.findViewById(R.id.textViewReason);
        }
    }
}
