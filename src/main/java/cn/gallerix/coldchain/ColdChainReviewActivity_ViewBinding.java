/*
 * Binds the activity's RecyclerView and SwipeRefreshLayout fields to the views with ids
 * recyclerView and refreshLayout inside source, when the binding is constructed.
 */
package cn.gallerix.coldchain;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ColdChainReviewActivity_ViewBinding implements Unbinder {
  public ColdChainReviewActivity_ViewBinding(ColdChainReviewActivity target, View source) {
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  /**
   * Nothing is cleared here, so the activity keeps both view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
