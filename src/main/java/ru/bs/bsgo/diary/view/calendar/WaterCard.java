/*
 * Runs the diary's water card. Three buttons add 100, 250 or 330 millilitres to today's stored
 * total, and the card shows that total and the next target in litres, with an animated progress
 * bar. Each add goes through addWater, which reads today's DiaryDayItem, saves the new total
 * through DiaryHelper, may grant a reward and saves the reminder time. Positive amounts are also
 * pushed onto a per-day list in the "water_undo" preferences, which undoWater pops. setWaterState
 * shows any day's total without saving it.
 */
package ru.bs.bsgo.diary.view.calendar;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import ru.bs.bsgo.App;
import ru.bs.bsgo.R;
import ru.bs.bsgo.diary.sync.DiaryHelper;
import ru.bs.bsgo.diary.model.diary.item.DiaryDayItem;
import ru.bs.bsgo.diary.view.history.WaterReminder;
import ru.bs.bsgo.reward.RewardHelper;
import ru.bs.bsgo.training.view.sound.SoundPlayer;

public class WaterCard {

    private Activity activity;

    private TextView water100Button;
    private TextView water250Button;
    private TextView water330Button;
    private ImageView undoButton;
    private TextView countText;
    private TextView goalText;
    private TextView waterLabel;
    /**
     * Target shown in the goal text. It is 0 until setup reads the first target, and updateWater
     * then replaces it with the target that follows the shown total.
     */
    private int goal = 0;
    private ProgressBar progressBar;
    private ConstraintLayout waterButtons;
    private SoundPlayer soundPlayer;

    public WaterCard(Activity activity, View view){
        this.activity = activity;
        water100Button = view.findViewById(R.id.imageViewWater100);
        water250Button = view.findViewById(R.id.imageViewWater250);
        water330Button = view.findViewById(R.id.imageViewWater330);
        undoButton = view.findViewById(R.id.imageViewUndoWater);
        countText = view.findViewById(R.id.textViewWaterCount);
        goalText = view.findViewById(R.id.textViewWaterGoal);
        waterLabel = view.findViewById(R.id.textViewWaterText);
        progressBar = view.findViewById(R.id.progressBarDiaryWater);
        waterButtons = view.findViewById(R.id.waterButtons);
        soundPlayer = new SoundPlayer(activity);
        // Views are looked up even without an activity, but the listeners and the goal are only
        // set up when one is given, since formatLitres and the preferences need it.
        if (this.activity != null) setup();
    }

    /**
     * delta may be negative. A delta of 0 plays no sound and records nothing, but still saves the
     * unchanged total and runs the reward and reminder steps.
     */
    final void addWater(int delta) {
        DiaryDayItem diaryDayItem = DiaryHelper.loadItem(activity, DiaryHelper.todayKey());

        // With no stored item for today, a fresh one supplies the passed amount that the new total
        // is built on.
        if (diaryDayItem == null) {
            diaryDayItem = new DiaryDayItem();
        }

        if (App.getInstance().getSettings().isWaterSound()) {
            if (delta > 0) {
                soundPlayer.play(R.raw.add_water);
            } else if (delta < 0) {
                soundPlayer.play(R.raw.cancel_water);
            }
        }

        // Only additions go onto the undo list, so negative deltas leave it as it is.
        if (delta > 0) {
            recordWaterEntry(delta);
        }

        // The new total is the stored amount plus delta: 500 already passed plus a 250 click gives
        // 750. It is shown first and then saved.
        int current = delta + diaryDayItem.getWater().getPassed();
        updateWater(current);
        DiaryHelper.addWater(activity, current);
        // The first target above 1 ml serves as the threshold, and a reward stamped with the
        // current minute is granted once the total is past it.
        int oldWaterGoal = App.getInstance().getProfitTable().nextWaterTarget(1);
        if (oldWaterGoal < current) {
            RewardHelper rewardHelper = new RewardHelper(activity);
            rewardHelper.waterReward(current, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(Calendar.getInstance().getTime()));
        }
        // Any change, including a removal, resets the reminder clock to now.
        WaterReminder.saveLastReminderTime(Calendar.getInstance().getTimeInMillis(), activity);
    }

    private void updateWater(int current) {
        countText.setText(formatLitres(current));
        goalText.setText(formatLitres(goal));
        // Animates from the bar's current progress to the new total over 200 ms; the bar's max
        // stays at the value setup gave it.
        ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", progressBar.getProgress(), current);
        animation.setDuration(200); //in milliseconds
        animation.start();
        // The goal text is written twice: first with the previous goal, then with the target that
        // follows the new total.
        goal = App.getInstance().getProfitTable().nextWaterTarget(current);
        goalText.setText(formatLitres(goal));
    }


    /**
     * Converts millilitres to litres. Whole amounts drop the decimals (2000 gives "2"), others
     * keep two (1330 gives "1.33", 250 gives "0.25"). String.format uses the default locale, so
     * the separator may be a comma.
     */
    private String formatLitres(int count) {
        float amount = (float) count / 1000;
        if (amount % 1 == 0.){
            return String.format("%.0f", amount) + " " + activity.getResources().getString(R.string.litres);
        } else {
            return String.format("%.2f", amount) + " " + activity.getResources().getString(R.string.litres);
        }
    }


    public void setup() {
        if (this.progressBar != null) {
            // The starting target is taken for a total of 0, and it also becomes the bar's max.
            goal = App.getInstance().getProfitTable().nextWaterTarget(0);

            progressBar.setMax(goal);
            String formattedGoal = formatLitres(goal);
            goalText.setText(formattedGoal);

            water100Button.setOnClickListener(view -> {
                addWater(100);
            });

            water250Button.setOnClickListener(view -> {
                addWater(250);
            });

            water330Button.setOnClickListener(view -> {
                addWater(330);
            });

            undoButton.setOnClickListener(new NegateClickListener(this));
        }
    }

    // Removes and returns the last amount added today, or 0 if there is nothing to undo
    final int undoWater() {
        // Entries are keyed by today's date in this pattern, the same key recordWaterEntry writes,
        // so only today's additions can be undone.
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");
        SharedPreferences sharedPreferences = activity.getSharedPreferences("water_undo",Context.MODE_PRIVATE);
        if (!sharedPreferences.contains(format.format(new Date()))){
            return 0;
        }
        Gson gson = new Gson();
        String arrayString = sharedPreferences.getString(format.format(new Date()),"");
        Type type = new HistoryIntegerListType(this).getType();
        ArrayList<Integer> water = gson.fromJson(arrayString, type);
        int removed = water.get(water.size() - 1);
        water.remove(water.size() - 1);
        // An emptied list removes the key, so the contains check returns 0 on the next call. For
        // example, [250, 100] returns 100 and stores [250].
        if (water.size() == 0){
            sharedPreferences.edit().remove(format.format(new Date())).apply();
        } else {
            sharedPreferences.edit().putString(format.format(new Date()),gson.toJson(water)).apply();
        }

        return removed;
    }

    /**
     * Shows a total without saving it. When isToday is false, the add buttons and label are hidden
     * and the undo button stays.
     */
    public void setWaterState(int water, boolean isToday){
        Log.d("water_tag", "setWater: " + water);
        if (isToday) {
            waterButtons.setVisibility(View.VISIBLE);
            waterLabel.setVisibility(View.VISIBLE);
        } else {
            waterButtons.setVisibility(View.GONE);
            waterLabel.setVisibility(View.GONE);
        }
        updateWater(water);
    }

    // Keeps today's additions so they can be undone one by one
    private void recordWaterEntry(int delta){
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");
        ArrayList<Integer> water = new ArrayList<>();
        // Without an entry for today the list starts empty; otherwise the stored JSON is decoded
        // and appended to, so [100] plus 250 becomes [100, 250]. Lists stored under earlier dates
        // are left in place.
        if (activity.getSharedPreferences("water_undo",Context.MODE_PRIVATE).contains(format.format(new Date()))){
            Gson gson = new Gson();
            String arrayString = activity.getSharedPreferences("water_undo",Context.MODE_PRIVATE).getString(format.format(new Date()),"");
            Type type = new EntryIntegerListType(this).getType();
            water = gson.fromJson(arrayString, type);
        }
        water.add(delta);
        activity.getSharedPreferences("water_undo",Context.MODE_PRIVATE).edit().putString(format.format(new Date()),new Gson().toJson(water)).apply();
    }

}
