/*
 * One list page of the speaking circle, whose type comes from the fragment arguments. load()
 * builds a Retrofit call to the voa host for one page and posts it. The callback ends any refresh
 * or load-more spinner. On a page-1 result it replaces the shared list; on other pages it appends.
 * page tracks the last page that loaded, so load-more asks for the one after it. binding is
 * cleared in onDestroyView, and callbacks that arrive after that do nothing.
 */
package com.zaldenix.headnews.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zaldenix.configation.ConfigManager;
import com.zaldenix.configation.Constant;
import com.zaldenix.core.util.ToastUtil;
import com.zaldenix.headnews.adapter.SpeakCircleAdapter;
import com.zaldenix.headnews.databinding.FragmentSpeakCircleBinding;
import com.zaldenix.headnews.model.SpeakCircleBean;
import com.zaldenix.headnews.network.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * One page of the speaking circle: type 0 hot, 1 recent, 2 the user's own read-aloud shares.
 * Pull to refresh reloads page 1, load-more appends the next page.
 */
public class SpeakCircleFragment extends Fragment {

    /** The list of shared read-alouds on the voa host. */
    public interface SpeakCircleListApi {
        /**
         * A path relative to the base URL built in load().
         */
        @GET("getSpeakCircleList.jsp")
        Call<SpeakCircleBean> getList(@Query("topic") String topic, @Query("type") int type,
                                      @Query("uid") String uid, @Query("pageNumber") int pageNumber,
                                      @Query("pageCounts") int pageCounts, @Query("format") String format);
    }

    /**
     * Sent as pageCounts: every request asks for 10 items.
     */
    private static final int PAGE_SIZE = 10;

    private int type;
    /**
     * The last page loaded with data; it changes only in onResponse.
     */
    private int page = 1;
    private FragmentSpeakCircleBinding binding;
    private final List<SpeakCircleBean.DataBean> list = new ArrayList<>();
    private SpeakCircleAdapter adapter;

    /**
     * type goes into the arguments so the fragment gets it back after being recreated.
     */
    public static SpeakCircleFragment instence(int type) {
        SpeakCircleFragment fragment = new SpeakCircleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without arguments the type is 0.
        type = getArguments() == null ? 0 : getArguments().getInt("type");
        binding = FragmentSpeakCircleBinding.inflate(inflater, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // The adapter shares list, so changes in onResponse show after notifyDataSetChanged.
        adapter = new SpeakCircleAdapter(getContext(), list);
        binding.recyclerView.setAdapter(adapter);
        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                load(1);
            }
        });
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                load(page + 1);
            }
        });
        // The first page loads as soon as the view is created.
        load(1);
        return binding.getRoot();
    }

    private void load(final int pageNumber) {
        // The base URL is rebuilt on each call from Constant.ZALDENIX_CN, so a domain change
        // applies to the next load.
        SpeakCircleListApi api = RetrofitUtils.getInstance().getApiService("http://voa." + Constant.ZALDENIX_CN + "voa/", SpeakCircleListApi.class);
        api.getList(Constant.TOPIC, type, ConfigManager.Instance().getUserId(), pageNumber, PAGE_SIZE, "json")
                .enqueue(new Callback<SpeakCircleBean>() {
                    @Override
                    public void onResponse(Call<SpeakCircleBean> call, Response<SpeakCircleBean> response) {
                        // The view may already be gone when the reply arrives; the reply is then
                        // dropped.
                        if (binding == null) {
                            return;
                        }
                        // Both are ended, because this callback does not know whether a refresh or
                        // a load-more started it.
                        binding.smartRefreshLayout.finishRefresh();
                        binding.smartRefreshLayout.finishLoadMore();
                        SpeakCircleBean bean = response.body();
                        // Retrofit gives a null body for a non-success response; the list and page
                        // are then left as they were.
                        if (bean == null || bean.getData() == null) {
                            return;
                        }
                        // Page 1 replaces the rows, as pull-to-refresh expects; later pages
                        // append.
                        if (pageNumber == 1) {
                            list.clear();
                        }
                        list.addAll(bean.getData());
                        // page moves only on success. After pages 1 and 2 load, page is 2 and
                        // load-more asks for 3; if that fails, page stays 2 and the next load-more
                        // asks for 3 again.
                        page = pageNumber;
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Call<SpeakCircleBean> call, Throwable t) {
                        if (binding == null) {
                            return;
                        }
                        binding.smartRefreshLayout.finishRefresh();
                        binding.smartRefreshLayout.finishLoadMore();
                        ToastUtil.showToast(getContext(), "网络错误，请稍后再试");
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so late callbacks see null and leave the gone view alone.
        binding = null;
    }
}
