/*
 * Monthly ticket count as total and max. ProfileFragment draws TicketMaxView from it and builds a
 * "total/max" text.
 */
package ru.bs.bsgo.profile.model.item;

import java.io.Serializable;

public class TicketProfileItem implements Serializable {
    private int total;
    private int max;

    public TicketProfileItem(int total, int max){
        this.total = total;
        this.max = max;
    }

    public int getMax() {
        return max;
    }

    public int getTotal() {
        return total;
    }
}
