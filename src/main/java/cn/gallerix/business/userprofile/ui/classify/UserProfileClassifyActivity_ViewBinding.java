/*
 * ButterKnife-style binder that assigns the activity's three TextViews and its RecyclerView by id,
 * looking them up in a source view. The one-argument constructor uses the window's decor view as
 * that source. unbind nulls the same fields.
 */
package cn.gallerix.business.userprofile.ui.classify;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.userprofile.R;

public class UserProfileClassifyActivity_ViewBinding implements Unbinder {
  private UserProfileClassifyActivity target;

  public UserProfileClassifyActivity_ViewBinding(UserProfileClassifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserProfileClassifyActivity_ViewBinding(UserProfileClassifyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.tvEntName = Utils.findRequiredViewAsType(source, R.id.entName, "field 'tvEntName'", TextView.class);
    target.tvEntNo = Utils.findRequiredViewAsType(source, R.id.entNo, "field 'tvEntNo'", TextView.class);
    target.tvEntAddress = Utils.findRequiredViewAsType(source, R.id.entAddress, "field 'tvEntAddress'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserProfileClassifyActivity target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEntName = null;
    target.tvEntNo = null;
    target.tvEntAddress = null;
    target.mRecyclerView = null;
  }
}
