/*
 * Shows the rows of BasicDLDBManager as a list and, on a tap, posts a DLItemEvent with the whole
 * list and the tapped position on EventBus. The list is reloaded from the database on every
 * onResume, so downloads saved while the screen was in the background appear on return. The hint
 * is visible only while the list is empty.
 */
package com.zaldenix.module.dl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldenix.core.activity.SimpleScreen;
import com.zaldenix.module.toolbox.ItemListAdapter;
import com.zaldenix.module.toolbox.Screens;

import org.greenrobot.eventbus.EventBus;

/**
 * The finished downloads; a tap posts DLItemEvent for the app to open the item.
 */
public class DLActivity extends FragmentActivity {

    private ItemListAdapter<BasicDLPart> adapter;
    private TextView hint;

    public static Intent buildIntent(Context context) {
        return new Intent(context, DLActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = SimpleScreen.page(this, "我的下载");
        hint = Screens.hint(this, root, "暂无下载");
        RecyclerView list = Screens.list(this, root);
        adapter = new ItemListAdapter<>(new ItemListAdapter.Binder<BasicDLPart>() {
            @Override
            public String pic(BasicDLPart item) {
                return item.getPic();
            }

            @Override
            public String title(BasicDLPart item) {
                return item.getTitle();
            }

            @Override
            public String subtitle(BasicDLPart item) {
                return item.getTitleCn();
            }
        });
        // The event carries the adapter's full list with the position, not only the tapped item.
        adapter.setOnItemClickListener((items, position) ->
                EventBus.getDefault().post(new DLItemEvent(items, position)));
        list.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // queryAll runs here on the main thread and returns the rows newest first by createTime.
        adapter.setItems(BasicDLDBManager.getInstance().queryAll());
        hint.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
