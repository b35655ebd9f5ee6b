/*
 * Binding class that assigns the fragment's recycler view, refresh layout and top line from the
 * inflated view, and nulls them again on unbind.
 */
package cn.gallerix.business.dailywork.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.dailywork.R;

public class CompanyAuditFragment_ViewBinding implements Unbinder {
  private CompanyAuditFragment target;

  public CompanyAuditFragment_ViewBinding(CompanyAuditFragment target, View source) {
    this.target = target;
    // Each required lookup throws if the id is missing or has the wrong type, naming the field in
    // the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.vBaseTopLine = Utils.findRequiredView(source, R.id.base_top_line, "field 'vBaseTopLine'");
  }

  @Override
  public void unbind() {
    CompanyAuditFragment target = this.target;
    // A second unbind returns silently instead of failing.
    if (target == null) return;
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.vBaseTopLine = null;
  }
}
