/*
 * Drives a pull-to-refresh screen that asks the presenter for inspection ranking data for one
 * entType and shows the result in a list and two titles. The host activity is both arguments of
 * the presenter, so the fragment must live inside InspectDataRankingPageActivity. initView binds
 * views and configures the list, refresh control and bar chart. lazyLoad then creates the adapter
 * and the backing list and makes the first request. Every request runs through loadData, and the
 * answer comes back through setInspectRankingDetail or showError; both stop the refresh spinner.
 */
package com.example.traceranking.fragment;

import android.annotation.SuppressLint;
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
import com.example.traceranking.adapter.InspectRankingFirstAdapter;
import com.example.traceranking.bean.InspectRankingDetailEntity;
import com.example.traceranking.view.InspectRankingView;
import com.example.traceranking.presenter.InspectRankingDetailPresenter;
import com.example.traceranking.ui.InspectDataRankingPageActivity;
import com.openxu.cview.chart.barchart.BarVerticalChart;

import com.openxu.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class InspectDataRankingFragment extends BaseFragment<InspectRankingView, InspectRankingDetailPresenter> implements InspectRankingView {

    private int mode;
    private RecyclerView recyclerView;
    private InspectRankingFirstAdapter adapter;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Backing list handed to the adapter; it is created in initAdapter and refilled in place on
     * each successful load.
     */
    private List<InspectRankingDetailEntity> rankingData;
    private TextView titleView;
    private TextView secondTitleView;
    private BarVerticalChart trendChart;
    private String entType;
    private View doneView;

    @Override
    protected InspectRankingDetailPresenter createPresenter() {
        // The same activity instance fills both constructor parameters; a host of any other type
        // fails this cast when the presenter is created.
        return new InspectRankingDetailPresenter((InspectDataRankingPageActivity) mActivity, (InspectDataRankingPageActivity) mActivity);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_daily_inspect_data_ranking_layout;
    }

    private void bindViews(View view) {
        TextView tvTab1 = view.findViewById(R.id.tv_tab_1);
        TextView tvTab2 = view.findViewById(R.id.tv_tab_2);
        TextView tvTab3 = view.findViewById(R.id.tv_tab_3);
        TextView tvTab4 = view.findViewById(R.id.tv_tab_4);
        TextView tvTab5 = view.findViewById(R.id.tv_tab_5);
        TextView tvTab6 = view.findViewById(R.id.tv_tab_6);
        doneView = view.findViewById(R.id.iv_done);
        refreshLayout = view.findViewById(R.id.reFreshLayout);
        NestedScrollView scrollView = view.findViewById(R.id.sv_nestscroll);
        titleView = view.findViewById(R.id.tv_title);
        LinearLayout bottomLl = view.findViewById(R.id.ic_bottom);

        TextView tvRanking = view.findViewById(R.id.tv_ranking);
        TextView tvArea = view.findViewById(R.id.tv_area);
        TextView tvEntSum = view.findViewById(R.id.tv_ent_sum);
        TextView tvInspectSum = view.findViewById(R.id.tv_inspect_sum);
        TextView tvInspectEntRate = view.findViewById(R.id.tv_inspect_ent_rate);


        recyclerView = view.findViewById(R.id.recyclerView);
        secondTitleView = view.findViewById(R.id.tv_second_title);
        trendChart = view.findViewById(R.id.chart_trend);
    }

    @Override
    protected void initView(View view) {
        bindViews(view);
        if (isAdded()) {
            // The value comes from the bundle that newInstance fills under the key "entType"; it
            // is read only while the fragment is attached.
            entType = getArguments().getString("entType");
        }
        // A pull gesture re-runs the same request as the first load.
        refreshLayout.setOnRefreshListener(InspectDataRankingFragment.this::loadData);
        refreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        // A grid with a span count of 1 lays rows out as a single vertical column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The bar gap is 1 dp and the item gap is 20 dp, both converted to pixels for the current
        // display density; there is one bar per item in a single colour, and the chart starts in
        // its loading state.
        trendChart.setBarSpace(DensityUtil.dip2px(getContext(), 1.0F));
        trendChart.setBarItemSpace(DensityUtil.dip2px(getContext(), 20.0F));
        trendChart.setBarNum(1);
        trendChart.setBarColor(new int[]{Color.parseColor("#5F93E7")});
        trendChart.setLoading(true);
        trendChart.setShowEnd(false);

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // isFirstLoad makes adapter creation and the first request happen once; later loads come
        // from pull-to-refresh or from tapping the empty view.
        if (isFirstLoad) {
            isFirstLoad = false;
            initAdapter();
            loadData();
        }
    }

    private View createEmptyView(String msg) {
        // The list's parent is passed only to supply layout params; attachToRoot is false, so the
        // adapter decides where the view goes.
        View emptyView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) recyclerView.getParent(), false);
        TextView textView = emptyView.findViewById(R.id.empty_text);
        textView.setText(msg);
        // Tapping the message retries the request.
        emptyView.setOnClickListener(InspectDataRankingFragment.this::onEmptyClick);
        return emptyView;
    }

    private void initAdapter() {
        adapter = new InspectRankingFirstAdapter(mode, getActivity());
        recyclerView.setAdapter(adapter);
        rankingData = new ArrayList<>();
    }

    private void onEmptyClick(View view) {
        loadData();
    }

    /**
     * Standard factory; initView later reads entType back from the bundle it stores here.
     */
    public static Fragment newInstance(String entType) {
        Fragment fragment = new InspectDataRankingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("entType", entType);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void loadData() {
        // The second argument is always the fixed string "1"; the spinner is shown until one of
        // the view callbacks turns it off.
        mPresenter.loadInspectRankingDetail(entType, "1");
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void onDestroy() {
        // The presenter is detached and cleared before super.onDestroy so it stops calling back
        // into this view.
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showError(String msg, int errorCode) {
        refreshLayout.setRefreshing(false);
        // The error text replaces the adapter's empty view, and that view offers tap-to-retry.
        adapter.setEmptyView(createEmptyView(msg));
        hideProgressDialog();
    }

    @Override
    public void setInspectRankingDetail(InspectRankingDetailEntity entity) {
        if (entity != null) {
            // The old entries are cleared so a refresh replaces the rows instead of appending to
            // them; the same list instance stays with the adapter.
            if (rankingData != null && rankingData.size() > 0) {
                rankingData.clear();
            }
            rankingData.addAll(entity.node);
            // The titles change only when a year is present, and each becomes the year followed by
            // a fixed suffix; otherwise the previous titles stay.
            if (!TextUtils.isEmpty(entity.year)) {
                titleView.setText(new StringBuffer().append(entity.year).append("年日常检查排名").toString());
                secondTitleView.setText(new StringBuffer().append(entity.year).append("年日常检查变化趋势").toString());
            }
            adapter.setNewData(rankingData);
        }
        // This runs even when entity is null, so the spinner never stays on after a response.
        refreshLayout.setRefreshing(false);
    }
}
