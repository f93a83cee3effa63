/*
 * RecyclerView adapter listing won prizes. Each row shows "#" followed by the ticket hash in upper
 * case, the prize name, the win day and the prize photo loaded by Picasso. The win time is parsed
 * with a fixed "yyyy-MM-dd HH:mm:ss" pattern and shown as day and month name; a row whose time
 * cannot be parsed hides its date.
 */
package ru.bs.bsgo.shop.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import ru.bs.bsgo.R;
import ru.bs.bsgo.shop.model.item.WinPrizeItem;

public class WinPrizeAdapter extends RecyclerView.Adapter<WinPrizeAdapter.WinPrizeViewHolder> {

    private Context context;
    private ArrayList<WinPrizeItem> winPrizes;

    public WinPrizeAdapter(ArrayList<WinPrizeItem> winPrizes, Context context) {
        // The list is copied, so changes to the caller's list do not reach this adapter.
        this.winPrizes = new ArrayList<>(winPrizes);
        this.context = context;
    }


    @Override
    public WinPrizeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.win_prize_item, parent, false);
        WinPrizeViewHolder vh = new WinPrizeViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(WinPrizeViewHolder holder, int position) {
        WinPrizeItem item = winPrizes.get(position);

        // A hash "ab12" shows as "#AB12".
        holder.ticketView.setText("#"+item.getTicket_hash().toUpperCase());
        holder.nameView.setText(item.getPrize_name());

        // getWon_at() must start with text in this pattern, or parse throws ParseException.
        SimpleDateFormat sourceFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date wonDate = sourceFormat.parse(item.getWon_at());
            SimpleDateFormat targetFormat = new SimpleDateFormat("d MMMM");
            String date = targetFormat.format(wonDate);
            holder.dateView.setText(date);
            // VISIBLE is set again on success because a recycled holder may still be INVISIBLE
            // from a row whose date failed to parse.
            holder.dateView.setVisibility(View.VISIBLE);
        } catch (ParseException e) {
            e.printStackTrace();
            // INVISIBLE rather than GONE keeps the row's layout spacing the same as rows that show
            // a date.
            holder.dateView.setVisibility(View.INVISIBLE);
        }

        // No transform is applied here, unlike the images in PrizeAdapter.
        Picasso.get().load(item.getPrize_image()).into(holder.photoView);
    }

    @Override
    public int getItemCount() {
        return winPrizes.size();
    }



    public static class WinPrizeViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView ticketView;
        public TextView dateView;
        public ImageView photoView;

        public WinPrizeViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.textViewName);
            ticketView = (TextView) itemView.findViewById(R.id.textViewTicket);
            photoView = (ImageView) itemView.findViewById(R.id.imageViewPhoto);
            dateView = (TextView) itemView.findViewById(R.id.textViewDate);
        }
    }
}
