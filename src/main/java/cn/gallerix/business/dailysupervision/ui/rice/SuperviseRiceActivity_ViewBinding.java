/*
 * Assigns the activity's recycler view, refresh layout and add button by resource id. Each lookup
 * throws if the view is missing or has the wrong type. unbind clears nothing, so the activity's
 * fields keep their views after unbinding.
 */
package cn.gallerix.business.dailysupervision.ui.rice;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;

public class SuperviseRiceActivity_ViewBinding implements Unbinder {

 public SuperviseRiceActivity_ViewBinding(SuperviseRiceActivity activity, View view) {
  activity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  activity.mSwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  activity.imgAdd = Utils.findRequiredViewAsType(view, R.id.imgAdd, "field 'imgAdd'", ImageView.class);
 }

 @Override
 public void unbind() {
 }
}
