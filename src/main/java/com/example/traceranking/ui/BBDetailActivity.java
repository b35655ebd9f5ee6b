/*
 * Shows a detail screen for one enterprise, passed in as a serialized BBListBean under the "bean"
 * extra: its name, a comparison result, a three-year bar chart of batch counts, a three-year line
 * chart of rates, one pie chart per year, a comparison table and a year/count table. initView
 * reads the bean and builds the three adapters, and initData relies on both because it reads
 * mDetailBean and fires four presenter loads keyed by its uniscid. Results come back through the
 * BbListView callbacks, which choose a branch by type code. Every chart is an EchartView web view
 * that loads the local echarts.html and is then given a JSON option through a javascript: URL.
 */
package com.example.traceranking.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.gallerix.core.base.adapter.holder.BaseRecyclerHolder;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.AreaListBean;
import cn.gallerix.core.utils.DateUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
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
 * 企业详情
 */
@Route(path = "/traceranking/BBDetailActivity")
public class BBDetailActivity extends BaseActivity<BbListView, TraceRankingListPresenter> implements BbListView, View.OnClickListener {
    @BindView(R2.id.tv_entName)
    TextView tv_entName;
    @BindView(R2.id.tv_rate)
    TextView tv_rate;
    @BindView(R2.id.threeYearBarChart)
    EchartView threeYearBarChart;
    @BindView(R2.id.threeYearLineChart)
    EchartView threeYearLineChart;
    @BindView(R2.id.rv_number)
    RecyclerView rv_number;
    @BindView(R2.id.rv_rate)
    RecyclerView rv_rate;
    @BindView(R2.id.rv_year)
    RecyclerView rv_year;
    @BindView(R2.id.ll_rate)
    LinearLayout ll_rate;
    @BindView(R2.id.tv_bar_empty)
    TextView tv_bar_empty;
    @BindView(R2.id.tv_line_empty)
    TextView tv_line_empty;
    @BindView(R2.id.tv_year_empty)
    TextView tv_year_empty;
    @BindView(R2.id.tv_rate_empty)
    TextView tv_rate_empty;
    /**
     * fl_bar and fl_line hold the two three-year charts. They are hidden, and the matching empty
     * texts shown, when the 501 response does not have exactly three years.
     */
    @BindView(R2.id.fl_bar)
    FrameLayout fl_bar;
    @BindView(R2.id.fl_line)
    FrameLayout fl_line;

    /**
     * Each row of numberAdapter is one year and carries its own pie chart, drawn from that year's
     * xlInfo.
     */
    private BaseQuickAdapter<BBUnqualifiedBean, BaseRecyclerHolder> numberAdapter;
    private BaseQuickAdapter<BBListBean, BaseRecyclerHolder> rateAdapter;
    private BaseQuickAdapter<BBUnqualifiedBean, BaseRecyclerHolder> yearAdapter; // 年份-不合格次数
    /**
     * Set once from the intent in initView. Its uniscid keys every presenter load and its entName
     * is copied onto year rows before they are opened.
     */
    private BBListBean mDetailBean;

    @Override
    protected TraceRankingListPresenter createPresenter() {
        return new TraceRankingListPresenter((BBDetailActivity) activity, (BBDetailActivity) activity);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_bb_detail;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        // The caller must supply a Serializable BBListBean under "bean"; initData reads its fields
        // without a null check.
        Bundle bundle = getIntent().getExtras();
        setTitle("企业详情");
        mDetailBean = (BBListBean) bundle.getSerializable("bean");
        btnBaseBack.setOnClickListener(this::onBackClick);

        initAdapter();
    }

    @Override
    protected void initData() {
        tv_entName.setText(mDetailBean.entName);

        // One loading popup covers all four requests. It is dismissed by the first 500 or 501
        // response, not when all four have returned.
        showProgressDialog();
        mPresenter.loadUnqualifiedByKey(mDetailBean.uniscid);
        mPresenter.loadListByCode(mDetailBean.uniscid);
        mPresenter.loadUnqualifiedByNumber(mDetailBean.uniscid);
        mPresenter.loadUnqualifiedById(mDetailBean.uniscid);
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        switch (event.getCode()) {
            default:
                break;
        }
    }

    @Override
    public void setSuccessAreaData(List<AreaListBean> dataList, int type) {

    }

    @Override
    public void setSuccessData(BBListBean bbListBean, int type) {
        // Type 500 builds both charts from one bean's numbered fields in reverse order. jdpc3,
        // bhgpc3 and bhgl3 go first and are labelled with the current year; the labels then step
        // back one year, then two.
        if (type == 500) {
            hideProgressDialog();
            tv_rate.setText(bbListBean.bjjg);
            List<String> typeNameList = new ArrayList<>();
            List<String> jdpcList = new ArrayList<>();
            List<String> bhgpcList = new ArrayList<>();
            jdpcList.add(String.valueOf(bbListBean.jdpc3));
            jdpcList.add(String.valueOf(bbListBean.jdpc2));
            jdpcList.add(String.valueOf(bbListBean.jdpc1));
            bhgpcList.add(String.valueOf(bbListBean.bhgpc3));
            bhgpcList.add(String.valueOf(bbListBean.bhgpc2));
            bhgpcList.add(String.valueOf(bbListBean.bhgpc1));
            for (int i = 0; i < 3; i++) {
                typeNameList.add((DateUtil.getCurrentYear() - i) + "年");
            }
            // The page is reloaded on each response. The chrome client is set right after, so its
            // progress callback can push the data once the page loads.
            threeYearBarChart.loadUrl("file:///android_asset/echarts.html");
            // onProgressChanged fires several times while echarts.html loads. Each firing re-sends
            // the same option, so the chart is drawn once the page script is ready and redrawn on
            // later progress events.
            threeYearBarChart.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    refreshBarChart(jdpcList, bhgpcList, typeNameList);
                }
            });

            List<String> levelList = new ArrayList<>();
            levelList.add(String.valueOf(bbListBean.bhgl3));
            levelList.add(String.valueOf(bbListBean.bhgl2));
            levelList.add(String.valueOf(bbListBean.bhgl1));
            threeYearLineChart.loadUrl("file:///android_asset/echarts.html");
            threeYearLineChart.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    refreshLineChart(levelList, typeNameList);
                }
            });
        }
    }

    @Override
    public void setSuccessBatchListData(boolean flag, List<BBBatchBean> data, int type) {

    }

    @Override
    public void setSuccessListData(boolean isOver, List<BBListBean> data, int type) {
        // Type 600 fills the comparison table. A header row is inserted at index 0 of the list
        // that was passed in, which changes the caller's list. An empty list gets no header,
        // clears the adapter and shows the empty text.
        if (type == 600 && data != null) {
            if (data.size() > 0) {
                tv_rate_empty.setVisibility(View.GONE);
                // The header row carries mDetailBean.uniscid. rateAdapter styles any row with a
                // non-empty uniscid as a header: gray background and no level icon.
                data.add(0, new BBListBean(mDetailBean.uniscid, "食品大类", "食品细类", "不合格项目名称", "较全省"));
            } else {
                tv_rate_empty.setVisibility(View.VISIBLE);
            }
            rateAdapter.setNewData(data);
        }
    }

    @Override
    public void setSuccessBatchData(List<BBUnqualifiedBean.XlInfoBean> dataList, int type) {

    }

    @Override
    public void setSuccessUnqualifiedData(List<BBUnqualifiedBean> dataList, int type) {
        // Type 500 gives the per-year pie list. Type 501 gives the three-year charts. Type 700
        // gives the year/count table.
        if (type == 500 && dataList != null) {
            hideProgressDialog();
            numberAdapter.setNewData(dataList);
        } else if (type == 501 && dataList != null) {
            hideProgressDialog();
            // Exactly three entries are required because the lists below are filled by fixed
            // indices 0 to 2. Any other count, including zero, hides both chart frames.
            if (dataList.size() == 3) {
                // Only the first entry's bjjg is shown as the overall result.
                String bjjg = dataList.get(0).bjjg;
                tv_rate.setText(bjjg);

                tv_bar_empty.setVisibility(View.GONE);
                tv_line_empty.setVisibility(View.GONE);
                fl_bar.setVisibility(View.VISIBLE);
                fl_line.setVisibility(View.VISIBLE);

                List<String> typeNameList = new ArrayList<>();
                List<String> jdpcList = new ArrayList<>();
                List<String> bhgpcList = new ArrayList<>();
                jdpcList.add(String.valueOf(dataList.get(0).jdpc));
                jdpcList.add(String.valueOf(dataList.get(1).jdpc));
                jdpcList.add(String.valueOf(dataList.get(2).jdpc));
                bhgpcList.add(String.valueOf(dataList.get(0).bhgpc));
                bhgpcList.add(String.valueOf(dataList.get(1).bhgpc));
                bhgpcList.add(String.valueOf(dataList.get(2).bhgpc));
                // Unlike the type 500 path, the labels come from each entry's niandu, and the year
                // order is whatever order the server sent.
                typeNameList.add(dataList.get(0).niandu + "年");
                typeNameList.add(dataList.get(1).niandu + "年");
                typeNameList.add(dataList.get(2).niandu + "年");
                threeYearBarChart.loadUrl("file:///android_asset/echarts.html");
                threeYearBarChart.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        super.onProgressChanged(view, newProgress);
                        refreshBarChart(jdpcList, bhgpcList, typeNameList);
                    }
                });

                List<String> levelList = new ArrayList<>();
                levelList.add(String.valueOf(dataList.get(0).bhgl));
                levelList.add(String.valueOf(dataList.get(1).bhgl));
                levelList.add(String.valueOf(dataList.get(2).bhgl));
                threeYearLineChart.loadUrl("file:///android_asset/echarts.html");
                threeYearLineChart.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        super.onProgressChanged(view, newProgress);
                        refreshLineChart(levelList, typeNameList);
                    }
                });
            } else {
                tv_bar_empty.setVisibility(View.VISIBLE);
                tv_line_empty.setVisibility(View.VISIBLE);
                fl_bar.setVisibility(View.GONE);
                fl_line.setVisibility(View.GONE);
            }
        } else if (type == 700) {
            if (dataList.size() > 0) {
                tv_year_empty.setVisibility(View.GONE);
                // The isTitle header row is styled differently by yearAdapter and ignored by its
                // click listener. It is added only when real rows exist, so an empty result shows
                // just the empty text.
                dataList.add(0, new BBUnqualifiedBean("年份", "不合格次数", true));
            } else {
                tv_year_empty.setVisibility(View.VISIBLE);
            }
            yearAdapter.setNewData(dataList);
        }
    }

    /**
     * 返回
     */
    private void onBackClick(View view) {
        // Wired to the base class back button in initView.
        finish();
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        numberAdapter = new BaseQuickAdapter<BBUnqualifiedBean, BaseRecyclerHolder>(R.layout.adapter_bb_number) {
            @Override
            protected void convert(BaseRecyclerHolder helper, BBUnqualifiedBean item) {
                helper.setText(R.id.tv_title, item.niandu + "年");

                EchartView pieChart = helper.getView(R.id.pieChart);
                View fl_content = helper.getView(R.id.fl_content);
                // A year with null or empty xlInfo hides the chart frame and shows the empty text
                // instead. The page still loads, but refreshPieChart returns at once on null.
                fl_content.setVisibility(item.xlInfo == null || item.xlInfo.size() == 0 ? View.GONE : View.VISIBLE);
                View tv_empty = helper.getView(R.id.tv_empty);
                tv_empty.setVisibility(item.xlInfo == null || item.xlInfo.size() == 0 ? View.VISIBLE : View.GONE);
                pieChart.loadUrl("file:///android_asset/echarts.html");
                pieChart.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        super.onProgressChanged(view, newProgress);
                        refreshPieChart(item.xlInfo, pieChart);
                    }
                });
            }
        };
        rv_number.setLayoutManager(new LinearLayoutManager(activity));
        rv_number.setAdapter(numberAdapter);

        rateAdapter = new BaseQuickAdapter<BBListBean, BaseRecyclerHolder>(R.layout.adapter_bb_rate) {
            @Override
            protected void convert(BaseRecyclerHolder helper, BBListBean item) {
                LinearLayout ll_title = helper.getView(R.id.ll_title);
                // Rows without a uniscid are data rows: lighter background and a visible up or
                // down icon. The header inserted for type 600 has a uniscid, so it takes the other
                // branch.
                if (TextUtils.isEmpty(item.uniscid)) {
                    ll_title.setBackgroundResource(R.drawable.shape_text_gray);
                    helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
                } else {
                    ll_title.setBackgroundResource(R.drawable.shape_bg_gray);
                    helper.getView(R.id.iv_level).setVisibility(View.GONE);
                }
                helper.setText(R.id.tv_big, item.spdl);
                helper.setText(R.id.tv_small, item.spxl);
                helper.setText(R.id.tv_name, item.xiangmumingcheng);
                helper.setText(R.id.tv_level, item.bjjg);
                // The icon points up only when bjjg is exactly "高". Every other value, including
                // null, gets the down icon.
                helper.setImageResource(R.id.iv_level, "高".equals(item.bjjg) ? R.mipmap.icon_up : R.mipmap.icon_down);
            }
        };
        rv_rate.setLayoutManager(new LinearLayoutManager(activity));
        rv_rate.setAdapter(rateAdapter);

        // 年份-不合格次数
        yearAdapter = new BaseQuickAdapter<BBUnqualifiedBean, BaseRecyclerHolder>(R.layout.adapter_bb_year) {
            @Override
            protected void convert(BaseRecyclerHolder helper, BBUnqualifiedBean item) {
                LinearLayout ll_title = helper.getView(R.id.ll_title);
                TextView tv_count = helper.getView(R.id.tv_count);
                if (item.isTitle) {
                    ll_title.setBackgroundResource(R.drawable.shape_bg_gray);
                    tv_count.setTextColor(getResources().getColor(R.color.textMajor));
                } else {
                    ll_title.setBackgroundResource(R.drawable.shape_text_gray);
                    tv_count.setTextColor(getResources().getColor(R.color.lightBlue));
                }
                helper.setText(R.id.tv_year, item.niandu);
                helper.setText(R.id.tv_count, item.allCnt);
            }
        };
        // Tapping a data row opens BBBatchActivity only when allCnt is non-empty and not "0". A
        // count of "0" or an empty one shows a toast instead.
        yearAdapter.setOnItemClickListener((adapter, view, position) -> {
            BBUnqualifiedBean bean = yearAdapter.getData().get(position);
            if (bean.isTitle) {
                return;
            }
            if (!TextUtils.isEmpty(bean.allCnt) && !"0".equals(bean.allCnt)) {
                Bundle bundle = new Bundle();
                // entName is written onto the row bean itself, which the next screen receives,
                // because the row bean does not carry the enterprise name.
                bean.entName = mDetailBean.entName;
                bundle.putSerializable("bean", bean);
                ARouterUtils.navigation("/traceranking/BBBatchActivity", bundle);
            } else {
                ToastUtils.showShort("暂无不合格批次！");
            }
        });
        rv_year.setLayoutManager(new LinearLayoutManager(activity));
        rv_year.setAdapter(yearAdapter);
    }

    /**
     * 加载近3年折线图—不合格率
     */
    private void refreshLineChart(List<String> percentList, List<String> typeNameList) {
        // The loop is bounded by the label count, so percentList must have at least as many
        // entries. Both callers pass three labels and three values.
        Object[] fixTypeArray = new Object[typeNameList.size()];
        Object[] containArray = new Object[percentList.size()];
        for (int i = 0; i < typeNameList.size(); i++) {
            fixTypeArray[i] = typeNameList.get(i);
            containArray[i] = percentList.get(i);
        }
        // The option is built with a y-axis title and a series name, serialized to JSON, and
        // passed as a single-quoted string argument to the page's loadEcharts function.
        String js = "javascript:loadEcharts('" + com.github.abel533.echarts.json.GsonUtil.format(
                ChartOptions.buildLineOption(fixTypeArray, containArray, "不合格率（%）", "不合格率")) + "')";
        threeYearLineChart.loadUrl(js);
    }


    /**
     * 加载近3年批次数—柱状
     *
     * @param unqualifiedList 不合格
     * @param typeNameList    年份
     */
    private void refreshBarChart(List<String> qualifiedList, List<String> unqualifiedList, List<String> typeNameList) {
        // Callers pass the jdpc values as qualifiedList and the bhgpc values as unqualifiedList,
        // giving two series over the same three year labels.
        Object[] fixTypeArray = new Object[typeNameList.size()];
        Object[] containArray = new Object[qualifiedList.size()];
        Object[] resultArray = new Object[unqualifiedList.size()];
        for (int i = 0; i < typeNameList.size(); i++) {
            fixTypeArray[i] = typeNameList.get(i);
            containArray[i] = qualifiedList.get(i);
            resultArray[i] = unqualifiedList.get(i);
        }
        String js = "javascript:loadEcharts('" + com.github.abel533.echarts.json.GsonUtil.format(
                ChartOptions.buildBarOption(fixTypeArray, containArray, resultArray, "批次")) + "')";
        threeYearBarChart.loadUrl(js);
    }

    /**
     * 加载饼状图
     */
    private void refreshPieChart(List<BBUnqualifiedBean.XlInfoBean> item, EchartView chart) {
        // A null list draws nothing. An empty list still sends an option with no slices.
        if (item == null) {
            return;
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < item.size(); i++) {
            // Each XlInfoBean becomes one slice: xlCnt is the value and spxl is the label.
            Map<String, Object> map = new HashMap<>();
            map.put("value", item.get(i).xlCnt);
            map.put("name", item.get(i).spxl);
            list.add(map);
        }
        // The option is drawn into the row's own chart view passed in, not into a field, so each
        // adapter row updates only itself.
        chart.loadUrl("javascript:loadEcharts('" + ChartOptions.buildPieOption(list).toString() + "')");
    }

    @Override
    public void showError(String msg, int type) {
        // Only shows the message as a toast; the type argument is not used.
        ToastUtils.showShort(msg);
    }

    @Override
    public void showProgressDialog() {
        // loadingPopup is inherited from BaseActivity.
        loadingPopup.show();
    }

    @Override
    public void hideProgressDialog() {
        loadingPopup.dismiss();
    }
}
