package com.zaldenix.headnews.network;

import com.zaldenix.headnews.model.BaseBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** Read-aloud works circle on "http://voa." + ZALDENIX_CN + "voa/". */
public interface SpeakCircleApi {

    /** Likes a work (protocol 61001). */
    @GET("UnicomApi")
    Call<BaseBean> giveFive(@Query("protocol") String protocol, @Query("id") String id,
                            @Query("userid") int userid);
}
