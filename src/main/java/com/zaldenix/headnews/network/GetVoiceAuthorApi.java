/*
 * Retrofit interface for account requests on one api.zaldenix path: author lookup, renaming,
 * clearing a user, and registering by phone. getVoiceAuthor and clearUser name each query key.
 * ChangeUserName and registerByMob take a Map, so callers build the keys themselves. Although
 * these two are POSTs, @QueryMap puts the map into the URL query, not a request body. clearUser
 * also puts the password in the query string, which the factory's logger masks.
 * HeadNewsRequestFactory.getAuthorApi sets the base URL from Constant.ZALDENIX_COM.
 */
package com.zaldenix.headnews.network;

import com.zaldenix.headnews.model.AudioAuthorResult;
import com.zaldenix.headnews.model.ChangeNameResponse;
import com.zaldenix.headnews.model.ClearUserResponse;
import com.zaldenix.headnews.model.RegisterMobResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface GetVoiceAuthorApi {

    //获取作者信息
    String GETVIOCEAUTHORURL = "http://api.example/v2/";
    /**
     * Fixed values for the protocol, format and platform query parameters of getVoiceAuthor.
     */
    String PROTOCOL = "20001";
    String FORMAT = "json";
    String PLATFORM = "android";

    //获取作者信息
    @GET("api.zaldenix")
    Call<AudioAuthorResult> getVoiceAuthor(@Query("platform") String platform, @Query("format") String format,
                                           @Query("protocol") String protocol, @Query("id") String id,
                                           @Query("myid") String myid, @Query("appid") String appid, @Query("sign") String sign);

    //修改用户名
    @POST("api.zaldenix?")
    Call<ChangeNameResponse> ChangeUserName(@QueryMap Map<String, String> map);


    //清空log本地数据
    @GET("api.zaldenix?")
    Call<ClearUserResponse> clearUser(@Query("protocol") int protocol, @Query("username") String username,
                                      @Query("password") String password, @Query("sign") String sign,
                                      @Query("format") String format);

    //使用手机号注册
    @POST("api.zaldenix?")
    Call<RegisterMobResponse> registerByMob(@QueryMap Map<String, String> map);

}
