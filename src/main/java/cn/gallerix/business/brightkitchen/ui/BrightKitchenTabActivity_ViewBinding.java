/*
 * Binds the activity's RecyclerView and SwipeRefreshLayout fields to views found under the given
 * root.
 */
package cn.gallerix.business.brightkitchen.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.brightkitchen.R;

public class BrightKitchenTabActivity_ViewBinding implements Unbinder {

    /**
     * findRequiredViewAsType fails if either id is missing or the view has another type; unbind
     * clears nothing.
     */
    public BrightKitchenTabActivity_ViewBinding(BrightKitchenTabActivity target, View view) {
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
    }

}
