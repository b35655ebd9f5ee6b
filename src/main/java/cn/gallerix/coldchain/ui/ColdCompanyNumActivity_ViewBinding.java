/*
 * Fills the activity's list and swipe-refresh fields with views found under the given root view.
 */
package cn.gallerix.coldchain.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.coldchain.R;

public class ColdCompanyNumActivity_ViewBinding implements Unbinder {
    public ColdCompanyNumActivity_ViewBinding(ColdCompanyNumActivity target, View source) {
        // findRequiredViewAsType looks each id up and casts it, throwing if the view is missing or
        // of another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    /**
     * The binding keeps no references of its own, so unbinding has nothing to release.
     */
    @CallSuper
    @Override
    public void unbind() {
    }
}
