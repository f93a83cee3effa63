/*
 * Retrofit endpoint that posts the ID token as a form field and returns the raw response body.
 */
package ru.bs.bsgo.user.retrofit;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TokenService {
    @FormUrlEncoded
    @POST("user/auth_android/")
    Single<ResponseBody> getToken(@Field("id_token") String idToken);
}
