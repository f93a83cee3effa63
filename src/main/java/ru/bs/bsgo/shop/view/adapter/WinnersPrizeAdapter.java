package ru.bs.bsgo.shop.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

import ru.bs.bsgo.R;
import ru.bs.bsgo.helper.image.CircleTransform;
import ru.bs.bsgo.shop.model.item.WinnersItem;
import ru.bs.bsgo.shop.model.item.WinnersPrizeItem;

/**
 * Each row shows a prize's name, its image and a numbered list of that prize's winners, built at
 * bind time.
 */
public class WinnersPrizeAdapter extends RecyclerView.Adapter<WinnersPrizeAdapter.PrizeViewHolder> {
    private ArrayList<WinnersPrizeItem> prizes;
    private Context context;

    // Provide a suitable constructor (depends on the kind of dataset)
    public WinnersPrizeAdapter(ArrayList<WinnersPrizeItem> prizes, Context context) {
        // The list is copied, so later changes to the caller's list never reach the adapter or its
        // item count.
        this.prizes = new ArrayList<>(prizes);
        this.context = context;

    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class PrizeViewHolder extends RecyclerView.ViewHolder {
        public TextView prizeName;
        public LinearLayout winnersLayout;
        public ImageView prizeImage;


        public PrizeViewHolder(View v) {
            super(v);
            prizeName = v.findViewById(R.id.textViewPrizeName);
            winnersLayout = v.findViewById(R.id.layoutWinners);
            prizeImage = v.findViewById(R.id.imageViewPrize);
        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public PrizeViewHolder onCreateViewHolder(ViewGroup parent,
                                              int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.winner_prize_item, parent, false);

        PrizeViewHolder prizeViewHolder = new PrizeViewHolder(v);
        return prizeViewHolder;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(PrizeViewHolder holder, int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        WinnersPrizeItem prizeItem = prizes.get(position);
        holder.prizeName.setText(prizeItem.getPrize_name());
        Picasso.get().load(prizeItem.getPrize_image()).into(holder.prizeImage);

        // Winner rows go into the holder's own layout, after the name and image are set, in place
        // of the rows of the prize it showed before.
        holder.winnersLayout.removeAllViews();
        addWinners(prizeItem.getWinners(), holder.winnersLayout);

    }

    /**
     * Inflates one row per winner, in list order, and appends each after whatever the layout
     * already holds; an empty list adds nothing.
     */
    private void addWinners(ArrayList<WinnersItem> winners, LinearLayout winnersLayout){
        for(WinnersItem winnersItem: winners){
            View v = LayoutInflater.from(context)
                    .inflate(R.layout.winner_prize_item_person, null);

            // The rank is the item's 1-based position from indexOf, so the third winner shows
            // "3."; an item equal to an earlier one gets that earlier rank.
            String name = winnersItem.getFull_name();
            String avatar = winnersItem.getAvatar();
            // A null ticket shows as "#null", because string concatenation turns null into "null".
            String number = winnersItem.getWon_ticket();
            // The id is shown with an "ID " prefix, so an id of 42 reads "ID 42".
            String userId = String.valueOf(winnersItem.getId());
            // Null or empty names show a dash placeholder instead of a blank line.
            if(name == null || name.isEmpty())
                name = "-----";

            ((TextView)v.findViewById(R.id.textViewName)).setText(name);
            ((TextView)v.findViewById(R.id.textViewId)).setText("ID " + userId);
            ((TextView)v.findViewById(R.id.textViewTicket)).setText("#" + number);
            ((TextView)v.findViewById(R.id.textViewNumber)).setText((winners.indexOf(winnersItem)+1)+".");

            // A null avatar falls back to the bundled empty_user drawable; both paths get the same
            // circular crop.
            if(avatar!=null) {
                RequestCreator req = Picasso.get().load(avatar);
                req.transform(new CircleTransform());
                req.into((ImageView) v.findViewById(R.id.imageViewPhoto));
            }else{
                RequestCreator req = Picasso.get().load(R.drawable.empty_user);
                req.transform(new CircleTransform());
                req.into((ImageView) v.findViewById(R.id.imageViewPhoto));
            }

            winnersLayout.addView(v);
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return prizes.size();
    }
}
