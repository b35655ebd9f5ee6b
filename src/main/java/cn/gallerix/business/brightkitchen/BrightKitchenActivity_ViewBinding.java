/*
 * Binds the activity's recycler view and swipe layout fields to views found by id under the given
 * root, failing if a view is missing or has the wrong type. unbind leaves both fields set.
 */
package cn.gallerix.business.brightkitchen;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BrightKitchenActivity_ViewBinding implements Unbinder {

    public BrightKitchenActivity_ViewBinding(BrightKitchenActivity target, View view) {

        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);

        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
    }
}
