package ru.bs.bsgo.fcm;

import c.b.r;

import okhttp3.ResponseBody;

import retrofit2.a.b_2;
import retrofit2.a.d_2;
import retrofit2.a.m;

/**
 * Sends the messaging token to the user/fcm/ endpoint.
 */
public interface FCMService {

    @m("user/fcm/")
    @d_2
    r<ResponseBody> storeToken(@b_2("token") String token);
}
