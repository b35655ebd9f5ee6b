/*
 * Binds ColdAppealListFragment's RecyclerView and SwipeRefreshLayout fields to views found by id
 * in the given source view. unbind releases those fields again. Binding has to happen before the
 * fragment's initView uses either field.
 */
package cn.gallerix.coldchain.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.coldchain.R;

public class ColdAppealListFragment_ViewBinding implements Unbinder {
    private ColdAppealListFragment target;

    public ColdAppealListFragment_ViewBinding(ColdAppealListFragment target, View source) {
        this.target = target;
        // Throws if the view with that id is missing or has the wrong type. The quoted field text
        // names the field in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView,
                "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout,
                "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    /**
     * Clears the target's view references so the destroyed view hierarchy can be released.
     */
    @Override
    public void unbind() {
        ColdAppealListFragment target = this.target;
        // Returns early on a second call, because the first call already cleared target.
        if (target == null) {
            return;
        }
        this.target = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
    }
}
