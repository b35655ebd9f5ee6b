/*
 * Shows a paged list of companies for one region and lets the user search it, with
 * pull-to-refresh, load-more paging, a keyword box, an optional scan-to-search and a region
 * filter. `initData` builds the `SearchModel` and calls `refresh(true)`. The presenter answers
 * through `setSuccessData` or `showError`, and `currentPage` advances only on success. Every
 * search or filter change edits the shared `searchModel` and then reloads from page 1. `refresh`
 * uses `mAdapter`, which only `initAdapter` (called from `initView`) creates, so `initView` must
 * run before `initData`. Tapping a row opens the capture screen for that company's `entId`.
 */
package cn.gallerix.business.brightkitchen.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.gallerix.business.brightkitchen.R;
import cn.gallerix.business.brightkitchen.R2;
import cn.gallerix.business.brightkitchen.adapter.BrightKitchenInfoAdapter;
import cn.gallerix.business.brightkitchen.bean.BrightKitchenEntity;
import cn.gallerix.business.brightkitchen.bean.SchoolOutsideEntity;
import cn.gallerix.business.brightkitchen.bean.StatisticsEntity;
import cn.gallerix.business.brightkitchen.contract.BrightKitchenView;
import cn.gallerix.business.brightkitchen.presenter.BrightKitchenPresenter;
import cn.gallerix.core.base.app.BaseApplication;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.OrgListEntity;
import cn.gallerix.core.bean.scan.EventScan;
import cn.gallerix.core.widget.popup.CustomOrgPopupView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;

import java.util.List;

/**
 * 企业列表
 * <p>
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/brightkitchen/AiCompanyListActivity")
public class AiCompanyListActivity extends BaseActivity<BrightKitchenView, BrightKitchenPresenter> implements BrightKitchenView {

    /**
     * Created on the first tap of the region label and reused for later taps.
     */
    private CustomOrgPopupView orgPopupView;    //行政区域
    /**
     * Text view inside the empty layout; `showError` writes the failure message here.
     */
    private TextView tvNotData;
    /**
     * Page number of the next request, starting at 1. `refresh(true)` resets it to 1 and each
     * successful response adds one, so after two loaded pages it is 3.
     */
    private int currentPage = 1;
    /**
     * Shown as the adapter's empty view when a load returns no rows or fails; tapping it reloads
     * from page 1.
     */
    private View notDataView;

    private BrightKitchenInfoAdapter mAdapter;

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Read from the launch extras in `init`; nothing else in this class uses it.
     */
    private String plateType;
    /**
     * Read from the launch extras and used as the screen title in `initView`.
     */
    private String plateTitle;
    /**
     * Kept equal to `searchModel.regionCode`, both at start-up and after a region is chosen.
     */
    private String regionCode;      //行政区域
    private String search;          //查询关键字
    /**
     * Filter object sent with every page request; the search box, scan result and region popup all
     * write into it before reloading.
     */
    private SearchModel searchModel;
    /**
     * Scratch value used only inside `setLikeSuccess` while incrementing a row's count.
     */
    private int LikeCount;

    /**
     * Keeps `currentPage` as it is, so the next page is requested and its rows are appended.
     */
    private void loadMore() { //上拉加载
        refresh(false);

    }

    private void reloadFromEmpty(View view) { //点击空视图重新加载
        refresh(true);
    }

    private void initAdapter() {
        mAdapter = new BrightKitchenInfoAdapter();
        // Triggers `loadMore` when the list is scrolled to its last item while load-more is
        // enabled.
        mAdapter.setOnLoadMoreListener(this::loadMore, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The position indexes the adapter data directly, so it assumes no header rows
                // shift the positions.
                BrightKitchenEntity info = mAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                // Only the company id is passed on; the capture screen has to load everything else
                // itself.
                bundle.putString("entId", info.entId);
                ARouterUtils.navigation("/brightkitchen/AiCaptureActivity", bundle);
            }
        });


    }

    /**
     * 下拉刷新
     */
    private void initRefreshLayout() {//顶部下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down restarts from page 1 with the current filters.
                refresh(true);
            }
        });
    }

    /**
     * For a fresh load it resets the page to 1, shows a loading view, and turns load-more off so
     * scrolling cannot start a second request while page 1 is pending. `setSuccessData` or
     * `showError` turns it back on.
     */
    private void refresh(boolean isRefresh) {
        if (isRefresh) {
            currentPage = 1;
            mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());//加载视图
            mAdapter.setEnableLoadMore(false);//不启动加载视图
        }
        // The page size of 10 must match the `size < 10` end-of-data test in `setSuccessData`.
        mPresenter.loadBrightKitchenList(currentPage, 10, searchModel, isRefresh);
    }


    @Override
    protected void init() {
        super.init();
        // Assumes the launching intent carries extras; with none, `bundle` is null and the next
        // line throws.
        Bundle bundle = getIntent().getExtras();
        plateType = bundle.getString("plateType");
        plateTitle = bundle.getString("title");
    }

    @Override
    protected void initData() {
        super.initData();
        searchModel = new SearchModel();
        searchModel.fromTo = "ai";
        // Company id comes from the application-wide `BaseApplication.entId`.
        searchModel.entId = BaseApplication.entId;
        // The region starts at the value returned by `getOrgCode()`, and `regionCode` mirrors it.
        searchModel.regionCode = getOrgCode();
        regionCode = searchModel.regionCode;
        refresh(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_bright_kitchen;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Inflated against the list's parent with `attachToRoot` false, so the adapter can attach
        // it later as its empty view.
        notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        tvNotData = notDataView.findViewById(R.id.empty_text);
        notDataView.setOnClickListener(this::reloadFromEmpty);

        etBaseSearchQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the box holds text.
                if (s.length() > 0) {
                    ivBaseSearchClear.setVisibility(View.VISIBLE);
                } else {
                    ivBaseSearchClear.setVisibility(View.GONE);
                }
            }
        });

        ivBaseSearchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing sets the keyword to null, not to an empty string, before reloading the
                // unfiltered list.
                searchModel.search = null;
                etBaseSearchQuery.setText("");
                refresh(true);
            }
        });

        etBaseSearchQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; other actions return false so the
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Hides the keyboard only when the window's decor view already exists.
                    if (getWindow().peekDecorView() != null) {
                        hideKeyboard();
                    }
                    searchModel.search = etBaseSearchQuery.getText().toString();
                    refresh(true);
                    return true;
                }
                return false;
            }
        });


        // The scan icon is hidden here, but its listener stays wired in case it is made visible.
        ivBaseSearchScan.setVisibility(View.GONE);
        ivBaseSearchScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result comes back as a `SCAN_CALLBACK` event tagged with this screen's
                // `TAG`, and `onClickEvent` handles it.
                toGetScanResult(TAG, false);
            }
        });

        tvBaseSearchOrg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orgPopupView == null) {
                    orgPopupView = (CustomOrgPopupView) new XPopup.Builder(activity)
                            .atView(tvBaseSearchOrg)
                            .autoOpenSoftInput(false)
                            .setPopupCallback(null)
                            .asCustom(new CustomOrgPopupView(activity, TAG)).show();
                }
                orgPopupView.show();
            }
        });
    }


    @Override
    protected void initView() {
        setTitle(plateTitle);    // 设置 标题
        rlBaseSearch.setVisibility(View.VISIBLE);   // 显示 搜索
        etBaseSearchQuery.setHint("请输入企业名称或统一社会信用代码");
        // Hiding the region label also hides the only entry point to the region popup on this
        // screen.
        tvBaseSearchOrg.setVisibility(View.GONE);

        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initRefreshLayout();
        initAdapter();
        // Starts the spinner before the first response; both `setSuccessData` and `showError` stop
        // it.
        mSwipeRefreshLayout.setRefreshing(true);

    }


    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Events are matched on the page tag, so scan or region results aimed at other screens are
        // ignored.
        if (event.getPage() != null && event.getPage().equals(TAG)) {
            if (event.getCode() == EventCode.SCAN_CALLBACK) {
                EventScan result = (EventScan) event.getData();
                if (result.status == 200) {
                    // Only scan results of type "5" or "3" become the search keyword; any other
                    // type only shows a toast.
                    if (result.type.equals("5") || result.type.equals("3")) {
                        etBaseSearchQuery.setText(result.result);
                        searchModel.search = result.result;
                        refresh(true);
                    } else {
                        ToastUtils.showShort("未获取到社会统一信用代码");
                    }
                } else {
                    ToastUtils.showShort(result.errorMsg);
                }
            } else if (event.getCode() == EventCode.FILTER_CHOOSE_ORG) {
                // A chosen region updates the label, both region fields and the request filter,
                // then reloads from page 1.
                OrgListEntity org = (OrgListEntity) event.getData();
                tvBaseSearchOrg.setText(org.name);
                tvBaseSearchOrg.setTextColor(getResources().getColor(R.color.blue));
                this.regionCode = org.orgCode;
                this.searchModel.regionCode = org.orgCode;
                refresh(true);
            }
        }

    }

    @Override
    public void setLikeSuccess(String msg, int position) {
        // The like response gives only a position. The row's count is parsed, raised by one and
        // redrawn: "7" becomes "8", and null or non-numeric text counts as 0 and becomes "1".
        BrightKitchenEntity entity = mAdapter.getData().get(position);
        try { LikeCount = Integer.parseInt(entity.dianzan); } catch (NumberFormatException e) { LikeCount = 0; }
        entity.dianzan = LikeCount + 1 + "";
        entity.isDianZan = true;
        mAdapter.notifyItemChanged(position, entity);
    }

    @Override
    public void setSuccessData(boolean isRefresh, List<BrightKitchenEntity> data) {
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        currentPage++;
        int size = data != null ? data.size() : 0;
        if (isRefresh) {
            mAdapter.setNewData(data);//设置相应数据
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        if (size < 10) {
            // Passing `isRefresh` hides the end-of-list footer when even the first page was short.
            mAdapter.loadMoreEnd(isRefresh);
            if (size == 0) {
                // With no rows at all, the loading view put up by `refresh(true)` is replaced by
                // the no-data view.
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showError(String msg, int position) {
        // Re-enables paging after a failed later page and stops the spinner as the success path
        // does. The message replaces the empty text, and tapping that view reloads from page 1.
        mAdapter.setEnableLoadMore(currentPage > 1);
        if (currentPage > 1) {
            mAdapter.loadMoreFail();
        }
        mSwipeRefreshLayout.setRefreshing(false);
        // The message stays in the empty view, so a later empty result also shows this text rather
        // than the layout's default.
        tvNotData.setText(msg);
        mAdapter.setEmptyView(notDataView);//展示没有数据布局
    }


    @Override
    protected BrightKitchenPresenter createPresenter() {
        return new BrightKitchenPresenter(this, this);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void setSuccessSchoolOutsideData(boolean isRefresh, SchoolOutsideEntity bean) {

    }

    @Override
    public void setSuccessStatisticsData(boolean isRefresh, StatisticsEntity bean) {

    }
}
