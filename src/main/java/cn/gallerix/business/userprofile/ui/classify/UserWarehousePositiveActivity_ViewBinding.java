/*
 * Binds the list and the swipe-refresh layout of the warehouse record list screen by resource id
 * into its fields. Each lookup fails with an error naming the field if the view is missing or of
 * another type. unbind does nothing.
 */
package cn.gallerix.business.userprofile.ui.classify;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.userprofile.R;

public class UserWarehousePositiveActivity_ViewBinding implements Unbinder {
    public UserWarehousePositiveActivity_ViewBinding(UserWarehousePositiveActivity userWarehousePositiveActivity, View view) {
        userWarehousePositiveActivity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        userWarehousePositiveActivity.mSwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
    }
}
