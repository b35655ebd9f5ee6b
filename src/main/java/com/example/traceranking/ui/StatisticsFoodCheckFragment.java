/*
 * Fills a food inspection statistics screen with overall and positive counts, batch counts with
 * percentages per category, a bar chart of total versus positive counts per region, and two region
 * ranking tables. initView puts the chart into a loading state and creates both table adapters.
 * initData sends four presenter requests, and the results come back through setCheckStatistics
 * (requestCode 100 and 200) and setCheckListData (300 and 400). The requestCode 300 result drives
 * both the chart and the first table from one list, while 400 fills only the second table. Errors
 * are shown as a short toast.
 */
package com.example.traceranking.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.gallerix.core.base.adapter.holder.BaseRecyclerHolder;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BaseFragment;
import cn.gallerix.core.bean.scan.EventScan;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.traceranking.R;
import com.example.traceranking.R2;
import com.example.traceranking.bean.StatisticsCheckBean;
import com.example.traceranking.bean.StatisticsCheckListBean;
import com.example.traceranking.view.StatisticsCheckView;
import com.example.traceranking.presenter.StatisticsCheckPresenter;
import com.openxu.cview.chart.barchart.BarVerticalChart;
import com.openxu.cview.chart.bean.BarBean;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class StatisticsFoodCheckFragment extends BaseFragment<StatisticsCheckView, StatisticsCheckPresenter> implements StatisticsCheckView, View.OnClickListener {

    public static Fragment newInstance() {
        return new StatisticsFoodCheckFragment();
    }

    /**
     * Package-private so the generated binding class can assign them; every id must exist in
     * fragment_statistics_food_check.
     */
    @BindView(R2.id.tv_total)
    TextView tv_total;
    @BindView(R2.id.tv_positive_count)
    TextView tv_positive_count;
    @BindView(R2.id.tv_positive_rate)
    TextView tv_positive_rate;
    @BindView(R2.id.tv_total_batch)
    TextView tv_total_batch;
    @BindView(R2.id.tv_total_batch_rate)
    TextView tv_total_batch_rate;
    @BindView(R2.id.tv_produce)
    TextView tv_produce;
    @BindView(R2.id.tv_produce_rate)
    TextView tv_produce_rate;
    @BindView(R2.id.tv_rice)
    TextView tv_rice;
    @BindView(R2.id.tv_rice_rate)
    TextView tv_rice_rate;
    @BindView(R2.id.tv_oil)
    TextView tv_oil;
    @BindView(R2.id.tv_oil_rate)
    TextView tv_oil_rate;
    @BindView(R2.id.tv_food_tools)
    TextView tv_food_tools;
    @BindView(R2.id.tv_food_tools_rate)
    TextView tv_food_tools_rate;
    @BindView(R2.id.tv_other)
    TextView tv_other;
    @BindView(R2.id.tv_other_rate)
    TextView tv_other_rate;


    @BindView(R2.id.chart)
    BarVerticalChart chart;
    @BindView(R2.id.rv_all)
    RecyclerView rv_all;
    @BindView(R2.id.rv_rice)
    RecyclerView rv_rice;


    /**
     * Both adapters use the same row layout and binding; each list starts with a header bean added
     * in setCheckListData.
     */
    private BaseQuickAdapter<StatisticsCheckListBean, BaseRecyclerHolder> allAdapter;
    private BaseQuickAdapter<StatisticsCheckListBean, BaseRecyclerHolder> riceAdapter;

    /**
     * The cast to BaseActivity fails with ClassCastException if the host is of another type.
     */
    @Override
    protected StatisticsCheckPresenter createPresenter() {
        // The host (StatisticsPageActivity or StatisticsViewPageActivity) serves as both arguments.
        return new StatisticsCheckPresenter((BaseActivity) mActivity, (BaseActivity) mActivity);
    }

    @Override
    protected void init() {
        super.init();

    }


    @Override
    protected void initData() {
        super.initData();
        mPresenter.loadCheckTrend();
        mPresenter.loadCheckStatistics();
        // These two calls differ only in their filter argument; setCheckListData tells their
        // results apart by requestCode.
        mPresenter.loadCheckList("");
        mPresenter.loadCheckList("4");

    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_statistics_food_check;
    }

    @Override
    protected void initView(View view) {
        EventBusUtils.register(this);

        // Each region gets two bars with one color each, matching the two BarBeans built per row
        // in the requestCode 300 branch, where the loading state is cleared.
        chart.setBarSpace(com.openxu.utils.DensityUtil.dip2px(getContext(), 1.0F));
        chart.setBarItemSpace(com.openxu.utils.DensityUtil.dip2px(getContext(), 10.0F));
        chart.setBarNum(2);
        chart.setBarColor(new int[]{Color.parseColor("#5F93E7"), Color.parseColor("#CD2325")});
        chart.setLoading(true);
        chart.setShowEnd(false);

        allAdapter = new BaseQuickAdapter<StatisticsCheckListBean, BaseRecyclerHolder>(R.layout.adapter_statistics_check) {
            @Override
            protected void convert(BaseRecyclerHolder holder, StatisticsCheckListBean item) {
                // Position 0 is the header row showing the ranking label. Every later row shows
                // its adapter position as its rank, so position 3 shows 3. There are no medal
                // icons here.
                holder.setText(R.id.tv_ranking, holder.getAdapterPosition() == 0 ? "排名" : String.valueOf(holder.getAdapterPosition()));
                holder.setText(R.id.tv_area, item.orgName);
                holder.setText(R.id.tv_total, item.cnt);
                holder.setText(R.id.tv_positive_count, item.failedcnt);
                holder.setText(R.id.tv_positive_rate, item.failedRate);
                holder.setText(R.id.tv_batch_rate, item.batchRate);
            }
        };
        // Binds exactly as allAdapter does; only the list it receives differs.
        riceAdapter = new BaseQuickAdapter<StatisticsCheckListBean, BaseRecyclerHolder>(R.layout.adapter_statistics_check) {
            @Override
            protected void convert(BaseRecyclerHolder holder, StatisticsCheckListBean item) {
                holder.setText(R.id.tv_ranking, holder.getAdapterPosition() == 0 ? "排名" : String.valueOf(holder.getAdapterPosition()));
                holder.setText(R.id.tv_area, item.orgName);
                holder.setText(R.id.tv_total, item.cnt);
                holder.setText(R.id.tv_positive_count, item.failedcnt);
                holder.setText(R.id.tv_positive_rate, item.failedRate);
                holder.setText(R.id.tv_batch_rate, item.batchRate);
            }
        };

        rv_all.setLayoutManager(new LinearLayoutManager(mActivity));
        rv_all.setAdapter(allAdapter);

        rv_rice.setLayoutManager(new LinearLayoutManager(mActivity));
        rv_rice.setAdapter(riceAdapter);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showError(String errMsg, int requestCode) {
        // Every error is shown as a short toast, whatever its requestCode.
        ToastUtils.showShort(errMsg);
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
            switch (event.getCode()) {
                case 6005: {
                    EventScan eventScan = (EventScan) event.getData();

                    break;
                }

            }
        }
    }

    @Override
    public void onDestroy() {
        // Balances the registration in initView so the event bus stops delivering to this
        // fragment.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }


    @Override
    public void setCheckStatistics(StatisticsCheckBean bean, int requestCode) {
        // requestCode 100 shows the overall count, positive count and rate as received, with no
        // percent sign added. requestCode 200 fills the batch rows and appends % to each rate, so
        // 4.2 becomes 4.2%. Other codes are ignored.
        if (requestCode == 100) {
            tv_total.setText(bean.cnt);
            tv_positive_count.setText(bean.failedCnt);
            tv_positive_rate.setText(bean.failedRate);
        } else if (requestCode == 200) {
            tv_total_batch.setText(bean.cntBatch);
            tv_total_batch_rate.setText(String.format("%s%%", bean.cntBatchRate));
            tv_produce.setText(bean.syncpBatch);
            tv_produce_rate.setText(String.format("%s%%", bean.syncpBatchRate));
            tv_rice.setText(bean.riceBatch);
            tv_rice_rate.setText(String.format("%s%%", bean.riceBatchRate));
            tv_oil.setText(bean.syzwyBatch);
            tv_oil_rate.setText(String.format("%s%%", bean.syzwyBatchRate));
            tv_food_tools.setText(bean.cyjBatch);
            tv_food_tools_rate.setText(String.format("%s%%", bean.cyjBatchRate));
            tv_other.setText(bean.otherBatch);
            tv_other_rate.setText(String.format("%s%%", bean.otherBatchRate));
        }
    }

    @Override
    public void setCheckListData(List<StatisticsCheckListBean> list, int requestCode) {
        // For requestCode 300, the chart is built from the list before the header is inserted.
        // Inserting it first would hand the header text to Float.parseFloat, which would throw
        // NumberFormatException.
        if (requestCode == 300) {
            List<String> names = new ArrayList<>();
            List<List<BarBean>> items = new ArrayList<>();
            // Each row becomes a pair of bars, total then positive, plus its region name as the
            // x-axis label, so items and names stay the same length.
            for (StatisticsCheckListBean bean : list) {

                List<BarBean> item = new ArrayList<>();
                item.add(new BarBean(Float.parseFloat(bean.cnt), "总数"));
                item.add(new BarBean(Float.parseFloat(bean.failedcnt), "阳性数"));
                items.add(item);

                names.add(bean.orgName);
            }
            chart.setLoading(false);
            chart.setData(items, names);

            // prepend the table header row
            list.add(0, new StatisticsCheckListBean("地区", "总数（条）", "阳性数(条)", "阳性率(%)", "批次数(%)"));
            // The same list, now with the header at index 0, becomes the table data, so it must be
            // mutable.
            allAdapter.setNewData(list);
        } else if (requestCode == 400) {
            // requestCode 400 leaves the chart alone and fills only the second table.
            list.add(0, new StatisticsCheckListBean("地区", "总数（条）", "阳性数(条)", "阳性率(%)", "批次数(%)"));
            riceAdapter.setNewData(list);

        }
    }
}
