/*
 * Assigns WholesaleCompanyActivity's list and refresh-layout fields from the views with ids
 * recyclerView and refreshLayout inside the given root.
 */
package cn.gallerix.business.dailysupervision.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;

public class WholesaleCompanyActivity_ViewBinding implements Unbinder {
  /**
   * Each lookup throws if its id is absent or has another view type, so both fields are set once
   * this returns.
   */
  public WholesaleCompanyActivity_ViewBinding(WholesaleCompanyActivity target, View source) {
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  /**
   * Leaves the fields pointing at their views.
   */
  @Override
  public void unbind() {
  }
}
