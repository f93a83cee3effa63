package ru.bs.bsgo.signin.model;

import c.b.r;

import okhttp3.ResponseBody;

import retrofit2.a.b_2;
import retrofit2.a.d_2;
import retrofit2.a.e_2;
import retrofit2.a.m;

/**
 * Auth calls. Register and login send form fields. Each call returns the raw response body for the
 * caller to parse.
 */
public interface SignEmailService {

    @d_2
    @m("user/register/")
    r<ResponseBody> register(
            @b_2("email") String email,
            @b_2("password") String password,
            @b_2("password_confirmation") String passwordConfirmation
    );

    @d_2
    @m("user/login/")
    r<ResponseBody> login(
            @b_2("email") String email,
            @b_2("password") String password
    );

    @e_2("user/logout/")
    r<ResponseBody> logout();
}
