/*
 * Shows a paged list of kitchen enterprises under a statistics header, and a presenter reports
 * results back through the view methods at the bottom. Each change of search text, scan result,
 * region or device filter, and each pull-to-refresh, writes into the shared searchModel and calls
 * refresh(true), which restarts at page one. Scrolling to the end calls refresh(false) for the
 * next page. The plate title given at launch picks one of two modes: the outside-catering title
 * gets the list and header totals from one request and shows device-count filters, while any other
 * title loads the list plus a separate statistics request. refresh needs mAdapter from initView
 * and searchModel from initData before it runs.
 */
package cn.gallerix.business.brightkitchen;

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

import cn.gallerix.business.brightkitchen.adapter.BrightKitchenAdapter;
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
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.widget.popup.CustomOrgPopupView;
import cn.gallerix.core.widget.popup.TopListPopupView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.List;

/**
 * 阳光厨房列表
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/brightkitchen/BrightKitchenActivity")
public class BrightKitchenActivity extends BaseActivity<BrightKitchenView, BrightKitchenPresenter> implements BrightKitchenView {
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private BrightKitchenAdapter mAdapter;
    /**
     * Next page to request, starting at 1. refresh(true) resets it and each successful page adds
     * one, so after a failed page the next load-more asks for the same page again.
     */
    private int currentPage = 1;

    /**
     * Text of the empty view. Only showError sets it, so an empty result that comes after an error
     * still shows that error's message.
     */
    private TextView tvNotData;
    private View notDataView;
    private CustomOrgPopupView orgPopupView;

    /**
     * Query sent with every list request. The search box, scan, region and filter handlers change
     * it before they reload.
     */
    private SearchModel searchModel;

    private TopListPopupView statePopupView, onlinePopupView;
    /**
     * plateTitle from the launch extras picks the mode, and plateType is forced to "1" in
     * outside-catering mode. regionCode feeds both searchModel and the statistics call.
     */
    private String regionCode, plateType, plateTitle;
    private String search;
    private TextView head_total_num, head_insert_num, head_insert_rate, head_device_num;

    /**
     * Like count of the item last tapped, read when the like request is sent. setLikeSuccess
     * writes back the liked item's own count plus one.
     */
    private int LikeCount;//点赞数

    /**
     * Clears both device-count filters and their labels, then reloads from page one. It is bound
     * to the filter bar's reset button.
     */
    private void resetFilter(View view) {
        searchModel.entServiceNum = null;
        searchModel.entOnlineServiceNum = null;
        tvBaseFilter1.setText("");
        tvBaseFilter2.setText("");
        refresh(true);
    }

    /**
     * Header with placeholder totals that the statistics or outside-catering callback fills in
     * later. It is added as the adapter's header, so each list row sits one adapter position below
     * its data index.
     */
    private void addHeadView() {
        View headView = getLayoutInflater().inflate(R.layout.bright_kitchen_head_view, ((ViewGroup) mRecyclerView.getParent()), false);
        head_total_num = headView.findViewById(R.id.head_total_num);
        head_total_num.setText("企业总数：--");
        head_insert_num = headView.findViewById(R.id.head_insert_num);
        head_insert_num.setText("接入数：--");
        head_insert_rate = headView.findViewById(R.id.head_insert_rate);
        head_insert_rate.setText("接入率：--");
        head_device_num = headView.findViewById(R.id.head_device_num);
        head_device_num.setText("设备数：--");
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mAdapter.addHeaderView(headView);
    }


    /**
     * Builds the adapter with the current plateType, so any override of plateType must happen
     * first. It also wires load-more and the row child clicks.
     */
    private void initAdapter() {
        // For the outside-catering title, plateType is forced to "1" before the adapter is
        // created, whatever the extras held.
        if ("校外供餐".equals(plateTitle)) {
            plateType = "1";
        }
        //加载更多
        mAdapter = new BrightKitchenAdapter(plateType);
        // Reaching the end of the list loads currentPage, which is the page after the last one
        // received.
        mAdapter.setOnLoadMoreListener(() -> refresh(false), mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position is an index into the adapter data and does not count the header.
                BrightKitchenEntity data = mAdapter.getData().get(position);
                if (view.getId() == R.id.ivLike || view.getId() == R.id.tvLike) {
                    // An item already liked only shows a toast. Otherwise the like request goes
                    // out with the data index, which comes back to setLikeSuccess.
                    if (data.isDianZan) {
                        ToastUtils.showShort("您已经点过赞了");
                    } else {
                        mPresenter.praise(data.entId, position);
                        // parseInt throws if dianzan is null or not a whole number.
                        LikeCount = Integer.parseInt(data.dianzan);
                    }
                } else {
                    // Any other child view opens the detail screen, passing the id, this mode's
                    // plateType and the whole serialized item.
                    Bundle bundle = new Bundle();
                    bundle.putString("entId", data.entId);
                    bundle.putString("plateType", plateType);
                    bundle.putSerializable("bean", data);
                    ARouterUtils.navigation("/brightkitchen/BrightKitchenDetailActivity", bundle);
                }
            }
        });
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    /**
     * Shows the filter bar for outside-catering mode with only the device-online filter and reset
     * visible. Each popup is built on its first tap and reused after that.
     */
    private void initFilterView() {
        tvBaseFilter2.setHint("设备在线数");
        tvBaseFilter1.setVisibility(View.GONE);
        tvBaseFilter3.setVisibility(View.GONE);
        rlBaseFilter.setVisibility(View.VISIBLE);
        tvBaseFilter1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (statePopupView == null) {
                    statePopupView = new TopListPopupView(activity);
                    statePopupView.setOnSelectListener(new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            statePopupView.setCheckedPosition(position);
                            tvBaseFilter1.setText(text);
                            // The chosen index is the count itself, because the options run from 0
                            // to 4.
                            searchModel.entServiceNum = position + "";
                            refresh(true);
                        }
                    });
                    statePopupView.setStringData("", new String[]{"0", "1", "2", "3", "4"}, null);
                    XPopup.Builder builder = new XPopup.Builder(activity);
                    builder.atView(vBaseTopLine);
                    builder.autoOpenSoftInput(false);
                    builder.setPopupCallback(null);
                    builder.asCustom(statePopupView);
                }
                statePopupView.show();
            }
        });
        tvBaseFilter2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onlinePopupView == null) {
                    onlinePopupView = new TopListPopupView(activity);
                    onlinePopupView.setOnSelectListener(new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            onlinePopupView.setCheckedPosition(position);
                            tvBaseFilter2.setText(text);
                            // The sixth option, more than four, is sent as "5". The others send
                            // their index, which equals the number shown; for example, picking "3"
                            // sets entOnlineServiceNum to "3".
                            if ("大于4".equals(text)) {
                                searchModel.entOnlineServiceNum = "5";
                            } else {
                                searchModel.entOnlineServiceNum = position + "";
                            }
                            refresh(true);
                        }
                    });
                    onlinePopupView.setStringData("", new String[]{"0", "1", "2", "3", "4", "大于4"}, null);
                    XPopup.Builder builder = new XPopup.Builder(activity);
                    builder.atView(vBaseTopLine);
                    builder.autoOpenSoftInput(false);
                    builder.setPopupCallback(null);
                    builder.asCustom(onlinePopupView);
                }
                onlinePopupView.show();
            }
        });
        tvBaseFilterReset.setOnClickListener(this::resetFilter);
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
     * With true, it starts at page one, shows the loading view and turns load-more off until the
     * page arrives, so no load-more runs during a reload. With false, it asks for currentPage.
     * Pages hold 10 rows, the same size setAdapterData checks against.
     */
    private void refresh(boolean isRefresh) {
        if (isRefresh) {
            currentPage = 1;
            mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
            mAdapter.setEnableLoadMore(false);
        }
        if ("校外供餐".equals(plateTitle)) {
            mPresenter.loadSchoolOutsideList(currentPage, 10, searchModel, isRefresh);
        } else {
            mPresenter.loadBrightKitchenList(currentPage, 10, searchModel, isRefresh);
            // In this mode statistics are requested again on every call, load-more pages included,
            // using the current regionCode.
            mPresenter.loadStatistics(plateType, regionCode, true);
        }

    }

    /**
     * Runs only on success. Adding one to currentPage here makes the next load-more ask for the
     * page after this one.
     */
    private void setAdapterData(List<BrightKitchenEntity> listData, boolean isRefresh) {
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        currentPage++;
        int curPageSize = listData == null ? 0 : listData.size();
        if (isRefresh) {
            mAdapter.setNewData(listData);
        } else {
            if (curPageSize > 0) {
                mAdapter.addData(listData);
            }
        }
        // A page shorter than 10 rows is the last. For example, 23 results arrive as 10, 10 and 3,
        // and the third page ends loading; on a reload the end footer is hidden because isRefresh
        // is passed. A page of zero rows sets the empty view, which the adapter shows only when it
        // holds no rows.
        if (curPageSize < 10) {
            mAdapter.loadMoreEnd(isRefresh);
            if (curPageSize == 0) {
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    protected void init() {
        super.init();
        // Expects extras holding plateType and plateTitle, which decide the mode for the rest of
        // the screen.
        Bundle bundle = getIntent().getExtras();
        plateType = bundle.getString("plateType");
        plateTitle = bundle.getString("plateTitle");
    }

    @Override
    protected void initData() {
        super.initData();
        searchModel = new SearchModel();
        // Outside-catering mode forces plateType "1" and shows the filter bar, but leaves
        // plateType, entId and regionCode unset in searchModel. The other mode fills all three,
        // taking the region from getOrgCode().
        if ("校外供餐".equals(plateTitle)) {
            plateType = "1";
            initFilterView();
        } else {
            searchModel.plateType = plateType;
            searchModel.entId = BaseApplication.entId;
            regionCode = getOrgCode();
            searchModel.regionCode = regionCode;
        }
        // First load; searchModel must exist before any refresh runs.
        refresh(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_bright_kitchen;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The empty view also works as a retry button that reloads from page one.
        notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty, ((ViewGroup) mRecyclerView.getParent()), false);
        tvNotData = notDataView.findViewById(R.id.empty_text);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh(true);
            }
        });
        rightBaseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        etBaseSearchQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the box holds text.
                if (s.length() > 0) {
                    ivBaseSearchClear.setVisibility(View.VISIBLE);
                } else {
                    ivBaseSearchClear.setVisibility(View.GONE);
                }
            }
        });
        ivBaseSearchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing drops the search term from the query before reloading.
                searchModel.search = null;
                etBaseSearchQuery.setText("");
                refresh(true);
            }
        });
        etBaseSearchQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query, and it returns true to consume
                // the action. Other actions return false and get default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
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
        ivBaseSearchScan.setVisibility(View.VISIBLE);
        ivBaseSearchScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The scan result comes back as an event tagged with this page's TAG and is
                // handled in onClickEvent.
                toGetScanResult(TAG, false);
            }
        });
        tvBaseSearchOrg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The region popup is built once and tagged with TAG, so its FILTER_CHOOSE_ORG
                // event reaches onClickEvent. It is kept for later taps.
                if (orgPopupView == null) {
                    XPopup.Builder builder = new XPopup.Builder(activity);
                    builder.atView(tvBaseSearchOrg);
                    builder.autoOpenSoftInput(false);
                    builder.setPopupCallback(null);
                    BasePopupView popupView = new CustomOrgPopupView(activity, TAG);
                    builder.asCustom(popupView);
                    orgPopupView = (CustomOrgPopupView) popupView.show();
                }
                orgPopupView.show();
            }
        });
    }

    /**
     * 初始化控件视图
     */
    @Override
    protected void initView() {
        setTitle(plateTitle);
        rlBaseSearch.setVisibility(View.VISIBLE);
        etBaseSearchQuery.setHint("请输入企业名称或统一社会信用代码");
        tvBaseSearchOrg.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initRefreshLayout();
        // initAdapter must run before addHeadView, because the header is attached to mAdapter.
        initAdapter();
        addHeadView();
        // The spinner shows from the start, and setAdapterData or showError turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    /**
     * 监听eventbus
     */
    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Events for other pages are ignored, since the scan and region popups tag their events
        // with a page name.
        if (event.getPage() != null && event.getPage().equals(TAG)) {
            if (event.getCode() == EventCode.SCAN_CALLBACK) {
                EventScan eventScan = (EventScan) event.getData();
                // Status 200 is a successful scan. Only types "5" and "3" are taken as a credit
                // code and used as the search term; other types show a toast, and failed scans
                // show the scan's error message.
                if (eventScan.status == 200) {
                    //统一社会信用代码
                    if (eventScan.type.equals("5") || eventScan.type.equals("3")) {
                        etBaseSearchQuery.setText(eventScan.result);
                        searchModel.search = eventScan.result;
                        refresh(true);
                    } else {
                        ToastUtils.showShort("未获取到统一社会信用代码");
                    }
                } else {
                    ToastUtils.showShort(eventScan.errorMsg);
                }
            } else if (event.getCode() == EventCode.FILTER_CHOOSE_ORG) {
                OrgListEntity item = (OrgListEntity) event.getData();
                tvBaseSearchOrg.setText(item.name);
                tvBaseSearchOrg.setTextColor(getResources().getColor(R.color.blue));
                // A new region reloads from page one, and in the non-outside mode the statistics
                // call uses it too.
                regionCode = item.orgCode;
                searchModel.regionCode = regionCode;
                refresh(true);
            }
        }
    }

    @Override
    protected BrightKitchenPresenter createPresenter() {
        return new BrightKitchenPresenter(this, this);
    }

    /**
     * Left empty, because loading shows through the spinner and the adapter's loading view
     * instead.
     */
    @Override
    public void showProgressDialog() {
    }

    @Override
    public void hideProgressDialog() {
    }

    @Override
    public void setSuccessData(boolean isRefresh, List<BrightKitchenEntity> entity) {
        setAdapterData(entity, isRefresh);
    }

    @Override
    public void setSuccessSchoolOutsideData(boolean isRefresh, SchoolOutsideEntity entity) {
        // A null entity is ignored, leaving the list, header and spinner as they were. In this
        // mode the header totals arrive with the list page, with "0" or "0%" shown for empty
        // fields.
        if (entity != null) {
            setAdapterData(entity.pages.records, isRefresh);

            head_total_num.setText("企业总数：" + (StringUtil.isEmptyStr(entity.sumEntNum) ? "0" : entity.sumEntNum));
            head_insert_num.setText("接入数：" + (StringUtil.isEmptyStr(entity.entNum) ? "0" : entity.entNum));
            head_insert_rate.setText("接入率：" + (StringUtil.isEmptyStr(entity.percent) ? "0%" : entity.percent));
            head_device_num.setText("设备数：" + (StringUtil.isEmptyStr(entity.deviceNum) ? "0" : entity.deviceNum));
        }

    }

    @Override
    public void setSuccessStatisticsData(boolean isRefresh, StatisticsEntity entity) {
        // Header totals for the non-outside mode; empty fields read "0", and an empty rate reads
        // "0%".
        head_total_num.setText("企业总数：" + (StringUtil.isEmptyStr(entity.totalNum) ? "0" : entity.totalNum));
        head_insert_num.setText("接入数：" + (StringUtil.isEmptyStr(entity.accessNum) ? "0" : entity.accessNum));
        head_insert_rate.setText("接入率：" + (StringUtil.isEmptyStr(entity.accessRate) ? "0%" : entity.accessRate));
        head_device_num.setText("设备数：" + (StringUtil.isEmptyStr(entity.deviceNum) ? "0" : entity.deviceNum));
    }

    @Override
    public void showError(String msg, int code) {
        // The spinner is stopped, so the user can retry by pull or tapping the message. Load-more
        // stays on after a failed later page; after a failed reload it stays off.
        mAdapter.setEnableLoadMore(currentPage > 1);
        mSwipeRefreshLayout.setRefreshing(false);
        // Code 100 is a failed list page; 200, a failed statistics request, leaves the footer.
        if (code == 100) {
            mAdapter.loadMoreFail();
        }
        // The message replaces the empty view's text and that view is set, but the adapter shows
        // it only while it holds no rows.
        tvNotData.setText(msg);
        mAdapter.setEmptyView(notDataView);
    }

    @Override
    public void setLikeSuccess(String data, int posi) {
        // posi is the data index sent with the like request, and the count is raised locally
        // instead of reloading. The row is refreshed at posi + 1 because the header takes adapter
        // position 0; for example, data index 3 is row 4.
        BrightKitchenEntity entity = mAdapter.getData().get(posi);
        entity.dianzan = (Integer.parseInt(entity.dianzan) + 1) + "";
        entity.isDianZan = true;
        mAdapter.notifyItemChanged(posi + 1, entity);
    }
}
