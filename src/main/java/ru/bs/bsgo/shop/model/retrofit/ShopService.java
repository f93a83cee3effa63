/*
 * Retrofit endpoints for the shop screens. Each one returns the raw response body in a Single, so
 * callers parse the JSON themselves.
 */
package ru.bs.bsgo.shop.model.retrofit;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ShopService {

    @GET("challenge/")
    Single<ResponseBody> getShopInfo();

    @GET("user/prize/")
    Single<ResponseBody> getWon();

    @GET("challenge/{id}")
    Single<ResponseBody> getWinners(@Path("id") int id);
}
