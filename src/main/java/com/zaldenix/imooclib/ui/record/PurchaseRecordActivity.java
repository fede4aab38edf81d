/*
 * Lists the user's bought course packs by calling CourseApi.purchases once in onCreate with the
 * current user id. Each returned JSON object is shown as it is, with name as title and price and
 * time as subtitle. CourseApi delivers on the main thread, so the callback fills the adapter and
 * hint directly.
 */
package com.zaldenix.imooclib.ui.record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldenix.core.activity.SimpleScreen;
import com.zaldenix.imooclib.CourseApi;
import com.zaldenix.module.toolbox.ItemListAdapter;
import com.zaldenix.module.toolbox.Screens;
import com.zaldenix.module.user.IyuUserManager;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's course purchases: name, price and time.
 */
public class PurchaseRecordActivity extends FragmentActivity {

    public static Intent buildIntent(Context context) {
        return new Intent(context, PurchaseRecordActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = SimpleScreen.page(this, "购买记录");
        final TextView hint = Screens.hint(this, root, "加载中...");
        RecyclerView list = Screens.list(this, root);
        // Rows stay raw JSONObjects; optString returns an empty string for a missing field, so a
        // row without price shows only the currency sign.
        final ItemListAdapter<JSONObject> adapter = new ItemListAdapter<>(new ItemListAdapter.Binder<JSONObject>() {
            @Override
            public String pic(JSONObject item) {
                return null;
            }

            @Override
            public String title(JSONObject item) {
                return item.optString("name");
            }

            @Override
            public String subtitle(JSONObject item) {
                return "¥" + item.optString("price") + "  " + item.optString("time");
            }
        });
        list.setAdapter(adapter);
        CourseApi.purchases(IyuUserManager.getInstance().getUserId(), data -> {
            // null is a failed request or a result other than 1; the list stays empty under the
            // failure text.
            if (data == null) {
                hint.setText("加载失败，请检查网络");
                return;
            }
            List<JSONObject> rows = new ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                // Entries that are not JSON objects are dropped before display.
                if (data.optJSONObject(i) != null) rows.add(data.optJSONObject(i));
            }
            adapter.setItems(rows);
            // The hint stays only when no rows are left and then shows the no-records text.
            hint.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
            hint.setText("暂无购买记录");
        });
    }
}
