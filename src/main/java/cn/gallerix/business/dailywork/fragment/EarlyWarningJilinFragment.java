/*
 * Shows one tab of warning-collection records as a paged list with pull-to-refresh and load-more.
 * refresh() fills a shared SearchModel, defaulting the region to the org code and setting
 * disposeType from the tab index. It then asks the presenter for a page of 10, and the presenter
 * answers through setSuccessData or showError, which replace or append rows and drive the
 * adapter's load-more state. Bus events for search, scan and date choices change the SearchModel
 * and reload from page 1, and tapping a row opens a detail screen chosen by its warnModule.
 */
package cn.gallerix.business.dailywork.fragment;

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
import cn.gallerix.business.dailywork.adapter.EarlyWarningJilinAdapter;
import cn.gallerix.business.dailywork.bean.WarnCollect;
import cn.gallerix.business.dailywork.presenter.EarlyWarningJilinAtPresenter;
import cn.gallerix.business.dailywork.ui.EarlyWarningJilinActivity;
import cn.gallerix.business.dailywork.view.EarlyWarningJilinAtView;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseFragment;
import cn.gallerix.core.bean.DictEntity;
import cn.gallerix.core.bean.scan.EventScan;
import cn.gallerix.core.utils.CommonDataUtils;
import cn.gallerix.core.widget.popup.FilterTimePopupView;
import cn.gallerix.core.widget.popup.TopListPopupView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;

import java.io.Serializable;
import java.util.List;

/**
 * @description： 预警采集列表
 */
public class EarlyWarningJilinFragment extends BaseFragment<EarlyWarningJilinAtView, EarlyWarningJilinAtPresenter> implements EarlyWarningJilinAtView {

    /**
     * Package-private so the generated EarlyWarningJilinFragment_ViewBinding can assign it; the
     * filter views below are looked up by hand instead.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Inflated once in initListener and reused as the empty view for both the no-data case and the
     * error case; tapping it reloads page 1.
     */
    private View notDataView;
    private TextView tvNotData;
    private EarlyWarningJilinAdapter mAdapter;

    /**
     * Next page to request: refresh(true) resets it to 1 and each successful load adds one, so
     * after the first page succeeds a load-more asks for page 2.
     */
    private int currentPage = 1;
    private SearchModel searchModel;

    protected LinearLayout rlBaseFilter;
    protected TextView tvBaseFilter1;
    protected TextView tvBaseFilter2;
    protected TextView tvBaseFilter3;
    protected TextView tvBaseFilterReset;
    @BindView(R.id.base_top_line)
    View vBaseTopLine;
    private List<DictEntity> entTypeList;
    private List<DictEntity> companyEntTypeList;
    /**
     * Labels parallel to entTypeList, so one popup position indexes both the shown label and the
     * entType value that is sent.
     */
    private String[] entTypeStr;
    /**
     * Built lazily on first click; the reset button nulls all three so the next click builds fresh
     * popups with no checked row.
     */
    private TopListPopupView statePopupView;
    private TopListPopupView typePopupView;
    private FilterTimePopupView timePopupView;
    private String changFlag;
    /**
     * Compared with SearchModel.position in search events, so that only a tab whose status matches
     * applies the search.
     */
    private String entStatus;
    //tab栏序号
    private int tabPosition;


    /**
     * Stores the arguments in the fragment's Bundle so they survive recreation; tabPosition goes
     * under the key position, which init reads back.
     */
    public static Fragment newInstance(String page, String title, String changFlag, String entStatus, int tabPosition) {
        EarlyWarningJilinFragment mFragment = new EarlyWarningJilinFragment();
        Bundle bundle = new Bundle();
        bundle.putString("page", page);
        bundle.putString("title", title);
        bundle.putString("changFlag", changFlag);
        bundle.putString("entStatus", entStatus);
        bundle.putInt("position", tabPosition);
        mFragment.setArguments(bundle);
        return mFragment;
    }


    @Override
    protected void init() {
        super.init();
        // These reads need the Bundle set by newInstance; without arguments, getArguments()
        // returns null and they throw.
        changFlag = getArguments().getString("changFlag");
        entStatus = getArguments().getString("entStatus");
        tabPosition = getArguments().getInt("position");
    }

    @Override
    protected int initLayout() {
        return R.layout.fragement_company_audit;
    }

    @Override
    protected void initView(View view) {
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        initRefreshLayout();
        initAdapter();

        rlBaseFilter = view.findViewById(R.id.base_filter_layout);
        tvBaseFilter1 = view.findViewById(R.id.base_tv_filer_1);
        tvBaseFilter2 = view.findViewById(R.id.base_tv_filer_2);
        tvBaseFilter3 = view.findViewById(R.id.base_tv_filer_3);
        tvBaseFilterReset = view.findViewById(R.id.base_tv_filter_reset);
        // The filter bar starts hidden; initFilterView is the code that makes it visible and wires
        // its listeners.
        rlBaseFilter.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        super.initListener();
        //无数据时候显示
        notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        tvNotData = notDataView.findViewById(R.id.empty_text);

        notDataView.setOnClickListener(v -> refresh(true));

    }

    @Override
    protected void initData() {
        super.initData();
        companyEntTypeList = CommonDataUtils.getCompanyEntTypeList();
        searchModel = new SearchModel();
        refresh(true);
    }


    @Override
    protected EarlyWarningJilinAtPresenter createPresenter() {
        // Both presenter arguments are the host activity, so this fragment must sit in an
        // EarlyWarningJilinActivity or the cast throws.
        return new EarlyWarningJilinAtPresenter((EarlyWarningJilinActivity) mActivity, (EarlyWarningJilinActivity) mActivity);
    }


    private void initAdapter() {
        mAdapter = new EarlyWarningJilinAdapter(0);
        // Load-more fetches the next page without resetting currentPage or the list.
        mAdapter.setOnLoadMoreListener(() -> refresh(false), mRecyclerView);
        mAdapter.openLoadAnimation(4);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // warnModule picks the target: 2 opens the spot-check detail, 3 opens the daily
                // feedback screen, and any other value opens the warning detail screen with the
                // whole record.
                String warnModule = mAdapter.getData().get(position).warnModule;
                Bundle bundle = new Bundle();
                if (warnModule.equals("2")){  //抽样登记
                    bundle.putString("title", "抽样登记");
                    bundle.putString("id",mAdapter.getData().get(position).warnModuleId);
                    ARouterUtils.navigation("/dailywork/SpotCheckDetailActivity", bundle);
                }else if (warnModule.equals("3")){ //日常监管
                    bundle.putString("id",mAdapter.getData().get(position).warnModuleId);
                    bundle.putString("page", TAG);
                    ARouterUtils.navigation("/dailysupervision/DailyFeedbackActivity", bundle);
                }else { //举报投诉
                    bundle.putString("id",mAdapter.getData().get(position).warnModuleId);
                    bundle.putString("position", tabPosition+"");
                    bundle.putString("warnType",mAdapter.getData().get(position).warnType);
                    // The cast requires the WarnCollect row to implement Serializable, or it
                    // throws at click time.
                    bundle.putSerializable("bean",(Serializable) mAdapter.getData().get(position));
                    ARouterUtils.navigation("/dailywork/EarlyWarningJilinDetailActivity", bundle);
                }
            }
        });
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(() -> refresh(true));
    }

    private void refresh(boolean isRefresh) {
        // Shows the spinner and a loading empty view, and turns off load-more so scrolling cannot
        // start a second request while this one runs.
        mSwipeRefreshLayout.setRefreshing(true);
        if (isRefresh) {
            currentPage = 1;
        }
        mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
        mAdapter.setEnableLoadMore(false);
        // The org code is filled in only when no region is set, so a region picked through a
        // search event stays in force.
        if (searchModel.regionCode == null) {
            searchModel.regionCode = getOrgCode();
        }
        //第一个tab传0，其余传1
        if (tabPosition == 0){
            searchModel.disposeType = "0";
        }else {
            searchModel.disposeType = "1";
        }
        // The page size is fixed at 10, which matches the full-page test in setSuccessData.
        mPresenter.getEarlyWarningJilinList(currentPage, 10, searchModel, isRefresh);
    }


    @Override
    public void setSuccessData(boolean isRefresh, List<WarnCollect> data) {
        // Re-enables load-more and advances currentPage whatever the result size, so a refresh
        // returning 10 rows leaves currentPage at 2.
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        currentPage++;
        int dataSize = data == null ? 0 : data.size();

        if (isRefresh) {
            mAdapter.setNewData(data);
            // An empty refresh shows the no-data view and returns before loadMoreEnd; setNewData
            // just above has already replaced the old rows.
            if (dataSize == 0) {
                mAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
                tvNotData.setText("没有相关数据");
                mAdapter.setEmptyView(notDataView);
                return;
            }
        } else {
            if (dataSize > 0) {
                mAdapter.addData(data);
            }
        }
        // Fewer rows than the page size marks the last page: 7 rows ends load-more, while exactly
        // 10 completes it and lets the next scroll request another page.
        if (dataSize < 10) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showError(String errMsg, int errorCode) {
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // A currentPage above 1 means a page has loaded since the last reset, so this failure came
        // from load-more and the footer is put in its failed state.
        if (currentPage > 1) {
            mAdapter.loadMoreFail();
        }
        // The error text is shown through the empty view, which the adapter displays only when it
        // has no rows.
        tvNotData.setText(errMsg);
        mAdapter.setEmptyView(notDataView);
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        //刷新事件
        if (event.getPage() != null && event.getPage().equals("event_key")) {
            refresh(true);
            ToastUtils.showShort("收到更新");
        }
        if (event.getCode() == EventCode.FILTER_CHOOSE_SEARCH) {
            SearchModel model = (SearchModel) event.getData();
            // Only the tab whose entStatus equals the event's position takes the name, credit code
            // and region; the others ignore the search.
            if (model.position.equals(entStatus)) {
                searchModel.entName = model.entName;
                searchModel.uniscid = model.uniscid;
                searchModel.regionCode = model.regionCode;
                refresh(true);
            }
        }
        if (event.getPage() != null && event.getPage().equals(TAG) && event.getCode() == EventCode.SCAN_CALLBACK) {
            EventScan eventScan = (EventScan) event.getData();
            if (eventScan.status == 200) {
                // A successful scan of type 3 is taken as a unified social credit code, and the
                // name filter is cleared so the code alone selects.
                if (eventScan.type.equals("3")) {
                    searchModel.entName = null;
                    searchModel.uniscid = eventScan.result;
                    refresh(true);
                } else {
                    ToastUtils.showShort("未获取到社会统一信用代码");
                }
            } else {
                ToastUtils.showShort(eventScan.errorMsg);
            }
        }

        // The page tag TAG plus the tab index is the one handed to this tab's FilterTimePopupView,
        // so a date choice reaches only the tab that opened it.
        if (event.getPage() != null && event.getPage().equals(TAG + tabPosition) && event.getCode() == EventCode.FILTER_CHOOSE_DATE) {
            SearchModel model = (SearchModel) event.getData();
            searchModel.queryStartTime = model.startTime;
            searchModel.queryEndTime = model.endTime;
            tvBaseFilter3.setText(model.startTime + "/" + model.endTime);
            refresh(true);
        }
    }



    /**
     * Builds the label array and starts a fresh SearchModel, which drops the region so the next
     * refresh refills it from the org code. It then shows the filter bar and wires its popups.
     */
    private void initFilterView() {
        entTypeList = CommonDataUtils.getCompanyEntTypeList();
        if (entTypeList != null) {
            entTypeStr = new String[entTypeList.size()];
            for (int i = 0; i < entTypeList.size(); i++) {
                entTypeStr[i] = entTypeList.get(i).label;
            }
        }

        searchModel = new SearchModel();
        tvBaseFilter1.setHint("省份标识");
        tvBaseFilter2.setHint("企业类型");
        tvBaseFilter3.setHint("区间时间");


        rlBaseFilter.setVisibility(View.VISIBLE);

        //省份标识:0本省 1外省
        tvBaseFilter1.setOnClickListener(v -> {
            if (statePopupView == null) {
                statePopupView = new TopListPopupView(mActivity);
                statePopupView.setOnSelectListener((position, text) -> {
                    statePopupView.setCheckedPosition(position);
                    tvBaseFilter1.setText(text);
                    if (position == 0) {
                        searchModel.provinceFlag = "0";
                    } else {
                        searchModel.provinceFlag = "1";
                    }
                    refresh(true);
                });
                statePopupView.setStringData("", new String[]{"本省", "外省"}, null);

                // The builder attaches the popup to the top line; its return value is not kept
                // because statePopupView already holds the instance.
                new XPopup.Builder(mActivity)
                        .atView(vBaseTopLine)
                        .autoOpenSoftInput(false)
                        .setPopupCallback(null)
                        .asCustom(statePopupView);
            }
            statePopupView.show();
        });

        tvBaseFilter2.setOnClickListener(v -> {
            // With no type labels the popup would be empty, so the click only shows a toast.
            if (entTypeStr == null || entTypeStr.length == 0) {
                ToastUtils.showShort("企业类型获取失败");
                return;
            }
            if (typePopupView == null) {
                typePopupView = new TopListPopupView(mActivity);
                typePopupView.setOnSelectListener((position, text) -> {
                    typePopupView.setCheckedPosition(position);
                    tvBaseFilter2.setText(text);
                    searchModel.entType = entTypeList.get(position).value;
                    refresh(true);
                });
                typePopupView.setStringData("", entTypeStr, null);
                new XPopup.Builder(mActivity)
                        .atView(vBaseTopLine)
                        .autoOpenSoftInput(false)
                        .setPopupCallback(null)
                        .asCustom(typePopupView);
            }
            typePopupView.show();
        });

        tvBaseFilter3.setOnClickListener(v -> {
            if (timePopupView == null) {
                // The popup is tagged TAG plus the tab index, and its choice returns through
                // onClickEvent's date branch.
                timePopupView = (FilterTimePopupView) new XPopup.Builder(mActivity)
                        .atView(vBaseTopLine)
                        .autoOpenSoftInput(false)
                        .setPopupCallback(null)
                        .asCustom(new FilterTimePopupView(mActivity, TAG + tabPosition));
            }
            timePopupView.show();
        });

        tvBaseFilterReset.setOnClickListener(v -> {
            // Dropping the popups clears their checked rows, since the next click builds new ones.
            typePopupView = statePopupView = null;
            timePopupView = null;

            tvBaseFilter1.setText("");
            tvBaseFilter2.setText("");
            tvBaseFilter3.setText("");
            // regionCode and disposeType are not cleared here; refresh() fills in regionCode when it
            // is absent and sets disposeType on every load.
            searchModel.illegalAct = null;
            searchModel.endTime = null;
            searchModel.provinceFlag = null;
            searchModel.entType = null;
            searchModel.queryStartTime = null;
            searchModel.queryEndTime = null;
            searchModel.uniscid = null;
            searchModel.entName = null;

            refresh(true);
        });
    }

    /**
     * Left empty: loading is shown by the swipe spinner and by the loading empty view set in
     * refresh.
     */
    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }
}
