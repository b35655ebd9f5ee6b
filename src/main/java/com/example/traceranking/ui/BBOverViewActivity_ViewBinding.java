/*
 * Wires BBOverViewActivity to its inflated layout: the constructor looks up each bound view by id,
 * assigns it to the matching field and attaches the tv_year click handler. findRequiredViewAsType
 * throws when an id is absent or the view has another type, naming the quoted field in the
 * message, so the layout and the field list must stay in step. The activity's fields are only
 * usable once this constructor has run.
 */
package com.example.traceranking.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.traceranking.R;
import com.example.traceranking.utils.echartsUtil.EchartView;

/**
 * BB总览
 */
public class BBOverViewActivity_ViewBinding implements Unbinder {
    /**
     * Holds the tv_year view so it can receive its click listener; no activity field exists for
     * it.
     */
    private View tvYearView;

    public BBOverViewActivity_ViewBinding(BBOverViewActivity target, View source) {
        target.tv_entName = Utils.findRequiredViewAsType(source, R.id.tv_entName, "field 'tv_entName'", TextView.class);
        target.tv_rate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tv_rate'", TextView.class);
        target.ll_rate_title = Utils.findRequiredViewAsType(source, R.id.ll_rate_title, "field 'll_rate_title'", LinearLayout.class);
        target.tv_title_1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'tv_title_1'", TextView.class);
        target.tv_title_2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tv_title_2'", TextView.class);
        target.tv_bar_empty = Utils.findRequiredViewAsType(source, R.id.tv_bar_empty, "field 'tv_bar_empty'", TextView.class);
        target.tv_line_empty = Utils.findRequiredViewAsType(source, R.id.tv_line_empty, "field 'tv_line_empty'", TextView.class);
        target.threeYearBarChart = Utils.findRequiredViewAsType(source, R.id.threeYearBarChart, "field 'threeYearBarChart'", EchartView.class);
        target.threeYearLineChart = Utils.findRequiredViewAsType(source, R.id.threeYearLineChart, "field 'threeYearLineChart'", EchartView.class);
        target.rv_number = Utils.findRequiredViewAsType(source, R.id.rv_number, "field 'rv_number'", RecyclerView.class);
        target.ll_rate = Utils.findRequiredViewAsType(source, R.id.ll_rate, "field 'll_rate'", LinearLayout.class);
        target.ll_year = Utils.findRequiredViewAsType(source, R.id.ll_year, "field 'll_year'", LinearLayout.class);
        target.ll_three_year = Utils.findRequiredViewAsType(source, R.id.ll_three_year, "field 'll_three_year'", LinearLayout.class);
        target.fl_bar = Utils.findRequiredViewAsType(source, R.id.fl_bar, "field 'fl_bar'", FrameLayout.class);
        target.fl_line = Utils.findRequiredViewAsType(source, R.id.fl_line, "field 'fl_line'", FrameLayout.class);
        // tv_year is looked up only to route its clicks to onClick, and its description names the
        // method, not a field.
        tvYearView = Utils.findRequiredView(source, R.id.tv_year, "method 'onClick'");
        // DebouncingOnClickListener drops a click that arrives while a previous one is still
        // pending, so a quick double tap opens the batch list once.
        tvYearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
