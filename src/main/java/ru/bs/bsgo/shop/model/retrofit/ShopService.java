package ru.bs.bsgo.shop.model.retrofit;

import c.b.r;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ShopService {

    @GET("challenge/")
    r<ResponseBody> getShopInfo();

    @GET("user/prize/")
    r<ResponseBody> getWon();

    /**
     * WinnersActivity never calls this with -1, its value for an absent extra.
     */
    @GET("challenge/{id}")
    r<ResponseBody> getWinners(@Path("id") int id);
}
