/*
 * Binds the video list screen by copying the views with ids recyclerView and refreshLayout from
 * the root view into mRecyclerView and mSwipeRefreshLayout. The lookup fails when either id is
 * missing, and unbind leaves both fields set.
 */
package cn.gallerix.business.userprofile.ui.classify;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.userprofile.R;

public class UserWarehouseVideoActivity_ViewBinding implements Unbinder {
    public UserWarehouseVideoActivity_ViewBinding(UserWarehouseVideoActivity target, View source) {
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
    }
}
