/*
 * Retrofit profile calls: two GETs with a "limit" query, where the events call also sends a
 * date_offset string, and two multipart POSTs to user/. ProfileEditActivity uses saveInfoWithImage
 * when an avatar part is pending and saveInfo otherwise, and both send the same map of text parts.
 */
package ru.bs.bsgo.profile.model.retrofit;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface ProfileService {

    @GET("user/profile/")
    Single<ResponseBody> getProfile(@retrofit2.http.Query("limit") int count);

    @GET("user/events/")
    Single<ResponseBody> getEvents(@retrofit2.http.Query("limit") int count, @retrofit2.http.Query("date_offset") String dateOffset);

    @Multipart
    @POST("user/")
    Single<ResponseBody> saveInfo(@PartMap Map<String, RequestBody> params);

    @Multipart
    @POST("user/")
    Single<ResponseBody> saveInfoWithImage(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part avatar);
}
