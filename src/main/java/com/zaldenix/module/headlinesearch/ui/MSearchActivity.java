/*
 * Runs a key-word search over the types given in the launching intent and shows the results in a
 * list. A hint line carries prompts, progress, empty results and errors. Both the keyboard action
 * and the button call search(), which hands the key, the types and page 1 to HeadlineApi and fills
 * the adapter from its callback. Tapping a result posts a HeadlineSearchItemEvent with that one
 * headline.
 */
package com.zaldenix.module.headlinesearch.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldenix.core.activity.SimpleScreen;
import com.zaldenix.headlinelibrary.data.HeadlineApi;
import com.zaldenix.headlinelibrary.data.model.Headline;
import com.zaldenix.module.headlinesearch.event.HeadlineSearchItemEvent;
import com.zaldenix.module.toolbox.ItemListAdapter;
import com.zaldenix.module.toolbox.Screens;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Searches the items of the given types by a key word; a tap posts HeadlineSearchItemEvent.
 */
public class MSearchActivity extends FragmentActivity {

    private static final String EXTRA_TYPES = "types";

    private String[] types;
    private EditText input;
    private TextView hint;
    private ItemListAdapter<Headline> adapter;

    public static Intent buildIntent(Context context, String[] types) {
        return new Intent(context, MSearchActivity.class).putExtra(EXTRA_TYPES, types);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        types = getIntent().getStringArrayExtra(EXTRA_TYPES);
        // A launch without the extra searches with an empty type array instead of null.
        if (types == null) types = new String[0];
        LinearLayout root = SimpleScreen.page(this, "搜索");
        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        input = new EditText(this);
        input.setHint("请输入关键词");
        input.setSingleLine(true);
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Any editor action, not only search, starts a search; returning true stops the keyboard
        // from handling it further.
        input.setOnEditorActionListener((v, actionId, event) -> {
            search();
            return true;
        });
        // Width 0 with weight 1 lets the input take all the width the button leaves.
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button go = new Button(this);
        go.setText("搜索");
        go.setOnClickListener(v -> search());
        bar.addView(go);
        root.addView(bar);
        hint = Screens.hint(this, root, "");
        // Hidden until a search sets a message.
        hint.setVisibility(View.GONE);
        RecyclerView list = Screens.list(this, root);
        adapter = new ItemListAdapter<>(new ItemListAdapter.Binder<Headline>() {
            @Override
            public String pic(Headline item) {
                return item.pic;
            }

            @Override
            public String title(Headline item) {
                return item.title;
            }

            @Override
            public String subtitle(Headline item) {
                return item.titleCn;
            }
        });
        adapter.setOnItemClickListener((items, position) ->
                EventBus.getDefault().post(new HeadlineSearchItemEvent(items.get(position))));
        list.setAdapter(adapter);
    }

    private void search() {
        String key = input.getText().toString().trim();
        // Input of only spaces counts as empty after trim, so no request is sent and the hint asks
        // for a key word.
        if (TextUtils.isEmpty(key)) {
            hint.setVisibility(View.VISIBLE);
            hint.setText("请输入关键词");
            return;
        }
        hint.setVisibility(View.VISIBLE);
        hint.setText("搜索中...");
        // Always asks for page 1, so a new search replaces the list rather than adding to it.
        HeadlineApi.search(key, types, 1, new HeadlineApi.ResultCallback<List<Headline>>() {
            @Override
            public void onResult(List<Headline> result) {
                adapter.setItems(result);
                // The no-results text is set every time, but it is visible only when the list came
                // back empty.
                hint.setVisibility(result.isEmpty() ? View.VISIBLE : View.GONE);
                hint.setText("没有找到相关内容");
            }

            @Override
            public void onError(String message) {
                // On error the list keeps the previous results; only the hint changes.
                hint.setVisibility(View.VISIBLE);
                hint.setText("搜索失败，请检查网络");
            }
        });
    }
}
