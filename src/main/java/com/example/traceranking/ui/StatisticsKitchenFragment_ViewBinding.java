package com.example.traceranking.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.traceranking.R;
import com.openxu.cview.chart.barchart.BarVerticalChart;

public class StatisticsKitchenFragment_ViewBinding implements Unbinder {
  public StatisticsKitchenFragment_ViewBinding(StatisticsKitchenFragment target, View source) {
    // Only the chart is bound. unbind releases nothing, so the field keeps its view afterwards.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", BarVerticalChart.class);
  }

  @Override
  public void unbind() {
  }
}
