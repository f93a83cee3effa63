/*
 * Click listener that opens WinnersActivity for one finished giveaway. It passes only the
 * giveaway's id under the "id" extra, not the whole item as the tickets screen does.
 */
package ru.bs.bsgo.shop.view.adapter;

import android.content.Intent;
import android.view.View;

import ru.bs.bsgo.shop.model.item.GiveawayItem;
import ru.bs.bsgo.shop.view.WinnersActivity;

class WinnersClickListener implements View.OnClickListener {
    final GiveawayAdapter adapter;
    final GiveawayItem item;

    WinnersClickListener(GiveawayAdapter adapter, GiveawayItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, WinnersActivity.class);
        intent.putExtra("id", item.getId());
        adapter.context.startActivity(intent);
    }
}
