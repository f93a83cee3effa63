package ru.bs.bsgo.helper.retrofit;

import c.b.r;

import okhttp3.ResponseBody;

import retrofit2.a.e_2;

/**
 * Retrofit endpoint for the user's ticket profits; the caller parses the raw body.
 */
public interface CoinProfitService {

    @e_2("user/ticket/profits/")
    r<ResponseBody> getProfits();

}
