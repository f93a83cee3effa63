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

    // When getArguments() is null a CountryPresenter is created; otherwise getArguments() must hold a CountryItem under
    // "item", which goes to a CityPresenter.
    if (getArguments() == null) {
      new CountryPresenter(this.getActivity(), rootView, this.getActivity().getSupportFragmentManager());
    } else {
      //noinspection ConstantConditions
      new CityPresenter(getActivity(), rootView, getActivity().getSupportFragmentManager(), (CountryItem) getArguments().getSerializable("item"));
    }

    return rootView;
  }
}
