/*
 * Assigns CompanyLeaveActivity's two @BindView fields by looking up their ids in source, failing
 * with the named field when a view is missing or has the wrong type.
 */
package cn.gallerix.business.dailysupervision.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;

public class CompanyLeaveActivity_ViewBinding implements Unbinder {
    @Override
    public void unbind() {

    }

    public CompanyLeaveActivity_ViewBinding(CompanyLeaveActivity target, View source) {
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }
}
