package ru.bs.bsgo.profile.view;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import ru.bs.bsgo.R;

/**
 * Expands or collapses a day row of the coins list. If another row is expanded it collapses it first,
 * then fills the expanded content, sets its alpha to 0 and animates it to 1.
 */

class ExpandItemClickListener implements View.OnClickListener {
  final CoinsDayAdapter adapter;
  final int position;
  final CoinsDayAdapter.DayViewHolder holder;
  final JSONObject dayObject;

  ExpandItemClickListener(CoinsDayAdapter adapter, int position, CoinsDayAdapter.DayViewHolder holder, JSONObject dayObject) {
    this.adapter = adapter;
    this.position = position;
    this.holder = holder;
    this.dayObject = dayObject;
  }

  @Override
  public void onClick(View view) {
    // Tapping the expanded row collapses it; -1 means no row is expanded.
    if (position == adapter.expandedPosition) {
      holder.ticketsContainer.setVisibility(View.VISIBLE);
      holder.expandedContainer.setVisibility(View.GONE);
      holder.expandIcon.setImageResource(R.drawable.ic_expand_more_black_24dp);
      adapter.expandedPosition = -1;
    } else {
      // Only one row stays expanded, so the old expanded position goes to notifyItemChanged before this row takes
      // over.
      if (adapter.expandedPosition > -1) {
        adapter.notifyItemChanged(adapter.expandedPosition);
      }
      adapter.expandedPosition = position;
      holder.expandIcon.setImageResource(R.drawable.ic_expand_less_black_24dp);

      // Cleared first so repeated expansions do not stack copies of the event views.
      holder.expandedContainer.removeAllViews();
      try {
        // If "data" is missing the row still expands but stays empty.
        adapter.addItemViews(holder.expandedContainer, dayObject.getJSONArray("data"));
      } catch (JSONException e) {
        e.printStackTrace();
      }
      holder.ticketsContainer.setVisibility(View.GONE);
      holder.expandedContainer.setVisibility(View.VISIBLE);
      // Reset to 0 so the fade always starts from invisible.
      holder.expandedContainer.setAlpha(0);
      holder.expandedContainer.animate().alpha(1).setDuration(300).start();
    }
  }
}
