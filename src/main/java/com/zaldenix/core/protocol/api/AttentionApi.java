/*
 * Retrofit endpoint that returns one page of a user's attention list as AttentionEntity, with the
 * paging counts sent as strings.
 */
package com.zaldenix.core.protocol.api;

import com.zaldenix.core.entity.AttentionEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AttentionApi {
    /**
     * The sign query carries the appId argument.
     */
    @GET("v2/api.zaldenix")
    Call<AttentionEntity> attentionApi(@Query("platform") String platform, @Query("format") String format, @Query("protocol") String protocol, @Query("uid") String userId, @Query("pageNumber") String pageNumber, @Query("pageCounts") String pageCounts, @Query("sign") String appId);
}
