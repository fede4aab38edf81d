/*
 * Retrofit interface for article comments, notes and likes, all sent to the same relative
 * UnicomApi path. The protocol value tells the server which action is meant. getComment, getNote,
 * sendComment and sendNote post form-encoded fields and parse the reply as CommentNew. giveFive
 * instead uses a GET with query parameters, sends its first argument under the protocol key and
 * parses the reply as BaseBean. The constants hold fixed values for callers to pass in.
 */
package com.zaldenix.headnews.network;

import com.zaldenix.configation.Constant;
import com.zaldenix.headnews.model.BaseBean;
import com.zaldenix.headnews.model.CommentNew;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ArticleCommentApi {

    /**
     * Ends in appApi/ so that, used as a Retrofit base URL, the relative path UnicomApi resolves
     * beneath it.
     */
    String url = "http://daxue." + Constant.ZALDENIX_CN + "appApi/";
    String platform = "android";
    /**
     * Stored as strings because form fields and query values are sent as text.
     */
    String note_selflg = "1";
    String note_type = "10";
    String show = "yes";
    String apptype = "cmsnews";
    /**
     * Three protocol codes are needed because every call here shares the UnicomApi path and only
     * the protocol field tells them apart.
     */
    String protocol = "60001";
    String protocol_send = "60002";
    String protocol_give_five = "61001";

    //获取评论
    @FormUrlEncoded
    @POST("UnicomApi")
    Call<CommentNew> getComment(@Field("protocol") String protocol,
                                @Field("appName") String appName,
                                @Field("platform") String platform,
                                @Field("voaid") String voaid,
                                @Field("pageNumber") int pageNumber,
                                @Field("pageCounts") int pageCounts,
                                @Field("appid") String appid,
                                @Field("shuoshuotype") String shuoshuotype,
                                @Field("sort") String sort);

    //获取想法（note）
    @FormUrlEncoded
    @POST("UnicomApi")
    Call<CommentNew> getNote(@Field("protocol") String protocol,
                             @Field("appName") String appName,
                             @Field("platform") String platform,
                             @Field("voaid") String voaid,
                             @Field("pageNumber") int pageNumber,
                             @Field("pageCounts") int pageCounts,
                             @Field("appid") String appid,
                             @Field("userid") int userid,
                             @Field("selflg") String selflg,
                             @Field("shuoshuotype") String shuoshuotype
    );

    //获赞
    @GET("UnicomApi")
    Call<BaseBean> giveFive(@Query("protocol") String minSetting,
                            @Query("id") String newsid,
                            @Query("userid") int userid);

    /**
     * Posts a comment as form fields; userid is a String here, whereas sendNote and getNote take
     * an int.
     */
    @FormUrlEncoded
    @POST("UnicomApi")
    Call<CommentNew> sendComment(@Field("protocol") String protocol,
                                 @Field("appName") String appName,
                                 @Field("platform") String platform,
                                 @Field("voaid") String voaid,
                                 @Field("userid") String userid,
                                 @Field("content") String content,
                                 @Field("appid") String appid,
                                 @Field("show") String show,
                                 @Field("shuoshuotype") String shuoshuotype,
                                 @Field("backId") String backId);

    /**
     * Uses the same form fields as sendComment, but userid is an int and there is no backId field.
     */
    @FormUrlEncoded
    @POST("UnicomApi")
    Call<CommentNew> sendNote(@Field("protocol") String protocol,
                              @Field("appName") String appName,
                              @Field("platform") String platform,
                              @Field("voaid") String voaid,
                              @Field("userid") int userid,
                              @Field("content") String content,
                              @Field("appid") String appid,
                              @Field("show") String show,
                              @Field("shuoshuotype") String shuoshuotype
    );


}
