/*
 * Shows a paged, pull-to-refresh list of personnel health-certificate records and lets the user
 * narrow it by a name search, three drop-down pickers and a filter popup. Every trigger writes
 * into the shared searchModel and then calls refresh, which asks the presenter for one page of 10.
 * The triggers are the search key, a picker choice, a filter event, a swipe, a tap on the empty
 * view and scrolling to the end. Replies come back through setSuccessData or showError, which
 * advance or keep currentPage, replace or append adapter data, and switch the adapter between its
 * loading, empty and load-more states. The type extra read in init is handed to both the adapter
 * and the filter popup.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.gallerix.business.dailywork.R;
import cn.gallerix.business.dailywork.R2;
import cn.gallerix.business.dailywork.adapter.PersonnelAdapter;
import cn.gallerix.business.dailywork.view.CompanyWorkListView;
import cn.gallerix.business.dailywork.presenter.CompanyEntityListPresenter;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.CompanyEntityWork;
import cn.gallerix.core.bean.DictEntity;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.widget.popup.CustomFilterPopupView;
import cn.gallerix.core.widget.popup.TopListPopupView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.List;

/*
* 健康证核查
* */
@Route(path = "/dailywork/HealthCheckActivity")
@SuppressLint("NonConstantResourceId")
public class HealthCheckActivity extends BaseActivity<CompanyWorkListView, CompanyEntityListPresenter> implements CompanyWorkListView {

    /**
     * Filled in by the generated view binding; its parent is also the container the loading and
     * empty views are inflated against.
     */
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private PersonnelAdapter mAdapter;
    private CustomFilterPopupView popupView;
    /**
     * Next page to request, counting from 1. refresh(true) resets it to 1 and each successful
     * reply increments it, so once page 1 arrives it holds 2 and a load-more asks for page 2.
     * showError compares it with 1 to tell a failed load-more from a failed first load.
     */
    private int currentPage = 1;
    private SearchModel searchModel;
    /**
     * Overwritten in init with the intent's value; Bundle.getInt returns 0 for a missing key, so
     * the initial 1 does not survive a launch without the extra.
     */
    private int type = 1;
    private String title = "";
    private View notDataView;
    private TextView tvNotData;
    /**
     * Default empty-view text, captured once after inflation so an empty result can restore it
     * after showError has replaced the label with an error message.
     */
    private CharSequence notDataText;
    private TopListPopupView stateTopListPopupView;
    private TopListPopupView checkTopListPopupView;
    private TopListPopupView typeTopListPopupView;
    private List<DictEntity> stateDictList;
    private List<DictEntity> checkDictList;
    private List<DictEntity> typeDictList;
    private String[] stateStr;
    private String[] checkStr;
    private String[] typeStr;
    /**
     * Index last picked in the exam-status and cold-chain pickers, -1 meaning no pick; the reset
     * handler puts both back to -1.
     */
    private int checkPosition = -1;
    private int statePosition = -1;

    @Override
    protected void init() {
        super.init();
        Bundle bundle = getIntent().getExtras();
        // getExtras() is dereferenced without a check, so this screen must be started with a
        // bundle; a missing title yields null, which is then passed to setTitle.
        type = bundle.getInt("type");
        title = bundle.getString("title");
    }

    @Override
    protected void initData() {
        super.initData();
        // The first request sends blank strings, not nulls, for the filters set below.
        searchModel = new SearchModel();
        //设置默认参数
        searchModel.name = "";
        searchModel.phyiresult = "";
        searchModel.jobType = "";
        searchModel.isContactColdChain = "";
        searchModel.idNo = "";
        searchModel.classHours = "";
        // Loads page 1; refresh dereferences mAdapter and mPresenter, so initAdapter must already
        // have run when this is called.
        refresh(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_health_check;
    }

    @Override
    protected CompanyEntityListPresenter createPresenter() {
        return new CompanyEntityListPresenter(this, this);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Inflated against the RecyclerView's parent without attaching, so it gets that
        // container's layout params while the adapter decides when to show it.
        notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        tvNotData = notDataView.findViewById(R.id.empty_text);
        notDataText = tvNotData.getText();
        // Tapping the empty or error view retries from page 1.
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh(true);
            }
        });
        //筛选
        ivBaseSearchFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the filter popup under the search bar; the popup is built on the first tap
                // and reused after that.
                showFilterShadow(rlBaseSearch);
            }
        });
        //添加健康证
        rightBaseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                // type 2 makes the detail screen open as a blank add form instead of showing an
                // existing record.
                ARouterUtils.navigation("/dailywork/HealthCheckDetailActivity", bundle);
            }
        });
        //键盘搜索监听
        etBaseSearchQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action runs a query; returning false leaves every
                // other action to default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    //点击搜索
                    if (getWindow().peekDecorView() != null) {
                        hideKeyboard();
                    }
                    // An empty query clears the previous name filter in searchModel and reloads.
                    if (StringUtil.isEmptyStr(etBaseSearchQuery.getText().toString()))
                        searchModel.name = "";
                    else
                        searchModel.name = etBaseSearchQuery.getText().toString();
                    // A search restarts from page 1 and keeps the other filter fields as they are.
                    refresh(true);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initView() {
        setTitle(title);
        rightBaseBtn3.setVisibility(View.VISIBLE);
        rlBaseSearch.setVisibility(View.VISIBLE);
        rightBaseText.setVisibility(View.GONE);
        tvBaseFilterReset.setVisibility(View.GONE);
        etBaseSearchQuery.setHint("请输入人员姓名");
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initRefreshLayout();
        initAdapter();
        // Shows the spinner before the first reply arrives; both setSuccessData and showError
        // clear it.
        mSwipeRefreshLayout.setRefreshing(true);
        // Builds the three pickers and the reset handler, and gives searchModel a fresh instance.
        initFilterView();
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // FILTER_CHOOSE carries a SearchModel; only entType and workShop are copied from it, so
        // the name search and the picker filters stay as they were.
        if (event.getCode() == EventCode.FILTER_CHOOSE) {
            //更新筛选条件
            SearchModel searchModelData = (SearchModel) event.getData();
            searchModel.entType = searchModelData.entType;
            searchModel.workShop = searchModelData.workShop;
            // The filter icon shows the chosen state only when entType is set; a null or the
            // literal string "null" counts as no selection.
            if (searchModel.entType == null || searchModel.entType.equals("null")) {
                ivBaseSearchFilter.setImageResource(R.mipmap.icon_filter_normal);
            } else {
                ivBaseSearchFilter.setImageResource(R.mipmap.icon_filter_choosed);
            }
            refresh(true);
        } else if (event.getPage().equals(TAG)) {
            if (event.getCode() == 4002) {
                ARouterUtils.navigation("/dailysupervision/CheckInformActivity", new Bundle());
            }
        }
    }

    @Override
    public void setSuccessData(boolean isRefresh, List<CompanyEntityWork> list) {
        // num counts the returned rows, 0 for a null list, and it alone decides the paging state
        // below.
        int num = 0;
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // Incremented on every success, even an empty one, so currentPage always names the next
        // page to fetch.
        currentPage++;
        if (list != null) {
            num = list.size();
        }
        if (isRefresh) {
            // A refresh replaces all rows; a load-more appends only when rows came back.
            mAdapter.setNewData(list);
        } else {
            if (num > 0) {
                mAdapter.addData(list);
            }
        }
        // A page shorter than the request size of 10 means there is no more data. For example, 7
        // rows ends load-more, while exactly 10 keeps it open so the next scroll requests
        // currentPage. Passing isRefresh hides the end-of-list footer when it was the first page
        // that came back short.
        if (num < 10) {
            mAdapter.loadMoreEnd(isRefresh);
            // Zero rows first restores the default text, which showError may have overwritten, and
            // then shows the empty view.
            if (num == 0) {
                tvNotData.setText(notDataText);
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showError(String error, int errorCode) {
        // Turns load-more back on after refresh disabled it, and stops the spinner.
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // A currentPage above 1 means an earlier page already loaded, so this failure belongs to a
        // load-more and the footer switches to its failed state.
        if (currentPage > 1) {
            mAdapter.loadMoreFail();
        }
        // The error text is written into the shared empty view; an empty result restores the
        // default text.
        tvNotData.setText(error);
        // The same empty view now carries the error text, and tapping it retries from page 1.
        mAdapter.setEmptyView(notDataView);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    private void initRefreshLayout() {
        // A swipe-down always reloads from page 1.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshRequested());
    }

    private void onRefreshRequested() {
        refresh(true);
    }

    private void initAdapter() {
        // The launch type is handed to the adapter.
        mAdapter = new PersonnelAdapter(type);
        // Reaching the end of the list requests currentPage without resetting it to 1.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                refresh(false);
            }
        }, mRecyclerView);
        mAdapter.openLoadAnimation(4);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data directly, and the whole row object goes to
                // the detail screen as the serializable info extra.
                CompanyEntityWork bean = mAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("info", bean);
                ARouterUtils.navigation("/dailywork/EarlyEmployeesDetailActivity", bundle);
            }
        });
    }

    /**
     * 初始化筛选窗口view
     */
    private void initFilterView() {
        //筛选是否从事冷链数据
        stateDictList = new ArrayList<>();
        // Each picker shows labels from a DictEntity list and sends the value at the picked index,
        // so the label array must keep the list's order. For example, picking 否 at index 1 sends
        // "0".
        stateDictList.add(new DictEntity("1", "是"));
        stateDictList.add(new DictEntity("0", "否"));
        stateStr = new String[stateDictList.size()];
        for (int i = 0; i < stateDictList.size(); i++) {
            stateStr[i] = stateDictList.get(i).label;
        }

        //筛选检查结果数据
        checkDictList = new ArrayList<>();
        // Picking 未考试 at index 2 sends "2" as phyiresult.
        checkDictList.add(new DictEntity("1", "合格"));
        checkDictList.add(new DictEntity("0", "不合格"));
        checkDictList.add(new DictEntity("2", "未考试"));
        checkStr = new String[checkDictList.size()];
        for (int i = 0; i < checkDictList.size(); i++) {
            checkStr[i] = checkDictList.get(i).label;
        }

        //筛选人员类型数据
        typeDictList = new ArrayList<>();
        typeDictList.add(new DictEntity("1", "法人"));
        typeDictList.add(new DictEntity("2", "食品安全管理员"));
        typeDictList.add(new DictEntity("3", "从业人员"));
        typeDictList.add(new DictEntity("4", "普通员工"));
        typeStr = new String[typeDictList.size()];
        for (int i = 0; i < typeDictList.size(); i++) {
            typeStr[i] = typeDictList.get(i).label;
        }

        // From here on, searchModel refers to this new instance, and later picks write into it.
        searchModel = new SearchModel();
        tvBaseFilter1.setHint("年度考试状态");
        tvBaseFilter2.setHint("是否从事冷链");
        tvBaseFilter3.setHint("人员类型");
        rlBaseFilter.setVisibility(View.VISIBLE);

        tvBaseFilter1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //检查结果
                if (checkTopListPopupView == null) {
                    // Created and bound to XPopup on the first tap only; later taps reuse it until
                    // the reset handler nulls the reference.
                    checkTopListPopupView = new TopListPopupView(activity);
                    checkTopListPopupView.setOnSelectListener(new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            // Marks the pick in the popup, shows its label in the bar and stores
                            // its value in phyiresult before reloading page 1.
                            checkTopListPopupView.setCheckedPosition(position);
                            checkPosition = position;
                            tvBaseFilter1.setText(text);
                            searchModel.phyiresult = checkDictList.get(position).value;
                            refresh(true);
                        }
                    });
                    checkTopListPopupView.setStringData("", checkStr, null);
                    // asCustom attaches the popup below vBaseTopLine; the show() call after this
                    // block is what opens it.
                    new XPopup.Builder(activity)
                            .atView(vBaseTopLine)
                            .autoOpenSoftInput(Boolean.FALSE)
                            .setPopupCallback(null)
                            .asCustom(checkTopListPopupView);
                }
                checkTopListPopupView.show();

            }
        });

        tvBaseFilter2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //是否从事冷链
                if (stateTopListPopupView == null) {
                    stateTopListPopupView = new TopListPopupView(activity);
                    stateTopListPopupView.setOnSelectListener(new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            stateTopListPopupView.setCheckedPosition(position);
                            statePosition = position;
                            tvBaseFilter2.setText(text);
                            // The cold-chain picker stores its value in remediationStatus.
                            searchModel.remediationStatus = stateDictList.get(position).value;
                            refresh(true);
                        }
                    });
                    stateTopListPopupView.setStringData("", stateStr, null);
                    new XPopup.Builder(activity)
                            .atView(vBaseTopLine)
                            .autoOpenSoftInput(Boolean.FALSE)
                            .setPopupCallback(null)
                            .asCustom(stateTopListPopupView);
                }
                stateTopListPopupView.show();
            }
        });

        tvBaseFilter3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //类型
                if (typeTopListPopupView == null) {
                    typeTopListPopupView = new TopListPopupView(activity);
                    typeTopListPopupView.setOnSelectListener(new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            typeTopListPopupView.setCheckedPosition(position);
                            tvBaseFilter3.setText(text);
                            // The person-type value goes into jobType, the same field initData
                            // started as blank.
                            searchModel.jobType = typeDictList.get(position).value;
                            refresh(true);
                        }
                    });
                    typeTopListPopupView.setStringData("", typeStr, null);
                    new XPopup.Builder(activity)
                            .atView(vBaseTopLine)
                            .autoOpenSoftInput(Boolean.FALSE)
                            .setPopupCallback(null)
                            .asCustom(typeTopListPopupView);
                }
                typeTopListPopupView.show();
            }
        });

        tvBaseFilterReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nulling the popups makes the next tap build fresh ones, which drops their
                // checked marks.
                checkTopListPopupView = null;
                stateTopListPopupView = null;
                typeTopListPopupView = null;
                checkPosition = -1;
                statePosition = -1;
                // Empties the three picker labels and the search box, clears the listed
                // searchModel fields, then reloads page 1.
                tvBaseFilter1.setText("");
                tvBaseFilter2.setText("");
                tvBaseFilter3.setText("");
                searchModel.checkType = null;
                searchModel.regionCode = null;
                searchModel.entName = null;
                etBaseSearchQuery.setText("");
                searchModel.remediationStatus = null;
                searchModel.reviewTime = null;
                searchModel.reviewEndTime = null;
                searchModel.startTime = null;
                searchModel.endTime = null;
                refresh(true);
            }
        });
    }

    /**
     * The single entry point for every reload and load-more. It resets to page 1 only for a
     * refresh and shows the loading view in place of the empty view. It also turns load-more off
     * so scrolling cannot start a second request while this one runs; both reply callbacks turn it
     * back on.
     */
    private void refresh(boolean isRefresh) {
        if (isRefresh) {
            currentPage = 1;
        }
        mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
        mAdapter.setEnableLoadMore(false);
        // The page size of 10 here must match the num < 10 end-of-data test in setSuccessData.
        mPresenter.loadEntityList(currentPage, 10, searchModel, isRefresh);
    }

    private void showFilterShadow(View v) {
        if (popupView == null) {
            // Built once with this screen's type and anchored under rlBaseSearch; the popup
            // callbacks do nothing.
            popupView = new CustomFilterPopupView(activity, type, true, false,
                    false,
                    false);
            new XPopup.Builder(activity)
                    .atView(rlBaseSearch)
                    .autoOpenSoftInput(Boolean.FALSE)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onCreated(BasePopupView basePopupView) {
                        }

                        @Override
                        public void onShow(BasePopupView basePopupView) {
                        }
                    })
                    .asCustom(popupView);
        }
        // Reopens the same popup instance on every tap.
        popupView.show();
    }

}
