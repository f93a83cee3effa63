/*
 * Opens the city list for a tapped country. It replaces the content container with a
 * CityCountryFragment whose arguments hold that country under the key item.
 */
package ru.bs.bsgo.profile.view.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import ru.bs.bsgo.R;
import ru.bs.bsgo.profile.view.CityCountryFragment;

class CountryDetailClickListener implements View.OnClickListener {
    final CountryCityAdapter adapter;
    final int position;

    CountryDetailClickListener(CountryCityAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Fragment cityCountryFragment = new CityCountryFragment();

        Bundle arguments = new Bundle();
        arguments.putSerializable("item", adapter.items.get(position));
        cityCountryFragment.setArguments(arguments);

        FragmentTransaction ft = adapter.fragmentManager.beginTransaction();

        // The transaction is not added to the back stack. Instead, the city screen's back row
        // replaces the content with a new CityCountryFragment.
        ft.replace(R.id.content, cityCountryFragment);
        ft.commit();
    }
}
