/*
 * Retrofit service for three ranking endpoints under one BASEURL: topic ranking, study ranking by
 * type and mode, and test ranking by type. Each sends a uid, start and total query values, and a
 * sign built by the caller. Only getReadRankApi takes start and total as int; the other two take
 * them as strings, so callers must format the numbers themselves.
 */
package com.zaldenix.headnews.httpapi;

import com.zaldenix.configation.Constant;
import com.zaldenix.headnews.model.ReadRankInfo;
import com.zaldenix.headnews.model.StudyRankInfo;
import com.zaldenix.headnews.model.TestRankInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ReadRankApi {

    String BASEURL = "http://daxue." + Constant.ZALDENIX_CN + "ecollege/";

    @GET("getTopicRanking.jsp")
    Call<ReadRankInfo> getReadRankApi(@Query("topic") String topic, @Query("topicid") String topicid,
                                      @Query("uid") String uid, @Query("start") int start,
                                      @Query("total")int total, @Query("sign")String sign);


    @GET("getStudyRanking.jsp")
    Call<StudyRankInfo> getStudyRanking(@Query("type") String type, @Query("mode") String mode,@Query("uid") String uid,
                                      @Query("start") String start, @Query("total") String total, @Query("sign") String sign);


    @GET("getTestRanking.jsp")
    Call<TestRankInfo> getTestRanking(@Query("type") String type,@Query("uid") String uid,
                                      @Query("start") String start, @Query("total") String total, @Query("sign") String sign);

}
