/*
 * Plain value for one won prize: prize name and image, the hash of the winning ticket and the
 * won-at time string. WinPrizeActivity hands a list of these to its adapter. Unlike the other
 * items, it is not Serializable.
 */
package ru.bs.bsgo.shop.model.item;

public class WinPrizeItem {

    private String prize_name, ticket_hash, prize_image, won_at;

    public WinPrizeItem(String prize_name, String ticket_hash, String prize_image, String won_at) {
        this.prize_name = prize_name;
        this.ticket_hash = ticket_hash;
        this.prize_image = prize_image;
        this.won_at = won_at;
    }

    public String getPrize_image() {
        return prize_image;
    }

    public String getPrize_name() {
        return prize_name;
    }

    public String getTicket_hash() {
        return ticket_hash;
    }

    public String getWon_at() {
        return won_at;
    }
}
