package ru.bs.bsgo.training.model.retrofit;

import c.b.r;

import okhttp3.ResponseBody;

import retrofit2.a.b_2;
import retrofit2.a.d_2;
import retrofit2.a.e_2;
import retrofit2.a.m;

/**
 * Both calls return the raw ResponseBody, so callers parse the response themselves.
 */
public interface WorkoutService {
	@e_2("workout/")
	r<ResponseBody> getWorkout();

	@d_2
	@m("user/like/")
	r<ResponseBody> like(@b_2("item_id") int itemId,
																	 @b_2("type_slug") String typeSlug,
																	 @b_2("like") int like);
}
