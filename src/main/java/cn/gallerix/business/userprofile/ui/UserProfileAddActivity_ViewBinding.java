/*
 * Binds the add screen's recycler view and confirm button to the activity's fields by view id, and
 * clears them again on unbind. The one-argument constructor looks the views up in the activity's
 * window decor view.
 */
package cn.gallerix.business.userprofile.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.userprofile.R;

public class UserProfileAddActivity_ViewBinding implements Unbinder {
  private UserProfileAddActivity target;

  @UiThread
  public UserProfileAddActivity_ViewBinding(UserProfileAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserProfileAddActivity_ViewBinding(UserProfileAddActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    UserProfileAddActivity target = this.target;
    // The target is cleared first, so calling unbind twice throws instead of touching a released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.btnConfirm = null;
  }
}
