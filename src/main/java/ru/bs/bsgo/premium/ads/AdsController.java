/*
 * Decides, at most once per eight hours, whether to open a premium offer screen over the given
 * activity. isDue keeps the last show time in a static field backed by the ad_biling preferences
 * and loads it on first use. showIfDue skips users whose premium id is endless, opens
 * EndlessPremiumActivity when EndlessTimer.isTimerExpired returns true, and otherwise opens
 * PremiumActivity for non-premium users.
 */
package ru.bs.bsgo.premium.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

import ru.bs.bsgo.App;
import ru.bs.bsgo.premium.EndlessPremiumActivity;
import ru.bs.bsgo.premium.PremiumActivity;
import ru.bs.bsgo.premium.billing.EndlessTimer;

public class AdsController {

    private static long lastShowTime;

    public static void showIfDue(Activity activity){
        // isDue runs first and, when due, stamps the current time, so the window restarts even if
        // neither screen opens.
        if(isDue(activity) && !isEndlessPremium()){
            if(hasEndless(activity)){
                openEndlessScreen(activity);
            }else if(!App.getInstance().getPremium().isPremium()){
                openPremiumScreen(activity);
            }
        }
    }

    /*
     * проверка, удовлетворяет ли реклама критериям:
     * - не слишком ли часто она проигрывается
     * */
    static boolean isDue(Context activity){

        loadLastShowTime(activity);

        long currentTime = Calendar.getInstance().getTimeInMillis();
        // 8 * 60 * 60 * 1000 is 28,800,000 ms; a last show at 09:00 makes 16:59 not due and 17:00
        // due.
        boolean isDue = currentTime - lastShowTime >= 8 * 60 * 60 * 1000;

        if(isDue){
            lastShowTime = currentTime;
            activity.getSharedPreferences("ad_biling", Context.MODE_PRIVATE).edit()
            .putLong("last_show", lastShowTime).apply();
        }

        return isDue;
    }

    private static boolean hasEndless(Activity activity){

        boolean notExpired = EndlessTimer.isTimerExpired(activity);

        return notExpired;
    }

    private static void openEndlessScreen(Activity activity){

        Intent intent = new Intent(activity, EndlessPremiumActivity.class);
        activity.startActivity(intent);
    }

    private static void openPremiumScreen(Activity activity){

        Intent intent = new Intent(activity, PremiumActivity.class);
        activity.startActivity(intent);
    }

    /*
     * проверка есть ли у пользователя
     * endless подписка
     * */
    private static boolean isEndlessPremium(){

        boolean isPremium = App.getInstance().getPremium().isPremium();

        if(isPremium){
            return App.getInstance().getPremium().getIdPremium().equals("endless");
        }

        return false;
    }


    /*
    загрузка даты последнего показа рекламы
     */
    private static void loadLastShowTime(Context context){

        // Zero means not yet loaded in this process; after that the static value is used without
        // reading preferences.
        if(lastShowTime == 0){

            if(context.getSharedPreferences("ad_biling", Context.MODE_PRIVATE).contains("last_show")){
                lastShowTime = context.getSharedPreferences("ad_biling", Context.MODE_PRIVATE)
                        .getLong("last_show", 0);
            }else{
                // With nothing stored, the time is backdated by exactly eight hours, so the first
                // isDue call is due.
                lastShowTime = Calendar.getInstance().getTimeInMillis() - 8 * 60 * 60 * 1000;
                context.getSharedPreferences("ad_biling", Context.MODE_PRIVATE).edit()
                        .putLong("last_show", lastShowTime).apply();
            }
        }

    }
}
