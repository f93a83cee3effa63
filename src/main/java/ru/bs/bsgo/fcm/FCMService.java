/*
 * Retrofit interface that posts the messaging token as the form field "token" to user/fcm/ and
 * emits the raw response body once.
 */
package ru.bs.bsgo.fcm;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FCMService {

    @POST("user/fcm/")
    @FormUrlEncoded
    Single<ResponseBody> storeToken(@Field("token") String token);
}
