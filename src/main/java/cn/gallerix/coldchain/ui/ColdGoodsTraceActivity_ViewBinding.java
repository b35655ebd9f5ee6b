/*
 * Connects ColdGoodsTraceActivity's two view fields to the views in its layout, looked up by
 * resource id.
 */
package cn.gallerix.coldchain.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.coldchain.R;

public class ColdGoodsTraceActivity_ViewBinding implements Unbinder {
  /**
   * Each lookup throws if the id is absent or the view has the wrong type, naming the field in the
   * message.
   */
  public ColdGoodsTraceActivity_ViewBinding(final ColdGoodsTraceActivity target, View source) {
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'",RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'",SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
  }
}
