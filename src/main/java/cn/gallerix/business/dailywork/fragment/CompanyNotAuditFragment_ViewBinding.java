/*
 * Binds the fragment's list, refresh layout and popup anchor view by looking each one up by id in
 * the inflated view; Butter Knife's required lookups fail when an id is absent, and unbind clears
 * nothing.
 */
package cn.gallerix.business.dailywork.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.dailywork.R;

public class CompanyNotAuditFragment_ViewBinding implements Unbinder {
    public CompanyNotAuditFragment_ViewBinding(CompanyNotAuditFragment fragment, View view) {
        // 列表
        fragment.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);

        // 刷新加载
        fragment.mSwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);

        fragment.vBaseTopLine = Utils.findRequiredView(view, R.id.base_top_line, "field 'vBaseTopLine'");
    }

    @Override
    public void unbind() {
    }
}
