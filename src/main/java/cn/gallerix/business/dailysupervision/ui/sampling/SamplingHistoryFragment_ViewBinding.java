/*
 * Binds the fragment's two views: the constructor looks up recyclerView and refreshLayout in the
 * inflated view and assigns them to the fragment's fields, and unbind clears them.
 */
package cn.gallerix.business.dailysupervision.ui.sampling;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;

public class SamplingHistoryFragment_ViewBinding implements Unbinder {
    private SamplingHistoryFragment target;

    public SamplingHistoryFragment_ViewBinding(SamplingHistoryFragment samplingHistoryFragment, View view) {
        this.target = samplingHistoryFragment;
        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the field in the message.
        samplingHistoryFragment.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        samplingHistoryFragment.mSwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SamplingHistoryFragment target = this.target;
        // A second unbind returns here, because the first one nulls target.
        if (target == null) return;
        this.target = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
    }
}
