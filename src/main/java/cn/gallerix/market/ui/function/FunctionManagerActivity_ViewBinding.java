/*
 * Connects FunctionManagerActivity to its layout by assigning the drag layout, the edit tip label,
 * the latest-apps label and three RecyclerViews to the activity's fields. Each lookup throws if
 * the view is missing or has the wrong type. No listeners are attached here, so unbind has nothing
 * to detach.
 */
package cn.gallerix.market.ui.function;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.market.supervision.jiangxi.R;
import cn.gallerix.market.ui.function.widget.CustomFrameLayout;

public class FunctionManagerActivity_ViewBinding implements Unbinder {
  public FunctionManagerActivity_ViewBinding(FunctionManagerActivity target, View source) {
    target.custom_layout = Utils.findRequiredViewAsType(source, R.id.custom_layout, "field 'custom_layout'", CustomFrameLayout.class);
    target.tv_app_function_tip = Utils.findRequiredViewAsType(source, R.id.tv_app_function_tip, "field 'tv_app_function_tip'", TextView.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'myRecyclerView'", RecyclerView.class);
    target.tv_app_function_latest = Utils.findRequiredViewAsType(source, R.id.tv_app_function_latest, "field 'tv_app_function_latest'", TextView.class);
    target.latestRecyclerView = Utils.findRequiredViewAsType(source, R.id.latestRecyclerView, "field 'latestRecyclerView'", RecyclerView.class);
    target.moduleRecyclerView = Utils.findRequiredViewAsType(source, R.id.moduleRecyclerView, "field 'moduleRecyclerView'", RecyclerView.class);
  }

  /**
   * Empty: the constructor only assigns fields and registers nothing that needs removing.
   */
  @Override
  public void unbind() {
  }
}
