/*
 * Retrofit endpoints for trainers: list all of them, fetch one trainer's data by id in the path,
 * and choose a trainer by posting trainer_id as a form field. Each emits the raw response body.
 */
package ru.bs.bsgo.settings.model.retrofit;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface TrainerService {
    @GET("workout/trainers")
    Single<ResponseBody> getTrainersList();

    @GET("workout/trainer/{id}/data")
    Single<ResponseBody> getTrainerInfo(@Path("id") int id);

    @POST("user/trainer/")
    @FormUrlEncoded
    Single<ResponseBody> changeTrainer(@Field("trainer_id")int id);
}
