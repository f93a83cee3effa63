/*
 * Text listener that CityPresenter attaches for city search within one country. Each change
 * queries GeoService with the country id and the text, then parses the data array as the first
 * load does. The result is shown through the presenter.
 */
package ru.bs.bsgo.profile.view.presenter;

import android.util.Log;
import android.view.View;
import android.widget.SearchView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import com.google.gson.Gson;

import org.json.JSONObject;

import ru.bs.bsgo.profile.model.retrofit.GeoService;
import ru.bs.bsgo.retrofit.RetrofitHelper;

/**
 * Server-side city search. Every text change sends a new request, which drops the one before, and
 * its result replaces the shown list.
 */
class CitySearchListener implements SearchView.OnQueryTextListener {
    final CityPresenter presenter;
    final int countryId;
    /**
     * Handle of the request in flight, kept so the next text change can cancel it.
     */
    private Disposable search;

    CitySearchListener(CityPresenter presenter, int countryId) {
        this.presenter = presenter;
        this.countryId = countryId;
    }

    @Override
    public boolean onQueryTextSubmit(String queryText) {
        // False leaves submit to the SearchView's default handling, since results already follow
        // each text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String queryText) {
        Log.d("CityPresenter", "search: "+queryText);

        GeoService geoService = new RetrofitHelper().getRetrofit(presenter.activity).create(GeoService.class);

        // Disposing first stops a slower earlier reply from arriving after a later one and
        // overwriting its list. Clearing the text sends an empty query, like the first load.
        if (search != null) search.dispose();
        search = geoService.getCities(this.countryId, queryText)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            String res = response.string();
                            Log.d("CityPresenter", "response: "+res);

                            Gson gson = new Gson();
                            JSONObject json = new JSONObject(res);
                            // Overwrites the presenter's cities with the search result.
                            presenter.cities = gson
                                    .fromJson(json.getJSONArray("data").toString(),
                                            new CitySearchTypeToken(this)
                                                    .getType());

                            presenter.showCities(presenter.cities);
                        }, throwable -> {
                    // Failures only hide the spinner, and the last shown list stays.
                    presenter.progressBar.setVisibility(View.INVISIBLE);
                }
                );

        return false;
    }


}
