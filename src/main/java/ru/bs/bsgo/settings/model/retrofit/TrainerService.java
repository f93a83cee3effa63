package ru.bs.bsgo.settings.model.retrofit;

import c.b.r;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface TrainerService {
    /**
     * Both reads are plain GETs; id fills the {id} path segment.
     */
    @GET("workout/trainers")
    r<ResponseBody> getTrainersList();

    @GET("workout/trainer/{id}/data")
    r<ResponseBody> getTrainerInfo(@Path("id") int id);

    /**
     * The chosen trainer is posted as the form field trainer_id.
     */
    @POST("user/trainer/")
    @FormUrlEncoded
    r<ResponseBody> changeTrainer(@Field("trainer_id")int id);
}
