package ru.bs.bsgo.user.retrofit;

import c.b.r;

import okhttp3.ResponseBody;

import retrofit2.a.b_2;
import retrofit2.a.d_2;
import retrofit2.a.m;

public interface TokenService {
    /**
     * Sends idToken under the name id_token; TokenStore parses the raw reply.
     */
    @d_2
    @m("user/auth_android/")
    r<ResponseBody> getToken(@b_2("id_token") String idToken);
}
