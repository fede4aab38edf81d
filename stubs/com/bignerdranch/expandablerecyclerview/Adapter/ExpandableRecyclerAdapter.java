// Stand-in for com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter
// (expandablerecyclerview 2.x; the served 3.x has another API): a RecyclerView adapter over parent
// items whose children show below them while they are expanded. The flat row list is built from
// the parent list given to the constructor.
package com.bignerdranch.expandablerecyclerview.Adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.bignerdranch.expandablerecyclerview.Model.ParentWrapper;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class ExpandableRecyclerAdapter<PVH extends ParentViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ParentViewHolder.ParentListItemExpandCollapseListener {

    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;

    /** Parents (as ParentWrapper) and the children of expanded parents, in display order. */
    protected List<Object> mItemList;
    private final List<? extends ParentListItem> mParentItemList;
    private ExpandCollapseListener mExpandCollapseListener;

    /** Told the index, in the parent list, of a parent the user expanded or collapsed. */
    public interface ExpandCollapseListener {
        void onListItemExpanded(int position);

        void onListItemCollapsed(int position);
    }

    public ExpandableRecyclerAdapter(@NonNull List<? extends ParentListItem> parentItemList) {
        mParentItemList = parentItemList;
        mItemList = new ArrayList<>();
        for (ParentListItem parent : parentItemList) {
            ParentWrapper wrapper = new ParentWrapper(parent);
            mItemList.add(wrapper);
            if (wrapper.isInitiallyExpanded()) {
                wrapper.setExpanded(true);
                List<?> children = wrapper.getChildItemList();
                if (children != null) {
                    mItemList.addAll(children);
                }
            }
        }
    }

    public abstract PVH onCreateParentViewHolder(ViewGroup parentViewGroup);

    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup);

    public abstract void onBindParentViewHolder(PVH parentViewHolder, int position, ParentListItem parentListItem);

    public abstract void onBindChildViewHolder(CVH childViewHolder, int position, Object childListItem);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_PARENT) {
            PVH pvh = onCreateParentViewHolder(viewGroup);
            pvh.setParentListItemExpandCollapseListener(this);
            return pvh;
        }
        // Every view type other than TYPE_PARENT gets a child holder here, whereas the library
        // throws IllegalStateException for an unknown view type.
        return onCreateChildViewHolder(viewGroup);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object listItem = mItemList.get(position);
        if (listItem instanceof ParentWrapper) {
            PVH parentViewHolder = (PVH) holder;
            if (parentViewHolder.shouldItemViewClickToggleExpansion()) {
                parentViewHolder.setMainItemClickToExpand();
            }
            ParentWrapper wrapper = (ParentWrapper) listItem;
            parentViewHolder.setExpanded(wrapper.isExpanded());
            onBindParentViewHolder(parentViewHolder, position, wrapper.getParentListItem());
        } else {
            // Any item that is not a ParentWrapper, even null, is bound as a child in this stub,
            // whereas the library throws IllegalStateException when the item at the position is
            // null.
            onBindChildViewHolder((CVH) holder, position, listItem);
        }
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mItemList.get(position) instanceof ParentWrapper ? TYPE_PARENT : TYPE_CHILD;
    }

    public List<? extends ParentListItem> getParentItemList() {
        return mParentItemList;
    }

    public void setExpandCollapseListener(ExpandCollapseListener expandCollapseListener) {
        mExpandCollapseListener = expandCollapseListener;
    }

    /** Row click on a parent at flat position {@code position}. */
    @Override
    public void onParentListItemExpanded(int position) {
        Object listItem = getListItem(position);
        if (listItem instanceof ParentWrapper) {
            expandParentListItem((ParentWrapper) listItem, position, true);
        }
    }

    @Override
    public void onParentListItemCollapsed(int position) {
        Object listItem = getListItem(position);
        if (listItem instanceof ParentWrapper) {
            collapseParentListItem((ParentWrapper) listItem, position, true);
        }
    }

    public void expandParent(int parentIndex) {
        int position = flatPosition(parentIndex);
        if (position >= 0) {
            expandParentListItem((ParentWrapper) mItemList.get(position), position, false);
        }
    }

    public void collapseParent(int parentIndex) {
        int position = flatPosition(parentIndex);
        if (position >= 0) {
            collapseParentListItem((ParentWrapper) mItemList.get(position), position, false);
        }
    }

    public void expandAllParents() {
        for (int i = 0; i < mParentItemList.size(); i++) {
            expandParent(i);
        }
    }

    public void collapseAllParents() {
        for (int i = 0; i < mParentItemList.size(); i++) {
            collapseParent(i);
        }
    }

    protected Object getListItem(int position) {
        if (position < 0 || position >= mItemList.size()) {
            return null;
        }
        return mItemList.get(position);
    }

    private void expandParentListItem(ParentWrapper wrapper, int position, boolean byUser) {
        if (wrapper.isExpanded()) {
            return;
        }
        wrapper.setExpanded(true);
        List<?> children = wrapper.getChildItemList();
        if (children != null && !children.isEmpty()) {
            mItemList.addAll(position + 1, children);
            notifyItemRangeInserted(position + 1, children.size());
        }
        if (byUser && mExpandCollapseListener != null) {
            mExpandCollapseListener.onListItemExpanded(parentIndex(position));
        }
    }

    private void collapseParentListItem(ParentWrapper wrapper, int position, boolean byUser) {
        if (!wrapper.isExpanded()) {
            return;
        }
        wrapper.setExpanded(false);
        List<?> children = wrapper.getChildItemList();
        if (children != null && !children.isEmpty()) {
            for (int i = children.size() - 1; i >= 0; i--) {
                mItemList.remove(position + 1 + i);
            }
            notifyItemRangeRemoved(position + 1, children.size());
        }
        if (byUser && mExpandCollapseListener != null) {
            mExpandCollapseListener.onListItemCollapsed(parentIndex(position));
        }
    }

    /** The flat position of the parent with index {@code parentIndex}, or -1. */
    private int flatPosition(int parentIndex) {
        int index = -1;
        for (int i = 0; i < mItemList.size(); i++) {
            if (mItemList.get(i) instanceof ParentWrapper && ++index == parentIndex) {
                return i;
            }
        }
        return -1;
    }

    /** The parent index of the parent at flat position {@code position}. */
    private int parentIndex(int position) {
        int index = -1;
        for (int i = 0; i <= position && i < mItemList.size(); i++) {
            if (mItemList.get(i) instanceof ParentWrapper) {
                index++;
            }
        }
        return index;
    }
}
