/*
 * Looks up eighteen views by id in the inflated layout and writes them into the fragment's
 * package-visible fields: fifteen TextViews, two RecyclerViews and one bar chart. The constructor
 * must run after the layout is inflated, because each lookup needs its id to be present in the
 * source view. unbind then clears those same eighteen fields and drops the held fragment, in that
 * order.
 */
package com.example.traceranking.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.traceranking.R;
import com.openxu.cview.chart.barchart.BarVerticalChart;

/**
 * Binding object for one fragment instance; it is returned as an Unbinder so the owner can call
 * unbind once its views are gone.
 */
public class StatisticsFoodCheckFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fragment; null means the bindings have already been cleared.
   */
  private StatisticsFoodCheckFragment target;

  /**
   * Each findRequiredViewAsType call throws if its id is absent from source or the view is of a
   * different class. The quoted "field '…'" text is the description used in that error, so a
   * missing view fails at bind time rather than later as a null field.
   */
  public StatisticsFoodCheckFragment_ViewBinding(StatisticsFoodCheckFragment target, View source) {
    this.target = target;

    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tv_total_batch = Utils.findRequiredViewAsType(source, R.id.tv_total_batch, "field 'tv_total_batch'", TextView.class);
    target.tv_total_batch_rate = Utils.findRequiredViewAsType(source, R.id.tv_total_batch_rate, "field 'tv_total_batch_rate'", TextView.class);
    target.tv_produce = Utils.findRequiredViewAsType(source, R.id.tv_produce, "field 'tv_produce'", TextView.class);
    target.tv_produce_rate = Utils.findRequiredViewAsType(source, R.id.tv_produce_rate, "field 'tv_produce_rate'", TextView.class);
    target.tv_rice = Utils.findRequiredViewAsType(source, R.id.tv_rice, "field 'tv_rice'", TextView.class);
    target.tv_rice_rate = Utils.findRequiredViewAsType(source, R.id.tv_rice_rate, "field 'tv_rice_rate'", TextView.class);
    target.tv_oil = Utils.findRequiredViewAsType(source, R.id.tv_oil, "field 'tv_oil'", TextView.class);
    target.tv_oil_rate = Utils.findRequiredViewAsType(source, R.id.tv_oil_rate, "field 'tv_oil_rate'", TextView.class);
    target.tv_food_tools = Utils.findRequiredViewAsType(source, R.id.tv_food_tools, "field 'tv_food_tools'", TextView.class);
    target.tv_food_tools_rate = Utils.findRequiredViewAsType(source, R.id.tv_food_tools_rate, "field 'tv_food_tools_rate'", TextView.class);
    target.tv_other = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tv_other'", TextView.class);
    target.tv_other_rate = Utils.findRequiredViewAsType(source, R.id.tv_other_rate, "field 'tv_other_rate'", TextView.class);
    target.tv_positive_count = Utils.findRequiredViewAsType(source, R.id.tv_positive_count, "field 'tv_positive_count'", TextView.class);
    target.tv_positive_rate = Utils.findRequiredViewAsType(source, R.id.tv_positive_rate, "field 'tv_positive_rate'", TextView.class);
    target.rv_all = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rv_all'", RecyclerView.class);
    target.rv_rice = Utils.findRequiredViewAsType(source, R.id.rv_rice, "field 'rv_rice'", RecyclerView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", BarVerticalChart.class);
  }

  /**
   * Clears the fragment's view fields so they no longer point at their views after
   * unbind.
   */
  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled before the views are cleared, so a
    // second unbind call finds null and throws instead of clearing twice.
    StatisticsFoodCheckFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment holds no view references
    // after unbind; a field added to the constructor needs a matching line here.
    target.tv_total = null;
    target.tv_total_batch = null;
    target.tv_total_batch_rate = null;
    target.tv_produce = null;
    target.tv_produce_rate = null;
    target.tv_rice = null;
    target.tv_rice_rate = null;
    target.tv_oil = null;
    target.tv_oil_rate = null;
    target.tv_food_tools = null;
    target.tv_food_tools_rate = null;
    target.tv_other = null;
    target.tv_other_rate = null;
    target.tv_positive_count = null;
    target.tv_positive_rate = null;
    target.rv_all = null;
    target.rv_rice = null;
    target.chart = null;
  }
}
