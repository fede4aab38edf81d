/*
 * Retrofit call that asks the v2 endpoint for a user's new messages, passing the protocol as an
 * int and appId as sign.
 */
package com.zaldenix.core.protocol.api;

import com.zaldenix.core.entity.NewMessageEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface NewMessageApi {
    @GET("v2/api.zaldenix")
    Call<NewMessageEntity> newMessageApi(@Query("protocol") int protocol, @Query("uid") String userId, @Query("sign") String appId);
}
