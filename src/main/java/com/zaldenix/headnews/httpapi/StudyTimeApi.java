/*
 * Retrofit service that requests study time for a uid, with flg and day query values, and parses
 * the reply into StudyTimeBeanNew.
 */
package com.zaldenix.headnews.httpapi;

import com.zaldenix.configation.Constant;
import com.zaldenix.headnews.model.StudyTimeBeanNew;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface StudyTimeApi {

    String BASEURL = "http://daxue." + Constant.ZALDENIX_CN + "ecollege/";
    @GET("getMyTime.jsp")
    Call<StudyTimeBeanNew> studyTime(@Query("uid") String uid, @Query("flg") String flg, @Query("day") String day);
}
