/*
 * Shows a paged, searchable list of wholesale-market companies, hands the tapped company back over
 * the event bus, then closes. Every list load goes through refresh, which either restarts at page
 * 1 or appends the next page of 10. The swipe, search, empty-view tap, load-more and event-bus
 * triggers all share currentPage, marketName and the adapter's empty, header and load-more states.
 * Tapping a row fetches that company's full record by id and posts it as a DATA_INTENT event
 * tagged with this screen's name.
 */
package cn.gallerix.business.dailysupervision.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.adapter.WholesaleCompanyListAdapter;
import cn.gallerix.business.dailysupervision.api.SupervisionApi;
import cn.gallerix.business.dailysupervision.bean.WholesaleCompanyListBean;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.OrgListEntity;
import cn.gallerix.core.net.BaseHttpObserver;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 农批市场企业列表，点击条目后回传所选企业
 *
 */
@Route(path = "/dailysupervision/WholesaleCompanyActivity")
@SuppressLint("NonConstantResourceId")
public class WholesaleCompanyActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private WholesaleCompanyListAdapter mAdapter;
    /**
     * Next page to request. It starts at 1, refresh(true) resets it to 1, and each successful
     * response advances it by one, so it stays one past the last page shown.
     */
    private int currentPage=1;
    /**
     * Text view inside notDataView, where a failed load writes the server's failure text.
     */
    private TextView tvNotData;
    /**
     * Placeholder shown as the adapter's empty view when a load fails or returns nothing; tapping
     * it reloads from page 1.
     */
    private View notDataView;
    /**
     * Company-name filter sent with every page request. It stays null until the first search and
     * keeps its value across refreshes until another search replaces it.
     */
    private String marketName;

    @Override
    protected int initLayout() {
        return R.layout.activity_wholesale_layout;
    }

    @Override
    protected void initData() {
        super.initData();
        // Starts the first page load. refresh uses mAdapter at once and notDataView in its
        // callbacks, so initView and initListener must have built them first.
        refresh(true);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setTitle("农批市场企业");
        rlBaseSearch.setVisibility(View.VISIBLE);
        rightBaseBtn3.setVisibility(View.VISIBLE);
        etBaseSearchQuery.setHint("请输入企业名称");
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initRefreshLayout();
        initAdapter();
        // Shows the spinner for the first load; every refresh callback turns it off again.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Inflated against the RecyclerView's parent without attaching, so it gets that parent's
        // layout params but appears only when handed to the adapter as its empty view.
        notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(),false);
        tvNotData = notDataView.findViewById(R.id.empty_text);
        notDataView.setOnClickListener(this::reloadOnEmptyClick);

        etBaseSearchQuery.setOnEditorActionListener(this::onSearchEditorAction);
    }

    private void loadMore() {
        refresh(false);
    }

    private void reloadOnEmptyClick(View view) {
        refresh(true);
    }

    /**
     * Only the keyboard's search action is handled: it takes the box text as the new filter and
     * reloads from page 1. Returning true consumes that action, and any other action returns false
     * for default handling.
     */
    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) { // 点击搜索
            // 隐藏虚拟键盘
            if (getWindow().peekDecorView() != null) {
                hideKeyboard();
            }
            this.marketName =etBaseSearchQuery.getText().toString();
            refresh(true);
            return true;
        }
        return false;
    }

    private void onRefreshRequested() {
        refresh(true);
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Only events addressed to this activity's TAG are handled. An org pick updates the filter
        // label and reloads from page 1.
        if (event.getPage() != null && event.getPage().equals(TAG)) {
            if (event.getCode() == EventCode.FILTER_CHOOSE_ORG) {
                OrgListEntity orgListEntity = (OrgListEntity) event.getData();
                String orgCode = orgListEntity.orgCode;
                tvBaseFilter1.setText(orgListEntity.name);

                refresh(true);
            }
        }
        // A REFRESH_LIST event from the appeal record handler screen also reloads the list from
        // page 1.
        if ("ColdAppealRecordHandlerActivity".equals(event.getPage())) {
            if (event.getCode() == EventCode.REFRESH_LIST) {
                refresh(true);
            }
        }
    }



    /**
     * Replaces the header with a single total-count line. Clearing the header layout first stops
     * every load from stacking another header; a total of 23 reads 共23条.
     */
    private void addHeadView(int unHandleCount){
        if(mAdapter.getHeaderLayout()!=null){
            mAdapter.getHeaderLayout().removeAllViews();
        }
        View view = getLayoutInflater().inflate(R.layout.item_top_total_layout, (ViewGroup) mRecyclerView.getParent(), false);
        TextView tvTotal = view.findViewById(R.id.tvTotal);
        tvTotal.setText("————————   共" + unHandleCount + "条   ————————");
        mAdapter.addHeaderView(view);
    }

    private void initAdapter() {
        mAdapter = new WholesaleCompanyListAdapter();
        // Reaching the end of the list calls loadMore, which requests currentPage without
        // resetting it.
        mAdapter.setOnLoadMoreListener(() ->loadMore(),mRecyclerView);
        //添加自定义动画
        mAdapter.openLoadAnimation(4);
        mRecyclerView.setAdapter(mAdapter);
        // A row tap fetches the company's full record by its id rather than reusing the list bean.
        // On success the record is posted as a DATA_INTENT event with page
        // WholesaleCompanyActivity and the activity finishes. A null response leaves the screen
        // open, and a failure only shows a toast.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                WholesaleCompanyListBean bean = mAdapter.getData().get(position);
                SupervisionApi.getInstance().getWholesaleCompany(bean.id, new BaseHttpObserver<BaseResBean<WholesaleCompanyListBean>>() {
                    @Override
                    public void onFailure(int status, String failText) {
                        ToastUtils.showShort("发生错误："+failText);
                    }

                    @Override
                    public void onSuccess(BaseResBean<WholesaleCompanyListBean> value) {
                        if (value!=null){
                            WholesaleCompanyListBean data = value.getData();
                            EventBusUtils. sendEvent(new Event<>("WholesaleCompanyActivity", EventCode.DATA_INTENT, data));
                            finish();
                        }
                    }
                });

            }
        });
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(this::onRefreshRequested);
    }

    /**
     * true restarts at page 1, shows the loading layout as the empty view and disables load-more
     * so scrolling cannot fire a page request while the first page is pending. false requests
     * currentPage as the next page. Every request carries the org code, page size 10 and
     * marketName.
     */
    private void refresh(boolean isRefresh) {
        if (isRefresh) {
            currentPage = 1;
            mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
            mAdapter.setEnableLoadMore(false);
        }
        SupervisionApi.getInstance().getWholesaleCompanyPage(getOrgCode(),currentPage,10,marketName,new  BaseHttpObserver<BaseResBean<BaseResListBean<WholesaleCompanyListBean>>>() {
            @Override
            public void onFailure(int status, String failText) {
                // Re-enables load-more, stops the swipe spinner and shows the failure text in the
                // empty view. A failed load-more also marks its footer as failed so it can be
                // retried.
                mAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
                tvNotData.setText(failText);
                mAdapter.setEmptyView(notDataView);
                if (!isRefresh) {
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void onSuccess(BaseResBean<BaseResListBean<WholesaleCompanyListBean>> value) {
                // A response without data is handled like a failure, but the placeholder keeps its
                // current text.
                if (value == null || value.getData() == null) {
                    mAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                    mAdapter.setEmptyView(notDataView);
                    if (!isRefresh) {
                        mAdapter.loadMoreFail();
                    }
                    return;
                }
                if (value!=null){
                    if (value.getData()!=null){
                        mAdapter.setEnableLoadMore(true);
                        mSwipeRefreshLayout.setRefreshing(false);
                        // Trace: a refresh returning 10 records replaces the list, moves
                        // currentPage to 2 and calls loadMoreComplete. A following load-more
                        // returning 4 appends them, moves currentPage to 3 and ends paging.
                        currentPage ++;
                        int size = 0;
                        if (value.getData()!=null && value.getData().records!=null) {
                            size = value.getData().records.size();
                        }
                        // A refresh replaces the rows even when records is empty, clearing stale
                        // rows; a load-more appends only non-empty pages.
                        if (isRefresh) {
                            mAdapter.setNewData(value.getData().records);
                        } else {
                            if (size > 0) {
                                mAdapter.addData(value.getData().records);
                            }
                        }
                        // Fewer than 10 records marks the last page. loadMoreEnd receives
                        // isRefresh, so a short first page hides the end footer while a short
                        // later page shows it. Zero records swaps in the placeholder.
                        if (size < 10) {
                            mAdapter.loadMoreEnd(isRefresh);
                            if (size == 0) {
                                mAdapter.setEmptyView(notDataView);
                            }
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                        // The header shows the server's total, not the number of rows loaded so
                        // far.
                        addHeadView(value.getData().total);
                    }
                }
            }
        });
    }
}
