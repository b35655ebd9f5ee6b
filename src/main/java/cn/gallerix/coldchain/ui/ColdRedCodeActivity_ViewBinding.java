/*
 * Binds the recycler view and refresh layout fields by id. findRequiredViewAsType throws when a
 * view is missing or has another type. unbind does nothing, so the fields keep their views.
 */
package cn.gallerix.coldchain.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.coldchain.R;

public class ColdRedCodeActivity_ViewBinding implements Unbinder {

    public ColdRedCodeActivity_ViewBinding(ColdRedCodeActivity target, View source) {
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
    }
}
