package ru.bs.bsgo.mainui.retrofit;

import c.b.r;

import okhttp3.ResponseBody;

import retrofit2.a.e_2;

/**
 * Retrofit endpoint for the Android base settings; the caller parses the raw body.
 */
public interface BaseService {

    @e_2("user/base_setting/android/")
    r<ResponseBody> getBaseSettings();

}
