/*
 * Receives a delete event from the parameter bottom sheet with the timestamp of the measure, logs
 * it, and passes it to MeasureActivity.deleteMeasure.
 */
package ru.bs.bsgo.diary.view;

import android.util.Log;

import ru.bs.bsgo.diary.view.bottomsheet.ParameterBottomSheet;

class HistoryDeleteListener implements ParameterBottomSheet.OnDeleteListener {
    final MeasureActivity activity;

    HistoryDeleteListener(MeasureActivity measureActivity) {
        activity = measureActivity;
    }

    @Override
    public void onDelete(long timestamp) {
        Log.d("measure_activity", "deleted: " + timestamp);
        activity.deleteMeasure(timestamp);
    }
}
