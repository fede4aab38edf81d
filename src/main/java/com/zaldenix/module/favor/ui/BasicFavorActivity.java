/*
 * Lists the current user's favourites from the local table, reloading them each time the screen
 * resumes. A tap posts a FavorItemEvent carrying the whole list and the tapped position, so the
 * app can open that item.
 */
package com.zaldenix.module.favor.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldenix.core.activity.SimpleScreen;
import com.zaldenix.module.favor.data.local.BasicFavorDBManager;
import com.zaldenix.module.favor.data.model.BasicFavorPart;
import com.zaldenix.module.favor.event.FavorItemEvent;
import com.zaldenix.module.toolbox.ItemListAdapter;
import com.zaldenix.module.toolbox.Screens;
import com.zaldenix.module.user.IyuUserManager;

import org.greenrobot.eventbus.EventBus;

/**
 * The user's favourites from the local table; a tap posts FavorItemEvent for the app to open it.
 */
public class BasicFavorActivity extends FragmentActivity {

    private ItemListAdapter<BasicFavorPart> adapter;
    private TextView hint;

    public static Intent buildIntent(Context context) {
        return new Intent(context, BasicFavorActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page builder returns the container that the empty-list hint and the list are added
        // to, in that order.
        LinearLayout root = SimpleScreen.page(this, "我的收藏");
        hint = Screens.hint(this, root, "暂无收藏");
        RecyclerView list = Screens.list(this, root);
        // Each row shows the picture and the title, with titleCn as the subtitle.
        adapter = new ItemListAdapter<>(new ItemListAdapter.Binder<BasicFavorPart>() {
            @Override
            public String pic(BasicFavorPart item) {
                return item.getPic();
            }

            @Override
            public String title(BasicFavorPart item) {
                return item.getTitle();
            }

            @Override
            public String subtitle(BasicFavorPart item) {
                return item.getTitleCn();
            }
        });
        // Posts the adapter's full list and the tapped position, not just the one item.
        adapter.setOnItemClickListener((items, position) ->
                EventBus.getDefault().post(new FavorItemEvent(items, position)));
        list.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so favourites changed on another screen, or a change of user, show
        // up on return.
        String uid = String.valueOf(IyuUserManager.getInstance().getUserId());
        adapter.setItems(BasicFavorDBManager.getInstance().queryFavorParts(uid));
        // The hint appears only when the reloaded list is empty.
        hint.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
