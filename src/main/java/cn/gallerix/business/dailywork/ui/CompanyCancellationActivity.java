/*
 * Lists companies in pages of 10 through PendingWorkListPresenter, filtered by a fixed entStatus
 * and optionally by name, credit code, type or year, all held in one SearchModel. refresh(true)
 * restarts from page 1 and shows a loading view, refresh(false) asks for the current page, and
 * setSuccessData advances currentPage after each successful response. Search, scan events,
 * pull-to-refresh, the empty view and the filters write into searchModel and then call refresh.
 * Tapping a row's tweetStatus child opens the relieve screen with that company.
 */
package cn.gallerix.business.dailywork.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.gallerix.business.dailywork.R;
import cn.gallerix.business.dailywork.adapter.CompanyCancellationAdapter;
import cn.gallerix.business.dailywork.view.CompanyListView;
import cn.gallerix.business.dailywork.presenter.PendingWorkListPresenter;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.CompanyEntityWork;
import cn.gallerix.core.bean.DictEntity;
import cn.gallerix.core.utils.PatternUtils;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.utils.TimeUtil;
import cn.gallerix.core.widget.popup.TopListPopupView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;

import java.util.Date;
import java.util.List;

/**
 * 注销企业
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/dailywork/CompanyCancellationActivity")
public class CompanyCancellationActivity extends BaseActivity<CompanyListView, PendingWorkListPresenter>
        implements CompanyListView {
    private String title;
    private String[] entTypeStr;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Page numbers start at 1; refresh(true) resets the page and setSuccessData increments it.
     */
    private int currentPage = 1;
    private CompanyCancellationAdapter mAdapter;
    /**
     * Shared filter state: every entry point writes its criteria here before calling refresh, and
     * criteria it does not touch persist between searches.
     */
    private SearchModel searchModel = new SearchModel();


    private TopListPopupView statePopupView;
    private TimePickerView pickerStartTime;

    @Override
    protected void init() {
        super.init();
        title = getIntent().getExtras().getString("title");

    }

    @Override
    protected void initData() {
        super.initData();
        // Fixed status filter applied before the first load and never changed afterwards.
        searchModel.entStatus = "9";
        refresh(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_health_check;
    }


    @Override
    protected void initView() {
        setTitle(title);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initRefreshLayout();
        initAdapter();
        // The spinner stays on until setSuccessData or showError turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
        rlBaseSearch.setVisibility(View.VISIBLE);
        etBaseSearchQuery.setHint("请输入企业名称或统一社会信用代码");
        etBaseSearchQuery.setOnEditorActionListener((v, actionId, event) ->  onSearchAction(v, actionId, event));
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // A scan result addressed to this page replaces any name search with a credit-code search.
        // An event addressed by the class name only reloads the list.
        if (event.getPage() != null && event.getPage().equals(TAG)) {
            if (event.getCode() == EventCode.SCAN_CALLBACK) {
                String data = (String) event.getData();
                etBaseSearchQuery.setText(data);
                searchModel.entName = null;
                searchModel.uniscid = data;
                refresh(true);
            }
        } else if (event.getPage() != null && "CompanyCancellationActivity".equals(event.getPage())) {
            refresh(true);
        }
    }

    @Override
    public void setSuccessData(boolean isRefresh, List<CompanyEntityWork> list, int total) {
        // An empty first page clears the rows and shows a tappable "no data" view that retries.
        // Load-more is turned off so the empty list cannot trigger paging.
        if (isRefresh && (list == null || list.size() == 0)) {
            mAdapter.getData().clear();
            View view = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
            TextView empty_text = view.findViewById(R.id.empty_text);
            empty_text.setText("没有相关数据");
            mAdapter.setEmptyView(view);
            view.setOnClickListener(v -> onEmptyViewClick(v));

            mAdapter.setEnableLoadMore(false);
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.notifyDataSetChanged();
            hideWaitingDialog();

            return;

        }
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // Runs for every non-empty or load-more response. For example, a load-more for page 3
        // returning 0 rows still moves currentPage to 4.
        currentPage++;
        int count = list == null ? 0 : list.size();
        if (isRefresh) {
            mAdapter.setNewData(list);
        } else {
            if (count > 0) {
                mAdapter.addData(list);
            }
        }
        // Fewer than 10 rows marks the last page, matching the page size sent in refresh. For
        // example, a refresh returning 7 rows sets them, moves to page 2 and calls
        // loadMoreEnd(true), which hides the "no more data" footer on a short first page; the
        // toast still shows.
        if (count < 10) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isRefresh);
            Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
        } else {
            mAdapter.loadMoreComplete();
        }
    }


    @Override
    public void showError(String message, int code) {
        // currentPage is not advanced on failure, so the footer retry asks for the same page
        // again.
        mAdapter.setEnableLoadMore(true);
        mAdapter.loadMoreFail();
        mSwipeRefreshLayout.setRefreshing(false);
        ToastUtils.showShort("" + message);

        hideWaitingDialog();
    }

    @Override
    protected PendingWorkListPresenter createPresenter() {
        return new PendingWorkListPresenter(this, this);
    }

    @Override
    public void showProgressDialog() {
    }

    @Override
    public void hideProgressDialog() {

    }

    /**
     * 下拉刷新
     */
    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(() -> reloadOnSwipe());
    }

    /**
     * 下拉刷新
     */
    private void reloadOnSwipe() {
        refresh(true);
    }

    /**
     * 搜索
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The keyboard is hidden only when the window's decor view already exists.
            if (getWindow().peekDecorView() != null) {
                hideKeyboard();
            }
            // Both criteria are cleared first, so an empty query searches without any name or
            // code. Otherwise a query that PatternUtils.isHasWord accepts goes to entName, and any
            // other query goes to uniscid.
            searchModel.entName = null;
            searchModel.uniscid = null;
            String query = etBaseSearchQuery.getText().toString();
            if (!StringUtil.isEmptyStr(query)) {
                if (PatternUtils.isHasWord(query)) {
                    searchModel.entName = query;
                } else {
                    searchModel.uniscid = query;
                }
            }
            refresh(true);
            // Returning true consumes the search action; other editor actions fall through to the
            // default handling.
            return true;
        }

        return false;
    }

    /**
     * 自动加载更多
     */
    private void initAdapter() {
        mAdapter = new CompanyCancellationAdapter();
        // Scrolling to the end asks for currentPage through refresh(false) without resetting it.
        mAdapter.setOnLoadMoreListener(() -> loadNextPage(), mRecyclerView);

        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        mRecyclerView.setAdapter(mAdapter);
        //item子控件点击事件
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tweetStatus) {//注销
                    Bundle bundle = new Bundle();
                    // The whole row object is passed as a Serializable extra under "bean".
                    bundle.putSerializable("bean", mAdapter.getData().get(position));
                    ARouterUtils.navigation("/dailywork/CompanyRelieveActivity", bundle);
                }
            }
        });
    }

    /**
     * 加载下一页
     */
    private void loadNextPage() {
        refresh(false);
    }

    /**
     * 刷新
     */
    private void refresh(boolean isRefresh) {
        if (isRefresh) {
            currentPage = 1;
            // Shows the loading view and turns off auto-loading so a scroll cannot request a page
            // while the first page is loading.
            mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
            mAdapter.setEnableLoadMore(false);//禁止启动自动加载
        }
        // The page size 10 must match the threshold in setSuccessData that detects the last page.
        mPresenter.loadPendingPage(currentPage, 10, searchModel, isRefresh);
    }

    /**
     * EmptyView点击
     */
    private void onEmptyViewClick(View view) {
        refresh(true);
    }

    /**
     * 过滤条件初始化
     */
    private void initFilterView(List<DictEntity> dictEntityList) {
        if (dictEntityList != null) {
            //企业类型
            entTypeStr = new String[dictEntityList.size()];
            for (int i = 0; i < dictEntityList.size(); i++) {
                entTypeStr[i] = dictEntityList.get(i).label;
            }

            tvBaseFilter1.setHint("企业类型");
            tvBaseFilter2.setText(TimeUtil.getTimeyyyy());
            rlBaseFilter.setVisibility(View.VISIBLE);
            tvBaseFilter2.setVisibility(View.VISIBLE);//年度
            tvBaseFilter3.setVisibility(View.GONE);

            tvBaseFilter1.setOnClickListener(view -> showEntTypePopup(dictEntityList, view));
            tvBaseFilter2.setOnClickListener(view -> showYearPicker(view));
            tvBaseFilterReset.setOnClickListener(view -> resetFilters(view));
        } else {
            rlBaseFilter.setVisibility(View.GONE);
        }
    }

    /**
     * 重置过滤条件
     */
    private void resetFilters(View view) {
        // Dropping the popup makes the next open build a new one, with no old check mark.
        statePopupView = null;
        tvBaseFilter1.setText("");
        tvBaseFilter2.setText("");
        searchModel.entType = null;
        searchModel.year = null;
        refresh(true);
    }

    /**
     * 弹出年度选择框
     */
    private void showYearPicker(View view) {
        // The picker is built on the first tap and reused afterwards.
        if (pickerStartTime != null) {
            pickerStartTime.show();
        } else {
            pickerStartTime = TimeUtil.initCustomTimePickerToYear(activity, "请选择年度日期",
                    false, false, true, new TimeUtil.CallBack() {
                        @Override
                        public void onTimeSelect(Date date, int year, int month, int day, int h, int m, int s) {

                            tvBaseFilter2.setText("" + year);
                            tvBaseFilter2.setTextColor(getResources().getColor(R.color.blue));

                            // The selected year becomes a search criterion, and the list reloads
                            // from page 1.
                            searchModel.year = String.valueOf(year);
                            refresh(true);
                        }

                        @Override
                        public void onBtnOrderSelect() {
                            pickerStartTime.dismiss();
                            // returnData passes the wheel's current value to onTimeSelect, which
                            // applies the year filter.
                            pickerStartTime.returnData();
                        }

                        @Override
                        public void onImageViewSelect() {
                            pickerStartTime.dismiss();

                        }
                    });
            pickerStartTime.show();
        }
    }

    /**
     * 企业类型选择
     */
    private void showEntTypePopup(List<DictEntity> dictEntityList, View view) {
        // Built lazily once and bound to XPopup, anchored under vBaseTopLine without opening the
        // soft keyboard; later taps only show it again.
        if (statePopupView == null) {
            statePopupView = new TopListPopupView(this);
            statePopupView.setOnSelectListener((position, text) -> onEntTypeSelected(dictEntityList, position, text));
            statePopupView.setStringData("", entTypeStr, null);
            XPopup.Builder builder = new XPopup.Builder(this);
            builder.atView(vBaseTopLine);
            builder.autoOpenSoftInput(Boolean.FALSE);

            builder.setPopupCallback(null);
            builder.asCustom(statePopupView);
        }
        statePopupView.show();
    }

    /**
     * 企业类型选择后
     */
    private void onEntTypeSelected(List<DictEntity> dictEntityList, int position, String text) {
        // Marks the chosen entry in the popup and stores the matching dictionary value, not the
        // label, as entType.
        statePopupView.setCheckedPosition(position);
        tvBaseFilter1.setText(text);
        searchModel.entType = dictEntityList.get(position).value;
        refresh(true);
    }
}
