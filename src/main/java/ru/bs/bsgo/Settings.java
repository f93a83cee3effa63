/*
 * Mutable, serializable holder of user preferences and identity, read and written only through
 * plain getters and setters. App keeps one shared instance loaded through SettingsStore, and
 * SplashScreen updates showHostToggle from server data before asking SettingsStore to save.
 */
package ru.bs.bsgo;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
public class Settings implements Serializable {
    /**
     * Initializers give a newly constructed object its defaults: sounds, exercise preview, Russian
     * voice and notifications on; host toggle, water reminder and fitness permission off. If an
     * instance is restored through Java deserialization, initializers do not run, so a field
     * absent from the stream reads as false or 0 rather than these defaults.
     */
    private boolean showHostToggle = false;
    private boolean previewExercise = true;
    private boolean waterSound = true;
    private boolean workoutSound = true;
    private boolean nearEndSound = true;
    private boolean workoutVoiceRussian = true;
    private boolean notificationEnabled = true;
    private boolean notificationRemindWater = false;
    private boolean fitPermissionGranted = false;
    /**
     * gender and userId both start at 0 and are stored exactly as given, with no range check.
     */
    private int gender = 0;
    private long userId;

    public int getGender() {
        return gender;
    }

    public long getUserId() {
        return userId;
    }

    public boolean isFitPermissionGranted() {
        return fitPermissionGranted;
    }

    public boolean isNearEndSound() {
        return nearEndSound;
    }

    public boolean isNotificationEnabled() {
        return notificationEnabled;
    }

    public boolean isNotificationRemindWater() {
        return notificationRemindWater;
    }

    public boolean isPreviewExercise() {
        return previewExercise;
    }

    public boolean isShowHostToggle() {
        return showHostToggle;
    }

    public boolean isWaterSound() {
        return waterSound;
    }

    public boolean isWorkoutSound() {
        return workoutSound;
    }

    public boolean isWorkoutVoiceRussian() {
        return workoutVoiceRussian;
    }

    public void setFitPermissionGranted(boolean fitPermissionGranted) {
        this.fitPermissionGranted = fitPermissionGranted;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setNearEndSound(boolean nearEndSound) {
        this.nearEndSound = nearEndSound;
    }

    public void setNotificationEnabled(boolean notificationEnabled) {
        this.notificationEnabled = notificationEnabled;
    }

    public void setNotificationRemindWater(boolean notificationRemindWater) {
        this.notificationRemindWater = notificationRemindWater;
    }

    public void setPreviewExercise(boolean previewExercise) {
        this.previewExercise = previewExercise;
    }

    public void setShowHostToggle(boolean showHostToggle) {
        this.showHostToggle = showHostToggle;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setWaterSound(boolean waterSound) {
        this.waterSound = waterSound;
    }

    public void setWorkoutSound(boolean workoutSound) {
        this.workoutSound = workoutSound;
    }

    public void setWorkoutVoiceRussian(boolean workoutVoiceRussian) {
        this.workoutVoiceRussian = workoutVoiceRussian;
    }
}
