/*
 * Shows a paged, swipe-refreshable list of company works, loaded through a presenter that is bound
 * to the hosting CompanyAuditActivity. newInstance stores changFlag, entStatus and position as
 * arguments, and init reads them back. initData builds the shared searchModel from them, and
 * loadData sends approved or pending queries depending on whether changFlag is "0". The province,
 * type and time filters, the reset button and bus events each either adjust searchModel or just
 * ask for page 1 again. The presenter answers through setSuccessData or showError, and pageNum
 * only advances on success, which lets showError tell a failed load-more from a failed first page.
 */
package cn.gallerix.business.dailywork.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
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
import cn.gallerix.core.bean.scan.EventScan;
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
public class CompanyAuditFragment extends BaseFragment<CompanyAuditView, CompanyWorkListPresenter> implements CompanyAuditView {

    /**
     * Number of the next page to request. It is reset to 1 on every refresh and raised by one on
     * each successful response, so it is 2 once the first page of 10 has arrived.
     */
    private int pageNum = 1;

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private CompanyAuditAdapter adapter;
    private SearchModel searchModel;

    private View emptyView;
    private TextView emptyText;


    /**
     * "0" selects the approved-works query, sends the entStatus filter and routes item clicks to
     * the detail screen. Any other value selects pending works and the change-history screen.
     */
    private String changFlag;
    /**
     * Sent as a query filter only when changFlag is "0". It is also parsed as an int for item
     * clicks and compared with a search event's position to decide which tab the event targets.
     */
    private String entStatus;

    protected LinearLayout filterLayout;
    protected TextView provinceFilter;
    protected TextView typeFilter;
    protected TextView timeFilter;
    protected TextView resetFilter;
    @BindView(R2.id.base_top_line)
    View vBaseTopLine;
    private TopListPopupView provincePopup;
    private FilterTimePopupView timePopup;
    /**
     * Labels for the type popup, taken from the first four dictionary entries. It stays null when
     * the dictionary is null or empty.
     */
    private String[] entTypeNames;
    /**
     * Full dictionary behind the type popup; a popup index is used directly as an index into this
     * list.
     */
    private List<DictEntity> entTypeDicts;
    private TopListPopupView entTypePopup;
    /**
     * Dictionary used by setSuccessData to turn each row's entType code into a display label.
     */
    private List<DictEntity> entTypeList;
    /**
     * Tab index from the arguments. In initData it chooses between sending changFlag and sending
     * "-1", and it makes the time popup's event page key TAG + position unique per tab.
     */
    private int position;


    @Override
    protected CompanyWorkListPresenter createPresenter() {
        // Both casts require the host to be a CompanyAuditActivity; any other host throws
        // ClassCastException here.
        return new CompanyWorkListPresenter((CompanyAuditActivity) mActivity, (CompanyAuditActivity) mActivity);
    }

    @Override
    protected void init() {
        super.init();
        // Expects the arguments written by newInstance; getArguments returns null for a fragment
        // that never had arguments set.
        Bundle bundle = this.getArguments();
        changFlag = bundle.getString("changFlag");
        entStatus = bundle.getString("entStatus");
        this.position = bundle.getInt("position");
    }

    @Override
    protected void initData() {
        super.initData();
        entTypeList = CommonDataUtils.getCompanyEntTypeList();
        searchModel = new SearchModel();
        // Chooses the tab query. With changFlag "0" both entStatus and changFlag are sent.
        // Otherwise tab 0 sends its own changFlag and every other tab sends "-1", so
        // newInstance(.., "1", "2", 1) queries with changFlag "-1" and no entStatus.
        if ("0".equals(changFlag)) {
            searchModel.entStatus = entStatus;
            searchModel.changFlag = changFlag;
        } else if (this.position == 0) {
            searchModel.changFlag = changFlag;
        } else {
            searchModel.changFlag = "-1";
        }
        loadData(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.fragement_company_audit;
    }


    @Override
    protected void initListener() {
        super.initListener();
        // The parent is passed only for layout params and the view is not attached. The same view
        // is reused as the empty view by setSuccessData and showError, and tapping it reloads page
        // 1.
        emptyView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        emptyText = emptyView.findViewById(R.id.empty_text);
        emptyView.setOnClickListener(this::onEmptyViewClick);
    }

    @Override
    protected void initView(View view) {
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        initRefresh();
        initAdapter();
        // The spinner stays on until setSuccessData or showError turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
        filterLayout = view.findViewById(R.id.base_filter_layout);
        provinceFilter = view.findViewById(R.id.base_tv_filer_1);
        typeFilter = view.findViewById(R.id.base_tv_filer_2);
        timeFilter = view.findViewById(R.id.base_tv_filer_3);
        resetFilter = view.findViewById(R.id.base_tv_filter_reset);
        filterLayout.setVisibility(View.VISIBLE);
        initFilters();
    }

    /**
     * Builds at most four type labels. A dictionary of 6 entries yields labels for indices 0 to 3,
     * in the same order that onEntTypeSelected uses to index entTypeDicts.
     */
    private void initFilters() {
        entTypeDicts = CommonDataUtils.getCompanyEntTypeList();
        if (entTypeDicts != null && entTypeDicts.size() > 0) {
            List<DictEntity> dictEntities = entTypeDicts.subList(0, Math.min(4, entTypeDicts.size()));
            entTypeNames = new String[dictEntities.size()];
            for (int i = 0; i < dictEntities.size(); i++) {
                entTypeNames[i] = dictEntities.get(i).label;
            }
        }
        searchModel = new SearchModel();
        provinceFilter.setHint("省份标识");
        typeFilter.setHint("企业类型");
        timeFilter.setHint("区间时间");
        filterLayout.setVisibility(View.VISIBLE);
        provinceFilter.setOnClickListener(this::showProvincePopup);
        typeFilter.setOnClickListener(this::showEntTypePopup);
        timeFilter.setOnClickListener(this::showTimePopup);
        resetFilter.setOnClickListener(this::resetFilters);
    }

    //筛选框-重置
    private void resetFilters(View view) {
        // Dropping the popups makes the next tap rebuild them, so no previously checked entry
        // stays highlighted.
        entTypePopup = null;
        this.provincePopup = null;
        this.timePopup = null;
        provinceFilter.setText("");
        typeFilter.setText("");
        timeFilter.setText("");
        // Clears every filter and search field; changFlag and entStatus set in initData are left
        // untouched, so the tab keeps its base query.
        searchModel.illegalAct = null;
        searchModel.endTime = null;
        searchModel.provinceFlag = null;
        searchModel.entType = null;
        searchModel.queryStartTime = null;
        searchModel.queryEndTime = null;
        searchModel.uniscid = null;
        searchModel.entName = null;
        searchModel.regionCode = null;
        loadData(true);
    }

    private void onEmptyViewClick(View view) {
        loadData(true);
    }

    private void reloadFirstPage() {
        loadData(true);
    }

    //筛选项被选中
    private void onProvinceSelected(int pos, String value) {
        // The first entry of the province popup sends provinceFlag "0" and the second sends "1".
        provincePopup.setCheckedPosition(pos);
        provinceFilter.setText(value);
        if (pos == 0) {
            searchModel.provinceFlag = "0";
        } else {
            searchModel.provinceFlag = "1";
        }
        loadData(true);
    }

    //筛选项被选中
    private void onEntTypeSelected(int pos, String value) {
        entTypePopup.setCheckedPosition(pos);
        typeFilter.setText(value);
        // The index is valid here because the popup labels were copied in order from the head of
        // entTypeDicts.
        searchModel.entType = entTypeDicts.get(pos).value;
        loadData(true);
    }

    /**
     * init reads back changFlag, entStatus and position from this bundle.
     */
    public static Fragment newInstance(String page, String title, String changFlag, String entStatus, int position) {
        Fragment fragment = new CompanyAuditFragment();
        Bundle bundle = new Bundle();
        bundle.putString("page", page);
        bundle.putString("title", title);
        bundle.putString("changFlag", changFlag);
        bundle.putString("entStatus", entStatus);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A refresh restarts at page 1, shows the loading layout as the empty view and disables
     * load-more until setSuccessData or showError re-enables it. The page size of 10 is the same
     * one that setSuccessData compares against to detect the last page.
     */
    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
            adapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
            adapter.setEnableLoadMore(false);
        }
        if ("0".equals(changFlag)) {
            mPresenter.loadApprovedWorks(pageNum, 10, searchModel, isRefresh);
        } else {
            mPresenter.loadPendingWorks(pageNum, 10, searchModel, isRefresh);
        }

    }

    /**
     * Old header views are removed first, so repeated refreshes show a single total line; a total
     * of 37 shows 共37条 between the dashes.
     */
    private void addTotalHeader(int total) {
        if (adapter.getHeaderLayout() != null) {
            adapter.getHeaderLayout().removeAllViews();
        }
        View headerView = getLayoutInflater().inflate(R.layout.item_top_total_layout, (ViewGroup) mRecyclerView.getParent(), false);
        TextView tvTotal = headerView.findViewById(R.id.tvTotal);
        tvTotal.setText("————————   共" + total + "条   ————————");
        adapter.addHeaderView(headerView);
    }

    private void initAdapter() {
        adapter = new CompanyAuditAdapter(changFlag);
        adapter.setOnLoadMoreListener(this::loadMore, mRecyclerView);
        adapter.openLoadAnimation(4);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The bundle's page value is "event_key", the same key onClickEvent answers with a
                // page-1 reload.
                bundle.putString("id", CompanyAuditFragment.this.adapter.getData().get(position).id);
                bundle.putString("changFlag", changFlag);
                bundle.putString("page", "event_key");
                // Integer.parseInt throws NumberFormatException if entStatus is null or not
                // numeric.
                bundle.putInt("type", Integer.parseInt(entStatus));
                if ("0".equals(changFlag)) {
                    ARouterUtils.navigation("/dailywork/CompanyAuditDetailActivity", bundle);
                } else {
                    ARouterUtils.navigation("/dailywork/CompanyChangeHistoryActivity", bundle);
                }

            }
        });
    }

    //刷新
    private void initRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(this::reloadFirstPage);
    }

    //加载更多
    private void loadMore() {
        loadData(false);
    }


    //省份筛选框被点击
    private void showProvincePopup(View view) {
        // Built once and then reused, so the checked entry survives between openings until
        // resetFilters drops the popup.
        if (provincePopup == null) {
            provincePopup = new TopListPopupView(mActivity);
            provincePopup.setOnSelectListener(this::onProvinceSelected);
            provincePopup.setStringData("", new String[]{"本省", "外省"}, null);
            XPopup.Builder builder = new XPopup.Builder(mActivity);
            builder.atView(vBaseTopLine);
            builder.autoOpenSoftInput(false);
            builder.setPopupCallback(null);
            builder.asCustom(provincePopup);
        }
        provincePopup.show();
    }

    //企业类型筛选框被点击
    private void showEntTypePopup(View view) {
        // Without dictionary labels no popup is built; the user gets a toast instead.
        if (entTypeNames == null || entTypeNames.length == 0) {
            ToastUtils.showShort("企业类型获取失败");
            return;
        }
        if (entTypePopup == null) {
            entTypePopup = new TopListPopupView(mActivity);
            entTypePopup.setOnSelectListener(this::onEntTypeSelected);
            entTypePopup.setStringData("", entTypeNames, null);
            XPopup.Builder builder = new XPopup.Builder(mActivity);
            builder.atView(vBaseTopLine);
            builder.autoOpenSoftInput(false);
            builder.setPopupCallback(null);
            builder.asCustom(entTypePopup);
        }
        entTypePopup.show();
    }

    //时间筛选框被点击
    private void showTimePopup(View view) {
        if (timePopup == null) {
            XPopup.Builder builder = new XPopup.Builder(mActivity);
            builder.atView(vBaseTopLine);
            builder.autoOpenSoftInput(false);
            builder.dismissOnTouchOutside(true);
            builder.hasStatusBarShadow(false);
            builder.setPopupCallback(null);
            // The popup gets TAG + position as its page key, so only this tab's onClickEvent
            // accepts the date it posts.
            FilterTimePopupView show = new FilterTimePopupView(mActivity, TAG + this.position);
            builder.asCustom(show);
            timePopup = show;
        }
        timePopup.show();
    }


    @Override
    public void onClickEvent(Event entity) {
        super.onClickEvent(entity);
        // Any event whose page is "event_key" reloads page 1, whatever its code.
        if (entity.getPage() != null && entity.getPage().equals("event_key")) {
            loadData(true);
        }
        if (entity.getCode() == EventCode.FILTER_CHOOSE_SEARCH) {
            SearchModel searchModel = (SearchModel) entity.getData();
            // The search is applied only when the event's position equals this tab's entStatus; it
            // copies name, credit code and region and keeps the other filters.
            if (searchModel.position.equals(entStatus)) {
                this.searchModel.entName = searchModel.entName;
                this.searchModel.uniscid = searchModel.uniscid;
                this.searchModel.regionCode = searchModel.regionCode;
                loadData(true);
            }
        }
        if (entity.getPage() != null && entity.getPage().equals(TAG) && entity.getCode() == EventCode.SCAN_CALLBACK) {
            EventScan searchModel = (EventScan) entity.getData();
            // A scan succeeds only with status 200 and type "3". The scanned result then replaces
            // uniscid and the name is cleared, so the list is searched by code alone.
            if (searchModel.status == 200) {
                if (searchModel.type.equals("3")) {
                    this.searchModel.entName = null;
                    this.searchModel.uniscid = searchModel.result;
                    loadData(true);
                } else {
                    ToastUtils.showShort("未获取到统一社会信用代码");
                }
            } else {
                ToastUtils.showShort(searchModel.errorMsg);
            }
        }

        if (entity.getPage() != null && entity.getPage().equals(TAG + this.position) && entity.getCode() == EventCode.FILTER_CHOOSE_DATE) {
            SearchModel searchModel = (SearchModel) entity.getData();
            // The picked range goes into queryStartTime and queryEndTime and is shown as
            // "start/end".
            this.searchModel.queryStartTime = searchModel.startTime;
            this.searchModel.queryEndTime = searchModel.endTime;
            timeFilter.setText(searchModel.startTime + "/" + searchModel.endTime);
            loadData(true);
        }
    }

    /**
     * Progress is shown by the swipe spinner and the loading empty view instead, so these stay
     * empty.
     */
    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void setSuccessData(boolean isRefresh, List<CompanyEntityWork> listChild, int total) {
        // Undoes the load-more lock that loadData set on refresh.
        adapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        pageNum++;
        // A null list is counted as zero rows.
        int nowResult = listChild == null ? 0 : listChild.size();
        // For each row, the first dictionary entry whose value equals the row's entType code
        // supplies entTypeName. Rows with an empty code, or with no matching entry, keep their
        // existing name.
        for (int i = 0; i < nowResult; i++) {
            for (int j = 0; entTypeList != null && j < entTypeList.size(); j++) {
                if (!StringUtils.isEmpty(listChild.get(i).entType) && listChild.get(i).entType.equals(entTypeList.get(j).value)) {
                    listChild.get(i).entTypeName = entTypeList.get(j).label;
                    break;
                }
            }
        }
        // A refresh rebuilds the total header and replaces all rows. When it returns no rows, it
        // shows the reusable empty view with a no-data message and returns before the load-more
        // footer is updated.
        if (isRefresh) {
            addTotalHeader(total);
            adapter.setNewData(listChild);
            if (nowResult == 0) {
                adapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
                emptyText.setText("没有相关数据");
                adapter.setEmptyView(emptyView);
                return;
            }
        } else if (nowResult > 0) {
            adapter.addData(listChild);
        }
        // Fewer rows than the page size of 10 marks the last page. For example, 7 rows ends
        // loading, while 10 rows completes it so the next scroll asks for pageNum.
        if (nowResult < 10) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showError(String errorMsg, int errorCode) {
        // Releases the spinner and the load-more lock whatever the failure.
        adapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // A refresh always requests page 1, so a higher pageNum means a load-more failed.
        if (pageNum > 1) {
            adapter.loadMoreFail();
            ToastUtils.showShort(errorMsg);
            return;
        }
        // A failed first page shows the error text in the reusable empty view; tapping it retries
        // page 1.
        emptyText.setText(errorMsg);
        adapter.setEmptyView(emptyView);
    }
}
