/*
 * Shows a paged list of ColdChainEntity records in a swipe-to-refresh RecyclerView, loading ten
 * per page through ColdChainRepository. The title argument picks the request: "0" calls
 * queryExterQrcodeOutbound, "1" calls queryExterQrcode, and any other title sends no request.
 * Refreshing resets pageIndex to 1 and replaces the list. Scrolling to the end loads the next page
 * and appends it. pageIndex only advances after a successful response with data. Errors and empty
 * results both show a shared empty view whose text is swapped between the error message and the
 * layout's own text. Tapping that view starts a new refresh.
 */
package cn.gallerix.coldchain.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.gallerix.coldchain.R;
import cn.gallerix.coldchain.adapter.ColdChainBillAdapter;
import cn.gallerix.coldchain.api.ColdChainRepository;
import cn.gallerix.coldchain.bean.ColdChainEntity;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.mvp.BaseFragment;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.net.BaseHttpObserver;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 申诉列表fragment
 */
@SuppressLint("NonConstantResourceId")
public class ColdAppealListFragment extends BaseFragment{

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private ColdChainBillAdapter adapter;

    private View emptyView;

    private TextView emptyTextView;

    /**
     * The empty view's text as inflated from the layout. handleListResult restores it after a
     * failure has overwritten the view with an error message.
     */
    private CharSequence emptyText;

    /**
     * Fetched from ColdChainRepository.getInstance the first time loadData runs; the fragment has
     * no presenter.
     */
    ColdChainRepository service;


    /**
     * The number of the next page to request, starting at 1; only a response with data moves it
     * forward.
     */
    private int pageIndex = 1;
    private String billNo;
    private String title;
    private String barcode;

    @Override
    protected int initLayout() {
        return R.layout.activity_cold_chain_review;
    }

    @Override
    protected void initView(View view) {
        // The keys are read crosswise: billNo gets the "barcode" argument and barcode gets the
        // "id" argument. For example, newInstance("B1", "0", "7") makes billNo "B1" and barcode
        // "7".
        billNo = getArguments().getString("barcode");
        title = getArguments().getString("title");
        barcode = getArguments().getString("id");
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        setupRefresh();
        initAdapter();
        // Starts the spinner before the first request; handleListResult or the failure callback
        // turns it off again.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    protected void initData() {
        super.initData();
        loadData(true);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Builds the empty view and its text reference that loadData's failure callbacks use. It
        // must run before any response arrives, just as initView must run first to create the
        // adapter.
        emptyView = getLayoutInflater().inflate(R.layout.base_layout_empty,(ViewGroup) mRecyclerView.getParent(),false);
        emptyTextView = emptyView.findViewById(R.id.empty_text);
        emptyText = emptyTextView.getText();
        // 空页面点击重试
        emptyView.setOnClickListener(this::onEmptyViewClick);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter. Requests are made directly through the repository in loadData.
        return null;
    }

    private void setupRefresh() {
        //刷新监听。
        mSwipeRefreshLayout.setOnRefreshListener(this::onRefresh);
    }

    private void onRefresh() {
        loadData(true);
    }

    private void onEmptyViewClick(View view) {
        loadData(true);
    }

    private void initAdapter() {
        // The title is passed on to the adapter, so the same "0" or "1" value that chooses the
        // request also reaches the row binding.
        adapter = new ColdChainBillAdapter(title);
        // 加载更多
        adapter.setOnLoadMoreListener(this::loadNextPage, mRecyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        switch (event.getCode()){
            default:
                break;
        }
    }

    /**
     * Stores barcode, title and id as arguments under keys of the same names, which initView then
     * reads back.
     */
    public static Fragment newInstance(String barcode, String title, String id) {
        Fragment fragment = new ColdAppealListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("barcode", barcode);
        bundle.putString("title", title);
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void loadNextPage(){
        loadData(false);
    }

    private void loadData(boolean isRefresh) {
        // A refresh always restarts at page 1. It shows the loading layout as the empty view and
        // turns off load-more, so no end-of-list load can start while the first page is in flight.
        if (isRefresh) {
            pageIndex = 1;
            adapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
            adapter.setEnableLoadMore(false);
        }
        if (service == null)
            service = ColdChainRepository.getInstance();
        // Both requests ask for pages of 10. handleListResult treats fewer than 10 rows as the
        // last page, so the two numbers have to match.
        if ("0".equals(title)){
            service.queryExterQrcodeOutbound(pageIndex, 10, billNo,
                    barcode,new BaseHttpObserver<BaseResBean<BaseResListBean<ColdChainEntity>>>() {
                        @Override
                        public void onSuccess(BaseResBean<BaseResListBean<ColdChainEntity>> data) {
                            handleListResult(data,isRefresh);
                        }

                        @Override
                        public void onFailure(int errorCode, String error) {
                            // Load-more is turned back on even when the request fails, so
                            // scrolling to the end can retry that page; pageIndex has not moved.
                            adapter.setEnableLoadMore(true);
                            if (!isRefresh) {
                                adapter.loadMoreFail();
                            }
                            mSwipeRefreshLayout.setRefreshing(false);
                            // The error text replaces the empty view's text. It shows only while
                            // the list has no rows, for example when a refresh fails.
                            emptyTextView.setText(error);
                            adapter.setEmptyView(emptyView);
                        }
                    });
        } else if ("1".equals(title)){
            service.queryExterQrcode(pageIndex, 10, billNo,
                    barcode,new BaseHttpObserver<BaseResBean<BaseResListBean<ColdChainEntity>>>() {
                        @Override
                        public void onSuccess(BaseResBean<BaseResListBean<ColdChainEntity>> data) {
                            handleListResult(data,isRefresh);
                        }

                        @Override
                        public void onFailure(int errorCode, String error) {
                            // The same recovery as the outbound branch, but the spinner and empty
                            // view are updated before loadMoreFail is called.
                            adapter.setEnableLoadMore(true);
                            mSwipeRefreshLayout.setRefreshing(false);
                            emptyTextView.setText(error);
                            adapter.setEmptyView(emptyView);
                            if (!isRefresh) {
                                adapter.loadMoreFail();
                            }
                        }

                    });

        }

    }

    /**
     * Applies a successful response. A refresh replaces the rows and a later page appends them.
     * The page size then decides whether more pages can follow.
     */
    private void handleListResult(BaseResBean<BaseResListBean<ColdChainEntity>> data, boolean isRefresh){
        if (data != null && data.getData()!=null){
            adapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
            // The page counter moves on only here. For example, a refresh that returns 10 rows
            // leaves pageIndex at 2, ready for the next load.
            pageIndex ++;
            int size = data.getData() == null ? 0 : data.getData().records.size();
            if (isRefresh) {
                adapter.setNewData(data.getData().records);
            } else if (size > 0) {
                adapter.addData(data.getData().records);
            }
            // With fewer than 10 rows, no further page is requested. For example, a page of 10
            // followed by one of 4 gives 14 rows and ends loading. On a refresh, loadMoreEnd(true)
            // also hides the end footer.
            if (size < 10) {
                adapter.loadMoreEnd(isRefresh);
                if (size == 0) {
                    // An empty page replaces the list with the empty view and its no-data text.
                    emptyTextView.setText(emptyText);
                    adapter.setEmptyView(emptyView);
                }
            } else {
                // A full page of 10 keeps load-more armed for the next scroll to the end.
                adapter.loadMoreComplete();
            }
        } else {
            // The response or its data is null. pageIndex stays as it is, and the empty view keeps
            // whatever text it last had.
            adapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
            if (isRefresh) {
                adapter.setEmptyView(emptyView);
            } else {
                adapter.loadMoreFail();
            }
        }
    }
}
