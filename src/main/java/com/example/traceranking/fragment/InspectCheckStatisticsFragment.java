/*
 * Shows inspection statistics and a monthly trend chart for four unit-type tabs, with totals,
 * per-check-type counts and exam figures for the selected type. A tab click moves the highlight,
 * sets tabType and entType together ("001" with "1" through "004" with "4"), then shows that
 * type's cached results or asks the presenter for them. The presenter answers through
 * setInspectDataStatistics and setInspectMonthRankingDetail, which cache the result under its type
 * and draw it only if that type is still selected. initListener needs the views found by initView,
 * and the section and ranking clicks open detail screens with the current entType.
 */
package com.example.traceranking.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BaseFragment;

import com.example.traceranking.R;
import com.example.traceranking.bean.InspectDataStatisticsEntity;
import com.example.traceranking.bean.InspectMonthRankingDetailEntity;
import com.example.traceranking.presenter.InspectMonthDataPresenter;
import com.example.traceranking.view.InspectMonthRankingView;
import com.openxu.cview.chart.barchart.BarVerticalChart;
import com.openxu.cview.chart.bean.BarBean;
import com.openxu.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * @Description: 检查数据统计
 */
public class InspectCheckStatisticsFragment extends BaseFragment<InspectMonthRankingView, InspectMonthDataPresenter> implements InspectMonthRankingView {
    /**
     * Code of the selected tab, "001" to "004". The tab listener reads it to ignore clicks on the
     * tab already selected and to know which tab to grey out.
     */
    private String tabType = "001";

    /**
     * Each tab has three views: the layout that takes the click, a text turned lightBlue when
     * selected and textMajor otherwise, and an indicator view shown or set GONE.
     */
    private LinearLayout produceTabLayout;
    private TextView produceTabText;
    private View produceTabView;
    private LinearLayout saleTabLayout;
    private TextView saleTabText;
    private View saleTabView;
    private LinearLayout foodTabLayout;
    private TextView foodTabText;
    private View foodTabView;
    private LinearLayout specialTabLayout;
    private TextView specialTabText;
    private View specialTabView;

    /**
     * Filled from entity.total, hc into inspectSumText and rc into inspecterSumText.
     */
    private TextView inspectSumText, inspecterSumText;

    /**
     * Each check-type section has a clickable layout that opens a detail screen and three numbers
     * filled from an inspectTotals item's hc, rc and todayhc.
     */
    private LinearLayout dailyInspectLayout;
    private TextView dailyInspectNum, dailyInspecterNum, dailyTodayNum;

    private LinearLayout dailyRiskLayout;
    private TextView riskInspectNum, riskInspecterNum, riskTodayNum;

    private LinearLayout flyInspectLayout;
    private TextView flyInspectNum, flyInspecterNum, flyTodayNum;

    private LinearLayout specialInspectLayout;
    private TextView specialInspectNum, specialInspecterNum, specialTodayNum;

    /**
     * Filled from entity.examTotal; the two rate views get a "%" suffix.
     */
    private TextView employeeSum, examerSum, examerRate, qualifiedRate;

    /**
     * Its text is set in showRanking, and a click opens the ranking page for the current entType.
     */
    private TextView dataDetailText;

    private TextView rankingTitle;
    private BarVerticalChart trendChart;

    /**
     * Per-type caches, null until a result for that type arrives. A non-null statistics entity
     * lets a tab click show cached data without a request.
     */
    private InspectDataStatisticsEntity produceEntity, saleEntity, foodEntity, specialEntity;
    /**
     * Per-type ranking lists, filled by setInspectMonthRankingDetail and read by the tab listener.
     */
    private List<InspectMonthRankingDetailEntity> produceRanking, saleRanking, foodRanking, specialRanking;

    // 单位类型，与当前选中的标签对应
    private String entType = "1";


    /**
     * Looks up every view this class uses in the fragment's root view. It must run before
     * initListener, which attaches listeners to these fields.
     */
    private void bindViews(View view) {
        produceTabLayout = view.findViewById(R.id.ll_tab_produce);
        produceTabText = view.findViewById(R.id.tv_tab_produce);
        produceTabView = view.findViewById(R.id.tab_produce);

        saleTabLayout = view.findViewById(R.id.ll_tab_sale);
        saleTabText = view.findViewById(R.id.tv_tab_sale);
        saleTabView = view.findViewById(R.id.tab_sale);

        foodTabLayout = view.findViewById(R.id.ll_tab_food);
        foodTabText = view.findViewById(R.id.tv_tab_food);
        foodTabView = view.findViewById(R.id.tab_food);

        specialTabLayout = view.findViewById(R.id.ll_tab_special);
        specialTabText = view.findViewById(R.id.tv_tab_special);
        specialTabView = view.findViewById(R.id.tab_special);

        inspectSumText = view.findViewById(R.id.tv_inspect_sum);
        inspecterSumText = view.findViewById(R.id.tv_inspecter_sum);

        dailyInspectLayout = view.findViewById(R.id.ll_daily_inspect);
        dailyInspectNum = view.findViewById(R.id.tv_daily_inspect_num);
        dailyInspecterNum = view.findViewById(R.id.tv_daily_inspecter_num);
        dailyTodayNum = view.findViewById(R.id.tv_daily_today_num);

        specialInspectLayout = view.findViewById(R.id.ll_special_Inspect);
        specialInspectNum = view.findViewById(R.id.tv_special_inspect_num);
        specialInspecterNum = view.findViewById(R.id.tv_special_inspecter_num);
        specialTodayNum = view.findViewById(R.id.tv_special_today_num);

        dailyRiskLayout = view.findViewById(R.id.ll_daily_risk);
        riskInspectNum = view.findViewById(R.id.tv_risk_inspect_num);
        riskInspecterNum = view.findViewById(R.id.tv_risk_inspecter_num);
        riskTodayNum = view.findViewById(R.id.tv_risk_today_num);

        flyInspectLayout = view.findViewById(R.id.ll_fly_inspect);
        flyInspectNum = view.findViewById(R.id.tv_fly_inspect_num);
        flyInspecterNum = view.findViewById(R.id.tv_fly_inspecter_num);
        flyTodayNum = view.findViewById(R.id.tv_fly_today_num);

        employeeSum = view.findViewById(R.id.tv_employee_sum);
        examerSum = view.findViewById(R.id.tv_examer_sum);
        examerRate = view.findViewById(R.id.tv_examer_rate);
        qualifiedRate = view.findViewById(R.id.tv_qualified_rate);

        dataDetailText = view.findViewById(R.id.tv_data_detail);

        LinearLayout dailyRankLayout = view.findViewById(R.id.ll_daily_rank);
        rankingTitle = view.findViewById(R.id.tv_ranking_title);
        trendChart = view.findViewById(R.id.chart_trend);
    }

    /**
     * Builds the fragment and stores position in its arguments under the key "position".
     */
    public static Fragment newInstance(int position) {
        Fragment fragment = new InspectCheckStatisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * One listener serves all four tabs and finds the clicked tab by comparing v with the layout
     * fields by reference. Example: food ("003") is selected and sale is clicked; sale turns
     * lightBlue, the switch greys food, tabType becomes "002" and entType "2". With saleEntity
     * still null, type "2" is requested.
     */
    private View.OnClickListener createTabClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == produceTabLayout && !tabType.equals("001")) {
                    produceTabText.setTextColor(getResources().getColor(R.color.lightBlue));
                    produceTabView.setVisibility(View.VISIBLE);

                    // This switch has to run before tabType is reassigned, because it reads the
                    // old value to find the tab to grey out.
                    switch (tabType){
                        case "002":
                            //售卖
                            saleTabText.setTextColor(getResources().getColor(R.color.textMajor));
                            saleTabView.setVisibility(View.GONE);
                            break;
                        case "003":
                            foodTabText.setTextColor(getResources().getColor(R.color.textMajor));
                            foodTabView.setVisibility(View.GONE);
                            break;
                        case "004":
                            specialTabText.setTextColor(getResources().getColor(R.color.textMajor));
                            specialTabView.setVisibility(View.GONE);
                            break;
                    }

                    tabType = "001";
                    entType = "1";
                    //统计部分
                    if (produceEntity != null) {
                        // Only the statistics cache is checked. If it is set while the ranking
                        // list is still null, showRanking(null) hides the chart and no request is
                        // made.
                        showStatistics(produceEntity);
                        showRanking(produceRanking);
                    } else {
                        // The results are filed under the type they were requested for, and shown
                        // only while that type's tab is still selected.
                        mPresenter.loadInspectDataStatistics("1");
                        mPresenter.loadInspectMonthRanking(entType, "1");
                    }
                } else if (v == saleTabLayout && !tabType.equals("002")) {
                    saleTabText.setTextColor(getResources().getColor(R.color.lightBlue));
                    saleTabView.setVisibility(View.VISIBLE);

                    switch (tabType){
                        case "001":
                            produceTabText.setTextColor(getResources().getColor(R.color.textMajor));
                            produceTabView.setVisibility(View.GONE);
                            break;
                        case "003":
                            foodTabText.setTextColor(getResources().getColor(R.color.textMajor));
                            foodTabView.setVisibility(View.GONE);
                            break;
                        case "004":
                            specialTabText.setTextColor(getResources().getColor(R.color.textMajor));
                            specialTabView.setVisibility(View.GONE);
                            break;
                    }
                    tabType = "002";
                    entType = "2";
                    //统计部分
                    if (saleEntity != null) {
                        showStatistics(saleEntity);
                        showRanking(saleRanking);
                    } else {
                        // The literal type matches the entType set just above, so the reply is
                        // cached under this tab and shown while it stays selected.
                        mPresenter.loadInspectDataStatistics("2");
                        mPresenter.loadInspectMonthRanking(entType, "1");
                    }
                } else if (v == foodTabLayout && !tabType.equals("003")) {
                    foodTabText.setTextColor(getResources().getColor(R.color.lightBlue));
                    foodTabView.setVisibility(View.VISIBLE);

                    switch (tabType){
                        case "001":
                            produceTabText.setTextColor(getResources().getColor(R.color.textMajor));
                            produceTabView.setVisibility(View.GONE);
                            break;
                        case "002":
                            saleTabText.setTextColor(getResources().getColor(R.color.textMajor));
                            saleTabView.setVisibility(View.GONE);
                            break;
                        case "004":
                            specialTabText.setTextColor(getResources().getColor(R.color.textMajor));
                            specialTabView.setVisibility(View.GONE);
                            break;
                    }
                    tabType = "003";
                    entType = "3";
                    //统计部分
                    if (foodEntity != null) {
                        showStatistics(foodEntity);
                        showRanking(foodRanking);
                    } else {
                        mPresenter.loadInspectDataStatistics("3");
                        mPresenter.loadInspectMonthRanking(entType, "1");
                    }
                } else if (v == specialTabLayout && !tabType.equals("004")) {
                    specialTabText.setTextColor(getResources().getColor(R.color.lightBlue));
                    specialTabView.setVisibility(View.VISIBLE);


                    switch (tabType){
                        case "001":
                            produceTabText.setTextColor(getResources().getColor(R.color.textMajor));
                            produceTabView.setVisibility(View.GONE);
                            break;
                        case "002":
                            saleTabText.setTextColor(getResources().getColor(R.color.textMajor));
                            saleTabView.setVisibility(View.GONE);
                            break;
                        case "003":
                            foodTabText.setTextColor(getResources().getColor(R.color.textMajor));
                            foodTabView.setVisibility(View.GONE);
                            break;
                    }
                    tabType = "004";
                    entType = "4";
                    //统计部分
                    if (specialEntity != null) {
                        showStatistics(specialEntity);
                        showRanking(specialRanking);
                    } else {
                        mPresenter.loadInspectDataStatistics("4");
                        mPresenter.loadInspectMonthRanking(entType, "1");
                    }
                }
            }
        };
    }

    /**
     * Shows the totals and exam figures, then walks inspectTotals and fills a section by
     * checkType: "1" daily, "2" risk, "4" fly, "5" special. Other checkType values are skipped. If
     * two items share a type, the later one overwrites the same views. A null entity returns
     * before anything is cleared.
     */
    private void showStatistics(InspectDataStatisticsEntity entity) {
        // Fields are cleared first, so a section missing from the result shows empty instead of
        // the numbers from the previously shown tab.
        if (entity == null) return;
        // This array must list every number view, all eighteen. A view left out keeps the previous
        // tab's text.
        for (TextView field : new TextView[]{inspectSumText, inspecterSumText, employeeSum, examerSum, examerRate, qualifiedRate,
                dailyInspectNum, dailyInspecterNum, dailyTodayNum, riskInspectNum, riskInspecterNum, riskTodayNum,
                flyInspectNum, flyInspecterNum, flyTodayNum, specialInspectNum, specialInspecterNum, specialTodayNum}) {
            field.setText("");
        }

        if (entity.total != null) {
            inspectSumText.setText(entity.total.hc);
            inspecterSumText.setText(entity.total.rc);
        }

        if (entity.examTotal != null) {
            employeeSum.setText(entity.examTotal.empCount);
            examerSum.setText(entity.examTotal.examerCount);
            // Example: an examRate of 85.5 is shown as "85.5%".
            examerRate.setText(new StringBuffer().append(entity.examTotal.examRate).append("%").toString());
            qualifiedRate.setText(new StringBuffer().append(entity.examTotal.passedRate).append("%").toString());
        }

        List<InspectDataStatisticsEntity.InspectTotals> datas = entity.inspectTotals;
        // Returning here still leaves the four section groups cleared by the loop above.
        if (datas == null) return;
        for (InspectDataStatisticsEntity.InspectTotals item : datas) {
            if (item.checkType.equals("1")) {
                //日常检查
                dailyInspectNum.setText(item.hc);
                dailyInspecterNum.setText(item.rc);
                dailyTodayNum.setText(item.todayhc);
            } else if (item.checkType.equals("2")) {
                //风险评定
                riskInspectNum.setText(item.hc);
                riskInspecterNum.setText(item.rc);
                riskTodayNum.setText(item.todayhc);
            } else if (item.checkType.equals("4")) {
                //飞行检查
                flyInspectNum.setText(item.hc);
                flyInspecterNum.setText(item.rc);
                flyTodayNum.setText(item.todayhc);
            } else if (item.checkType.equals("5")) {
                //专项检查
                specialInspectNum.setText(item.hc);
                specialInspecterNum.setText(item.rc);
                specialTodayNum.setText(item.todayhc);
            }
        }
    }

    /**
     * Builds one single-bar group per entry, in list order. The value is parsed as a float with
     * the label "次数", and the x label is the month parsed as an int plus "月", so a month of "03"
     * becomes "3月". A value or month that is not numeric throws NumberFormatException out of this
     * method before the chart is changed.
     */
    private void showRanking(List<InspectMonthRankingDetailEntity> entities) {
        // An empty or null list hides the chart and returns before setLoading(false), so a chart
        // that has not drawn yet stays in its loading state.
        if (entities == null || entities.size() == 0) {
            trendChart.setVisibility(View.INVISIBLE);
            return;
        }
        trendChart.setVisibility(View.VISIBLE);
        List<String> xLabel;
        List<List<BarBean>> datas;
        xLabel = new ArrayList<>();
        datas = new ArrayList<>();
        for (InspectMonthRankingDetailEntity entity : entities) {
            List<BarBean> data = new ArrayList<>();
            // Each group holds one bar, which matches setBarNum(1) and the single bar color set in
            // initView.
            data.add(new BarBean(Float.parseFloat(entity.value), "次数"));
            datas.add(data);
            xLabel.add(Integer.parseInt(entity.month) + "月");
        }
        // Clears the loading state that initView turned on, before the new data is drawn.
        trendChart.setLoading(false);
        trendChart.setData(datas, xLabel);

        // Both titles take the year from the device clock at display time, not from the data.
        Calendar instance = Calendar.getInstance();
        rankingTitle.setText(new StringBuffer().append(instance.get(Calendar.YEAR)).append("年日常检查月度变化趋势").toString());
        dataDetailText.setText(new StringBuffer().append(instance.get(Calendar.YEAR)).append("年日常检查排名").toString());
    }

    /**
     * Casts the host activity to BaseActivity for both constructor arguments. A host of any other
     * type throws ClassCastException here.
     */
    @Override
    protected InspectMonthDataPresenter createPresenter() {
        // The host (StatisticsPageActivity or StatisticsViewPageActivity) serves as both arguments.
        return new InspectMonthDataPresenter((BaseActivity) mActivity, (BaseActivity) mActivity);
    }

    /**
     * Caches the result under its type and draws it only while that type is selected. Example:
     * type "2" is requested, then food is chosen before the reply arrives. The reply is stored in
     * saleEntity but not shown because entType is "3", and a later sale click shows it without a
     * new request. For type "1" with null, no branch matches and nothing changes.
     */
    @Override
    public void setInspectDataStatistics(String type, InspectDataStatisticsEntity totals) {
        // A null result is ignored only for type "1". The other types store null, so they fetch
        // again on the next visit, and showStatistics does nothing with null.
        if (type.equals("1") && totals != null) {
            produceEntity = totals;
            if (type.equals(entType)) showStatistics(totals);
        } else if (type.equals("2")) {
            saleEntity = totals;
            if (type.equals(entType)) showStatistics(totals);
        } else if (type.equals("3")) {
            foodEntity = totals;
            if (type.equals(entType)) showStatistics(totals);
        } else if (type.equals("4")) {
            specialEntity = totals;
            if (type.equals(entType)) showStatistics(totals);
        }
    }

    /**
     * Loads type "1" on start, which matches the initial tabType "001" and entType "1".
     */
    @Override
    protected void initData() {
        super.initData();
        mPresenter.loadInspectDataStatistics("1");
        mPresenter.loadInspectMonthRanking(entType, "1");
    }

    /**
     * Layout resource inflated for this fragment.
     */
    @Override
    protected int initLayout() {
        return R.layout.fragment_inspect_check_statustics;
    }

    /**
     * The four tabs share one listener. The five drill-down listeners share one Bundle, and each
     * click overwrites its own keys before navigating.
     */
    @Override
    protected void initListener() {
        super.initListener();
        View.OnClickListener listener = createTabClickListener();
        produceTabLayout.setOnClickListener(listener);
        saleTabLayout.setOnClickListener(listener);
        foodTabLayout.setOnClickListener(listener);
        specialTabLayout.setOnClickListener(listener);

        final Bundle bundle = new Bundle();
        dailyInspectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // entType is read at click time, so the detail screen gets the tab selected at
                // that moment.
                bundle.putString("entType", entType);
                bundle.putString("checkType", "1");
                bundle.putString("title", "日常检查统计");
                ARouterUtils.navigation("/traceranking/InspectDataStatisticsActivity", bundle);
            }
        });
        specialInspectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bundle.putString("entType", entType);
                bundle.putString("checkType", "5");
                bundle.putString("title", "专项检查统计");
                ARouterUtils.navigation("/traceranking/InspectDataStatisticsActivity", bundle);
            }
        });
        // Risk assessment opens its own route, RiskDataStatisticsActivity, while the other three
        // sections share InspectDataStatisticsActivity.
        dailyRiskLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bundle.putString("entType", entType);
                bundle.putString("checkType", "2");
                bundle.putString("title", "风险评定统计");
                ARouterUtils.navigation("/traceranking/RiskDataStatisticsActivity", bundle);
            }
        });
        flyInspectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bundle.putString("entType", entType);
                bundle.putString("checkType", "4");
                bundle.putString("title", "飞行检查统计");
                ARouterUtils.navigation("/traceranking/InspectDataStatisticsActivity", bundle);
            }
        });
        dataDetailText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bundle.putString("title", "日常检查排行");
                bundle.putString("entType", entType);
                ARouterUtils.navigation("/traceranking/InspectDataRankingPageActivity", bundle);
            }
        });
    }

    /**
     * Binds the views, then sets up the chart: 1 dp between bars, 20 dp between groups and one bar
     * per group. The chart stays in its loading state until showRanking receives a non-empty list.
     */
    @Override
    protected void initView(View root) {
        bindViews(root);
        trendChart.setBarSpace(DensityUtil.dip2px(getContext(), 1.0F));
        trendChart.setBarItemSpace(DensityUtil.dip2px(getContext(), 20.0F));
        trendChart.setBarNum(1);
        // A single color matches the one bar per group set by setBarNum(1).
        trendChart.setBarColor(new int[]{Color.parseColor("#5F93E7")});
        trendChart.setLoading(true);
        trendChart.setShowEnd(false);
    }

    /**
     * Detaches the presenter and drops the reference before the base class teardown. Because of
     * the null check, detachView is called at most once.
     */
    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
        super.onDestroy();
    }

    /**
     * Loading and error callbacks from the presenter are left empty, so a request that fails
     * produces no message here and the fields keep their current text.
     */
    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showError(String msg, int errorCode) {

    }

    /**
     * A reply for a type that is no longer selected is cached but not drawn. An empty list for the
     * selected type hides the chart through showRanking.
     */
    @Override
    public void setInspectMonthRankingDetail(String type, List<InspectMonthRankingDetailEntity> detailEntities) {
        // Same routing as setInspectDataStatistics: only type "1" ignores a null list. The other
        // types store null and fetch again on their next visit.
        if (type.equals("1") && detailEntities != null) {
            produceRanking = detailEntities;
            if (type.equals(entType)) showRanking(detailEntities);
        } else if (type.equals("2")) {
            saleRanking = detailEntities;
            if (type.equals(entType)) showRanking(detailEntities);
        } else if (type.equals("3")) {
            foodRanking = detailEntities;
            if (type.equals(entType)) showRanking(detailEntities);
        } else if (type.equals("4")) {
            specialRanking = detailEntities;
            if (type.equals(entType)) showRanking(detailEntities);
        }
    }
}
