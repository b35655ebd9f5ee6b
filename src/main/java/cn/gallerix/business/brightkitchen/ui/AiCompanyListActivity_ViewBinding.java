/*
 * Binds the list and the swipe-refresh container from the activity's layout into its fields.
 * `findRequiredViewAsType` throws if either id is missing or has a different view type.
 */
package cn.gallerix.business.brightkitchen.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.brightkitchen.R;

/** @noinspection ALL*/
public class AiCompanyListActivity_ViewBinding implements Unbinder {
  /**
   * Both fields must be set before `initView` uses them to configure the layout manager and
   * refresh colours.
   */
  public AiCompanyListActivity_ViewBinding(AiCompanyListActivity target, View source) {
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
  }
}
