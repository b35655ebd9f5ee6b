// Stand-in for BaseRecyclerViewAdapterHelper 2.x (entity.IExpandable): written from the app's calls.
package com.chad.library.adapter.base.entity;

import java.util.List;

/** An item whose sub-items BaseQuickAdapter.expand/collapse insert below it or remove. */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    /** 0 for top rows; sub-items have higher levels. */
    int getLevel();
}
