/*
 * Shows a grouped vertical bar chart with two bars per group and fills it with twenty fixed sample
 * groups when data initialises; it has no presenter and loads nothing remote. It registers on the
 * event bus in initView and unregisters in onDestroy, so bus events reach onClickEvent only
 * between those two calls. The chart field is filled by the view binding, so initData depends on
 * binding having run first.
 */
package com.example.traceranking.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.mvp.BaseFragment;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.bean.scan.EventScan;

import com.example.traceranking.R;
import com.openxu.cview.chart.barchart.BarVerticalChart;

import com.openxu.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 明厨亮灶统计
 */
@SuppressLint("NonConstantResourceId")
public class StatisticsKitchenFragment extends BaseFragment implements View.OnClickListener {

    /**
     * The binding class sets this field from R.id.chart.
     */
    @BindView(R.id.chart)
    BarVerticalChart chart;

    /**
     * Factory with no arguments; the pager activity calls factories like this one to build its
     * pages.
     */
    public static Fragment newInstance() {
        StatisticsKitchenFragment indexChecklistFragment = new StatisticsKitchenFragment();
        return indexChecklistFragment;
    }

    @Override
    protected void init() {
        super.init();


    }

    /**
     * Runs after binding, since it calls chart setters directly; a null chart here would throw.
     */
    @Override
    protected void initData() {
        super.initData();
        // Spacing is given in dp and converted to pixels for the current screen density: 1 dp
        // between the two bars of a group and 20 dp between groups.
        chart.setBarSpace(DensityUtil.dip2px(getContext(), 1));
        chart.setBarItemSpace(DensityUtil.dip2px(getContext(), 20));
        // Bar count 2 matches both the two colours below and the two BarBean entries added to each
        // group; changing one of these without the others leaves the three out of step.
        chart.setBarNum(2);
        chart.setBarColor(new int[]{Color.parseColor("#5F93E7"), Color.parseColor("#F28D02")});

        List<String> labels = new ArrayList<>();
        List<List<com.openxu.cview.chart.bean.BarBean>> list = new ArrayList<>();
        // Builds twenty identical groups, each with values 30 and 20. Labels run from the prefix
        // plus 1 up to the prefix plus 20, because the label uses i+1.
        for(int i=0 ; i<20 ; i++){
            List<com.openxu.cview.chart.bean.BarBean> group = new ArrayList<>();
            group.add(new com.openxu.cview.chart.bean.BarBean(30, "总数"));
            group.add(new com.openxu.cview.chart.bean.BarBean(20, "阳性数"));
            list.add(group);
            labels.add("南昌市"+(i+1));
        }
        // Loading is turned off before the data is set, so the chart draws bars instead of its
        // loading state.
        chart.setLoading(false);
        chart.setData(list, labels);
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_statistics_kitchen;
    }

    /**
     * Registration here is paired with the unregister in onDestroy.
     */
    @Override
    protected void initView(View view) {
        EventBusUtils.register(this);

    }


    /**
     * No presenter is used on this page.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @Override
    public void onClick(View view) {

    }

    /**
     * Events whose page equals this fragment's TAG take the first branch and are ignored. Other
     * events with a page and code 6005 have their data cast to EventScan, and the cast throws if
     * the data is another type. Events with a null page match neither branch.
     */
    @Override
    public void onClickEvent(Event event) {
        if (event.getPage() != null && event.getPage().equals(TAG)) {
            //接收此页面的发出的消息

        } else if (event.getPage() != null) {
            if (event.getCode() == 6005) {
                //二维码信息
                EventScan data = (EventScan) event.getData();
            }
        }
    }

    /**
     * Unregisters before the superclass teardown, so no bus event is delivered during or after
     * destruction.
     */
    @Override
    public void onDestroy() {
        EventBusUtils.unregister(this);
        super.onDestroy();
    }


}
