/*
 * Login and mobile registration calls on the v2 endpoint, returning LoginResponse and
 * RegisterMobResponse.
 */
package com.zaldenix.core.protocol.api;

import com.zaldenix.core.entity.LoginResponse;
import com.zaldenix.core.entity.RegisterMobResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface LoginJsonApi {
    String LOGIN_URL = "http://api.learnapp.example/v2/";
    String PROTOCOL="11001";
    String FORMAT="json";
    /**
     * Takes the same parameters as the XML login; pass FORMAT here so the reply matches
     * LoginResponse.
     */
    @GET("api.zaldenix")
    Call<LoginResponse> LogInRequest(@Query("protocol") String protocol, @Query("username") String name, @Query("password") String password, @Query("x") String x, @Query("y") String y, @Query("appid") String appid, @Query("sign") String sign, @Query("format") String format);
    /**
     * QueryMap puts every map entry in the URL query string, so this POST sends an empty body.
     */
    @POST("api.zaldenix?")
    Call<RegisterMobResponse> registerByMob(@QueryMap Map<String,String> map);
}
