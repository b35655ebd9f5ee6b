/*
 * Shows a paged, searchable list of system inspection records with organisation, enterprise-type
 * and rectification-status filters, requesting data from InspectAuditPresenter and receiving it
 * through the SystemInspectView callbacks. Each search or filter change rewrites the shared
 * searchModel and calls checkSearch, which restarts at page 1. Swipe-refresh and the empty-view
 * retry go through refresh(true), and the adapter's load-more goes through refresh(false).
 * setSuccessData then installs or appends rows, advances currentPage and decides whether another
 * page may load. Requests set currentPage and loadMoreStale, and each accepted response advances
 * currentPage by one.
 */
package cn.gallerix.business.dailysupervision.ui.systeminspect;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.bean.SystemInspectBean;
import cn.gallerix.business.dailysupervision.presenter.InspectAuditPresenter;
import cn.gallerix.business.dailysupervision.view.SystemInspectView;
import cn.gallerix.core.base.adapter.holder.BaseRecyclerHolder;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.DictEntity;
import cn.gallerix.core.bean.OrgListEntity;
import cn.gallerix.core.utils.PatternUtils;
import cn.gallerix.core.widget.popup.CustomOrgPopupView;
import cn.gallerix.core.widget.popup.FilterTimePopupView;
import cn.gallerix.core.widget.popup.TopListPopupView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统检查记录
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/dailysupervision/SystemInspectRecordListActivity")
public class SystemInspectRecordListActivity extends BaseActivity<SystemInspectView, InspectAuditPresenter> implements SystemInspectView {

    /**
     * Binds SystemInspectBean rows. Built in initAdapter, it also holds the total-count header and
     * the empty views.
     */
    private BaseQuickAdapter<SystemInspectBean, BaseRecyclerHolder> mAdapter;

    /**
     * Labels for the status popup, filled in the same order as stateDictList so that a popup
     * position indexes straight back into that list.
     */
    private String[] stateStr;
    private List<DictEntity> stateDictList;

    /**
     * Labels for the type popup, filled in the same order as typeDictList so that a popup position
     * selects the matching entry.
     */
    private String[] typeArray;
    private List<DictEntity> typeDictList;

    private String title = "";
    /**
     * Criteria passed to every loadInspects call. It is created in initFilterView and then edited
     * in place by the search box, the filters and reset.
     */
    private SearchModel searchModel;
    private int type;
    private String regionCode;

    /**
     * Popups are built on the first tap and then reused. Reset sets them back to null so that the
     * next tap builds a fresh one.
     */
    private CustomOrgPopupView orgPopupView;
    private TopListPopupView statePopupView;
    private TopListPopupView typePopupView;
    private FilterTimePopupView timePopupView;

    /**
     * Empty view inflated once in initView and installed when a load-more returns no rows.
     */
    private View notDataView;
    private TextView tvNotData;

    /**
     * Next page to request. Each refresh or search sets it to 1, and each accepted response adds
     * one, so after page 1 arrives a load-more asks for page 2.
     */
    private int currentPage = 1;
    // Set by a refresh so that a load-more response issued before it is dropped.
    private boolean loadMoreStale;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    protected void init() {
        super.init();
        // Expects the launching intent to carry extras holding a title string, which initView
        // later shows.
        title = getIntent().getExtras().getString("title");
    }

    @Override
    protected void initData() {
        super.initData();
        // First load: page size 10, in refresh mode, with the current searchModel.
        mPresenter.loadInspects(currentPage,10,searchModel,true);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_system_inspect_record_list;
    }

    @Override
    protected void initListener() {
        super.initListener();
        etBaseSearchQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear icon only while the box has text.
                if (s.length() > 0) {
                    ivBaseSearchClear.setVisibility(View.VISIBLE);
                    if (s.length() > 0) {

                    } else {

                    }
                } else {
                    ivBaseSearchClear.setVisibility(View.GONE);
                }
            }
        });
        ivBaseSearchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text reruns the search at once, so the name or licence criterion is
                // dropped without pressing search.
                etBaseSearchQuery.setText("");
                checkSearch();
            }
        });
        etBaseSearchQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query and consumes the event. Other
                // actions return false and get default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Hides the keyboard only when the window already has a decor view.
                    if (getWindow().peekDecorView() != null) {
                        hideKeyboard();
                    }
                    checkSearch();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initView() {
        setTitle(title);
        rlBaseSearch.setVisibility(View.VISIBLE);
        initFilterView();
        etBaseSearchQuery.setHint("请输入企业名称");
        notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        tvNotData = notDataView.findViewById(R.id.empty_text);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initRefreshLayout();
        initAdapter();
        initFilterView();
        // Shows the spinner for the first load; setSuccessData turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);

        // Events are matched by page. TAG is the page name given to CustomOrgPopupView, so its
        // organisation choice comes back here. The literal activity name lets other screens ask
        // this list to reload.
        if (event.getPage() != null) {
            if (event.getPage().equals(TAG)) {
                // 选择了所属机构
                if (event.getCode() == EventCode.FILTER_CHOOSE_ORG) {
                    OrgListEntity orgListEntity = (OrgListEntity) event.getData();
                    tvBaseFilter1.setText(orgListEntity.name);
                    // Stores the organisation code both in the field and in searchModel, then
                    // reloads from page 1.
                    regionCode = orgListEntity.orgCode;
                    searchModel.regionCode = regionCode;
                    LogUtils.iTag("RegionCode:", regionCode);
                    LogUtils.iTag("RegionName:", orgListEntity.name);
                    checkSearch();
                }
            } else if ("SystemInspectRecordListActivity".equals(event.getPage())) {
                // 刷新列表
                if (event.getCode() == EventCode.REFRESH_LIST) {
                    checkSearch();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        orgPopupView = null;
        statePopupView = null;
    }

    private void openInspectDetail(BaseQuickAdapter ada, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "检查详情");
        // The clicked position indexes the adapter's data list, and the record id is what the
        // detail screen receives.
        bundle.putString("id", mAdapter.getData().get(position).id);
        ARouterUtils.navigation("/dailysupervision/InspectRecordInfoActivity", bundle);
    }

    private void onSwipeRefresh() {
        refresh(true);
    }

    private void onEmptyRetry(View view) {
        refresh(true);
    }

    /**
     * 列表添加总数头部
     */
    private void addHeadView(int totalResult) {
        // Clears any earlier header content first, so repeated refreshes keep a single total line
        // instead of stacking them.
        if (mAdapter.getHeaderLayout() != null) {
            mAdapter.getHeaderLayout().removeAllViews();
        }
        View headView = getLayoutInflater().inflate(R.layout.item_top_total_layout, (ViewGroup) mRecyclerView.getParent(), false);
        TextView tvTotal = headView.findViewById(R.id.tvTotal);
        // For totalResult 25, the header reads 共25条 between two dash rules.
        tvTotal.setText("————————   共" + totalResult + "条   ————————");
        mAdapter.addHeaderView(headView);
    }


    private void checkSearch() {
        // Both text criteria are cleared first, so only the one chosen below is sent.
        searchModel.entName = null;

        searchModel.entLicno = null;

        String query = etBaseSearchQuery.getText().toString();
        if (!TextUtils.isEmpty(query)) {
            // Text that PatternUtils.isHasWord accepts is sent as the enterprise name; any other
            // non-empty text is sent as entLicno.
            if (PatternUtils.isHasWord(query)) {
                searchModel.entName = query;
            } else {
                searchModel.entLicno = query;
            }
        }
        // Restarts at page 1 and marks any load-more still in flight as stale, so its rows are not
        // appended to the new result.
        currentPage = 1;
        loadMoreStale = true;
        mPresenter.loadInspects(1,10,searchModel,true);

    }
    /**
     * Maps rectification status codes "0" to "4" to display labels; any other code gives an empty
     * string. status must not be null, since a switch on a null String throws
     * NullPointerException.
     */
    private String getRectificationStatus(String status) {
        String statusStr = "";
        switch (status) {
            case "0":statusStr = "待处理";break;
            case "1":statusStr = "整改通过";break;
            case "2":statusStr = "整改未通过";break;
            case "3":statusStr = "待反馈";break;
            case "4":statusStr = "不需要反馈";break;
        }
        return statusStr;
    }


    private void initAdapter() {
        mAdapter = new BaseQuickAdapter<SystemInspectBean, BaseRecyclerHolder>(R.layout.item_layout_inspect_record) {
            @Override
            protected void convert(BaseRecyclerHolder helper, SystemInspectBean item) {
                helper.setText(R.id.tv_ent_name, item.entName);
                helper.setText(R.id.tv_org, String.format("所属机构：%s",item.orgName));
                helper.setText(R.id.tv_date, String.format("检查时间：%s  第%s次检查",item.inspectTimeStart,item.inspectNum));
                helper.setText(R.id.tv_inspecter, String.format("检查人：%s",item.lawerName));
                helper.setText(R.id.tv_state, String.format("整改状态：%s",getRectificationStatus(item.rectificationStatus)));
                // The verify label shows only for status "0" (待处理).
                helper.setVisible(R.id.tv_verify, "0".equals(item.rectificationStatus));
            }
        };
        // Load-more calls refresh(false), which requests currentPage without resetting it.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                refresh(false);
            }
        }, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> openInspectDetail(adapter, view, position));
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
        });
    }

    private void initFilterView() {
        // The status options are fixed here rather than fetched. stateStr copies their labels in
        // order, so for example popup position 1 maps to code "1".
        stateDictList = new ArrayList<>();
        stateDictList.add(new DictEntity("0","待处理"));
        stateDictList.add(new DictEntity("1","整改通过"));
        stateDictList.add(new DictEntity("2","整改未通过"));
        stateDictList.add(new DictEntity("3","待反馈"));
        stateDictList.add(new DictEntity("4","不需反馈"));
        stateStr = new String[stateDictList.size()];
        for (int i = 0; i < stateDictList.size(); i++) {
            stateStr[i] = stateDictList.get(i).label;
        }

        typeDictList = new ArrayList<>();
        // Each type option carries two codes. On selection, its value goes to searchModel.link and
        // its entType goes to searchModel.entType.
        typeDictList.add(new DictEntity("3","5","学校食堂"));
        typeDictList.add(new DictEntity("3","1","校外供餐单位"));
        typeDictList.add(new DictEntity("3","6","中大型餐饮企业"));
        typeDictList.add(new DictEntity("2","1","销售企业"));

        typeArray = new String[typeDictList.size()];
        for (int i = 0; i < typeArray.length; i++) {
            typeArray[i] = typeDictList.get(i).label;
        }

        // A new SearchModel is made here, so each call of this method drops any criteria set
        // before it.
        searchModel = new SearchModel();
        tvBaseFilter1.setHint("所属机构");
        tvBaseFilter2.setHint("企业类型");
        tvBaseFilter3.setHint("整改状态");
        // Only three filters are used, so the fourth is hidden.
        tvBaseFilter4.setVisibility(View.GONE);
        rlBaseFilter.setVisibility(View.VISIBLE);

        tvBaseFilter1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orgPopupView == null) {
                    // The organisation popup is built with TAG, and its choice arrives through
                    // onClickEvent rather than through a listener here.
                    orgPopupView = (CustomOrgPopupView) new XPopup.Builder(activity)
                            .atView(vBaseTopLine)
                            .autoOpenSoftInput(false)
                            .setPopupCallback(null)
                            .asCustom(new CustomOrgPopupView(activity, TAG))
                            .show();
                }
                orgPopupView.show();
            }
        });
        tvBaseFilter2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (typePopupView == null) {
                    typePopupView = new TopListPopupView(activity);
                    typePopupView.setOnSelectListener(new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            // Marks the chosen row, shows its label, and copies both codes at the
                            // same index from typeDictList before reloading.
                            typePopupView.setCheckedPosition(position);
                            tvBaseFilter2.setText(text);
                            searchModel.link = typeDictList.get(position).value;
                            searchModel.entType = typeDictList.get(position).entType;
                            checkSearch();
                        }
                    });

                    // The builder only anchors the popup at vBaseTopLine without showing it; the
                    // show call below does that on every tap.
                    new XPopup.Builder(activity)
                            .atView(vBaseTopLine)
                            .autoOpenSoftInput(false)
                            .setPopupCallback(null)
                            .asCustom(typePopupView);
                }
                // The options are set again on each tap before the popup is shown.
                typePopupView.setStringData("", typeArray, null);
                typePopupView.show();
            }
        });

        tvBaseFilter3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (statePopupView == null) {
                    statePopupView = new TopListPopupView(activity);
                    statePopupView.setOnSelectListener(new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            statePopupView.setCheckedPosition(position);
                            tvBaseFilter3.setText(text);
                            // Sends the status code at the chosen index; for example, position 2
                            // sends "2" (整改未通过).
                            searchModel.rectificationStatus = stateDictList.get(position).value;
                            checkSearch();
                        }
                    });
                    new XPopup.Builder(activity)
                            .atView(vBaseTopLine)
                            .autoOpenSoftInput(false)
                            .setPopupCallback(null)
                            .asCustom(statePopupView);
                }
                statePopupView.setStringData("", stateStr, null);
                statePopupView.show();
            }
        });


        tvBaseFilterReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nulling the popups makes the next tap build fresh ones, so no old checked
                // position survives the reset.
                orgPopupView = null;
                statePopupView = null;
                typePopupView = null;
                tvBaseFilter1.setText("");
                tvBaseFilter2.setText("");
                tvBaseFilter3.setText("");

                searchModel.regionCode = null;
                searchModel.entName = null;
                searchModel.link = null;
                searchModel.rectificationStatus = null;
                searchModel.templateId = null;
                // entType is reset to an empty string, while the other criteria become null.
                searchModel.entType = "";

                // Clears the query text; checkSearch then also clears entLicno and reloads page 1.
                etBaseSearchQuery.setText("");
                checkSearch();
            }
        });
    }


    /**
     * 下拉刷新
     */
    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(() -> onSwipeRefresh());
    }


    /**
     * Used by swipe-refresh and the empty-view retry (true) and by load-more (false). A refresh
     * marks earlier load-more requests stale. A load-more clears that mark so that its own
     * response is accepted.
     */
    private void refresh(boolean refresh) {
        loadMoreStale = refresh;
        if (refresh) {
            currentPage = 1;
            // While refreshing, a loading view stands in as the empty view and load-more is
            // switched off, so no next page is requested mid-refresh. setSuccessData switches it
            // back on.
            mAdapter.setEmptyView(R.layout.base_layout_loading,(ViewGroup) mRecyclerView.getParent());

            mAdapter.setEnableLoadMore(false);
        }
        mPresenter.loadInspects(currentPage,10,searchModel,refresh);
    }
    @Override
    protected InspectAuditPresenter createPresenter() {
        return new InspectAuditPresenter(this, this);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showError(String message, int errorCode) {
        // Only a failed load-more is reported. The adapter's footer switches to its failed state,
        // from which the library lets the user retry.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void setSuccessData(boolean refresh, SystemInspectBean systemInspectBean, int totalResult) {

    }

    @Override
    public void setSuccessData(boolean refresh, List<SystemInspectBean> systemInspectBeans, int totalResult) {
        // Drops a load-more response that arrives after a refresh or search has begun, since its
        // page belongs to the old result.
        if (!refresh && loadMoreStale) {
            return;
        }
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // Advances the page for the next load-more whatever the row count; for example, accepting
        // page 1 makes currentPage 2.
        currentPage++;
        // A null list counts as zero rows.
        int size = systemInspectBeans == null ? 0 : systemInspectBeans.size();
        if (refresh) {
            // A refresh replaces the header with the new total and swaps in the new rows.
            addHeadView(totalResult);
            mAdapter.setNewData(systemInspectBeans);
            // An empty refresh clears the data and shows a 没有相关数据 view whose text retries with
            // refresh(true). It keeps load-more off and returns before the paging checks.
            if (size == 0) {
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
                View emtyView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
                TextView emptyText = emtyView.findViewById(R.id.empty_text);
                emptyText.setText("没有相关数据");
                emptyText.setOnClickListener(v -> onEmptyRetry(v));
                mAdapter.setEmptyView(emtyView);
                mAdapter.setEnableLoadMore(false);
                return;
            }
        } else if (size > 0) { //加载成功
            mAdapter.addData(systemInspectBeans);
        }
        // Fewer than 10 rows means this is the last page. loadMoreEnd(refresh) hides the end
        // footer after a refresh and shows it after a load-more. For example, a load-more of 7
        // rows is appended and ends paging, while 10 rows call loadMoreComplete so that another
        // page can be requested.
        if (size < 10) {
            mAdapter.loadMoreEnd(refresh);
            // Zero rows can only reach this point from a load-more, because an empty refresh has
            // already returned above.
            if (size == 0) {
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            mAdapter.loadMoreComplete();
        }
        hideWaitingDialog();
    }
}
