/*
 * Retrofit service that calls the score-update endpoint with uid, flag, srid, mobile and appid and
 * parses a SignBean. SRID_SIGN and SRID hold values for srid, and MOBILE holds one for mobile.
 */
package com.zaldenix.headnews.httpapi;

import com.zaldenix.configation.Constant;
import com.zaldenix.headnews.model.SignBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ShareArticleApi {

    String BASEURL = "http://api." + Constant.ZALDENIX_CN + "credits/";
    String SRID_SIGN = "81";
    String SRID = "82";
    String MOBILE = "1";

    @GET("updateScore.jsp")
    Call<SignBean> shareActicle(@Query("uid") String uid, @Query("flag") String flag, @Query("srid") String srid,
                                @Query("mobile") String mobile, @Query("appid") String appid);
}
