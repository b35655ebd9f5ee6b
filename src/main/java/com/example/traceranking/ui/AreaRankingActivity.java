/*
 * Shows the entries loaded for one org code as a horizontal stacked bar chart, each bar split into
 * two counts, with a column of tappable name labels beside it. initView reads the intent extras
 * and calls initChart, which configures the chart and then loads the list through
 * RankingRepository; the reply fills both the label column and the bars. Tapping a label loads
 * that entry's own children and, if any exist, opens another instance of this screen for it.
 * Tapping a bar attaches a detail popup to the matching label. The data and dataTag fields are
 * shared between the load callback and the bar-tap listener.
 */
package com.example.traceranking.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.UIUtil;
import cn.gallerix.core.utils.Utils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.example.traceranking.R;
import com.example.traceranking.api.RankingRepository;
import com.example.traceranking.bean.CompanyRankingBean;
import com.example.traceranking.dialog.CustomAttachPopup;
import com.example.traceranking.dialog.RankingExplainDialog;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

@Route(path = "/traceranking/AreaRankingActivity")
public class AreaRankingActivity extends BaseActivity implements View.OnClickListener {

    private HorizontalBarChart chart;
    /**
     * Holds server order until the load callback reverses it in place; after that, index i matches
     * the bar at x = i * 5, which is how the bar-tap listener finds entries.
     */
    private List<CompanyRankingBean> data;// 数据源
    /**
     * Built on the first bar tap as a reversed copy of data, which restores server order and so
     * matches the order of the label views; it is built once and then reused.
     */
    private List<CompanyRankingBean> dataTag;// 按顺序展示
    private String uniscid;
    private String entType;
    private String isFilter;
    /**
     * Region code used by the load request and by the company-list event; when empty, initChart
     * replaces it with getOrgCode() before loading.
     */
    private String orgCode;
    private String title;
    /**
     * Column holding one TextView per entry, added by initAdapter in server order, so child i is
     * the label for server item i.
     */
    private LinearLayout linearLayout;
    /**
     * Region name sent with the company-list event as regionName.
     */
    private String jgjc;
    private LinearLayout liCheckInfo;
    private String typeLabel;//类型

    @Override
    protected int initLayout() {
        return R.layout.activity_company_racking;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initView() {
        // The screen must be started with an extras bundle; any key not supplied leaves its field
        // null.
        Bundle bundle = getIntent().getExtras();
        uniscid = bundle.getString("uniscid");
        entType=bundle.getString("entType");
        isFilter = bundle.getString("isFilter");
        orgCode = bundle.getString("orgCode");
        title = bundle.getString("title");
        jgjc = bundle.getString("jgjc");
        linearLayout=findViewById(R.id.linear);
        if (!StringUtils.isEmpty(title)){
            setTitle(title);
        }else {
            setTitle("企业排名");
        }
        // initChart also starts the network load, so orgCode and title must already be read from
        // the extras.
        initChart();
        findViewById(R.id.tvCompanyList).setOnClickListener(this::openCompanyList);
        rightBaseText.setOnClickListener(this::showRankingExplain);
    }

    @OnClick
    @Override
    public void onClick(View v) {
        // Only the back button id acts here; clicks reach this method through the view binding's
        // debounced listener.
        if (v.getId() == R.id.back) {
            finish();
        }
    }
    @Override
    public void onClickEvent(Event event) {
        // An event with code 7003 closes this screen only when it carries a SearchModel; other
        // data with the same code is ignored.
        if (event.getCode() == 7003){
            if (event.getData() instanceof SearchModel) {
                finish();
            }
        }
    }
    /**
     * click on different gradations
     */
    private void onItemTagClick(TextView textView, View v) {
        // Each label's tag is the entry set in initAdapter; a label without a tag does nothing.
        CompanyRankingBean bean = (CompanyRankingBean) textView.getTag();
        if (bean != null) {
            startNextCode(bean);
        }
    }

    /**
     * jump to next gradations
     */
    private void startNextCode(CompanyRankingBean bean) {
        // Asks for the tapped entry's children first and navigates only if at least one exists, so
        // a null or empty reply leaves the user here with no message.
        RankingRepository.getInstance().loadEntByPorgcode(bean.orgcode, title, new BaseHttpObserver<BaseResBean<List<CompanyRankingBean>>>() {
            @Override
            public void onSuccess(BaseResBean<List<CompanyRankingBean>> result) {
                if (result != null && result.getData() != null && result.getData().size() > 0) {
                    Bundle bundle = new Bundle();
                    // The child region's orgCode and jgjc are forwarded; this screen keeps its own
                    // for later company-list taps. uniscid is not forwarded.
                    String nextOrgCode = bean.orgcode;
                    String nextJgjc = bean.jgjc;
                    bundle.putString("entType",entType);
                    bundle.putString("title", title);
                    bundle.putString("isFilter", isFilter);
                    bundle.putString("orgCode", nextOrgCode);
                    bundle.putString("jgjc", nextJgjc);
                    ARouterUtils.navigation("/traceranking/AreaRankingActivity", bundle);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // A null or empty error message falls back to a generic text.
                ToastUtils.showShort(TextUtils.isEmpty(errorMsg) ? "未知错误" : errorMsg);
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    /**
     * 跳转到企业列表
     */
    private void openCompanyList(View v) {
        // Hands the current region and filter to the MainActivity receiver as event code 1100
        // instead of opening a screen directly.
        SearchModel model = new SearchModel();
        model.isFilter = isFilter;
        model.entType=entType;
        model.regionCode = orgCode;
        model.regionName = jgjc;
        EventBusUtils.sendEvent(new Event("MainActivity", 1100,model));
    }

    /**
     * 弹出排名说明弹窗
     */
    private void showRankingExplain(View v) {
        // Both dismiss flags are off, so the explanation dialog cannot be closed with the back key
        // or by tapping outside it.
        XPopup.Builder pop = new XPopup.Builder(activity);
        pop.dismissOnBackPressed(false);
        pop.dismissOnTouchOutside(false);
        BasePopupView popup = new RankingExplainDialog(this);
        pop.asCustom(popup);
        popup.show();
    }


    /**
     * 颜色
     */
    private int[] getColors() {
        // Index 0 colours the first stack segment (qyAllXkOpenCount) and index 1 the second
        // (qyAllXkCloseCount), in the same order as the stack labels in setData.
        int[] colors = new int[2];
        colors[0] = getResources().getColor(R.color.color_038bb7a);
        colors[1] = getResources().getColor(R.color.color_e5e5e5);
        return colors;
    }

    /**
     * 初始化名称标签列表
     */
    private void initAdapter() {
        //返回类型list<String>
        List<String> names = data.stream()
                .map(p -> p.jgjc)
                .collect(Collectors.toList());

        // Runs before data is reversed, so labels follow server order; each has height 0 and
        // weight 1, so the column splits its height evenly with one row per entry.
        for (int i = 0; i < names.size(); i++) {
            TextView text = new TextView(this);
            text.setText(names.get(i));
            text.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
            text.setMinWidth(UIUtil.dp(15));
            text.setTextColor(getResources().getColor(cn.gallerix.core.R.color.black));
            text.setGravity(Gravity.CENTER);
            text.setPadding(5, 0, 0, 15);
            text.setTextSize(14);
            // The tag carries the entry to onItemTagClick and to the popup lookup.
            text.setTag(data.get(i));
            text.setOnClickListener(v -> onItemTagClick(text, v));
            linearLayout.addView(text);
        }
    }

    /**
     * 初始化图表
     */
    private void initChart() {
        chart = findViewById(R.id.chart);
        liCheckInfo = findViewById(R.id.liCheckInfo);
        chart.setDrawBarShadow(false) ; //设置是否绘制阴影图表（每个酒吧的背后）
        chart.setDrawValueAboveBar(true);
        chart.setFitBars(true);
        chart.setDragEnabled(true);
        chart.setDoubleTapToZoomEnabled(false);
        chart.getDescription().setEnabled(false);
        // 是否启用比例缩放
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);
        // 启用/禁用数据值在图形显示上方的触摸。
        chart.setTouchEnabled(true);
        chart.setFitBars(false);
        // 运行一次可见
        chart.setVisibleXRangeMaximum(10);
        // 启用/禁用双指缩放图表
        chart.setScaleEnabled(false);

        XAxis xAxis = chart.getXAxis();
        // 绘制两个图标的间隔线
        xAxis.setGranularity(5);
        // 设置列位置
        xAxis.setCenterAxisLabels(false);
        // 绘制网格
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // 标签字体大小
        xAxis.setTextSize(1f);
        xAxis.setTextColor(Color.BLACK);
        // 绘制标签
        xAxis.setDrawLabels(true);
        // 是否绘制轴
        xAxis.setDrawAxisLine(true);
        // With the x axis disabled, the region names appear only in the label column beside the
        // chart.
        xAxis.setEnabled(false);

        AxisBase leftAxis = chart.getAxisLeft();
        // 是否绘制坐标
        leftAxis.setDrawAxisLine(true);
        // 设置网格线
        leftAxis.setDrawGridLines(true);
        // The value axis starts at zero, and setSpaceMax adds 50 value units of headroom above the
        // largest stacked total.
        leftAxis.setAxisMinimum(0);
        leftAxis.setGranularityEnabled(false);
        // 最大值的占有率
        leftAxis.setSpaceMax(50f);
        // 数值量化位
        leftAxis.setDrawLabels(true);

        AxisBase rightAxis = chart.getAxisRight();
        rightAxis.setDrawAxisLine(true);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0);

        chart.setFitBars(true);
        chart.animateY(1500);

        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        // 在图例内部
        l.setDrawInside(false);
        // 组件大小和文字间隙
        l.setFormSize(8f);
        l.setXEntrySpace(4f);
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // 快速点击拦截
                if (Utils.isFastDoubleClick()){
                    return;
                }
                // Bars sit at x = i * 5, so dividing the truncated x by 5 gives the index into the
                // reversed data; a bar at x = 10 gives index 2.
                int index = (int) (e.getX()) / 5;//点击
                CompanyRankingBean companyRankingBean = data.get(index);// 获取触发弹窗的实体类

                // dataTag is rebuilt only when it is missing or empty, by reversing data back into
                // server order.
                if (dataTag == null || dataTag.size() == 0) {
                    dataTag = new ArrayList<>(data);
                    Collections.reverse(dataTag);
                }
                // 弹窗依附的文字控件
                View view = linearLayout.getChildAt(index);
                for (int i = 0; i < dataTag.size(); i++) {
                    if (companyRankingBean.orgcode != null && dataTag.get(i).orgcode != null) {
                        if (companyRankingBean.orgcode.equals(dataTag.get(i).orgcode)) {
                            view = linearLayout.getChildAt(i);
                            break;
                        }
                    }
                }
                XPopup.Builder pop = new XPopup.Builder(activity);
                pop.isDestroyOnDismiss(false);
                // 偏左距离
                pop.borderRadius(23f);
                // 偏下距离
                pop.offsetY(getResources().getDisplayMetrics().heightPixels / 5 - 30);
                pop.hasShadowBg(false);
                pop.atView(view);
                BasePopupView popup = new CustomAttachPopup(companyRankingBean, activity);
                pop.asCustom(popup);
                popup.show();
            }

            @Override
            public void onNothingSelected() {
            }
        });

        // An empty orgCode from the extras is replaced before the load request below.
        if (StringUtils.isEmpty(orgCode)) {
            orgCode = getOrgCode();
        }

        RankingRepository.getInstance().loadEntByPorgcode(orgCode, title, new BaseHttpObserver<BaseResBean<List<CompanyRankingBean>>>() {
            @Override
            public void onSuccess(BaseResBean<List<CompanyRankingBean>> bean) {
                // A null reply, null list or empty list only shows a no-data toast and leaves the
                // chart empty.
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    data = bean.getData();
                    // The chart and the label column share the row by weight 8 to 2, and their
                    // common height grows with the entry count: 110 dp for one entry, 250 dp for
                    // up to five, 500 dp for up to ten; above ten the sizes from the layout file
                    // are kept.
                    if (data.size() == 1) {
                        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 8);
                        linearParams.width = 0;
                        linearParams.height = UIUtil.dp(110);
                        chart.setLayoutParams(linearParams);

                        LinearLayout.LayoutParams linearParams2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 2);
                        linearParams2.width = 0;
                        linearParams2.height = UIUtil.dp(110);
                        linearLayout.setLayoutParams(linearParams2);

                    } else if (data.size() <= 5) {
                        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 8);
                        linearParams.width = 0;
                        linearParams.height = UIUtil.dp(250);
                        LinearLayout.LayoutParams linearParams2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 2);
                        linearParams2.width = 0;
                        linearParams2.height = UIUtil.dp(250);
                        linearLayout.setLayoutParams(linearParams2);
                        chart.setLayoutParams(linearParams);

                    } else if (data.size() <= 10) {
                        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 8);
                        linearParams.width = 0;
                        linearParams.height = UIUtil.dp(500);
                        chart.setLayoutParams(linearParams);
                        LinearLayout.LayoutParams linearParams2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 2);
                        linearParams2.width = 0;
                        linearParams2.height = UIUtil.dp(500);
                        linearLayout.setLayoutParams(linearParams2);
                    }
                    // Order matters: labels are built from server order before the in-place
                    // reversal, while setData and the tap listener use the reversed list.
                    initAdapter();
                    Collections.reverse(data);// 顺序倒序
                    setData(data);
                    chart.setFitBars(true);
                    chart.invalidate();
                } else {
                    ToastUtils.showShort("没有相关数据");
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                ToastUtils.showShort(TextUtils.isEmpty(errorMsg) ? "未知错误" : errorMsg);
            }
        });
    }

    /**
     * 读取数据
     *
     * @param entries 集合
     */
    private void setData(List<CompanyRankingBean> entries) {
        // Each entry becomes one stacked bar at x = i * 5 whose two segments are its open and
        // close counts; with a bar width of 3 this leaves a gap of 2 between bars. The star
        // drawable is attached, but setDrawIcons(false) keeps it from being drawn.
        ArrayList<BarEntry> values = new ArrayList<>();
        for (int i = 0; i < entries.size(); i++) {
            CompanyRankingBean rankingBean = entries.get(i);
            values.add(new BarEntry(i * 5f, new float[]{rankingBean.qyAllXkOpenCount, rankingBean.qyAllXkCloseCount}, getResources().getDrawable(R.drawable.star)));
        }
        BarDataSet set;
        set = new BarDataSet(values, "");
        set.setBarBorderWidth(0.1f);
        set.setDrawIcons(false);
        set.setColors(getColors());
        set.setStackLabels(new String[]{"实际经营正常", "实际经营非正常"});

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set);
        // This local variable shadows the data field and holds only chart data.
        BarData data = new BarData(dataSets);
        // Bar values are not drawn; the numbers are shown in the popup on tap.
        data.setDrawValues(false);
        data.setValueTextSize(10f);
        data.setBarWidth(3f);
        data.setHighlightEnabled(true);
        chart.setData(data);
    }

}
