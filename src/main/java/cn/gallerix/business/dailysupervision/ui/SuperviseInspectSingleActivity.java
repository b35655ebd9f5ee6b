/*
 * Shows a paged list of check-table records for one entity, filtered by check type, remediation
 * state and a time range picked in popups above the list. Setup reads the entity and screen
 * options from the intent extras, builds the filter bar and the adapter, then asks the presenter
 * for page one using the shared searchModel. Every reload goes through refresh, and the presenter
 * answers in setSuccessData, which replaces or appends rows and advances currentPage. Date choices
 * and outside list refreshes arrive as bus events tagged with this screen's TAG and update the
 * same searchModel.
 */
package cn.gallerix.business.dailysupervision.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.R2;
import cn.gallerix.business.dailysupervision.adapter.CheckTableAdapter;
import cn.gallerix.business.dailysupervision.bean.CheckTableEntity;
import cn.gallerix.business.dailysupervision.bean.RandomCheckEntity;
import cn.gallerix.business.dailysupervision.presenter.RandomCheckPresenter;
import cn.gallerix.business.dailysupervision.view.SuperviseInspectView;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.DictEntity;
import cn.gallerix.core.utils.CommonDataUtils;
import cn.gallerix.core.widget.popup.FilterTimePopupView;
import cn.gallerix.core.widget.popup.TopListPopupView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 监督检查 -- 监督抽查--单独
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/dailysupervision/SuperviseInspectSingleActivity")
public class SuperviseInspectSingleActivity extends BaseActivity<SuperviseInspectView, RandomCheckPresenter> implements SuperviseInspectView {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private FilterTimePopupView timePopupView;
    private SearchModel searchModel;
    private TopListPopupView statePopupView;
    private TopListPopupView checkPopupView;
    private CheckTableAdapter mAdapter;
    /**
     * Next page number to request; a clearing refresh resets it to 1 and each page result moves it
     * on by one.
     */
    private int currentPage = 1;
    private TextView tvNotData;
    private View notDataView;
    /**
     * Read from the extras; when it is 4 the chosen date range fills startTime/endTime, otherwise
     * reviewTime/reviewEndTime.
     */
    private int type;
    /**
     * Entity id from the extras, copied into searchModel in initData and never cleared by the
     * reset button.
     */
    private String entId;
    private String title = "";
    /**
     * Popup labels built in the same order as their dictionary lists, so an index picked in a
     * popup maps back to the matching dictionary value.
     */
    private String[] checkStr;
    private String[] stateStr;
    private String checkType = "1";
    private String from;
    private String channel = "1";
    private List<DictEntity> checkDictList;
    private List<DictEntity> stateDictList;
    /**
     * -1 means nothing is selected; the reset handler restores this value.
     */
    private int checkPosition = -1;
    private int statePosition = -1;

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        mAdapter = new CheckTableAdapter(1);
        // Load-more requests the next page without clearing, so its rows are appended to the
        // current list.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                refresh(false);
            }
        }, mRecyclerView);
        mAdapter.openLoadAnimation(4);
        mRecyclerView.setAdapter(mAdapter);
        // The repair button opens the feedback screen and any other child opens the inform screen
        // in detail mode; both pass the row id, this screen's TAG as page, and the row itself.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tweetRepair) {
                    final Bundle bundle = new Bundle();
                    bundle.putString("id", mAdapter.getData().get(position).id);
                    bundle.putString("page", TAG);
                    bundle.putSerializable("bean", mAdapter.getData().get(position));
                    ARouterUtils.navigation("/dailysupervision/DailyFeedbackActivity", bundle);
                } else {
                    CheckTableEntity bean = mAdapter.getData().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "detail");
                    bundle.putString("id", mAdapter.getData().get(position).id);
                    bundle.putString("page", TAG);
                    bundle.putSerializable("bean", bean);
                    ARouterUtils.navigation("/dailysupervision/CheckInformActivity", bundle);
                }
            }
        });
    }

    /**
     * 初始化筛选数据
     */
    private void initFilterView() {
        // The remediation states are fixed here and their values skip 3, so the dictionary value
        // is sent, not the index: picking the fourth entry, index 3, sends "4".
        stateDictList = new ArrayList<>();
        stateDictList.add(new DictEntity("0", "待处理"));
        stateDictList.add(new DictEntity("1", "整改通过"));
        stateDictList.add(new DictEntity("2", "整改未通过"));
        stateDictList.add(new DictEntity("4", "待反馈"));
        stateDictList.add(new DictEntity("5", "不需反馈"));
        stateStr = new String[stateDictList.size()];
        for (int i = 0; i < stateDictList.size(); i++) {
            stateStr[i] = stateDictList.get(i).label;
        }
        // If the shared check-type list is empty, checkStr stays null and the popup is given null.
        checkDictList = CommonDataUtils.getCheckTypeList();
        if (checkDictList.size() > 0) {
            checkStr = new String[checkDictList.size()];
            for (int i = 0; i < checkDictList.size(); i++) {
                checkStr[i] = checkDictList.get(i).label;
            }
        }
        searchModel = new SearchModel();
        tvBaseFilter1.setHint("检查类型");
        tvBaseFilter2.setHint("整改状态");
        tvBaseFilter3.setHint("检查时间");
        rlBaseFilter.setVisibility(View.VISIBLE);
        tvBaseFilter1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is built on the first tap and reused, so its checked item stays in
                // place between openings until reset discards it.
                if (checkPopupView == null) {
                    checkPopupView = new TopListPopupView(activity);
                    checkPopupView.setOnSelectListener(new OnSelectListener() {
                        @Override
                        public void onSelect(int pos, String content) {
                            checkPopupView.setCheckedPosition(pos);
                            checkPosition = pos;
                            tvBaseFilter1.setText(content);
                            // The dictionary value at the picked index becomes the filter, then a
                            // clearing refresh reloads the list from page one.
                            searchModel.checkType = checkDictList.get(pos).value;
                            refresh(true);
                        }
                    });
                    checkPopupView.setStringData("", checkStr, null);
                    XPopup.Builder builder = new XPopup.Builder(activity);
                    builder.atView(vBaseTopLine);
                    builder.autoOpenSoftInput(false);
                    builder.setPopupCallback(null);
                    builder.asCustom(checkPopupView);
                }
                checkPopupView.show();

            }
        });
        tvBaseFilter2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (statePopupView == null) {
                    statePopupView = new TopListPopupView(activity);
                    statePopupView.setOnSelectListener(new OnSelectListener() {
                        @Override
                        public void onSelect(int pos, String content) {
                            statePopupView.setCheckedPosition(pos);
                            statePosition = pos;
                            tvBaseFilter2.setText(content);
                            searchModel.remediationStatus = stateDictList.get(pos).value;
                            refresh(true);
                        }
                    });
                    statePopupView.setStringData("", stateStr, null);
                    XPopup.Builder builder = new XPopup.Builder(activity);
                    builder.atView(vBaseTopLine);
                    builder.autoOpenSoftInput(false);
                    builder.setPopupCallback(null);
                    builder.asCustom(statePopupView);
                }
                statePopupView.show();
            }
        });
        tvBaseFilter3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timePopupView == null) {
                    XPopup.Builder builder = new XPopup.Builder(activity);
                    builder.atView(vBaseTopLine);
                    builder.autoOpenSoftInput(false);
                    builder.setPopupCallback(null);
                    // The popup gets TAG so that its FILTER_CHOOSE_DATE event is routed back to
                    // onClickEvent on this screen.
                    FilterTimePopupView popupView = new FilterTimePopupView(activity, TAG);
                    builder.asCustom(popupView);
                    timePopupView = popupView;
                }
                timePopupView.show();
            }
        });
        tvBaseFilterReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dropping the popups makes the next tap build new ones with no checked item.
                // Every filter field and the search text are cleared except entId, then page one
                // is reloaded.
                checkPopupView = null;
                statePopupView = null;
                timePopupView = null;
                checkPosition = -1;
                statePosition = -1;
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

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh(true);
            }
        });
    }

    /**
     * All reloads go through here. With clear it restarts at page 1, shows the loading layout as
     * the empty view and disables load-more so no append can fire during the reload; without clear
     * it asks for currentPage. Each request asks for 10 rows, the same threshold setSuccessData
     * checks.
     */
    private void refresh(boolean clear) {
        if (clear) {
            currentPage = 1;
            mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
            mAdapter.setEnableLoadMore(false);
        }
        mPresenter.loadCheckTablePage(currentPage, 10, searchModel, clear);
    }

    @Override
    protected void init() {
        super.init();
        // Extras must carry type, title, from and entId; the title stored here is applied by
        // setTitle in initView.
        Bundle bundle = getIntent().getExtras();
        type = bundle.getInt("type");
        title = bundle.getString("title");
        from = bundle.getString("from");
        entId = bundle.getString("entId");
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_supervise_inspect_single;
    }

    @Override
    protected void initData() {
        super.initData();
        // searchModel is created in initFilterView, so initView must already have run when this
        // line executes.
        searchModel.entId = entId;
        refresh(true);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Inflated once and reused as the empty view whenever a result has no rows; tapping it
        // retries with a clearing refresh.
        notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        tvNotData = notDataView.findViewById(R.id.empty_text);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh(true);
            }
        });
    }

    @Override
    protected void initView() {
        setTitle(title);
        initFilterView();
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initRefreshLayout();
        // refresh and the load-more listener both use mAdapter, so it must exist before any
        // reload.
        initAdapter();
        // The spinner covers the first load, and setSuccessData turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    protected RandomCheckPresenter createPresenter() {
        return new RandomCheckPresenter(this, this);
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Only events addressed to this screen's TAG are handled here; the rest stop after the
        // base class has seen them.
        if (event.getPage() == null || !event.getPage().equals(TAG)) {
            return;
        }
        if (event.getCode() == EventCode.FILTER_CHOOSE_DATE) {
            SearchModel model = (SearchModel) event.getData();
            // With type 4 the picked range fills startTime/endTime and the field gets one label.
            // Any other type fills the review range and gets a different label.
            if (type == 4) {
                searchModel.startTime = model.startTime;
                searchModel.endTime = model.endTime;
                tvBaseFilter3.setText("抽查时间");
            } else {
                searchModel.reviewTime = model.startTime;
                searchModel.reviewEndTime = model.endTime;
                tvBaseFilter3.setText("检查时间");
            }
            refresh(true);
        } else if (event.getCode() == EventCode.REFRESH_LIST && event.getPage().equals("SuperviseInspectFragment")) {
            // If the event carries a model, its status, review range, region, name and entity id
            // replace the local filter values; if it carries none, the current filter is simply
            // reloaded.
            if (event.getData() != null) {
                SearchModel model = (SearchModel) event.getData();
                searchModel.remediationStatus = model.remediationStatus;
                searchModel.reviewTime = model.reviewTime;
                searchModel.reviewEndTime = model.reviewEndTime;
                searchModel.regionCode = model.regionCode;
                searchModel.entName = model.entName;
                searchModel.entId = model.entId;
            }
            refresh(true);
        }
    }

    /**
     * This screen lists only check-table pages, so random-check results are not used.
     */
    @Override
    public void setSuccessDataRandom(boolean isFirst, List<RandomCheckEntity> data) {

    }

    @Override
    public void setSuccessData(boolean isFirst, List<CheckTableEntity> data) {
        // A clearing refresh turned load-more off, so every result turns it back on.
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // The page number advances on every result, even an empty one, so the next load-more asks
        // for the page after it.
        currentPage++;
        int num = data != null ? data.size() : 0;
        if (isFirst) {
            mAdapter.setNewData(data);
        } else {
            if (num > 0) {
                mAdapter.addData(data);
            }
        }
        // For example, a first page with 7 rows replaces the list, sets currentPage to 2 and ends
        // load-more. A page of exactly 10 calls loadMoreComplete, so scrolling asks for the next
        // page. Zero rows also shows notDataView.
        if (num < 10) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isFirst);
            if (num == 0) {
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * Progress is shown through the swipe spinner and the loading empty view rather than a dialog.
     */
    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showError(String error, int errorCode) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The popups were built with this activity as their context, so they are released with it.
        checkPopupView = null;
        timePopupView = null;
        statePopupView = null;
    }
}
