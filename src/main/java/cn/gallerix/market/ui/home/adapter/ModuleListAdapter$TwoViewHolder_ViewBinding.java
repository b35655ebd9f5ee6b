/*
 * Attaches the four views that ModuleListAdapter.TwoViewHolder uses, including the extra tvMore
 * link, to its fields, and detaches them again in unbind. Each lookup is by id under source and is
 * cast to the field's type. The quoted field text is what the library reports when a required view
 * is absent.
 */
package cn.gallerix.market.ui.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.market.R;

public class ModuleListAdapter$TwoViewHolder_ViewBinding implements Unbinder {
  private ModuleListAdapter.TwoViewHolder target;

  public ModuleListAdapter$TwoViewHolder_ViewBinding(ModuleListAdapter.TwoViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rvNewsv = Utils.findRequiredViewAsType(source, R.id.rv_newsv, "field 'rvNewsv'", RecyclerView.class);
    target.cardNewsv = Utils.findRequiredViewAsType(source, R.id.card_newsv, "field 'cardNewsv'", LinearLayout.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
  }

  @Override
  public void unbind() {
    ModuleListAdapter.TwoViewHolder target = this.target;
    // Guards against unbinding twice, since target becomes null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.rvNewsv = null;
    target.cardNewsv = null;
    target.tvMore = null;
  }
}
