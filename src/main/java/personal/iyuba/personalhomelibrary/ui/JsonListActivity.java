/*
 * Base for list screens that show one JSON reply. onCreate builds the page from title(), adds a
 * hint and a list, and wires an adapter whose picture, title and subtitle come from the subclass's
 * row methods; it then calls load(). load fetches url() on the shared HTTP client, and the reply
 * is handed back to the main thread, where show turns the "data" array into rows. The hint carries
 * the initial, error or empty text and hides once rows are listed.
 */
package personal.iyuba.personalhomelibrary.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldenix.core.activity.SimpleScreen;
import com.zaldenix.module.toolbox.ItemListAdapter;
import com.zaldenix.module.toolbox.Screens;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A personal-home list screen: loads one JSON answer and lists the objects of its "data" array.
 */
public abstract class JsonListActivity extends FragmentActivity {

    /**
     * One client is shared by every list screen, so they all use its connections and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * OkHttp calls back on its own threads, but views may only be touched on the main thread, so
     * every result is posted here.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    protected LinearLayout root;
    protected TextView hint;
    private ItemListAdapter<JSONObject> adapter;

    protected abstract String title();

    protected abstract String url();

    protected abstract String rowTitle(JSONObject row);

    protected abstract String rowSubtitle(JSONObject row);

    protected String rowPic(JSONObject row) {
        return null;
    }

    protected void onRowClick(JSONObject row) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = SimpleScreen.page(this, title());
        hint = Screens.hint(this, root, "加载中...");
        RecyclerView list = Screens.list(this, root);
        adapter = new ItemListAdapter<>(new ItemListAdapter.Binder<JSONObject>() {
            @Override
            public String pic(JSONObject item) {
                return rowPic(item);
            }

            @Override
            public String title(JSONObject item) {
                return rowTitle(item);
            }

            @Override
            public String subtitle(JSONObject item) {
                return rowSubtitle(item);
            }
        });
        adapter.setOnItemClickListener((items, position) -> onRowClick(items.get(position)));
        list.setAdapter(adapter);
        // Runs last, after the hint and the adapter exist, because the callbacks write to both.
        load();
    }

    protected void load() {
        String url = url();
        // A null address makes no request and shows at once the same text that show uses for an
        // empty list.
        if (url == null) {
            hint.setText("暂无内容");
            return;
        }
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> hint.setText("加载失败，请检查网络"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final boolean ok = response.isSuccessful();
                // The body is read in full on the callback thread, and the response is closed
                // before posting; a missing body becomes "", which then fails to parse in show.
                final String body = response.body() == null ? "" : response.body().string();
                response.close();
                handler.post(() -> {
                    if (ok) {
                        show(body);
                    } else {
                        hint.setVisibility(View.VISIBLE);
                        hint.setText("加载失败");
                    }
                });
            }
        });
    }

    private void show(String body) {
        List<JSONObject> rows = new ArrayList<>();
        try {
            JSONArray data = new JSONObject(body).optJSONArray("data");
            if (data != null) {
                for (int i = 0; i < data.length(); i++) {
                    // Entries of "data" that are not objects are skipped, so [{"a":1},2] yields
                    // one row, and a reply without "data" yields none.
                    if (data.optJSONObject(i) != null) rows.add(data.optJSONObject(i));
                }
            }
        } catch (Exception ignored) {
            // Any parse error shows the error text and leaves the list as it was.
            hint.setVisibility(View.VISIBLE);
            hint.setText("加载失败");
            return;
        }
        adapter.setItems(rows);
        hint.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        hint.setText("暂无内容");
    }
}
