/*
 * Connects RiskLevelFragment to its layout by looking up its list and pull-to-refresh container by
 * id. unbind() drops both references when the view is destroyed.
 */
package cn.gallerix.business.risklevel.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.risklevel.R;

public class RiskLevelFragment_ViewBinding implements Unbinder {
  private RiskLevelFragment target;

  public RiskLevelFragment_ViewBinding(RiskLevelFragment target, View source) {
    this.target = target;

    // A missing view or one of another class throws at once, naming the field in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The target is cleared first, so a repeated unbind() call returns at the null check.
    RiskLevelFragment target = this.target;
    if (target == null) return;
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
