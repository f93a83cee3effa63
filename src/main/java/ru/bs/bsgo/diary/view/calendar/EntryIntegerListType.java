/*
 * Subclassing TypeToken fixes ArrayList of Integer as its type. getType() on an instance is what
 * Gson's fromJson and toJson need, and the WaterCard passed in is kept in counter.
 */
package ru.bs.bsgo.diary.view.calendar;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Gson type token that keeps the ArrayList<Integer> element type at runtime.
 */
class EntryIntegerListType extends TypeToken<ArrayList<Integer>> {
    final WaterCard counter;

    EntryIntegerListType(WaterCard counter) {
        this.counter = counter;
    }
}
