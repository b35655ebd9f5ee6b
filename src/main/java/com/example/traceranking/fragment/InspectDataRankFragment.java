/*
 * Shows one year's daily-inspection ranking as a list and its month-by-month trend as a
 * single-series bar chart. The first lazyLoad creates the list adapter and calls refresh, which
 * asks InspectRankingPresenter for data using entType and "1". The presenter answers through the
 * InspectRankingDetailView callbacks. setInspectRankingDetail fills the list and titles,
 * setInspectMonthRankingDetail fills the chart, and showError turns the list's empty view into a
 * tap-to-retry message. The swipe spinner is switched on in refresh and switched off by the
 * ranking callback or the error callback. The month callback does not touch it.
 */
package com.example.traceranking.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.gallerix.core.base.mvp.BaseFragment;

import com.example.traceranking.R;
import com.example.traceranking.adapter.AppprovalAdapter;
import com.example.traceranking.adapter.InspectRankingFirstAdapter;
import com.example.traceranking.bean.InspectMonthRankingDetailEntity;
import com.example.traceranking.bean.InspectRankingDetailEntity;
import com.example.traceranking.presenter.InspectRankingPresenter;
import com.example.traceranking.ui.InspectDataRankingPageActivity;
import com.example.traceranking.view.InspectRankingDetailView;
import com.openxu.cview.chart.barchart.BarVerticalChart;
import com.openxu.cview.chart.bean.BarBean;
import com.openxu.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view half of the presenter pair, so every callback below may be invoked by
 * InspectRankingPresenter once a request completes.
 */
public class InspectDataRankFragment extends BaseFragment<InspectRankingDetailView, InspectRankingPresenter> implements InspectRankingDetailView {

    private TextView tvTab1;
    private TextView tvTab2;
    private TextView tvTab3;
    private TextView tvTab4;
    private TextView tvTab5;
    private TextView tvTab6;

    private View ivDone;

    private TextView tvTitle;
    private LinearLayout icBottom;
    private TextView tvRanking;
    private TextView tvArea;
    private TextView tvEntSum;
    private TextView tvInspectSum;
    private TextView tvInspectEntRate;

    private RecyclerView recyclerView;
    private TextView tvSecondTitle;
    private BarVerticalChart rankingChart;
    private NestedScrollView svNestscroll;
    private SwipeRefreshLayout reFreshLayout;

    /**
     * Filled only by the String newInstance overload and passed unchanged to each ranking request;
     * it is null when the int overload was used.
     */
    private String entType;
    private AppprovalAdapter appprovalAdapter;
    private int maxScrollHeight;

    /**
     * 模块列表适配器
     */
    private InspectRankingFirstAdapter mAdapter;

    /**
     * Created once in initAdapter and reused: each ranking response clears it and refills it, and
     * the same instance is handed back to the adapter.
     */
    private List<InspectRankingDetailEntity> mList;

    private int positionTag;

    private String helpContent;

    /**
     * Stores only "position", so the request built from this fragment sends a null entType.
     */
    public static Fragment newInstance(int type) {
        Fragment fragment = new InspectDataRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stores only "entType"; getInt("position") then falls back to 0.
     */
    public static Fragment newInstance(String type) {
        Fragment fragment = new InspectDataRankFragment();
        Bundle bundle = new Bundle();
        bundle.putString("entType", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_daily_inspect_data_ranking_layout;
    }

    @Override
    protected void initView(View rootView) {
        findViews(rootView);
        // Arguments are read only while attached; otherwise entType stays null and positionTag 0.
        if (isAdded()) {
            // Assumes arguments were set by one of the newInstance factories.
            entType = getArguments().getString("entType");
            positionTag = getArguments().getInt("position");
        }
        // A pull gesture re-runs the same request as the first load.
        reFreshLayout.setOnRefreshListener(this::refresh);
        reFreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));

        // A span count of 1 makes the grid behave as a single-column list.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(layoutManager);

        //柱状图
        rankingChart.setBarSpace(DensityUtil.dip2px(getContext(), 1));
        //条形之间的间距
        rankingChart.setBarItemSpace(DensityUtil.dip2px(getContext(), 20));
        //多柱型统计数，类似于分组个数
        rankingChart.setBarNum(1);
        //颜色，每个柱子的颜色都一样所以只传一个颜色
        rankingChart.setBarColor(new int[]{Color.parseColor("#5F93E7")});
        //设置加载动画的开关
        rankingChart.setLoading(true);
        rankingChart.setShowEnd(false);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected InspectRankingPresenter createPresenter() {
        // The host must be an InspectDataRankingPageActivity, otherwise these casts throw
        // ClassCastException when the presenter is created.
        return new InspectRankingPresenter((InspectDataRankingPageActivity)mActivity, (InspectDataRankingPageActivity) mActivity);
    }

    /**
     * Must run before any presenter callback, because setInspectRankingDetail and showError both
     * use mAdapter and mList.
     */
    private void initAdapter() {
        // positionTag comes from the "position" argument, so it is 0 when the String overload is used.
        mAdapter = new InspectRankingFirstAdapter(positionTag,getActivity());
        recyclerView.setAdapter(mAdapter);
        mList = new ArrayList<>();
    }

    @Override
    public void onDestroy() {
        // Detaches the view and drops the presenter reference before the base class tears down.
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
        super.onDestroy();
    }

    /**
     * The spinner set here is cleared only in setInspectRankingDetail or showError.
     */
    private void refresh() {
        mPresenter.getInspectRanking(entType,"1");
       reFreshLayout.setRefreshing(true);
    }


    /**
     * Left empty because the swipe spinner already signals loading.
     */
    @Override
    public void hideProgressDialog() {
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void setInspectRankingDetail(InspectRankingDetailEntity detailEntity) {
        // A null entity leaves the list as it was but still stops the spinner below.
        if (detailEntity != null) {
            if (mList != null && mList.size() > 0)
                mList.clear();
            mList.addAll(detailEntity.node);
            // The server's year is prefixed to fixed suffixes, so a year value Y gives the titles
            // "Y年日常检查排名" and "Y年日常检查变化趋势"; an empty year keeps the previous titles.
            if (!TextUtils.isEmpty(detailEntity.year)) {
                tvTitle.setText(new StringBuffer().append(detailEntity.year).append("年日常检查排名").toString());
                tvSecondTitle.setText(new StringBuffer().append(detailEntity.year).append("年日常检查变化趋势").toString());
            }
            // The adapter receives the same list instance on every refresh.
            mAdapter.setNewData(mList);
        }
        reFreshLayout.setRefreshing(false);
    }

    /**
     * Builds one group per month, each holding a single BarBean to match setBarNum(1). For
     * example, month "03" with value "12" becomes a bar of height 12.0 labelled "3月", because the
     * int parse drops the leading zero. A non-numeric month or value throws NumberFormatException,
     * and an empty list gives the chart no bars.
     */
    @Override
    public void setInspectMonthRankingDetail(List<InspectMonthRankingDetailEntity> mlist) {
        List<String> xlables = new ArrayList<>();//X坐标轴数据

            List<List<BarBean>> yDatas = new ArrayList<>();//柱状图数据
            for (InspectMonthRankingDetailEntity data : mlist) {
                List<BarBean> barLists = new ArrayList<>();
                barLists.add(new BarBean(Float.parseFloat(data.value), "次数"));
                yDatas.add(barLists);
                xlables.add(Integer.parseInt(data.month) + "月");
            }
        // Turns off the loading animation enabled in initView before real data is drawn.
        rankingChart.setLoading(false);
        rankingChart.setData(yDatas, xlables);
    }

    @Override
    public void showError(String error, int errorCode) {
        reFreshLayout.setRefreshing(false);
        mAdapter.setEmptyView(getEmptyView(error));
        hideProgressDialog();
    }


    private View getEmptyView(String massage) {
        // The parent is passed only for layout parameters; attachToRoot is false, so the adapter
        // decides where the view goes.
        View notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) recyclerView.getParent(), false);
        TextView tvEmpty = notDataView.findViewById(R.id.empty_text);
        tvEmpty.setText(massage);
        notDataView.setOnClickListener(v -> refresh());
        return notDataView;
    }

    /**
     * Must run first in initView, since the chart and refresh setup that follows use these fields.
     */
    private void findViews(View rootView) {

        tvTab1 = (TextView) rootView.findViewById(R.id.tv_tab_1);
        tvTab2 = (TextView) rootView.findViewById(R.id.tv_tab_2);
        tvTab3 = (TextView) rootView.findViewById(R.id.tv_tab_3);
        tvTab4 = (TextView) rootView.findViewById(R.id.tv_tab_4);
        tvTab5 = (TextView) rootView.findViewById(R.id.tv_tab_5);
        tvTab6 = (TextView) rootView.findViewById(R.id.tv_tab_6);
        ivDone = (View) rootView.findViewById(R.id.iv_done);
        reFreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.reFreshLayout);
        svNestscroll = rootView.findViewById(R.id.sv_nestscroll);

        tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        icBottom = (LinearLayout) rootView.findViewById(R.id.ic_bottom);
        tvRanking = (TextView) rootView.findViewById(R.id.tv_ranking);
        tvArea = (TextView) rootView.findViewById(R.id.tv_area);
        tvEntSum = (TextView) rootView.findViewById(R.id.tv_ent_sum);
        tvInspectSum = (TextView) rootView.findViewById(R.id.tv_inspect_sum);
        tvInspectEntRate = (TextView) rootView.findViewById(R.id.tv_inspect_ent_rate);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        tvSecondTitle = (TextView) rootView.findViewById(R.id.tv_second_title);
        rankingChart = (BarVerticalChart) rootView.findViewById(R.id.chart_trend);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        if (isFirstLoad) {
            isFirstLoad = false;
            initAdapter();
            refresh();
        }
    }
}
