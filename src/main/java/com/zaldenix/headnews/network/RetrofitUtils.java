/*
 * Builds Retrofit services on any base URL, all backed by a single OkHttp client that is created
 * once when the singleton is first requested. Callers that need other timeouts get a copy of that
 * client with the new limits. Each call to getApiService builds a new Retrofit instance, so
 * callers that reuse a service should keep the returned object.
 */
package com.zaldenix.headnews.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** Builds Retrofit services (Gson) on a given base URL. */
public class RetrofitUtils {
    private static final int DEFAULT_TIMEOUT = 15;
    private static RetrofitUtils instance;

    /**
     * A single client shared by every service that uses the default 15-second limits.
     */
    private final OkHttpClient client;

    private RetrofitUtils() {
        client = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();
    }

    public static synchronized RetrofitUtils getInstance() {
        if (instance == null) {
            instance = new RetrofitUtils();
        }
        return instance;
    }

    /**
     * The baseUrl must end with "/" if the service's relative paths are to resolve under it;
     * otherwise Retrofit rejects the URL.
     */
    public <T> T getApiService(String baseUrl, Class<T> service) {
        return create(baseUrl, service, client);
    }

    /** As {@link #getApiService(String, Class)}, with its own timeout in seconds. */
    public <T> T getApiService(String baseUrl, Class<T> service, int timeoutSeconds) {
        // newBuilder shares the connection pool and dispatcher of the base client and changes only
        // the three timeouts. For example, passing 60 gives that service 60 seconds for each
        // phase.
        OkHttpClient timed = client.newBuilder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build();
        return create(baseUrl, service, timed);
    }

    /**
     * Nothing is cached here, so each call allocates a new Retrofit instance and a new service
     * proxy.
     */
    private <T> T create(String baseUrl, Class<T> service, OkHttpClient okHttpClient) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(service);
    }
}
