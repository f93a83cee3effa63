/*
 * Orders MeasureItem entries newest first by comparing their date values in reverse.
 */
package ru.bs.bsgo.diary.view;

import java.util.Comparator;

import ru.bs.bsgo.diary.model.diary.item.MeasureItem;

class DateDescendingComparator implements Comparator<MeasureItem> {
    final MeasureActivity activity;

    DateDescendingComparator(MeasureActivity measureActivity) {
        activity = measureActivity;
    }

    @Override
    public int compare(MeasureItem o1, MeasureItem o2) {
        // Long.compare avoids the overflow that subtracting two long dates could cause, and
        // passing o2 first turns the usual ascending order into descending.
        return Long.compare(o2.getDate(), o1.getDate());
    }
}
