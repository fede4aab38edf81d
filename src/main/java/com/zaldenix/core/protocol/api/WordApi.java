/*
 * Retrofit call that looks up one word for a user and app, with testmode passed through as a
 * string and the reply parsed into WordEntity.
 */
package com.zaldenix.core.protocol.api;

import com.zaldenix.core.entity.WordEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WordApi {
    @GET("words/apiWord.jsp")
    Call<WordEntity> getWordApi(@Query("q") String word, @Query("uid") String userId, @Query("appid") String appId, @Query("testmode") String testMode);
}
