/*
 * Serves as the entry point for step counts: it holds the context and the last signed-in Google
 * account. fetchSteps wraps a StepCountSubscriber in an observable that reads on the io scheduler
 * and delivers on the main thread. The listeners call back into saveSteps, which stores a count in
 * the diary through DiaryHelper, and getTodaySteps reads today's stored count back.
 */
package ru.bs.bsgo.steps;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.Calendar;

import ru.bs.bsgo.diary.sync.DiaryHelper;
import ru.bs.bsgo.diary.model.diary.item.DiaryDayItem;

public class StepHelper {
    Context context;
    /**
     * Read once in the constructor; a sign-in that happens later is not seen by this instance.
     */
    GoogleSignInAccount account;

    public StepHelper(Context context) {
        this.context = context;
        account = GoogleSignIn.getLastSignedInAccount(context);
        android.util.Log.d("step_helper","account: "+account);
    }

    public Observable<Integer> fetchSteps(long date) {
        Observable<Integer> observable = Observable.create(new StepCountSubscriber(this,date));
        observable = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return observable;
    }

    /**
     * Hour and minute are replaced and seconds and milliseconds cleared; the day stays that of
     * date, and hour 24 gives the next day's midnight.
     */
    final long withTimeOfDay(long date, int setHourOfDay, int setMinute){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        calendar.set(Calendar.HOUR_OF_DAY,setHourOfDay);
        calendar.set(Calendar.MINUTE,setMinute);
        calendar.set(Calendar.SECOND,0);
        calendar.set(Calendar.MILLISECOND,0);
        return calendar.getTimeInMillis();
    }

    public int getTodaySteps() {
        DiaryDayItem item = DiaryHelper.loadItem(context, DiaryHelper.todayKey());
        // Gives 0 when the diary has no entry for today.
        if (item==null) return 0;
        return item.getSteps().getPassed();
    }

    final void saveSteps(int total, long date) {
        // Routes the count into the diary entry for the day of date, replacing any earlier steps
        // value.
        DiaryHelper.addSteps(context,total, date);
    }
}
