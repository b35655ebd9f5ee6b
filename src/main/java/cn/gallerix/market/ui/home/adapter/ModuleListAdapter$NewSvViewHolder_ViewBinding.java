/*
 * Connects the fields of ModuleListAdapter.NewSvViewHolder to the views of an inflated row, and
 * later detaches them. The constructor looks up each view by id under source and stores it, typed,
 * on the holder. unbind clears the holder reference first, then nulls every field it set.
 */
package cn.gallerix.market.ui.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.market.R;

public class ModuleListAdapter$NewSvViewHolder_ViewBinding implements Unbinder {
  private ModuleListAdapter.NewSvViewHolder target;

  public ModuleListAdapter$NewSvViewHolder_ViewBinding(ModuleListAdapter.NewSvViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rvNewsv = Utils.findRequiredViewAsType(source, R.id.rv_newsv, "field 'rvNewsv'", RecyclerView.class);
    target.cardNewsv = Utils.findRequiredViewAsType(source, R.id.card_newsv, "field 'cardNewsv'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ModuleListAdapter.NewSvViewHolder target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.rvNewsv = null;
    target.cardNewsv = null;
  }
}
