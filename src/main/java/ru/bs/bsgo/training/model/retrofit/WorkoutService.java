/*
 * Retrofit description of two endpoints: a GET for the workout, and a form-encoded POST sending
 * item id, type slug and like flag. Both return the raw response body as an RxJava Single.
 */
package ru.bs.bsgo.training.model.retrofit;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface WorkoutService {
	@GET("workout/")
	Single<ResponseBody> getWorkout();

	@FormUrlEncoded
	@POST("user/like/")
	Single<ResponseBody> like(@Field("item_id") int itemId,
																	 @Field("type_slug") String typeSlug,
																	 @Field("like") int like);
}
