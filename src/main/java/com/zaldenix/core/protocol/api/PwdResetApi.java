/*
 * Retrofit call for a password reset that sends username, password and phone with the PROTOCOL and
 * FORMAT constants, and maps the reply onto UserInfo.
 */
package com.zaldenix.core.protocol.api;

import com.zaldenix.core.sqlite.mode.UserInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PwdResetApi {
    String BaseUrl = "http://api.learnapp.example/";
    String PROTOCOL = "10014";
    String FORMAT = "json";

    @GET("v2/api.zaldenix")
    Call<UserInfo> getPwdReset(@Query("protocol") String protocol, @Query("format") String format, @Query("username") String username, @Query("password") String password, @Query("userPhone") String userPhone, @Query("sign") String appId);
}
