/*
 * Shows a paged, pull-to-refresh list of company work items for one change flag and entity status
 * taken from the fragment arguments, with filters for province, company type and date range plus a
 * text search that arrives as an event. Each filter change, reset or search writes into the shared
 * searchModel and calls loadData(true), which asks the presenter for page pageIndex with 10 rows.
 * The view callbacks setSuccessData and showError advance pageIndex, fill in type names from the
 * dictionary list and drive the adapter's load-more and empty states. Tapping a row opens a detail
 * or history screen depending on the change flag, and any event whose page is "event_key" reloads
 * page 1.
 */
package cn.gallerix.business.dailywork.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.gallerix.business.dailywork.R;
import cn.gallerix.business.dailywork.R2;
import cn.gallerix.business.dailywork.presenter.CompanyWorkListPresenter;
import cn.gallerix.business.dailywork.view.CompanyAuditView;
import cn.gallerix.business.dailywork.adapter.CompanyAuditAdapter;
import cn.gallerix.business.dailywork.ui.CompanyAuditActivity;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseFragment;
import cn.gallerix.core.bean.CompanyEntityWork;
import cn.gallerix.core.bean.DictEntity;
import cn.gallerix.core.utils.CommonDataUtils;
import cn.gallerix.core.widget.popup.FilterTimePopupView;
import cn.gallerix.core.widget.popup.TopListPopupView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class CompanyNotAuditFragment extends BaseFragment<CompanyAuditView, CompanyWorkListPresenter>
        implements CompanyAuditView {


    // 列表
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;

    // 刷新加载
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    // 适配器
    private CompanyAuditAdapter adapter;

    // 当前页码
    private int pageIndex = 1;

    // 数据为空的布局
    private View emptyView;

    // EmptyView text
    private TextView emptyText;

    /**
     * Query sent with every page request; filter handlers, reset and events change its fields in
     * place and then reload from page 1.
     */
    private SearchModel searchModel;
    /**
     * Dictionary of company types used to turn each row's entType code into entTypeName.
     */
    private List<DictEntity> entTypes;
    /**
     * Read from the "changFlag" argument; "0" routes row taps to the audit detail screen and any
     * other value to the change history screen.
     */
    private String changeFlag;
    /**
     * Read from the "entStatus" argument; row taps parse it with Integer.parseInt, so it must hold
     * a number, and search events are applied only when their position equals it.
     */
    private String entStatus;


    /**
     * Anchor view under which every filter popup is placed.
     */
    @BindView(R2.id.base_top_line)
    View vBaseTopLine;
    protected LinearLayout filterLayout;
    protected TextView provinceFilter;
    protected TextView entTypeFilter;
    protected TextView timeFilter;
    protected TextView resetButton;
    /**
     * The three popups are built on first tap and reused; resetFilters sets them to null so the
     * next tap builds a new one.
     */
    private TopListPopupView provincePopup;
    private TopListPopupView entTypePopup;
    private FilterTimePopupView timePopup;
    /**
     * Same order as entTypeList, so a position picked in the type popup indexes both.
     */
    private String[] entTypeLabels;
    private List<DictEntity> entTypeList;

    @Override
    protected CompanyWorkListPresenter createPresenter() {
        // Both the presenter's context and its callback are the host activity cast to
        // CompanyAuditActivity, so the fragment only works inside that activity.
        return new CompanyWorkListPresenter((CompanyAuditActivity) mActivity, (CompanyAuditActivity) mActivity);
    }

    @Override
    protected void init() {
        super.init();
        // Arguments must be set when the fragment is created; a null bundle throws here.
        Bundle bundle = getArguments();
        String page = bundle.getString("page");
        // The key is spelled "changFlag", the same spelling used when passing the flag on to the
        // detail screen.
        changeFlag = bundle.getString("changFlag");
        entStatus = bundle.getString("entStatus");
    }

    @Override
    protected void initData() {
        super.initData();

        entTypes = CommonDataUtils.getCompanyEntTypeList();
        searchModel = new SearchModel();
        searchModel.changFlag = changeFlag;
        // String.valueOf turns a missing status into the text "null" rather than null.
        searchModel.entStatus = String.valueOf(entStatus);
        // loadData uses adapter, so initView must already have built it.
        loadData(true);

    }

    /**
     * Clears the filter labels, the popups and every query field a filter or search can set, then
     * reloads page 1; changFlag and entStatus are left as they are.
     */
    private void resetFilters(View view) {
        // 重置筛选
        entTypePopup = null;
        provincePopup = null;
        timePopup = null;
        provinceFilter.setText("");
        entTypeFilter.setText("");
        timeFilter.setText("");
        searchModel.entName = null;
        searchModel.regionCode = null;
        searchModel.illegalAct = null;
        searchModel.endTime = null;
        searchModel.provinceFlag = null;
        searchModel.entType = null;
        searchModel.uniscid = null;
        searchModel.queryStartTime = null;
        searchModel.queryEndTime = null;
        loadData(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.fragement_company_audit;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Inflated once with the list's parent only for layout params and not attached;
        // setSuccessData and showError put it in with their own message, and tapping it retries
        // from page 1.
        emptyView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        emptyText = emptyView.findViewById(R.id.empty_text);
        emptyView.setOnClickListener(v -> onEmptyViewClick(v));
    }

    private void onEmptyViewClick(View v) {
        loadData(true);
    }

    /**
     * initAdapter must run before the spinner is shown and before any load, because loadData and
     * the callbacks use the adapter.
     */
    @Override
    protected void initView(View view) {
        //刷新旋转圈颜色
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        // 设置布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // 下拉刷新加载
        initRefresh();
        //设置适配器
        initAdapter();
        //显示刷新圈
        mSwipeRefreshLayout.setRefreshing(true);


        RelativeLayout baseSeachTitle = (RelativeLayout) view.findViewById(R.id.base_search_layout);
        EditText searchEt = (EditText) view.findViewById(R.id.base_search_ed_query);
        TextView searchTv = (TextView) view.findViewById(R.id.base_search_tv_search);
        ImageView filterIv = (ImageView) view.findViewById(R.id.base_search_filter);
        ImageView ivCode = (ImageView) view.findViewById(R.id.base_search_iv_code);
        ImageView ivClear = (ImageView) view.findViewById(R.id.base_search_iv_clear);

        filterLayout = (LinearLayout) view.findViewById(R.id.base_filter_layout);
        filterLayout.setVisibility(View.VISIBLE);

        provinceFilter = (TextView) view.findViewById(R.id.base_tv_filer_1);
        entTypeFilter = (TextView) view.findViewById(R.id.base_tv_filer_2);
        timeFilter = (TextView) view.findViewById(R.id.base_tv_filer_3);
        resetButton = (TextView) view.findViewById(R.id.base_tv_filter_reset);

        // Must come after the filter views are found, since it sets their hints and click
        // handlers.
        initFilters();
    }

    private void onRefresh() {
        loadData(true);
    }

    /**
     * Every call, load-more included, shows the loading layout as the empty view and turns
     * load-more off until a callback turns it back on, so a second request cannot start while one
     * runs; the page size 10 has to agree with the size check in setSuccessData.
     */
    private void loadData(boolean refresh) {
        if (refresh) pageIndex = 1;
        adapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
        adapter.setEnableLoadMore(false);
        mPresenter.loadApprovedWorks(pageIndex, 10, searchModel, refresh);

    }

    private void initAdapter() {
        adapter = new CompanyAuditAdapter(changeFlag);
        // The adapter calls loadMore when the list reaches its end while load-more is enabled.
        adapter.setOnLoadMoreListener(this::loadMore, mRecyclerView);
        //动画效果
        adapter.openLoadAnimation(4);
        mRecyclerView.setAdapter(adapter);
        //item点击事件
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 查看详情
                Bundle bundle = new Bundle();
                // Reads the tapped row from the fragment's adapter field, not from the callback
                // parameter.
                bundle.putString("id", ((CompanyEntityWork) (CompanyNotAuditFragment.this.adapter.getData().get(position))).id);
                bundle.putString("changFlag", changeFlag);
                bundle.putInt("type", Integer.parseInt(entStatus));
                // The opened screen gets page "event_key", the page value onClickEvent reloads on.
                bundle.putString("page", "event_key");
                if ("0".equals(changeFlag))
                    ARouterUtils.navigation("/dailywork/CompanyAuditDetailActivity", bundle);
                else
                    ARouterUtils.navigation("/dailywork/CompanyChangeHistoryActivity", bundle);
            }
        });

    }


    private void initRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                CompanyNotAuditFragment.this.onRefresh();
            }
        });
    }


    private void loadMore() {
        loadData(false);
    }

    @Override
    public void setSuccessData(boolean refresh, List<CompanyEntityWork> datas, int totalCount) {
        adapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        pageIndex++;
        int size = datas == null ? 0 : datas.size();
        // For each row, a linear search takes the label of the first dictionary entry whose value
        // equals the row's entType; with entType "2" the label of the first entry valued "2" is
        // used, while an empty code, no match or a null dictionary leaves entTypeName unchanged.
        for (int i = 0; entTypes != null && i < size; i++) {
            for (int j = 0; j < entTypes.size(); j++) {
                if (!StringUtils.isEmpty(datas.get(i).entType) && datas.get(i).entType.equals(entTypes.get(j).value)) {
                    datas.get(i).entTypeName = entTypes.get(j).label;
                    break;
                }
            }
        }
        if (refresh) {
            adapter.setNewData(datas);
            // An empty first page shows the empty view with a no-data message and returns before
            // any load-more end state is set.
            if (size == 0) {
                adapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
                emptyText.setText("没有相关数据");
                adapter.setEmptyView(emptyView);
                return;
            }
        } else {
            if (size > 0) adapter.addData(datas);
        }

        // A short page means no more data: 10 rows leave the footer ready for another page, while
        // 7 rows call loadMoreEnd with refresh as its flag.
        if (size < 10) {
            adapter.loadMoreEnd(refresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    private void initFilters() {
        entTypeList = CommonDataUtils.getCompanyEntTypeList();
        // If the dictionary is null, entTypeLabels stays null and the type popup only shows a
        // toast.
        if (entTypeList != null) {
            entTypeLabels = new String[entTypeList.size()];
            for (int i = 0; i < entTypeList.size(); i++) {
                entTypeLabels[i] = entTypeList.get(i).label;
            }
        }
        searchModel = new SearchModel();

        provinceFilter.setHint("省份标识");
        entTypeFilter.setHint("企业类型");
        timeFilter.setHint("区间时间");
        filterLayout.setVisibility(View.VISIBLE);


        provinceFilter.setOnClickListener(v -> showProvincePopup(v));
        entTypeFilter.setOnClickListener(v -> showEntTypePopup(v));
        timeFilter.setOnClickListener(v -> showTimePopup(v));
        resetButton.setOnClickListener(v -> resetFilters(v));
    }


    /**
     * Offers two fixed choices; onProvinceSelected maps position 0 to provinceFlag "0" and any
     * other position to "1".
     */
    private void showProvincePopup(View v) {
        if (provincePopup == null) {
            provincePopup = new TopListPopupView(mActivity);
            provincePopup.setOnSelectListener((position, str) -> onProvinceSelected(position, str));
            provincePopup.setStringData("", new String[]{"本省", "外省"}, null);
            XPopup.Builder builder = new XPopup.Builder(mActivity);
            builder.atView(vBaseTopLine);
            builder.autoOpenSoftInput(Boolean.TRUE);
            builder.setPopupCallback(null);
            builder.asCustom(provincePopup);
        }
        provincePopup.show();
    }


    private void onProvinceSelected(int position, String str) {
        provincePopup.setCheckedPosition(position);
        provinceFilter.setText(str);
        if (position == 0)
            searchModel.provinceFlag = "0";
        else
            searchModel.provinceFlag = "1";
        loadData(true);
    }

    private void showEntTypePopup(View v) {
        // Guards against a missing or empty dictionary before building a popup with no items.
        if (entTypeLabels == null || entTypeLabels.length == 0) {
            ToastUtils.showShort("企业类型获取失败");
            return;
        }
        if (entTypePopup == null) {
            entTypePopup = new TopListPopupView(mActivity);
            entTypePopup.setOnSelectListener((position, str) -> onEntTypeSelected(position, str));
            entTypePopup.setStringData("", entTypeLabels, null);
            XPopup.Builder builder = new XPopup.Builder(mActivity);
            builder.atView(vBaseTopLine);
            builder.autoOpenSoftInput(Boolean.TRUE);
            builder.setPopupCallback(null);
            builder.asCustom(entTypePopup);
        }
        entTypePopup.show();
    }


    private void onEntTypeSelected(int position, String str) {
        entTypePopup.setCheckedPosition(position);
        entTypeFilter.setText(str);
        // entTypeList is the list entTypeLabels was built from, so the picked position indexes it
        // directly.
        searchModel.entType = entTypeList.get(position).value;
        loadData(true);
    }

    @Override
    public void showError(String message, int errorCode) {
        adapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // A failure while rows are already shown and a later page was asked for marks the
        // load-more footer failed and toasts the message; otherwise the message replaces the list
        // as the empty view, which retries on tap.
        if (pageIndex > 1 && !adapter.getData().isEmpty()) {
            adapter.loadMoreFail();
            ToastUtils.showShort(message);
            return;
        }
        emptyText.setText(message);
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void showProgressDialog() {

    }

    private void showTimePopup(View v) {
        if (timePopup == null) {
            XPopup.Builder builder = new XPopup.Builder(mActivity);
            builder.atView(vBaseTopLine);
            builder.autoOpenSoftInput(Boolean.TRUE);
            builder.setPopupCallback(null);
            // The popup gets TAG, the same page value onClickEvent matches for FILTER_CHOOSE_DATE
            // events.
            FilterTimePopupView timeView = new FilterTimePopupView(mActivity, TAG);
            builder.asCustom(timeView);
            timePopup = timeView;
        }
        timePopup.show();
    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // The three checks are independent, so one event can pass more than one of them and reload
        // more than once.
        if (event.getPage() != null && event.getPage().equals("event_key")) {
            loadData(true);
        }

        if (event.getPage() != null && event.getPage().equals(TAG) && event.getCode() == EventCode.FILTER_CHOOSE_DATE) {
            SearchModel searchModel = (SearchModel) event.getData();
            // The chosen range goes into queryStartTime and queryEndTime, and the label shows both
            // ends joined by a slash.
            this.searchModel.queryStartTime = searchModel.startTime;
            this.searchModel.queryEndTime = searchModel.endTime;
            timeFilter.setText(searchModel.startTime + "/" + searchModel.endTime);
            loadData(true);
        }

        // Search events are not filtered by page; the position field picks the target list by
        // matching entStatus, and it must be non-null.
        if (event.getCode() == EventCode.FILTER_CHOOSE_SEARCH) {
            SearchModel searchModel = (SearchModel) event.getData();
            if (!searchModel.position.equals(entStatus)) {
                return;
            }
            this.searchModel.entName = searchModel.entName;
            this.searchModel.uniscid = searchModel.uniscid;
            this.searchModel.regionCode = searchModel.regionCode;
            loadData(true);
        }
    }
}
