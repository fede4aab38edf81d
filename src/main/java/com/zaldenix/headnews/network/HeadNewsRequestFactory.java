/*
 * Lazily builds and caches one Retrofit service per API, each pointed at its own base URL. Every
 * service except FeedbackApi shares one Gson converter. On first use, each getter finds its cached
 * field null and calls initOkhttpclient, which replaces the shared static OkHttpClient with a
 * fresh one; the new Retrofit then takes that client. Later calls return the cached service
 * unchanged. Every client logs full request and response bodies through one interceptor. That
 * interceptor first runs each message through maskPassword, which hides password values in query
 * strings, form bodies and JSON before anything reaches LogUtil or Logcat.
 */
package com.zaldenix.headnews.network;

import android.util.Log;

import com.zaldenix.configation.Constant;
import com.zaldenix.headnews.application.LogUtil;
import com.zaldenix.headnews.httpapi.AudioComposeApi;
import com.zaldenix.headnews.httpapi.AudioSendApi;
import com.zaldenix.headnews.httpapi.GetNewspdfFileApi;
import com.zaldenix.headnews.httpapi.ZaldenixMessageLiuApi;
import com.zaldenix.headnews.httpapi.NewDeductPointsForDownloadApi;
import com.zaldenix.headnews.httpapi.ReadAudioApi;
import com.zaldenix.headnews.httpapi.ReadRankApi;
import com.zaldenix.headnews.httpapi.ShareArticleApi;
import com.zaldenix.headnews.httpapi.StudyTimeApi;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HeadNewsRequestFactory {

    private static final String TAG = "HeadNewsRequestFactory";
    /**
     * Reassigned by initOkhttpclient each time any service is first created. Services built
     * earlier keep the client they were given, and all those clients share the one interceptor.
     */
    private static OkHttpClient okhttpClient;
    /**
     * Its Retrofit has no converter factory, so its calls can only return raw types such as
     * ResponseBody.
     */
    private static FeedbackApi mFeedBackApi;

    /**
     * One Gson converter instance shared by every Retrofit built here except the feedback one.
     */
    private static GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create();

    /**
     * Each service field starts null and is filled once by its getter, after which the same
     * instance is returned.
     */
    private static GetVioceApi vioceApi;
    private static StudyTimeApi studyTimeApi;
    private static GetNewspdfFileApi newspdfFileApi;
    private static ZaldenixMessageLiuApi messageLiuApi;
    private static GetVoiceAuthorApi authorApi;
    private static ReadAudioApi readAudioApi;

    private static GetOfficialApi getOfficialApi;
    private static AudioComposeApi audioComposeApi;
    private static NewDeductPointsForDownloadApi deductPointsForDownloadApi;

    /**
     * Matches password= in any letter case, plus the value up to the next '&' or whitespace. Group
     * 1 keeps the key, so "$1***" turns user=a&password=secret&x=1 into user=a&password=***&x=1.
     */
    private static final Pattern PASSWORD_PARAM = Pattern.compile("(?i)(password=)[^&\\s]*");
    /**
     * Matches a JSON "password" key, optional spaces around the colon, the opening quote and the
     * value up to the next quote. For example, {"password" : "abc"} becomes {"password" : "***"},
     * with the closing quote kept.
     */
    private static final Pattern PASSWORD_JSON = Pattern.compile("(?i)(\"password\"\\s*:\\s*\")[^\"]*");

    /**
     * Runs the query/form pattern first and then the JSON pattern on its output. A null message
     * returns at once, because Pattern.matcher(null) would throw NullPointerException.
     */
    private static String maskPassword(String message) {
        if (message == null) {
            return null;
        }
        String masked = PASSWORD_PARAM.matcher(message).replaceAll("$1***");
        return PASSWORD_JSON.matcher(masked).replaceAll("$1***");
    }

    //添加日志拦截器
    private static HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        // Every line OkHttp logs is masked first and then written twice: to LogUtil under this
        // class's tag and to Logcat under "okhttp".
        @Override
        public void log(String message) {
            String masked = maskPassword(message);
            LogUtil.e(TAG, masked);
            Log.e("okhttp", masked);
        }
    });

    //初始化client
    private static void initOkhttpclient() {
        // BODY level logs headers and whole bodies, which is why form and JSON passwords reach the
        // logger and need masking.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // A new builder gives each client its own connection pool and dispatcher. Read and write
        // timeouts are 18 seconds each; the connect timeout keeps OkHttp's default.
        okhttpClient = new OkHttpClient.Builder()
                .readTimeout(18, TimeUnit.SECONDS)
                .writeTimeout(18, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .build();
    }


    /**
     * The base URL ends in mobile/android/, so headline/feedback.plain resolves beneath it. No
     * converter is added, which is why FeedbackApi returns a ResponseBody.
     */
    public static FeedbackApi getmFeedBackApi() {
        if (mFeedBackApi == null) {
            initOkhttpclient();
            Retrofit feedbackRetrofit = new Retrofit.Builder()
                    .client(okhttpClient)
                    .baseUrl("http://api." + Constant.ZALDENIX_CN + "mobile/android/")
                    .build();
            mFeedBackApi = feedbackRetrofit.create(FeedbackApi.class);
        }
        return mFeedBackApi;
    }

    /**
     * Retrofit rejects a base URL whose path doesn't end in '/', so building this one depends on
     * how Constant.ZALDENIX_CN ends.
     */
    public static GetVioceApi getVioceApi() {
        if (vioceApi == null) {
            initOkhttpclient();
            Retrofit vioceRetrofit = new Retrofit.Builder()
                    .client(okhttpClient)
                    .baseUrl("http://app." + Constant.ZALDENIX_CN)
                    .addConverterFactory(gsonConverterFactory)
                    .build();
            vioceApi = vioceRetrofit.create(GetVioceApi.class);
        }
        return vioceApi;
    }

    /**
     * Uses Constant.ZALDENIX_COM plus v2/, so GetVoiceAuthorApi.GETVIOCEAUTHORURL does not decide
     * where these calls go.
     */
    public static GetVoiceAuthorApi getAuthorApi() {
        if (authorApi == null) {
            initOkhttpclient();
            Retrofit feedbackRetrofit = new Retrofit.Builder()
                    .client(okhttpClient)
                    .baseUrl("http://api." + Constant.ZALDENIX_COM + "v2/")
                    .addConverterFactory(gsonConverterFactory)
                    .build();
            authorApi = feedbackRetrofit.create(GetVoiceAuthorApi.class);
        }
        return authorApi;
    }

    /**
     * Relative paths from GetNewspdfFileApi resolve under cmsApi/ on the cms host.
     */
    public static GetNewspdfFileApi getNewspdfFileApi() {
        if (newspdfFileApi == null) {
            initOkhttpclient();
            Retrofit feedbackRetrofit = new Retrofit.Builder()
                    .client(okhttpClient)
                    .baseUrl("http://cms." + Constant.ZALDENIX_CN + "cmsApi/")
                    .addConverterFactory(gsonConverterFactory)
                    .build();
            newspdfFileApi = feedbackRetrofit.create(GetNewspdfFileApi.class);
        }
        return newspdfFileApi;
    }

    /**
     * Points at the dev host with no extra path segment, so relative paths sit right after
     * Constant.ZALDENIX_CN.
     */
    public static ZaldenixMessageLiuApi getMessageLiuApi() {
        if (messageLiuApi == null) {
            initOkhttpclient();
            Retrofit feedbackRetrofit = new Retrofit.Builder()
                    .client(okhttpClient)
                    .baseUrl("http://dev." + Constant.ZALDENIX_CN)
                    .addConverterFactory(gsonConverterFactory)
                    .build();
            messageLiuApi = feedbackRetrofit.create(ZaldenixMessageLiuApi.class);
        }
        return messageLiuApi;
    }

    /**
     * Shares the credits/ base URL with getShareArticleApi, but gets its own Retrofit and, through
     * initOkhttpclient, its own client.
     */
    public static NewDeductPointsForDownloadApi getDeductPointsForDownloadApi() {
        if (deductPointsForDownloadApi == null) {
            initOkhttpclient();
            Retrofit feedbackRetrofit = new Retrofit.Builder()
                    .client(okhttpClient)
                    .baseUrl("http://api." + Constant.ZALDENIX_CN + "credits/")
                    .addConverterFactory(gsonConverterFactory)
                    .build();
            deductPointsForDownloadApi = feedbackRetrofit.create(NewDeductPointsForDownloadApi.class);
        }
        return deductPointsForDownloadApi;
    }

    private static ShareArticleApi shareArticleApi;

    /**
     * Built the same way as getDeductPointsForDownloadApi, but cached in its own field.
     */
    public static ShareArticleApi getShareArticleApi() {
        if (shareArticleApi == null) {
            initOkhttpclient();
            Retrofit feedbackRetrofit = new Retrofit.Builder()
                    .client(okhttpClient)
                    .baseUrl("http://api." + Constant.ZALDENIX_CN + "credits/")
                    .addConverterFactory(gsonConverterFactory)
                    .build();
            shareArticleApi = feedbackRetrofit.create(ShareArticleApi.class);
        }
        return shareArticleApi;
    }


    /**
     * Uses the same ecollege/ base URL as getReadRankApi.
     */
    public static StudyTimeApi getStudyTimeApi() {
        if (studyTimeApi == null) {
            initOkhttpclient();
            Retrofit feedbackRetrofit = new Retrofit.Builder()
                    .client(okhttpClient)
                    .baseUrl("http://daxue." + Constant.ZALDENIX_CN + "ecollege/")
                    .addConverterFactory(gsonConverterFactory)
                    .build();
            studyTimeApi = feedbackRetrofit.create(StudyTimeApi.class);
        }
        return studyTimeApi;
    }

    /**
     * Uses a fixed host and port 9001 instead of a Constant-derived host; relative paths resolve
     * under test/merge/.
     */
    public static AudioComposeApi getAudioComposeApi() {
        if (audioComposeApi == null) {
            initOkhttpclient();
            Retrofit feedbackRetrofit = new Retrofit.Builder()
                    .client(okhttpClient)
                    .baseUrl("http://iuserspeech.example:9001/test/merge/")
                    .addConverterFactory(gsonConverterFactory)
                    .build();
            audioComposeApi = feedbackRetrofit.create(AudioComposeApi.class);
        }
        return audioComposeApi;
    }

    private static AudioSendApi audioSendApi;

    /**
     * AudioSendApi, ReadAudioApi and SpeakCircleApi all resolve under the same voa/ base URL.
     */
    public static AudioSendApi getAudioSendApi() {
        if (audioSendApi == null) {
            initOkhttpclient();
            Retrofit feedbackRetrofit = new Retrofit.Builder()
                    .client(okhttpClient)
                    .baseUrl("http://voa." + Constant.ZALDENIX_CN + "voa/")
                    .addConverterFactory(gsonConverterFactory)
                    .build();
            audioSendApi = feedbackRetrofit.create(AudioSendApi.class);
        }
        return audioSendApi;
    }


    private static ReadRankApi readRankApi;

    /**
     * Uses the same ecollege/ base as getStudyTimeApi, but caches a separate service and client.
     */
    public static ReadRankApi getReadRankApi() {
        if (readRankApi == null) {
            initOkhttpclient();
            Retrofit feedbackRetrofit = new Retrofit.Builder()
                    .client(okhttpClient)
                    .baseUrl("http://daxue." + Constant.ZALDENIX_CN + "ecollege/")
                    .addConverterFactory(gsonConverterFactory)
                    .build();
            readRankApi = feedbackRetrofit.create(ReadRankApi.class);
        }
        return readRankApi;
    }

    /**
     * Same voa/ base as getAudioSendApi.
     */
    public static ReadAudioApi getReadAudioApi() {
        if (readAudioApi == null) {
            initOkhttpclient();
            Retrofit feedbackRetrofit = new Retrofit.Builder()
                    .client(okhttpClient)
                    .baseUrl("http://voa." + Constant.ZALDENIX_CN + "voa/")
                    .addConverterFactory(gsonConverterFactory)
                    .build();
            readAudioApi = feedbackRetrofit.create(ReadAudioApi.class);
        }
        return readAudioApi;
    }

    private static SpeakCircleApi speakCircleApi;

    /**
     * Same voa/ base as getAudioSendApi and getReadAudioApi.
     */
    public static SpeakCircleApi getSpeakCircleApi() {
        if (speakCircleApi == null) {
            initOkhttpclient();
            Retrofit feedbackRetrofit = new Retrofit.Builder()
                    .client(okhttpClient)
                    .baseUrl("http://voa." + Constant.ZALDENIX_CN + "voa/")
                    .addConverterFactory(gsonConverterFactory)
                    .build();
            speakCircleApi = feedbackRetrofit.create(SpeakCircleApi.class);
        }
        return speakCircleApi;
    }

    /**
     * Takes its base URL from GetOfficialApi.OfficialURL, so changing that constant moves these
     * calls.
     */
    public static GetOfficialApi getOfficialApis() {
        if (getOfficialApi == null) {
            initOkhttpclient();
            Retrofit getOfficialApiRetrofit = new Retrofit.Builder()
                    .client(okhttpClient)
                    .baseUrl(GetOfficialApi.OfficialURL)
                    .addConverterFactory(gsonConverterFactory)
                    .build();
            getOfficialApi = getOfficialApiRetrofit.create(GetOfficialApi.class);
        }
        return getOfficialApi;
    }

}
