package com.zaldenix.headnews.protocol;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import org.json.JSONObject;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads one recording for read-aloud evaluation (multipart: the params plus the file as "file").
 * The reply is {"result":"1","data":{total_score, URL, words[]}}; on success the handler gets
 * msg 15 with the data object as a JSON String (an EvaluateBean), otherwise msg 14.
 * Runs on the caller's thread: callers call it from a worker thread.
 */
public class EvaluateRequset {

    private static final String TAG = "EvaluateRequset";

    public static void post(String url, Map<String, String> params, String filePath, Handler handler) {
        Message msg = Message.obtain();
        msg.what = 14;
        try {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) {
                builder.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            File file = new File(filePath);
            builder.addFormDataPart("file", file.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file));
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            Request request = new Request.Builder().url(url).post(builder.build()).build();
            try (Response response = client.newCall(request).execute()) {
                String body = response.body() == null ? "" : response.body().string();
                Log.e(TAG, body);
                JSONObject root = new JSONObject(body);
                JSONObject data = root.optJSONObject("data");
                if ("1".equals(root.optString("result")) && data != null) {
                    msg.what = 15;
                    msg.obj = data.toString();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "evaluate failed " + e);
        }
        handler.sendMessage(msg);
    }
}
