package com.zaldenix.headlinelibrary.ui.title;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldenix.headlinelibrary.data.HeadlineApi;
import com.zaldenix.headlinelibrary.data.model.Headline;
import com.zaldenix.headlinelibrary.ui.video.VideoMiniContentActivity;
import com.zaldenix.module.dl.BasicDLPart;
import com.zaldenix.module.toolbox.ItemListAdapter;
import com.zaldenix.module.toolbox.Screens;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * A paged list of the headline items of one type, with a selector of the given types on top.
 * A tap posts the item as a BasicDLPart (small videos open the small-video screen).
 */
public abstract class BaseTitleFragment extends Fragment implements ITitleRefresh {

    static final String KEY_PAGE_SIZE = "pageSize";
    static final String KEY_TYPES = "types";
    static final String KEY_INDEX = "index";
    static final String KEY_FLAG = "flag";

    protected String[] types = new String[0];
    protected int currentIndex;
    private int pageSize = 10;
    private int page = 1;
    private boolean loading;
    private boolean lastPage;
    private ItemListAdapter<Headline> adapter;
    private TextView hint;

    /** Adds the type selector to the header; calls selectType when the user picks one. */
    protected abstract void buildSelector(LinearLayout header);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            pageSize = args.getInt(KEY_PAGE_SIZE, 10);
            String[] t = args.getStringArray(KEY_TYPES);
            if (t != null) types = t;
            currentIndex = Math.max(0, Math.min(args.getInt(KEY_INDEX, 0), types.length - 1));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout header = new LinearLayout(getContext());
        header.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (types.length > 1) {
            buildSelector(header);
        }
        hint = Screens.hint(getContext(), root, "加载中...");
        RecyclerView list = Screens.list(getContext(), root);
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
        adapter.setOnItemClickListener((items, position) -> onHeadlineClick(items.get(position)));
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
                if (dy > 0 && lm != null && lm.findLastVisibleItemPosition() >= adapter.getItemCount() - 2) {
                    loadPage(page + 1);
                }
            }
        });
        loadPage(1);
        return root;
    }

    protected void selectType(int index) {
        if (index == currentIndex) return;
        currentIndex = index;
        refreshTitleContent();
    }

    protected static String label(String type) {
        switch (type) {
            case "headline": return "头条";
            case "topvideos": return "热门";
            case "ted": return "TED";
            case "meiyu": return "美语";
            case "bbcwordvideo": return "BBC单词";
            case "voavideo": return "VOA视频";
            case "smallvideo": return "小视频";
            case "news": return "新闻";
            case "voa": return "VOA";
            case "csvoa": return "VOA慢速";
            case "bbc": return "BBC";
            case "song": return "歌曲";
            case "japanvideos": return "日语";
            default: return type;
        }
    }

    @Override
    public void refreshTitleContent() {
        if (adapter == null) return;
        adapter.setItems(null);
        lastPage = false;
        loading = false;
        loadPage(1);
    }

    private void loadPage(final int target) {
        if (loading || lastPage || types.length == 0) return;
        loading = true;
        final String type = types[currentIndex];
        hint.setVisibility(target == 1 ? View.VISIBLE : View.GONE);
        hint.setText("加载中...");
        HeadlineApi.list(type, target, pageSize, new HeadlineApi.ResultCallback<List<Headline>>() {
            @Override
            public void onResult(List<Headline> result) {
                loading = false;
                if (!isAdded() || !type.equals(types[currentIndex])) return;
                page = target;
                lastPage = result.size() < pageSize;
                if (target == 1) adapter.setItems(result);
                else adapter.addItems(result);
                hint.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                hint.setText("暂无内容");
            }

            @Override
            public void onError(String message) {
                loading = false;
                if (!isAdded()) return;
                if (adapter.getItemCount() == 0) {
                    hint.setVisibility(View.VISIBLE);
                    hint.setText("加载失败，请检查网络");
                }
            }
        });
    }

    private void onHeadlineClick(Headline h) {
        if ("smallvideo".equals(h.type)) {
            startActivity(VideoMiniContentActivity.buildIntentForOne(getContext(), h.id, 0, 1, 1));
            return;
        }
        BasicDLPart part = new BasicDLPart();
        part.setId(h.id);
        part.setType(h.type);
        part.setCategoryName(h.categoryName);
        part.setTitle(h.title);
        part.setTitleCn(h.titleCn);
        part.setPic(h.pic);
        part.setSound(h.sound);
        EventBus.getDefault().post(part);
    }
}
