/*
 * Fills a statistics screen with summary counts, a green/yellow/red breakdown, a pie chart, two
 * ranking tables and a monthly inflow/outflow bar chart. initView puts both charts into a loading
 * state and creates the two ranking adapters. initData sends seven presenter requests, most of
 * them for the organization from getOrgCode. Results arrive through setColdStatistics and
 * setColdListData, which choose the target widgets only by requestCode (100 to 700). The charts
 * and adapters built in initView are the shared state those callbacks write into, so they must
 * exist before any result is delivered.
 */
package com.example.traceranking.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.gallerix.core.base.adapter.holder.BaseRecyclerHolder;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.mvp.BaseFragment;
import cn.gallerix.core.utils.DateUtil;
import cn.gallerix.core.utils.StringUtil;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.traceranking.R;
import com.example.traceranking.R2;
import com.example.traceranking.bean.StatisticsColdBean;
import com.example.traceranking.bean.StatisticsColdListBean;
import com.example.traceranking.view.StatisticsColdView;
import com.example.traceranking.presenter.StatisticsColdPresenter;
import com.openxu.cview.chart.barchart.BarVerticalChart;
import com.openxu.cview.chart.bean.BarBean;
import com.openxu.cview.chart.bean.PieChartBean;
import com.openxu.cview.chart.piechart.PieChartLayout;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class StatisticsColdFragment extends BaseFragment<StatisticsColdView, StatisticsColdPresenter> implements StatisticsColdView, View.OnClickListener {

    /**
     * Builds the fragment with no arguments bundle; everything it shows is fetched later by
     * initData.
     */
    public static Fragment newInstance() {
        return new StatisticsColdFragment();
    }

    /**
     * Bound views are package-private so the generated StatisticsColdFragment_ViewBinding in the
     * same package can assign them; each id must exist in fragment_statistics_cold.
     */
    @BindView(R2.id.tv_total)
    TextView tv_total;
    @BindView(R2.id.tv_download)
    TextView tv_download;
    @BindView(R2.id.tv_scan)
    TextView tv_scan;
    @BindView(R2.id.tv_green)
    TextView tv_green;
    @BindView(R2.id.tv_green_rate)
    TextView tv_green_rate;
    @BindView(R2.id.tv_yellow)
    TextView tv_yellow;
    @BindView(R2.id.tv_yellow_rate)
    TextView tv_yellow_rate;
    @BindView(R2.id.tv_red)
    TextView tv_red;
    @BindView(R2.id.tv_red_rate)
    TextView tv_red_rate;
    @BindView(R2.id.tv_weight)
    TextView tv_weight;
    @BindView(R2.id.tv_certificate)
    TextView tv_certificate;
    @BindView(R2.id.tv_warehouse_count)
    TextView tv_warehouse_count;
    @BindView(R2.id.tv_employment_count)
    TextView tv_employment_count;

    @BindView(R2.id.rv_vaccine)
    RecyclerView rv_vaccine;

    @BindView(R2.id.rv_scan)
    RecyclerView rv_scan;

    @BindView(R2.id.pieChart)
    PieChartLayout pieChart;
    @BindView(R2.id.chart_trend)
    BarVerticalChart chart_trend;


    /**
     * Filled by setColdListData for requestCode 500 and 600. Row 0 of each list is a header bean
     * inserted there, so for every other row the adapter position equals the rank.
     */
    private BaseQuickAdapter<StatisticsColdListBean, BaseRecyclerHolder> vaccineAdapter;
    private BaseQuickAdapter<StatisticsColdListBean, BaseRecyclerHolder> scanAdapter;

    @Override
    protected StatisticsColdPresenter createPresenter() {
        // The host is passed as both presenter arguments. Any host that is not a
        // StatisticsPageActivity is cast to StatisticsViewPageActivity, so a third host type would
        // fail with ClassCastException.
        if (mActivity instanceof StatisticsPageActivity) {
            return new StatisticsColdPresenter((StatisticsPageActivity) mActivity, (StatisticsPageActivity) mActivity);
        } else {
            return new StatisticsColdPresenter((StatisticsViewPageActivity) mActivity, (StatisticsViewPageActivity) mActivity);
        }
    }

    @Override
    protected void init() {
        super.init();

    }


    @Override
    protected void initData() {
        super.initData();
        // The two loadColdList calls differ only in their second argument; their results come back
        // through the view callbacks, which tell them apart only by requestCode.
        mPresenter.loadColdList(getOrgCode(),"0");
        mPresenter.loadColdList(getOrgCode(),"1");
        mPresenter.loadColdStatistics(getOrgCode());
        LogUtils.dTag("OrgCode",getOrgCode());
        // The bounds are the first and last day of the current year in yyyyMMdd form: the
        // four-digit year from pattern yyyy followed by 0101 and 1231.
        mPresenter.loadColdListFiltered(getOrgCode(), DateUtil.getCurrentDate("yyyy") + "0101" ,
                DateUtil.getCurrentDate("yyyy") + "1231");
        mPresenter.loadColdListByCode(getOrgCode());
        mPresenter.loadColdListAll();
        mPresenter.loadColdListByDate(getOrgCode());

    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_statistics_cold;
    }

    @Override
    protected void initView(View view) {
        EventBusUtils.register(this);

        pieChart.setRingWidth(0);
        // dip2px converts 8dp to pixels so the label line length scales with screen density.
        pieChart.setLineLenth(com.openxu.utils.DensityUtil.dip2px(getContext(), 8.0F));
        pieChart.setTagType(PieChartLayout.TAG_TYPE.TYPE_PERCENT);
        pieChart.setTagModul(PieChartLayout.TAG_MODUL.MODUL_CHART);
        // The pie stays in its loading state until setColdListData receives requestCode 200.
        pieChart.setLoading(true);
        pieChart.setDebug(false);

        vaccineAdapter = new BaseQuickAdapter<StatisticsColdListBean, BaseRecyclerHolder>(R.layout.adapter_statistics_cold_vaccine) {
            @Override
            protected void convert(BaseRecyclerHolder holder, StatisticsColdListBean item) {
                // position 0 is the header row, 1-3 show medal icons
                switch (holder.getAdapterPosition()) {
                    // Text and icon visibility are both set in every branch because holders are
                    // recycled, and a row that last showed a medal may be reused for a numbered
                    // row or the header.
                    case 0:
                        holder.setVisible(R.id.tv_ranking, true);
                        holder.setVisible(R.id.iv_ranking, false);
                        holder.setText(R.id.tv_ranking, "排名");
                        break;
                    case 3:
                        holder.setVisible(R.id.tv_ranking, false);
                        holder.setVisible(R.id.iv_ranking, true);
                        holder.setImageResource(R.id.iv_ranking, R.mipmap.icon_ranking_3);
                        break;
                    case 2:
                        holder.setVisible(R.id.tv_ranking, false);
                        holder.setVisible(R.id.iv_ranking, true);
                        holder.setImageResource(R.id.iv_ranking, R.mipmap.icon_ranking_2);
                        break;
                    case 1:
                        holder.setVisible(R.id.tv_ranking, false);
                        holder.setVisible(R.id.iv_ranking, true);
                        holder.setImageResource(R.id.iv_ranking, R.mipmap.icon_ranking_1);
                        break;
                    // From position 4 on, the rank is the adapter position itself; for example,
                    // position 7 shows 7. This works because the header occupies position 0.
                    default:
                        holder.setVisible(R.id.tv_ranking, true);
                        holder.setVisible(R.id.iv_ranking, false);
                        holder.setText(R.id.tv_ranking, String.valueOf(holder.getAdapterPosition()));
                        break;
                }
                holder.setText(R.id.tv_name, item.entName);
                holder.setText(R.id.tv_total, item.num);
            }
        };
        // Uses the same ranking rules as vaccineAdapter, but each text column falls back to the
        // text 0 when its field is empty.
        scanAdapter = new BaseQuickAdapter<StatisticsColdListBean, BaseRecyclerHolder>(R.layout.adapter_statistics_cold_scan) {
            @Override
            protected void convert(BaseRecyclerHolder holder, StatisticsColdListBean item) {
                switch (holder.getAdapterPosition()) {
                    case 0:
                        holder.setVisible(R.id.tv_ranking, true);
                        holder.setVisible(R.id.iv_ranking, false);
                        holder.setText(R.id.tv_ranking, "排名");
                        break;
                    case 3:
                        holder.setVisible(R.id.tv_ranking, false);
                        holder.setVisible(R.id.iv_ranking, true);
                        holder.setImageResource(R.id.iv_ranking, R.mipmap.icon_ranking_3);
                        break;
                    case 2:
                        holder.setVisible(R.id.tv_ranking, false);
                        holder.setVisible(R.id.iv_ranking, true);
                        holder.setImageResource(R.id.iv_ranking, R.mipmap.icon_ranking_2);
                        break;
                    case 1:
                        holder.setVisible(R.id.tv_ranking, false);
                        holder.setVisible(R.id.iv_ranking, true);
                        holder.setImageResource(R.id.iv_ranking, R.mipmap.icon_ranking_1);
                        break;
                    default:
                        holder.setVisible(R.id.tv_ranking, true);
                        holder.setVisible(R.id.iv_ranking, false);
                        holder.setText(R.id.tv_ranking, String.valueOf(holder.getAdapterPosition()));
                        break;

                }
                // The fallback applies whenever StringUtil.isEmptyStr reports the field empty, so
                // even a missing region name is shown as 0.
                holder.setText(R.id.tv_name, StringUtil.isEmptyStr(item.orgName) ? "0" : item.orgName);
                holder.setText(R.id.tv_enter_count, StringUtil.isEmptyStr(item.codeEntNum) ? "0" : item.codeEntNum);
                holder.setText(R.id.tv_total, StringUtil.isEmptyStr(item.codeNum) ? "0" : item.codeNum);
                holder.setText(R.id.tv_scan_count, StringUtil.isEmptyStr(item.scanNum) ? "0" : item.scanNum);
                // The condition is inverted here, but the result is the same as the lines above:
                // the value if present, otherwise 0.
                holder.setText(R.id.tv_download_count, !StringUtil.isEmptyStr(item.downloadNum) ? item.downloadNum : "0");
            }
        };

        // Both tables are plain vertical lists with one row per entry, the header row included.
        rv_vaccine.setLayoutManager(new LinearLayoutManager(mActivity));
        rv_vaccine.setAdapter(vaccineAdapter);

        rv_scan.setLayoutManager(new LinearLayoutManager(mActivity));
        rv_scan.setAdapter(scanAdapter);

        EventBusUtils.register(this);

        // The bars are grouped two per month. setBarNum(2) and the two colors line up with the two
        // BarBeans built for each entry in the requestCode 700 branch.
        chart_trend.setBarSpace(com.openxu.utils.DensityUtil.dip2px(getContext(), 1.0F));
        chart_trend.setBarItemSpace(com.openxu.utils.DensityUtil.dip2px(getContext(), 20.0F));
        chart_trend.setBarNum(2);
        chart_trend.setBarColor(new int[]{Color.parseColor("#5F93E7"), Color.parseColor("#CD2325")});
        // The loading state is cleared in the requestCode 700 branch once data arrives.
        chart_trend.setLoading(true);
        chart_trend.setShowEnd(false);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showError(String errMsg, int requestCode) {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void onClickEvent(Event event) {
        if (event.getPage() != null && event.getPage().equals(TAG)) {

        } else if (event.getPage() != null) {

        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops the event bus from delivering to this
        // fragment, balancing the registration in initView.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    @Override
    public void setColdStatistics(StatisticsColdBean bean, int requestCode) {
        // Only requestCode 300 updates these fields, and other codes are ignored. String.format
        // puts each value after two tab characters, and a null field prints as null.
        if (requestCode == 300) {
            tv_download.setText(String.format("下载打印次数\t\t%s", bean.downloadNum));
            tv_scan.setText(String.format("扫码次数\t\t%s", bean.scanNum));
            tv_warehouse_count.setText(bean.entNum);
            tv_employment_count.setText(bean.employeeNum);
        }
    }

    @Override
    public void setColdListData(List<StatisticsColdListBean> list, int requestCode) {
        // For requestCode 100, codes 1, 2 and 3 fill green, yellow and red. Any other code, null
        // included since "1".equals(null) is false, is taken as the grand total. If two beans
        // share a code, the later one wins.
        if (requestCode == 100) {
            for (StatisticsColdListBean bean : list) {
                if ("1".equals(bean.code)) {
                    tv_green.setText(bean.amount);
                    // %s%% appends a literal percent sign, so a proportion of 12.5 is shown as
                    // 12.5%.
                    tv_green_rate.setText(String.format("%s%%", bean.proportion));
                } else if ("2".equals(bean.code)) {
                    tv_yellow.setText(bean.amount);
                    tv_yellow_rate.setText(String.format("%s%%", bean.proportion));
                } else if ("3".equals(bean.code)) {
                    tv_red.setText(bean.amount);
                    tv_red_rate.setText(String.format("%s%%", bean.proportion));
                } else {
                    tv_total.setText(bean.amount);
                }
            }
        } else if (requestCode == 200) {

            // For requestCode 200, beans with an empty code are left out of the pie. An amount
            // that does not parse as a float makes Float.parseFloat throw before
            // setLoading(false), so the chart stays in its loading state.
            List<PieChartBean> items = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                StatisticsColdListBean bean = list.get(i);
                if (!TextUtils.isEmpty(bean.code)) {
                    items.add(new PieChartBean(Float.parseFloat(bean.amount), bean.label));
                }
            }
            pieChart.setLoading(false);
            pieChart.setChartData(PieChartBean.class, "num", "name", items, null);

        } else if (requestCode == 400) {
            // Only the first row is read. An empty or null list leaves both fields unchanged.
            if (list != null && list.size() > 0) {
                tv_weight.setText(list.get(0).inflowWeightStress);
                // The value is parsed as a float, then truncated toward zero, so 12.7 is shown as
                // 12.
                tv_certificate.setText(String.valueOf((int) Float.parseFloat(list.get(0).adminNoNumStress)));
            }
        } else if (requestCode == 500) {
            // prepend the table header row
            list.add(0, new StatisticsColdListBean("企业名称", "接种人数"));
            // The header is inserted into the list passed in, so that list must be mutable; add on
            // a fixed-size or unmodifiable list throws UnsupportedOperationException.
            vaccineAdapter.setNewData(list);
        } else if (requestCode == 600) {
            // Five header labels, matching the five text columns that scanAdapter fills.
            list.add(0, new StatisticsColdListBean("地区", "企业数（户）", "赋码数（个）", "扫码数（次）", "下载打印数"));
            scanAdapter.setNewData(list);
        } else if (requestCode == 700) {

            // For requestCode 700, each bean becomes one group of two bars, inflow then outflow,
            // plus one x-axis label, so items and months stay the same length.
            List<String> months = new ArrayList<>();
            List<List<BarBean>> items = new ArrayList<>();
            for (StatisticsColdListBean bean : list) {
                List<BarBean> bars = new ArrayList<>();
                bars.add(new BarBean(Float.parseFloat(bean.inflowWeight), "流入"));
                bars.add(new BarBean(Float.parseFloat(bean.outWeight), "流出"));
                items.add(bars);

                // Parsing mon as an integer drops a leading zero, so 03 becomes 3 followed by the
                // month suffix. A non-numeric mon throws NumberFormatException.
                months.add(Integer.parseInt(bean.mon) + "月");
            }
            chart_trend.setLoading(false);
            chart_trend.setData(items, months);
        }
    }
}
