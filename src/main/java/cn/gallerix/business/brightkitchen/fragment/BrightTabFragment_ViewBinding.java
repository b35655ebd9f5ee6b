/*
 * Fills BrightTabFragment's two @BindView fields from the inflated view by resource id.
 */
package cn.gallerix.business.brightkitchen.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.brightkitchen.R;

public class BrightTabFragment_ViewBinding implements Unbinder {

  public BrightTabFragment_ViewBinding(BrightTabFragment target, View source) {
    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout must contain both views.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
  }
}
