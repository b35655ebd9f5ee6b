// Stand-in for BaseRecyclerViewAdapterHelper 2.x (entity.AbstractExpandableItem): written from the app's calls.
package com.chad.library.adapter.base.entity;

import java.util.List;

/** Holds the expanded flag and the sub-items of an expandable row. */
public abstract class AbstractExpandableItem<T> implements IExpandable<T> {
    protected boolean mExpandable = false;
    protected List<T> mSubItems;

    @Override
    public boolean isExpanded() {
        return mExpandable;
    }

    @Override
    public void setExpanded(boolean expanded) {
        mExpandable = expanded;
    }

    @Override
    public List<T> getSubItems() {
        return mSubItems;
    }
}
