/*
 * Supplies the ArrayList of CountryItem type that CitySearchListener passes to Gson when parsing
 * each search response.
 */
package ru.bs.bsgo.profile.view.presenter;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import ru.bs.bsgo.profile.model.item.CountryItem;

// Captures the generic list type for Gson.
class CitySearchTypeToken extends TypeToken<ArrayList<CountryItem>> {
    final CitySearchListener listener;

    CitySearchTypeToken(CitySearchListener listener) {
        this.listener = listener;
    }
}
