/*
 * Holds one set of body measurements: four whole-number sizes and a weight, stamped with a time in
 * epoch milliseconds. The fields are private and have only getters, so an entry cannot change
 * after it is built. One constructor takes the date it is given, and the other stamps the current
 * time.
 */
package ru.bs.bsgo.diary.model.diary.item;

import java.io.Serializable;
import java.util.Calendar;

/**
 * One body measurement; date is in milliseconds. Stored with Gson in the "measure" preferences.
 */
public class MeasureItem implements Serializable {

    private long date;
    private int chest;
    private int waist;
    private int hips;
    private int leg;
    private float weight;

    /**
     * Keeps the date as given, for an entry whose time is already known. The int weight is widened
     * into the float field.
     */
    public MeasureItem(long date, int chest, int waist, int hips, int leg, int weight) {
        this.date = date;
        this.chest = chest;
        this.waist = waist;
        this.hips = hips;
        this.leg = leg;
        this.weight = weight;
    }

    /**
     * An entry made now.
     */
    public MeasureItem(int chest, int waist, int hips, int leg, float weight) {
        // Calendar.getInstance() starts at the current moment, so this is the wall-clock time when
        // the entry is built.
        this.date = Calendar.getInstance().getTimeInMillis();
        this.chest = chest;
        this.waist = waist;
        this.hips = hips;
        this.leg = leg;
        this.weight = weight;
    }

    public long getDate() {
        return date;
    }

    public int getChest() {
        return chest;
    }

    public int getWaist() {
        return waist;
    }

    public int getHips() {
        return hips;
    }

    public int getLeg() {
        return leg;
    }

    public float getWeight() {
        return weight;
    }
}
