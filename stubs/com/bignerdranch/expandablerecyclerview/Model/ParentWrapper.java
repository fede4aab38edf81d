// Stand-in for com.bignerdranch.expandablerecyclerview.Model.ParentWrapper (expandablerecyclerview
// 2.x): a parent item in the adapter's flat list, with its expanded state.
package com.bignerdranch.expandablerecyclerview.Model;

import java.util.List;

public class ParentWrapper {
    private boolean mExpanded;
    private final ParentListItem mParentListItem;

    public ParentWrapper(ParentListItem parentListItem) {
        mParentListItem = parentListItem;
    }

    public ParentListItem getParentListItem() {
        return mParentListItem;
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    public boolean isInitiallyExpanded() {
        return mParentListItem.isInitiallyExpanded();
    }

    public List<?> getChildItemList() {
        return mParentListItem.getChildItemList();
    }
}
