/*
 * Retrofit service for the ad-entry endpoint: getAdvByaiyuba sends uid, appId and flag and parses
 * the reply as a list of AiyubaAdvResult, while KPFLAG and FLAG hold flag values.
 */
package com.zaldenix.headnews.httpapi;

import com.zaldenix.configation.Constant;
import com.zaldenix.headnews.model.AiyubaAdvResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AiyubaAdvApi {


    //广告位接口
    String BASEURL = "http://dev." + Constant.ZALDENIX_CN;
    String KPFLAG = "1";
    String FLAG = "4";
    @GET("getAdEntryAll.jsp")
    Call<List<AiyubaAdvResult>> getAdvByaiyuba(@Query("uid") String uid, @Query("appId") String appId,@Query("flag")String flag);
}
