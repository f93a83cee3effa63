/*
 * Retrofit endpoint that posts step entries as form-encoded fields to user/steps/ and emits the
 * raw response body once.
 */
package ru.bs.bsgo.reward;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RewardStepService {
    @POST("user/steps/")
    @FormUrlEncoded
    Single<ResponseBody> getReward(
            @FieldMap Map<String, String> fields
    );
}
