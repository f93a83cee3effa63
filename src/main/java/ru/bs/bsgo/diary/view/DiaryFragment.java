/*
 * Builds the diary screen. After a short delay it sets up the step and water cards, checks the
 * Google Fit step-count permission, then creates the calendar and workout views. Choosing a day
 * calls updateDay, which loads the stored entry for that date and shows its workout, steps and
 * water. It then fetches a live step count and, for dates less than seven days away, queues a
 * higher count and asks for a step reward. Choosing a month loads that month into the calendar.
 * The permission request comes back through onActivityResult under code 5544.
 */
package ru.bs.bsgo.diary.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataType;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import ru.bs.bsgo.App;
import ru.bs.bsgo.R;
import ru.bs.bsgo.diary.sync.DiaryHelper;
import ru.bs.bsgo.diary.sync.DiaryMonthLoader;
import ru.bs.bsgo.steps.StepHelper;
import ru.bs.bsgo.diary.model.diary.item.DiaryDayItem;
import ru.bs.bsgo.diary.view.calendar.CalendarDialog;
import ru.bs.bsgo.diary.view.calendar.StepCounterPresenter;
import ru.bs.bsgo.diary.view.calendar.WaterCard;
import ru.bs.bsgo.diary.view.calendar.WorkoutDayView;
import ru.bs.bsgo.premium.custom.CustomPremiumButton;
import ru.bs.bsgo.reward.RewardHelper;
import ru.bs.bsgo.reward.StepQueue;
import ru.bs.bsgo.utils.SettingsStore;

public class DiaryFragment extends Fragment {

    private WorkoutDayView workoutView;
    CalendarDialog calendarView;
    /**
     * Stays null until initFit runs, which is why onHiddenChanged checks it before use.
     */
    StepCounterPresenter stepsView;
    /**
     * progressBar, premiumButton, imageViewStep and imageViewCalculator are set by
     * DiaryFragment_ViewBinding during ButterKnife.bind, which is why they are not private.
     */
    ProgressBar progressBar;
    CustomPremiumButton premiumButton;

    ImageView imageViewStep, imageViewCalculator;
    /**
     * Created in initFit, before initCalendar makes the first updateDay call that reads from it.
     */
    private DiaryHelper dayRepository;
    private WaterCard waterView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so ButterKnife has already bound imageViewCalculator by this
        // point.
        imageViewCalculator.setOnClickListener(view -> startActivity(new Intent(getActivity(), MeasureActivity.class)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_diary, container, false);
        // Fills the four view fields through DiaryFragment_ViewBinding. The delayed block and
        // onActivityCreated both use those fields afterwards.
        ButterKnife.bind(this, rootView);

        // Waits 500 ms on the main thread before updating the premium button and running the Fit
        // setup, so onCreateView returns the view without doing that work.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            premiumButton.updateState(getActivity(), false);
            initFit(rootView);
        }, 500);
        return rootView;
    }

    /**
     * Creates the repository and the step and water cards, and sets the step icon from the Fit
     * permission state. It then hides the progress bar and builds the calendar. The order matters:
     * initCalendar calls updateDay, which needs all three objects.
     */
    private void initFit(final View rootView) {

        dayRepository = new DiaryHelper();
        stepsView = new StepCounterPresenter(getActivity(), rootView);
        waterView = new WaterCard(getActivity(), rootView);

        FitnessOptions.Builder builder = FitnessOptions.builder();
        builder.addDataType(DataType.TYPE_STEP_COUNT_DELTA);
        builder.addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA);

        final FitnessOptions fitnessOptions = builder.build();

        GoogleSignInAccount alreadySignedIn = GoogleSignIn.getLastSignedInAccount(getActivity());
        // Without step-count permission, tapping the crossed-out step icon starts the permission
        // request. With permission, the granted flag is stored and saved to settings, and the boot
        // receiver is enabled.
        if (!GoogleSignIn.hasPermissions(alreadySignedIn, fitnessOptions)) {
            Log.d("dia_fr", "no fit perfission");
            imageViewStep.setImageResource(R.drawable.ic_step_count_off);
            imageViewStep.setOnClickListener(view -> requestFitPermission(fitnessOptions));
        } else {
            App.getInstance().getSettings().setFitPermissionGranted(true);
            new SettingsStore(getActivity()).saveSettings();

            imageViewStep.setImageResource(R.drawable.ic_external_link);
            // The empty listener replaces any earlier permission-request handler, so tapping the
            // icon once permission is granted does nothing.
            imageViewStep.setOnClickListener(view -> {});
            stepsView.enableBootReceiver();
        }

        progressBar.setVisibility(View.GONE);

        initCalendar(rootView);
    }

    /**
     * The listener sends a chosen day to updateDay and a chosen month to DiaryMonthLoader together
     * with calendarView. workoutView must exist before the updateDay call for today.
     */
    private void initCalendar(View rootView) {
        calendarView = new CalendarDialog(getActivity(), rootView, new CalendarDialog.DateSelectionListener() {
            @Override
            public void onDaySelected(int day, int month, int year) {
                updateDay(day, month, year);
            }

            @Override
            public void onMonthSelected(int year, int month) {
                DiaryMonthLoader.loadMonth(year, month, getActivity(), calendarView);
            }
        });
        workoutView = new WorkoutDayView(getActivity(), rootView);
        updateDay(CalendarDay.today().getDay(), CalendarDay.today().getMonth(), CalendarDay.today().getYear());

        // Loads today's month with null as the last argument instead of calendarView.
        if (calendarView != null && getActivity() != null)
            DiaryMonthLoader.loadMonth(CalendarDay.today().getYear(), CalendarDay.today().getMonth(), getActivity(), null);
    }

    private void updateDay(int day, int month, int year) {
        // True only when day, month and year all match today. waterView receives this flag.
        boolean isToday = day == CalendarDay.today().getDay() && month == CalendarDay.today().getMonth() && year == CalendarDay.today().getYear();

        Calendar cal = Calendar.getInstance();
        // Calendar months start at 0, as CalendarDay months do, so month is set as it arrives.
        cal.set(year, month, day);

        // Formats as zero-padded year-month-day. The repository looks up entries by that string.
        SimpleDateFormat dm = new SimpleDateFormat("yyyy-MM-dd");

        DiaryDayItem diaryDayItem = dayRepository.loadItem(getActivity(), dm.format(cal.getTime()));
        Log.d("dia_fr", "diary day item: " + diaryDayItem);
        // A missing entry is replaced by a fresh DiaryDayItem, so the getters below run on that
        // default object.
        if (diaryDayItem == null) diaryDayItem = new DiaryDayItem();
        Log.d("dia_fr", "diary day item, steps: " + diaryDayItem.getSteps() + " water: " + diaryDayItem.getWater());

        workoutView.bind(cal, diaryDayItem.getWorkout());
        stepsView.refreshSteps(diaryDayItem.getSteps().getPassed());

        // Copied into a final local so the anonymous Observer can compare against the stored
        // count.
        final int passedSteps = diaryDayItem.getSteps().getPassed();

        // The live count for the chosen day's time in milliseconds arrives in onNext. Failure and
        // completion are not handled here.
        new StepHelper(getActivity())
                .fetchSteps(cal.getTimeInMillis())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer steps) {
                        // Only a fetched count higher than the stored one replaces it; equal or
                        // lower keeps the stored value. The result is dropped when getActivity() returns
                        // null.
                        if (passedSteps < steps && getActivity() != null) {
                            stepsView.refreshSteps(steps);

                            // Counts whole days between now and the chosen date, in either
                            // direction. cal keeps the current time of day, so a date six days
                            // back gives 518,400,000 ms / 86,400,000 = 6 and is queued, while
                            // seven days back gives 7 and is not.
                            long diff = Math.abs(Calendar.getInstance().getTimeInMillis() - cal.getTimeInMillis()) / (24L * 60L * 60L * 1000L);
                            Log.d("dia_fr", "diff: " + diff);
                            //проверка на старые записи
                            if (diff < 7) {
                                StepQueue.addToQueue(steps, getActivity(), cal.getTimeInMillis());
                                // Sends the whole queued list, not just this count, with the
                                // source tag "diary".
                                new RewardHelper(getActivity()).stepReward(StepQueue.getList(getActivity()), "diary");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Uses the stored water count. Unlike steps, there is no live fetch for water.
        waterView.setWaterState(diaryDayItem.getWater().getPassed(), isToday);
    }

    private void requestFitPermission(FitnessOptions fitnessOptions) {
        // Request code 5544 is the code onActivityResult checks for.
        GoogleSignIn.requestPermissions(
                this,
                5544,
                GoogleSignIn.getLastSignedInAccount(getActivity()),
                fitnessOptions);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d("dia_fr", "hidden: " + hidden);
        // When the fragment becomes visible again, the step card refetches its count. This is
        // skipped if initFit has not run yet.
        if (!hidden) {
            if (stepsView != null) stepsView.fetchStepsAndRefresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5544){
            // On success, applies the same state as initFit's granted branch: flag saved, link
            // icon shown, click handler cleared, boot receiver enabled. Any other result only
            // logs, so the icon keeps starting the permission request.
            if (resultCode == Activity.RESULT_OK){
                Log.d("dia_fr", "fit permission OK");
                App.getInstance().getSettings().setFitPermissionGranted(true);
                new SettingsStore(getActivity()).saveSettings();
                imageViewStep.setImageResource(R.drawable.ic_external_link);
                imageViewStep.setOnClickListener(view -> {});
                stepsView.enableBootReceiver();
            } else {
                Log.d("dia_fr", "fit permission NONE");
            }
        }
    }

}
