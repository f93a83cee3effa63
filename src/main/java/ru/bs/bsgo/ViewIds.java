/*
 * Gathers layout view ids into one final Java class of public int constants, each copied from the
 * generated R.id field of the same name, so other code can read ViewIds.name instead of R.id. The
 * class holds nothing but these values and keeps no state.
 */
package ru.bs.bsgo;

/**
 * The view ids that the Kotlin screens look up.
 */
public final class ViewIds {

    /**
     * Each constant equals its R.id namesake. Adding one here needs a view with that android:id in
     * some layout; otherwise R.id has no such field and this class does not compile.
     */
    public static final int buttonNext = R.id.buttonNext;
    public static final int buttonStartTrain1 = R.id.buttonStartTrain1;
    public static final int buttonStartTrain2 = R.id.buttonStartTrain2;
    public static final int constraintListExercise = R.id.constraintListExercise;
    public static final int editTextName = R.id.editTextName;
    public static final int editTextSurname = R.id.editTextSurname;
    /**
     * Renaming a view's id in its layout changes the R.id field name, so the matching line here
     * has to change with it.
     */
    public static final int endlessContinue = R.id.endlessContinue;
    public static final int imageViewClose = R.id.imageViewClose;
    public static final int imageViewPremWorkoutImage = R.id.imageViewPremWorkoutImage;
    public static final int imageViewVasya = R.id.imageViewVasya;
    public static final int imageViewWorkoutImage = R.id.imageViewWorkoutImage;
    public static final int premWorkoutLayout = R.id.premWorkoutLayout;
    /**
     * Same id that WorkoutTimer finds directly through R.id.progressBar.
     */
    public static final int progressBar = R.id.progressBar;
    public static final int recyclerViewEndless = R.id.recyclerViewEndless;
    public static final int recyclerViewExercises = R.id.recyclerViewExercises;
    public static final int textViewDateActive = R.id.textViewDateActive;
    public static final int textViewDescription = R.id.textViewDescription;
    public static final int textViewDuration = R.id.textViewDuration;
    public static final int textViewHour = R.id.textViewHour;
    public static final int textViewMinutes = R.id.textViewMinutes;
    public static final int textViewOldPrice = R.id.textViewOldPrice;
    public static final int textViewPremWorkoutName = R.id.textViewPremWorkoutName;
    public static final int textViewSeconds = R.id.textViewSeconds;
    public static final int textViewSkip = R.id.textViewSkip;
    public static final int textViewWorkoutInfoName = R.id.textViewWorkoutInfoName;
    public static final int timerLayout = R.id.timerLayout;
    public static final int workoutInfoLayout = R.id.workoutInfoLayout;
}
