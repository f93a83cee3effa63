/*
 * Shows FAQ questions in a RecyclerView. Each row inflates faq_item and displays the question
 * text. A tap opens FaqItemActivity through FaqItemClickListener, which reads this adapter's items
 * and context fields directly.
 */
package ru.bs.bsgo.settings.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.bs.bsgo.R;
import ru.bs.bsgo.settings.model.item.FaqResource;

public class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.FaqViewHolder> {

  List<FaqResource> items;
  Context context;

  public FaqAdapter(List<FaqResource> items, Context context) {
    // The list is copied, so later adds or removals on the caller's list change neither the row
    // count nor the positions that click listeners index into.
    this.items = new ArrayList<>(items);
    this.context = context;
  }

  @Override
  public void onBindViewHolder(FaqViewHolder holder, int position) {
    holder.questionText.setText(items.get(position).getQuestion());

    holder.itemView.setOnClickListener(new FaqItemClickListener(this, position));
  }

  @Override
  public FaqViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.faq_item, parent, false);
    return new FaqViewHolder(view);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public static class FaqViewHolder extends RecyclerView.ViewHolder {
    public TextView questionText;
    public FaqViewHolder(View v) {
      super(v);
      questionText = v.findViewById(R.id.textViewText);
    }
  }
}
