/*
 * Paged, searchable list of usage records for one enterprise. init reads title and entId from the
 * intent, and initData builds the SearchModel. Every reload goes through refresh, which asks
 * BillManagerPresenter for a page of 10; the answer comes back through setSuccessData or
 * showError. Those two advance the page counter, feed BillManagerAdapter and choose between the
 * list, the end footer and the empty or error view. The search box, the scan button and the date
 * popup each edit the shared searchModel and call refresh(true); scan and date results come back
 * as events tagged with this screen's TAG.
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
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.utils.PatternUtils;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.widget.popup.FilterTimePopupView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;

import java.util.List;

/**
 * <p>
 * 描述：用户–使用管理
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/userprofile/UserUsedManagerActivity")
public class UserUsedManagerActivity extends BaseActivity<BillManagerView, BillManagerPresenter> implements BillManagerView {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Number of the next page to request, not the last one loaded; refresh(true) resets it to 1
     * and each successful load moves it forward.
     */
    private int currentPage = 1;
    private BillManagerAdapter mAdapter;
    private View notDataView;
    private TextView tvNotData;
    /**
     * Original empty-view text, kept so an empty result can restore it after showError has written
     * an error message into the same TextView.
     */
    private CharSequence emptyText;
    private FilterTimePopupView timePopupView;

    private SearchModel searchModel;
    private String entId;
    private String title;

    /**
     * Builds the date popup once and reuses it; it is created with TAG, so its FILTER_CHOOSE_DATE
     * event is routed back to onClickEvent here.
     */
    private void showTimePopup(View view) {
        if (timePopupView == null) {
            final XPopup.Builder builder = new XPopup.Builder(this);
            builder.atView(vBaseTopLine);
            builder.autoOpenSoftInput(Boolean.FALSE);
            builder.setPopupCallback(null);
            FilterTimePopupView popupView = new FilterTimePopupView(this, TAG, "使用日期起", "使用日期止");
            builder.asCustom(popupView);
            timePopupView = popupView;
        }
        timePopupView.show();
    }

    private void initAdapter() {
        mAdapter = new BillManagerAdapter(4);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // false keeps currentPage, so the next page is fetched and appended.
                refresh(false);
            }
        }, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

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

    private void refresh(boolean clear) {
        if (clear) currentPage = 1;
        // Shows a loading view while the list is empty. It also blocks load more until
        // setSuccessData or showError re-enables it, so scrolling to the end cannot fire a second
        // request for the same page.
        mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
        mAdapter.setEnableLoadMore(false);
        // The page size 10 here must match the count < 10 test in setSuccessData, which decides
        // whether more pages exist.
        mPresenter.loadBillDetails(currentPage, 10, searchModel, clear);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_user_profile;
    }

    @Override
    protected void init() {
        super.init();
        Bundle bundleExtra = getIntent().getExtras();
        title = bundleExtra.getString("title");
        entId = bundleExtra.getString("entId");
    }

    @Override
    protected void initView() {
        rlBaseSearch.setVisibility(View.VISIBLE);
        etBaseSearchQuery.setHint("请输入食品名称或食品编码");
        tvBaseSearchOrg.setVisibility(View.VISIBLE);
        tvBaseSearchOrg.setText("时间");


        setTitle(title);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initRefreshLayout();
        initAdapter();
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    protected void initData() {
        super.initData();
        searchModel = new SearchModel();
        searchModel.entId = entId;

        // type and entId stay fixed for this screen; only the search and date fields change later.
        searchModel.type = "1";
        ivBaseSearchFilter.setImageResource(R.mipmap.icon_filter_choosed);

        refresh(true);
    }

    @Override
    protected void initListener() {
        super.initListener();
        notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        tvNotData = notDataView.findViewById(R.id.empty_text);
        emptyText = tvNotData.getText();
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh(true);
            }
        });

        //筛选
        ivBaseSearchFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        //查询条件
        etBaseSearchQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled and consumed; any other action
                // returns false so default handling applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (getWindow().peekDecorView() != null) {
                        hideKeyboard();
                    }
                    String string = etBaseSearchQuery.getText().toString();
                    // Both filters are cleared first so a new query never combines with the
                    // previous one; empty text leaves both null.
                    searchModel.goodsName = null;
                    searchModel.barcode = null;
                    if (!StringUtil.isEmptyStr(string)) {
                        // Text for which PatternUtils.isHasWord returns true is sent as goodsName;
                        // anything else is sent as barcode.
                        if (PatternUtils.isHasWord(string)) {
                            searchModel.goodsName = string;
                        } else {
                            searchModel.barcode = string;
                        }
                    }
                    refresh(true);
                    return true;
                }
                return false;
            }
        });

        ivBaseSearchScan.setVisibility(View.VISIBLE);
        ivBaseSearchScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toGetScanResult(TAG, false);
            }
        });
        //使用日期
        tvBaseSearchOrg.setOnClickListener(view -> showTimePopup(view));
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // The TAG check skips events meant for other pages. A scanned code replaces the typed
        // query and is always searched as a barcode.
        if (event.getPage() != null && event.getPage().equals(TAG) && event.getCode() == EventCode.SCAN_CALLBACK) {
            String barCode = (String) event.getData();
            etBaseSearchQuery.setText(barCode);
            searchModel.goodsName = null;
            searchModel.barcode = barCode;
            refresh(true);
        }
        if (event.getPage() != null && event.getPage().equals(TAG) && event.getCode() == EventCode.FILTER_CHOOSE_DATE) {
            SearchModel data = (SearchModel) event.getData();
            // The popup's startTime and endTime go into the outbound time fields of the query, and
            // the label shows them as start/end.
            searchModel.outboundStartTime = data.startTime;
            searchModel.outboundEndTime = data.endTime;
            tvBaseSearchOrg.setText(data.startTime + "/" + data.endTime);
            refresh(true);
        }
    }

    @Override
    protected BillManagerPresenter createPresenter() {
        return new BillManagerPresenter(this, this);
    }

    @Override
    public void setSuccessData(boolean clear, List<BillManagerEntity> billDetail) {
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // Example: a fresh load of page 1 sets currentPage to 2, and a later load more fetches
        // page 2 and sets it to 3.
        currentPage = clear ? 2 : currentPage + 1;
        int count = (billDetail != null) ? billDetail.size() : 0;
        // A fresh load replaces the list even when the result is null or empty; a load more
        // appends only when rows came back.
        if (clear) {
            mAdapter.setNewData(billDetail);
        } else if (count > 0) {
            mAdapter.addData(billDetail);
        }
        // Fewer than 10 rows marks the last page. With 7 rows, load more ends; with 0 rows, the
        // empty view is shown with its original text restored. clear is passed as loadMoreEnd's
        // flag, so it differs between a fresh load and a load more.
        if (count < 10) {
            mAdapter.loadMoreEnd(clear);
            if (count == 0) {
                tvNotData.setText(emptyText);
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showError(String errorMsg, int flag) {
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // After a failed load more, currentPage is above 1 and the footer switches to its failed
        // state; after a failed fresh load it is still 1.
        if (currentPage > 1) {
            mAdapter.loadMoreFail();
        }
        // The error text goes into the shared empty view, which appears only while the list has no
        // rows.
        tvNotData.setText(errorMsg);
        mAdapter.setEmptyView(notDataView);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }
}
