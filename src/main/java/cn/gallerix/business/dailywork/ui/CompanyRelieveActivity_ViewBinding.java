/*
 * Looks up the recycler view by id in the inflated layout and assigns it to the activity. The
 * lookup fails if the view is absent or is not a RecyclerView, and unbind leaves the field set.
 */
package cn.gallerix.business.dailywork.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.dailywork.R;

public class CompanyRelieveActivity_ViewBinding implements Unbinder {
  public CompanyRelieveActivity_ViewBinding(CompanyRelieveActivity target, View source) {
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
