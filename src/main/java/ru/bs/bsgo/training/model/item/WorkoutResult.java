/*
 * Immutable serializable summary of a finished workout. The constructor sets name, image URL,
 * calories, elapsed seconds, id, minimum time and end sound once, and getters only read them.
 * ExerciseActivity builds it and passes it to WorkoutResultActivity as an intent extra.
 */
package ru.bs.bsgo.training.model.item;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class WorkoutResult implements Serializable {
    private String name;
    private String urlImage;
    private int calCount;
    private int timeElapsedSeconds;
    private int id;
    /**
     * ExerciseActivity sets this to the workout's min_value minus 300, never below 0.
     */
    private int minTime;
    private String end_sound;

    public WorkoutResult(String name, String urlImage, int calCount, int timeElapsedSeconds, int id, int minTime, String end_sound) {
        this.name = name;
        this.urlImage = urlImage;
        this.calCount = calCount;
        this.timeElapsedSeconds = timeElapsedSeconds;
        this.id = id;
        this.minTime = minTime;
        this.end_sound = end_sound;
    }

    public int getCalCount() {
        return calCount;
    }

    public String getEnd_sound() {
        return end_sound;
    }

    public int getId() {
        return id;
    }

    public int getMinTime() {
        return minTime;
    }

    public String getName() {
        return name;
    }

    public int getTimeElapsedSeconds() {
        return timeElapsedSeconds;
    }

    public String getUrlImage() {
        return urlImage;
    }
}
