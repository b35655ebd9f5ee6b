/*
 * Looks up the activity's RecyclerView and SwipeRefreshLayout by id in the given root view and
 * assigns them to its fields. Utils.findRequiredViewAsType fails at once if either view is missing
 * or of the wrong type. unbind does nothing, so the fields keep their views.
 */
package cn.gallerix.business.dailysupervision.ui.systeminspect;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;

public class SystemInspectRecordListActivity_ViewBinding implements Unbinder {
  public SystemInspectRecordListActivity_ViewBinding(SystemInspectRecordListActivity target,
      View source) {
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
  }
}
