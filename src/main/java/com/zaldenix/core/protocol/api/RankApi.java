/*
 * Retrofit call that fetches ranking data for a user from getPaiming.jsp, sending appId as appName
 * and parsing RankEntity.
 */
package com.zaldenix.core.protocol.api;

import com.zaldenix.core.entity.RankEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RankApi {
    @GET("ecollege/getPaiming.jsp")
    Call<RankEntity> rankApi(@Query("json") String json, @Query("uid") String userId, @Query("appName") String appId);
}
