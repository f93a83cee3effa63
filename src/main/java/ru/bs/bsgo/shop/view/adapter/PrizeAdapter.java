/*
 * RecyclerView adapter for a horizontal strip of prizes. Each cell shows the prize image, loaded
 * by Picasso through ImageTransform, and its count as "x" followed by the number. Tapping a cell
 * opens PrizeInfoActivity for that prize via PrizeClickListener, which reads the package-private
 * context.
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
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

import ru.bs.bsgo.R;
import ru.bs.bsgo.helper.image.ImageTransform;
import ru.bs.bsgo.shop.model.item.PrizeItem;

public class PrizeAdapter extends RecyclerView.Adapter<PrizeAdapter.PrizeViewHolder> {


    Context context;
    private ArrayList<PrizeItem> prizes;

    public PrizeAdapter(ArrayList<PrizeItem> prizes, Context context) {
        // The list is copied, so the caller's list can change without affecting the item count.
        this.prizes = new ArrayList<>(prizes);
        this.context = context;
    }


    @Override
    public PrizeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.prize_item, parent, false);
        PrizeViewHolder vh = new PrizeViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(PrizeViewHolder holder, int position) {
        PrizeItem item = prizes.get(position);
        // A count of 3 shows as "x3".
        holder.countView.setText("x"+item.getCount());
        // Picasso's into() also cancels any earlier load still pending for the same ImageView, so
        // a recycled cell does not receive the previous prize's image.
        RequestCreator requestCreator = Picasso.get().load(item.getImage());
        requestCreator.transform(new ImageTransform());
        requestCreator.into(holder.imageView);

        // A new listener on each bind ties the click to the item this recycled view now shows.
        holder.itemView.setOnClickListener(new PrizeClickListener(this, item));
    }

    @Override
    public int getItemCount() {
        return prizes.size();
    }



    public static class PrizeViewHolder extends RecyclerView.ViewHolder {
        public TextView countView;
        public ImageView imageView;

        public PrizeViewHolder(View itemView) {
            super(itemView);
            this.countView = (TextView) itemView.findViewById(R.id.textViewCount);
            this.imageView = (ImageView) itemView.findViewById(R.id.imageView);
        }
    }
}
