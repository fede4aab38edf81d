/*
 * Caches child-view lookups on a parent view: the first call for an id runs findViewById and
 * stores the result in a SparseArray kept as the parent's tag, and later calls return the stored
 * view.
 */
package com.zaldenix.core.me;

import android.util.SparseArray;
import android.view.View;

/**
 * 类的功能描述--给控件添加标签并获取
 */
public class BaseViewHolder
{
    public static <T extends View> T get(View view, int id)
    {
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (viewHolder == null)
        {
            viewHolder = new SparseArray<View>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        // A null entry, whether never looked up or stored as null because findViewById found
        // nothing, sends the call back to findViewById.
        if (childView == null)
        {
            childView = view.findViewById(id);
            viewHolder.put(id, childView);
        }

        return (T) childView;
    }
}
