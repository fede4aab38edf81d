/*
 * Retrofit call that pages through a user's saved word list, sending the page size as pageCounts
 * and the page as pageNumber.
 */
package com.zaldenix.core.protocol.api;

import com.zaldenix.core.entity.WordCollect;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DictSynchroApi {
    @GET("words/wordListService.jsp")
    Call<WordCollect> dictSynchroApi(@Query("u") String userId, @Query("pageCounts") int pageSize, @Query("pageNumber") int page);
}
