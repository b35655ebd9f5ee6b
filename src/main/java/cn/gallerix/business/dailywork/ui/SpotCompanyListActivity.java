/*
 * Shows one enterprise's spot-check records as a paged list under a header filled from the
 * launching intent's extras. The header values are read in init and shown in initView, which also
 * builds the adapter and the pull-to-refresh hook. initData then fills the shared searchModel and
 * calls refresh, which relies on the adapter created in initView. refresh asks the presenter for
 * one page of ten. The presenter answers through setSuccessData or showError, which advance or
 * keep currentPage, fill the list and re-enable load-more; event-bus events tagged for this screen
 * change searchModel and reload from page one.
 */
package cn.gallerix.business.dailywork.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.gallerix.business.dailywork.R;
import cn.gallerix.business.dailywork.R2;
import cn.gallerix.business.dailywork.adapter.SpotCheckAdapter;
import cn.gallerix.business.dailywork.bean.SpotCheckEntity;
import cn.gallerix.business.dailywork.presenter.SpotCheckAtPresenter;
import cn.gallerix.business.dailywork.view.SpotCheckAtView;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.bean.DictEntity;
import cn.gallerix.core.bean.OrgListEntity;
import cn.gallerix.core.bean.scan.EventScan;
import cn.gallerix.core.utils.CommonDataUtils;
import cn.gallerix.core.utils.PatternUtils;
import cn.gallerix.core.utils.ResourceUtil;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.widget.popup.CustomOrgPopupView;
import cn.gallerix.core.widget.popup.TopListPopupView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.List;

/**
 * Fun: 企业抽检列表
 */
public class SpotCompanyListActivity extends BaseActivity<SpotCheckAtView, SpotCheckAtPresenter> implements SpotCheckAtView {

    /**
     * Each bound view is assigned by id in the generated binding class and set back to null when
     * that binding is unbound.
     */
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R2.id.li_tob)
    LinearLayout li_tob;
    @BindView(R2.id.tvType)
    TextView tvType;
    @BindView(R2.id.tvTime)
    TextView tvTime;
    @BindView(R2.id.tvAddress)
    TextView tvAddress;
    @BindView(R2.id.tvPerson)
    TextView tvPerson;
    @BindView(R2.id.tvExamQualified)
    TextView tvExamQualified;
    @BindView(R2.id.tvEarlyGrade)
    TextView tvEarlyGrade;
    @BindView(R2.id.exam_result_title)
    TextView exam_result_title;
    @BindView(R2.id.tvCode)
    TextView tvCode;

    /**
     * Holds every page loaded since the last full refresh; load-more appends to its data list.
     */
    private SpotCheckAdapter mAdapter;
    /**
     * Inflated once in initListener and reused by showError and by setSuccessData when a page
     * comes back empty; tapping it runs a full refresh.
     */
    private View notDataView;              // Item为空布局
    private TextView tvNotData;

    /**
     * Next page to request, counted from 1; refresh(true) resets it and each successful response
     * moves it on, so after the first page arrives a load-more asks for page 2.
     */
    private int currentPage = 1;
    private String entName;                 // 抽检企业名称
    private String entType;                 // 企业类型
    private String smapleEntUniscid;        // 统一信用代码
    private String smapleEntBusinessAddr;   // 抽检企业的地址
    private String smapleNum;               // 抽检次数
    private String entId;      // 抽检信息的id
    private String sampleGoodsName;     //抽检食品名称
    private String sampleTime;  //抽样时间
    /**
     * Keeps the chosen org code; the request itself reads searchModel.regionCode, which is set at
     * the same time.
     */
    private String regionCode; // org-code

    // 列表筛选条件
    private CustomOrgPopupView orgPopupView;
    private TopListPopupView levelPopupView;
    private List<DictEntity> companyEntTypeList;
    private TopListPopupView typePopupView;
    private String[] entTypeStr;
    private List<DictEntity> entTypeList;
    /**
     * A value of -1 means no entry of that filter list is selected.
     */
    private int typePosition = -1;
    private int levelPosition = -1;
    /**
     * Filter object sent with every list request; initData creates it only if none exists yet.
     */
    private SearchModel searchModel;
    private String title;

    @Override
    protected void init() {
        super.init();
        // A key missing from the extras leaves its field null, which the string concatenation in
        // initView shows as the text null.
        Bundle bundle = getIntent().getExtras();
        entName = bundle.getString("entName");
        entType = bundle.getString("entType");
        smapleEntBusinessAddr = bundle.getString("smapleEntBusinessAddr");
        smapleEntUniscid = bundle.getString("smapleEntUniscid");
        smapleNum = bundle.getString("smapleNum");
        // This record id becomes searchModel.smapleEntId in initData and scopes the whole list to
        // one enterprise.
        entId = bundle.getString("id");
        sampleGoodsName = bundle.getString("sampleGoodsName");
        sampleTime = bundle.getString("sampleTime");
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_spot_check_list;
    }

    @Override
    protected void initView() {
        setTitle("企业抽检列表");
        // The base search bar stays hidden, so its text is only written by code, such as a scan
        // result.
        rlBaseSearch.setVisibility(View.GONE);
        etBaseSearchQuery.setHint("请输入企业名称或统一社会信用代码");

        rightBaseText.setText("新增");
        rightBaseBtn3.setVisibility(View.GONE);
        li_tob.setVisibility(View.VISIBLE);
        exam_result_title.setText(entName);
        tvCode.setText("统一信用代码：" + smapleEntUniscid);
        tvPerson.setText("地址：" + smapleEntBusinessAddr);
        tvEarlyGrade.setText("");
        tvTime.setText("抽样食品名称：" + sampleGoodsName);
        tvAddress.setText("抽检次数：" + smapleNum);
        tvExamQualified.setText("抽样时间：" + sampleTime);
        // The type badge's background is picked by ResourceUtil from the entType extra.
        tvType.setBackgroundResource(ResourceUtil.getEntTypeDrawableId(entType));
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initRefreshLayout();
        initAdapter();
        // Shows the spinner at once; setSuccessData and showError turn it off when the first
        // response arrives.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    protected SpotCheckAtPresenter createPresenter() {
        // The activity is passed both as the context and as the view that receives the presenter's
        // callbacks.
        return new SpotCheckAtPresenter(this,this);
    }

    private void initAdapter(){
        mAdapter = new SpotCheckAdapter(title);
        // Load-more calls refresh(false), which keeps currentPage and so appends the next page.
        mAdapter.setOnLoadMoreListener(() -> refresh(false), mRecyclerView);
        mAdapter.openLoadAnimation(4);
        mRecyclerView.setAdapter(mAdapter);

        // 监听
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("title","抽样登记");
                bundle.putString("id",mAdapter.getData().get(position).id);
                ARouterUtils.navigation("/dailywork/SpotCheckDetailActivity",bundle);
            }
        });
    }

    private void initRefreshLayout() {
        // A pull always reloads from page 1.
        mSwipeRefreshLayout.setOnRefreshListener(() -> refresh(true));
    }

    /**
     * showDialog true means a full reload from page 1; false means the next page. The flag is also
     * handed to the presenter and comes back as the type argument of setSuccessData.
     */
    private void refresh(boolean showDialog) {
        if (showDialog){
            currentPage = 1;
        }
        // 重置EmptyView，避免显示上次的异常情况
        mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
        // 上拉加载更多不可用
        mAdapter.setEnableLoadMore(false);
        // 开始请求数据
        mPresenter.getSpotCheckList(currentPage,10,searchModel,showDialog);
    }

    @Override
    protected void initData() {
        super.initData();
        if (searchModel == null) {
            searchModel = new SearchModel();
        }
        // Only stored here; the list is not used later in this flow.
        companyEntTypeList = CommonDataUtils.getCompanyEntTypeList();

        // These fixed values are set before the first request and go out with every later one.
        searchModel.entStatus = "3";
        searchModel.provinceFlag = "0";
        searchModel.smapleEntId = entId;        // 根据抽检信息的id获取对应的企业抽检列表

        // First load; it needs mAdapter, so initView must already have run.
        refresh(true);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Not attached to the parent, so the adapter decides where the view is shown when it is
        // set as the empty view.
        notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        tvNotData = notDataView.findViewById(R.id.empty_text);
        notDataView.setOnClickListener(v -> {
            refresh(true);
        });
    }

    private void getSearchContent() {
        searchModel.entName = null;
        searchModel.uniscid = null;
        String queryString = etBaseSearchQuery.getText().toString();
        if (!StringUtil.isEmptyStr(queryString)) {
            // 搜索内容是否是统一信用代码
            if (PatternUtils.isHasWord(queryString)) {
                searchModel.entName = queryString;
            } else {
                searchModel.uniscid = queryString;
            }
        }
    }

    /**** callback接口↓ ****/
    @Override
    public void showError(String errorMsg, int reqCode) {
        // Re-enables load-more; a failed later page shows the row that retries when tapped. The
        // reusable view shows the message.
        mAdapter.setEnableLoadMore(true);
        // Stops the pull-to-refresh spinner whether the failed request was a refresh or a
        // load-more.
        mSwipeRefreshLayout.setRefreshing(false);
        // currentPage above 1 means at least one page has arrived since the last reset, so the
        // failure is reported on the load-more footer. A failed first page leaves currentPage at 1
        // and only the empty view reports it.
        if (currentPage > 1) {
            mAdapter.loadMoreFail();
        }
        // The empty view shows only when the list has no rows, so after a failed later page the
        // rows already loaded stay visible.
        tvNotData.setText(errorMsg);
        mAdapter.setEmptyView(notDataView);
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Only events tagged with this activity's TAG are handled; events meant for other screens
        // pass through untouched.
        if (event.getPage() != null && event.getPage().equals(TAG)) {
            // Choosing an org sets the region filter and reloads from page 1.
            if (event.getCode() == EventCode.FILTER_CHOOSE_ORG) {              // 选择机构
                OrgListEntity orgListEntity = (OrgListEntity) event.getData();
                tvBaseFilter1.setText(orgListEntity.name);
                regionCode = orgListEntity.orgCode;
                searchModel.regionCode = orgListEntity.orgCode;
                refresh(true);
            } else if (event.getCode() == EventCode.COMPANY_CHOOSE) {       // 选择企业
                Bundle bundle = new Bundle();
                CompanyEntity companyEntity = (CompanyEntity) event.getData();
                bundle.putString("from", TAG);
                bundle.putSerializable("bean", companyEntity);
                bundle.putInt("type", 1);
                ARouterUtils.navigation("/dailywork/UserLockingAddActivity", bundle);
            } else if (event.getCode() == EventCode.SCAN_CALLBACK) {       // 扫码结果
                EventScan eventScan = (EventScan) event.getData();
                // Only a status of 200 with scan type "3" or "5" is taken as a credit code. Any
                // other type gets a toast, and a failed scan toasts its error message.
                if (eventScan.status == 200) {
                    if (eventScan.type.equals("3") || eventScan.type.equals("5")) {
                        etBaseSearchQuery.setText(eventScan.result);
                        // Moving the cursor to the end is skipped for an empty result, so
                        // setSelection never gets a length taken from null.
                        if (!StringUtils.isEmpty(eventScan.result)){
                            etBaseSearchQuery.setSelection(eventScan.result.length());
                        }
                        // The name filter is cleared so the scanned code is the only text filter.
                        searchModel.entName = null;
                        searchModel.uniscid = eventScan.result;
                        refresh(true);
                    } else {
                        ToastUtils.showShort("未获取到社会统一信用代码");
                    }
                } else {
                    ToastUtils.showShort(eventScan.errorMsg);
                }
            } else if (event.getCode() == EventCode.REFRESH_LIST){
                refresh(true);
            }
        }
    }


    /**** 筛选条件↓ ****/
    private void initFilterView() {
        // 企业类型
        entTypeList = CommonDataUtils.getCompanyEntTypeList();
        if (entTypeList != null) {
            entTypeStr = new String[entTypeList.size()];
            for (int i = 0; i < entTypeList.size(); i++) {
                entTypeStr[i] = entTypeList.get(i).label;
                if (!StringUtils.isEmpty(entType) && entTypeList.get(i).value.equals(entType)){
                typePosition = i;
            }}
        }

        searchModel = new SearchModel();

        tvBaseFilter1.setHint("所属机构");
        tvBaseFilter2.setHint("风险等级");
        tvBaseFilter2.setVisibility(View.GONE);
        tvBaseFilter3.setHint("企业类型");
        rlBaseFilter.setVisibility(View.VISIBLE);

        tvBaseFilter1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orgPopupView == null) {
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
            public void onClick(View view) {
                if (levelPopupView == null) {
                    levelPopupView = new TopListPopupView(activity);
                    levelPopupView.setOnSelectListener(new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            levelPopupView.setCheckedPosition(position);
                            levelPosition = position;
                            tvBaseFilter2.setText(text);
                            searchModel.creditGrade = text.replace("级", "");
                            refresh(true);
                        }
                    });
                    levelPopupView.setStringData("", new String[]{"A级", "B级", "C级", "D级"}, null);
                    new XPopup.Builder(activity)
                            .atView(vBaseTopLine)
                            .autoOpenSoftInput(false)
                            .setPopupCallback(null)
                            .asCustom(levelPopupView);
                }
                levelPopupView.show();
            }
        });
        tvBaseFilter3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (entTypeStr == null || entTypeStr.length == 0) {
                    ToastUtils.showShort("企业类型获取失败");
                    return;
                }
                if (typePopupView == null) {
                    typePopupView = new TopListPopupView(activity,typePosition);
                    typePopupView.setOnSelectListener(new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            typePopupView.setCheckedPosition(position);
                            typePosition = position;
                            tvBaseFilter3.setText(text);
                            searchModel.entType = entTypeList.get(position).value;
                            refresh(true);
                        }
                    });
                    typePopupView.setStringData("", entTypeStr, null);
                    new XPopup.Builder(activity)
                            .atView(vBaseTopLine)
                            .autoOpenSoftInput(false)
                            .setPopupCallback(null)
                            .asCustom(typePopupView);
                }
                typePopupView.show();
            }
        });

        // 按钮重置
        tvBaseFilterReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                smapleEntUniscid = null;
                orgPopupView = null;
                typePopupView = null;
                levelPopupView = null;
                typePosition = -1;
                levelPosition = -1;
                tvBaseFilter1.setText("");
                tvBaseFilter2.setText("");
                tvBaseFilter3.setText("");
                searchModel.regionCode = null;
                searchModel.creditGrade = null;
                searchModel.uniscid = null;
                searchModel.entName = null;
                searchModel.entType = null;
                etBaseSearchQuery.setText("");
                refresh(true);
            }
        });
    }

    /**
     * Left empty; the swipe layout's spinner is the only loading indicator this screen uses.
     */
    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showProgressDialog() {

    }

    /**
     * type is true for a full refresh and false for load-more. A refresh that returns no rows
     * empties the list, shows a fresh tappable empty view and disables load-more, then returns
     * without touching currentPage.
     */
    @Override
    public void setSuccessData(boolean type, List<SpotCheckEntity> data) {
        if (type && (data == null || data.size() == 0)) {
            // 若是刷新操作,没有数据.清空原始列表.
            mAdapter.getData().clear();
            // 空布局显示没有相关数据
            View emptyRefreshView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
            TextView tv = emptyRefreshView.findViewById(R.id.empty_text);
            tv.setText("没有相关数据");
            mAdapter.setEmptyView(emptyRefreshView);
            emptyRefreshView.setOnClickListener(view -> {
                refresh(true);
            });
            mAdapter.setEnableLoadMore(false);
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.notifyDataSetChanged();
            hideWaitingDialog();
            return;
        }

        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // Advanced on every other success, including a load-more that returns no rows.
        currentPage++;
        // A null list counts as zero rows.
        int size = (data != null) ? data.size() : 0;
        if (type) {
            // A refresh replaces the old rows instead of appending to them.
            mAdapter.setNewData(data);
        } else {
            // 不是刷新,加载(列表上拉动作)
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        // 加载更多控件显示
        if (size < 10) {
            // 已经加载完成
            mAdapter.loadMoreEnd(type);
            // Reached only on a load-more, because an empty refresh returned above; the empty view
            // stays hidden while earlier rows remain.
            if (size == 0) {
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void setSuccessDataDetail(boolean boo, SpotCheckEntity data) {

    }
}
