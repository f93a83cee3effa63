/*
 * Read-only location entry with an id, a title and a region. Gson sets the private fields by name,
 * because there is no setter and no constructor that takes values.
 */
package ru.bs.bsgo.profile.model.item;

import java.io.Serializable;

/**
 * A country or a city of the location picker, filled by Gson from "data"; Serializable because it
 * travels in fragment arguments and in the picker's result.
 */
public class CountryItem implements Serializable {

    private int id;
    private String title;
    private String region;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getRegion() {
        return region;
    }
}
