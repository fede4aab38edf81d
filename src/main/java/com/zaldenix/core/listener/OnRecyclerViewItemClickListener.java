/*
 * Receives a short or a long click on a list row, with that row's position.
 */
package com.zaldenix.core.listener;

import android.view.View;

public interface OnRecyclerViewItemClickListener {
    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}
