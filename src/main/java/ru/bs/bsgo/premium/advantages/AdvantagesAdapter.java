/*
 * Feeds a RecyclerView a fixed list of four premium advantages, each a title, text and drawable
 * built in the constructor. onCreateViewHolder inflates advantages_item and the holder looks up
 * its three views once; onBindViewHolder copies the item at the given position into them.
 * getItemCount reports the list size, which stays at four because nothing adds or removes items
 * after construction.
 */
package ru.bs.bsgo.premium.advantages;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.bs.bsgo.R;

public class AdvantagesAdapter extends RecyclerView.Adapter<AdvantagesAdapter.AdvantageViewHolder> {

    /**
     * Filled only in the constructor; the order of the adds is the display order.
     */
    private List<Advantage> items = new ArrayList<>();

    public AdvantagesAdapter() {

        items.add(new Advantage("Больше тикетов - больше призов", "Получай неограниченное количество тикетов, " +
                "вместо 30 в месяц. Выигрывай больше призов!", R.drawable.vector_ticket));
        items.add(new Advantage("Выбирай, своего тренера!", "Выбирай, кто будет вести твои видео-тренировки! Сейчас на выбор 3 тренера и список постоянно пополяется!", R.drawable.coach_img));
        items.add(new Advantage("Больше упражнений веселее тренироваться!", "В базовой версии приложения, мы используем всего 20 упражнений. В Premium версии 150! Круто?", R.drawable.lightning_img));
        items.add(new Advantage("Сэкономь и получи тот же результат", "Если ты ходишь в зал 3 раза в неделю, то это минимум 3000, а в месяц получается 12000 рублей... так, просто мысли", R.drawable.save_img));
    }

    @Override
    public AdvantagesAdapter.AdvantageViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        Context context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // attachToRoot is false because RecyclerView attaches item views itself; passing the
        // parent still lets the XML layout params apply.
        View view = inflater.inflate(R.layout.advantages_item, viewGroup, false);

        return new AdvantageViewHolder(view);
    }

    /**
     * position indexes items directly and is valid from 0 to 3.
     */
    @Override
    public void onBindViewHolder(AdvantagesAdapter.AdvantageViewHolder advantageViewHolder, int position) {

        // items.get throws IndexOutOfBoundsException for a position outside the list.
        Advantage currentItem = items.get(position);

        advantageViewHolder.titleView.setText(currentItem.getTitle());
        advantageViewHolder.textView.setText(currentItem.getText());
        // All three views are set on every bind, so a recycled holder never keeps text or an image
        // from its previous row.
        advantageViewHolder.imageView.setImageResource(currentItem.getImageRes());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Value holder for one row; its fields are set only by the constructor.
     */
    private class Advantage{
        private String title;
        private String text;
        private int imageRes;

        public Advantage(String title, String text, int imageRes) {
            this.title = title;
            this.text = text;
            this.imageRes = imageRes;
        }

        public int getImageRes() {
            return imageRes;
        }

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }
    }

    public static class AdvantageViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView textView;
        public ImageView imageView;

        /**
         * Views are found once per holder so binding does no lookups; if the layout lacks
         * textViewTitle, textViewText or imageView, the matching field is null.
         */
        public AdvantageViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.textViewTitle);
            textView = itemView.findViewById(R.id.textViewText);
            imageView = itemView.findViewById(R.id.imageView);

        }
    }
}
