/*
 * Shows a list of followed users in a RecyclerView, one item_fans row per entry with the user's
 * name, current activity and avatar. Callers build it with a Context, hand over entries through
 * setData and register a click listener before rows can be tapped, since each row's click handler
 * calls that listener directly.
 */
package com.zaldenix.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zaldenix.configation.Constant;
import com.zaldenix.core.entity.AttentionEntity;
import com.zaldenix.core.listener.OnRecyclerViewItemClickListener;
import com.zaldenix.lib.R;

import java.util.ArrayList;
import java.util.List;

public class AttentionAdapter extends RecyclerView.Adapter<AttentionAdapter.MyViewHolder>{
    private Context mContext;
    /**
     * Starts empty, so getItemCount returns 0 before setData is called; after that it is the
     * caller's own list, not a copy.
     */
    private List<AttentionEntity.DataBean> aList;
    private OnRecyclerViewItemClickListener mListener;

    public AttentionAdapter(Context mContext) {
        this.mContext = mContext;
        aList = new ArrayList<>();
    }

    public void setData(List<AttentionEntity.DataBean> mAttention){
        this.aList = mAttention;
        // Redraws every row; later changes to the passed list stay unseen until another notify
        // call.
        notifyDataSetChanged();
    }

    public void setOnClickListener(OnRecyclerViewItemClickListener mListener){
        this.mListener = mListener;
    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_fans,parent,false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at tap time instead of using the bound one, which can be
                // stale once rows are moved or inserted.
                int position = holder.getLayoutPosition();
                mListener.onItemClick(holder.itemView,position);
            }
        });
        AttentionEntity.DataBean bean = aList.get(position);
        holder.user_name.setText(bean.getFusername());
        holder.user_doings.setText(bean.getDoing());
        // The avatar URL is built from Constant.ZALDENIX_COM and the entry's follow uid, asking
        // for the middle size; Glide loads it into the icon view.
        Glide.with(mContext).load("http://api."+ Constant.ZALDENIX_COM +"v2/api.zaldenix?protocol=10005&uid="+bean.getFollowuid()+"&size=middle").into(holder.user_icon);
    }


    @Override
    public int getItemCount() {
        return aList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        private ImageView user_icon;
        private TextView user_name ;
        private TextView user_doings;
        private MyViewHolder(View view){
            super(view);
            user_icon = (ImageView) view.findViewById(R.id.pic);
            user_name = (TextView) view.findViewById(R.id.username);
            user_doings = (TextView)view.findViewById(R.id.content);
        }

    }
    }
