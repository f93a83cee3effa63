package ru.bs.bsgo.profile.model.retrofit;

import c.b.r;

import okhttp3.ResponseBody;

import retrofit2.a.e_2;

public interface GeoService {

    @e_2("vk/get_countries/")
    r<ResponseBody> getCountry();

    /**
     * Looks up cities of one country by the typed query text.
     */
    @e_2("vk/get_cities/")
    r<ResponseBody> getCities(@retrofit2.a.r("country_id") int countryId, @retrofit2.a.r("q") String cityQuery);

}
