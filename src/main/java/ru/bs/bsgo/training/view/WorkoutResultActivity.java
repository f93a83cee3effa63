/*
 * Shows the outcome of a finished workout, passed in the intent as a WorkoutResult under the key
 * workout item. onCreate clears WorkoutStorage, shows the result, and, only when the elapsed time
 * reaches the workout's minimum, saves it as unsent, tells RewardHelper and adds it to the diary;
 * a shorter workout is reported to CrashReporter instead. It then may play the end sound, sets up
 * the like and dislike views, and makes the close text open an ad or premium screen before
 * finishing. Sharing passes the image layout to ImageShareHelper.
 */
package ru.bs.bsgo.training.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import ru.bs.bsgo.App;
import ru.bs.bsgo.R;
import ru.bs.bsgo.diary.sync.DiaryHelper;
import ru.bs.bsgo.diary.model.diary.item.DiaryDayWorkout;
import ru.bs.bsgo.helper.AnalyticsEvents;
import ru.bs.bsgo.helper.CrashReporter;
import ru.bs.bsgo.helper.ImageShareHelper;
import ru.bs.bsgo.helper.image.ImageTransform;
import ru.bs.bsgo.premium.PremiumActivity;
import ru.bs.bsgo.premium.ads.FullScreenAdActivity;
import ru.bs.bsgo.reward.RewardHelper;
import ru.bs.bsgo.reward.RewardWorkoutItem;
import ru.bs.bsgo.training.model.item.WorkoutResult;
import ru.bs.bsgo.training.model.snapshot.WorkoutStorage;
import ru.bs.bsgo.training.model.workout.LikeHelper;
import ru.bs.bsgo.training.model.workout.UnsentWorkoutStore;
import ru.bs.bsgo.training.view.sound.SoundPlayer;

public class WorkoutResultActivity extends AppCompatActivity {
    /**
     * Filled by WorkoutResultActivity_ViewBinding when ButterKnife.bind runs in onCreate, so they
     * are null before that call.
     */
    TextView textViewInfo;
    TextView textViewName;
    TextView textViewTime;
    ImageView imageViewImage;
    ConstraintLayout layoutImageParent;
    ImageView imageViewLike;
    ImageView imageViewDislike;

    TextView textViewClose;

    /**
     * The result read from the intent; onCreate finishes the activity early when it is missing.
     */
    private WorkoutResult result;
    /**
     * File name handed to ImageShareHelper; WorkoutShareActivity uses the same name.
     */
    private final String shareImageName = "workout_share.png";


    /**
     * Called by ResultShareClickAction when the share view is tapped.
     */
    void clickS() {

        shareImage();
    }

    private void shareImage() {
        ImageShareHelper.share(layoutImageParent, this, shareImageName);
    }


    private void openFullScreenAd() {
        Intent intent = new Intent(this, FullScreenAdActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        super.onActivityResult(requestCode, resultCode, data);

        // Only crop results are handled; on success the cropped image URI is loaded into the main
        // image view.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {

                Uri resultUri = result.getUri();
                Picasso.get().load(resultUri).into(imageViewImage);

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                result.getError();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Drops the translucent status bar, lets the window draw system bar backgrounds and then
        // goes full screen.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_workout_result);
        // Binding must follow setContentView, because the lookups search the layout that call
        // inflates.
        ButterKnife.bind(this);
        WorkoutStorage storage = new WorkoutStorage(this);
        // The storage is cleared before the intent is checked, so it is emptied even when the
        // activity closes at once for a missing result.
        storage.clear();

        result = (WorkoutResult) getIntent().getSerializableExtra("workout item");

        // Without a result there is nothing to show or record, so the activity finishes and skips
        // the rest of onCreate.
        if (result == null) {
            finish();
            return;
        } else {

            showResult(result);
        }
        // Equal times count as valid: the workout is recorded only when elapsed seconds are at
        // least the minimum, the same test showResult uses to pick its message.
        if (result.getMinTime() <= result.getTimeElapsedSeconds()) {

            // Pattern for the record time stored in RewardWorkoutItem.
            @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

            Calendar c = Calendar.getInstance();

            String currentDate = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());


            // Moving the clock back by the elapsed seconds gives the start time, whose date is
            // compared with today's.
            c.add(Calendar.SECOND, result.getTimeElapsedSeconds() * (-1));

            String beforeDate = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());

            // On the same day the clock returns to now; a workout that crossed midnight is stamped
            // 23:59 on its start day. For example, ending at 00:10 after 1800 seconds gives a
            // start of 23:40 the day before, so the record reads that day at 23:59, with seconds
            // and milliseconds left at their current values.
            if (currentDate.equals(beforeDate)) {
                c.add(Calendar.SECOND, result.getTimeElapsedSeconds());
            } else {
                c.set(Calendar.HOUR_OF_DAY, 23);
                c.set(Calendar.MINUTE, 59);
            }
            // Id, elapsed seconds and calories are passed as strings, with the time formatted by
            // sdf.
            RewardWorkoutItem rewardWorkoutItem =
                    new RewardWorkoutItem(String.valueOf(result.getId()), sdf.format(c.getTime().getTime()), String.valueOf(result.getTimeElapsedSeconds()), String.valueOf(result.getCalCount()));

            ArrayList<RewardWorkoutItem> workouts = new ArrayList<>();
            workouts.add(rewardWorkoutItem);
            UnsentWorkoutStore store = new UnsentWorkoutStore();
            // saveUnsent takes a list, so the single item is wrapped in one.
            store.saveUnsent(this, workouts);

            new RewardHelper(getApplicationContext()).workoutFinished(rewardWorkoutItem);
            DiaryDayWorkout workout = new DiaryDayWorkout(result.getName(), result.getCalCount(), result.getTimeElapsedSeconds());
            // The diary date comes from c, so a workout that crossed midnight lands on its start
            // day.
            DiaryHelper.addWorkout(this, workout, new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()));


        } else {
            // A workout shorter than its minimum is not recorded; both times are sent to
            // CrashReporter instead.
            CrashReporter.reportProblem(this, "workout", "min_time: " + result.getMinTime() + " elapsed: " + result.getTimeElapsedSeconds());
        }

        // The end sound plays only when workout sounds are enabled in the app settings.
        if (App.getInstance().getSettings().isWorkoutSound()) {
            SoundPlayer soundPlayer = new SoundPlayer(this);
            soundPlayer.play(result.getEnd_sound());
        }

        // LikeHelper receives both buttons, this activity and the result id.
        LikeHelper likeHelper = new LikeHelper(imageViewLike, imageViewDislike, this, result.getId());

        // Closing opens at most one extra screen: the full-screen ad when one is due, otherwise
        // the premium screen for users without premium; the result screen finishes in every case.
        textViewClose.setOnClickListener(v -> {
            if (FullScreenAdActivity.shouldShowAd()) {
                openFullScreenAd();
            } else {
                openPremiumIfNeeded();
            }
            finish();
        });
        // Logged on every opening that has a result, whether or not the workout was recorded.
        AnalyticsEvents.logWorkoutEnd();
    }

    private void openPremiumIfNeeded() {
        if (!App.getInstance().getPremium().isPremium()) {
            Intent intent = new Intent(this, PremiumActivity.class);
            startActivity(intent);
        }
    }

    private void showResult(WorkoutResult result) {

        layoutImageParent.setBackgroundColor(Color.parseColor("#b388ff"));

        String info;

        // Same threshold as onCreate: at least the minimum time gets the congratulation text, less
        // gets the too-fast text.
        if (result.getMinTime() <= result.getTimeElapsedSeconds()) {
            info = getResources().getString(R.string.congratulation);
        } else {
            info = getResources().getString(R.string.too_fast);
        }

        textViewInfo.setText(info);


        // Picasso loads the image asynchronously and applies ImageTransform before it is shown.
        RequestCreator requestCreator = Picasso.get().load(result.getUrlImage());
        requestCreator.transform(new ImageTransform());
        requestCreator.into(imageViewImage);

        textViewName.setText(result.getName());

        // The elapsed seconds become milliseconds since the epoch so a date formatter can print
        // them as minutes and seconds; 125 seconds shows as 02:05.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(result.getTimeElapsedSeconds() * 1000);
        SimpleDateFormat df = new SimpleDateFormat("mm:ss");
        // the value is a duration, so it must not be shifted by the device time zone
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        textViewTime.setText(df.format(c.getTime()));

    }

}
