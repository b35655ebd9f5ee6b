/*
 * Binds each view field of StatisticsColdFragment by looking up its id in the inflated layout and
 * assigning the view directly to the fragment's package-private field. findRequiredViewAsType
 * throws IllegalStateException when an id is missing or the view has another type, so any mismatch
 * between the layout and the fields surfaces at bind time, not at first use. The ids here come
 * from R.id, while the fragment's annotations name the same ids through R2.
 */
package com.example.traceranking.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.traceranking.R;
import com.openxu.cview.chart.barchart.BarVerticalChart;
import com.openxu.cview.chart.piechart.PieChartLayout;

public class StatisticsColdFragment_ViewBinding implements Unbinder {
  /**
   * Assignments run in field order. The first missing view aborts the constructor, which leaves
   * the remaining fields null.
   */
  public StatisticsColdFragment_ViewBinding(StatisticsColdFragment target, View source) {
    // The quoted description identifies the field in the exception message when the lookup fails.
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tv_download = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tv_download'", TextView.class);
    target.tv_scan = Utils.findRequiredViewAsType(source, R.id.tv_scan, "field 'tv_scan'", TextView.class);
    target.tv_green = Utils.findRequiredViewAsType(source, R.id.tv_green, "field 'tv_green'", TextView.class);
    target.tv_green_rate = Utils.findRequiredViewAsType(source, R.id.tv_green_rate, "field 'tv_green_rate'", TextView.class);
    target.tv_yellow = Utils.findRequiredViewAsType(source, R.id.tv_yellow, "field 'tv_yellow'", TextView.class);
    target.tv_yellow_rate = Utils.findRequiredViewAsType(source, R.id.tv_yellow_rate, "field 'tv_yellow_rate'", TextView.class);
    target.tv_red = Utils.findRequiredViewAsType(source, R.id.tv_red, "field 'tv_red'", TextView.class);
    target.tv_red_rate = Utils.findRequiredViewAsType(source, R.id.tv_red_rate, "field 'tv_red_rate'", TextView.class);
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    target.tv_certificate = Utils.findRequiredViewAsType(source, R.id.tv_certificate, "field 'tv_certificate'", TextView.class);
    target.tv_warehouse_count = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_count, "field 'tv_warehouse_count'", TextView.class);
    target.tv_employment_count = Utils.findRequiredViewAsType(source, R.id.tv_employment_count, "field 'tv_employment_count'", TextView.class);
    target.rv_vaccine = Utils.findRequiredViewAsType(source, R.id.rv_vaccine, "field 'rv_vaccine'", RecyclerView.class);
    target.rv_scan = Utils.findRequiredViewAsType(source, R.id.rv_scan, "field 'rv_scan'", RecyclerView.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'pieChart'", PieChartLayout.class);
    target.chart_trend = Utils.findRequiredViewAsType(source, R.id.chart_trend, "field 'chart_trend'", BarVerticalChart.class);
  }

  /**
   * Nothing is cleared here, so the fragment's fields keep their view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
