/*
 * Carries the values for one workout as an immutable, serializable object: the constructor sets
 * every field once and the class offers only getters.
 */
package ru.bs.bsgo.training.view.item;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class WorkoutInfoItem implements Serializable {
    private String name;
    private String urlImage;
    private String color;
    private int calCount;
    private int timeSeconds;
    private int id;
    private int coins;
    private int minTime;
    private String end_sound;

    /**
     * Arguments are positional, and five int parameters sit in a row (calCount through minTime),
     * so swapping two of them still compiles but stores the values in the wrong fields.
     */
    public WorkoutInfoItem(String name, String urlImage, String color, int calCount,
                           int timeSeconds, int id, int coins, int minTime, String end_sound) {
        this.name = name;
        this.urlImage = urlImage;
        this.color = color;
        this.calCount = calCount;
        this.timeSeconds = timeSeconds;
        this.id = id;
        this.coins = coins;
        this.minTime = minTime;
        this.end_sound = end_sound;

    }

    public String getName() {
        return name;
    }

    public String getUrlImage() {
        return urlImage;
    }

    public String getColor() {
        return color;
    }

    public int getCalCount() {
        return calCount;
    }

    public int getTimeSeconds() {
        return timeSeconds;
    }

    public int getId() {
        return id;
    }

    public int getCoins() {
        return coins;
    }

    public int getMinTime() {
        return minTime;
    }

    public String getEnd_sound() {
        return end_sound;
    }
}
