/*
 * Immutable pair of a date string and a step count, set only through the constructor and read
 * through getters.
 */
package ru.bs.bsgo.reward;

import java.io.Serializable;

/**
 * Steps of one day; date is "yyyy-MM-dd HH:mm".
 */
public class RewardStepItem implements Serializable {

    private String date;
    private int value;

    public RewardStepItem(String date, int value) {
        this.date = date;
        this.value = value;
    }

    public String getDate() {
        return date;
    }

    public int getValue() {
        return value;
    }
}
