/*
 * Wires a row holder of the module list to its inflated layout: the constructor finds the name
 * text, the nested list and the gray view by id and stores them straight into the holder's fields.
 */
package cn.gallerix.market.ui.function.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.market.supervision.jiangxi.R;

public class ModuleListEditAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ModuleListEditAdapter$ViewHolder_ViewBinding(ModuleListEditAdapter.ViewHolder target, View source) {
    // Required lookups fail with an error naming the field when the id is absent from the row
    // layout.
    target.tvModuleName = Utils.findRequiredViewAsType(source,R.id.tv_moduleName,"field 'tvModuleName'",TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source,R.id.recyclerView,"field 'recyclerView'",RecyclerView.class);
    target.viewGray = Utils.findRequiredView(source,R.id.view_gray,"field 'viewGray'");
  }

  @Override
  public void unbind() {
  }
}
