/*
 * Retrofit call that sends one username to the v2 endpoint under the registration-check protocol
 * constant and maps the reply onto UserInfo.
 */
package com.zaldenix.core.protocol.api;

import com.zaldenix.core.sqlite.mode.UserInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RegisterCheckApi {
    String BaseUrl = "http://api.learnapp.example/";
    String PROTOCOL = "10009";
    String FORMAT = "gson";

    @GET("v2/api.zaldenix")
    Call<UserInfo> registerCheckPhone(@Query("protocol") String protocol, @Query("format") String format, @Query("username") String username);

}
