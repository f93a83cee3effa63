/*
 * RecyclerView adapter listing body measurements, one row per MeasureItem with date, weight,
 * chest, waist, pelvis and hip values. Each row's numbers are coloured by comparison with the row
 * below it, so the order of the list given to the constructor decides what each comparison means.
 * Tapping a row's date opens ParameterBottomSheet for that date with the adapter's delete
 * listener; the adapter itself only drops rows when notifyItemForDate is called.
 */
package ru.bs.bsgo.diary.view.history;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ru.bs.bsgo.R;
import ru.bs.bsgo.diary.model.diary.item.MeasureItem;
import ru.bs.bsgo.diary.view.bottomsheet.ParameterBottomSheet;

public class MeasureHistoryAdapter extends RecyclerView.Adapter<MeasureHistoryAdapter.MeasureViewHolder> {

    /**
     * A private copy of the constructor's list, so later changes to the caller's list do not reach
     * the adapter; only notifyItemForDate removes from it.
     */
    private List<MeasureItem> items;
    private SimpleDateFormat dateFormat;
    /**
     * Used in onBindViewHolder to resolve text colours.
     */
    Context context;
    private FragmentManager fragmentManager;
    /**
     * Passed unchanged to every edit sheet; it is called with the sheet's date before the sheet
     * dismisses.
     */
    private ParameterBottomSheet.OnDeleteListener deleteListener;

    public MeasureHistoryAdapter(List<MeasureItem> items, Context ctx,
                                 FragmentManager fragmentManager, ParameterBottomSheet.OnDeleteListener deleteListener) {
        this.items = new ArrayList<>(items);
        // Short day and month, used only for the row's date cell.
        this.dateFormat = new SimpleDateFormat("dd MMM");
        this.context = ctx;
        this.fragmentManager = fragmentManager;
        this.deleteListener = deleteListener;
    }

    /**
     * Every row whose date matches exactly is removed, duplicates included. When nothing
     * matches, nothing happens.
     */
    public void notifyItemForDate(long date) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getDate() == date) {
                items.remove(i);
                // The post-decrement reports index i and then steps back, so the element that
                // shifted into slot i is checked next. For dates [5, 5, 7] and date 5: both 5s are
                // removed, each reported at index 0, and 7 stays.
                notifyItemRemoved(i--);
            }
        }
    }

    /**
     * Holds the six text cells of measure_history_item so binding does not repeat findViewById.
     */
    public static class MeasureViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText, weightText, waistText, chestText, pelvisText, hipText;

        public MeasureViewHolder(View itemView) {
            super(itemView);

            dateText = itemView.findViewById(R.id.textViewDate);
            weightText = itemView.findViewById(R.id.textViewWeight);
            chestText = itemView.findViewById(R.id.textViewChest);
            waistText = itemView.findViewById(R.id.textViewWaist);
            pelvisText = itemView.findViewById(R.id.textViewPelvis);
            hipText = itemView.findViewById(R.id.textViewHip);
        }
    }

    @Override
    public MeasureHistoryAdapter.MeasureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // создание новых ячеек
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.measure_history_item, parent, false);
        return new MeasureViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MeasureHistoryAdapter.MeasureViewHolder holder, int position) {
        // Получаем новое значение из вашего источника данных
        // Заменяем содержимое существующего view новыми данными
        MeasureItem item = items.get(position);
        Log.d("prof_coin_ad", "item: "+item.getDate());
        holder.dateText.setText(dateFormat.format(new Date(item.getDate())));
        holder.chestText.setText(String.valueOf(item.getChest()));
        holder.waistText.setText(String.valueOf(item.getWaist()));
        // Field names differ from getters: pelvisText shows getHips() and hipText shows getLeg(),
        // and their colours follow the same pairing below.
        holder.pelvisText.setText(String.valueOf(item.getHips()));
        holder.hipText.setText(String.valueOf(item.getLeg()));
        holder.weightText.setText(String.valueOf(item.getWeight()));

        // A new listener on each bind captures this row's item, so a recycled view opens the sheet
        // for the date it currently shows.
        holder.dateText.setOnClickListener(new MeasureClickListener(this, item));

        // The last row has no following item to compare with, so its colours stay plain. For the
        // other rows, a value above the next row's turns red and a value below it turns blue.
        // Equal values stay plain, whatever colour the recycled view had before.
        int plain = context.getResources().getColor(R.color.main_text);
        holder.chestText.setTextColor(plain);
        holder.waistText.setTextColor(plain);
        holder.pelvisText.setTextColor(plain);
        holder.hipText.setTextColor(plain);
        holder.weightText.setTextColor(plain);
        if (position != items.size() - 1) {
            // Example: chest 95 above a next row of 97 is lower, so it turns blue; 98 above 97
            // turns red.
            MeasureItem nextItem = items.get(position + 1);

            if (item.getChest() > nextItem.getChest()) {
                holder.chestText.setTextColor(context.getResources().getColor(R.color.red_history));
            } else {
                if (item.getChest() < nextItem.getChest()) {
                    holder.chestText.setTextColor(context.getResources().getColor(R.color.blue_history));
                }
            }

            if (item.getWaist() > nextItem.getWaist()) {
                holder.waistText.setTextColor(context.getResources().getColor(R.color.red_history));
            } else {
                if (item.getWaist() < nextItem.getWaist()) {
                    holder.waistText.setTextColor(context.getResources().getColor(R.color.blue_history));
                }
            }

            if (item.getHips() > nextItem.getHips()) {
                holder.pelvisText.setTextColor(context.getResources().getColor(R.color.red_history));
            } else {
                if (item.getHips() < nextItem.getHips()) {
                    holder.pelvisText.setTextColor(context.getResources().getColor(R.color.blue_history));
                }
            }

            if (item.getLeg() > nextItem.getLeg()) {
                holder.hipText.setTextColor(context.getResources().getColor(R.color.red_history));
            } else {
                if (item.getLeg() < nextItem.getLeg()) {
                    holder.hipText.setTextColor(context.getResources().getColor(R.color.blue_history));
                }
            }

            if (item.getWeight() > nextItem.getWeight()) {
                holder.weightText.setTextColor(context.getResources().getColor(R.color.red_history));
            } else {
                if (item.getWeight() < nextItem.getWeight()) {
                    holder.weightText.setTextColor(context.getResources().getColor(R.color.blue_history));
                }
            }
        }

    }

    /**
     * Creates a fresh sheet per tap; setData runs before show so the sheet has the date when its
     * view is created.
     */
    void showEditSheet(long date) {
        ParameterBottomSheet sheet = new ParameterBottomSheet();
        sheet.setData(date, deleteListener);
        sheet.show(fragmentManager, "ParameterBottomSheet");
    }

    @Override
    public int getItemCount() {
        // Counts the adapter's copy, which shrinks as notifyItemForDate removes rows.
        return items.size();
    }
}
