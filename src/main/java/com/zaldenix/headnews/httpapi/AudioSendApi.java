package com.zaldenix.headnews.httpapi;

import com.zaldenix.headnews.model.EvaSendBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** Publishes a read-aloud recording to the ranking (protocol 60003), on "http://voa." + ZALDENIX_CN + "voa/". */
public interface AudioSendApi {

    /** username is passed already URL-encoded. */
    @GET("UnicomApi")
    Call<EvaSendBean> audioSendApi(@Query("topic") String topic, @Query("platform") String platform,
                                   @Query("format") String format, @Query("protocol") String protocol,
                                   @Query("userid") String userid,
                                   @Query(value = "username", encoded = true) String username,
                                   @Query("voaid") String voaid, @Query("score") String score,
                                   @Query("shuoshuotype") String shuoshuotype, @Query("content") String content,
                                   @Query("flag") int flag, @Query("appid") int appid);
}
