/*
 * Shows one row per day of coin events, each a JSON object with a "date" in year-month-day form
 * and a "data" array of events. onBindViewHolder formats the date, fills a collapsed strip with
 * one icon per event and sums the ticket counts. ExpandItemClickListener then calls addItemViews
 * to build detailed views for a tapped day. expandedPosition, shared with that listener, holds the
 * one expanded row or -1. Pagination appends days through addItems, and getLastDate gives the date
 * from which the next page is loaded.
 */
package ru.bs.bsgo.profile.view;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.bs.bsgo.R;

public class CoinsDayAdapter extends RecyclerView.Adapter<CoinsDayAdapter.DayViewHolder> {
  /**
   * Holds a row's views: the day label, the coin total, the collapsed icon strip, the vertical
   * container shown when the row is expanded, the expand icon and a horizontal scroll view.
   */
  public static class DayViewHolder extends RecyclerView.ViewHolder {
    public TextView dayText;
    public TextView coinsText;
    public LinearLayout ticketsContainer, expandedContainer;
    public ImageView expandIcon;
    public HorizontalScrollView horizontalScroll;

    public DayViewHolder(View view) {
      super(view);
      dayText = view.findViewById(R.id.textViewDay);
      coinsText = view.findViewById(R.id.textViewCoins);
      ticketsContainer = view.findViewById(R.id.content);
      expandedContainer = view.findViewById(R.id.contentVertical);
      expandIcon = view.findViewById(R.id.imageViewExpand);
      horizontalScroll = view.findViewById(R.id.horizontalScrollView);
    }
  }

  /**
   * Formats a day as day of month and full month name, e.g. "5 March" in an English locale.
   */
  SimpleDateFormat dateFormat;

  /**
   * Index of the expanded row, or -1 when none is; ExpandItemClickListener reads and writes it,
   * while binding resets a row's views to collapsed without changing it.
   */
  int expandedPosition = -1;

  Context context;
  private List<JSONObject> items;

  public CoinsDayAdapter(ArrayList<JSONObject> list, Context context) {
    // The list is copied, so later additions through addItems leave the caller's list as it was.
    this.items = new ArrayList<>(list);
    this.dateFormat = new SimpleDateFormat("d MMMM");
    this.context = context;
  }

  /**
   * Returns the last day's "date", or "" when the list is empty or reading that field throws
   * JSONException; BottomScrollListener requests no page for "".
   */
  public String getLastDate(){
    String result = "";

    if (items.size() > 0) {
      JSONObject lastObject = items.get(items.size() - 1);
      try {
        result = lastObject.getString("date");
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }

    return result;
  }

  /**
   * Appends a page and announces only the new range; e.g. 10 existing days plus 5 new ones notify
   * 5 insertions starting at index 10.
   */
  public void addItems(List<JSONObject> items) {
    // Taken before addAll, because the insertion starts at the old size.
    int oldItemCount = this.items.size();

    Log.d("prof_coin_ad", "before size: " + this.items.size() + " new size: " + items.size());

    this.items.addAll(items);

    notifyItemRangeInserted(oldItemCount, items.size());
  }

  @Override
  public DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_coins_day_item, parent, false);
    return new DayViewHolder(view);
  }

  /**
   * Builds the expanded view of a "notice" event from its "title" and its data "body"; a missing
   * key throws to addItemViews, which then skips this event.
   */
  private View createMessageView(JSONObject nobj) throws JSONException {
    View itemView = LayoutInflater.from(context).inflate(R.layout.profile_coin_expanded_item_message, null, false);

    ((TextView) itemView.findViewById(R.id.textViewText)).setText(nobj.getString("title"));

    ((TextView)itemView.findViewById(R.id.textViewBody)).setText(nobj.getJSONObject("data").getString("body"));

    Picasso.get().load(R.drawable.ic_event_notice).into((ImageView) itemView.findViewById(R.id.imageViewIcon));

    return itemView;
  }

  @Override
  public void onBindViewHolder(DayViewHolder holder, int position) {
    JSONObject obj = items.get(position);
    Calendar cal = Calendar.getInstance();
    try {
      // The date splits on '-' as year, month and day; a month part of 3 becomes month index 2,
      // since Calendar months start at 0. A non-numeric part throws NumberFormatException, which
      // the catch below does not handle.
      String[] dateParts = obj.getString("date").split("-");
      cal.set(Calendar.YEAR, Integer.valueOf(dateParts[0]));
      cal.set(Calendar.DAY_OF_MONTH, Integer.valueOf(dateParts[2]));
      cal.set(Calendar.MONTH, Integer.valueOf(dateParts[1]) - 1);
      holder.dayText.setText(dateFormat.format(cal.getTime()));
    } catch (JSONException e) {
      e.printStackTrace();
    }

    // Remove all views
    holder.expandIcon.setImageResource(R.drawable.ic_expand_more_black_24dp);
    // Rows are recycled, so icons from an earlier bind are removed before this day's are added.
    holder.ticketsContainer.removeAllViews();
    // Stays null when "data" can't be read, leaving the strip empty and the count at 0.
    JSONArray dataArray = null;
    try {
      dataArray = obj.getJSONArray("data");
    } catch (JSONException e) {
      e.printStackTrace();
    }

    // Sum of "tickets_count" over ticket and gift events; notices add an icon but nothing to this
    // sum.
    int itemCnt = 0;
    if (dataArray != null) {
      for (int i = 0; i < dataArray.length(); i++) {
        try {
          JSONObject itemObj = dataArray.getJSONObject(i);
          ImageView imageView = new ImageView(context);

          // An event of any other type still gets an ImageView, with no image loaded into it.
          if (itemObj.getString("type").equals("ticket_water_profit")) {
            Picasso.get().load(R.drawable.ic_event_water).into(imageView);
          } else if (itemObj.getString("type").equals("ticket_workout_result")) {
            Picasso.get().load(R.drawable.ic_event_workout).into(imageView);
          } else if (itemObj.getString("type").equals("notice")) {
            Picasso.get().load(R.drawable.ic_event_notice).into(imageView);
          } else if (itemObj.getString("type").equals("ticket_step_profit")) {
            Picasso.get().load(R.drawable.ic_event_step).into(imageView);
          } else if (itemObj.getString("type").equals("gift")) {
            Picasso.get().load(R.drawable.ic_event_gift).into(imageView);
          }


          LinearLayout.LayoutParams params =
              new LinearLayout.LayoutParams(
                  ViewGroup.LayoutParams.WRAP_CONTENT,
                  LinearLayout.LayoutParams.MATCH_PARENT
              );

          // The 16 dp left margin in pixels; at density 2.0 that is 32 px.
          int margin = Math.round(16 * context.getResources().getDisplayMetrics().density);
          params.setMargins(margin, 0, 0, 0);
          imageView.setLayoutParams(params);
          imageView.setAdjustViewBounds(true);
          holder.ticketsContainer.addView(imageView);

          String itemType = itemObj.getString("type");
          if (itemType.equals("ticket_workout_result") || itemType.equals("ticket_step_profit") || itemType.equals("ticket_water_profit") || itemType.equals("gift")) {
            // An event whose JSON can't be read loses its count, but its icon may already have
            // been added above.
            itemCnt += itemObj.getJSONObject("data").getInt("tickets_count");
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    }

    // A positive count gets a plus sign, e.g. 3 shows "+3"; zero shows "0".
    String itemsCntText = "";
    if (itemCnt > 0) {
      itemsCntText = "+" + itemCnt;
    } else {
      itemsCntText = "" + itemCnt;
    }

    holder.coinsText.setText(itemsCntText);

    // Every bind shows the row collapsed; the click listener is what expands it.
    holder.expandedContainer.setVisibility(View.GONE);
    holder.ticketsContainer.setVisibility(View.VISIBLE);

    // The listener keeps this bind's position, holder and day object, and is set on both the row
    // and the icon strip so that tapping either toggles the row.
    ExpandItemClickListener clickListener = new ExpandItemClickListener(this, position, holder, obj);
    holder.itemView.setOnClickListener(clickListener);
    holder.ticketsContainer.setOnClickListener(clickListener);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  /**
   * Adds one view per event to linearLayout: ticket and gift types get createItemView, notices
   * createMessageView, other types nothing. An event whose JSON can't be read is skipped while the
   * rest continue, and each added view fades in from alpha 0 to 1 over 700 ms.
   */
  void addItemViews(LinearLayout linearLayout, @NonNull JSONArray dataArray) {
    for (int i = 0; i < dataArray.length(); i++) {
      try {
        JSONObject obj = dataArray.getJSONObject(i);
        View itemView = null;
        switch (obj.getString("type")) {
          case "ticket_step_profit":
          case "ticket_water_profit":
          case "ticket_workout_result":
          case "gift":
            itemView = createItemView(obj);
            break;
          case "notice":
            itemView = createMessageView(obj);
            break;
        }

        if (itemView != null) {
          itemView.setAlpha(0);
          itemView.animate().alpha(1).setDuration(700).start();
          linearLayout.addView(itemView);
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Builds the expanded view of a ticket or gift event: its title, an icon chosen by type, the
   * time taken from "created_at" and one label per ticket number.
   */
  private View createItemView(@NonNull JSONObject obj) throws JSONException {
    View itemView = LayoutInflater.from(context).inflate(R.layout.profile_coin_expanded_item, null, false);
    ((TextView) itemView.findViewById(R.id.textViewText)).setText(obj.getString("title"));

    // Set image
    ImageView imageView = itemView.findViewById(R.id.imageViewIcon);
    if (obj.getString("type").equals("ticket_water_profit")) {
      Picasso.get().load(R.drawable.ic_event_water).into(imageView);
    } else if (obj.getString("type").equals("ticket_workout_result")) {
      Picasso.get().load(R.drawable.ic_event_workout).into(imageView);
    } else if (obj.getString("type").equals("ticket_step_profit")) {
      Picasso.get().load(R.drawable.ic_event_step).into(imageView);
    } else if (obj.getString("type").equals("gift")) {
      Picasso.get().load(R.drawable.ic_event_gift).into(imageView);
    }

    // Set time
    String[] dateParts = obj.getString("created_at").split(" ");
    // created_at is split on a space and its second part on ':'; e.g. a time part "14:07:00" sets
    // hour 14 and minute 7, shown as "14:07". A created_at with no space throws
    // ArrayIndexOutOfBoundsException, which the JSONException catch in addItemViews does not
    // handle.
    String[] timeParts = dateParts[1].split(":");
    Calendar cal = Calendar.getInstance();
    cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(timeParts[0]));
    cal.set(Calendar.MINUTE, Integer.parseInt(timeParts[1]));
    ((TextView) itemView.findViewById(R.id.textViewTime)).setText((new SimpleDateFormat("HH:mm")).format(cal.getTime()));

    // Set tickets
    LinearLayout ticketsLinearLayout = itemView.findViewById(R.id.linearLayoutTickets);

    // Each entry of data.tickets becomes one label prefixed with '#', e.g. 42 shows "#42".
    for (int t = 0; t < obj.getJSONObject("data").getJSONArray("tickets").length(); t++) {
      View ticketView = LayoutInflater.from(context).inflate(R.layout.ticket_item_expanded, null, false);
      ((TextView) ticketView.findViewById(R.id.textViewTicketNo)).setText("#" + obj.getJSONObject("data").getJSONArray("tickets").get(t));
      ticketsLinearLayout.addView(ticketView);
    }

    return itemView;
  }
}
