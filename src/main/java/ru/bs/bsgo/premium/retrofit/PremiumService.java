/*
 * Retrofit interface with two subscription calls that return the raw body as an RxJava Single: a
 * plain GET, and a form-encoded POST of arbitrary field pairs.
 */
package ru.bs.bsgo.premium.retrofit;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface PremiumService {

    @GET("user/subscription/")
    Single<ResponseBody> getActiveSub();

    @FormUrlEncoded
    @POST("user/subscription/android/")
    Single<ResponseBody> getExpireDate(@FieldMap Map<String, String> params);
}
