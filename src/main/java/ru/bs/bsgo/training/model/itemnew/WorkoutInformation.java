/*
 * Read-only serializable workout metadata. The snake_case field names match the JSON keys that
 * ExerciseActivity maps with Gson. With no setters, values arrive only through that parsing.
 */
package ru.bs.bsgo.training.model.itemnew;

import java.io.Serializable;

public class WorkoutInformation implements Serializable {

    private String name;
    private String details;
    private String image;
    private String end_sound;
    private String date_active;
    private String text_share_color;
    private int id;
    private int duration;
    /**
     * ExerciseActivity turns this into the result's minimum time by subtracting 300 and clamping
     * at 0, e.g. 1200 gives 900 and 200 gives 0.
     */
    private int min_value;

    public String getDate_active() {
        return date_active;
    }

    public String getDetails() {
        return details;
    }

    public int getDuration() {
        return duration;
    }

    public String getEnd_sound() {
        return end_sound;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getMin_value() {
        return min_value;
    }

    public String getName() {
        return name;
    }

    public String getText_share_color() {
        return text_share_color;
    }
}
