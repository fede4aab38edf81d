/*
 * Retrofit login call that asks for an XML reply, with constants for the base URL, protocol number
 * and format the caller passes in.
 */
package com.zaldenix.core.protocol.api;

import com.zaldenix.core.entity.LogInxmlResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LoginApi {
    String LOGIN_URL = "http://api.learnapp.example/v2/";
    String PROTOCOL="11001";
    String FORMAT="xml";
    @GET("api.zaldenix")
    Call<LogInxmlResult> LogInRequest(@Query("protocol") String protocol,@Query("username") String name,@Query("password") String password,@Query("x") String x,@Query("y") String y,@Query("appid") String appid,@Query("sign") String sign,@Query("format") String format);
}
