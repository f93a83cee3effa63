/*
 * Orders measure items by their millisecond date, oldest first, so MeasuresCard can take the first
 * item as the earliest entry and the last as the latest.
 */
package ru.bs.bsgo.diary.view.calendar.measures;

import java.util.Comparator;

import ru.bs.bsgo.diary.model.diary.item.MeasureItem;

class MeasureDateComparator implements Comparator<MeasureItem> {

    final MeasureObserver owner;

    MeasureDateComparator(MeasureObserver measureObserver) {
        this.owner = measureObserver;
    }


    @Override
    public int compare(MeasureItem o1, MeasureItem o2) {
        return Long.compare(o1.getDate(), o2.getDate());
    }
}
