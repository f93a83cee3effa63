/*
 * Receives the measure list from MeasureRepository and switches the card between its placeholder
 * and its measures layout. When there is enough data, it hands showMeasures a date-sorted list.
 */
package ru.bs.bsgo.diary.view.calendar.measures;

import android.view.View;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;

import ru.bs.bsgo.diary.model.diary.item.MeasureItem;

class MeasureObserver implements Observer<List<MeasureItem>> {

    final MeasuresCard view;

    MeasureObserver(MeasuresCard view) {
        this.view = view;
    }


    @Override
    public void onNext(List<MeasureItem> items) {
        // At least two entries are needed to compare a first and a last one; zero or one shows the
        // placeholder instead.
        if (items.size() > 1) {
            view.placeholderLayout.setVisibility(View.GONE);
            view.measuresLayout.setVisibility(View.VISIBLE);

            // Sorts the received list in place, oldest first, which showMeasures relies on when it
            // picks the first and last items.
            Collections.sort(items, new MeasureDateComparator(this));

            view.showMeasures(items);

        } else{
            view.placeholderLayout.setVisibility(View.VISIBLE);
            view.measuresLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void onError(Throwable e) {
        view.measuresLayout.setVisibility(View.GONE);
        view.placeholderLayout.setVisibility(View.VISIBLE);
        view.progressBar.setVisibility(View.INVISIBLE);
    }


    /**
     * The progress bar is hidden here and in onError, not when items arrive.
     */
    @Override
    public void onComplete() {
        view.progressBar.setVisibility(View.INVISIBLE);
    }


    @Override
    public void onSubscribe(Disposable disposable) {

    }
}
