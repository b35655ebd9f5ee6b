/*
 * Wires the picture and name views of SubModuleListAdapter.ViewHolder from a row view; each lookup
 * must find its id with the expected type. unbind releases the target and nulls both fields.
 */
package cn.gallerix.market.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.market.R;

public class SubModuleListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubModuleListAdapter.ViewHolder target;

  public SubModuleListAdapter$ViewHolder_ViewBinding(SubModuleListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    SubModuleListAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvName = null;
  }
}
