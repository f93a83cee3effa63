/*
 * Holds one diary day's steps and water counters plus an optional workout, and is serializable as
 * a whole. isGoal is true exactly when a workout is present. needToSave is true when there is a
 * workout or either counter has a positive passed value. The no-argument constructor gives zeroed
 * counters and no workout.
 */
package ru.bs.bsgo.diary.model.diary.item;

import java.io.Serializable;

public class DiaryDayItem implements Serializable {

    private DiaryDayItemElement steps, water;
    private DiaryDayWorkout workout; //объект, если есть тренировка, иначе null

    public DiaryDayItem(DiaryDayItemElement steps, DiaryDayItemElement water,
                        DiaryDayWorkout workout) {
        this.steps = steps;
        this.water = water;
        this.workout = workout;
    }

    public DiaryDayItem() {
        steps = new DiaryDayItemElement();
        water = new DiaryDayItemElement();
        workout = null;
    }

    public DiaryDayItemElement getSteps() {
        return steps;
    }

    public DiaryDayItemElement getWater() {
        return water;
    }

    public DiaryDayWorkout getWorkout() {
        return workout;
    }

    public boolean isGoal() {
        return !(workout == null);
    }

    public boolean needToSave() {
        // A day with only steps.passed of 1 and water at 0 is worth saving, but the default
        // all-zero day without a workout is not.
        return ((workout != null) || (steps.getPassed() > 0) || (water.getPassed() > 0));
    }

    public void setSteps(DiaryDayItemElement _steps) {
        steps = _steps;
    }

    public void setWater(DiaryDayItemElement _water) {
        water = _water;
    }

    public void setWorkout(DiaryDayWorkout _workout) {
        workout = _workout;
    }
}
