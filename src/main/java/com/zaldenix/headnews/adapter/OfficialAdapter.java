/*
 * Binds official-account items to rows and passes a tapped item to the listener. setData replaces
 * the items with a copy and addData appends. Neither one notifies the RecyclerView, so the caller
 * must call notifyDataSetChanged afterwards. The listener may be null, in which case taps do
 * nothing.
 */
package com.zaldenix.headnews.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.databinding.ItemOfficialBinding;
import com.zaldenix.headnews.listener.OnOfficialClickListener;
import com.zaldenix.headnews.model.OfficialResponse;

import java.util.ArrayList;
import java.util.List;

/** Rows of the official accounts list; a tap is passed to the listener. */
public class OfficialAdapter extends RecyclerView.Adapter<OfficialAdapter.OfficialHolder> {

    private List<OfficialResponse.OfficialAccount> mData = new ArrayList<>();
    private OnOfficialClickListener mListener;

    public void setListener(OnOfficialClickListener listener) {
        mListener = listener;
    }

    public void setData(List<OfficialResponse.OfficialAccount> data) {
        // Copies the list, so the caller's list is not changed by addData later; null gives no
        // rows.
        mData = new ArrayList<>();
        if (data != null) {
            mData.addAll(data);
        }
    }

    public void addData(List<OfficialResponse.OfficialAccount> data) {
        // A null page is ignored.
        if (data != null) {
            mData.addAll(data);
        }
    }

    @NonNull
    @Override
    public OfficialHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OfficialHolder(ItemOfficialBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OfficialHolder holder, int position) {
        final OfficialResponse.OfficialAccount account = mData.get(position);
        holder.binding.nameTv.setText(account.title);
        holder.binding.fromTv.setText(account.newsfrom);
        holder.binding.timeTv.setText(account.createTime);
        // The placeholder drawable stays in place while the image loads.
        Glide.with(holder.itemView.getContext()).load(account.image_url)
                .placeholder(R.drawable.failed_image).into(holder.binding.imageIv);
        // mListener is read at tap time, so a listener set after binding still gets the tap;
        // account is fixed when this row is bound.
        holder.binding.officialLayout.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onOfficialClick(account);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class OfficialHolder extends RecyclerView.ViewHolder {
        final ItemOfficialBinding binding;

        OfficialHolder(ItemOfficialBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
