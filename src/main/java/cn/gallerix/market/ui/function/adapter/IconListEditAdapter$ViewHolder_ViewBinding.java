/*
 * Binds the three views of an icon item into the fields of IconListEditAdapter.ViewHolder, and
 * clears them again on unbind.
 */
package cn.gallerix.market.ui.function.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.market.R;

public class IconListEditAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IconListEditAdapter.ViewHolder target;

  public IconListEditAdapter$ViewHolder_ViewBinding(IconListEditAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the id is missing or the view has a
    // different type.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    IconListEditAdapter.ViewHolder target = this.target;
    // A second unbind is rejected. The target reference is dropped before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.ivEdit = null;
    target.tvName = null;
  }
}
