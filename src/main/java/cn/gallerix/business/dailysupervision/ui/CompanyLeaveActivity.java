/*
 * Shows a paged list of CompanyLeaveBean records that SupervisionApi fetches ten at a time into a
 * CompanyLeaveAdapter. The search box, the organization popup (whose result arrives as an event)
 * and the type popup all write into one shared SearchModel and then call refresh(true), which
 * restarts at page 1. Scrolling to the end calls refresh(false), which appends the next page.
 * currentPage advances only after a successful response, so a page that fails to load is requested
 * again. refresh needs mAdapter, built in initAdapter, and searchModel, built in initData, to
 * exist before it runs.
 */
package cn.gallerix.business.dailysupervision.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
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
import cn.gallerix.business.dailysupervision.adapter.CompanyLeaveAdapter;
import cn.gallerix.business.dailysupervision.api.SupervisionApi;
import cn.gallerix.business.dailysupervision.bean.CompanyLeaveBean;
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

import java.util.List;

/**
 * Registered under this ARouter path so that other modules can open the screen by path instead of
 * by class.
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/dailysupervision/CompanyLeaveActivity")
public class CompanyLeaveActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private CompanyLeaveAdapter mAdapter;

    /**
     * Holds the filter state shared by search, both filter popups and reset; every request sends
     * the whole object.
     */
    private SearchModel searchModel;

    /**
     * The empty view is inflated once in initListener and reused for failures, for missing data
     * and for zero results; tapping it reloads page 1.
     */
    private View notDataView;
    private TextView tvNotData;

    /**
     * entTypeList and entTypeStr are parallel: popup position i refers to entTypeList.get(i), and
     * onSelect depends on this.
     */
    private List<DictEntity> entTypeList;
    private String[] entTypeStr;
    /**
     * The next page number to request, starting at 1; it is reset to 1 on refresh and incremented
     * after each successful response.
     */
    private int currentPage = 1;
    /**
     * Both popups are created on first tap, cached, and set to null by reset so that they are
     * rebuilt with no prior selection.
     */
    private CustomOrgPopupView orgPopupView;
    private TopListPopupView typePopupView;

    private void onLoadMore() {
        refresh(false);
    }

    private void onEmptyViewClick(View view) {
        refresh(true);
    }

    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled; returning true consumes it, while other
        // actions return false and keep their default behaviour.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // 隐藏键盘
            if (getWindow().peekDecorView() != null) {
                hideKeyboard();
            }
            String query = etBaseSearchQuery.getText().toString();
            // The query goes to entName when PatternUtils.isHasWord accepts it, and otherwise to
            // uniscid; the other field is cleared so only one criterion is sent.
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
        mAdapter = new CompanyLeaveAdapter();
        // Load-more is bound to mRecyclerView, so reaching the end of the list calls onLoadMore
        // and requests the next page.
        mAdapter.setOnLoadMoreListener(this::onLoadMore, mRecyclerView);
        mAdapter.openLoadAnimation(4);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    /**
     * 筛选栏相关操作
     */
    private void initFilterView() {
        // Four fixed entries are appended to the fetched list; if the fetch gives null, entTypeStr
        // stays null and tapping the type filter only shows a toast.
        entTypeList = CommonDataUtils.getCompanyEntTypeList();
        if (entTypeList != null) {
            entTypeList.add(new DictEntity("1","小作坊"));
            entTypeList.add(new DictEntity("2","小食杂"));
            entTypeList.add(new DictEntity("3","小餐饮"));
            entTypeList.add(new DictEntity("1","特食生产"));
            // Labels are copied in list order so that popup positions line up with entTypeList
            // indexes.
            entTypeStr = new String[entTypeList.size()];
            for (int i = 0; i < entTypeList.size(); i++) {
                entTypeStr[i] = entTypeList.get(i).label;
            }
        }

        tvBaseFilter1.setHint("所属机构");
        tvBaseFilter2.setHint("企业类型");
        // Only the organization and type filters are used on this screen, so the third slot is
        // hidden.
        tvBaseFilter3.setVisibility(View.GONE);

        rlBaseFilter.setVisibility(View.VISIBLE);

        tvBaseFilter1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The organization popup reports its choice as a FILTER_CHOOSE_ORG event tagged
                // with TAG, which onClickEvent turns into regionCode.
                if (orgPopupView == null) {
                    XPopup.Builder builder = new XPopup.Builder(activity);
                    builder.atView(vBaseTopLine);
                    builder.autoOpenSoftInput(false);
                    builder.setPopupCallback(null);
                    BasePopupView popupView = new CustomOrgPopupView(activity, TAG);
                    builder.asCustom(popupView);
                    orgPopupView = (CustomOrgPopupView) popupView.show();
                }
                orgPopupView.show();
            }
        });
        tvBaseFilter2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This guards against a list that failed to load or is empty, either of which
                // would leave the popup with nothing to show.
                if (entTypeStr == null || entTypeStr.length == 0) {
                    ToastUtils.showShort("企业类型获取失败");
                    return;
                }

                if (typePopupView == null) {
                    typePopupView = new TopListPopupView(activity);
                    typePopupView.setOnSelectListener(new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            // The chosen position indexes entTypeList: entType is taken from its
                            // value, and the label decides smallFlag and isSpecial. For example,
                            // "特食生产" gives smallFlag "0" and isSpecial "1", "小作坊" gives "1" and
                            // "0", and a label matching none of the branches clears both to "".
                            typePopupView.setCheckedPosition(position);
                            tvBaseFilter2.setText(text);
                            searchModel.entType = entTypeList.get(position).value;
                            if("小作坊".equals(entTypeList.get(position).label)){
                                searchModel.isSpecial ="0";
                                searchModel.smallFlag = "1";
                            }else if("小食杂".equals(entTypeList.get(position).label)){
                                searchModel.smallFlag = "1";
                                searchModel.isSpecial ="";
                            }else if("小餐饮".equals(entTypeList.get(position).label)){
                                searchModel.smallFlag = "1";
                                searchModel.isSpecial ="";
                            }else if("特食生产".equals(entTypeList.get(position).label)){
                                searchModel.smallFlag = "0";
                                searchModel.isSpecial ="1";
                            } else if("生产".equals(entTypeList.get(position).label)){
                                searchModel.smallFlag = "0";
                                searchModel.isSpecial ="0";
                            }else if("流通".equals(entTypeList.get(position).label)){
                                searchModel.smallFlag = "0";
                                searchModel.isSpecial ="";
                            }else if("餐饮".equals(entTypeList.get(position).label)){
                                searchModel.smallFlag = "0";
                                searchModel.isSpecial ="";
                            }else{
                                searchModel.smallFlag = "";
                                searchModel.isSpecial ="";
                            }
                            // Any type change restarts from page 1 so that rows from the old
                            // filter are not mixed with the new ones.
                            refresh(true);
                        }
                    });
                    // The popup is filled with the label array built in initFilterView, in the
                    // same order as entTypeList.
                    typePopupView.setStringData("", entTypeStr, null);
                    XPopup.Builder builder = new XPopup.Builder(activity);
                    builder.atView(vBaseTopLine);
                    builder.autoOpenSoftInput(false);
                    builder.setPopupCallback(null);
                    builder.asCustom(typePopupView);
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
                // Dropping the cached popups makes the next tap build fresh ones, so no earlier
                // checked item or organization choice stays highlighted.
                orgPopupView = null;
                typePopupView = null;

                tvBaseFilter1.setText("");
                tvBaseFilter2.setText("");
                tvBaseFilter3.setText("");
                // Every filter field and the search box are cleared before reloading, including
                // fields this screen never sets, so no old criterion survives a reset.
                searchModel.regionCode = null;
                searchModel.entName = null;
                searchModel.uniscid = null;
                searchModel.entType = null;
                searchModel.smallFlag = null;
                searchModel.isSpecial = null;
                searchModel.entId = null;
                etBaseSearchQuery.setText("");
                searchModel.remediationStatus = null;
                searchModel.reviewTime = null;
                searchModel.reviewEndTime = null;
                refresh(true);
            }
        });
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(this::onSwipeRefresh);
    }

    private void refresh(boolean isRefresh) {
        if (isRefresh) {
            currentPage = 1;
            // When refreshing, the loading layout is shown as the empty view and load-more is
            // turned off so that a scroll cannot request page 2 while page 1 is reloading.
            mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
            mAdapter.setEnableLoadMore(false);
        }
        // The page size of 10 must match the size < 10 check below, which decides when the last
        // page has been reached.
        SupervisionApi.getInstance().getCompanyLeavePage(currentPage,10,searchModel,
                new BaseHttpObserver<BaseResBean<BaseResListBean<CompanyLeaveBean>>>() {
                    @Override
                    public void onFailure(int code, String message) {
                        // On failure the list is cleared and the server message is shown in the
                        // empty view; currentPage is left unchanged, so a retry asks for the same
                        // page.
                        mAdapter.setEnableLoadMore(true);
                        mSwipeRefreshLayout.setRefreshing(false);
                        tvNotData.setText(message);
                        if (mAdapter.getData()!=null){
                            mAdapter.getData().clear();
                        }
                        mAdapter.notifyDataSetChanged();
                        mAdapter.setEmptyView(notDataView);
                    }

                    @Override
                    public void onSuccess(BaseResBean<BaseResListBean<CompanyLeaveBean>> bean) {
                        // A response without data or records is handled like an empty result in
                        // the else branch.
                        if (bean != null && bean.getData() != null && bean.getData().records != null) {
                            mAdapter.setEnableLoadMore(true);
                            mSwipeRefreshLayout.setRefreshing(false);
                            // Worked example: page 1 returns 10 rows, so currentPage becomes 2 and
                            // loadMoreComplete allows the next scroll to fetch page 2; if page 2
                            // returns 4 rows, they are appended and loadMoreEnd(false) marks the
                            // end.
                            currentPage++;
                            int size = bean.getData() == null ? 0 : bean.getData().records.size();
                            // A refresh replaces all rows, while a load-more appends rows only
                            // when the page is not empty.
                            if (isRefresh) {
                                mAdapter.setNewData(bean.getData().records);
                            } else {
                                if (size > 0) {
                                    mAdapter.addData(bean.getData().records);
                                }
                            }
                            // Fewer than 10 rows means this is the last page; passing isRefresh as
                            // true hides the end footer when the first page is already short.
                            if (size < 10) {
                                //第一页如果不够一页就不显示没有更多数据布局
                                mAdapter.loadMoreEnd(isRefresh);
                                // Zero rows brings back notDataView in place of the loading view
                                // that was set when the refresh started.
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
    protected BasePresenter createPresenter() {
        // No presenter is used; requests go directly through the SupervisionApi singleton.
        return null;
    }

    @Override
    protected void init() {
        super.init();
        getIntent().getExtras();
    }

    @Override
    protected void initData() {
        super.initData();
        // The model is created here, before the first refresh reads it.
        searchModel = new SearchModel();
        refresh(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_daily_supervision;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The view is inflated with the RecyclerView's parent for layout parameters but is not
        // attached, because the adapter places it as its empty view.
        notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        tvNotData = notDataView.findViewById(R.id.empty_text);
        notDataView.setOnClickListener(this::onEmptyViewClick);

        etBaseSearchQuery.setOnEditorActionListener(this::onSearchEditorAction);
    }

    @Override
    protected void initView() {
        setTitle("企业主体责任落实“请假”记录");
        rlBaseSearch.setVisibility(View.VISIBLE);
        etBaseSearchQuery.setHint("请输入企业名称或社会信用代码");
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initFilterView();
        initRefreshLayout();
        initAdapter();
        // The spinner shows from the start and is cleared by setRefreshing(false) in both
        // callbacks of the first request.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Only organization choices tagged with this activity's TAG are accepted, so organization
        // popups on other screens do not change this filter.
        if (event.getPage() != null && event.getPage().equals(TAG) && event.getCode() == EventCode.FILTER_CHOOSE_ORG) {
            OrgListEntity org = (OrgListEntity) event.getData();
            String queryOrgCode = org.orgCode;
            tvBaseFilter1.setText(org.name);
            searchModel.regionCode = queryOrgCode;
            refresh(true);
        }
        // A REFRESH_LIST event from the page "CheckClaimDetailActivity" reloads the list from page
        // 1.
        if (event.getPage() != null && event.getCode() == EventCode.REFRESH_LIST && "CheckClaimDetailActivity".equals(event.getPage())) {
            refresh(true);
        }
    }
}
