/*
 * Binds the sheet list and its swipe-refresh layout by resource id into the activity's fields. It
 * fails with an error naming the field if either view is missing or of another type. unbind does
 * nothing.
 */
package cn.gallerix.business.userprofile.ui.classify;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.userprofile.R;

public class UserWarehouseSheetActivity_ViewBinding implements Unbinder {
    public UserWarehouseSheetActivity_ViewBinding(UserWarehouseSheetActivity userWarehouseSheetActivity, View view) {
        userWarehouseSheetActivity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        userWarehouseSheetActivity.mSwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
    }
}
