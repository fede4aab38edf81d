/*
 * Binds a list of StatisticsDetail to RecyclerView rows inflated from item_statistics_list. Each
 * holder keeps its view binding. The list is stored as passed in, without a copy, so the item
 * count and rows reflect its contents at the time the view asks.
 */
package com.zaldenix.headnews.statistics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldenix.headnews.R;
import com.zaldenix.headnews.databinding.ItemStatisticsListBinding;

import java.util.List;

/**
 * Creates one row per StatisticsDetail, its texts in the columns of the list's head; the fifth column shows
 * only when the item has a fifth text.
 */
public class StatisticsAdapter extends RecyclerView.Adapter<StatisticsAdapter.MyViewHolder> {
    private List<StatisticsDetail> list;
    private Context mContext;

    public StatisticsAdapter(List<StatisticsDetail> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passes the parent only for layout params; attachToRoot is false because RecyclerView
        // attaches the row itself.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_statistics_list, viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder viewHolder, int i) {
        StatisticsDetail detail = list.get(i);
        viewHolder.binding.tv1.setText(detail.text1);
        viewHolder.binding.tv2.setText(detail.text2);
        viewHolder.binding.tv3.setText(detail.text3);
        viewHolder.binding.tv4.setText(detail.text4);
        viewHolder.binding.tv5.setText(detail.text5);
        // Visibility is set on every bind because a recycled holder keeps the visibility from its
        // previous item.
        viewHolder.binding.tv5.setVisibility(detail.text5 == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ItemStatisticsListBinding binding;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binds once per holder, so onBindViewHolder only sets values.
            binding = ItemStatisticsListBinding.bind(itemView);
        }
    }
}
