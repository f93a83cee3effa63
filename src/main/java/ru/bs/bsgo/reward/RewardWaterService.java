/*
 * Retrofit endpoint that posts the water entry as form-encoded fields to user/waters/; the single
 * emits the raw response body.
 */
package ru.bs.bsgo.reward;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RewardWaterService {
    @POST("user/waters/")
    @FormUrlEncoded
    Single<ResponseBody> getReward(
            @FieldMap()Map<String, String> fields
    );
}
