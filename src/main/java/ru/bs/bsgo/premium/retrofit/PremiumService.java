package ru.bs.bsgo.premium.retrofit;

import c.b.r;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.a.c_2;
import retrofit2.a.d_2;
import retrofit2.a.e_2;
import retrofit2.a.m;

/**
 * Subscription endpoints; both calls hand back the raw response body for the caller to parse.
 */
public interface PremiumService {

    @e_2("user/subscription/")
    r<ResponseBody> getActiveSub();

    @d_2
    @m("user/subscription/android/")
    r<ResponseBody> getExpireDate(@c_2 Map<String, String> params);
}
