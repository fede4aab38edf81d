/*
 * Retrofit call that fetches a user's profile as UserInfo.
 */
package com.zaldenix.core.protocol.api;

import com.zaldenix.core.sqlite.mode.UserInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface UserInfoApi {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, ignoring any path in
     * the base URL.
     */
    @GET("/v2/api.zaldenix")
    Call<UserInfo> userInfoApi(@Query("platform") String platform, @Query("format") String format, @Query("protocol") String protocol, @Query("appid") String appid, @Query("id") String userId, @Query("myid") String myid, @Query("sign") String appId);
}
