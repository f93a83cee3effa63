/*
 * Downloads one month of diary entries from the server and copies them into DiaryHelper's local
 * store, then asks the open calendar dialog to redraw its marked days. loadMonth turns the 0-based
 * month into the 1-based year-month string the request takes. The response is handled on the main
 * thread, and only a body whose success flag is true is passed on to saveMonthItems. Network
 * failures and rejected responses leave local data unchanged.
 */
package ru.bs.bsgo.diary.sync;

import android.content.Context;
import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.bs.bsgo.diary.model.diary.item.DiaryDayItem;
import ru.bs.bsgo.diary.model.retrofit.DiaryService;
import ru.bs.bsgo.diary.view.calendar.CalendarDialog;
import ru.bs.bsgo.retrofit.RetrofitHelper;

public class DiaryMonthLoader {
    public static void loadMonth(int year, int month, Context context, CalendarDialog calendarDialog) {
        // Adds one because callers pass a 0-based month index; index 8 requests month 9.
        requestMonth(context, year, month + 1, calendarDialog);
    }

    private static void requestMonth(Context context, int year, int month, CalendarDialog calendarDialog) {
        String date = year+"-";
        // Pads single-digit months with a zero, so month 9 gives the suffix 09 while month 11
        // stays 11.
        if (month<10) date+="0"+month;
        else date+=month;
        Log.d("month_helper","check");
        new RetrofitHelper().getRetrofit(context).create(DiaryService.class)
                .getMonth(date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    String response = responseBody.string();
                    Log.d("month_helper","response: "+response);
                    // An empty body is skipped so no JSON parsing is tried on it.
                    if (!response.isEmpty()){
                        JSONObject root = new JSONObject(response);
                        boolean success = root.getBoolean("success");
                        if (success) saveMonthItems(context, root.getJSONArray("data"),calendarDialog);
                    }
                },throwable -> {
                    // request errors are ignored
                });
    }

    // Days other than today are stored locally; the calendar is refreshed if anything was saved.
    private static void saveMonthItems(Context context, JSONArray array, CalendarDialog calendarDialog) {
        Log.d("month_helper","array: "+array.toString());
        String today = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
        boolean needRefresh = false;
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject object = (JSONObject) array.get(i);
                // Today's entry is skipped so that values written locally for today through
                // DiaryHelper are not replaced by the server copy.
                if (!object.getString("date").equals(today)){
                    Gson gson = new Gson();
                    DiaryDayItem item = gson.fromJson(object.get("data").toString(), DiaryDayItem.class);
                    // Only items that report needToSave are written, and only when a context is
                    // available.
                    if (item.needToSave())
                        if (context!=null){
                            DiaryHelper.saveItem(context,item,object.getString("date"));
                            needRefresh = true;
                        }
                }
            } catch (JSONException e) {
                // A malformed element is logged and skipped; the remaining elements are still
                // processed.
                e.printStackTrace();
            }
        }
        if (needRefresh) if (calendarDialog!=null) calendarDialog.refreshMarkedDays();
    }
}
