/*
 * Binds WorkbenchFragment's toolbar title, statistics layout and function grid from the inflated
 * view by id. Each lookup uses ButterKnife's required-view check, which fails on a missing id or a
 * wrong type. unbind leaves the fields set.
 */
package cn.gallerix.market.ui.workbench;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.market.supervision.jiangxi.R;
import cn.gallerix.market.widget.LineGridView;

public class WorkbenchFragment_ViewBinding implements Unbinder {
  public WorkbenchFragment_ViewBinding(WorkbenchFragment target, View source) {
    target.mToolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbar_title'", LinearLayout.class);
    target.gvFunGrid = Utils.findRequiredViewAsType(source, R.id.gv_fun_grid, "field 'gvFunGrid'", LineGridView.class);
    target.rlDataStatistics = Utils.findRequiredViewAsType(source, R.id.rl_data_statistics, "field 'rlDataStatistics'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
  }
}
