/*
 * Binds the activity's RecyclerView by finding R.id.recyclerView in the given root view and
 * assigning it to mRecyclerView; unbind does nothing.
 */
package cn.gallerix.business.risklevel.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.risklevel.R;

public class RiskImageActivity_ViewBinding implements Unbinder {
  public RiskImageActivity_ViewBinding(RiskImageActivity target, View source) {
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
