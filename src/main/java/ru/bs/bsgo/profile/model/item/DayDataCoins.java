/*
 * Pairs a date string with its CoinsReceiveData list; with no setters, both stay null unless
 * filled reflectively.
 */
package ru.bs.bsgo.profile.model.item;

import java.util.List;

public class DayDataCoins {
    private String date;
    private List<CoinsReceiveData> data;

    public List<CoinsReceiveData> getData() {
        return data;
    }

    public String getDate() {
        return date;
    }
}
