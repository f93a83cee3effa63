/*
 * Serializable holder for one workout result. Every value is a string, so RewardHelper can put
 * each one straight into the form fields.
 */
package ru.bs.bsgo.reward;

import java.io.Serializable;

public class RewardWorkoutItem implements Serializable{

    private String id;
    private String date;
    private String value;
    private String burned_calories;

    /**
     * Values are stored as given; none are checked or converted.
     */
    public RewardWorkoutItem(String id, String date, String value, String burned_calories) {
        this.id = id;
        this.date = date;
        this.value = value;
        this.burned_calories = burned_calories;
    }

    public String getBurned_calories() {
        return burned_calories;
    }

    public String getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
