/*
 * Assigns each Butter Knife-annotated view field of BBDetailActivity by looking up its id under
 * the given root view. findRequiredViewAsType checks that the view exists and has the expected
 * class, and names the field in its error message. The activity's annotations use R2 ids because
 * annotation values need constants, while the lookups here use the runtime R ids.
 */
package com.example.traceranking.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.traceranking.R;
import com.example.traceranking.utils.echartsUtil.EchartView;

public class BBDetailActivity_ViewBinding implements Unbinder {
  public BBDetailActivity_ViewBinding(BBDetailActivity target, View source) {
    target.tv_entName = Utils.findRequiredViewAsType(source, R.id.tv_entName, "field 'tv_entName'", TextView.class);
    target.tv_rate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tv_rate'", TextView.class);
    target.threeYearBarChart = Utils.findRequiredViewAsType(source, R.id.threeYearBarChart, "field 'threeYearBarChart'", EchartView.class);
    target.threeYearLineChart = Utils.findRequiredViewAsType(source, R.id.threeYearLineChart, "field 'threeYearLineChart'", EchartView.class);
    target.rv_number = Utils.findRequiredViewAsType(source, R.id.rv_number, "field 'rv_number'", RecyclerView.class);
    target.rv_rate = Utils.findRequiredViewAsType(source, R.id.rv_rate, "field 'rv_rate'", RecyclerView.class);
    target.rv_year = Utils.findRequiredViewAsType(source, R.id.rv_year, "field 'rv_year'", RecyclerView.class);
    target.ll_rate = Utils.findRequiredViewAsType(source, R.id.ll_rate, "field 'll_rate'", LinearLayout.class);
    target.tv_bar_empty = Utils.findRequiredViewAsType(source, R.id.tv_bar_empty, "field 'tv_bar_empty'", TextView.class);
    target.tv_line_empty = Utils.findRequiredViewAsType(source, R.id.tv_line_empty, "field 'tv_line_empty'", TextView.class);
    target.tv_year_empty = Utils.findRequiredViewAsType(source, R.id.tv_year_empty, "field 'tv_year_empty'", TextView.class);
    target.tv_rate_empty = Utils.findRequiredViewAsType(source, R.id.tv_rate_empty, "field 'tv_rate_empty'", TextView.class);
    target.fl_bar = Utils.findRequiredViewAsType(source, R.id.fl_bar, "field 'fl_bar'", FrameLayout.class);
    target.fl_line = Utils.findRequiredViewAsType(source, R.id.fl_line, "field 'fl_line'", FrameLayout.class);
  }

  /**
   * Clears nothing, so the activity fields keep their view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
