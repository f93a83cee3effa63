/*
 * Serializable value for one ticket: its hash, type, creation time string and used flag. It has to
 * stay Serializable because GiveawayItem carries a list of these inside its intent extra.
 */
package ru.bs.bsgo.shop.model.item;

import java.io.Serializable;

public class TicketItem implements Serializable {

    private String hash, type, created_at;
    private boolean used;

    public TicketItem(String hash, String type, String created_at, boolean used) {
        this.hash = hash;
        this.type = type;
        this.created_at = created_at;
        this.used = used;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getHash() {
        return hash;
    }

    public String getType() {
        return type;
    }

    public boolean isUsed() {
        return used;
    }
}
