/*
 * Shows a paged list of the users that a given user follows, with pull-to-refresh and load-more.
 * The user id arrives as the "userid" intent extra. onRefresh resets to page 1 with a fresh list,
 * and onLoad advances the page; both call getRefreshDate, which asks for 20 items per page and
 * appends the returned items to aList. On success the adapter receives the whole accumulated list,
 * and shownList is pointed at it so that tapping a row opens that user's personal home page. The
 * title bar's search button opens the friend search screen.
 */
package com.zaldenix.core.activity.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldenix.core.LibInit;
import com.zaldenix.core.LibRequestFactory;
import com.zaldenix.core.activity.BaseActivity;
import com.zaldenix.core.adapter.AttentionAdapter;
import com.zaldenix.core.discover.activity.FindFriendListActivity;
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

public class AttentionCenterActivity extends BaseActivity implements MySwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "AttentionCenterActivity";
    private String uid;
    private MySwipeRefreshLayout swipeRefreshLayout;
    private TextView tv_tile;
    private ImageView btn_back;
    private TextView tv_web_more;
    private RecyclerView rv_attention;
    private Context mContext;
    /**
     * Accumulates every page fetched since the last refresh; each refresh replaces it with a new
     * empty list, so pages from before the refresh are dropped.
     */
    private List<AttentionEntity.DataBean> aList;
    /**
     * The list last given to the adapter; during a refresh it stays on the old list until the new
     * first page arrives, so clicks keep matching the rows on screen.
     */
    private List<AttentionEntity.DataBean> shownList;
    private AttentionAdapter adapter;
    /**
     * 1-based number of the page requested next; it is stepped back by one after any failed or
     * rejected response.
     */
    private int pageNum;
    /**
     * Set once a page returns fewer than 20 items; onLoad then stops sending requests.
     */
    private boolean isLastPage = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_attention_center;
    }

    @Override
    protected void initVariables() {
        mContext = this;
        Intent intent = getIntent();
        uid = intent.getStringExtra("userid");
    }

    /**
     * The id is read back in initVariables under the same "userid" key.
     */
    public static void onAction2me(Context context, String userId) {
        Intent intent = new Intent();
        intent.putExtra("userid", userId);
        intent.setClass(context, AttentionCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        swipeRefreshLayout = (MySwipeRefreshLayout) findView(R.id.msw_attention);
        swipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.CYAN, Color.GREEN, Color.RED, Color.YELLOW);
        swipeRefreshLayout.setFirstIndex(0);
        swipeRefreshLayout.setOnRefreshListener(this);

        //my标题栏
        tv_tile = (TextView) findView(R.id.tv_nav_title);
        btn_back = (ImageView) findView(R.id.iv_title_back);
        tv_web_more = (TextView) findView(R.id.tv_web_more);
        rv_attention = (RecyclerView) findView(R.id.rv_attention);
        // Rows that come without layout params get full width and wrapped height.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_attention.setLayoutManager(layoutManager);
        swipeRefreshLayout.setRefreshing(true);
        rv_attention.addItemDecoration(new DividerItemDecoration(mContext, 1));
        // The first page is requested as soon as the views exist; onRefresh does not read its type
        // argument.
        onRefresh(0);
    }

    @Override
    protected void loadData() {
        // The adapter is attached to the list only by a successful response, so an empty or failed
        // first load leaves the list without one.
        adapter = new AttentionAdapter(mContext);
        adapter.setOnClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position indexes shownList, which is the list last handed to the adapter; the
                // follow id must be numeric or parseInt throws.
                startActivity(PersonalHomeActivity.buildIntent(mContext, Integer.parseInt(shownList.get(position).getFollowuid()), shownList.get(position).getFusername(), 0));
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        tv_tile.setVisibility(View.VISIBLE);
        tv_tile.setText("我的关注");
        btn_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        tv_web_more.setVisibility(View.VISIBLE);
        tv_web_more.setText("搜索");
        tv_web_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.setClass(mContext,FindFriendListActivity.class);
                startActivity(intent);
            }
        });

    }

    private void getRefreshDate() {
        String userName = uid;
        String sign = "YOUR_SIGN_SALT";
        // The request carries the MD5 digest of "51001", the user id and the sign string joined
        // together, so the digest changes with uid.
        String key = "51001" + userName + sign;
        String keyMD5 = MD5.getMD5ofStr(key);
        // The requested page is captured so that a failure rolls back relative to it. For example,
        // if the first page after a refresh fails, pageNum becomes 0, and the next onLoad asks for
        // page 1 again.
        final int page = pageNum;
        LibRequestFactory.getAttintionApi().attentionApi("android","json","51001",uid,pageNum+"",20+"",keyMD5)
                .enqueue(new Callback<AttentionEntity>() {
                    @Override
                    public void onResponse(Call<AttentionEntity> call, Response<AttentionEntity> response) {
                        // A response with no body, no data, or a result code other than 550 counts
                        // as a failure and rolls the page back.
                        if (response.body() == null || response.body().getData() == null
                                || response.body().getResult() != 550) {
                            pageNum = page - 1;
                        }
                        if (response.body() != null) {
                            if (response.body().getData() != null) {
                                if (response.body().getResult() == 550) {
                                    // A short page marks the end: a page of 20 items keeps
                                    // load-more possible, while a page of 7 stops it.
                                    isLastPage = response.body().getData().size() < 20;
                                    aList.addAll(response.body().getData());
                                    if (isLastPage) {
                                        if (aList.size() == 0) {
                                            ToastUtil.showToast(LibInit.getContext(), "还没有添加好友哦");
                                        } else {
                                            ToastUtil.showToast(LibInit.getContext(), "已加载全部好友");
                                        }
                                    }
                                    // The adapter always receives the full accumulated list, not
                                    // just the new page.
                                    adapter.setData(aList);
                                    shownList = aList;
                                    // The first success attaches the adapter; later successes only
                                    // notify it.
                                    if (rv_attention.getAdapter() != adapter) {
                                        rv_attention.setAdapter(adapter);
                                    } else {
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                        // The spinner is cleared whether or not the response was accepted.
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onFailure(Call<AttentionEntity> call, Throwable t) {
                        // The rollback and the spinner change are posted to the main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                pageNum = page - 1;
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        });
                    }
                });
    }

    @Override
    public void onRefresh(int type) {
        // A refresh always restarts from page 1 with an empty accumulator and clears the end flag,
        // so load-more works again afterwards.
        pageNum = 1;
        isLastPage = false;
        aList = new ArrayList<>();
        swipeRefreshLayout.setRefreshing(true);
        getRefreshDate();
    }

    @Override
    public void onLoad(int type) {
        // After the last page, a pull only clears the spinner and shows the all-loaded toast,
        // without sending a request.
        if (isLastPage) {
            swipeRefreshLayout.setRefreshing(false);
            ToastUtil.showToast(LibInit.getContext(), "已加载全部好友");
        } else {
            // The page number is advanced before the request and stepped back if the load fails,
            // so the next pull retries that page.
            pageNum++;
            getRefreshDate();
        }
    }
}
