// Stand-in for com.bignerdranch.expandablerecyclerview.Model.ParentListItem (expandablerecyclerview
// 2.x; the served 3.x renamed it): a parent row and its child items.
package com.bignerdranch.expandablerecyclerview.Model;

import java.util.List;

public interface ParentListItem {
    List<?> getChildItemList();

    boolean isInitiallyExpanded();
}
