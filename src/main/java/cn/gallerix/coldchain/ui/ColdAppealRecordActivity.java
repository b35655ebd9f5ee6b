/*
 * Shows a paged, filterable list of traceability-code appeal records and opens a detail page for a
 * tapped record. Every reload goes through refresh: true resets to page 1 and starts a new request
 * generation, while the adapter's load-more callback passes false to fetch the next page of 10.
 * The search box, the organisation and status popups, the reset button, swipe-to-refresh, the
 * empty view and incoming events all edit the shared searchModel and then reload from page 1.
 * Replies from an outdated generation are dropped, so an old query cannot overwrite the results of
 * a newer one.
 */
package cn.gallerix.coldchain.ui;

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

import cn.gallerix.coldchain.R;
import cn.gallerix.coldchain.R2;
import cn.gallerix.coldchain.adapter.ColdChainQrcodeAdapter;
import cn.gallerix.coldchain.api.ColdChainRepository;
import cn.gallerix.coldchain.bean.ColdChainEntity;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.OrgListEntity;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.widget.popup.CustomOrgPopupView;
import cn.gallerix.core.widget.popup.TopListPopupView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;


@SuppressLint("NonConstantResourceId")
@Route(path = "/coldchain/ColdAppealRecordActivity")
public class ColdAppealRecordActivity extends BaseActivity {
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private CustomOrgPopupView orgPopupView;
    private TopListPopupView typePopupView;
    private ColdChainQrcodeAdapter mAdapter;
    private View notDataView;
    private TextView tvNotData;
    private SearchModel searchModel;
    /**
     * Page number the next request asks for. It is reset to 1 on refresh and advanced only after a
     * successful reply, so a failed load-more asks for the same page again.
     */
    private int currentPage = 1;
    /**
     * Bumped by each refresh(true); every callback captures the value current when it was sent and
     * ignores itself if a newer refresh has started since. Example: a status change sends
     * generation 3 and a search then sends 4; when the reply for 3 arrives late it is discarded.
     */
    private int requestGen;
    /**
     * Original empty-view text, kept so it can be restored after a failure has replaced it with an
     * error message.
     */
    private CharSequence emptyText;
    /**
     * Labels for the status popup. The selection handler matches on the label text, so each entry
     * must equal its switch case exactly.
     */
    private final String[] statusStr = {
            "全部", "待审核", "审核通过",
            "审核不通过", "报备申请提交审核", "入库申请提交审核",
            "待生成“绿码”", "已修复“绿码”", "已作废",
    };

    @Override
    protected int initLayout() {
        return R.layout.activity_cold_chain_review;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void init() {
        super.init();
        Bundle bundle = getIntent().getExtras();
    }

    @Override
    protected void initData() {
        super.initData();
        searchModel = new SearchModel();
        // Default status "0", the same value the reset button restores and the one matching the
        // "待审核" label set in initFilterView.
        searchModel.status = "0";
        // refresh uses mAdapter from initView and notDataView and tvNotData from initListener, so
        // both must already have run.
        refresh(true);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Inflated once and reused both for "no records" and for request errors; tapping it
        // reloads from page 1.
        notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        tvNotData = notDataView.findViewById(R.id.empty_text);
        emptyText = tvNotData.getText();
        notDataView.setOnClickListener(this::onEmptyViewClick);

        etBaseSearchQuery.setOnEditorActionListener(this::onSearchAction);
    }

    @Override
    protected void initView() {
        setTitle("溯源码申诉记录");
        rlBaseSearch.setVisibility(View.VISIBLE);
        etBaseSearchQuery.setHint("请输入商品名称");
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initFilterView();
        initRefreshLayout();
        initAdapter();
        // Shows the spinner for the first load; each response callback clears it.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    private void loadMore() {
        refresh(false);
    }

    private void onEmptyViewClick(View view) {
        refresh(true);
    }

    /**
     * Handles only the keyboard's search action and returns true to consume it; other actions
     * return false so default handling continues.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (getWindow().peekDecorView() != null) {
                hideKeyboard();
            }
            String search = etBaseSearchQuery.getText().toString();
            // goodsName stays in searchModel, so later refreshes, load-more pages and filter
            // changes keep this search until reset clears it.
            searchModel.goodsName = search;
            refresh(true);
            return true;
        }
        return false;
    }

    /**
     * 刷新布局监听
     */
    private void onSwipeRefresh() {
        refresh(true);
    }

    private void addHeadView(int total) {
        // Clears any existing header first, because this runs after every successful page,
        // load-more pages included, and would otherwise stack one header per page. Example: a
        // total of 23 shows "共23条".
        if (mAdapter.getHeaderLayout() != null) {
            mAdapter.getHeaderLayout().removeAllViews();
        }
        View top = getLayoutInflater().inflate(R.layout.item_top_total_layout, (ViewGroup) mRecyclerView.getParent(), false);
        TextView tvTotal = top.findViewById(R.id.tvTotal);
        tvTotal.setText("————————   共" + total + "条   ————————");
        mAdapter.addHeaderView(top);
    }

    private void initAdapter() {
        mAdapter = new ColdChainQrcodeAdapter();
        // Load-more passes false into refresh, so the next page is appended instead of replacing
        // the list.
        mAdapter.setOnLoadMoreListener(this::loadMore, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The detail page reads the entity back from the "bean" key.
                bundle.putSerializable("bean", mAdapter.getData().get(position));
                ARouterUtils.navigation("/coldchain/ColdAppealRecordDetailActivity", bundle);
            }
        });
    }

    private void initFilterView() {
        tvBaseFilter1.setHint("所属机构");
        tvBaseFilter2.setText("待审核");
        tvBaseFilter3.setVisibility(View.GONE);
        rlBaseFilter.setVisibility(View.VISIBLE);
        tvBaseFilter1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built on the first tap and then reused. It is created with TAG so its selection
                // event reaches onClickEvent for this page only.
                if (orgPopupView == null) {
                    XPopup.Builder builder = new XPopup.Builder(activity);
                    builder.atView(vBaseTopLine);
                    builder.autoOpenSoftInput(false);
                    builder.setPopupCallback(null);
                    CustomOrgPopupView customOrgPopupView = new CustomOrgPopupView(activity, TAG);
                    builder.asCustom(customOrgPopupView);
                    orgPopupView = (CustomOrgPopupView) customOrgPopupView.show();
                }
                orgPopupView.show();
            }
        });

        tvBaseFilter2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built once; its listener turns the chosen label into a status code, marks that
                // position as checked and reloads from page 1.
                if (typePopupView == null) {
                    typePopupView = new TopListPopupView(activity, 1);
                    typePopupView.setOnSelectListener(new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            typePopupView.setCheckedPosition(position);
                            tvBaseFilter2.setText(text);
                            // Labels after "全部" map to "0" through "7" in statusStr order; for
                            // example "审核不通过" sets "2", and "全部" sets an empty string. A label
                            // with no case leaves the previous status in place.
                            switch (text) {
                                case "全部":
                                    searchModel.status = "";
                                    break;
                                case "待审核":
                                    searchModel.status = "0";
                                    break;
                                case "审核通过":
                                    searchModel.status = "1";
                                    break;
                                case "审核不通过":
                                    searchModel.status = "2";
                                    break;
                                case "报备申请提交审核":
                                    searchModel.status = "3";
                                    break;
                                case "入库申请提交审核":
                                    searchModel.status = "4";
                                    break;
                                case "待生成“绿码”":
                                    searchModel.status = "5";
                                    break;
                                case "已修复“绿码”":
                                    searchModel.status = "6";
                                    break;
                                case "已作废":
                                    searchModel.status = "7";
                                    break;
                            }
                            refresh(true);
                        }
                    });
                    typePopupView.setStringData("", statusStr, null);

                    XPopup.Builder builder = new XPopup.Builder(activity);
                    builder.atView(vBaseTopLine);
                    builder.autoOpenSoftInput(false);
                    builder.setPopupCallback(null);
                    builder.asCustom(typePopupView);
                }
                typePopupView.show();
            }
        });
        tvBaseFilterReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dropping both popups makes the next tap rebuild them, so the old checked
                // position is not carried over. The filters and search text return to the defaults
                // set in initData.
                orgPopupView = null;
                typePopupView = null;
                tvBaseFilter1.setText("");
                tvBaseFilter2.setText("待审核");
                tvBaseFilter3.setText("");
                etBaseSearchQuery.setText("");
                searchModel.regionCode = null;
                searchModel.status = "0";
                searchModel.goodsName = null;
                refresh(true);
            }
        });
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(this::onSwipeRefresh);
    }

    private void refresh(boolean isRefresh) {
        if (isRefresh) {
            // A new query shows the loading layout and turns load-more off, so reaching the end of
            // the list cannot request page 2 while page 1 is still loading.
            currentPage = 1;
            requestGen++;
            mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
            mAdapter.setEnableLoadMore(false);
        }
        // Load-more does not change requestGen, so its reply still counts unless a refresh starts
        // before it arrives.
        final int gen = requestGen;
        ColdChainRepository.getInstance().queryChgApply(currentPage, 10, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<ColdChainEntity>>>() {
            @Override
            public void onFailure(int code, String error) {
                if (gen != requestGen) {
                    return;
                }
                // Load-more is turned back on; a failed load-more marks the footer as failed so
                // the user can retry. The error text goes into the empty view.
                mAdapter.setEnableLoadMore(true);
                if (!isRefresh) {
                    mAdapter.loadMoreFail();
                }
                mSwipeRefreshLayout.setRefreshing(false);
                tvNotData.setText(error);
                mAdapter.setEmptyView(notDataView);
            }

            @Override
            public void onSuccess(BaseResBean<BaseResListBean<ColdChainEntity>> baseResBean) {
                if (gen != requestGen) {
                    return;
                }
                if (baseResBean != null && baseResBean.getData() != null) {
                    mAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                    // Advanced before the data is applied, so the next load-more asks for the
                    // following page.
                    currentPage++;
                    int length = baseResBean.getData() == null ? 0 : baseResBean.getData().records.size();
                    // A refresh replaces the data; a load-more appends only pages that have rows.
                    if (isRefresh) {
                        mAdapter.setNewData(baseResBean.getData().records);
                    } else {
                        if (length > 0) {
                            mAdapter.addData(baseResBean.getData().records);
                        }
                    }
                    // Fewer than 10 rows means there is no further page. Passing isRefresh hides
                    // the end footer when the first page is already the last. Example: with 23
                    // records the pages return 10, 10 and 3, and the third calls
                    // loadMoreEnd(false), so the end footer shows.
                    if (length < 10) {
                        mAdapter.loadMoreEnd(isRefresh);
                        if (length == 0) {
                            tvNotData.setText(emptyText);
                            mAdapter.setEmptyView(notDataView);
                        }
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                    // The header count is the server's total, not the number of rows loaded so
                    // far.
                    addHeadView(baseResBean.getData().total);
                } else {
                    // When the reply or its data is null, a refresh shows the empty view and a
                    // load-more is marked failed; currentPage is left unchanged, so a retry asks
                    // for the same page.
                    mAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (isRefresh) {
                        mAdapter.loadMoreEnd(true);
                        tvNotData.setText(emptyText);
                        mAdapter.setEmptyView(notDataView);
                    } else {
                        mAdapter.loadMoreFail();
                    }
                }
            }
        });
    }

    /**
     * 所属机构列表点击回调；处理页面返回后刷新列表
     */
    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Applies only org choices raised by this page's own popup (page equals TAG): the org's
        // code becomes regionCode and its name fills the first filter label.
        if (event.getPage() != null && event.getPage().equals(TAG) && event.getCode() == EventCode.FILTER_CHOOSE_ORG) {
            OrgListEntity org = (OrgListEntity) event.getData();
            String orgCode = org.orgCode;
            tvBaseFilter1.setText(org.name);
            searchModel.regionCode = orgCode;
            refresh(true);
        }
        // Matches the handler page by a literal class-name string, so this must equal the page
        // name that screen sends with REFRESH_LIST.
        if ("ColdAppealRecordHandlerActivity".equals(event.getPage()) && event.getCode() == EventCode.REFRESH_LIST) {
            refresh(true);
        }
    }
}
