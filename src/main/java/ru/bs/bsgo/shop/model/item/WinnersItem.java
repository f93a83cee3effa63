/*
 * One winner of a prize, with id, full name, avatar and winning ticket. WinnersActivity builds
 * lists of these with Gson from each prize's winners array, so the field names must match those
 * JSON keys.
 */
package ru.bs.bsgo.shop.model.item;

import java.io.Serializable;

public class WinnersItem implements Serializable {

    private int id;
    private String full_name, avatar, won_ticket;

    public WinnersItem(int id, String full_name, String avatar, String won_ticket) {
        this.id = id;
        this.full_name = full_name;
        this.avatar = avatar;
        this.won_ticket = won_ticket;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getFull_name() {
        return full_name;
    }

    public int getId() {
        return id;
    }

    public String getWon_ticket() {
        return won_ticket;
    }
}
