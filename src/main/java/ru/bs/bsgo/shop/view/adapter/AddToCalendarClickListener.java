/*
 * Click listener bound to one GiveawayItem; a click calls GiveawayAdapter.addToCalendar to open a
 * calendar event editor for that giveaway.
 */
package ru.bs.bsgo.shop.view.adapter;

import android.view.View;

import ru.bs.bsgo.shop.model.item.GiveawayItem;

class AddToCalendarClickListener implements View.OnClickListener {
    final GiveawayAdapter adapter;
    final GiveawayItem item;

    AddToCalendarClickListener(GiveawayAdapter adapter, GiveawayItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.addToCalendar(item);
    }
}
