/*
 * Base for report screens, where a subclass names the title and the page. onCreate builds the page
 * with a loading hint and calls load(). load() fetches the page's url on OkHttp's thread and posts
 * the body to the main thread, where show() renders it. Subclasses may override show() to render
 * the same reply in another form.
 */
package com.zaldenix.module.intelligence.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zaldenix.core.activity.SimpleScreen;
import com.zaldenix.configation.Constant;
import com.zaldenix.module.toolbox.Screens;
import com.zaldenix.module.user.IyuUserManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A study-report screen of the intelligence module: loads the user's report
 * ({"result":1,"data":[{"name","value"}]}) and lists it, one "name: value" line each.
 */
public abstract class IntelligenceActivity extends FragmentActivity {

    /**
     * Shared across instances and with the save request of LearningGoalActivity.
     */
    static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());
    protected LinearLayout root;
    protected TextView hint;

    protected abstract String title();

    /** The report's page name on the intelligence host, e.g. "learnResult". */
    protected abstract String page();

    /**
     * Static so that other page names can be used; url("learnResult") gives
     * intelligence/learnResult.jsp?uid=<user id>&appId=240 on the api host.
     */
    static String url(String page) {
        return "http://api." + Constant.ZALDENIX_COM + "intelligence/" + page + ".jsp?uid="
                + IyuUserManager.getInstance().getUserId() + "&appId=240";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = SimpleScreen.page(this, title());
        hint = Screens.hint(this, root, "加载中...");
        load();
    }

    protected void load() {
        CLIENT.newCall(new Request.Builder().url(url(page())).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> hint.setText("加载失败，请检查网络"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on the OkHttp thread; only the view update goes through
                // the handler.
                final String body = response.body() == null ? "" : response.body().string();
                response.close();
                handler.post(() -> show(body));
            }
        });
    }

    protected void show(String body) {
        try {
            JSONObject json = new JSONObject(body);
            JSONArray data = json.optJSONArray("data");
            // optString returns "1" for both a number 1 and a string "1", so either form passes.
            if (!"1".equals(json.optString("result")) || data == null || data.length() == 0) {
                hint.setText("暂无数据");
                return;
            }
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < data.length(); i++) {
                JSONObject row = data.optJSONObject(i);
                if (row == null) continue;
                // For data [{"name":"a","value":"1"},{"name":"b","value":"2"}], this shows "a: 1"
                // and "b: 2" on two lines, and the trim drops the last newline.
                sb.append(row.optString("name")).append(": ").append(row.optString("value")).append('\n');
            }
            hint.setText(sb.toString().trim());
        } catch (Exception e) {
            // A body that is not JSON lands here and shows the same no-data text.
            hint.setText("暂无数据");
        }
    }
}
