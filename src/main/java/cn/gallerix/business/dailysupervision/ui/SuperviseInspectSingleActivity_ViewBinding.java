/*
 * Looks up the activity's list and refresh views in the inflated source view, assigns them to its
 * fields, and clears those fields again on unbind.
 */
package cn.gallerix.business.dailysupervision.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;

public class SuperviseInspectSingleActivity_ViewBinding implements Unbinder {
  private SuperviseInspectSingleActivity target;

  public SuperviseInspectSingleActivity_ViewBinding(SuperviseInspectSingleActivity target,
      View source) {
    this.target = target;
    // Both views are required: ButterKnife fails with the quoted field name if an id is missing or
    // the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled, so a second unbind returns early.
    SuperviseInspectSingleActivity target = this.target;
    if (target == null) {
      return;
    }
    this.target = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
