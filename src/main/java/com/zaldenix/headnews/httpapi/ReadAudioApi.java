/*
 * Retrofit service that asks for a user's works, filtered by topic, shuoshuoType, type and
 * topicId, and parses a ReadAudioBean. The sign value is sent exactly as the caller passes it;
 * nothing here computes it.
 */
package com.zaldenix.headnews.httpapi;

import com.zaldenix.configation.Constant;
import com.zaldenix.headnews.model.ReadAudioBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ReadAudioApi {

    String BASEURL = "http://voa." + Constant.ZALDENIX_CN + "voa/";

    @GET("getWorksByUserId.jsp")
    Call<ReadAudioBean> getReadAudioData(@Query("uid") String uid, @Query("topic") String topic,
                                         @Query("shuoshuoType") String shuoshuoType,
                                         @Query("type") String type, @Query("topicId") String topicId,
                                         @Query("sign") String sign
    );

}
