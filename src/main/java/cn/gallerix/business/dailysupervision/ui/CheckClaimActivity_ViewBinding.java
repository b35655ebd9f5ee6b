/*
 * Binds CheckClaimActivity's mRecyclerView and mSwipeRefreshLayout to the views with ids
 * recyclerView and refreshLayout in source. The field name is passed for the error raised when a
 * view is missing or has the wrong type.
 */
package cn.gallerix.business.dailysupervision.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;

public class CheckClaimActivity_ViewBinding implements Unbinder {

    public CheckClaimActivity_ViewBinding(CheckClaimActivity target, View source) {
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
    }

}
