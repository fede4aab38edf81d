/*
 * Lists course packs fetched by CourseApi.packs and opens ContentActivity with the tapped pack's
 * id and desc. The arguments from buildArguments carry owner id, title flag and label ids.
 * onCreateView builds the views, then load joins the label ids into one comma-separated string and
 * sends the request. The answer arrives on the main thread, is parsed into CoursePack objects and
 * fills the adapter, while the hint shows a failure, an empty list, or nothing.
 */
package com.zaldenix.imooclib.ui.mobclass;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldenix.core.sqlite.mode.mob.CoursePack;
import com.zaldenix.imooclib.CourseApi;
import com.zaldenix.imooclib.ui.content.ContentActivity;
import com.zaldenix.module.toolbox.ItemListAdapter;
import com.zaldenix.module.toolbox.Screens;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The course packs of the given labels; a tap opens the pack.
 */
public class MobClassFragment extends Fragment {

    private static final String KEY_OWNER = "ownerId";
    private static final String KEY_SHOW_TITLE = "showTitle";
    private static final String KEY_TYPES = "typeIds";

    private ItemListAdapter<CoursePack> adapter;
    private TextView hint;

    public static MobClassFragment newInstance(Bundle args) {
        MobClassFragment fragment = new MobClassFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /** ownerId of the courses, whether a title is shown, and the label ids to list (null = all). */
    public static Bundle buildArguments(int ownerId, boolean showTitle, ArrayList<Integer> typeIds) {
        Bundle args = new Bundle();
        args.putInt(KEY_OWNER, ownerId);
        args.putBoolean(KEY_SHOW_TITLE, showTitle);
        args.putIntegerArrayList(KEY_TYPES, typeIds);
        return args;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // Without arguments an empty Bundle is used: no title, owner 0 through getInt's default,
        // and no label ids.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        if (args.getBoolean(KEY_SHOW_TITLE)) {
            TextView title = Screens.hint(getContext(), root, "微课");
            title.setTextSize(18);
        }
        hint = Screens.hint(getContext(), root, "加载中...");
        RecyclerView list = Screens.list(getContext(), root);
        adapter = new ItemListAdapter<>(new ItemListAdapter.Binder<CoursePack>() {
            @Override
            public String pic(CoursePack item) {
                return item.picUrl;
            }

            @Override
            public String title(CoursePack item) {
                return item.name;
            }

            @Override
            public String subtitle(CoursePack item) {
                return item.classNum + "课时  ¥" + item.price;
            }
        });
        // The listener gets the adapter's list and the position; that pack's id and desc are
        // passed to ContentActivity.
        adapter.setOnItemClickListener((items, position) ->
                startActivity(ContentActivity.buildIntent(getContext(), items.get(position).id,
                        items.get(position).desc)));
        list.setAdapter(adapter);
        load(args);
        return root;
    }

    private void load(Bundle args) {
        // Label ids [3, 7] become "3,7"; a null or empty list gives an empty string, which
        // CourseApi.packs sends as an empty typeIds.
        StringBuilder ids = new StringBuilder();
        ArrayList<Integer> typeIds = args.getIntegerArrayList(KEY_TYPES);
        if (typeIds != null) {
            for (Integer id : typeIds) {
                if (ids.length() > 0) ids.append(',');
                ids.append(id);
            }
        }
        CourseApi.packs(args.getInt(KEY_OWNER), ids.toString(), data -> {
            // The answer can arrive after the fragment was removed, so views are left alone when
            // it is no longer attached.
            if (!isAdded()) return;
            // null means the request failed or result was not 1; an empty array means success with
            // no packs.
            if (data == null) {
                hint.setText("加载失败，请检查网络");
                return;
            }
            adapter.setItems(parse(data));
            // The hint stays only for an empty list and then shows the no-courses text; when
            // hidden, the new text is not seen.
            hint.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            hint.setText("暂无课程");
        });
    }

    /**
     * Builds one CoursePack per JSON object with opt defaults, so missing fields become 0, an
     * empty string or price 0; entries that are not objects are skipped.
     */
    private static List<CoursePack> parse(JSONArray data) {
        List<CoursePack> packs = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject o = data.optJSONObject(i);
            if (o == null) continue;
            CoursePack p = new CoursePack();
            p.id = o.optInt("id");
            p.name = o.optString("name");
            p.desc = o.optString("desc");
            p.picUrl = o.optString("picUrl");
            p.price = o.optDouble("price", 0);
            p.classNum = o.optInt("classNum");
            p.ownerid = o.optInt("ownerid");
            packs.add(p);
        }
        return packs;
    }
}
