/*
 * ButterKnife binding for SuperviseRiceDealtFragment: the constructor looks up the list and
 * refresh layout in source by id and assigns them to the fragment's fields, throwing when either
 * view is missing or has another type.
 */
package cn.gallerix.business.dailysupervision.ui.rice;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;

public class SuperviseRiceDealtFragment_ViewBinding implements Unbinder {
  public SuperviseRiceDealtFragment_ViewBinding(SuperviseRiceDealtFragment target, View source) {
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
  }
}
