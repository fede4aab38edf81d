/*
 * Retrofit call that lists official accounts a page at a time.
 * HeadNewsRequestFactory.getOfficialApis builds it with OfficialURL as the base and Gson
 * conversion to OfficialResponse.
 */
package com.zaldenix.headnews.network;

import com.zaldenix.configation.Constant;
import com.zaldenix.headnews.model.OfficialResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GetOfficialApi {
    //获取公众号列表
    String OfficialURL = "http://apps." + Constant.ZALDENIX_CN;

    /**
     * The key is pageCount (singular) here, unlike pageCounts in ArticleCommentApi; it must match
     * what this server expects.
     */
    @GET("zaldenix/getOfficialAccount.jsp?")
    Call<OfficialResponse> getOfficialAccount(
            @Query("pageNumber") int pageNumber,
            @Query("pageCount") int pageCount,
            @Query("newsfrom") String newsfrom);
}
