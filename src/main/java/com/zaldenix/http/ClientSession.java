package com.zaldenix.http;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends protocol requests over HTTP on background threads. The client uses the JVM's default
 * proxy selector, so the standard http.proxyHost/http.proxyPort properties apply. Callbacks run
 * on the worker thread, not the main thread.
 */
public class ClientSession {
    private static ClientSession instance;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .build();

    private final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "protocol-" + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        }
    });

    private final AtomicInteger cookie = new AtomicInteger();

    public static synchronized ClientSession getInstance() {
        if (instance == null) {
            instance = new ClientSession();
        }
        return instance;
    }

    /** Runs a task on the request threads. */
    public void execute(Runnable task) {
        executor.execute(task);
    }

    /**
     * Sends the request and parses the reply on the calling thread.
     *
     * @return the parsed response, or null on an I/O error, a non-2xx status or a body the
     * response class rejects
     */
    public BaseHttpResponse getResponse(BaseHttpRequest request) {
        String url = request.getAbsoluteURI();
        if (url == null) {
            LogUtils.e("ClientSession", "request without URL: " + request.getClass().getName());
            return null;
        }
        Request.Builder builder;
        try {
            builder = new Request.Builder().url(url);
        } catch (IllegalArgumentException e) {
            LogUtils.e("ClientSession", "bad URL " + url);
            return null;
        }
        if (request.getMethod() == BaseHttpRequest.POST) {
            // Every parameter is already in the URL, so the body is empty.
            builder.post(RequestBody.create(null, new byte[0]));
        }
        try (Response reply = client.newCall(builder.build()).execute()) {
            if (!reply.isSuccessful()) {
                LogUtils.e("ClientSession", "HTTP " + reply.code() + " for " + url);
                return null;
            }
            ResponseBody body = reply.body();
            String text = body == null ? "" : body.string();
            BaseHttpResponse response = request.createResponse();
            if (response == null || !response.parse(text)) {
                LogUtils.e("ClientSession", "unreadable reply for " + url);
                return null;
            }
            return response;
        } catch (IOException e) {
            LogUtils.e("ClientSession", e + " for " + url);
            return null;
        }
    }

    /**
     * Sends the request in the background; the receiver is called with the parsed reply. A failed
     * request is only logged.
     */
    public int asynGetResponse(final BaseHttpRequest request, final IResponseReceiver receiver) {
        final int rspCookie = cookie.incrementAndGet();
        execute(new Runnable() {
            @Override
            public void run() {
                BaseHttpResponse response = getResponse(request);
                if (response != null && receiver != null) {
                    receiver.onResponse(response, request, rspCookie);
                }
            }
        });
        return rspCookie;
    }
}
