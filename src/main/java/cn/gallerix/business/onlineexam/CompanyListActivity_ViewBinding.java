/*
 * Binds the three views CompanyListActivity uses by id from the given root view.
 * findRequiredViewAsType fails at bind time if any of them is missing or has another type. Unbind
 * does nothing, so the fields stay set after unbinding.
 */
package cn.gallerix.business.onlineexam;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CompanyListActivity_ViewBinding implements Unbinder {
    public CompanyListActivity_ViewBinding(CompanyListActivity target, View source) {
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.tvDataCount = Utils.findRequiredViewAsType(source, R.id.tvDataCount, "field 'tvDataCount'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
