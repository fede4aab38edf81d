// Stand-in for com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder (expandablerecyclerview 2.x).
package com.bignerdranch.expandablerecyclerview.ViewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ChildViewHolder extends RecyclerView.ViewHolder {
    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
