/*
 * Connects UserLockingActivity's list and swipe-refresh layout to the views with ids recyclerView
 * and refreshLayout in the source view, and fails if either is missing. unbind() nulls both
 * fields.
 */
package cn.gallerix.business.dailywork.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.dailywork.R;

public class UserLockingActivity_ViewBinding implements Unbinder {

    public UserLockingActivity_ViewBinding(UserLockingActivity target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    private UserLockingActivity target;

    @Override
    public void unbind() {
        UserLockingActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws here instead of
        // succeeding silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
    }
}
