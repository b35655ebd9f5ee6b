/*
 * Binds the activity's recycler view and refresh layout by looking them up in the source view and
 * assigning them to its fields. Both lookups are required, so a layout missing either id fails at
 * bind time.
 */
package cn.gallerix.business.userprofile.ui.classify;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.userprofile.R;

public class UserOrderEnterActivity_ViewBinding implements Unbinder {
  public UserOrderEnterActivity_ViewBinding(UserOrderEnterActivity target, View source) {
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
  }
}
