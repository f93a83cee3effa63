/*
 * Declares the Retrofit calls for email sign-up, sign-in and sign-out. Each returns the raw
 * response body as an RxJava Single, so callers parse the reply themselves; the paths are relative
 * to the Retrofit base URL.
 */
package ru.bs.bsgo.signin.model;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface SignEmailService {

    /**
     * Nothing here checks that the two passwords match; both go to the server as given.
     */
    @FormUrlEncoded
    @POST("user/register/")
    Single<ResponseBody> register(
            @Field("email") String email,
            @Field("password") String password,
            @Field("password_confirmation") String passwordConfirmation
    );

    @FormUrlEncoded
    @POST("user/login/")
    Single<ResponseBody> login(
            @Field("email") String email,
            @Field("password") String password
    );

    @GET("user/logout/")
    Single<ResponseBody> logout();
}
