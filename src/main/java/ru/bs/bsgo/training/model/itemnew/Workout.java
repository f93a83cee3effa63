/*
 * Mutable serializable aggregate of one workout: a premium preview, an information block and the
 * ordered exercise list, each set and read through plain accessors. WorkoutFragment binds a whole
 * Workout to its screen and reads its information block when sharing.
 */
package ru.bs.bsgo.training.model.itemnew;

import java.io.Serializable;
import java.util.List;

public class Workout implements Serializable{

    private WorkoutPremiumPreview premiumPreview;
    /**
     * WorkoutFragment.shareWorkout reads name, image and share colour from this without a null
     * check, so a loaded workout is expected to carry it.
     */
    private WorkoutInformation workoutInformation;
    private List<WorkoutExercise> exercisesList;

    public List<WorkoutExercise> getExercisesList() {
        return exercisesList;
    }

    public WorkoutPremiumPreview getPremiumPreview() {
        return premiumPreview;
    }

    public WorkoutInformation getWorkoutInformation() {
        return workoutInformation;
    }

    public void setExercisesList(List<WorkoutExercise> exercisesList) {
        this.exercisesList = exercisesList;
    }

    public void setPremiumPreview(WorkoutPremiumPreview premiumPreview) {
        this.premiumPreview = premiumPreview;
    }

    public void setWorkoutInformation(WorkoutInformation workoutInformation) {
        this.workoutInformation = workoutInformation;
    }
}
