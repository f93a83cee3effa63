/*
 * Tap handler for a measurement row's date: it logs the item's raw timestamp and its yyyy-MM-dd
 * form, then asks the adapter to open the edit sheet for that date.
 */
package ru.bs.bsgo.diary.view.history;

import android.util.Log;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;

import ru.bs.bsgo.diary.model.diary.item.MeasureItem;

class MeasureClickListener implements View.OnClickListener {
    final MeasureHistoryAdapter adapter;
    final MeasureItem item;

    MeasureClickListener(MeasureHistoryAdapter adapter, MeasureItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Log.d("prof_coin_ad", "clicked: "+item.getDate());
        Log.d("prof_coin_ad", "clicked: "+new SimpleDateFormat("yyyy-MM-dd").format(new Date(item.getDate())));
        adapter.showEditSheet(item.getDate());
    }
}
