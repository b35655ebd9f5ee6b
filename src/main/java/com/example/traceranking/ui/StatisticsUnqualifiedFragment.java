/*
 * Shows food-sampling statistics from three presenter requests started in initData, one for each
 * setter the presenter calls back: setBbCount fills four count TextViews, setBbUnqualifiedList
 * drives a three-year bar chart and line chart, and setBbInfoList drives a mixed chart with one
 * category per job code. Each chart is an EchartView that first loads the local echarts.html asset
 * and then receives its option JSON through a javascript: URL calling loadEcharts. Each chart
 * frame is shown or hidden together with its empty-text view, as a pair. The presenter is built
 * from the host activity cast to StatisticsPageActivity.
 */
package com.example.traceranking.ui;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.mvp.BaseFragment;
import cn.gallerix.core.bean.scan.EventScan;

import com.blankj.utilcode.util.ToastUtils;
import com.example.traceranking.R;
import com.example.traceranking.bean.BBUnqualifiedBean;
import com.example.traceranking.bean.BbCntEntity;
import com.example.traceranking.bean.BbInfoByJobCodeEntity;
import com.example.traceranking.presenter.BbPresenter;
import com.example.traceranking.utils.echartsUtil.ChartOptions;
import com.example.traceranking.utils.echartsUtil.EchartView;
import com.example.traceranking.view.BbView;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 包保企业不合格食品抽检统计
 */
@SuppressLint("NonConstantResourceId")
public class StatisticsUnqualifiedFragment extends BaseFragment<BbView, BbPresenter> implements BbView, View.OnClickListener {

    public static Fragment newInstance() {
        return new StatisticsUnqualifiedFragment();
    }

    /**
     * Fields are package-visible so the binding class in this package can assign them.
     */
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_gfxqy_sum)
    TextView tv_gfxqy_sum;
    @BindView(R.id.tv_zfxqy_sum)
    TextView tv_zfxqy_sum;
    @BindView(R.id.tv_dfxqy_sum)
    TextView tv_dfxqy_sum;
    @BindView(R.id.tv_bar_empty)
    TextView tv_bar_empty;
    @BindView(R.id.tv_line_empty)
    TextView tv_line_empty;
    @BindView(R.id.tv_year_empty)
    TextView tv_year_empty;
    @BindView(R.id.threeYearBarChart)
    EchartView threeYearBarChart;
    @BindView(R.id.threeYearLineChart)
    EchartView threeYearLineChart;
    @BindView(R.id.currentYearchart)
    EchartView currentYearchart;
    @BindView(R.id.fl_bar)
    FrameLayout fl_bar;
    @BindView(R.id.fl_line)
    FrameLayout fl_line;
    @BindView(R.id.fl_year)
    FrameLayout fl_year;

    /**
     * The same activity is passed as both arguments. The cast throws ClassCastException if the
     * fragment is hosted by any other activity.
     */
    @Override
    protected BbPresenter createPresenter() {
        return new BbPresenter((StatisticsPageActivity) mActivity, (StatisticsPageActivity) mActivity);
    }

    @Override
    protected void init() {
        super.init();

    }

    /**
     * The three requests are independent, and their results can arrive in any order, since each
     * one updates only its own views.
     */
    @Override
    protected void initData() {
        super.initData();
        mPresenter.loadBbCount(getOrgCode());
        mPresenter.loadBbUnqualified(getOrgCode());
        mPresenter.loadBbInfoByJobCode(getOrgCode());
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_statistics_unqualified;
    }

    /**
     * Registration here is paired with the unregister in onDestroy.
     */
    @Override
    protected void initView(View view) {
        EventBusUtils.register(this);
    }


    @Override
    public void onClick(View view) {

    }

    /**
     * Same routing as on the other statistics pages: events for this TAG are ignored, and code
     * 6005 from other pages is cast to EventScan.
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

    @Override
    public void onDestroy() {
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    /**
     * The arrays are sized from each list but indexed by dateList, so the two value lists must
     * hold at least as many entries as dateList, or get throws. The option is turned into JSON and
     * passed to the page as a single-quoted JavaScript string argument.
     */
    private void loadThreeYearBarChart(List<String> jdpcList, List<String> bhgpcList, List<String> dateList) {
        Object[] x = new Object[dateList.size()];
        Object[] y1 = new Object[jdpcList.size()];
        Object[] y2 = new Object[bhgpcList.size()];
        for (int i = 0; i < dateList.size(); i++) {
            x[i] = dateList.get(i);
            y1[i] = jdpcList.get(i);
            y2[i] = bhgpcList.get(i);

        }
        String json = com.github.abel533.echarts.json.GsonUtil.format(ChartOptions.buildBarOption(x, y1, y2, "批次"));
        // A javascript: URL runs in the page already loaded into the view, so it only takes effect
        // once echarts.html has defined loadEcharts.
        String url = "javascript:loadEcharts('" + json + "')";
        threeYearBarChart.loadUrl(url);
    }

    /**
     * Same pattern as the bar chart, with a third series (bjjgList) and a mixed option. All three
     * value lists must be at least as long as dateList.
     */
    private void loadCurrentYearChart(List<String> jdpcList, List<String> bhgpcList, List<String> bjjgList, List<String> dateList) {
        Object[] x = new Object[dateList.size()];
        Object[] y1 = new Object[jdpcList.size()];
        Object[] y2 = new Object[bhgpcList.size()];
        Object[] y3 = new Object[bjjgList.size()];
        for (int i = 0; i < dateList.size(); i++) {
            x[i] = dateList.get(i);
            y1[i] = jdpcList.get(i);
            y2[i] = bhgpcList.get(i);
            y3[i] = bjjgList.get(i);


        }
        String json = com.github.abel533.echarts.json.GsonUtil.format(ChartOptions.buildMixedOption(x, y1, y2, y3, "批次"));
        String url = "javascript:loadEcharts('" + json + "')";
        currentYearchart.loadUrl(url);
    }

    /**
     * 加载三年折线图 bhglList
     */
    private void loadThreeYearLineChart(List<String> bhglList, List<String> nianfenList) {
        // Year labels go on the x-axis and rates on the single series; bhglList must be at least
        // as long as nianfenList.
        Object[] x = new Object[nianfenList.size()];
        Object[] y1 = new Object[bhglList.size()];
        for (int i = 0; i < nianfenList.size(); i++) {
            x[i] = nianfenList.get(i);
            y1[i] = bhglList.get(i);

        }
        String json = com.github.abel533.echarts.json.GsonUtil.format(ChartOptions.buildLineOption(x, y1, "不合格率（%）", "不合格率"));
        String url = "javascript:loadEcharts('" + json + "')";
        threeYearLineChart.loadUrl(url);
    }


    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    /**
     * Errors from any of the three requests are shown as a short toast; the views keep whatever
     * they showed before.
     */
    @Override
    public void showError(String msg, int errorCode) {
        ToastUtils.showShort(msg);

    }

    @Override
    public void setBbCount(BbCntEntity bbCount, int requst) {
        // Any code other than 200 leaves the four counts unchanged.
        if (requst == 200) {
            tv_total.setText(bbCount.cnt);
            tv_gfxqy_sum.setText(bbCount.highLevel);
            tv_zfxqy_sum.setText(bbCount.midLevel);
            tv_dfxqy_sum.setText(bbCount.lowLevel);
        }
    }

    @Override
    public void setBbUnqualifiedList(List<BBUnqualifiedBean> list, int requst) {
        // A null list or a code other than 200 leaves both charts and their empty texts untouched.
        if (requst == 200 && list != null) {
            // Only a list of exactly three yearly entries is charted; an empty, shorter or longer
            // list shows the empty texts instead. The entries keep their list order as the x-axis
            // order.
            if (list.size() == 3) {
                tv_bar_empty.setVisibility(View.GONE);
                tv_line_empty.setVisibility(View.GONE);
                fl_bar.setVisibility(View.VISIBLE);
                fl_line.setVisibility(View.VISIBLE);
                List<String> jdpcList = new ArrayList<>();
                List<String> bhgpcList = new ArrayList<>();
                List<String> dateList = new ArrayList<>();
                jdpcList.add(String.valueOf(list.get(0).jdpc));
                jdpcList.add(String.valueOf(list.get(1).jdpc));
                jdpcList.add(String.valueOf(list.get(2).jdpc));
                bhgpcList.add(String.valueOf(list.get(0).bhgpc));
                bhgpcList.add(String.valueOf(list.get(1).bhgpc));
                bhgpcList.add(String.valueOf(list.get(2).bhgpc));
                dateList.add(list.get(0).niandu + "年");
                dateList.add(list.get(1).niandu + "年");
                dateList.add(list.get(2).niandu + "年");
                // The asset page is loaded first and the data is pushed from onProgressChanged.
                // That callback fires on each progress update, so the option is re-sent several
                // times, and only calls made after the page has defined loadEcharts draw the
                // chart.
                threeYearBarChart.loadUrl("file:///android_asset/echarts.html");
                threeYearBarChart.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        super.onProgressChanged(view, newProgress);
                        loadThreeYearBarChart(jdpcList, bhgpcList, dateList);
                    }
                });

                List<String> bhglList = new ArrayList<>();

                bhglList.add(String.valueOf(list.get(0).bhgl));
                bhglList.add(String.valueOf(list.get(1).bhgl));
                bhglList.add(String.valueOf(list.get(2).bhgl));
                // The line chart reuses the year labels built for the bar chart as its x-axis.
                threeYearLineChart.loadUrl("file:///android_asset/echarts.html");
                threeYearLineChart.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        super.onProgressChanged(view, newProgress);
                        loadThreeYearLineChart(bhglList, dateList);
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

    @Override
    public void setBbInfoList(List<BbInfoByJobCodeEntity> list, int requst) {
        if (requst == 200) {
            // A null or empty list shows the empty text. Otherwise each entry becomes one category
            // labelled with its job code plus "级企业", in list order.
            if (list != null && list.size() > 0) {
                fl_year.setVisibility(View.VISIBLE);
                tv_year_empty.setVisibility(View.GONE);
                List<String> dateList = new ArrayList<>();
                List<String> jdpcList = new ArrayList<>();
                List<String> bhgpcList = new ArrayList<>();
                List<String> bjjgList = new ArrayList<>();
                for (BbInfoByJobCodeEntity bean : list) {
                    jdpcList.add(String.valueOf(bean.jdpc));
                    bhgpcList.add(String.valueOf(bean.bhgpc));
                    // bjjg is added as it is, while the two counts are converted with
                    // String.valueOf.
                    bjjgList.add(bean.bjjg);
                    dateList.add(bean.jobCode + "级企业");
                }
                // Same load-then-inject pattern as the three-year charts; the data lists are
                // captured by the anonymous client.
                currentYearchart.loadUrl("file:///android_asset/echarts.html");
                currentYearchart.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        super.onProgressChanged(view, newProgress);

                        loadCurrentYearChart(jdpcList, bhgpcList, bjjgList, dateList);
                    }
                });


            } else {
                fl_year.setVisibility(View.GONE);
                tv_year_empty.setVisibility(View.VISIBLE);
            }
        }
    }
}
