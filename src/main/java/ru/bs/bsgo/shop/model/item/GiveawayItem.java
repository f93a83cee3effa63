/*
 * Serializable giveaway record with an id, details text, an end timestamp string and lists of
 * tickets and prizes. Gson fills it from the shop response, and TicketsActivity receives it as the
 * "item" intent extra.
 */
package ru.bs.bsgo.shop.model.item;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
public class GiveawayItem implements Serializable {

    private int id;
    private String details;
    private String date_at;

    private ArrayList<TicketItem> tickets;
    private ArrayList<PrizeItem> prizes;

    public GiveawayItem(int id, String details, String date_at, ArrayList<TicketItem> tickets, ArrayList<PrizeItem> prizes) {
        this.id = id;
        this.details = details;
        this.date_at = date_at;
        this.tickets = tickets;
        this.prizes = prizes;
    }

    public String getDate_at() {
        return date_at;
    }

    public String getDetails() {
        return details;
    }

    public int getId() {
        return id;
    }

    public ArrayList<PrizeItem> getPrizes() {
        return prizes;
    }

    public ArrayList<TicketItem> getTickets() {
        return tickets;
    }
}
