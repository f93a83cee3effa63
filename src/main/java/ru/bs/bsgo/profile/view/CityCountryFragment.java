package ru.bs.bsgo.profile.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ru.bs.bsgo.R;
import ru.bs.bsgo.profile.model.item.CountryItem;
import ru.bs.bsgo.profile.view.presenter.CityPresenter;
import ru.bs.bsgo.profile.view.presenter.CountryPresenter;

/**
 * Shows either the country list or the city list for a chosen country, in the same layout.
 */
public class CityCountryFragment extends Fragment {
  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // The container is not attached here because the fragment manager attaches the returned view.
    View rootView = inflater.inflate(R.layout.fragment_city_country, container, false);

    // When l() is null a CountryPresenter is created; otherwise l() must hold a CountryItem under
    // "item", which goes to a CityPresenter.
    if (l() == null) {
      new CountryPresenter(this.g(), rootView, this.g().k());
    } else {
      //noinspection ConstantConditions
      new CityPresenter(g(), rootView, g().k(), (CountryItem) l().getSerializable("item"));
    }

    return rootView;
  }
}
