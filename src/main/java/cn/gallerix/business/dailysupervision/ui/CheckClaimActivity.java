/*
 * Shows a paged, searchable list of enterprises waiting to be claimed, and opens a detail page for
 * the one tapped. Every query goes through refresh, which calls SupervisionApi with the shared
 * searchModel and currentPage. The search box, the org and type filters, the reset button,
 * pull-to-refresh, the empty view and incoming events all edit searchModel and then call
 * refresh(true), while load-more calls refresh(false). refresh uses mAdapter, notDataView and
 * tvNotData, so those must exist before the first request is sent.
 */
package cn.gallerix.business.dailysupervision.ui;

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

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.R2;
import cn.gallerix.business.dailysupervision.adapter.EnterpriseAdapter;
import cn.gallerix.business.dailysupervision.api.SupervisionApi;
import cn.gallerix.business.dailysupervision.bean.RiceSampleEntity;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.DictEntity;
import cn.gallerix.core.bean.OrgListEntity;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.CommonDataUtils;
import cn.gallerix.core.utils.PatternUtils;
import cn.gallerix.core.widget.popup.CustomOrgPopupView;
import cn.gallerix.core.widget.popup.TopListPopupView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.core.BasePopupView;

import java.io.Serializable;
import java.util.List;

/**
 * 日常监督-待认领企业
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/dailysupervision/CheckClaimActivity")
public class CheckClaimActivity extends BaseActivity {

    /**
     * Filled by CheckClaimActivity_ViewBinding from the view with id recyclerView;
     * mSwipeRefreshLayout is filled the same way from refreshLayout.
     */
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Page number of the next request: it is set back to 1 on a fresh load and goes up by one
     * after each successful response that has records.
     */
    private int currentPage = 1;
    private EnterpriseAdapter mAdapter;
    /**
     * Filter state sent with every request, shared by the search box, both filter popups, the
     * reset button and the event handler.
     */
    private SearchModel searchModel;
    /**
     * Both popups are built on their first tap and reused after that; the reset button sets them
     * to null, so the next tap builds a new popup without the old selection.
     */
    private CustomOrgPopupView orgPopupView;
    private TopListPopupView typePopupView;
    /**
     * Options for the type popup; entTypeStr holds their labels in the same order, so a popup
     * position indexes both arrays.
     */
    private List<DictEntity> entTypeList;
    private String[] entTypeStr;
    /**
     * notDataView is inflated in initListener and becomes the adapter's empty view after a failed
     * or empty load; tvNotData inside it shows the failure message.
     */
    private TextView tvNotData;
    private View notDataView;

    /**
     * Load-more callback: it keeps currentPage, so the next page is appended rather than replacing
     * the list.
     */
    private void loadNextPage() {
        refresh(false);
    }

    /**
     * 列表空布局触发事件
     */
    private void onEmptyViewClick(View view) {
        refresh(true);
    }

    /**
     * 查询框搜索
     */
    private boolean onSearchEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Only the search action is consumed; any other action returns false, so the default
        // editor handling still runs.
        if (EditorInfo.IME_ACTION_SEARCH == actionId) {
            if (getWindow().peekDecorView() != null) {
                hideKeyboard();
            }
            String query = etBaseSearchQuery.getText().toString();
            // Text that passes isHasWord is sent as entName and anything else as uniscid; clearing
            // the other field means only one of the two criteria is sent.
            if (PatternUtils.isHasWord(query)) {
                searchModel.entName = query;
                searchModel.uniscid = null;
            } else {
                searchModel.uniscid = query;
                searchModel.entName = null;
            }
            refresh(true);
            return true;
        }
        return false;
    }

    private void onSwipeRefresh() {
        refresh(true);
    }

    private void initAdapter() {
        mAdapter = new EnterpriseAdapter();
        // Scrolling near the end of mRecyclerView calls loadNextPage while load-more is enabled.
        mAdapter.setOnLoadMoreListener(this::loadNextPage, mRecyclerView);
        mAdapter.openLoadAnimation(4);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle mBundle = new Bundle();
                // The tapped record is passed whole under the key bean, which
                // CheckClaimDetailActivity reads back with getSerializable.
                mBundle.putSerializable("bean", (Serializable) mAdapter.getData().get(position));
                ARouterUtils.navigation("/dailysupervision/CheckClaimDetailActivity", mBundle);
            }
        });

    }

    private void initFilterView() {
        // If this returns null, entTypeStr stays null and tapping the type filter shows a toast
        // instead of a popup.
        entTypeList = CommonDataUtils.getCompanyEntTypeList();
        if (entTypeList != null) {
            // Four extra options are added after the common list. On selection their value goes
            // into entType, and their label picks the smallFlag and isSpecial pair in the listener
            // below.
            entTypeList.add(new DictEntity("1", "小作坊"));
            entTypeList.add(new DictEntity("2", "小食杂"));
            entTypeList.add(new DictEntity("3", "小餐饮"));
            entTypeList.add(new DictEntity("1", "特食生产"));
            entTypeStr = new String[entTypeList.size()];
            for (int i = 0; i < entTypeList.size(); i++) {
                entTypeStr[i] = entTypeList.get(i).label;
            }
        }
        tvBaseFilter1.setHint("所属机构");
        tvBaseFilter2.setHint("企业类型");
        // Only two filters are used on this page, so the third one is hidden; its click handler
        // does nothing.
        tvBaseFilter3.setVisibility(View.GONE);
        rlBaseFilter.setVisibility(View.VISIBLE);

        tvBaseFilter1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is given TAG; onClickEvent accepts FILTER_CHOOSE_ORG events only when
                // their page equals TAG, and handles the org chosen there.
                if (orgPopupView == null) {
                    BasePopupView basePopupView = new CustomOrgPopupView(activity, TAG);
                    XPopup.Builder builder = new XPopup.Builder(activity);
                    builder.atView(vBaseTopLine)
                            .autoOpenSoftInput(false)
                            .setPopupCallback(null)
                            .asCustom(basePopupView);
                    orgPopupView = (CustomOrgPopupView) basePopupView.show();
                }
                orgPopupView.show();
            }
        });
        tvBaseFilter2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against a null or empty option list, for example when the common type
                // list was not available.
                if (entTypeStr == null || entTypeStr.length == 0) {
                    ToastUtils.showShort("企业类型获取失败");
                    return;
                }

                if (typePopupView == null) {
                    typePopupView = new TopListPopupView(activity);

                    typePopupView.setOnSelectListener(new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            typePopupView.setCheckedPosition(position);
                            tvBaseFilter2.setText(text);
                            // Example: picking 特食生产 sets entType to 1, smallFlag to 0 and
                            // isSpecial to 1. A label not listed here, such as one from the common
                            // list, sets both flags to empty strings.
                            searchModel.entType = entTypeList.get(position).value;
                            if ("小作坊".equals(entTypeList.get(position).label)) {
                                searchModel.isSpecial = "0";
                                searchModel.smallFlag = "1";
                            } else if ("小食杂".equals(entTypeList.get(position).label)) {
                                searchModel.smallFlag = "1";
                                searchModel.isSpecial = "";
                            } else if ("小餐饮".equals(entTypeList.get(position).label)) {
                                searchModel.smallFlag = "1";
                                searchModel.isSpecial = "";
                            } else if ("特食生产".equals(entTypeList.get(position).label)) {
                                searchModel.smallFlag = "0";
                                searchModel.isSpecial = "1";
                            } else if ("生产".equals(entTypeList.get(position).label)) {
                                searchModel.smallFlag = "0";
                                searchModel.isSpecial = "0";
                            } else if ("流通".equals(entTypeList.get(position).label)) {
                                searchModel.smallFlag = "0";
                                searchModel.isSpecial = "";
                            } else if ("餐饮".equals(entTypeList.get(position).label)) {
                                searchModel.smallFlag = "0";
                                searchModel.isSpecial = "";
                            } else {
                                searchModel.smallFlag = "";
                                searchModel.isSpecial = "";
                            }
                            refresh(true);
                        }
                    });
                    // The popup lists entTypeStr, whose indices match entTypeList, so position can
                    // be used directly in onSelect.
                    typePopupView.setStringData("", entTypeStr, null);
                    new XPopup.Builder(activity).atView(vBaseTopLine).autoOpenSoftInput(false).setPopupCallback(null).asCustom(typePopupView);
                }

                typePopupView.show();
            }
        });
        tvBaseFilter3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tvBaseFilterReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 重置数据
                orgPopupView = null;
                typePopupView = null;
                tvBaseFilter1.setText("");
                tvBaseFilter2.setText("");
                tvBaseFilter3.setText("");
                // All search and filter fields go back to null, but claimFlag and entStatus are
                // left alone, so the base filter set in initData stays in every request.
                searchModel.regionCode = null;
                searchModel.entName = null;
                searchModel.uniscid = null;
                searchModel.entType = null;
                searchModel.smallFlag = null;
                searchModel.isSpecial = null;
                searchModel.entId = null;
                //搜索框的数据
                etBaseSearchQuery.setText("");
                searchModel.remediationStatus = null;//整改状态
                searchModel.reviewTime = null;//复查时间开始
                searchModel.reviewEndTime = null;//复查时间结束
                refresh(true);
            }
        });
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(this::onSwipeRefresh);
    }

    /**
     * 刷新列表
     *
     * @param refresh 是否重新刷新状态
     */
    private void refresh(boolean refresh) {
        // A fresh load starts again at page 1, shows the loading layout as the empty view and
        // turns load-more off until the response comes back.
        if (refresh) {
            currentPage = 1;
            mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
            mAdapter.setEnableLoadMore(false);
        }
        // Requests 10 records per page; the size checks below compare against the same 10.
        SupervisionApi.getInstance().getRiceSampleSearchPage(currentPage, 10, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<RiceSampleEntity>>>() {
            @Override
            public void onFailure(int errorCode, String msg) {
                // On failure the list is cleared and the server message is shown in the empty
                // view; load-more is turned back on and the spinner stops.
                mAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
                tvNotData.setText(msg);
                if (mAdapter.getData() != null) {
                    mAdapter.getData().clear();
                }
                mAdapter.notifyDataSetChanged();
                mAdapter.setEmptyView(notDataView);
            }

            @Override
            public void onSuccess(BaseResBean<BaseResListBean<RiceSampleEntity>> result) {
                // A response without data or records is handled like a failure, but no message is
                // set.
                if (result != null && result.getData() != null && result.getData().records != null) {
                    mAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                    // Example: a fresh load that returns 10 records moves currentPage from 1 to 2
                    // and calls loadMoreComplete, so the next scroll asks for page 2. A later page
                    // with 4 records is appended and then loadMoreEnd is called.
                    currentPage++;
                    int size = result.getData() != null ? result.getData().records.size() : 0;
                    // A fresh load replaces the list; a load-more appends only when records came
                    // back.
                    if (refresh) {
                        mAdapter.setNewData(result.getData().records);
                    } else {
                        if (size > 0) {
                            mAdapter.addData(result.getData().records);
                        }
                    }
                    // Fewer than 10 records marks the last page. refresh is passed as
                    // loadMoreEnd's argument, and an empty result also sets notDataView as the
                    // empty view.
                    if (size < 10) {
                        mAdapter.loadMoreEnd(refresh);
                        if (size == 0) {
                            mAdapter.setEmptyView(notDataView);
                        }
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                } else {
                    mAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                    mAdapter.setEmptyView(notDataView);
                }
            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_daily_supervision;
    }

    @Override
    protected void init() {
        super.init();
        getIntent().getExtras();
    }

    @Override
    protected void initView() {
        setTitle("待认领企业");
        rlBaseSearch.setVisibility(View.VISIBLE);
        etBaseSearchQuery.setHint("请输入企业名称或许可证编号");

        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        initFilterView();
        initRefreshLayout();
        initAdapter();
        // Shows the spinner until the first response; every response path calls
        // setRefreshing(false).
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    protected void initData() {
        super.initData();
        searchModel = new SearchModel();
        // claimFlag and entStatus are set only here and go with every request from this page.
        searchModel.claimFlag = "0";
        searchModel.entStatus = "1";
        refresh(true);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Inflated once against the RecyclerView's parent without being attached, then reused as
        // the empty view. Tapping it reloads from page 1.
        notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        tvNotData = notDataView.findViewById(R.id.empty_text);
        notDataView.setOnClickListener(this::onEmptyViewClick);
        etBaseSearchQuery.setOnEditorActionListener(this::onSearchEditorAction);
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // An org picked in the popup built with TAG: its name fills the first filter, its orgCode
        // becomes regionCode, and the list reloads.
        if (event.getPage() != null && event.getPage().equals(TAG) && event.getCode() == EventCode.FILTER_CHOOSE_ORG) {
            OrgListEntity orgListEntity = (OrgListEntity) event.getData();
            String orgCode = orgListEntity.orgCode;
            tvBaseFilter1.setText(orgListEntity.name);
            searchModel.regionCode = orgCode;
            refresh(true);
        }
        // 刷新
        if (event.getPage() != null && event.getCode() == EventCode.REFRESH_LIST && "CheckClaimDetailActivity".equals(event.getPage())) {
            // CheckClaimDetailActivity sends this page name after a successful claim, so the list
            // reloads from page 1.
            refresh(true);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
