/*
 * Binds CheckPositiveActivity's list and swipe-refresh layout from the root view at construction,
 * and nulls both again in unbind. unbind must come after the constructor and may run only once.
 */
package cn.gallerix.business.dailysupervision.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;

public class CheckPositiveActivity_ViewBinding implements Unbinder {
  public CheckPositiveActivity_ViewBinding(CheckPositiveActivity target, View source) {
    this.target = target;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  private CheckPositiveActivity target;

  @Override
  public void unbind() {
    CheckPositiveActivity target = this.target;
    // A second unbind finds target null and throws, so the fields are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
