/*
 * Shows a paged, searchable list of wholesale-market inspection results. A row tap opens the
 * result read-only in the check screen, a delete control removes a result, the button opens the
 * check screen and the title area opens the waiting list. Paging matches the company list: refresh
 * resets to page 1 or appends the next page of 10, sharing currentPage, entName and the adapter's
 * empty, header and load-more states. The isRefresh extra, read again in onNewIntent, decides
 * whether a reused instance reloads.
 */
package cn.gallerix.business.dailysupervision.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.RelativeLayout;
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

/**
 * 农批市场中检查结果列表
 *
 */
@Route(path = "/dailysupervision/WholesaleResultCompanyActivity")
@SuppressLint("NonConstantResourceId")
public class WholesaleResultCompanyActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private WholesaleCompanyResultAdapter mAdapter;
    /**
     * Next page to request; reset to 1 by refresh(true) and advanced after each successful
     * response.
     */
    private int currentPage=1;
    private TextView tvNotData;
    private View notDataView;
    /**
     * Enterprise-name filter from the search box, null until the first search and sent with every
     * page request.
     */
    private String entName;
    @BindView(R.id.titleLayout)
    RelativeLayout titleLayout;
    @BindView(R.id.tvWaitNumber)
    TextView tvWaitNumber;
    @BindView(R.id.mButton)
    Button mButton;
    /**
     * Copy of the intent's isRefresh extra. Inside refresh(boolean), the parameter of the same
     * name shadows this field.
     */
    private boolean isRefresh;

    @Override
    protected int initLayout() {
        return R.layout.activity_wholesale_layout;
    }

    @Override
    protected void initData() {
        super.initData();
        refresh(true);
        getHead();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // Reads from the intent's extras bundle, so the launching navigation has to supply one; a
        // missing key reads as false.
        isRefresh = getIntent().getExtras().getBoolean("isRefresh");
        setTitle("农批市场检查结果");
        rlBaseSearch.setVisibility(View.VISIBLE);
        mButton.setVisibility(View.VISIBLE);
        etBaseSearchQuery.setHint("请输入企业名称");
        // The title area opens the waiting list screen with an empty bundle.
        titleLayout.setOnClickListener(v -> {
            ARouterUtils.navigation("/dailysupervision/WholesaleResultWaitActivity",new Bundle());
        });
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initRefreshLayout();
        initAdapter();
        mSwipeRefreshLayout.setRefreshing(true);

        // Opens the check screen with an empty bundle, whereas a row tap passes the chosen result
        // under bean.
        mButton.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            ARouterUtils.navigation("/dailysupervision/WholesaleCheckFragmentActivity",bundle);
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Inflated unattached against the RecyclerView's parent and shown only as the adapter's
        // empty view; tapping it reloads from page 1.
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
     * Only the search action is consumed: it stores the box text as entName and reloads from page
     * 1.
     */
    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) { // 点击搜索
            // 隐藏虚拟键盘
            if (getWindow().peekDecorView() != null) {
                hideKeyboard();
            }
            this.entName =etBaseSearchQuery.getText().toString();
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
        // Only events addressed to this TAG are handled. An org pick updates the filter label and
        // reloads from page 1.
        if (event.getPage() != null && event.getPage().equals(TAG)) {
            if (event.getCode() == EventCode.FILTER_CHOOSE_ORG) {
                OrgListEntity orgListEntity = (OrgListEntity) event.getData();
                String orgCode = orgListEntity.orgCode;
                tvBaseFilter1.setText(orgListEntity.name);
                refresh(true);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the activity returns with a new intent, the flag is re-read from it. The list
        // reloads from page 1 only if the flag is true; otherwise the current rows stay.
        isRefresh = intent.getExtras().getBoolean("isRefresh");
        if (isRefresh){
            refresh(true);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        getHead();
    }

    /**
     * Clears any old header before adding the total line, so one count line remains however many
     * loads run.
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

    /**
     * Removes the result on the server by id, then reloads from page 1 so the row and the total
     * update. A failure only shows a toast and keeps the list as it was.
     */
    private void delete(String code){
        SupervisionApi.getInstance().removeSample(code, new BaseHttpObserver<BaseResBean<Object>>() {
            @Override
            public void onSuccess(BaseResBean<Object> value) {
                ToastUtils.showShort("删除成功！");
                refresh(true);
                getHead();
            }

            @Override
            public void onFailure(int status, String failText) {
                ToastUtils.showShort("发生错误："+failText);
            }
        });
    }

    private void initAdapter() {
        mAdapter = new WholesaleCompanyResultAdapter(false);
        mAdapter.setOnLoadMoreListener(() ->loadMore(),mRecyclerView);
        //添加自定义动画
        mAdapter.openLoadAnimation(4);
        mRecyclerView.setAdapter(mAdapter);
        // Fetches the full result by id, clears isAddData and isEdit, and passes it as a
        // Serializable under bean to the check screen. A null response or missing data does
        // nothing.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                WholesaleCompanyResultBean bean = mAdapter.getData().get(position);
                SupervisionApi.getInstance().getWholesaleCompanyResult(bean.id, new BaseHttpObserver<BaseResBean<WholesaleCompanyResultBean>>() {
                    @Override
                    public void onFailure(int status, String failText) {
                        ToastUtils.showShort("发生错误："+failText);
                    }

                    @Override
                    public void onSuccess(BaseResBean<WholesaleCompanyResultBean> value) {
                        if(value!=null){
                            if(value.getData()!=null){
                                WholesaleCompanyResultBean data = value.getData();
                                data.isAddData = false;
                                data.isEdit = false;
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("bean",data);
                                ARouterUtils.navigation("/dailysupervision/WholesaleCheckFragmentActivity",bundle);
                            }
                        }
                    }
                });

            }
        });

        // Only the row's twDelete child triggers deletion, using that row's id with no
        // confirmation step.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId()== R.id.twDelete) {
                    WholesaleCompanyResultBean bean = mAdapter.getData().get(position);
                    delete(bean.id);
                }
            }
        });
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(this::onRefreshRequested);
    }

    /**
     * true resets currentPage to 1, swaps in the loading view and blocks load-more until the
     * response; false requests the next page. Each request sends page 10, the literal "1" argument
     * and entName.
     */
    private void refresh(boolean isRefresh) {
        if (isRefresh) {
            currentPage = 1;
            mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
            mAdapter.setEnableLoadMore(false);
        }
        SupervisionApi.getInstance().getWholesaleResultPage(currentPage,10,"1",entName,new BaseHttpObserver<BaseResBean<BaseResListBean<WholesaleCompanyResultBean>>>() {
            @Override
            public void onFailure(int status, String failText) {
                // Re-enables load-more, stops the spinner and shows the failure text. A failed
                // load-more also marks its footer as failed.
                mAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
                tvNotData.setText(failText);
                mAdapter.setEmptyView(notDataView);
                if (!isRefresh) {
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void onSuccess(BaseResBean<BaseResListBean<WholesaleCompanyResultBean>> value) {
                // A response without data is handled like a failure, but the placeholder keeps its
                // text.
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
                        // Trace: a refresh of 10 rows moves currentPage to 2 and keeps paging; a
                        // later page of 3 appends them, moves currentPage to 3 and ends paging.
                        currentPage ++;
                        int size = 0;
                        if (value.getData()!=null && value.getData().records!=null) {
                            size = value.getData().records.size();
                        }
                        // A refresh always replaces the rows; a load-more appends only non-empty
                        // pages.
                        if (isRefresh) {
                            mAdapter.setNewData(value.getData().records);
                        } else {
                            if (size > 0) {
                                mAdapter.addData(value.getData().records);
                            }
                        }
                        // Fewer than 10 records is the last page. loadMoreEnd(isRefresh) hides the
                        // footer for a short first page, and zero records shows the placeholder.
                        if (size < 10) {
                            mAdapter.loadMoreEnd(isRefresh);
                            if (size == 0) {
                                mAdapter.setEmptyView(notDataView);
                            }
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                        // The header shows the server's total, not the loaded row count.
                        addHeadView(value.getData().total);
                    }
                }
            }
        });
    }

    private void getHead() {
    }
}
