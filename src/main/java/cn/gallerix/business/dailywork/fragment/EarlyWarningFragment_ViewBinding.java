/*
 * Links the fragment's list and refresh-layout fields to views found by id under the given root
 * view, and clears them again in unbind.
 */
package cn.gallerix.business.dailywork.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.dailywork.R;

public class EarlyWarningFragment_ViewBinding implements Unbinder {
    public EarlyWarningFragment_ViewBinding(EarlyWarningFragment target, View source) {
        this.target = target;
        // Both views are required; the quoted field name is used to describe a view that is
        // missing or of the wrong type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    private EarlyWarningFragment target;

    @Override
    public void unbind() {
        EarlyWarningFragment target = this.target;
        // unbind may run only once: the first call nulls target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
    }
}
