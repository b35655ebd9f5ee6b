/*
 * Finds the RecyclerView with id recyclerView in the inflated layout and assigns it to the
 * activity's field. A missing or mistyped view makes the lookup fail, and unbind clears nothing.
 */
package cn.gallerix.business.dailywork.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.dailywork.R;

public class EarlyEmployeesDetailActivity_ViewBinding implements Unbinder {
  public EarlyEmployeesDetailActivity_ViewBinding(EarlyEmployeesDetailActivity target,
      View source) {
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
