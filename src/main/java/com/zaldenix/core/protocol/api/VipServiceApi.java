/*
 * Payment calls on the vip host. Each is a POST whose parameters all travel as URL query entries
 * from a map the caller builds.
 */
package com.zaldenix.core.protocol.api;

import com.zaldenix.configation.Constant;
import com.zaldenix.core.protocol.base.GetAliPayResponse;
import com.zaldenix.core.protocol.base.NotifyAliPayResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface VipServiceApi {
    String BASEURL = "http://vip." + Constant.ZALDENIX_CN;

    /**
     * Three of these calls share NotifyAliPayResponse, whose signFlag field accepts each
     * endpoint's differing key.
     */
    @POST("notifyAliNew.jsp?")
    Call<NotifyAliPayResponse> NotifyAliPay(@QueryMap Map<String, String> map);

    @POST("alipay.jsp?")
    Call<GetAliPayResponse> getAliPay(@QueryMap Map<String, String> map);

    @POST("alipaySign.jsp?")
    Call<NotifyAliPayResponse> alipaySign(@QueryMap Map<String, String> map);

    @POST("alipaySignInfo.jsp")
    Call<NotifyAliPayResponse> alipaySignInfo(@QueryMap Map<String, String> map);
}
