/*
 * Shows a paged list of wholesale company result records from SupervisionApi, ten per request,
 * with pull-to-refresh, load-more, an optional name search and per-row delete. Every trigger
 * funnels into refresh: refresh(true) resets to page 1 and replaces the rows, while refresh(false)
 * appends the page held in currentPage, which each successful response advances. The fields
 * currentPage, entName, mAdapter and the shared empty view are the state all callbacks read and
 * change. Tapping a row opens the check screen for that record. A delete, an org filter choice or
 * a REFRESH_LIST event from another page each reload from page 1.
 */
package cn.gallerix.business.dailysupervision.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.adapter.WholesaleCompanyResultAdapter;
import cn.gallerix.business.dailysupervision.api.SupervisionApi;
import cn.gallerix.business.dailysupervision.bean.WholesaleCompanyResultBean;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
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
import com.lxj.xpopup.XPopup;

@SuppressLint("NonConstantResourceId")
@Route(path = "/dailysupervision/WholesaleResultWaitActivity")
public class WholesaleResultWaitActivity extends BaseActivity {
    
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    
    /**
     * Next page to request; reset to 1 by refresh(true) and incremented after each successful
     * response, even one with no records.
     */
    private int currentPage = 1;
    /**
     * One inflated view reused as the empty view for both "no data" and request failure; tvNotData
     * inside it carries the error text.
     */
    private View notDataView;
    private TextView tvNotData;
    /**
     * Search term sent with every page request; null until the search action first sets it.
     */
    private String entName;
    
    private WholesaleCompanyResultAdapter mAdapter;
    
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
    
    @Override
    protected int initLayout() {
        return R.layout.activity_wholesale_layout;
    }
    
    @Override
    protected void initData() {
        super.initData();
        // refresh needs mAdapter from initView and notDataView/tvNotData from initListener, so
        // both must already have run.
        refresh(true);
    }
    
    @Override
    protected void initListener() {
        super.initListener();
        // Inflated against the list's parent with attachToRoot false, so it gets matching layout
        // params but is only shown once handed to the adapter.
        notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        tvNotData = notDataView.findViewById(R.id.empty_text);
        // Tapping the empty or error view retries from page 1.
        notDataView.setOnClickListener(this::onEmptyClick);
        etBaseSearchQuery.setOnEditorActionListener(this::onSearchAction);
    }
    
    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        
        setTitle("农批市场待提交企业");
        
        rlBaseSearch.setVisibility(View.GONE);
        
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initRefreshLayout();
        initAdapter();
        // Shows the spinner before the first request; every success and failure path of refresh
        // turns it off again.
        mSwipeRefreshLayout.setRefreshing(true);
    }
    
    private void onEmptyClick(View v) {
        refresh(true);
    }
    
    
    private boolean onSearchAction(TextView v, int id, KeyEvent event) {
        // 3 is EditorInfo.IME_ACTION_SEARCH; other editor actions return false so the default
        // handling still runs.
        if (id == 3) {
            if (getWindow().peekDecorView() != null) {
                hideKeyboard();
            }
            // The new term replaces entName and applies to this reload and every later load-more
            // page.
            entName = etBaseSearchQuery.getText().toString();
            refresh(true);
            return true;
        }
        return false;
    }
    
    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        if (event.getPage() != null) {
            if (event.getPage().equals(TAG)) {
                // Choosing an org on this page shows the org's name in the first filter label and
                // reloads from page 1.
                if (event.getCode() == EventCode.FILTER_CHOOSE_ORG) {
                    OrgListEntity orgBean = (OrgListEntity) event.getData();
                    String regionCode = orgBean.orgCode;
                    tvBaseFilter1.setText(orgBean.name);
                    refresh(true);
                }
            }
        }
        if ("ColdAppealRecordHandlerActivity".equals(event.getPage())) {
            if (event.getCode() == EventCode.REFRESH_LIST) {
                refresh(true);
            }
        }
    }
    
    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(this::onRefresh);
    }
    
    private void onRefresh() {
        refresh(true);
    }
    
    private void addHeadView(int total) {
        // Existing header views are removed first, so repeated loads keep exactly one total line;
        // the header layout is null before the first header is added.
        if (mAdapter.getHeaderLayout() != null) {
            mAdapter.getHeaderLayout().removeAllViews();
        }
        View headerView = getLayoutInflater().inflate(R.layout.item_top_total_layout, (ViewGroup) mRecyclerView.getParent(), false);
        TextView textView = headerView.findViewById(R.id.tvTotal);
        // Shows the server's total count, not the number of rows loaded so far.
        textView.setText("————————   共" + total + "条   ————————");
        mAdapter.addHeaderView(headerView);
    }
    
    
    private void initAdapter() {
        mAdapter = new WholesaleCompanyResultAdapter(true);
        // Load-more calls refresh(false), which requests the page in currentPage and appends it.
        mAdapter.setOnLoadMoreListener(this::loadMore, mRecyclerView);
        mAdapter.openLoadAnimation(4);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                
                Bundle bundle = new Bundle();
                // The check screen reads its mode from the bean: a draft opens in edit mode, not
                // add mode.
                WholesaleCompanyResultBean bean = mAdapter.getData().get(position);
                // These flags are set on the adapter's own list item, so the row keeps them after
                // navigation.
                bean.isAddData = false;
                bean.isEdit = true;
                bundle.putSerializable("bean", bean);
                ARouterUtils.navigation("/dailysupervision/WholesaleCheckFragmentActivity", bundle);
            }
        });
        mAdapter.setOnItemChildClickListener(this::onItemChildClick);
    }
    
    
    private void loadMore() {
        refresh(false);
    }
    
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        
        // Only the delete button is handled; other child clicks are ignored.
        if (view.getId() == R.id.twDelete) {
            new XPopup.Builder(activity)
                    .asConfirm("提示", "确定删除这条记录吗", "取消", "确定",
                            () -> confirmDelete(position), null, false
                    ).show();
        }
    }
    
    
    /**
     * The row is taken when the user confirms, so a list reloaded during the 500 ms delay does
     * not change which record is deleted. A successful delete reloads from page 1; a failure shows
     * its message and leaves the list as is.
     */
    private void confirmDelete(int position) {
        WholesaleCompanyResultBean bean = mAdapter.getData().get(position);
        // A Handler built with no looper argument uses the calling thread's looper, here the UI
        // thread, so the request starts on the main thread after 500 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SupervisionApi.getInstance().removeSample(bean.id, new BaseHttpObserver<BaseResBean<Object>>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        ToastUtils.showShort("发生错误："+errorMsg);
                    }
                    
                    @Override
                    public void onSuccess(BaseResBean<Object> baseSecondResponseBean) {
                        ToastUtils.showShort("删除成功！");
                        refresh(true);
                    }
                });
            }
        }, 500);
        
    }
    
    private void refresh(boolean isRefresh) {
        if (isRefresh) {
            currentPage = 1;
            // The loading layout stands in as the empty view while page 1 reloads, and load-more
            // stays off so a scroll cannot request a later page during the reload.
            mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
            mAdapter.setEnableLoadMore(false);
        }
        // The page size 10 here must match the "< 10" test below, which decides whether more pages
        // exist.
        SupervisionApi.getInstance().getWholesaleResultPage(currentPage, 10, "0", entName, new BaseHttpObserver<BaseResBean<BaseResListBean<WholesaleCompanyResultBean>>>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                mAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
                tvNotData.setText(errorMsg);
                // loadMoreFail only applies when appending. On a failed first-page load, the error
                // view appears because the list has no rows.
                if (!isRefresh) {
                    mAdapter.loadMoreFail();
                }
                mAdapter.setEmptyView(notDataView);
            }
            
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<WholesaleCompanyResultBean>> baseSecondResponseBean) {
                if (baseSecondResponseBean != null && baseSecondResponseBean.getData() != null) {
                    mAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                    currentPage++;
                    
                    int totalCount;
                    // This is the number of rows on this page, not the overall total. For example,
                    // page 3 returning 4 records gives totalCount 4, which is appended, ends
                    // load-more, and leaves currentPage at 4.
                    totalCount = baseSecondResponseBean.getData() != null && baseSecondResponseBean.getData().records != null ? baseSecondResponseBean.getData().records.size() : 0;
                    if (isRefresh) {
                        
                        mAdapter.setNewData(baseSecondResponseBean.getData().records);
                    } else {
                        
                        if (totalCount > 0) {
                            mAdapter.addData(baseSecondResponseBean.getData().records);
                        }
                    }
                    if (totalCount < 10) {
                        // Passing isRefresh ends load-more: after a first-page load the end footer
                        // is hidden, and after an append it is shown.
                        mAdapter.loadMoreEnd(isRefresh);
                        if (totalCount == 0) {
                            // Only an empty page swaps in the no-data view; the adapter shows it
                            // only when the list itself has no rows.
                            mAdapter.setEmptyView(notDataView);
                        }
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                    addHeadView(baseSecondResponseBean.getData().total);
                } else {
                    // A response with no data body is handled like an empty last page: spinner
                    // off, load-more ended, no-data view set.
                    mAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                    mAdapter.loadMoreEnd(isRefresh);
                    mAdapter.setEmptyView(notDataView);
                    
                }
            }
        });
        
    }
}
