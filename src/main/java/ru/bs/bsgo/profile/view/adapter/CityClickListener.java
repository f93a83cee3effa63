/*
 * Click handler for one city row that hands the tapped city and the adapter's selected country
 * back to the activity that opened this screen, then closes it.
 */
package ru.bs.bsgo.profile.view.adapter;

import android.content.Intent;
import android.view.View;

class CityClickListener implements View.OnClickListener {
    final CountryCityAdapter adapter;
    final int position;

    CityClickListener(CountryCityAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("city", adapter.items.get(position));
        intent.putExtra("country", adapter.selectedCountry);
        // setResult must run before finish so the extras under result code 1111 reach the starting
        // activity.
        adapter.activity.setResult(1111, intent);
        adapter.activity.finish();
    }
}
