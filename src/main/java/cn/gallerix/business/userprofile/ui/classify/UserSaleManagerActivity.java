/*
 * Lists bill entries page by page, as UserPurchaseManagerActivity does, but loads them through
 * BillManagerPresenter.loadPaidBills and shows them with adapter mode 2. It adds a scan button
 * whose result arrives as a SCAN_CALLBACK event and becomes the barcode filter. Dates from its
 * popup go into the outbound time fields. searchModel holds every filter, and each change reloads
 * page 1 via refresh(true). setSuccessData and showError end each request, either advancing
 * currentPage or showing the empty view, and refresh needs initAdapter to have run first.
 */
package cn.gallerix.business.userprofile.ui.classify;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.gallerix.business.userprofile.R;
import cn.gallerix.business.userprofile.R2;
import cn.gallerix.business.userprofile.adapter.BillManagerAdapter;
import cn.gallerix.business.userprofile.bean.BillManagerEntity;
import cn.gallerix.business.userprofile.presenter2.BillManagerPresenter;
import cn.gallerix.business.userprofile.view.BillManagerView;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.utils.PatternUtils;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.widget.popup.FilterTimePopupView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;

import java.util.List;

/**
 * The base class supplies TAG, mPresenter, the search bar views, vBaseTopLine, hideKeyboard and
 * toGetScanResult.
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/userprofile/UserSaleManagerActivity")
public class UserSaleManagerActivity extends BaseActivity<BillManagerView, BillManagerPresenter> implements BillManagerView {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private BillManagerAdapter mAdapter;
    private View notDataView;
    /**
     * Inflated in initListener and installed as the adapter's empty view when a load yields
     * nothing or fails.
     */
    private TextView tvNotData;
    /**
     * Keeps the empty layout's default text so a later empty result can undo an error message.
     */
    private CharSequence notDataText;

    private FilterTimePopupView timePopupView;

    /**
     * 1-based page counter. It is reset only by refresh(true) and raised after each successful
     * response.
     */
    private int currentPage = 1;
    private String entId;//企业编号
    private SearchModel searchModel;//查询条件
    private String title;

    /**
     * Created on the first tap and shown again on later taps. Passing TAG lets onClickEvent match
     * the returned date event to this screen.
     */
    private void showTimePopup(View view) {
        if (timePopupView == null) {
            XPopup.Builder builder = new XPopup.Builder(this);
            builder.atView(vBaseTopLine);
            builder.autoOpenSoftInput(Boolean.FALSE);
            builder.setPopupCallback(null);
            FilterTimePopupView popupView = new FilterTimePopupView(this, TAG, "销售日期起", "销售日期止");
            builder.asCustom(popupView);
            timePopupView = (FilterTimePopupView) popupView;
        }
        timePopupView.show();
    }

    private void initAdapter() {
        // Mode 2 is used here, while the purchase screen passes 1.
        mAdapter = new BillManagerAdapter(2);

        // Load-more keeps currentPage, so it fetches the page after the last one received.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                refresh(false);
            }
        }, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);

        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tweetCode tap navigates with the tapped entry's id in the bundle.
                if (view.getId() == R.id.tweetCode) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", mAdapter.getData().get(position).id);
                    ARouterUtils.navigation("/coldchain/OneTicketPassActivity", bundle);
                } else if (view.getId() == R.id.tweetLicence) {

                }
            }
        });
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
     * Requests 10 rows of currentPage, after rewinding to 1 for a full refresh. The loading layout
     * is shown and load-more disabled until setSuccessData or showError answers.
     */
    private void refresh(boolean isRefresh) {
        if (isRefresh) {
            currentPage = 1;
        }
        mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
        mAdapter.setEnableLoadMore(false);//防止刷新的时候可以上拉加载
        mPresenter.loadPaidBills(currentPage, 10, searchModel, isRefresh);
    }

    @Override
    protected void init() {
        super.init();
        // Extras are read without a null check, so title and entId must be supplied at launch.
        Bundle bundle = getIntent().getExtras();
        title = bundle.getString("title");
        entId = bundle.getString("entId");
    }

    @Override
    protected void initData() {
        super.initData();
        searchModel = new SearchModel();
        // Type is always "2". For the two titles compared here, entId goes to searchModel.entId
        // with deliveryMethod "1"; any other title, null included, sets buyerEntId instead.
        searchModel.type = "2";
        if ("生产销售台账".equals(title) || "食品销售台账".equals(title)) {
            searchModel.entId = entId;
            searchModel.deliveryMethod = "1";
        } else {
            searchModel.buyerEntId = entId;
        }
        // Unlike the purchase screen, the filter icon starts in its chosen state.
        ivBaseSearchFilter.setImageResource(R.mipmap.icon_filter_choosed);
        refresh(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_user_profile;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Not attached to the parent, so the adapter can own it. A tap on it restarts from page 1.
        notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        tvNotData = notDataView.findViewById(R.id.empty_text);
        notDataText = tvNotData.getText();
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refresh(true);
            }
        });
        ivBaseSearchFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        etBaseSearchQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 关闭虚拟键盘
                    if (getWindow().peekDecorView() != null) {
                        hideKeyboard();
                    }
                    // Resetting both fields means a cleared query drops the text filter. Otherwise
                    // PatternUtils.isHasWord decides whether the text goes to goodsName or to
                    // barcode.
                    searchModel.goodsName = null;
                    searchModel.barcode = null;
                    String searchQuery = etBaseSearchQuery.getText().toString();
                    if (!StringUtil.isEmptyStr(searchQuery)) {
                        if (PatternUtils.isHasWord(searchQuery)) {
                            searchModel.goodsName = searchQuery;
                        } else {
                            searchModel.barcode = searchQuery;
                        }
                    }
                    refresh(true);
                    return true;
                }
                return false;
            }
        });
        // The scan request is tagged with TAG, and the result comes back as SCAN_CALLBACK in
        // onClickEvent.
        ivBaseSearchScan.setVisibility(View.VISIBLE);
        ivBaseSearchScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toGetScanResult(TAG, false);
            }
        });

        tvBaseSearchOrg.setOnClickListener(this::showTimePopup);
    }

    @Override
    protected void initView() {
        rlBaseSearch.setVisibility(View.VISIBLE);
        // The hint is fixed here and does not depend on title.
        etBaseSearchQuery.setHint("请输入原料名称或食品编码");
        tvBaseSearchOrg.setVisibility(View.VISIBLE);
        tvBaseSearchOrg.setText("时间");
        setTitle(title);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initRefreshLayout();
        initAdapter();
        // The spinner shows until the first response arrives.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // A code scanned from this screen replaces the query text and becomes the barcode filter
        // with goodsName cleared, then page 1 reloads.
        if (event.getPage() != null && event.getPage().equals(TAG) && event.getCode() == EventCode.SCAN_CALLBACK) {
            String barcode = (String) event.getData();
            etBaseSearchQuery.setText(barcode);
            searchModel.goodsName = null;
            searchModel.barcode = barcode;
            refresh(true);
        }

        // Popup dates fill outboundTimes and outboundTimee, and the button shows them as
        // start/end.
        if (event.getPage() != null && event.getPage().equals(TAG) && event.getCode() == EventCode.FILTER_CHOOSE_DATE) {
            SearchModel searchModel = (SearchModel) event.getData();
            this.searchModel.outboundTimes = searchModel.startTime;
            this.searchModel.outboundTimee = searchModel.endTime;
            tvBaseSearchOrg.setText(searchModel.startTime + "/" + searchModel.endTime);
            refresh(true);
        }
    }

    /**
     * Example: a load-more on page 3 that returns 0 rows appends nothing, still moves currentPage
     * to 4 and calls loadMoreEnd(false). notDataView is installed only when count is 0.
     */
    @Override
    public void setSuccessData(boolean isRefresh, List<BillManagerEntity> list) {
        mAdapter.setEnableLoadMore(true);//设置 true，加载更多
        mSwipeRefreshLayout.setRefreshing(false);
        currentPage++;
        int count = 0;
        if (list != null) {
            count = list.size();
        }
        if (isRefresh) {
            mAdapter.setNewData(list);
        } else if (count > 0) {
            mAdapter.addData(list);
        }
        // Fewer than 10 rows marks the last page. Exactly 10 keeps paging on, so a final full page
        // is followed by one more request that returns nothing.
        if (count < 10) {
            mAdapter.loadMoreEnd(isRefresh);
            if (count == 0) {
                tvNotData.setText(notDataText);
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showError(String errorMsg, int errorCode) {
        mAdapter.setEnableLoadMore(true);//设置 true，加载更多
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.loadMoreFail();
        tvNotData.setText(errorMsg);
        mAdapter.setEmptyView(notDataView);
    }

    @Override
    protected BillManagerPresenter createPresenter() {
        return new BillManagerPresenter(this, this);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }
}
