/*
 * Retrofit service whose two methods call the same getAdEntryAll.jsp endpoint with identical appId
 * and flag parameters and differ only in the model the reply list is parsed into. The caller
 * chooses that model by choosing the method. KPFLAG and FLAG hold flag values, and unlike
 * AiyubaAdvApi no uid is sent.
 */
package com.zaldenix.headnews.httpapi;

import com.zaldenix.configation.Constant;
import com.zaldenix.headnews.model.ZaldenixMessageAdsResult;
import com.zaldenix.headnews.model.MessageLiuResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ZaldenixMessageLiuApi {


    //广告位接口
    String BASEURL = "http://dev." + Constant.ZALDENIX_CN;
    String KPFLAG = "1";
    String FLAG = "2";
    @GET("getAdEntryAll.jsp")
    Call<List<MessageLiuResult>> getMessageliuType(@Query("appId") String appId, @Query("flag") String flag);
    //广告流接口
    @GET("getAdEntryAll.jsp")
    Call<List<ZaldenixMessageAdsResult>> getMessageliu(@Query("appId") String appId,@Query("flag") String flag);
}
