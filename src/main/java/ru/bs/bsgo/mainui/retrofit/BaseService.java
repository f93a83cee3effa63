/*
 * Retrofit GET of user/base_setting/android/, delivered as one raw response body through an RxJava
 * Single.
 */
package ru.bs.bsgo.mainui.retrofit;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.http.GET;

public interface BaseService {

    @GET("user/base_setting/android/")
    Single<ResponseBody> getBaseSettings();

}
