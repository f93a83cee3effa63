/*
 * Binds CountryItem entries to rows that show a title and an optional region, and serves both the
 * country list and the city list. The isCountry flag decides what a tap does. Country rows open a
 * CityCountryFragment for that country, and city rows return the city to the calling activity. The
 * click listeners share this package and read the adapter's items, fragmentManager, activity and
 * selectedCountry fields directly.
 */
package ru.bs.bsgo.profile.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.bs.bsgo.R;
import ru.bs.bsgo.profile.model.item.CountryItem;

public class CountryCityAdapter extends RecyclerView.Adapter<CountryCityAdapter.CountryCityViewHolder> {

    public static class CountryCityViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView regionView;

        public CountryCityViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.textViewName);
            regionView = itemView.findViewById(R.id.textViewRegion);
        }
    }

    ArrayList<CountryItem> items;
    FragmentManager fragmentManager;
    private boolean isCountry;
    Activity activity;
    CountryItem selectedCountry;

    public CountryCityAdapter(ArrayList<CountryItem> items, FragmentManager fragmentManager,
                               boolean isCountry, Activity activity, CountryItem selectedCountry) {
        // The list is copied, so later changes to the caller's list do not show up here until a
        // new adapter is built.
        this.items = new ArrayList<>(items);
        this.fragmentManager = fragmentManager;
        this.isCountry = isCountry;
        this.activity = activity;
        this.selectedCountry = selectedCountry;
    }

    @Override
    public void onBindViewHolder(CountryCityViewHolder holder, int position) {
        holder.nameView.setText(this.items.get(position).getTitle());
        // Holders are recycled, so both branches set the visibility. A row without a region hides
        // the field, and a reused row that had hidden it shows it again.
        if (this.items.get(position).getRegion() == null)
            holder.regionView.setVisibility(View.GONE);
        else {
            holder.regionView.setText(this.items.get(position).getRegion());
            holder.regionView.setVisibility(View.VISIBLE);
        }

        // A new listener is set on every bind so it carries the position this holder now shows.
        if (isCountry)
            holder.itemView.setOnClickListener(new CountryDetailClickListener(this, position));
        else
            holder.itemView.setOnClickListener(new CityClickListener(this, position));
    }

    @Override
    public CountryCityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.country_city_item, parent, false);
        return new CountryCityViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
