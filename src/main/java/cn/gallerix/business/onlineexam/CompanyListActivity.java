/*
 * Paged list of companies with their exam statistics, filtered by search text, QR scan,
 * organisation, company type, pass rate and year. Every filter writes into the one shared
 * searchModel and calls refresh(true), which goes back to page 1 and shows a loading view before
 * CompanyListPresenter is asked for data. The presenter answers through setSuccessData or
 * showError, which advance currentPage, append or replace rows, and drive the adapter's load-more
 * footer. Scan results and organisation choices arrive as events tagged with this page's TAG.
 * Tapping a row opens that company's self-exam person list for the selected year.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.gallerix.business.onlineexam.adapter.CompanyStatAdapter;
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
import cn.gallerix.core.bean.OrgListEntity;
import cn.gallerix.core.utils.PatternUtils;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.utils.TimeUtil;
import cn.gallerix.core.widget.popup.CustomOrgPopupView;
import cn.gallerix.core.widget.popup.TopListPopupView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;

import java.util.Date;
import java.util.List;

/**
 * 企业列表
 */
@Route(path = "/onlineexam/CompanyListActivity")
@SuppressLint("NonConstantResourceId")
public class CompanyListActivity extends BaseActivity<CompanyListView, CompanyListPresenter> implements CompanyListView {


    @BindView(R2.id.tvDataCount)
    TextView tvDataCount;
    private CompanyStatAdapter mAdapter;
    /**
     * Number of the next page to request; set to 1 by a full refresh and raised by one after each
     * successful load.
     */
    private int currentPage = 1;// 当前页
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private TextView tvNotData;
    private String title;
    /**
     * Inflated against the list's parent without being attached, then set as the adapter's empty
     * view when a load returns no rows.
     */
    private View notDataView;
    private SearchModel searchModel = new SearchModel();// 全局变量，初始化筛选器条目数据

    private TopListPopupView statePopupView;// 企业类型筛选
    private TopListPopupView adoptPopupView;
    private com.bigkoo.pickerview.view.TimePickerView pickerStartTime;
    private CustomOrgPopupView orgPopupView;
    private String[] entTypeStr;
    /**
     * Each label here must match a case in onAdoptRateSelected exactly, or choosing it changes no
     * filter value.
     */
    private final String[] adoptStr = new String[]{"0%", "10%(含)以上", "20%(含)以上", "30%(含)以上", "40%(含)以上", "50%(含)以上", "60%(含)以上", "70%(含)以上", "80%(含)以上", "90%(含)以上"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        super.init();
        Bundle bundle = getIntent().getExtras();
        title = bundle.getString("title");
    }

    @Override
    protected void initData() {
        // Type "1", the current year and the user's organisation code form the default filter used
        // by the first load.
        super.initData();
        // 设置企业类型
        searchModel.entType = "1";
        // 设置年份
        searchModel.year = TimeUtil.getTimeyyyy();
        // 设置区域
        searchModel.regionCode = getOrgCode();
        refresh(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_online_exam;
    }


    @Override
    protected void initListener() {
        super.initListener();
        rightBaseBtn3.setOnClickListener(v -> openExamQuery(v));
    }


    @Override
    protected void initView() {
        // 标题
        setTitle(title);
        // 开启搜索框
        rlBaseSearch.setVisibility(View.VISIBLE);
        tvBaseSearchOrg.setVisibility(View.VISIBLE);
        // 文字统计
        tvDataCount.setVisibility(View.VISIBLE);
        // 初始化搜索框
        etBaseSearchQuery.setHint("请输入企业名称或统一信用代码");
        tvBaseSearchOrg.setText("机构");
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initRefreshLayout();
        initAdapter();
        // The spinner is shown at once because initData starts the first load; setSuccessData or
        // showError turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
        // The filter bar is built only after the EXAM_ENT_TYPE dictionary returns a non-empty type
        // list; otherwise its views are left untouched.
        getDictListByTypeCall("EXAM_ENT_TYPE", entity -> applyEntTypeDict(entity));
        notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        tvNotData = notDataView.findViewById(R.id.empty_text);
        notDataView.setOnClickListener(v -> onEmptyViewClick(v));
        etBaseSearchQuery.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));
        // 开启扫一扫
        ivBaseSearchScan.setVisibility(View.VISIBLE);
        ivBaseSearchScan.setOnClickListener(v -> startScan(v));
        tvBaseSearchOrg.setOnClickListener(v -> showOrgPopup(v));
    }

    /**
     * 初始化企业类型
     */
    private void applyEntTypeDict(final CompanyTypeListEntity entity) {
        if (entity != null) {
            // The size check guarantees initFilterView gets at least one label, so entTypeStr[0]
            // there and in resetFilter exists.
            if (entity.entTypeList != null && entity.entTypeList.size() > 0)
                initFilterView(entity.entTypeList);
        }
    }

    /**
     * 显示搜索机构
     */
    private void showOrgPopup(View v) {
        // The organisation popup is built once and kept; its selection comes back as a
        // FILTER_CHOOSE_ORG event handled in onClickEvent.
        if (orgPopupView == null) {
            XPopup.Builder builder = new XPopup.Builder(activity);
            builder.atView(tvBaseSearchOrg);
            builder.autoOpenSoftInput(false);
            builder.setPopupCallback(null);
            orgPopupView = new CustomOrgPopupView(activity, TAG);
            builder.asCustom(orgPopupView);
            orgPopupView = (CustomOrgPopupView) orgPopupView.show();
        }
        orgPopupView.show();
    }


    /**
     * 刷新布局监听
     */
    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh(true);
            }
        });
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        mAdapter = new CompanyStatAdapter();
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The tapped row's entId and the year currently in the filter decide which person
                // list is opened.
                bundle.putString("entId", mAdapter.getData().get(position).entId);
                bundle.putString("title", "自主考试");
                bundle.putString("year", searchModel.year);
                ARouterUtils.navigation("/onlineexam/ExamSelfPersionListActivity", bundle);
            }
        });
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // Passes currentPage unchanged; it was already raised by the previous success, so after
        // page 1 this asks for page 2.
        refresh(false);
    }

    /**
     * 空布局点击的事件
     */
    private void onEmptyViewClick(View v) {
        refresh(true);
    }

    @Override
    public void setSuccessData(boolean isRefresh, List<CompanyEntity> data, int count) {
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // The page counter moves on before the rows are checked, so the next load-more asks for
        // the following page even when this one was short.
        ++currentPage;
        int size = data == null ? 0 : data.size();
        if (isRefresh)
            mAdapter.setNewData(data);
        else if (size > 0) {
            mAdapter.addData(data);
        }
        // Fewer than 10 rows is taken as the last page. Example: a refresh returning 10 rows calls
        // loadMoreComplete and moves to page 2; a following page of 4 rows is appended and
        // loadMoreEnd(false) shows the end footer. On a short refresh, loadMoreEnd(true) hides the
        // footer instead.
        if (size < 10) {
            mAdapter.loadMoreEnd(isRefresh);
            if (size == 0) {
                mAdapter.setEmptyView(notDataView);
            }
        } else mAdapter.loadMoreComplete();
        // count is the total reported by the server, not the number of rows loaded so far.
        tvDataCount.setText("————————   共" + count + "条   ————————");
    }

    @Override
    public void showError(String message, int errNo) {
        // The spinner is stopped, so the user can pull again to retry. A failed later page gets
        // the footer's retry; after a failed reload load-more stays off.
        mAdapter.setEnableLoadMore(currentPage > 1);
        mAdapter.loadMoreFail();
        mSwipeRefreshLayout.setRefreshing(false);
        ToastUtils.showShort("" + message);
    }

    @Override
    public void showProgressDialog() {
    }

    @Override
    public void hideProgressDialog() {
    }

    @Override
    protected CompanyListPresenter createPresenter() {
        return new CompanyListPresenter(this, this);
    }

    /**
     * 搜索框事件
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (getWindow().peekDecorView() != null) {
                hideKeyboard();
            }
            // Both search fields are cleared first, so an empty query removes any earlier name or
            // credit-code filter.
            searchModel.entName = null;
            searchModel.uniscid = null;
            String query = etBaseSearchQuery.getText().toString();
            if (!StringUtil.isEmptyStr(query)) {
                // A query for which PatternUtils.isHasWord is true is sent as the company name;
                // any other non-empty query is sent as the credit code.
                if (PatternUtils.isHasWord(query)) {
                    searchModel.entName = query;
                } else {
                    searchModel.uniscid = query;
                }
            }
            refresh(true);
            // Returning true consumes the search action; other editor actions return false and
            // keep their default handling.
            return true;
        }
        return false;
    }

    /**
     * 开启扫一扫
     */
    private void startScan(View v) {
        toGetScanResult(TAG, false);
    }

    /**
     * 初始化筛选器布局
     */
    private void initFilterView(final List<DictEntity> dictList) {
        if (dictList != null) {
            // Labels are copied in dictionary order, so a popup position indexes both entTypeStr
            // and dictList.
            entTypeStr = new String[dictList.size()];
            for (int i = 0; i < dictList.size(); i++) {
                entTypeStr[i] = dictList.get(i).label;
            }

            rlBaseFilter.setVisibility(View.VISIBLE);
            // 设置默认值
            tvBaseFilter1.setText(entTypeStr[0]);
            tvBaseFilter2.setHint("通过率");
            tvBaseFilter3.setText(TimeUtil.getTimeyyyy());
            tvBaseFilter3.setVisibility(View.VISIBLE);
            tvBaseFilter2.setVisibility(View.VISIBLE);
            tvBaseFilter1.setOnClickListener(v -> showEntTypePopup(dictList, v));
            tvBaseFilter2.setOnClickListener(v -> showAdoptPopup(v));
            tvBaseFilter3.setOnClickListener(v -> showYearPicker(v));
            tvBaseFilterReset.setOnClickListener(v -> resetFilter(v));
        } else {
            rlBaseFilter.setVisibility(View.GONE);
        }
    }

    /**
     * 重置筛选器
     */
    private void resetFilter(View v) {
        // Dropping the three pickers makes them rebuild on next use, so no old checked position is
        // carried over.
        statePopupView = null;
        adoptPopupView = null;
        pickerStartTime = null;
        tvBaseFilter1.setText("");
        tvBaseFilter2.setText("");
        tvBaseFilter3.setText("");
        // 设置默认值
        tvBaseFilter1.setText(entTypeStr[0]);
        tvBaseFilter2.setHint("通过率");
        tvBaseFilter3.setText(TimeUtil.getTimeyyyy());
        // The new model holds only entType and year; regionCode, search text and pass rate start
        // empty, unlike the model built in initData.
        searchModel = null;
        searchModel = new SearchModel();
        searchModel.entType = "1";// 设置企业类型
        searchModel.year = TimeUtil.getTimeyyyy();// 设置年份
        refresh(true);
    }

    /**
     * 显示合格比例
     */
    private void showAdoptPopup(View anchorView) {
        // Built once and anchored under vBaseTopLine; it is rebuilt only after resetFilter clears
        // the field.
        if (adoptPopupView == null) {
            adoptPopupView = new TopListPopupView(this);
            adoptPopupView.setOnSelectListener((position, text) -> onAdoptRateSelected(position, text));
            adoptPopupView.setStringData("", adoptStr, null);
            XPopup.Builder builder = new XPopup.Builder(this);
            builder.atView(vBaseTopLine);
            builder.autoOpenSoftInput(false);
            builder.setPopupCallback(null);
            builder.asCustom(adoptPopupView);
        }
        adoptPopupView.show();
    }

    /**
     * 显示企业类型
     */
    private void showEntTypePopup(final List<DictEntity> dictList, View anchorView) {
        if (statePopupView == null) {
            statePopupView = new TopListPopupView(this);
            statePopupView.setOnSelectListener((position, text) -> onEntTypeSelected(dictList, position, text));
            statePopupView.setStringData("", entTypeStr, null);
            XPopup.Builder builder = new XPopup.Builder(this);
            builder.atView(vBaseTopLine);
            builder.autoOpenSoftInput(false);
            builder.setPopupCallback(null);
            builder.asCustom(statePopupView);
        }
        statePopupView.show();
    }

    /**
     * 企业类型监听
     */
    private void onEntTypeSelected(List<DictEntity> dictList, int position, String text) {
        statePopupView.setCheckedPosition(position);
        tvBaseFilter1.setText(text);
        // Any label containing 特食 maps to type "4" with isSpecial "1", whatever its dictionary
        // value; every other label uses its own dictionary value and clears isSpecial.
        if (text.contains("特食")) {
            searchModel.entType = "4";
            searchModel.isSpecial = "1";
        } else {
            searchModel.entType = dictList.get(position).value;
            searchModel.isSpecial = null;
        }
        refresh(true);
    }

    /**
     * 合格比例监听
     */
    private void onAdoptRateSelected(int position, String text) {
        adoptPopupView.setCheckedPosition(position);
        tvBaseFilter2.setText(text);
        // Each label maps to the lower bound in percent, e.g. "30%(含)以上" becomes "30". A label
        // with no case leaves examPassRate as it was, but the list still reloads.
        switch (text) {
            case "0%":
                searchModel.examPassRate = "0";
                break;
            case "10%(含)以上":
                searchModel.examPassRate = "10";
                break;
            case "20%(含)以上":
                searchModel.examPassRate = "20";
                break;
            case "30%(含)以上":
                searchModel.examPassRate = "30";
                break;
            case "40%(含)以上":
                searchModel.examPassRate = "40";
                break;
            case "50%(含)以上":
                searchModel.examPassRate = "50";
                break;
            case "60%(含)以上":
                searchModel.examPassRate = "60";
                break;
            case "70%(含)以上":
                searchModel.examPassRate = "70";
                break;
            case "80%(含)以上":
                searchModel.examPassRate = "80";
                break;
            case "90%(含)以上":
                searchModel.examPassRate = "90";
                break;
        }
        refresh(true);
    }

    /**
     * 选择年度
     */
    private void showYearPicker(View anchorView) {
        // The year picker is created once and then only shown again until resetFilter clears it.
        if (pickerStartTime != null) {
            pickerStartTime.show();
            return;
        }
        pickerStartTime = TimeUtil.initCustomTimePickerToYear(activity, "请选择年度日期", false, false, true, new TimeUtil.CallBack() {
            @Override
            public void onBtnOrderSelect() {
                // Confirming closes the picker and then calls returnData to deliver the chosen
                // value; the image button only closes it.
                pickerStartTime.dismiss();
                pickerStartTime.returnData();
            }

            @Override
            public void onImageViewSelect() {
                pickerStartTime.dismiss();
            }

            @Override
            public void onTimeSelect(Date date, int y, int M, int d, int h, int m, int s) {
                // Only the year is used: the list reloads for that year and the label turns blue
                // to mark a chosen value.
                tvBaseFilter3.setText(y + "");
                tvBaseFilter3.setTextColor(getResources().getColor(R.color.blue));
                searchModel.year = y + "";
                refresh(true);
            }
        });
        pickerStartTime.show();
    }

    /**
     * 打开考试查询
     */
    private void openExamQuery(View v) {
        Bundle bundle = new Bundle();
        // The query screen gets type 5 and the year currently selected in this list.
        bundle.putInt("type", 5);
        bundle.putString("title", "考试查询");
        bundle.putString("year", searchModel.year);
        ARouterUtils.navigation("/onlineexam/ExamQueryActivity", bundle);
    }

    /**
     * 刷新数据
     */
    private void refresh(boolean isRefresh) {
        if (isRefresh) {
            // A full reload restarts at page 1 and shows the loading layout as the empty view.
            // Load-more is switched off so the footer cannot ask for another page mid-reload;
            // setSuccessData switches it back on.
            currentPage = 1;
            mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
            mAdapter.setEnableLoadMore(false);
        }
        mPresenter.loadCompanies(isRefresh, currentPage, searchModel);
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        if (event.getPage() != null && event.getPage().equals(TAG)) {
            // A scanned code is used as the credit code: it is placed in the search box, any name
            // filter is cleared, and the list reloads.
            if (event.getCode() == EventCode.SCAN_CALLBACK) {// 扫描二维码
                String content = (String) event.getData();
                etBaseSearchQuery.setText(content);
                searchModel.entName = null;
                searchModel.uniscid = content;
                refresh(true);
            } else if (event.getCode() == EventCode.FILTER_CHOOSE_ORG) {
                OrgListEntity orgList = (OrgListEntity) event.getData();
                // The chosen organisation's name replaces the 机构 label, and its code becomes the
                // region filter for the reload.
                tvBaseSearchOrg.setText(orgList.name);
                tvBaseSearchOrg.setTextColor(getResources().getColor(R.color.blue));
                searchModel.regionCode = orgList.orgCode;
                refresh(true);
            }
        }
    }
}
