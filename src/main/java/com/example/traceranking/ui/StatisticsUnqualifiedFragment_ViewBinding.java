/*
 * Looks up the fragment's thirteen views by id and assigns them to its package-visible fields:
 * seven TextViews, three EchartViews and three FrameLayouts.
 */
package com.example.traceranking.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.traceranking.R;
import com.example.traceranking.utils.echartsUtil.EchartView;

public class StatisticsUnqualifiedFragment_ViewBinding implements Unbinder {
  /**
   * Each lookup throws at bind time if its id is missing or the view has another class; the quoted
   * field name is the description used in that error. No reference to the fragment is kept.
   */
  public StatisticsUnqualifiedFragment_ViewBinding(StatisticsUnqualifiedFragment target,
      View source) {
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tv_gfxqy_sum = Utils.findRequiredViewAsType(source, R.id.tv_gfxqy_sum, "field 'tv_gfxqy_sum'", TextView.class);
    target.tv_zfxqy_sum = Utils.findRequiredViewAsType(source, R.id.tv_zfxqy_sum, "field 'tv_zfxqy_sum'", TextView.class);
    target.tv_dfxqy_sum = Utils.findRequiredViewAsType(source, R.id.tv_dfxqy_sum, "field 'tv_dfxqy_sum'", TextView.class);
    target.tv_bar_empty = Utils.findRequiredViewAsType(source, R.id.tv_bar_empty, "field 'tv_bar_empty'", TextView.class);
    target.tv_line_empty = Utils.findRequiredViewAsType(source, R.id.tv_line_empty, "field 'tv_line_empty'", TextView.class);
    target.tv_year_empty = Utils.findRequiredViewAsType(source, R.id.tv_year_empty, "field 'tv_year_empty'", TextView.class);
    target.threeYearBarChart = Utils.findRequiredViewAsType(source, R.id.threeYearBarChart, "field 'threeYearBarChart'", EchartView.class);
    target.threeYearLineChart = Utils.findRequiredViewAsType(source, R.id.threeYearLineChart, "field 'threeYearLineChart'", EchartView.class);
    target.currentYearchart = Utils.findRequiredViewAsType(source, R.id.currentYearchart, "field 'currentYearchart'", EchartView.class);
    target.fl_bar = Utils.findRequiredViewAsType(source, R.id.fl_bar, "field 'fl_bar'", FrameLayout.class);
    target.fl_line = Utils.findRequiredViewAsType(source, R.id.fl_line, "field 'fl_line'", FrameLayout.class);
    target.fl_year = Utils.findRequiredViewAsType(source, R.id.fl_year, "field 'fl_year'", FrameLayout.class);
  }

  /**
   * unbind does nothing here, so after it runs every field still holds its view.
   */
  @Override
  public void unbind() {
  }
}
