/*
 * Fragment for the current workout. onActivityCreated shows any cached workout at once, then
 * refreshWorkout loads a fresh one through a new WorkoutRepository. The load runs on the io
 * scheduler, and the result goes to a WorkoutLoadObserver on the main thread. While refreshing is
 * true, refreshWorkout starts no new load. Pull-to-refresh and a broadcast receiver for the
 * "ru.bs.bsgo.training" action are attached through helper classes. fillUi hides the loading,
 * premium and offline layouts, binds the workout and keeps it for sharing.
 */
package ru.bs.bsgo.training.view;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import ru.bs.bsgo.App;
import ru.bs.bsgo.R;
import ru.bs.bsgo.helper.AnalyticsEvents;
import ru.bs.bsgo.premium.custom.CustomAdView;
import ru.bs.bsgo.premium.custom.CustomPremiumButton;
import ru.bs.bsgo.settings.view.TrainChangeAdActivity;
import ru.bs.bsgo.training.model.WorkoutRepository;
import ru.bs.bsgo.training.model.itemnew.Workout;
import ru.bs.bsgo.training.view.workout.WorkoutScreen;

public class WorkoutFragment extends Fragment {

	BroadcastReceiver updateReceiver;

	SwipeRefreshLayout refreshLayout;

	NestedScrollView scrollView;

	ConstraintLayout workoutInfoLayout;

	ConstraintLayout workoutListExercise;

	ConstraintLayout loadingLayout;

	ConstraintLayout placeholderNoInternet;

	ConstraintLayout premWorkoutLayout;

	CustomPremiumButton premiumButton;

	WorkoutRepository repository;
	Workout workout;

	boolean refreshing = false;

	CustomAdView customAdView;

	private void openTrainChangeAd() {
		AnalyticsEvents.logTrainerChangeScreen("currentWorkout");
		TrainChangeAdActivity.start(getActivity());
	}

	private void registerUpdateReceiver() {
		updateReceiver = new WorkoutBroadcastReceiver(this);
		// Registered on the host activity, so onDestroy must unregister it through the same
		// activity.
		getActivity().registerReceiver(updateReceiver, new IntentFilter("ru.bs.bsgo.training"));
	}


	@Override
	public void onDestroy() {
		// The receiver exists only after registerUpdateReceiver() has run in onActivityCreated(), hence the null check.
		if (updateReceiver != null) {
			getActivity().unregisterReceiver(updateReceiver);
		}
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();

		// The ad block reloads on every resume, not only on first display.
		customAdView.loadAd(getActivity(), CustomAdView.blockId1);

		Log.d("work_fr", "onResume");
	}

	final void refreshWorkout() {
		Log.d("work_fr", "refresh");

		// Stops the pull-to-refresh spinner right away, whether or not a new load is started
		// below.
		refreshLayout.setRefreshing(false);

		if (!refreshing) {

			Log.d("work_fr", "refreshing false");

			refreshing = true;

			// Each load uses a new repository. The repository field is only used for the cache
			// read in onActivityCreated().
			WorkoutRepository repository = new WorkoutRepository(getActivity());
			// subscribeOn moves the repository work to the io scheduler. observeOn delivers the
			// result on the main thread, where views may be touched.
			repository.getWorkoutObservable().subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new WorkoutLoadObserver(this));
		}
	}

	private void shareWorkout() {
		// Until fillUi has stored a workout, from cache or a load, sharing does nothing.
		if(workout != null){
			Intent intent = new Intent(getActivity(), WorkoutShareActivity.class);
			intent.putExtra("name", workout.getWorkoutInformation().getName());
			intent.putExtra("url", workout.getWorkoutInformation().getImage());
			intent.putExtra("color", workout.getWorkoutInformation().getText_share_color());
			getActivity().startActivity(intent);
		}
	}

	void click() {
		shareWorkout();
	}

	void tClick() {
		openTrainChangeAd();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Log.d("work_fr", "onActivityCreated");
		repository = new WorkoutRepository(getActivity());
		registerUpdateReceiver();

		refreshLayout.setOnRefreshListener(new WorkoutRefreshListener(this));

		//Если есть кеш, то берем его из памяти и заполняем элементы интерфейса
		Workout cachedWorkout = repository.getCachedWorkout();

		// A cached workout fills the screen at once. The network load below is started either way.
		if (cachedWorkout != null) {
			fillUi(cachedWorkout);
		}

		refreshWorkout();

		premiumButton.updateState(getActivity(), false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_workout, container, false);
		ButterKnife.bind(this, v);

		Log.d("work_fr", "onCreateView");


		//Скрываем layout, пока не пришел workout
		workoutInfoLayout.setVisibility(View.GONE);
		workoutListExercise.setVisibility(View.GONE);

		//Прячем премиумную ссылку для Workout для premium пользователей
		if (App.getInstance().getPremium().isPremium()) {
			premWorkoutLayout.setVisibility(View.GONE);
		}

		return v;
	}

	//Заполняем весь интерфейс информацией о Workout
	void fillUi(Workout workout) {
		Log.d("work_fr", "fill ui");

		// These layouts are hidden for every user once a workout is shown, including the premium
		// link that onCreateView hides only for premium users.
		loadingLayout.setVisibility(View.GONE);
		premWorkoutLayout.setVisibility(View.GONE);
		placeholderNoInternet.setVisibility(View.GONE);


		// Binding goes to a new WorkoutScreen each time. The workout is stored only after binding,
		// for shareWorkout.
		new WorkoutScreen(getActivity()).bindWorkout(workout);
		this.workout = workout;
	}

}
