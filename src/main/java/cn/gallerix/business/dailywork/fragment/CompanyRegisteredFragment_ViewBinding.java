/*
 * Binds the fragment's list and refresh layout by looking each one up by id in the inflated view
 * and casting it to its type; Butter Knife's required lookups fail when an id is absent, and
 * unbind clears nothing.
 */
package cn.gallerix.business.dailywork.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.dailywork.R;

public class CompanyRegisteredFragment_ViewBinding implements Unbinder {
    public CompanyRegisteredFragment_ViewBinding(CompanyRegisteredFragment fragment, View view) {
        // 列表
        fragment.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);

        // 刷新加载
        fragment.mSwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
    }
}
