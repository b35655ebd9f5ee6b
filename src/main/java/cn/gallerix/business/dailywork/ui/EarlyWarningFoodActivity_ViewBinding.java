/*
 * Binds EarlyWarningFoodActivity's recycler view and refresh layout from a view tree and clears
 * them again on unbind. The one-argument constructor searches the activity window's decor view.
 * findRequiredViewAsType fails if either id is missing or has the wrong type.
 */
package cn.gallerix.business.dailywork.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.dailywork.R;

public class EarlyWarningFoodActivity_ViewBinding implements Unbinder {
  private EarlyWarningFoodActivity target;

  public EarlyWarningFoodActivity_ViewBinding(EarlyWarningFoodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EarlyWarningFoodActivity_ViewBinding(EarlyWarningFoodActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  /**
   * Can run only once: target is nulled first, so a second call throws IllegalStateException. It
   * then clears both fields so the activity no longer holds these views.
   */
  @Override
  public void unbind() {
    EarlyWarningFoodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
