/*
 * Sets the activity's recycler view from the view with id recyclerView, failing with the quoted
 * field name if that view is missing or has another type. unbind leaves the field set.
 */
package cn.gallerix.business.userprofile.ui.classify;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.userprofile.R;

public class UserLicenceListActivity_ViewBinding implements Unbinder {
  public UserLicenceListActivity_ViewBinding(UserLicenceListActivity target, View source) {
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView,
        "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
