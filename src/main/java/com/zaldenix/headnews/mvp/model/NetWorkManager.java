/*
 * Exposes one lazily built Retrofit service whose methods each take an absolute URL followed by
 * query parameters. Replies are parsed by Gson into the bean classes, or returned as a raw
 * ResponseBody. getRequest builds the OkHttp client and the Retrofit instance the first time it is
 * called and then returns the same Request object on every later call. As a result, timeouts and
 * converters are fixed after that first call. Because the factory is
 * RxJava2CallAdapterFactory.create(), every returned Observable runs on whatever thread subscribes
 * to it.
 */
package com.zaldenix.headnews.mvp.model;

import com.zaldenix.headnews.mvp.model.bean.AnnouncerBean;
import com.zaldenix.headnews.mvp.model.bean.FamousPersonBean;
import com.zaldenix.headnews.mvp.model.bean.ReadSubmitBean;
import com.zaldenix.headnews.mvp.model.bean.RewardBean;
import com.zaldenix.headnews.mvp.model.bean.UserBean10009;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/** The Retrofit service of the MVP models; every call takes its full URL first. */
public class NetWorkManager {
    /**
     * The cached service. It is null until the first getRequest call and is then shared by all
     * callers.
     */
    private static Request request;

    /**
     * The method is synchronized, so two threads calling it at the same time cannot each build
     * their own client; the loser of the race sees the non-null field and returns it.
     */
    public static synchronized Request getRequest() {
        if (request == null) {
            // Connecting gets 15 seconds, while reading and writing get 20 seconds each. These
            // limits apply to every call made through this service.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .build();
            // Gson converts the JSON replies into beans, and the RxJava2 adapter lets the
            // interface methods return Observable instead of Call.
            Retrofit retrofit = new Retrofit.Builder()
                    // Every call passes an absolute @Url, so the base is only a placeholder.
                    .baseUrl("http://localhost/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            // Retrofit checks the annotations of each interface method when that method is first
            // used, not at this point.
            request = retrofit.create(Request.class);
        }
        return request;
    }

    public interface Request {

        /** Protocol 10009: is this phone registered (result "102" = no), else its account. */
        @GET
        Observable<UserBean10009> checkRegister(@Url String url, @Query("protocol") int protocol,
                                                @Query("platform") String platform, @Query("format") String format,
                                                @Query("username") String mobile, @Query("deviceId") String deviceId);

        /** Protocol 20001: user info. */
        @GET
        Observable<UserBean10009> getUserInfo(@Url String url, @Query("platform") String platform,
                                              @Query("format") String format, @Query("appid") String appId,
                                              @Query("protocol") String protocol, @Query("id") String id,
                                              @Query("myid") String myid, @Query("sign") String sign);

        /**
         * Fetches one page of the user's credit records as a RewardBean. The page is chosen by
         * pageNumber and pageCounts, and the user by the int uid.
         */
        @GET
        Observable<RewardBean> getUserActionRecord(@Url String url, @Query("pageNumber") int pageNumber,
                                                   @Query("pageCounts") int pageCounts, @Query("uid") int userId,
                                                   @Query("topic") String topic);

        /**
         * Returns the raw ResponseBody rather than a bean, so the caller must read and parse the
         * body text itself.
         */
        @GET
        Observable<ResponseBody> updateStudyRecordNew(@Url String url, @Query("protocol") String protocol,
                                                      @Query("topic") String topic, @Query("rate") String rate,
                                                      @Query("format") String format, @Query("id") String id,
                                                      @Query("platform") String platform, @Query("sign") String sign,
                                                      @Query("TotalScores") String totalScores, @Query("uid") String uid,
                                                      @Query("flag") String flag, @Query("rewardInterval") String rewardInterval,
                                                      @Query("testMode") String testMode, @Query("token") int token,
                                                      @Query("voaid") int voaid, @Query("testFlag") int testFlag);

        /**
         * Sends a reading record and gets back a ReadSubmitBean. The int parameters here are
         * always included in the query string.
         */
        @GET
        Observable<ReadSubmitBean> updateNewsStudyRecord(@Url String url, @Query("protocol") String protocol,
                                                         @Query("btsFlag") int btsFlag, @Query("topic") String topic,
                                                         @Query("rate") String rate, @Query("format") String format,
                                                         @Query("id") String id, @Query("testMode") int testMode,
                                                         @Query("rewardInterval") int rewardInterval,
                                                         @Query("platform") String platform, @Query("sign") String sign,
                                                         @Query("withoutRewardCount") int withoutRewardCount,
                                                         @Query("rewardCount") int rewardCount,
                                                         @Query("paddingScore") int paddingScore, @Query("uid") String uid,
                                                         @Query("flag") int flag);

        /**
         * Takes only the URL and format, and lists the voices as FamousPersonBean data.
         */
        @GET
        Observable<FamousPersonBean> getBroadcastOptions(@Url String url, @Query("format") String format);

        /**
         * Returns one page of announcers, selected by pageNumber and pageCounts.
         */
        @GET
        Observable<AnnouncerBean> announcer(@Url String url, @Query("protocol") String protocol,
                                            @Query("format") String format, @Query("platform") String platform,
                                            @Query("sign") String sign, @Query("pageNumber") int pageNumber,
                                            @Query("pageCounts") int pageCounts);
    }
}
