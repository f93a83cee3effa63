/*
 * Shows a full-screen countdown before the next exercise: the exercise name, a looping cached
 * video that fades in once ready, and a number counting down to a "go" text. The exercise arrives
 * as the serializable "item" argument and is bound in onCreateView, which also starts a six-second
 * timer ticking each second. Each tick calls updateCounter. The timer's finish, or a double tap on
 * the frame or the background, calls hideAndDismiss, which tells the host activity to move on and
 * cancels the dialog. The host activity must implement ExerciseListener.
 */
package ru.bs.bsgo.training.view.custom;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.bs.bsgo.App;
import ru.bs.bsgo.R;
import ru.bs.bsgo.training.model.filecache.FileCache;
import ru.bs.bsgo.training.model.itemnew.Exercise;
import ru.bs.bsgo.training.view.helper.ExerciseListener;
import ru.bs.bsgo.training.view.sound.SoundPlayer;

public class ExerciseDialogFragment extends DialogFragment {

    private ConstraintLayout parentLayout;
    private TextView counterText;
    private TextView nameText;
    private FrameLayout frameLayout;

    VideoLayout videoLayout;

    /**
     * Number shown on the next tick; it drops by one per tick, 0 shows the "go" text instead, and
     * once below 0 ticks change nothing.
     */
    private int counter = 5;

    private ExerciseListener activityListener;

    /**
     * Package-visible so the double-tap listeners can cancel it before dismissing, keeping
     * onFinish from running hideAndDismiss again.
     */
    CountDownTimer countDownTimer;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NORMAL, R.style.DialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.alert_next_exercise, null);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        counterText = rootView.findViewById(R.id.textViewCounter);
        nameText = rootView.findViewById(R.id.textViewName);
        frameLayout = rootView.findViewById(R.id.frameLayout);
        videoLayout = rootView.findViewById(R.id.videoView);
        videoLayout.setAlpha(0.0f);

        parentLayout = rootView.findViewById(R.id.constraintParent);

        // The cast throws ClassCastException if the host activity does not implement
        // ExerciseListener.
        activityListener = (ExerciseListener) getActivity();

        // The "item" argument must be set before the fragment is shown; binding also starts the
        // timer, so the countdown begins as the view is built.
        bindExercise((Exercise) getArguments().getSerializable("item"));

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops further ticks and the finish callback, then the fragment removes itself from the
        // fragment manager.
        countDownTimer.cancel();
        getActivity().getFragmentManager().beginTransaction().remove(this).commit();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretches the dialog window over the whole screen with a black navigation bar; the
            // dialog is null-checked because getDialog can return null.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.getWindow().setNavigationBarColor(Color.BLACK);
        }
    }

    public void bindExercise(Exercise exercise) {
        nameText.setText(exercise.getName());

        // prepare video
        FileCache fc = new FileCache();
        // The video path is resolved through the file cache before it reaches the video view.
        String cachedPath = fc.getCachedPath("video", exercise.getVideo(), getActivity());
        videoLayout.getVideoView().setVideoPath(cachedPath);
        // Playback and the fade-in wait until the player is prepared.
        videoLayout.getVideoView().setOnPreparedListener(new FullScreenPreparedListener(this));

        // Both the background and the frame skip the countdown on a double tap.
        parentLayout.setOnClickListener(new ParentClickListener(this));

        frameLayout.setOnClickListener(new FrameClickListener(this));

        // start counter
        countDownTimer = new ExerciseCountDownTimer(this, 6000, 1000);
        countDownTimer.start();

        if (App.getInstance().getSettings().isWorkoutVoiceRussian())
            new SoundPlayer(getActivity()).play(exercise.getSound());
    }

    void updateCounter(long millisUntilFinished) {
        Log.d("FullScreenDialog", "count: " + counter + " long: " + millisUntilFinished);
        // Ticks after counter has passed 0 leave the text and its animation untouched.
        if (counter >= 0) {
            AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
            fadeOut.setFillAfter(true);

            // Each tick fades the text out over 1100 ms while sliding it 70 px down over 2000 ms;
            // fill-after keeps it faded until the next tick restarts the set.
            fadeOut.setDuration(1100);

            TranslateAnimation animate = new TranslateAnimation(0, 0, 0,  70);
            animate.setDuration(2000);

            // false lets each animation keep its own interpolator instead of sharing one.
            AnimationSet animation = new AnimationSet(false);
            animation.addAnimation(fadeOut);
            animation.addAnimation(animate);

            String title = String.valueOf(counter);

            // At counter 0 the number is replaced by the "go" string, and the new-exercise sound
            // plays if workout sounds are on.
            if (counter < 1) {
                if (App.getInstance().getSettings().isWorkoutSound())
                    new SoundPlayer(getActivity()).play(R.raw.new_exercise);
                title = getActivity().getResources().getString(R.string.go);
            }

            counterText.setText(title);
            counterText.startAnimation(animation);
            counter--;
        }
    }

    /**
     * Reached from the timer's finish and from both double-tap listeners; the name slides 100 px
     * down while the activity is notified and the dialog cancelled.
     */
    final void hideAndDismiss() {
        nameText
                .animate()
                .translationY(100.0f)
                .setDuration(100)
                .start();
        if (activityListener != null)
            activityListener.nextExercise();

        getDialog().cancel();
    }
}
