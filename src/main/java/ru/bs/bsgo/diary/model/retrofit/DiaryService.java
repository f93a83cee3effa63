package ru.bs.bsgo.diary.model.retrofit;

import c.b.r;

import okhttp3.ResponseBody;

import retrofit2.a.e_2;

public interface DiaryService {

    /**
     * Returns the raw body, which the caller reads and parses.
     */
    @e_2("user/diary/get_for_month/")
    r<ResponseBody> getMonth(@retrofit2.a.r("date") String datestring);
}
