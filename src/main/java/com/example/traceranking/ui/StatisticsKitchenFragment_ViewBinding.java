package com.example.traceranking.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.traceranking.R;
import com.openxu.cview.chart.barchart.BarVerticalChart;

public class StatisticsKitchenFragment_ViewBinding implements Unbinder {
  private StatisticsKitchenFragment target;

  public StatisticsKitchenFragment_ViewBinding(StatisticsKitchenFragment target, View source) {
    this.target = target;

    // Only the chart is bound. unbind clears the field, so it no longer holds its view afterwards.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", BarVerticalChart.class);
  }

  @Override
  public void unbind() {
    target.chart = null;
  }
}
