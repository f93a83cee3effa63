/*
 * Retrofit GET of user/ticket/profits/, delivered as one raw response body through an RxJava
 * Single.
 */
package ru.bs.bsgo.helper.retrofit;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.http.GET;

public interface CoinProfitService {

    @GET("user/ticket/profits/")
    Single<ResponseBody> getProfits();

}
