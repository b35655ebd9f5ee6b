/*
 * Shows two ranking lists stacked inside bottomLayout, each inflated from its own item layout with
 * a one-column grid and its own RootRankingAdapter. refresh asks the presenter for both data sets,
 * which return separately through setSuccessData for the first list and setSuccessData2 for the
 * second. Each list starts with at most four rows, and a tap area switches between those four and
 * the full data. Pull-to-refresh and taps on an empty view call refresh again, and each result
 * callback stops the refresh spinner. A STATISTICS_SELECTED event updates the selection held in
 * StatisticsDelegate.
 */
package com.example.traceranking.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.utils.UIUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.traceranking.R;
import com.example.traceranking.StatisticsDelegate;
import com.example.traceranking.adapter.RootRankingAdapter;
import com.example.traceranking.bean.BrightKitchenBean;
import com.example.traceranking.view.BrightKitchenView;
import com.example.traceranking.presenter.BrightKitchenPresenter;

import java.util.List;

@Route(path = "/traceranking/StatisticsActivity")
public class StatisticsActivity extends BaseActivity<BrightKitchenView, BrightKitchenPresenter> implements
        BrightKitchenView, View.OnClickListener {
    @BindView(R.id.reFreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    /**
     * Views and adapter of the second list, filled by setSuccessData2.
     */
    private View violationsView;
    private RecyclerView violationsRecyclerView;
    private RootRankingAdapter violationsAdapter;
    private ImageView violationsIvMore;
    /**
     * Views and adapter of the first list, filled by setSuccessData.
     */
    private View statisticsView;
    private RootRankingAdapter statisticsAdapter;
    private RecyclerView statisticsRecyclerView;
    private ImageView statisticsIvMore;
    private StatisticsDelegate statisticsDelegate;
    /**
     * Starts from the selected extra and is replaced by STATISTICS_SELECTED events, which also
     * forward it to statisticsDelegate.
     */
    private int selected;

    @Override
    protected void initData() {
        statisticsView = UIUtil.inflate(this, R.layout.item_statistics_layout);
        statisticsRecyclerView = statisticsView.findViewById(R.id.recyclerView);
        statisticsIvMore = statisticsView.findViewById(R.id.ivMore);
        // A span count of 1 makes the grid a single column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        statisticsRecyclerView.setLayoutManager(gridLayoutManager);
        // The first argument, 1 here and 2 for the second list, tells the two adapters apart.
        statisticsAdapter = new RootRankingAdapter(1, this);
        statisticsRecyclerView.setAdapter(statisticsAdapter);
        // Added first, so this list sits above the second list in bottomLayout.
        bottomLayout.addView(statisticsView);

        violationsView = UIUtil.inflate(this, R.layout.item_statistics_layout2);
        violationsRecyclerView = violationsView.findViewById(R.id.recyclerView);
        violationsIvMore = violationsView.findViewById(R.id.ivMore);
        GridLayoutManager layoutManager2 = new GridLayoutManager(this, 1);
        violationsRecyclerView.setLayoutManager(layoutManager2);
        violationsAdapter = new RootRankingAdapter(2, this);
        violationsRecyclerView.setAdapter(violationsAdapter);
        bottomLayout.addView(violationsView);
        // Loads both lists once their adapters exist, since the callbacks write straight into
        // them.
        refresh();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_statistics2;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        // getExtras() must not be null here; getInt returns 0 when the selected key is absent.
        selected = getIntent().getExtras().getInt("selected");
        statisticsDelegate = new StatisticsDelegate(selected);
        setTitle();
        btnBaseBack.setOnClickListener(this::onBackClick);
        // A pull reloads both lists; the spinner stops when either result arrives.
        mSwipeRefreshLayout.setOnRefreshListener(this::refresh);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
    }

    @Override
    protected BrightKitchenPresenter createPresenter() {
        // activity is cast to this class, which serves as both arguments the presenter takes.
        return new BrightKitchenPresenter((StatisticsActivity) activity, (StatisticsActivity) activity);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showError(String msg, int code) {

    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Other event codes are left to the base class handling above.
        if (event.getCode() == EventCode.STATISTICS_SELECTED) {
            selected = (int) event.getData();
            statisticsDelegate.setSelected(selected);
            setTitle();
        }
    }

    @Override
    public void setSuccessData(List<BrightKitchenBean> data, String msg) {
        // A null or empty list shows an empty view in place of rows.
        if (data != null && data.size() > 0) {
            statisticsIvMore.clearAnimation();
            // With four or more items, only the first four show and the toggle is enabled. For
            // example, 6 items show rows 0 to 3 until the more area is tapped.
            if (data.size() >= 4) {
                statisticsAdapter.setNewData(data.subList(0, 4));
                statisticsView.findViewById(R.id.linearMore).setOnClickListener(v -> onStatisticsMoreClick(data, v));
            } else {
                statisticsAdapter.setNewData(data);
                // Fewer than four items show in full, and any toggle set by an earlier, longer
                // result is removed.
                statisticsView.findViewById(R.id.linearMore).setOnClickListener(null);
            }
        } else {
            // The parent is given for layout parameters only; the adapter attaches the view
            // itself.
            View view = getLayoutInflater().inflate(R.layout.base_layout_empty,
                    (ViewGroup) statisticsRecyclerView.getParent(), false);
            ((TextView) view.findViewById(R.id.empty_text)).setText("没有相关数据");
            // Tapping the empty view reloads both lists.
            view.setOnClickListener(v -> onStatisticsEmptyClick(v));
            statisticsAdapter.setEmptyView(view);
        }
        // Clears the pull-to-refresh spinner whether the list was filled or empty.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    private void onStatisticsEmptyClick(View v) {
        refresh();
    }

    private void onStatisticsMoreClick(List<BrightKitchenBean> data, View v) {

        // Four rows or fewer means the list is collapsed, so it expands to all of data; otherwise
        // it collapses to the first four. With 6 items, the first tap goes from 4 rows to 6 and
        // the next goes back to 4.
        if (statisticsAdapter.getData().size() < 5) {
            statisticsAdapter.setNewData(data);
            UIUtil.rotateArrow(statisticsIvMore, false);
        } else {
            statisticsAdapter.setNewData(data.subList(0, 4));
            UIUtil.rotateArrow(statisticsIvMore, true);
        }
    }

    @Override
    public void setSuccessData2(List<BrightKitchenBean> data, String msg) {
        // Same rules as setSuccessData, applied to the second list.
        if (data != null && data.size() > 0) {
            violationsIvMore.clearAnimation();
            if (data.size() >= 4) {
                violationsAdapter.setNewData(data.subList(0, 4));
                violationsView.findViewById(R.id.linearMore).setOnClickListener(v -> onViolationsMoreClick(data, v));
            } else {
                violationsAdapter.setNewData(data);
                violationsView.findViewById(R.id.linearMore).setOnClickListener(null);
            }
        } else {
            View view = getLayoutInflater().inflate(R.layout.base_layout_empty,
                    (ViewGroup) violationsRecyclerView.getParent(), false);
            ((TextView) view.findViewById(R.id.empty_text)).setText("没有相关数据");
            view.setOnClickListener(v -> onViolationsEmptyClick(v));
            violationsAdapter.setEmptyView(view);
        }
        mSwipeRefreshLayout.setRefreshing(false);
    }

    private void onViolationsEmptyClick(View v) {
        refresh();
    }

    private void onViolationsMoreClick(List<BrightKitchenBean> data, View v) {
        // Same toggle as onStatisticsMoreClick: expand when four rows or fewer are shown,
        // otherwise cut back to the first four.
        if (violationsAdapter.getData().size() < 5) {
            violationsAdapter.setNewData(data);
            UIUtil.rotateArrow(violationsIvMore, false);
        } else {
            violationsAdapter.setNewData(data.subList(0, 4));
            UIUtil.rotateArrow(violationsIvMore, true);
        }
    }

    /**
     * Sets a fixed title; the current selection does not change it.
     */
    public void setTitle() {
        setTitle("互联网+明厨亮灯统计");
    }


    private void refresh() {
        // Both loads get null and answer through separate callbacks, so each list updates on its
        // own.
        mPresenter.loadBrightKitchenData(null);
        mPresenter.loadBrightKitchenData2(null);
    }

    private void onBackClick(View v) {
        finish();
    }
}
