/*
 * Finds the recycler view and the swipe layout by id inside the given root and stores them in the
 * activity's fields. If either view is missing or has the wrong type, findRequiredViewAsType fails
 * and names the field.
 */
package cn.gallerix.business.userprofile.ui.classify;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.userprofile.R;

public class UserEmployeesActivity_ViewBinding implements Unbinder {

    public UserEmployeesActivity_ViewBinding(UserEmployeesActivity target, View view) {
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    /**
     * Releases nothing, so the activity keeps its view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
