/*
 * Retrofit interface whose one GET call fetches a month of diary data as a raw body, with the date
 * sent as a query parameter.
 */
package ru.bs.bsgo.diary.model.retrofit;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DiaryService {

    @GET("user/diary/get_for_month/")
    Single<ResponseBody> getMonth(@Query("date") String datestring);
}
