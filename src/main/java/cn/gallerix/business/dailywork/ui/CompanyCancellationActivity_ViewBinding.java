/*
 * Looks up the recycler view and swipe-refresh layout by id in the given root view and assigns
 * them to the activity's fields. Each lookup fails, naming the field, if the view is missing or
 * has another type.
 */
package cn.gallerix.business.dailywork.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.dailywork.R;

public class CompanyCancellationActivity_ViewBinding implements Unbinder {
    public CompanyCancellationActivity_ViewBinding(CompanyCancellationActivity target, View source) {
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    /**
     * Empty, so the activity keeps its view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
