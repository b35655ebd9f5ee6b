/*
 * Links the activity's recyclerView and refreshLayout to its fields and clears them again on
 * unbind, which may run once.
 */
package cn.gallerix.business.remotesupervision.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.remotesupervision.R;

public class ChefVanActivity_ViewBinding implements Unbinder {
  private ChefVanActivity target;

  public ChefVanActivity_ViewBinding(ChefVanActivity target) {
    // Searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChefVanActivity_ViewBinding(ChefVanActivity target, View source) {
    this.target = target;

    // A missing view, or one of another type, fails the lookup with a message naming the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ChefVanActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
