/*
 * Click listener that opens TicketsActivity for one giveaway, passing the whole GiveawayItem under
 * the "item" extra. The item must be Serializable or Parcelable for that putExtra call to compile.
 */
package ru.bs.bsgo.shop.view.adapter;

import android.content.Intent;
import android.view.View;

import ru.bs.bsgo.shop.model.item.GiveawayItem;
import ru.bs.bsgo.shop.view.TicketsActivity;

class GiveawayTicketsClickListener implements View.OnClickListener {
    final GiveawayAdapter adapter;
    final GiveawayItem item;

    GiveawayTicketsClickListener(GiveawayAdapter adapter, GiveawayItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, TicketsActivity.class);
        intent.putExtra("item", item);
        adapter.context.startActivity(intent);
    }
}
