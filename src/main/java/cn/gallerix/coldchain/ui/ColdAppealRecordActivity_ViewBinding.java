/*
 * Assigns the list activity's RecyclerView and SwipeRefreshLayout fields by resource id from the
 * inflated layout. findRequiredViewAsType fails if either view is missing or has the wrong type,
 * and unbind does nothing, so the fields stay set.
 */
package cn.gallerix.coldchain.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.coldchain.R;

public class ColdAppealRecordActivity_ViewBinding implements Unbinder {
  public ColdAppealRecordActivity_ViewBinding(ColdAppealRecordActivity target, View source) {
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
  }
}
