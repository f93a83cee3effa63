/*
 * Retrofit interface for the user/parameter/ endpoint. It offers a form-encoded POST of five
 * integer measurements, a DELETE keyed by a date path segment and a GET of the stored values, each
 * returning the raw body as an RxJava Single.
 */
package ru.bs.bsgo.diary.model.retrofit;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ParametersService {
    /**
     * The Java parameter thigh is sent under the form key leg, so the server never sees a field
     * named thigh.
     */
    @FormUrlEncoded
    @POST("user/parameter/")
    Single<ResponseBody> storeParameters(
        @Field("chest") int chest,
        @Field("waist") int waist,
        @Field("hips") int hips,
        @Field("leg") int thigh,
        @Field("weight") int weight
    );

    @DELETE("user/parameter/{date}")
    Single<ResponseBody> delete(@Path("date") String date);

    @GET("user/parameter/")
    Single<ResponseBody> getParameters();
}
