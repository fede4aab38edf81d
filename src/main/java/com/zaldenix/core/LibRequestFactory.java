/*
 * Lazily builds and caches one Retrofit service proxy per remote API, the first time its getter is
 * called. Every getter follows the same path. When its cached field is null, it calls
 * initHttpClient to replace the shared OkHttpClient with a fresh one that has 8-second connect and
 * read timeouts and the body-logging interceptor. It then builds a Retrofit instance on that
 * client with a host-specific base URL and either a Gson (JSON) or SimpleXML converter. Finally it
 * stores the created proxy, so later calls return the same object. The converter factories and the
 * interceptor are single static instances shared by every client.
 */
package com.zaldenix.core;

import com.zaldenix.configation.Constant;
import com.zaldenix.core.protocol.api.AttentionApi;
import com.zaldenix.core.protocol.api.BasicUserInfoApi;
import com.zaldenix.core.protocol.api.DictSynchroApi;
import com.zaldenix.core.protocol.api.DictUpdateApi;
import com.zaldenix.core.protocol.api.LoginApi;
import com.zaldenix.core.protocol.api.LoginJsonApi;
import com.zaldenix.core.protocol.api.NewMessageApi;
import com.zaldenix.core.protocol.api.PwdResetApi;
import com.zaldenix.core.protocol.api.RankApi;
import com.zaldenix.core.protocol.api.RegisterCheckApi;
import com.zaldenix.core.protocol.api.UserInfoApi;
import com.zaldenix.core.protocol.api.VipServiceApi;
import com.zaldenix.core.protocol.api.WordApi;
import com.zaldenix.core.wordpdf.WordPdfAPI;
import com.zaldenix.http.LogUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * Only static members are used; each cached field below stays null until its getter first runs.
 */
public class LibRequestFactory {

    /**
     * Log tag for every HTTP line printed by the interceptor.
     */
    private static final String TAG = "LibRequestFactory";


    /**
     * Cached proxies, one per service interface; null means not yet built. Nothing resets them, so
     * a proxy keeps the client and base URL it was created with.
     */
    private static LoginJsonApi loginJsonApi;
    private static UserInfoApi userInfoApi;
    private static BasicUserInfoApi basicUserInfoApi;
    private static LoginApi loginApi;
    private static RegisterCheckApi registerCheckApi;
    private static AttentionApi adApi;
    private static NewMessageApi newMessageApi;
    private static RankApi rankApi;
    private static PwdResetApi pwdResetApi;
    private static DictSynchroApi dictSynchroApi;
    private static DictUpdateApi dictUpdateApi;
    private static WordApi wordApi;

    private static WordPdfAPI wordPdfAPI;

    private static VipServiceApi vipServiceApi;

    /**
     * Default client that is replaced before any use, because every getter calls initHttpClient
     * before reading this field.
     */
    private static OkHttpClient okHttpClient = new OkHttpClient();

    /**
     * Shared converter factories: Gson parses JSON bodies and SimpleXml parses XML. Each service
     * gets exactly one of them, so its response types must match that format.
     */
    private static Converter.Factory gsonConvertFactory = GsonConverterFactory.create();
    private static SimpleXmlConverterFactory xmlConverterFactory = SimpleXmlConverterFactory.create();

    /**
     * A single interceptor instance is added to every client built by initHttpClient; each log
     * message is trimmed and passed to LogUtils.e under TAG.
     */
    private static HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            LogUtils.e(TAG, message.trim());
        }
    });

    /**
     * Builds a new client on every call, so a getter that runs later gets a different OkHttpClient
     * than earlier ones, while earlier proxies keep their own client. Level BODY logs headers plus
     * full request and response bodies.
     */
    private static void initHttpClient() {
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(8, TimeUnit.SECONDS)
                .readTimeout(8, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .build();
    }

    /**
     * Retrofit.Builder throws IllegalArgumentException unless the base URL path ends with a slash,
     * so the api host string built from Constant.ZALDENIX_COM must supply that slash.
     */
    public static AttentionApi getAttintionApi() {
        // The first call builds the proxy; later calls skip straight to the return.
        if (adApi == null) {
            initHttpClient();
            Retrofit retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://api." + Constant.ZALDENIX_COM)
                    .addConverterFactory(gsonConvertFactory)
                    .build();
            // create returns a dynamic proxy implementing the interface; each annotated method
            // becomes an HTTP call only when it is invoked.
            adApi = retrofit.create(AttentionApi.class);
        }
        return adApi;
    }

    public static NewMessageApi getNewmessageApi() {
        if (newMessageApi == null) {
            initHttpClient();
            Retrofit retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://api." + Constant.ZALDENIX_COM)
                    .addConverterFactory(gsonConvertFactory)
                    .build();
            newMessageApi = retrofit.create(NewMessageApi.class);
        }
        return newMessageApi;
    }

    /**
     * Same api host and JSON converter as the attention and message services, but with its own
     * Retrofit instance and client.
     */
    public static BasicUserInfoApi getBasicUserInfo() {
        if (basicUserInfoApi == null) {
            initHttpClient();
            Retrofit retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://api." + Constant.ZALDENIX_COM)
                    .addConverterFactory(gsonConvertFactory)
                    .build();
            basicUserInfoApi = retrofit.create(BasicUserInfoApi.class);
        }

        return basicUserInfoApi;
    }

    /**
     * Uses the daxue host under Constant.ZALDENIX_CN rather than the api host, still parsed as
     * JSON.
     */
    public static RankApi getRankApi() {
        if (rankApi == null) {
            initHttpClient();
            Retrofit retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://daxue." + Constant.ZALDENIX_CN)
                    .addConverterFactory(gsonConvertFactory)
                    .build();
            rankApi = retrofit.create(RankApi.class);
        }
        return rankApi;
    }


    /**
     * The three word-host services share one host and the XML converter, so their response types
     * have to be XML-mapped.
     */
    public static DictSynchroApi getDicDynchroApi() {
        if (dictSynchroApi == null) {
            initHttpClient();
            Retrofit retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://word." + Constant.ZALDENIX_CN)
                    .addConverterFactory(xmlConverterFactory)
                    .build();
            dictSynchroApi = retrofit.create(DictSynchroApi.class);
        }
        return dictSynchroApi;
    }

    public static DictUpdateApi getDicUpdateApi() {
        if (dictUpdateApi == null) {
            initHttpClient();
            Retrofit retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://word." + Constant.ZALDENIX_CN)
                    .addConverterFactory(xmlConverterFactory)
                    .build();
            dictUpdateApi = retrofit.create(DictUpdateApi.class);
        }
        return dictUpdateApi;
    }

    public static WordApi getWordApi() {
        if (wordApi == null) {
            initHttpClient();
            Retrofit retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://word." + Constant.ZALDENIX_CN)
                    .addConverterFactory(xmlConverterFactory)
                    .build();
            wordApi = retrofit.create(WordApi.class);
        }
        return wordApi;
    }
    /**
     * JSON service on the api host, built the same way as getBasicUserInfo.
     */
    public static UserInfoApi getUserInfoApi() {
        if (userInfoApi == null) {
            initHttpClient();
            Retrofit retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://api." + Constant.ZALDENIX_COM)
                    .addConverterFactory(gsonConvertFactory)
                    .build();
            userInfoApi = retrofit.create(UserInfoApi.class);
        }
        return userInfoApi;
    }

    /**
     * Same v2/ base as getLoginJsonApi but with the XML converter. The two getters build separate
     * Retrofit instances and clients, so both proxies can exist at once. For v2/ to be a path
     * segment rather than part of the host, the joined constant has to end with a slash.
     */
    public static LoginApi getLoginApi() {
        if (loginApi == null) {
            initHttpClient();
            Retrofit retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://api." + Constant.ZALDENIX_COM + "v2/")
                    .addConverterFactory(xmlConverterFactory)
                    .build();
            loginApi = retrofit.create(LoginApi.class);
        }
        return loginApi;
    }

    /**
     * JSON counterpart of getLoginApi on the same v2/ base.
     */
    public static LoginJsonApi getLoginJsonApi() {
        if (loginJsonApi == null) {
            initHttpClient();
            Retrofit retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://api." + Constant.ZALDENIX_COM + "v2/")
                    .addConverterFactory(gsonConvertFactory)
                    .build();
            loginJsonApi = retrofit.create(LoginJsonApi.class);
        }
        return loginJsonApi;
    }

    /**
     * JSON service on the plain api base without the v2/ segment.
     */
    public static RegisterCheckApi getRegisterCheckApi() {
        if (registerCheckApi == null) {
            initHttpClient();
            Retrofit retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://api." + Constant.ZALDENIX_COM)
                    .addConverterFactory(gsonConvertFactory)
                    .build();
            registerCheckApi = retrofit.create(RegisterCheckApi.class);
        }
        return registerCheckApi;
    }

    /**
     * JSON service on the plain api base, built like getRegisterCheckApi.
     */
    public static PwdResetApi getPwdResetApi() {
        if (pwdResetApi == null) {
            initHttpClient();
            Retrofit retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://api." + Constant.ZALDENIX_COM)
                    .addConverterFactory(gsonConvertFactory)
                    .build();
            pwdResetApi = retrofit.create(PwdResetApi.class);
        }
        return pwdResetApi;
    }

    /**
     * The only service whose base URL is a fixed literal with an explicit port and path instead of
     * being built from Constant; its trailing slash satisfies Retrofit's rule.
     */
    public static WordPdfAPI getWordPdfAPI() {
        if (wordPdfAPI == null) {
            initHttpClient();
            Retrofit retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://speech.learning.example:9001/management/")
                    .addConverterFactory(gsonConvertFactory)
                    .build();
            wordPdfAPI = retrofit.create(WordPdfAPI.class);
        }
        return wordPdfAPI;
    }

    /**
     * Uses the vip host under Constant.ZALDENIX_CN, parsed as JSON.
     */
    public static VipServiceApi getVipServiceApi() {
        if (vipServiceApi == null) {
            initHttpClient();
            Retrofit retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://vip." + Constant.ZALDENIX_CN)
                    .addConverterFactory(gsonConvertFactory)
                    .build();
            vipServiceApi = retrofit.create(VipServiceApi.class);
        }
        return vipServiceApi;
    }

}
