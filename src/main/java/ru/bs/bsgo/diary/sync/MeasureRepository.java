/*
 * Stores body measurements in a private SharedPreferences file, one JSON entry per item keyed by
 * its millisecond date, and links that store with the server. fetchMeasures hands loading to
 * MeasureListSubscriber, which reads this store first and fills it from the network. deleteMeasure
 * asks the server to delete a day and removes the local entry.
 */
package ru.bs.bsgo.diary.sync;

import android.content.Context;
import android.content.SharedPreferences;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import ru.bs.bsgo.diary.model.diary.item.MeasureItem;
import ru.bs.bsgo.diary.model.retrofit.ParametersService;
import ru.bs.bsgo.retrofit.RetrofitHelper;

public class MeasureRepository {
    private final String prefsName = "measure";
    private final String listKey = "list";
    Context context;

    public MeasureRepository(Context context) {
        this.context = context;
    }

    /**
     * Parses every value in the file as a MeasureItem; no date order is applied to the result.
     */
    final List<MeasureItem> loadMeasures(){
        List<MeasureItem> items = new ArrayList<>();
        SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : sharedPreferences.getAll().entrySet()) {
            Gson gson = new Gson();
            items.add(gson.fromJson(entry.getValue().toString(),MeasureItem.class));
        }
        return items;
    }

    /**
     * The key is the item's millisecond date, so saving another item with the same date replaces
     * the earlier one.
     */
    public void saveMeasure(MeasureItem item){
        Gson gson = new Gson();
        context.getSharedPreferences(prefsName,Context.MODE_PRIVATE)
                .edit()
                .putString(String.valueOf(item.getDate()),gson.toJson(item))
                .apply();
    }

    public Observable<List<MeasureItem>> fetchMeasures() {
        return Observable.create(new MeasureListSubscriber(this));
    }

    public void deleteMeasure(long date) {
        // The server is addressed by the day in yyyy-MM-dd form, while the local entry is removed
        // by its exact millisecond key; the local removal runs at once without waiting for the
        // request.
        String format = new SimpleDateFormat("yyyy-MM-dd").format(new Date(date));
        new RetrofitHelper().getRetrofit(context).create(ParametersService.class)
                .delete(format)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MeasureDeleteObserver(this));
        context.getSharedPreferences(prefsName,Context.MODE_PRIVATE)
                .edit()
                .remove(String.valueOf(date))
                .apply();
    }
}
