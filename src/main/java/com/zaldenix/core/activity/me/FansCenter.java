package com.zaldenix.core.activity.me;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldenix.core.LibInit;
import com.zaldenix.core.LibRequestFactory;
import com.zaldenix.core.activity.BaseActivity;
import com.zaldenix.core.adapter.AttentionAdapter;
import com.zaldenix.core.entity.AttentionEntity;
import com.zaldenix.core.listener.OnRecyclerViewItemClickListener;
import com.zaldenix.core.util.MD5;
import com.zaldenix.core.util.ToastUtil;
import com.zaldenix.core.widget.DividerItemDecoration;
import com.zaldenix.core.widget.SwipeRefreshLayout.MySwipeRefreshLayout;
import com.zaldenix.lib.R;

import java.util.ArrayList;
import java.util.List;

import personal.iyuba.personalhomelibrary.ui.home.PersonalHomeActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The users who follow the user (extra userid): the same list as AttentionCenterActivity, asked
 * with protocol 51002, 20 a page, pull to refresh and load more. A row opens that user's page.
 */
public class FansCenter extends BaseActivity implements MySwipeRefreshLayout.OnRefreshListener {
    private String uid;
    private MySwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView rv_attention;
    private Context mContext;
    private List<AttentionEntity.DataBean> aList = new ArrayList<>();
    private AttentionAdapter adapter;
    private int pageNum;
    private boolean isLastPage = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_attention_center;
    }

    @Override
    protected void initVariables() {
        mContext = this;
        uid = getIntent().getStringExtra("userid");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        swipeRefreshLayout = (MySwipeRefreshLayout) findView(R.id.msw_attention);
        swipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.CYAN, Color.GREEN, Color.RED, Color.YELLOW);
        swipeRefreshLayout.setFirstIndex(0);
        swipeRefreshLayout.setOnRefreshListener(this);
        rv_attention = (RecyclerView) findView(R.id.rv_attention);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_attention.setLayoutManager(layoutManager);
        rv_attention.addItemDecoration(new DividerItemDecoration(mContext, 1));
    }

    @Override
    protected void loadData() {
        adapter = new AttentionAdapter(mContext);
        adapter.setOnClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                AttentionEntity.DataBean bean = aList.get(position);
                startActivity(PersonalHomeActivity.buildIntent(mContext, Integer.parseInt(bean.getFollowuid()),
                        bean.getFusername(), 0));
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        rv_attention.setAdapter(adapter);
        if (tv_nav_title != null) {
            tv_nav_title.setText("我的粉丝");
        }
        TextView more = findView(R.id.tv_web_more);
        if (more != null) {
            more.setVisibility(View.GONE);
        }
        onRefresh(0);
    }

    private void getFans() {
        final int page = pageNum;
        LibRequestFactory.getAttintionApi().attentionApi("android", "json", "51002", uid, pageNum + "", "20",
                MD5.getMD5ofStr("51002" + uid + "YOUR_SIGN_SALT"))
                .enqueue(new Callback<AttentionEntity>() {
                    @Override
                    public void onResponse(Call<AttentionEntity> call, Response<AttentionEntity> response) {
                        AttentionEntity body = response.body();
                        if (body != null && body.getData() != null && body.getResult() == 550) {
                            isLastPage = body.getData().size() < 20;
                            if (page == 1) {
                                aList = new ArrayList<>();
                            }
                            aList.addAll(body.getData());
                            if (isLastPage) {
                                ToastUtil.showToast(LibInit.getContext(), aList.isEmpty() ? "还没有粉丝哦" : "已加载全部粉丝");
                            }
                            adapter.setData(aList);
                        }
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onFailure(Call<AttentionEntity> call, Throwable t) {
                        if (page > 1 && pageNum == page) {
                            pageNum--;
                        }
                        swipeRefreshLayout.setRefreshing(false);
                        ToastUtil.showToast(mContext, "加载失败，请检查网络");
                    }
                });
    }

    @Override
    public void onRefresh(int type) {
        pageNum = 1;
        isLastPage = false;
        swipeRefreshLayout.setRefreshing(true);
        getFans();
    }

    @Override
    public void onLoad(int type) {
        if (isLastPage) {
            swipeRefreshLayout.setRefreshing(false);
            ToastUtil.showToast(LibInit.getContext(), "已加载全部粉丝");
        } else {
            pageNum++;
            getFans();
        }
    }
}
