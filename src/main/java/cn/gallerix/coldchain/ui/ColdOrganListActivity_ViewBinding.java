/*
 * Fills ColdOrganListActivity's list and refresh layout from the given root view by id, treating
 * both as required.
 */
package cn.gallerix.coldchain.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.coldchain.R;

public class ColdOrganListActivity_ViewBinding implements Unbinder {
    public ColdOrganListActivity_ViewBinding(ColdOrganListActivity activity, View view) {
        activity.mRecyclerView = Utils.findRequiredViewAsType(view,R.id.recyclerView,"field 'mRecyclerView'", RecyclerView.class);
        activity.mSwipeRefreshLayout = Utils.findRequiredViewAsType(view,R.id.refreshLayout,"field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    /**
     * Releases nothing; the activity keeps both view references.
     */
    @Override
    public void unbind() {
    }
}
