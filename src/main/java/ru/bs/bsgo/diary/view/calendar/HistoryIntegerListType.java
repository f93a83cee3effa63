/*
 * Gson type token for ArrayList<Integer>, which also keeps the WaterCard passed to its
 * constructor.
 */
package ru.bs.bsgo.diary.view.calendar;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class HistoryIntegerListType extends TypeToken<ArrayList<Integer>> {
    final WaterCard counter;

    HistoryIntegerListType(WaterCard counter) {
        this.counter = counter;
    }
}
