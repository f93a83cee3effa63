/*
 * Read-only record of one workout: a name, burned calories and seconds, all fixed by the
 * constructor. DiaryDayItem keeps one only when the day has a workout.
 */
package ru.bs.bsgo.diary.model.diary.item;

import java.io.Serializable;

public class DiaryDayWorkout implements Serializable {

    private String name;
    private int burned_calories;
    private int seconds;

    public DiaryDayWorkout(String _name, int _burned_calories, int _seconds) {

        name = _name;
        burned_calories = _burned_calories;
        seconds = _seconds;
    }

    public int getBurned_calories() {
        return burned_calories;
    }

    public String getName() {
        return name;
    }

    public int getSeconds() {
        return seconds;
    }
}
