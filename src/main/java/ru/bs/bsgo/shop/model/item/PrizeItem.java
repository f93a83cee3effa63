/*
 * Read-only description of a prize: image, name and details strings, a count and a premium flag.
 * Gson sets all of them by field name, because there are no setters.
 */
package ru.bs.bsgo.shop.model.item;

import java.io.Serializable;

/**
 * One prize of a giveaway, filled by Gson from "prizes"; Serializable so PrizeClickListener can
 * hand it to PrizeInfoActivity.
 */
public class PrizeItem implements Serializable {

    private String image, name, details;
    private int count;
    /**
     * If the JSON lacks them, count stays 0 and premium stays false.
     */
    private boolean premium;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getDetails() {
        return details;
    }

    public int getCount() {
        return count;
    }

    public boolean isPremium() {
        return premium;
    }
}
