package ru.bs.bsgo.diary.model.retrofit;

import c.b.r;

import okhttp3.ResponseBody;

import retrofit2.a.a_2;
import retrofit2.a.b_2;
import retrofit2.a.d_2;
import retrofit2.a.e_2;
import retrofit2.a.m;
import retrofit2.a.q;

public interface ParametersService {
    /**
     * The thigh argument is sent as leg. All arguments are ints, so swapping two still compiles
     * and sends the wrong values.
     */
    @d_2
    @m("user/parameter/")
    r<ResponseBody> storeParameters(
        @b_2("chest") int chest,
        @b_2("waist") int waist,
        @b_2("hips") int hips,
        @b_2("leg") int thigh,
        @b_2("weight") int weight
    );

    /**
     * The {date} segment and the date label must keep the same name.
     */
    @a_2("user/parameter/{date}")
    r<ResponseBody> delete(@q("date") String date);

    @e_2("user/parameter/")
    r<ResponseBody> getParameters();
}
