/*
 * Retrofit call that sends one word change for a user's group, with the kind of change given by
 * mod.
 */
package com.zaldenix.core.protocol.api;

import com.zaldenix.core.entity.WordSycnhroResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DictUpdateApi {
    @GET("words/updateWord.jsp")
    Call<WordSycnhroResult> dictUpdateApi(@Query("groupName") String groupName, @Query("word") String word, @Query("mod") String mod, @Query("userId") String userId);
}
