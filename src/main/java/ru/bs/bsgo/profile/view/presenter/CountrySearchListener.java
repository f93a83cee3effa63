/*
 * Filters the loaded countries on the device by case-insensitive title prefix and shows the
 * matches, leaving the presenter's full list unchanged.
 */
package ru.bs.bsgo.profile.view.presenter;

import android.util.Log;
import android.widget.SearchView;

import java.util.ArrayList;

import ru.bs.bsgo.profile.model.item.CountryItem;

class CountrySearchListener implements SearchView.OnQueryTextListener {
    final CountryPresenter presenter;

    CountrySearchListener(CountryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onQueryTextSubmit(String queryText) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String queryText) {
        Log.d("CountryPresenter", "search: "+queryText);

        // Nothing to filter before countries have loaded.
        if (presenter.countries == null || presenter.countries.size() <= 0)
            return false;

        // An empty query restores the full list.
        if (queryText.isEmpty()) {
            presenter.showCountries(presenter.countries);
            return false;
        }

        ArrayList<CountryItem> searchedCountries = new ArrayList<>();
        for (CountryItem countryItem : presenter.countries) {
            // Titles shorter than the query cannot match and are skipped before substring, which
            // would throw on them. The query ru matches Russia because the prefix Ru lowercases to
            // ru.
            if (countryItem.getTitle().length() >= queryText.length()) {
                String countryTitleStringPart = countryItem.getTitle().substring(0, queryText.length()).toLowerCase();
                if (countryTitleStringPart.equals(queryText.toLowerCase()))
                    searchedCountries.add(countryItem);
            }
        }

        presenter.showCountries(searchedCountries);

        return false;
    }
}
