/*
 * Binds UserWarehousingtAdminActivity's list and refresh fields by finding R.id.recyclerView and
 * R.id.refreshLayout in source. If either view is missing, ButterKnife throws and names the field.
 */
package cn.gallerix.business.userprofile.ui.classify;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.userprofile.R;

public class UserWarehousingtAdminActivity_ViewBinding implements Unbinder {
    public UserWarehousingtAdminActivity_ViewBinding(UserWarehousingtAdminActivity target, View source) {
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    /**
     * Leaves both bound fields set on the target.
     */
    @Override
    public void unbind() {
    }
}
