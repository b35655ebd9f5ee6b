/*
 * Connects the fragment's six view fields to views in the inflated layout by resource id. A
 * missing view or a view of the wrong type fails at bind time, not at first use. unbind clears the
 * fields and drops the fragment reference.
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

public class SuperviseInspectFragment_ViewBinding implements Unbinder {
  private SuperviseInspectFragment target;

  public SuperviseInspectFragment_ViewBinding(SuperviseInspectFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvFilter_01 = Utils.findRequiredViewAsType(source, R.id.tvFilter_01, "field 'tvFilter_01'", TextView.class);
    target.tvFilter_02 = Utils.findRequiredViewAsType(source, R.id.tvFilter_02, "field 'tvFilter_02'", TextView.class);
    target.tvFilter_03 = Utils.findRequiredViewAsType(source, R.id.tvFilter_03, "field 'tvFilter_03'", TextView.class);
    target.linear_filter = Utils.findRequiredViewAsType(source, R.id.linear_filter, "field 'linear_filter'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SuperviseInspectFragment target = this.target;
    // Once target has been cleared, a second unbind returns here and does nothing.
    if (target == null) return;
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.tvFilter_01 = null;
    target.tvFilter_02 = null;
    target.tvFilter_03 = null;
    target.linear_filter = null;
  }
}
