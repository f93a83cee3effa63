package ru.bs.bsgo.profile.model.retrofit;

import c.b.r;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.a.e_2;
import retrofit2.a.j;
import retrofit2.a.m;
import retrofit2.a.o;
import retrofit2.a.p;

public interface ProfileService {

    @e_2("user/profile/")
    r<ResponseBody> getProfile(@retrofit2.a.r("limit") int count);

    @e_2("user/events/")
    r<ResponseBody> getEvents(@retrofit2.a.r("limit") int count, @retrofit2.a.r("date_offset") String dateOffset);

    @j
    @m("user/")
    r<ResponseBody> saveInfo(@p Map<String, RequestBody> params);

    /**
     * Same path as saveInfo, plus the avatar part; used only when an avatar was picked.
     */
    @j
    @m("user/")
    r<ResponseBody> saveInfoWithImage(@p Map<String, RequestBody> params, @o MultipartBody.Part avatar);
}
