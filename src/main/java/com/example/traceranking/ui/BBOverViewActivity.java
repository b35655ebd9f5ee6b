/*
 * Shows three-year inspection figures as a bar chart of inspected and unqualified batch counts per
 * year, a line chart of the unqualified rate, and a list holding one pie chart per year. initView
 * reads a SearchModel from the launching intent. initData passes it to two presenter loads, and
 * the presenter answers through the BbListView callbacks setSuccessData and
 * setSuccessUnqualifiedData, which dismiss the loading popup and fill the views. Each chart is an
 * EchartView that first loads the bundled echarts.html page and then receives an option JSON
 * through a javascript: call to loadEcharts once the page reports load progress. Tapping the year
 * entry forwards the same SearchModel to the batch list route.
 */
package com.example.traceranking.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gallerix.core.base.adapter.holder.BaseRecyclerHolder;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.AreaListBean;
import cn.gallerix.core.utils.DateUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.traceranking.R;
import com.example.traceranking.R2;
import com.example.traceranking.bean.BBBatchBean;
import com.example.traceranking.bean.BBListBean;
import com.example.traceranking.bean.BBUnqualifiedBean;
import com.example.traceranking.presenter.TraceRankingListPresenter;
import com.example.traceranking.utils.echartsUtil.ChartOptions;
import com.example.traceranking.utils.echartsUtil.EchartView;
import com.example.traceranking.view.BbListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 包保企业近三年情况总览
 */
@Route(path = "/traceranking/BBOverViewActivity")
public class BBOverViewActivity extends BaseActivity<BbListView, TraceRankingListPresenter> implements BbListView, View.OnClickListener {
    /**
     * 企业名
     */
    @BindView(R2.id.tv_entName)
    TextView tv_entName;
    /**
     * 不合格率
     */
    @BindView(R2.id.tv_rate)
    TextView tv_rate;
    /**
     * 不合格率标题行
     */
    @BindView(R2.id.ll_rate_title)
    LinearLayout ll_rate_title;
    /**
     * 柱状图标题
     */
    @BindView(R2.id.tv_title_1)
    TextView tv_title_1;
    /**
     * 折线图标题
     */
    @BindView(R2.id.tv_title_2)
    TextView tv_title_2;

    /**
     * 批次-空
     */
    @BindView(R2.id.tv_bar_empty)
    TextView tv_bar_empty;

    /**
     * 不合格率-空
     */
    @BindView(R2.id.tv_line_empty)
    TextView tv_line_empty;

    /**
     * 图表-三年批次
     */
    @BindView(R2.id.threeYearBarChart)
    EchartView threeYearBarChart;
    /**
     * 图表-不合格率
     */
    @BindView(R2.id.threeYearLineChart)
    EchartView threeYearLineChart;
    /**
     * 按年度的饼图列表
     */
    @BindView(R2.id.rv_number)
    RecyclerView rv_number;
    /**
     * 不合格率
     */
    @BindView(R2.id.ll_rate)
    LinearLayout ll_rate;
    /**
     * 年份
     */
    @BindView(R2.id.ll_year)
    LinearLayout ll_year;
    /**
     * 三年
     */
    @BindView(R2.id.ll_three_year)
    LinearLayout ll_three_year;

    /**
     * 柱状图布局
     */
    @BindView(R2.id.fl_bar)
    FrameLayout fl_bar;
    /**
     * 折线图布局
     */
    @BindView(R2.id.fl_line)
    FrameLayout fl_line;
    
    /**
     * 年度饼图适配器
     */
    private BaseQuickAdapter<BBUnqualifiedBean, BaseRecyclerHolder> numberAdapter;

    /**
     * 搜索条件
     */
    private SearchModel mSearchModel;

    @Override
    protected int initLayout() {
        return R.layout.activity_bb_detail;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        // Extras must be present, since getSerializable is called on the bundle directly; a bundle
        // without a searchModel entry leaves mSearchModel null, and initData then sends no
        // request.
        Bundle bundle = getIntent().getExtras();
        // The layout also has enterprise name, rate and single-year sections; this screen hides
        // them and shows only the three-year section with its own chart titles.
        tv_entName.setVisibility(View.GONE);
        /**不合格率 -- 标题显隐*/
        ll_rate_title.setVisibility(View.GONE);
        ll_rate.setVisibility(View.GONE);
        ll_year.setVisibility(View.GONE);
        tv_title_1.setText("包保企业近三年抽检情况");
        tv_title_2.setText("包保企业近三年抽检不合格率");
        ll_three_year.setVisibility(View.VISIBLE);
        setTitle("近三年企业情况总览");
        mSearchModel = (SearchModel) bundle.getSerializable("searchModel");
        // The base class's back button just finishes this activity.
        btnBaseBack.setOnClickListener(this::onBackClicked);
        // Needs rv_number to be bound already, because the adapter and layout manager are attached
        // to it.
        initAdapter();
    }

    private void onBackClicked(View v) {
        finish();
    }

    private void initAdapter() {
        // Each row is one year: its title is niandu followed by 年, and its pie chart shows that
        // year's xlInfo entries as slices.
        numberAdapter = new BaseQuickAdapter<BBUnqualifiedBean, BaseRecyclerHolder>(R.layout.adapter_bb_number) {
            @Override
            protected void convert(BaseRecyclerHolder holder, BBUnqualifiedBean item) {
                holder.setText(R.id.tv_title, item.niandu + "年");
                final EchartView pieChart = holder.getView(R.id.pieChart);
                // The chart frame and the empty text are mutually exclusive: a null or empty
                // xlInfo shows tv_empty and hides fl_content.
                holder.getView(R.id.fl_content).setVisibility(item.xlInfo == null || item.xlInfo.size() == 0 ? View.GONE : View.VISIBLE);
                holder.getView(R.id.tv_empty).setVisibility(item.xlInfo == null || item.xlInfo.size() == 0 ? View.VISIBLE : View.GONE);
                // Reloading the page on each bind resets a recycled holder's chart before the new
                // year's data is injected into it.
                pieChart.loadUrl("file:///android_asset/echarts.html");
                // onProgressChanged fires for every load progress step, so refreshPieChart runs
                // several times per bind with the same data; only calls made after the page
                // defines loadEcharts can draw anything.
                pieChart.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int progress) {
                        super.onProgressChanged(view, progress);
                        refreshPieChart(item.xlInfo, pieChart);
                    }
                });
            }
        };
        // Rows are stacked vertically, using the activity context held by the base class.
        rv_number.setLayoutManager(new LinearLayoutManager(activity));
        rv_number.setAdapter(numberAdapter);
    }

    @Override
    protected void initData() {
        // Without a search model no request is sent and the loading popup is never shown.
        if (mSearchModel == null) return;
        // Both requests use the same search model and report back through the typed callbacks
        // below; the popup shown next is dismissed in setSuccessUnqualifiedData.
        mPresenter.loadUnqualifiedBySearch(mSearchModel);
        mPresenter.loadUnqualifiedByFilter(mSearchModel);
        showProgressDialog();
    }

    @Override
    protected TraceRankingListPresenter createPresenter() {
        return new TraceRankingListPresenter((BBOverViewActivity) activity, (BBOverViewActivity) activity);
    }

    /**
     * 刷新批次柱状图
     *
     * @param jddata  检测批次
     * @param bhgdata 不合格批次
     * @param list    年份
     */
    private void refreshBarChart(List<String> jddata, List<String> bhgdata, List<String> list) {
        // All three lists are read by index up to list.size(), so jddata and bhgdata must hold at
        // least as many entries as list; both callers here pass three of each.
        Object[] dataTitle = new Object[list.size()];
        Object[] jd_data = new Object[jddata.size()];
        Object[] bhg_data = new Object[bhgdata.size()];
        for (int i = 0; i < list.size(); i++) {
            dataTitle[i] = list.get(i);
            jd_data[i] = jddata.get(i);
            bhg_data[i] = bhgdata.get(i);
        }
        // The option built from the year labels and both batch series is serialised to JSON text
        // with GsonUtil.
        String option = com.github.abel533.echarts.json.GsonUtil.format(ChartOptions.buildBarOption(dataTitle, jd_data, bhg_data,"批次"));
        // The JSON is wrapped in single quotes as the string argument to the page's loadEcharts
        // function and run by loading a javascript: URL into the WebView.
        String callFunction = "javascript:loadEcharts('" + option + "')";
        threeYearBarChart.loadUrl(callFunction);
    }

    /**
     * 刷新不合格率曲线图
     *
     * @param data  不合格率
     * @param list  年份
     */
    private void refreshLineChart(List<String> data, List<String> list) {
        // The same index rule applies as for the bar chart: data must have at least list.size()
        // entries.
        Object[] dataTitle = new Object[list.size()];
        Object[] ph_data = new Object[data.size()];
        for (int i = 0; i < list.size(); i++) {
            dataTitle[i] = list.get(i);
            ph_data[i] = data.get(i);
        }
        // buildLineOption receives the rate values along with two label strings for the
        // unqualified rate in percent.
        String option = com.github.abel533.echarts.json.GsonUtil.format(ChartOptions.buildLineOption(dataTitle, ph_data,"不合格率（%）","不合格率"));
        String callFunction = "javascript:loadEcharts('" + option + "')";
        threeYearLineChart.loadUrl(callFunction);
    }

    /**
     * 刷新饼图
     *
     * @param pieEntries 数据集合
     * @param chart      饼图
     */
    private void refreshPieChart(List<BBUnqualifiedBean.XlInfoBean> pieEntries, EchartView chart) {
        // A null list draws nothing; an empty list still sends a pie option with no slices.
        if (pieEntries == null) return;
        List<Map<String, Object>> seriesData = new ArrayList<>();
        for (int i = 0; i < pieEntries.size(); i++) {
            Map<String, Object> value = new HashMap<>();
            // Each entry becomes a map with the keys value and name, the shape of an ECharts pie
            // data item: xlCnt is the slice size and spxl its label.
            value.put("value", pieEntries.get(i).xlCnt);
            value.put("name", pieEntries.get(i).spxl);
            seriesData.add(value);
        }
        // Unlike the bar and line charts, the pie option is turned into text by its own toString
        // and not by GsonUtil.
        String option = ChartOptions.buildPieOption(seriesData).toString();
        String callFunction = "javascript:loadEcharts('" + option + "')";
        chart.loadUrl(callFunction);
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        int code = event.getCode();
    }

    @Override
    @OnClick({
            R2.id.tv_year
    })
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_year) {
            /**批次列表*/
            Bundle bundle = new Bundle();
            bundle.putSerializable("searchModel", mSearchModel);
            ARouterUtils.navigation("/traceranking/BBBatchListActivity", bundle);
        }
    }

    @Override
    public void showProgressDialog() {
        // loadingPopup belongs to the base class; it is shown once in initData, after both
        // requests are sent.
        loadingPopup.show();
    }

    @Override
    public void hideProgressDialog() {
        loadingPopup.dismiss();
    }

    @Override
    public void showError(String msg, int requestCode) {

    }

    @Override
    public void setSuccessBatchData(List<BBUnqualifiedBean.XlInfoBean> data, int type) {

    }

    @Override
    public void setSuccessListData(boolean isRefresh, List<BBListBean> data, int type) {

    }

    @Override
    public void setSuccessData(BBListBean data1, int type) {
        /**批次柱状图表*/
        if (type == 800) {
            // For type 800 the single BBListBean supplies three years of values in fields numbered
            // 3, 2 and 1, which are added in that order so they line up with the year labels built
            // below.
            List<String> yearData = new ArrayList<>();
            List<String> jddata = new ArrayList<>();
            List<String> bhgdata = new ArrayList<>();
            jddata.add(String.valueOf(data1.jdpc3));
            jddata.add(String.valueOf(data1.jdpc2));
            jddata.add(String.valueOf(data1.jdpc1));
            bhgdata.add(String.valueOf(data1.bhgpc3));
            bhgdata.add(String.valueOf(data1.bhgpc2));
            bhgdata.add(String.valueOf(data1.bhgpc1));
            // Labels count back from the current year: with current year Y, index 0 is Y年, 1 is
            // (Y-1)年 and 2 is (Y-2)年, so jdpc3 pairs with Y and jdpc1 with Y-2. The subtraction is
            // evaluated before the string concatenation.
            for (int i = 0; i < 3; i++) {
                yearData.add(DateUtil.getCurrentYear() - i + "年");
            }
            // The page is loaded first and the client installed next, so refreshBarChart runs on
            // the page's progress reports using the captured local lists.
            threeYearBarChart.loadUrl("file:///android_asset/echarts.html");
            threeYearBarChart.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int progress) {
                    super.onProgressChanged(view, progress);
                    refreshBarChart(jddata, bhgdata, yearData);
                }
            });

            /**不合格率曲线图表*/
            List<String> bhgl = new ArrayList<>();
            // Rates follow the same 3, 2, 1 order and reuse yearData for their labels.
            bhgl.add(String.valueOf(data1.bhgl3));
            bhgl.add(String.valueOf(data1.bhgl2));
            bhgl.add(String.valueOf(data1.bhgl1));
            threeYearLineChart.loadUrl("file:///android_asset/echarts.html");
            threeYearLineChart.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int progress) {
                    super.onProgressChanged(view, progress);
                    refreshLineChart(bhgl, yearData);
                }
            });
        }

    }

    @Override
    public void setSuccessAreaData(List<AreaListBean> data, int type) {

    }

    @Override
    public void setSuccessUnqualifiedData(List<BBUnqualifiedBean> data, int type) {
        // Type 900 fills the yearly pie list by replacing the adapter's data.
        if (type == 900 && data != null) {
            hideProgressDialog();
            numberAdapter.setNewData(data);
        }
        /*年度不合格率*/
        else if (type == 800) {
            // Type 800 with data dismisses the popup even when the charts end up empty.
            if (data != null) {
                hideProgressDialog();
                /**当只有统计到三年数据时 否则显示空图*/

                if (data.size() == 3) {
                    tv_bar_empty.setVisibility(View.GONE);
                    tv_line_empty.setVisibility(View.GONE);
                    fl_bar.setVisibility(View.VISIBLE);
                    fl_line.setVisibility(View.VISIBLE);
                    List<String> jddata = new ArrayList<>();
                    List<String> bhgdata = new ArrayList<>();
                    List<String> list = new ArrayList<>();
                    // Entries are taken in list order, with index 0 leftmost, and their niandu
                    // values become the x-axis labels, so the charts follow the year order of the
                    // response.
                    jddata.add(String.valueOf(data.get(0).jdpc));
                    jddata.add(String.valueOf(data.get(1).jdpc));
                    jddata.add(String.valueOf(data.get(2).jdpc));
                    bhgdata.add(String.valueOf(data.get(0).bhgpc));
                    bhgdata.add(String.valueOf(data.get(1).bhgpc));
                    bhgdata.add(String.valueOf(data.get(2).bhgpc));
                    list.add(data.get(0).niandu + "年");
                    list.add(data.get(1).niandu + "年");
                    list.add(data.get(2).niandu + "年");
                    // This path and setSuccessData both drive the same two charts; whichever
                    // result arrives last installs the client whose data ends up drawn.
                    threeYearBarChart.loadUrl("file:///android_asset/echarts.html");
                    threeYearBarChart.setWebChromeClient(new WebChromeClient() {
                        @Override
                        public void onProgressChanged(WebView view, int progress) {
                            super.onProgressChanged(view, progress);
                            refreshBarChart(jddata, bhgdata, list);
                        }
                    });

                    // The line chart gets bhgl from the same three entries and uses the same year
                    // labels.
                    List<String> data1 = new ArrayList<>();
                    data1.add(String.valueOf(data.get(0).bhgl));
                    data1.add(String.valueOf(data.get(1).bhgl));
                    data1.add(String.valueOf(data.get(2).bhgl));
                    threeYearLineChart.loadUrl("file:///android_asset/echarts.html");
                    threeYearLineChart.setWebChromeClient(new WebChromeClient() {
                        @Override
                        public void onProgressChanged(WebView view, int progress) {
                            super.onProgressChanged(view, progress);
                            refreshLineChart(data1, list);
                        }
                    });
                } else {
                    tv_bar_empty.setVisibility(View.VISIBLE);
                    tv_line_empty.setVisibility(View.VISIBLE);
                    fl_bar.setVisibility(View.GONE);
                    fl_line.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void setSuccessBatchListData(boolean isRefresh, List<BBBatchBean> data, int type) {

    }

}
