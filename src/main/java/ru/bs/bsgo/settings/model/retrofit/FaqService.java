/*
 * Retrofit GET of faqs/ that returns the raw body for FaqRepository to parse.
 */
package ru.bs.bsgo.settings.model.retrofit;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;

public interface FaqService {
    @GET("faqs/")
    Observable<ResponseBody> getFAQ();
}
