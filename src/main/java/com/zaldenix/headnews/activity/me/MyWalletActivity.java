/*
 * Lists the user's reward records in a RecyclerView fed by MyWalletPresenter. Each resume or
 * pull-to-refresh turns on the refresh spinner and asks for the first page of up to 50 records.
 * The presenter answers through wallet, which replaces the whole list and redraws it. showLoading,
 * hideLoading and toast let the presenter drive the same spinner and show messages.
 */
package com.zaldenix.headnews.activity.me;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.configation.Constant;
import com.zaldenix.core.util.ToastUtil;
import com.zaldenix.headnews.databinding.ActivityMyWalletBinding;
import com.zaldenix.headnews.databinding.ItemMyWalletBinding;
import com.zaldenix.headnews.mvp.BaseActivity;
import com.zaldenix.headnews.mvp.model.bean.RewardBean;
import com.zaldenix.headnews.mvp.presenter.MyWalletPresenter;
import com.zaldenix.headnews.mvp.view.MyWalletContract;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's reward records (my wallet), newest first; pull down to reload.
 */
public class MyWalletActivity extends BaseActivity<MyWalletContract.MyWalletView, MyWalletContract.MyWalletPresenter>
        implements MyWalletContract.MyWalletView {

    /**
     * Only the first page is ever requested, so at most this many records appear.
     */
    private static final int PAGE_SIZE = 50;

    private ActivityMyWalletBinding binding;
    /**
     * Backing list of the adapter; each response replaces its contents instead of appending to
     * them.
     */
    private final List<RewardBean.DataDTO> records = new ArrayList<>();

    @Override
    public View initLayout() {
        binding = ActivityMyWalletBinding.inflate(getLayoutInflater());
        binding.toolbar.toolbarTvTitle.setText("我的钱包");
        binding.toolbar.toolbarIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.mywalletRv.setLayoutManager(new LinearLayoutManager(this));
        binding.mywalletRv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ItemMyWalletBinding item = ItemMyWalletBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                // ViewHolder is abstract, hence the empty anonymous subclass.
                return new RecyclerView.ViewHolder(item.getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // The binding is looked up again from the item view on every bind instead of being
                // kept in the holder.
                ItemMyWalletBinding item = ItemMyWalletBinding.bind(holder.itemView);
                RewardBean.DataDTO record = records.get(position);
                item.mywalletTvType.setText(record.getType());
                item.mywalletTvDate.setText(record.getTime());
                item.mywalletTvMoney.setText(record.getScore());
            }

            @Override
            public int getItemCount() {
                return records.size();
            }
        });
        binding.mywalletSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling down repeats the same first-page request.
                load();
            }
        });
        return binding.getRoot();
    }

    @Override
    public MyWalletContract.MyWalletPresenter initPresenter() {
        return new MyWalletPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the list after the user returns from other screens.
        load();
    }

    private void load() {
        binding.mywalletSrl.setRefreshing(true);
        // The user id is stored as a string and converted here; a non-numeric id throws
        // NumberFormatException.
        presenter.getUserActionRecord(1, PAGE_SIZE, Integer.parseInt(ConfigManager.Instance().getUserId()), Constant.TOPIC);
    }

    @Override
    public void wallet(int pageNumber, List<RewardBean.DataDTO> list) {
        binding.mywalletSrl.setRefreshing(false);
        // Clearing before adding makes each response replace the list, and a null list empties it.
        records.clear();
        if (list != null) {
            records.addAll(list);
        }
        // A full redraw, since the whole list may have changed.
        binding.mywalletRv.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showLoading(String content) {
        binding.mywalletSrl.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        binding.mywalletSrl.setRefreshing(false);
    }

    @Override
    public void toast(String content) {
        ToastUtil.showToast(this, content);
    }
}
