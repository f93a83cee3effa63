/*
 * Hosts the five bottom-navigation tabs as fragments that all live in one container and are
 * switched by hiding and showing, never replacing. onCreate binds views, adds each fragment once
 * and selects the training tab, which goes through MainNavigationListener into selectTab. Each
 * onResume checks the subscription through SubscriptionCheckCallback, which either restarts the
 * app via SplashScreen or sends stored unsent workouts. A restored instance state is not rebuilt
 * here; the activity relaunches the splash screen instead.
 */
package ru.bs.bsgo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

import ru.bs.bsgo.diary.view.DiaryFragment;
import ru.bs.bsgo.diary.view.calendar.StepCounterPresenter;
import ru.bs.bsgo.fcm.MessagingService;
import ru.bs.bsgo.helper.BootReceiver;
import ru.bs.bsgo.premium.ads.AdsController;
import ru.bs.bsgo.premium.billing.BillingChecker;
import ru.bs.bsgo.profile.view.ProfileFragment;
import ru.bs.bsgo.reward.custom.MiniMainNotification;
import ru.bs.bsgo.settings.view.SettingsFragment;
import ru.bs.bsgo.shop.view.ShopFragment;
import ru.bs.bsgo.training.model.WorkoutRepository;
import ru.bs.bsgo.training.model.workout.UnsentWorkoutStore;
import ru.bs.bsgo.training.view.WorkoutFragment;

public class MainActivity extends AppCompatActivity {

    private FragmentManager fragmentManager;
    private List<Fragment> fragments;

    BottomNavigationView navigation;

    FrameLayout frameLayout;


    /**
     * Built at field initialization, so it holds this activity from construction; it is attached
     * in setupFragments before the tab selection that triggers it.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener =
            new MainNavigationListener(MainActivity.this);

    private void checkSubscription() {
        new BillingChecker(getApplicationContext()).start(new SubscriptionCheckCallback(this));
    }

    final void loadTrainingData() {
        new UnsentWorkoutStore().sendUnsent(getApplicationContext());
    }

    /**
     * Clears the workout cache, then starts SplashScreen and finishes every activity in the task,
     * so startup runs again.
     */
    final void restartApp() {
        WorkoutRepository.clearCache(getApplicationContext());
        startActivity(new Intent(getApplicationContext(), SplashScreen.class));
        finishAffinity();
    }

    /**
     * Hides every fragment the manager holds, one committed transaction each; they stay attached
     * and keep their state, so selectTab can show one again without recreating it.
     */
    private void removeFragments() {
        for (Fragment fragment : fragmentManager.getFragments()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.hide(fragment);
            transaction.commit();
        }
    }

    private void setupFragments() {
        // The listener is set before fragmentManager and fragments exist; that works because
        // nothing selects a tab until setSelectedItemId at the end.
        navigation.setOnNavigationItemSelectedListener(navigationListener);
        fragmentManager = getSupportFragmentManager();
        fragments = new ArrayList<>();
        fragments.add(new DiaryFragment());
        fragments.add(new ShopFragment());
        fragments.add(new WorkoutFragment());
        fragments.add(new ProfileFragment());
        fragments.add(new SettingsFragment());
        FragmentTransaction transaction;
        transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.contentLayout, fragments.get(0), "0");
        transaction.hide(fragments.get(0));
        transaction.commit();
        transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.contentLayout, fragments.get(1), "1");
        transaction.hide(fragments.get(1));
        transaction.commit();
        transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.contentLayout, fragments.get(3), "3");
        transaction.hide(fragments.get(3));
        transaction.commit();
        transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.contentLayout, fragments.get(4), "4");
        transaction.hide(fragments.get(4));
        transaction.commit();
        // The training fragment is added last and is the only one not passed to hide, matching the
        // tab selected below.
        transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.contentLayout, fragments.get(2), "2");
        transaction.commit();
        // Selecting the training item calls the listener, so selectTab runs with position 2, hides
        // all five and shows the training fragment.
        navigation.setSelectedItemId(R.id.navigation_training);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // A non-null bundle means the system recreated this activity; instead of rebuilding tabs
        // from restored state, the splash flow restarts and the task is cleared, and the return
        // skips binding and setup.
        if (savedInstanceState != null) {
            startActivity(new Intent(this, SplashScreen.class));
            finishAffinity();
            return;
        }
        // Binding must precede setupFragments, which uses navigation.
        ButterKnife.bind(this);
        BootReceiver.scheduleAlarm(this);
        setupFragments();
        MessagingService.registerTokenIfMissing(this);
        StepCounterPresenter.subscribeToFitness(getApplicationContext());
    }

    @Override
    protected void onResume() {
        super.onResume();
        MiniMainNotification.setUp(this);
        // Runs on every resume, so a subscription found later still triggers a restart.
        checkSubscription();
    }

    /**
     * statusBarColor goes to Color.parseColor, which throws IllegalArgumentException on an
     * unparseable color. position must be an index from 0 to 4 into fragments.
     */
    final void selectTab(String statusBarColor, int position, boolean action) {
        Window window = this.getWindow();
        window.setStatusBarColor(Color.parseColor(statusBarColor));
        // Hiding everything first leaves only the fragment at position visible, whatever was shown
        // before.
        removeFragments();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.show(fragments.get(position));
        transaction.commit();
        // MainNavigationListener passes false only for the training tab, so ads may be offered
        // when switching to any other tab.
        if (action) {
            AdsController.showIfDue(this);
        }
    }

}
