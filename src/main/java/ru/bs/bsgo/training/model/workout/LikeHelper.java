/*
 * Drives a like and a dislike button for one workout. On creation it restores how the buttons look
 * from the choice stored in prefs "like_workout" under the workout id. On a click it highlights
 * the chosen button, sends the vote to the server in the background, may ask for an app rating
 * after a like, and stores the choice.
 */
package ru.bs.bsgo.training.model.workout;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import io.reactivex.schedulers.Schedulers;

import ru.bs.bsgo.helper.RateAppDialog;
import ru.bs.bsgo.retrofit.RetrofitHelper;
import ru.bs.bsgo.training.model.retrofit.WorkoutService;

public class LikeHelper {
    private ImageView likeView;
    private ImageView dislikeView;
    private Context context;
    private int workoutId;

    public LikeHelper(ImageView likeView, ImageView dislikeView, Context context, int workoutId) {
        this.likeView = likeView;
        this.dislikeView = dislikeView;
        this.context = context;
        this.workoutId = workoutId;
        this.likeView.setOnClickListener(v -> sendLike(true));
        this.dislikeView.setOnClickListener(v -> sendLike(false));
        // 0 means no vote, 1 a like and 2 a dislike; with no vote, both buttons are dimmed to 0.4.
        int likeState = readLikeState();
        if (likeState == 1) {
            updateButtons(true);
        } else if (likeState == 2) {
            updateButtons(false);
        } else {
            likeView.setAlpha(.4f);
            dislikeView.setAlpha(.4f);
        }
    }

    private void saveLikeState(boolean value) {
        // Keyed by workout id: true is like, false is dislike.
        context.getSharedPreferences("like_workout", Context.MODE_PRIVATE).edit().putBoolean(String.valueOf(workoutId), value).apply();
    }

    private void sendLike(boolean value) {
        updateButtons(value);
        // The server gets 1 for a like and 0 for a dislike. Because there is no observeOn, both
        // callbacks run on an io thread and only log.
        new RetrofitHelper().getRetrofit(context).create(WorkoutService.class).like(workoutId, "workout", value ? 1 : 0).subscribeOn(Schedulers.io()).subscribe(body -> {
            Log.d("LikeHelper", "like response: " + body.string());
        }, throwable -> {
            Log.d("LikeHelper", "like error: " + throwable.toString());
        });
        // The rating dialog appears only after a like, and only if the app is not yet rated.
        if (value && !RateAppDialog.isRated(context)) {
            RateAppDialog.showRateDialog(context);
        }
        // The choice is stored at once, without waiting for the server reply.
        saveLikeState(value);

    }

    private int readLikeState() {
        if (!context.getSharedPreferences("like_workout", Context.MODE_PRIVATE).contains(String.valueOf(workoutId))) {
            return 0;
        }
        // The default true is never used, since contains was checked above.
        if (context.getSharedPreferences("like_workout", Context.MODE_PRIVATE).getBoolean(String.valueOf(workoutId), true)) {
            return 1;
        }
        else return 2;
    }

    /**
     * The chosen button gets full opacity and the other one 0.4.
     */
    private void updateButtons(boolean value) {
        if (value) {
            likeView.setAlpha(1f);
            dislikeView.setAlpha(.4f);
        } else {
            likeView.setAlpha(.4f);
            dislikeView.setAlpha(1f);
        }
    }
}
