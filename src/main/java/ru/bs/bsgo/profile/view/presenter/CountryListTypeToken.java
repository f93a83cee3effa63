/*
 * Supplies the ArrayList of CountryItem type that CountryPresenter passes to Gson when parsing the
 * country list response.
 */
package ru.bs.bsgo.profile.view.presenter;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import ru.bs.bsgo.profile.model.item.CountryItem;

// Captures the generic list type for Gson.
class CountryListTypeToken extends TypeToken<ArrayList<CountryItem>> {
    final CountryPresenter presenter;

    CountryListTypeToken(CountryPresenter presenter) {
        this.presenter = presenter;
    }
}
