package com.zaldenix.core.listener;

import android.view.View;

public interface OnExpandableRecycleViewClickListener {
    /**
     * @param item the item shown in the clicked row
     */
    void onItemClick(View view, Object item);
}
