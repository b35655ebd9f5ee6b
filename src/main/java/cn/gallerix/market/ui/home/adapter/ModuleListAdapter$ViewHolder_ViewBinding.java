/*
 * Binds the title, subtitle, nested list and divider views of ModuleListAdapter.ViewHolder to the
 * holder's fields, and unbind clears them again. Lookups run against the row view passed in as
 * source, so that layout must contain all four ids.
 */
package cn.gallerix.market.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.market.R;

public class ModuleListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ModuleListAdapter.ViewHolder target;

  public ModuleListAdapter$ViewHolder_ViewBinding(ModuleListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvModuleName = Utils.findRequiredViewAsType(source, R.id.tv_moduleName, "field 'tvModuleName'", TextView.class);
    target.tvSubModuleName = Utils.findRequiredViewAsType(source, R.id.tv_subtitleName, "field 'tvSubModuleName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // viewGray is declared as a plain View, so it is found without a type cast.
    target.viewGray = Utils.findRequiredView(source, R.id.view_gray, "field 'viewGray'");
  }

  @Override
  public void unbind() {
    ModuleListAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvModuleName = null;
    target.tvSubModuleName = null;
    target.recyclerView = null;
    target.viewGray = null;
  }
}
