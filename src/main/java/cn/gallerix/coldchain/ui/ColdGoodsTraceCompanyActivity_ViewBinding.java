/*
 * Looks up the activity's recycler view and swipe refresh layout by id in the given source view
 * and stores them into its fields, failing when either view is missing or of the wrong type.
 */
package cn.gallerix.coldchain.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.coldchain.R;

public class ColdGoodsTraceCompanyActivity_ViewBinding implements Unbinder {
  public ColdGoodsTraceCompanyActivity_ViewBinding(ColdGoodsTraceCompanyActivity target, View source) {
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  /**
   * Clears nothing; both fields keep their views after unbinding.
   */
  @Override
  public void unbind() {
  }
}
