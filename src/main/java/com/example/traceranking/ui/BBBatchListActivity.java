/*
 * Shows a paged, searchable list of enterprises with counts of unqualified sampling batches for
 * the current year and the two years before it. initData works out the three year strings and
 * calls refresh(true). refresh copies the typed name into the SearchModel and asks the presenter
 * for a page of 10. The presenter answers through setSuccessBatchListData, which advances
 * currentPage, puts a header row on top of a fresh list and decides whether more pages remain.
 * Tapping a year cell with a nonzero count stamps that year onto the row's bean and routes it to
 * the batch detail screen.
 */
package com.example.traceranking.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.traceranking.R;
import com.example.traceranking.R2;
import com.example.traceranking.bean.BBBatchBean;
import com.example.traceranking.bean.BBListBean;
import com.example.traceranking.bean.BBUnqualifiedBean;
import com.example.traceranking.view.BbListView;
import com.example.traceranking.presenter.TraceRankingListPresenter;

import java.util.List;

/**
 * Other screens reach this activity through this route path, and initView reads a Serializable
 * "searchModel" extra from the launching intent.
 */
@Route(path = "/traceranking/BBBatchListActivity")
public class BBBatchListActivity extends BaseActivity<BbListView, TraceRankingListPresenter> implements BbListView, View.OnClickListener {

    @BindView(R2.id.tv_entName)
    TextView tv_entName;
    @BindView(R2.id.tv_year)
    TextView tv_year;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R2.id.ll_search)
    LinearLayout ll_search;
    @BindView(R2.id.et_enter_name)
    EditText et_enter_name;
    /**
     * The adapter holds the enterprise rows; on a refresh with results, its first item is the
     * header row built in setSuccessBatchListData.
     */
    private BaseQuickAdapter<BBBatchBean, BaseRecyclerHolder> mAdapter;

    private SearchModel mSearchModel;
    /**
     * Holds the next page to request. Any refresh resets it to 1, and each successful page adds
     * one, so a refresh that returns 10 rows leaves it at 2 for the next load-more.
     */
    private int currentPage = 1;
    /**
     * Set once in initData to the current year Y, Y-1 and Y-2. They label the header row and are
     * copied onto a bean when its cell is tapped.
     */
    private String thisYear,lastYear,yearBeforeLast;
    /**
     * Becomes the adapter's empty view only when a response has no rows; during a refresh the
     * loading layout takes that place.
     */
    private View notDataView;
    private TextView tvNotData;


    @Override
    protected int initLayout() {
        return R.layout.activity_bb_batch;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        Bundle extras = getIntent().getExtras();
        tv_entName.setVisibility(View.GONE);
        tv_year.setVisibility(View.GONE);
        ll_search.setVisibility(View.VISIBLE);
        setTitle("年度抽检不合格情况");
        // Holds the caller's search filter; refresh overwrites its entName with the typed text
        // before every request.
        mSearchModel = (SearchModel) extras.getSerializable("searchModel");
        btnBaseBack.setOnClickListener(v -> onBackClick(v));
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        initRefreshLayout();//初始化刷新
        initAdapter();
        // the view shown when a search finds no batches
        notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        tvNotData = notDataView.findViewById(R.id.empty_text);

        mSwipeRefreshLayout.setBackgroundColor(getResources().getColor(R.color.color_f2f2f2));
    }

    private void onBackClick(View v) {
        finish();
    }


    private void initAdapter() {

        (mAdapter =new BaseQuickAdapter<BBBatchBean, BaseRecyclerHolder>(R.layout.adapter_bb_batch_list) {

            @Override
            protected void convert(BaseRecyclerHolder helper, BBBatchBean item) {
                LinearLayout ll_title = helper.getView(R.id.ll_title);
                TextView tv_year = helper.getView(R.id.tv_year);
                TextView tv_last_year = helper.getView(R.id.tv_last_year);
                TextView tv_year_before_last = helper.getView(R.id.tv_year_before_last);

                // A row without a uniscid gets the gray title style and plain text colour, and the
                // child-click handler below ignores such rows.
                if(TextUtils.isEmpty(item.uniscid)){
                    ll_title.setBackgroundResource(R.drawable.shape_bg_gray);
                    tv_year.setTextColor(getResources().getColor(R.color.textMajor));
                    tv_last_year.setTextColor(getResources().getColor(R.color.textMajor));
                    tv_year_before_last.setTextColor(getResources().getColor(R.color.textMajor));
                }else {
                    ll_title.setBackgroundResource(R.drawable.shape_text_gray);
                    tv_year.setTextColor(getResources().getColor(R.color.lightBlue));
                    tv_last_year.setTextColor(getResources().getColor(R.color.lightBlue));
                    tv_year_before_last.setTextColor(getResources().getColor(R.color.lightBlue));
                }

                helper.setText(R.id.tv_entName, item.entName);
                tv_year.setText(item.thisYear);
                tv_last_year.setText(item.lastYear);
                tv_year_before_last.setText(item.yearBeforeLast);
                // All three year cells report their taps to the child-click listener, which tells
                // them apart by view id.
                helper.addOnClickListener(R.id.tv_year);
                helper.addOnClickListener(R.id.tv_last_year);
                helper.addOnClickListener(R.id.tv_year_before_last);

            }
        }).setOnLoadMoreListener(() -> loadMore(), mRecyclerView);

        // A tap on the whole row does nothing; only the year cells navigate.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BBBatchBean item = mAdapter.getItem(position);
                if (TextUtils.isEmpty(item.uniscid)) {
                    return;
                }

                Bundle bundle =new Bundle();
                if (view.getId() == R.id.tv_year) {

                    // An empty or "0" count means there are no batches to open, so a toast is
                    // shown instead of navigating.
                    if(TextUtils.isEmpty(item.thisYear) || "0".equals(item.thisYear)){
                        ToastUtils.showShort("当前年份暂无不合格批次");
                        return;
                    }

                    // The bean is changed in place, so the chosen year and the name of its column
                    // travel with it to the detail screen and also stay on the adapter item.
                    item.year = thisYear;
                    item.yearType = "thisYear";

                } else if (view.getId() == R.id.tv_last_year) {

                    if(TextUtils.isEmpty(item.lastYear) || "0".equals(item.lastYear)){
                        ToastUtils.showShort("当前年份暂无不合格批次");
                        return;
                    }

                    item.year = lastYear;
                    item.yearType = "lastYear";
                }else if (view.getId() == R.id.tv_year_before_last) {

                    if(TextUtils.isEmpty(item.yearBeforeLast) || "0".equals(item.yearBeforeLast)){
                        ToastUtils.showShort("当前年份暂无不合格批次");
                        return;
                    }

                    item.year = yearBeforeLast;
                    item.yearType = "yearBeforeLast";
                }

                bundle.putSerializable("batchBean", item);
                ARouterUtils.navigation("/traceranking/BBBatchActivity", bundle);
            }
        });

        mRecyclerView.setAdapter(mAdapter);

    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh(true);
            }
        });
    }

    /**
     * Requests currentPage. With isRefresh it first rewinds to page 1, shows the spinner and the
     * loading layout, and waits for the answer before load-more works again.
     */
    private void refresh(boolean isRefresh) {
        if (isRefresh) {
            currentPage = 1;
            mSwipeRefreshLayout.setRefreshing(true);
            mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
            mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        }

        // The field is read on every call, so load-more pages also use whatever name is typed at
        // that moment.
        mSearchModel.entName = et_enter_name.getText().toString();

        // The page size of 10 matches the "< 10" last-page check in setSuccessBatchListData.
        mPresenter.loadBatchList(currentPage, 10, mSearchModel, isRefresh);
    }

    private void loadMore() {
        refresh(false);
    }


    /**
     * The search button's binding listener calls this; a click restarts the search from page 1
     * with the typed name.
     */
    @Override
    @OnClick(R2.id.tv_search)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_search) {
            refresh(true);
        }
    }

    @Override
    protected void initData() {
        thisYear = String.valueOf(DateUtil.getCurrentYear());
        lastYear= String.valueOf(DateUtil.getCurrentYear()-1);
        yearBeforeLast= String.valueOf(DateUtil.getCurrentYear()-2);
        // The name field is filled from the incoming filter because the first refresh reads the
        // field back into mSearchModel.
        if (mSearchModel != null) {
            et_enter_name.setText(mSearchModel.entName);
        }
        refresh(true);
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        event.getCode();
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showError(String error, int page) {

    }

    @Override
    public void setSuccessData(BBListBean bean, int page) {

    }

    @Override
    public void setSuccessBatchData(List<BBUnqualifiedBean.XlInfoBean> beans, int page) {

    }

    @Override
    public void setSuccessListData(boolean isRefresh, List<BBListBean> beans, int page) {

    }

    /**
     * Receives one page of results from the presenter, for either a refresh or a load-more.
     */
    @Override
    public void setSuccessBatchListData(boolean isRefresh, List<BBBatchBean> beans, int page) {
        // Turns load-more back on after refresh switched it off.
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        currentPage++;

        // The count is taken before the header is inserted, so the header never counts toward the
        // page size.
        int data_Num = beans == null ? 0 : beans.size();
        if (isRefresh) {

            if (data_Num > 0){
                // A fresh list with rows gets a header row labelled with the three years; an empty
                // result gets no header.
                beans.add(0,new BBBatchBean("企业名称", thisYear, lastYear, yearBeforeLast));
            }
            mAdapter.setNewData(beans);
        } else {
            if (data_Num > 0) {
                mAdapter.addData(beans);
            }
        }
        // Fewer than 10 rows marks the last page. For example, a refresh with 7 rows calls
        // loadMoreEnd(true) and hides the end footer, while a load-more with 3 rows calls
        // loadMoreEnd(false) and shows it. Exactly 10 rows keeps load-more open.
        if (data_Num < 10) {

            mAdapter.loadMoreEnd(isRefresh);

            if (data_Num == 0) {
                // Replaces the loading layout set in refresh with the no-data view.
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            mAdapter.loadMoreComplete();
        }

    }

    @Override
    public void setSuccessUnqualifiedData(List<BBUnqualifiedBean> beans, int page) {
    }

    @Override
    public void setSuccessAreaData(List<AreaListBean> beans, int page) {

    }


    @Override
    protected TraceRankingListPresenter createPresenter() {
        // The activity is passed as both constructor arguments of the presenter.
        return new TraceRankingListPresenter((BBBatchListActivity) activity, (BBBatchListActivity) activity);
    }
}
