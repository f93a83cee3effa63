/*
 * Holds one workout's description as plain serializable data exposed only through getters; with no
 * setters and no argument-taking constructor, each field stays null or 0 until it is filled from
 * outside the class, for instance by reflection.
 */
package ru.bs.bsgo.training.model.item;

import java.io.Serializable;

/**
 * No field is transient, so Java serialization writes all ten of them.
 */
public class WorkoutData implements Serializable, TrainingUIData {
    /**
     * The date is kept as a raw String and is never parsed here.
     */
    private String date_active;
    private int id;
    private String image;
    private String name;
    private String details;
    private int min_value;
    private int duration;
    private int tickets;
    private String text_share_color;
    private String end_sound;

    public String getDate_active() {
        return date_active;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getDetails() {
        return details;
    }

    public int getMin_value() {
        return min_value;
    }

    public int getDuration() {
        return duration;
    }

    public int getTickets() {
        return tickets;
    }

    public String getText_share_color() {
        return text_share_color;
    }

    public String getEnd_sound() {
        return end_sound;
    }
}
