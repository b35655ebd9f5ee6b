/*
 * Sets the recycler view and swipe refresh layout of UserLicenceNoActivity from the views with ids
 * recyclerView and refreshLayout. Each lookup fails with the quoted field name when its view is
 * absent or of another type, and unbind leaves both fields set.
 */
package cn.gallerix.business.userprofile.ui.classify;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.userprofile.R;

public class UserLicenceNoActivity_ViewBinding implements Unbinder {
  public UserLicenceNoActivity_ViewBinding(UserLicenceNoActivity target, View source) {
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView,
        "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout,
        "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
  }
}
