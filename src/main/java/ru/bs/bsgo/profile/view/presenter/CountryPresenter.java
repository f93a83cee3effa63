/*
 * Drives the country screen. It labels the header, makes the back row close the activity, loads
 * the country list from GeoService and shows it in a RecyclerView. The request runs on the io
 * scheduler and is handled on the main thread, where the data array is parsed into countries. A
 * non-empty list attaches CountrySearchListener, which filters locally and redraws through
 * showCountries, so countries stays the full list for later searches.
 */
package ru.bs.bsgo.profile.view.presenter;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONObject;

import ru.bs.bsgo.R;
import ru.bs.bsgo.profile.model.item.CountryItem;
import ru.bs.bsgo.profile.model.retrofit.GeoService;
import ru.bs.bsgo.profile.view.adapter.CountryCityAdapter;
import ru.bs.bsgo.retrofit.RetrofitHelper;

public class CountryPresenter {
    ArrayList<CountryItem> countries;
    private CountryCityAdapter adapter;
    private FragmentManager fragmentManager;
    private Activity activity;

    private SearchView searchView;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;

    public CountryPresenter(Activity context, View parentView, FragmentManager fragmentManager) {
        super();
        this.activity = context;
        this.fragmentManager = fragmentManager;
        ((TextView)parentView.findViewById(R.id.textViewBackText)).setText(R.string.my_profile);
        ((TextView)parentView.findViewById(R.id.textViewLabel)).setText(R.string.country);

        parentView.findViewById(R.id.backLayout).setOnClickListener(view -> context.finish());

        this.searchView = parentView.findViewById(R.id.searchView);
        this.recyclerView = parentView.findViewById(R.id.recyclerViewCityCountry);
        this.progressBar = parentView.findViewById(R.id.progressBar);

        GeoService geoService = new RetrofitHelper().getRetrofit(context).create(GeoService.class);

        // A parse failure inside the success handler, such as a missing data array, is routed by
        // RxJava to the error handler, which only hides the spinner.
        geoService.getCountry()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    String res = response.string();
                    Log.d("CountryPresenter", "response: "+res);

                    Gson gson = new Gson();
                    JSONObject json = new JSONObject(res);
                    this.countries = gson
                            .fromJson(json.getJSONArray("data").toString(),
                                        new CountryListTypeToken(this)
                                        .getType());

                    showCountries(this.countries);

                    // Search is attached only after a non-empty load, since it filters this list.
                    if (this.countries.size() > 0)
                        setupSearch();
                }, throwable -> {
                    progressBar.setVisibility(View.INVISIBLE);
                }
        );
    }

    private void setupSearch() {
        this.searchView.setOnQueryTextListener(new CountrySearchListener(this));
    }

    final void showCountries(ArrayList<CountryItem> items) {
        progressBar.setVisibility(View.INVISIBLE);

        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        // Country mode with no selected country: taps go to CountryDetailClickListener, which
        // never reads selectedCountry. Each call builds a new adapter that copies the list it
        // gets.
        adapter = new CountryCityAdapter(items, fragmentManager, true, activity, null);
        this.recyclerView.setAdapter(adapter);
    }
}
