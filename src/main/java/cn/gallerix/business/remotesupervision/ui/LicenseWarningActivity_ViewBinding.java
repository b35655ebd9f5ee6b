/*
 * Fills LicenseWarningActivity's recycler view and swipe-refresh fields with views looked up by id
 * under a root view, and clears them again on unbind.
 */
package cn.gallerix.business.remotesupervision.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.remotesupervision.R;

/**
 * Generated class from Butter Knife. Do not modify; changes will be overwritten.
 */

public class LicenseWarningActivity_ViewBinding implements Unbinder {
    private LicenseWarningActivity target;

    public LicenseWarningActivity_ViewBinding(LicenseWarningActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public LicenseWarningActivity_ViewBinding(LicenseWarningActivity target, View source) {
        this.target = target;

        // Butter Knife throws, naming the field, if the id is missing or the view has another
        // type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        LicenseWarningActivity target = this.target;
        // Bindings can be cleared once; a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
    }
}
