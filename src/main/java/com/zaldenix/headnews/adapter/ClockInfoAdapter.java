/*
 * Shows clock-in share records as numbered rows. setRankingList replaces the rows and
 * setMoreRankingList appends a page. Neither one notifies the RecyclerView, so the caller must
 * call notifyDataSetChanged afterwards.
 */
package com.zaldenix.headnews.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldenix.headnews.databinding.ClockReportListBinding;
import com.zaldenix.headnews.model.ShareInfoRecord;

import java.util.ArrayList;
import java.util.List;

/** Rows of the clock-in (shared study report) records: number, date, share id and views. */
public class ClockInfoAdapter extends RecyclerView.Adapter<ClockInfoAdapter.ClockHolder> {

    private Context mContext;
    private List<ShareInfoRecord> mList = new ArrayList<>();

    public ClockInfoAdapter(Context context) {
        mContext = context;
    }

    public void setRankingList(List<ShareInfoRecord> list) {
        // Copies the list into a new one, so later changes to the caller's list do not show up
        // here; null gives no rows.
        mList = new ArrayList<>();
        if (list != null) {
            mList.addAll(list);
        }
    }

    public void setMoreRankingList(List<ShareInfoRecord> list) {
        // Unlike setRankingList, the list passed in must not be null.
        mList.addAll(list);
    }

    @NonNull
    @Override
    public ClockHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ClockHolder(ClockReportListBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ClockHolder holder, int position) {
        ShareInfoRecord record = mList.get(position);
        // The number is position + 1, so rows count from 1.
        holder.binding.rank.setText(String.valueOf(position + 1));
        // The view ids do not match the content: the date goes into count, the share id into
        // average and the view count into score.
        holder.binding.count.setText(record.createtime);
        holder.binding.average.setText(record.shareId);
        holder.binding.score.setText(String.valueOf(record.scan));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ClockHolder extends RecyclerView.ViewHolder {
        final ClockReportListBinding binding;

        ClockHolder(ClockReportListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
