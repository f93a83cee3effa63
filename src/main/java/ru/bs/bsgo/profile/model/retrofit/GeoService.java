/*
 * Retrofit GETs for the country list and for the cities in one country id that match a query
 * string; both return raw bodies.
 */
package ru.bs.bsgo.profile.model.retrofit;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.http.GET;

public interface GeoService {

    @GET("vk/get_countries/")
    Single<ResponseBody> getCountry();

    @GET("vk/get_cities/")
    Single<ResponseBody> getCities(@retrofit2.http.Query("country_id") int countryId, @retrofit2.http.Query("q") String cityQuery);

}
