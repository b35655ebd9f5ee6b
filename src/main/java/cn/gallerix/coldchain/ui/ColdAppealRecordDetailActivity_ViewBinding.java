/*
 * Assigns the detail activity's recyclerView field by resource id from the inflated layout.
 * Binding fails if the view is missing, and unbind leaves the field set.
 */
package cn.gallerix.coldchain.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.coldchain.R;

public class ColdAppealRecordDetailActivity_ViewBinding implements Unbinder {
  public ColdAppealRecordDetailActivity_ViewBinding(ColdAppealRecordDetailActivity target,
      View source) {
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
