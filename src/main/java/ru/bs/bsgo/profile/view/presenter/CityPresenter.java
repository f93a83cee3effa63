/*
 * Drives the city screen for one selected country. It labels the header, wires the back row,
 * requests that country's cities with an empty query from GeoService and shows them in a
 * RecyclerView. The request runs on the io scheduler and its result is handled on the main thread,
 * where the data array becomes cities and goes to showCities. Server search is attached only after
 * a non-empty load. CitySearchListener writes back into cities and uses showCities and
 * progressBar, hence their package access.
 */
package ru.bs.bsgo.profile.view.presenter;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONObject;

import ru.bs.bsgo.R;
import ru.bs.bsgo.profile.model.item.CountryItem;
import ru.bs.bsgo.profile.model.retrofit.GeoService;
import ru.bs.bsgo.profile.view.CityCountryFragment;
import ru.bs.bsgo.profile.view.adapter.CountryCityAdapter;
import ru.bs.bsgo.retrofit.RetrofitHelper;

public class CityPresenter {
    ArrayList<CountryItem> cities;
    Activity activity;
    private FragmentManager fragmentManager;

    private CountryItem selectedCountry;

    private SearchView searchView;
    private RecyclerView recyclerView;
    ProgressBar progressBar;

    /**
     * selectedCountry must not be null: its id is read for the request, and it goes to every
     * adapter so CityClickListener can return it.
     */
    public CityPresenter(Activity context, View parentView, FragmentManager fragmentManager, CountryItem selectedCountry) {
        super();

        this.activity = context;
        this.fragmentManager = fragmentManager;
        this.selectedCountry = selectedCountry;

        ((TextView)parentView.findViewById(R.id.textViewBackText)).setText(R.string.country);
        ((TextView)parentView.findViewById(R.id.textViewLabel)).setText(R.string.city);

        // Back replaces this screen in the content container with a new CityCountryFragment
        // without arguments.
        parentView.findViewById(R.id.backLayout).setOnClickListener(view -> {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(R.id.content, new CityCountryFragment());
            ft.commit();
        });

        this.searchView = parentView.findViewById(R.id.searchView);
        this.recyclerView = parentView.findViewById(R.id.recyclerViewCityCountry);
        this.progressBar = parentView.findViewById(R.id.progressBar);

        GeoService geoService = new RetrofitHelper().getRetrofit(context).create(GeoService.class);

        geoService.getCities(selectedCountry.getId(), "")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    String res = response.string();
                    Log.d("CityPresenter", "response: "+res);

                    Gson gson = new Gson();
                    // Only the data member is parsed. It is turned back into JSON text and read by
                    // Gson as a CountryItem list. A missing or non-array data throws, and RxJava
                    // routes an exception from this handler to the error handler below.
                    JSONObject json = new JSONObject(res);
                    this.cities = gson
                            .fromJson(json.getJSONArray("data").toString(),
                                    new CityListTypeToken(this)
                                            .getType());

                    showCities(this.cities);

                    // An empty result shows an empty list and leaves search off.
                    if (this.cities.size() > 0)
                        setupSearch(selectedCountry.getId());
                }, throwable -> {
                    // On failure only the spinner is hidden.
                    progressBar.setVisibility(View.INVISIBLE);
                }
        );
    }

    private void setupSearch(int countryId) {
        this.searchView.setOnQueryTextListener(new CitySearchListener(this, countryId));
    }

    /**
     * Builds a fresh layout manager and a city-mode adapter on each call, so a tap returns a city
     * together with selectedCountry.
     */
    void showCities(ArrayList<CountryItem> items) {
        progressBar.setVisibility(View.INVISIBLE);

        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        CountryCityAdapter cca = new CountryCityAdapter(items, fragmentManager, false, activity, selectedCountry);
        this.recyclerView.setAdapter(cca);
    }
}
