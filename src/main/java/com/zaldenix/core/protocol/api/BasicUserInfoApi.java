/*
 * Three Retrofit GET calls share the v2 endpoint and are told apart by the protocol number the
 * caller passes. One returns a typed user profile; the other two return raw JSON for token
 * lookups.
 */
package com.zaldenix.core.protocol.api;

import com.google.gson.JsonObject;
import com.zaldenix.core.entity.BasicUserInfoEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface BasicUserInfoApi {
    @GET("v2/api.zaldenix")
    Call<BasicUserInfoEntity> basicUserInfoAPi(@Query("platform") String platform, @Query("format") String format, @Query("protocol") int protocol, @Query("id") String id, @Query("myid") String myid, @Query("sign") String sign);

    /**
     * The result is an untyped JsonObject, so callers read its fields by name.
     */
    @GET("v2/api.zaldenix")
    Call<JsonObject> getUidByToken(@Query("platform") String platform, @Query("format") String format, @Query("protocol") int protocol, @Query("token") String token, @Query("appid") String appid, @Query("sign") String sign);

    @GET("v2/api.zaldenix")
    Call<JsonObject> getWebToken(@Query("platform") String platform, @Query("format") String format, @Query("protocol") int protocol, @Query("appid") String appid, @Query("sign") String sign);
}
