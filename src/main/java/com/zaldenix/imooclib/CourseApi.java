package com.zaldenix.imooclib;

import android.os.Handler;
import android.os.Looper;

import com.zaldenix.configation.Constant;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The course module's lists on the class host: packs by label and the user's purchases.
 * Answers are {"result":1,"data":[...]}; the callback gets "data" on the main thread (null on failure).
 */
public class CourseApi {

    public interface DataCallback {
        void onData(JSONArray data);
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Course packs of an owner, for the label ids (all labels when typeIds is empty). */
    public static void packs(int ownerId, String typeIds, DataCallback cb) {
        get("http://class." + Constant.ZALDENIX_CN + "getCoursePackList.jsp?ownerid=" + ownerId
                + "&typeIds=" + typeIds + "&appId=" + ImoocManager.appId, cb);
    }

    /** The packs the user has bought. */
    public static void purchases(int uid, DataCallback cb) {
        get("http://class." + Constant.ZALDENIX_CN + "getPayedCourse.jsp?uid=" + uid
                + "&appId=" + ImoocManager.appId, cb);
    }

    private static void get(String url, final DataCallback cb) {
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> cb.onData(null));
            }

            @Override
            public void onResponse(Call call, Response response) {
                JSONArray data = null;
                try {
                    JSONObject json = new JSONObject(response.body() == null ? "" : response.body().string());
                    if ("1".equals(json.optString("result"))) {
                        data = json.optJSONArray("data");
                        if (data == null) data = new JSONArray();
                    }
                } catch (Exception ignored) {
                } finally {
                    response.close();
                }
                final JSONArray result = data;
                MAIN.post(() -> cb.onData(result));
            }
        });
    }
}
