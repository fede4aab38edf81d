/*
 * Builds GET URLs on one headline host, fetches them with a shared OkHttp client and turns the
 * JSON answers into Headline objects. Every request goes through get. get parses the body, treats
 * any result other than 1 as an error, and posts either outcome to the main thread. getList and
 * detail then map the data field into a list or a single item with its joined text. The host and
 * appId are read again on each call.
 */
package com.zaldenix.headlinelibrary.data;

import android.os.Handler;
import android.os.Looper;

import com.zaldenix.configation.Constant;
import com.zaldenix.headlinelibrary.IHeadlineManager;
import com.zaldenix.headlinelibrary.data.model.Headline;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The headline module's requests: lists by type, search and one item's detail.
 * Answers are JSON {"result":1,"data":...}; callbacks run on the main thread.
 */
public class HeadlineApi {

    public interface ResultCallback<T> {
        void onResult(T result);

        void onError(String message);
    }

    /**
     * A single client for all requests, so they share its connection pool and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static String base() {
        // The host constant is pasted between "apps." and "headline/", so it must carry its own
        // separator before the path.
        return "http://apps." + Constant.ZALDENIX_CN + "headline/";
    }

    /** One page (from 1) of the items of a type. */
    public static void list(String type, int page, int pageSize, ResultCallback<List<Headline>> cb) {
        // Type is URL-encoded; the page numbers and appId go in as they are.
        String url = base() + "titleList.jsp?type=" + enc(type) + "&pageNumber=" + page
                + "&pageCounts=" + pageSize + "&appId=" + IHeadlineManager.appId;
        getList(url, cb);
    }

    /** Items of the given types whose titles hold the key. */
    public static void search(String key, String[] types, int page, ResultCallback<List<Headline>> cb) {
        // Joins the types with commas, so {"a","b"} becomes "a,b"; that string is encoded as a
        // whole, so the comma is sent as %2C. An empty array sends an empty types value.
        StringBuilder t = new StringBuilder();
        for (String type : types) {
            if (t.length() > 0) t.append(',');
            t.append(type);
        }
        // The page size is fixed at 20.
        String url = base() + "search.jsp?key=" + enc(key) + "&types=" + enc(t.toString())
                + "&pageNumber=" + page + "&pageCounts=20&appId=" + IHeadlineManager.appId;
        getList(url, cb);
    }

    /** One item with its sound/video address and its text. */
    public static void detail(String type, String id, final ResultCallback<Headline> cb) {
        String url = base() + "titleDetail.jsp?type=" + enc(type) + "&id=" + enc(id)
                + "&appId=" + IHeadlineManager.appId;
        get(url, new ResultCallback<JSONObject>() {
            @Override
            public void onResult(JSONObject json) {
                JSONObject data = json.optJSONObject("data");
                // A reply without a data object is reported as an error even though result was 1.
                if (data == null) {
                    cb.onError("no data");
                    return;
                }
                Headline h = parse(data);
                // Each sentence adds its English line, its Chinese line when non-empty, and a
                // blank line; trim drops the trailing blank lines. [{en:"Hi",cn:"Ni
                // hao"},{en:"Bye"}] gives "Hi\nNi hao\n\nBye".
                JSONArray texts = data.optJSONArray("texts");
                if (texts != null) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < texts.length(); i++) {
                        JSONObject s = texts.optJSONObject(i);
                        if (s == null) continue;
                        sb.append(s.optString("en")).append('\n');
                        if (s.optString("cn").length() > 0) sb.append(s.optString("cn")).append('\n');
                        sb.append('\n');
                    }
                    h.text = sb.toString().trim();
                }
                cb.onResult(h);
            }

            @Override
            public void onError(String message) {
                cb.onError(message);
            }
        });
    }

    private static void getList(String url, final ResultCallback<List<Headline>> cb) {
        get(url, new ResultCallback<JSONObject>() {
            @Override
            public void onResult(JSONObject json) {
                List<Headline> list = new ArrayList<>();
                // A missing data array gives an empty list, not an error; entries that are not
                // objects are skipped.
                JSONArray data = json.optJSONArray("data");
                if (data != null) {
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject o = data.optJSONObject(i);
                        if (o != null) list.add(parse(o));
                    }
                }
                cb.onResult(list);
            }

            @Override
            public void onError(String message) {
                cb.onError(message);
            }
        });
    }

    /**
     * optString returns "" for missing keys, so absent fields come out as empty strings.
     */
    static Headline parse(JSONObject o) {
        Headline h = new Headline(o.optString("type"), o.optString("id"), o.optString("description"));
        h.title = o.optString("title");
        h.titleCn = o.optString("titleCn");
        h.categoryName = o.optString("categoryName");
        h.pic = o.optString("pic");
        h.sound = o.optString("sound");
        h.video = o.optString("video");
        h.createTime = o.optString("createTime");
        h.source = o.optString("source");
        return h;
    }

    private static void get(String url, final ResultCallback<JSONObject> cb) {
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // getMessage can be null; String.valueOf then passes the text "null".
                MAIN.post(() -> cb.onError(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A missing body becomes "", which the JSONObject constructor rejects, so it
                    // reaches the catch as an error.
                    String body = response.body() == null ? "" : response.body().string();
                    final JSONObject json = new JSONObject(body);
                    // optString turns a numeric 1 into "1", so both numeric and string results
                    // pass.
                    if (!"1".equals(json.optString("result"))) {
                        // Uses the server's message field, or "failed" when there is none.
                        MAIN.post(() -> cb.onError(json.optString("message", "failed")));
                        return;
                    }
                    MAIN.post(() -> cb.onResult(json));
                } catch (Exception e) {
                    MAIN.post(() -> cb.onError(String.valueOf(e.getMessage())));
                } finally {
                    // Runs on every path, including the early return, and releases the connection.
                    response.close();
                }
            }
        });
    }

    /**
     * null becomes an empty value; form encoding turns "hello world" into "hello+world".
     */
    private static String enc(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }
}
