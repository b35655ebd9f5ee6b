/*
 * Connects the fragment's view fields to the inflated layout and releases them again. The
 * constructor fills the six fields by id and keeps the fragment in target; unbind clears them and
 * may run only once per binding.
 */
package cn.gallerix.business.dailysupervision.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;

public class SuperviseTrackFragment_ViewBinding implements Unbinder {

    /**
     * findRequiredViewAsType throws if an id is missing from the view or the view has another
     * type, so the layout must contain all six.
     */
    public SuperviseTrackFragment_ViewBinding(SuperviseTrackFragment fragment, View view) {
        this.target = fragment;
        fragment.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        fragment.mSwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        fragment.tvFilter_01 = Utils.findRequiredViewAsType(view, R.id.tvFilter_01, "field 'tvFilter_01'", TextView.class);
        fragment.tvFilter_02 = Utils.findRequiredViewAsType(view, R.id.tvFilter_02, "field 'tvFilter_02'", TextView.class);
        fragment.tvFilter_03 = Utils.findRequiredViewAsType(view, R.id.tvFilter_03, "field 'tvFilter_03'", TextView.class);
        fragment.linear_filter = Utils.findRequiredViewAsType(view, R.id.linear_filter, "field 'linear_filter'", LinearLayout.class);
    }

    /**
     * Non-null from construction until unbind, so it also marks whether the bindings were already
     * cleared.
     */
    private SuperviseTrackFragment target;

    @Override
    public void unbind() {
        SuperviseTrackFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so the binding stops holding the fragment.
        this.target = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.tvFilter_01 = null;
        target.tvFilter_02 = null;
        target.tvFilter_03 = null;
        target.linear_filter = null;
    }
}
