/*
 * Assigns the fragment's three bound fields from the inflated view and clears them again on
 * unbind.
 */
package cn.gallerix.business.dailywork.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.dailywork.R;

public class EarlyWarningJilinFragment_ViewBinding implements Unbinder {
    private EarlyWarningJilinFragment target;

    public EarlyWarningJilinFragment_ViewBinding(EarlyWarningJilinFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type, and
        // names the field in the message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.vBaseTopLine = Utils.findRequiredView(source, R.id.base_top_line, "field 'vBaseTopLine'");

    }

    @Override
    public void unbind() {
        EarlyWarningJilinFragment target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.vBaseTopLine = null;

    }
}
