/*
 * Fetches QQ group details for a given type, user and app id from getQQGroup.jsp, returning the
 * small QQGroupBean declared alongside.
 */
package com.zaldenix.headnews.network;

import com.zaldenix.configation.Constant;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface QQGroupApi {

    String URL = "http://m." + Constant.ZALDENIX_CN + "m_login/";

    /**
     * A name-based JSON converter fills these public fields only if their names, including the
     * upper-case QQ, match the response keys exactly.
     */
    public static class QQGroupBean {
        public String key;
        public String message;
        public String QQ;
    }

    @GET("getQQGroup.jsp")
    Call<QQGroupBean> getQQGroup(@Query("type") String type, @Query("userId") String userId, @Query("appId") String appId);
}
