/*
 * Connects DailyLawPersonActivity's list and swipe-refresh fields to views in the given root by
 * id, and clears them again on unbind.
 */
package cn.gallerix.business.dailysupervision.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;

public class DailyLawPersonActivity_ViewBinding implements Unbinder {
    public DailyLawPersonActivity_ViewBinding(DailyLawPersonActivity target, View view) {
        this.target = target;
        // Each lookup is required: a view missing from the layout, or one of another type, makes
        // construction fail with the quoted field name in the message.
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    private DailyLawPersonActivity target;

    @Override
    public void unbind() {
        DailyLawPersonActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
    }
}
