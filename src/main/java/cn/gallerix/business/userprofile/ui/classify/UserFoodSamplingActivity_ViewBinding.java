/*
 * Binds UserFoodSamplingActivity's recycler view and swipe refresh layout by id and type from the
 * given source view, using ButterKnife's findRequiredViewAsType, which throws if either view is
 * missing. unbind leaves both fields set.
 */
package cn.gallerix.business.userprofile.ui.classify;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.userprofile.R;

public class UserFoodSamplingActivity_ViewBinding implements Unbinder {

  public UserFoodSamplingActivity_ViewBinding(UserFoodSamplingActivity target, View source) {
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
  }
}
