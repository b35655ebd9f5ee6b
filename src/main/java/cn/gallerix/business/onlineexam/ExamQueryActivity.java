/*
 * Shows a paged, filterable list of exam records and opens the person list for a tapped row. All
 * filters live in one shared searchModel: the type popup, the year picker, the title search box
 * and a scan result each edit it and then call refresh(true), which restarts at page 1 and asks
 * the presenter. Scrolling to the end calls loadNextPage with the same model. Answers come back
 * through setSuccessData or showError, which advance currentPage, swap or append adapter rows and
 * switch load-more on or off. The type filter is wired only after the EXAM_ENT_TYPE dictionary
 * arrives, and initData presets the current year before the first load.
 */
package cn.gallerix.business.onlineexam;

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

import cn.gallerix.business.onlineexam.adapter.ExamPersonAdapter;
import cn.gallerix.business.onlineexam.presenter.CompanyListPresenter;
import cn.gallerix.business.onlineexam.view.CompanyListView;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.bean.CompanyTypeListEntity;
import cn.gallerix.core.bean.DictEntity;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.utils.TimeUtil;
import cn.gallerix.core.widget.popup.TopListPopupView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;

import java.util.Date;
import java.util.List;

/**
 * 考试管理
 */
@Route(path = "/onlineexam/ExamQueryActivity")
@SuppressLint("NonConstantResourceId")
public class ExamQueryActivity extends BaseActivity<CompanyListView, CompanyListPresenter> implements CompanyListView {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tvDataCount)
    TextView tvDataCount;
    private ExamPersonAdapter mAdapter;
    /**
     * The 1-based page to request next. refresh(true) resets it to 1, and setSuccessData
     * increments it after every answer except an empty first page, so after loading page 1 it
     * holds 2.
     */
    private int currentPage = 1;

    private String title;
    private TimePickerView pickerStartTime;

    /**
     * Single filter state sent with every request. Each handler edits only its own fields and
     * leaves the rest, so the type, year and search filters combine.
     */
    private SearchModel searchModel = new SearchModel();
    /**
     * Labels for the type popup, kept in the same order as the dictionary list that is later
     * passed to showStatePopup.
     */
    private String[] entTypeStr;
    private TopListPopupView statePopupView;


    /**
     * 加载
     */
    private void loadNextPage() {
        // Reuses the current filters and currentPage without resetting either, unlike
        // refresh(true), so the result is treated as an append.
        mPresenter.loadCompaniesFiltered(false, currentPage,searchModel);
    }

    private void showStatePopup(final List types, View view) {
        // The popup is built once and then reused. resetFilter clears this field, so the next tap
        // builds a new one.
        if (statePopupView == null) {
            statePopupView = new TopListPopupView(this);
            // The listener captures the types list from the first call, and that list stays in use
            // for as long as this popup instance exists.
            statePopupView.setOnSelectListener((position, label) -> {
                onStateSelected(types, position, label);
            });
            statePopupView.setStringData("", entTypeStr, null);
            new XPopup.Builder(this)
                    .atView(vBaseTopLine)
                    .autoOpenSoftInput(false)
                    .setPopupCallback(null)
                    .asCustom(statePopupView);
        }
        statePopupView.show();
    }

    /**
     * 选择年份
     *
     */
    private void showTimePicker(View view) {
        // The picker is created on the first tap only; later taps reopen the same instance.
        if (pickerStartTime != null) {
            pickerStartTime.show();
            return;
        }
        // Builds a year-only picker. On confirm, the chosen year is written to both the label and
        // searchModel.year, and page 1 is reloaded; for example, choosing 2021 sends year "2021".
        pickerStartTime = TimeUtil.initCustomTimePickerToYear(activity, "请选择年度日期", false, false, true, new TimeUtil.CallBack() {
            @Override
            public void onTimeSelect(Date date, int year, int month, int day, int hour, int minute, int second) {
                tvBaseFilter2.setText(year + "");
                tvBaseFilter2.setTextColor(getResources().getColor(R.color.blue));
                searchModel.year = String.valueOf(year);
                refresh(true);
            }

            @Override
            public void onBtnOrderSelect() {
                // The order button closes the picker and then calls returnData, which hands the
                // chosen date to onTimeSelect.
                pickerStartTime.dismiss();
                pickerStartTime.returnData();
            }

            @Override
            public void onImageViewSelect() {
                pickerStartTime.dismiss();
            }
        });
        pickerStartTime.show();
    }

    /**
     * Clears the type and year filters and their labels but keeps the title and uniscid search
     * fields. It then reloads page 1 with no year at all.
     */
    private void resetFilter(View view) {
        statePopupView = null;
        tvBaseFilter1.setText("");
        tvBaseFilter2.setText("");
        searchModel.entType = null;
        searchModel.isSpecial = null;
        searchModel.year = null;
        refresh(true);
    }


    private void onPullRefresh() {
        refresh(true);
    }

    /**
     * 搜索事件
     */
    private boolean onEditorSearch(TextView v, int actionId, KeyEvent event) {
        // Only the search action is consumed. Other editor actions return false so the editor
        // handles them as usual.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (getWindow().peekDecorView() != null) {
                hideKeyboard();
            }
            // A scan search and a title search exclude each other, so any earlier entName or
            // uniscid is dropped. An empty box leaves title null, and the query then runs without
            // a title filter.
            searchModel.entName = null;
            searchModel.uniscid = null;
            searchModel.title = null;
            String s = etBaseSearchQuery.getText().toString();
            if (!StringUtil.isEmptyStr(s)) {
                searchModel.title = s;
            }
            refresh(true);
            return true;
        }
        return false;
    }

    /**
     * 扫描点击
     */
    private void onScanClick(View v) {
        // The scan result arrives later as an event tagged with TAG, which onClickEvent handles.
        toGetScanResult(TAG, false);
    }


    private void onTypeListLoaded(CompanyTypeListEntity data) {
        // A missing or empty dictionary skips initFilterView, so no filter click listeners are
        // attached.
        if (data != null && data.entTypeList != null && data.entTypeList.size() > 0) {
            initFilterView(data.entTypeList);
        }
    }

    private void onStateSelected(List types, int position, String label) {
        statePopupView.setCheckedPosition(position);
        tvBaseFilter1.setText(label);
        // 特食 entries are type "1" with the special flag set
        if (label.contains("特食")) {
            searchModel.entType = "1";
            searchModel.isSpecial = "1";
        } else {
            // position indexes types directly. This relies on entTypeStr being built from the same
            // list in the same order.
            searchModel.entType = ((DictEntity) types.get(position)).value;
            searchModel.isSpecial = null;
        }
        refresh(true);
    }


    private void initAdapter() {
        mAdapter = new ExamPersonAdapter();
        // Load-more calls loadNextPage when the list reaches its end; refresh and setSuccessData
        // switch it off and on.
        mAdapter.setOnLoadMoreListener(this::loadNextPage, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Besides the row id, the currently filtered year is passed along; after a reset
                // that year is null.
                bundle.putString("paperId", mAdapter.getData().get(position).id);
                bundle.putString("title","考试人员");
                bundle.putString("timeYear",searchModel.year);
                ARouterUtils.navigation("/onlineexam/ExamPersionListActivity", bundle);
            }
        });
    }

    private void initFilterView(List<DictEntity> entTypes) {
        if (entTypes != null) {
            // Labels are copied in list order; for example, three dictionary entries yield labels
            // at indices 0 to 2, which match the popup positions.
            entTypeStr = new String[entTypes.size()];
            for (int i = 0; i < entTypes.size(); i++) {
                entTypeStr[i] = entTypes.get(i).label;
            }
            tvBaseFilter1.setHint("企业类型");
            // Shows the current year as text, matching the searchModel.year set in initData; this
            // method does not change the filter itself.
            tvBaseFilter2.setText(TimeUtil.getTimeyyyy());
            rlBaseFilter.setVisibility(View.VISIBLE);
            tvBaseFilter2.setVisibility(View.VISIBLE);
            tvBaseFilter3.setVisibility(View.GONE);

            tvBaseFilter1.setOnClickListener(view -> {
                showStatePopup(entTypes, view);
            });
            tvBaseFilter2.setOnClickListener(view -> {
                showTimePicker(view);
            });

            tvBaseFilterReset.setOnClickListener(view -> {
                resetFilter(view);
            });
        } else {
            rlBaseFilter.setVisibility(View.GONE);
        }
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(this::onPullRefresh);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_online_exam;
    }

    @Override
    protected void init() {
        super.init();
        // Expects the launching intent to carry extras with a "title" string; ExamSpotActivity
        // supplies "考试查询".
        title = getIntent().getExtras().getString("title");
    }

    @Override
    protected void initView() {
        tvDataCount.setVisibility(View.VISIBLE);
        setTitle(title);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(0x2F, 0xDF, 0xBD));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initRefreshLayout();
        initAdapter();
        // Shows the spinner before the first load, and setSuccessData or showError turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
        rlBaseSearch.setVisibility(View.VISIBLE);
        etBaseSearchQuery.setHint("请输入考试标题");
        etBaseSearchQuery.setOnEditorActionListener((v, actionId, event) -> onEditorSearch(v, actionId, event));
        ivBaseSearchScan.setVisibility(View.VISIBLE);
        ivBaseSearchScan.setOnClickListener(this::onScanClick);

        // The type filter appears only once a non-empty list reaches onTypeListLoaded.
        BaseActivity.getDictListByTypeCall("EXAM_ENT_TYPE", entity -> onTypeListLoaded(entity));
    }

    private void onEmptyRetry(View view) {
        refresh(true);
    }

    private void refresh(boolean isRefresh) {
        // A full refresh restarts at page 1 and shows the loading view in place of the list. It
        // also turns load-more off so the footer cannot ask for a later page while page 1 is
        // loading.
        if (isRefresh) {
            currentPage = 1;
            mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
            mAdapter.setEnableLoadMore(false);
        }
        mPresenter.loadCompaniesFiltered(isRefresh, currentPage,searchModel);
    }

    @Override
    protected void initData() {
        super.initData();
        // Presets the filter to the current year, so the very first page is already limited to the
        // year shown in the filter label.
        searchModel.year = TimeUtil.getTimeyyyy();
        refresh(true);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }


    /**
     * 刷新后调用
     */
    @Override
    public void setSuccessData(boolean isRefresh, List<CompanyEntity> list, int count) {
        // The count is the total passed in by the presenter, not the size of this page.
        tvDataCount.setText("————————   共" + count + "条   ————————");
        // An empty first page clears the old rows and shows an empty view that retries when
        // tapped. An empty later page falls through instead and only ends load-more.
        if (isRefresh && (list == null || list.size() == 0)) {
            mAdapter.getData().clear();
            View emptyView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
            TextView textView = emptyView.findViewById(R.id.empty_text);
            textView.setText("没有相关数据");
            mAdapter.setEmptyView(emptyView);
            emptyView.setOnClickListener(this::onEmptyRetry);
            mAdapter.setEnableLoadMore(false);
            mSwipeRefreshLayout.setRefreshing(false);

            mAdapter.notifyDataSetChanged();
            hideWaitingDialog();
            return;
        }
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // For example, a refresh that returns 10 rows moves the page from 1 to 2. An empty later
        // page also advances it.
        currentPage++;
        int size = list == null ? 0 : list.size();
        if (isRefresh) {
            mAdapter.setNewData(list);
        } else {
            if (size > 0) {
                mAdapter.addData(list);
            }
        }
        // Ten rows is taken as a full page: 7 rows ends load-more, while exactly 10 leaves it open
        // for one more request. loadMoreEnd(true) after a refresh hides the end footer.
        if (size < 10) {
            mAdapter.loadMoreEnd(isRefresh);
            Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showError(String errorMsg, int code) {
        // After a failed later page, load-more stays on and its footer offers a retry.
        // currentPage was not advanced, so the retry asks for the same page.
        mAdapter.setEnableLoadMore(currentPage > 1);
        mAdapter.loadMoreFail();
        mSwipeRefreshLayout.setRefreshing(false);
        ToastUtils.showShort(errorMsg+"");
        hideWaitingDialog();
    }

    @Override
    protected CompanyListPresenter createPresenter() {
        return new CompanyListPresenter(this,this);
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        //获取扫描结果
        if (event.getPage() != null && event.getPage().equals(TAG) && event.getCode() == EventCode.SCAN_CALLBACK) {
            String result = (String) event.getData();
            etBaseSearchQuery.setText(result);
            searchModel.entName = null;
            searchModel.uniscid = result;
            searchModel.title = null;
            refresh(true);
        }

    }
}
