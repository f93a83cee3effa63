/*
 * Gives Gson the ArrayList of CountryItem type used when CityPresenter parses the initial city
 * list.
 */
package ru.bs.bsgo.profile.view.presenter;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import ru.bs.bsgo.profile.model.item.CountryItem;

// Captures the generic list type for Gson.
class CityListTypeToken extends TypeToken<ArrayList<CountryItem>> {
    final CityPresenter presenter;

    CityListTypeToken(CityPresenter presenter) {
        this.presenter = presenter;
    }
}
