/*
 * Text watcher that filters a giveaway's tickets as the user types. On each change it builds the
 * list of tickets whose hash begins with the typed text and passes it to
 * TicketsActivity.showTickets. Only onTextChanged acts; the other two callbacks are empty.
 */
package ru.bs.bsgo.shop.view;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;

import ru.bs.bsgo.shop.model.item.GiveawayItem;
import ru.bs.bsgo.shop.model.item.TicketItem;

class TicketSearchWatcher implements TextWatcher {
    final TicketsActivity activity;
    final GiveawayItem giveaway;

    TicketSearchWatcher(TicketsActivity activity, GiveawayItem giveaway) {
        this.activity = activity;
        this.giveaway = giveaway;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty input shows the giveaway's full ticket list rather than a filtered copy.
        if(s.length() == 0) {
            activity.showTickets(giveaway.getTickets());
        }
        else {
            // keep tickets whose hash starts with the typed text, ignoring case
            ArrayList<TicketItem> ticketItems = new ArrayList<>();
            for (TicketItem item : giveaway.getTickets()) {
                // The length check keeps substring from throwing when the hash is shorter than the
                // query. For example, hash "AB12" with query "ab" compares "ab" to "ab" and
                // matches, while the query "ab123" skips it.
                if(item.getHash().length() >= s.length() && item.getHash().substring(0, s.length()).toLowerCase().equals(s.toString().toLowerCase())) {
                    ticketItems.add(item);
                }
            }
            activity.showTickets(ticketItems);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
