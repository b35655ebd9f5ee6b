/*
 * Assigns the activity's list and pull-to-refresh fields from views found in the inflated layout.
 */
package cn.gallerix.business.dailysupervision.ui.control;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;

public class WeekEscalationRecordListActivity_ViewBinding implements Unbinder {

    public WeekEscalationRecordListActivity_ViewBinding(WeekEscalationRecordListActivity target, View source) {
        // Each lookup is required: a missing id or a view of the wrong class throws instead of
        // leaving the field null.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // No references are held, so there is nothing to release.
    }
}
