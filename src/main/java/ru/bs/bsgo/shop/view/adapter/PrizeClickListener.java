/*
 * Click listener that opens PrizeInfoActivity for one prize, passing the PrizeItem under the
 * "item" extra, so PrizeItem must be Serializable or Parcelable for that putExtra call.
 */
package ru.bs.bsgo.shop.view.adapter;

import android.content.Intent;
import android.view.View;

import ru.bs.bsgo.shop.model.item.PrizeItem;
import ru.bs.bsgo.shop.view.PrizeInfoActivity;

class PrizeClickListener implements View.OnClickListener {
    final PrizeAdapter adapter;
    final PrizeItem item;

    PrizeClickListener(PrizeAdapter adapter, PrizeItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, PrizeInfoActivity.class);
        intent.putExtra("item", item);
        adapter.context.startActivity(intent);
    }
}
