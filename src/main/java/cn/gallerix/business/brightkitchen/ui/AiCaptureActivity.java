/*
 * Shows a paged list of AI capture records filtered by one shared SearchModel that every control
 * edits in place. Filter picks, keyboard search, scan and company-switch events, pull-to-refresh
 * and a tap on the empty view all call refresh(true), which restarts at page 1. Scrolling to the
 * end calls refresh(false) for the next page. The presenter replies through setSuccessData or
 * showError, which fill the adapter, advance currentPage and switch between the load-more footer,
 * loading view and empty view. searchModel and mAdapter are created in initView, so refresh
 * depends on initView having run.
 */
package cn.gallerix.business.brightkitchen.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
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

import cn.gallerix.business.brightkitchen.R;
import cn.gallerix.business.brightkitchen.adapter.RemoteAiCaptureAdapter;
import cn.gallerix.business.brightkitchen.bean.AiCaptureEntity;
import cn.gallerix.business.brightkitchen.contract.AiCaptureView;
import cn.gallerix.business.brightkitchen.presenter.CaptureListPresenter;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.bean.DictEntity;
import cn.gallerix.core.bean.scan.EventScan;
import cn.gallerix.core.utils.CommonDataUtils;
import cn.gallerix.core.utils.PatternUtils;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.widget.popup.FilterTimePopupView;
import cn.gallerix.core.widget.popup.TopListPopupView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.List;

/**
 * Registers the screen with ARouter so other screens can open it by this path.
 */
@Route(path = "/brightkitchen/AiCaptureActivity")
public class AiCaptureActivity extends BaseActivity<AiCaptureView, CaptureListPresenter> implements AiCaptureView {

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private RemoteAiCaptureAdapter mAdapter;
    /**
     * Company id from the launch intent; it seeds searchModel.entId and is restored by the filter
     * reset.
     */
    private String entId;

    /**
     * One empty view serves both the no-data case and error messages, and tapping it reloads from
     * page 1.
     */
    private View notDataView;
    private TextView tvNotData;

    //分页
    private int currentPage = 1;
    /**
     * Filter criteria sent with every page request; handlers change single fields and keep the
     * others.
     */
    private SearchModel searchModel;

    /**
     * Each popup is built on its first tap and set to null by reset, so the next tap builds a
     * fresh one with nothing checked.
     */
    private TopListPopupView statePopupView, actionPopupView;
    private FilterTimePopupView timePopupView;
    //当前选中项
    private int statePosition = -1;
    private int actionPosition = -1;
    /**
     * The labels in captureTypeStr keep this list's order, so a popup index maps back to the same
     * entry here.
     */
    private List<DictEntity> captureTypeList;
    private String[] captureTypeStr;

    //时间
    private String reviewTime, reviewEndTime;

    @Override
    protected int initLayout() {
        return R.layout.activity_ai_capture;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The parent is passed only so layout params resolve; attachToRoot is false because the
        // adapter attaches the view itself.
        notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        tvNotData = notDataView.findViewById(R.id.empty_text);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh(true);
            }
        });

        // Not focusable, so a tap opens the company list instead of the keyboard; the box text is
        // then filled from onClickEvent.
        etBaseSearchQuery.setFocusable(false);
        etBaseSearchQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The request is tagged with this screen's TAG, and onClickEvent only acts on
                // events whose page equals TAG.
                bundle.putString("page", TAG);
                bundle.putString("from", "search");
                ARouterUtils.navigation("/userprofile/CompanyListActivity", bundle);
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
            public void onClick(View v) {
                // Clearing sets entId to null rather than back to the launch entId, so the list is
                // no longer limited to that company; the filter reset restores it.
                searchModel.entId = null;
                searchModel.uniscid = null;
                etBaseSearchQuery.setText("");
                refresh(true);
            }
        });

        ivBaseSearchScan.setVisibility(View.VISIBLE);
        ivBaseSearchScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到扫码界面
                toGetScanResult(TAG, false);
            }
        });
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // If the intent carries no "entId", entId stays null.
        if (intent != null) {
            entId = intent.getStringExtra("entId");
        }

        setTitle("智能抓拍");
        rlBaseSearch.setVisibility(View.GONE);
        etBaseSearchQuery.setHint("请输入企业名称或统一社会信用代码");

        // Must run after entId is read, because it copies entId into the new searchModel.
        initFilterView();

        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initRefreshLayout();
        initAdapter();

        // The spinner stays until setSuccessData or showError turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    private void initFilterView() {
        // If the list is null, captureTypeStr stays null and the violation filter shows a toast
        // instead of opening.
        captureTypeList = CommonDataUtils.getAiCaptureTypeList();
        if (captureTypeList != null) {
            captureTypeStr = new String[captureTypeList.size()];
            for (int i = 0; i < captureTypeList.size(); i++) {
                captureTypeStr[i] = captureTypeList.get(i).label;
            }
        }

        searchModel = new SearchModel();
        searchModel.entId = entId;

        tvBaseFilter1.setHint("是否整改");
        tvBaseFilter2.setHint("违法行为");
        tvBaseFilter3.setHint("抓拍时间");
        rlBaseFilter.setVisibility(View.VISIBLE);


        tvBaseFilter1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (statePopupView == null) {
                    statePopupView = new TopListPopupView(activity);
                    statePopupView.setOnSelectListener(new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            statePopupView.setCheckedPosition(position);
                            statePosition = position;
                            tvBaseFilter1.setText(text);
                            // The status is the index as a string: the first option sends "0", the
                            // second "1".
                            searchModel.status = position + "";
                            refresh(true);
                        }
                    });
                    statePopupView.setStringData("", new String[]{"未整改", "已整改"}, null);
                    new XPopup.Builder(activity).atView(vBaseTopLine).autoOpenSoftInput(false).setPopupCallback(null).asCustom(statePopupView);
                }
                statePopupView.show();
            }
        });

        tvBaseFilter2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against a null or empty dictionary before any popup is built from it.
                if (captureTypeStr == null || captureTypeStr.length == 0) {
                    ToastUtils.showShort("违法行为列表失败");
                    return;
                }

                if (actionPopupView == null) {
                    actionPopupView = new TopListPopupView(activity);
                    actionPopupView.setOnSelectListener(new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            actionPopupView.setCheckedPosition(position);
                            actionPosition = position;
                            tvBaseFilter2.setText(text);
                            // Works because captureTypeStr was built from captureTypeList in the
                            // same order; the chosen entry's value becomes the filter.
                            searchModel.illegalAct = captureTypeList.get(position).value;
                            refresh(true);
                        }
                    });
                    actionPopupView.setStringData("", captureTypeStr, null);
                    new XPopup.Builder(activity).atView(vBaseTopLine).autoOpenSoftInput(false).setPopupCallback(null).asCustom(actionPopupView);
                }
                actionPopupView.show();
            }
        });

        tvBaseFilter3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timePopupView == null) {
                    // The popup gets TAG, matching the page check in onClickEvent where the
                    // FILTER_CHOOSE_DATE event is handled.
                    timePopupView = (FilterTimePopupView) new XPopup.Builder(activity).atView(vBaseTopLine).autoOpenSoftInput(false)
                            .setPopupCallback(null).asCustom(new FilterTimePopupView(activity, TAG));
                }
                timePopupView.show();
            }
        });

        tvBaseFilterReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dropping the popups discards their checked positions; they are rebuilt on the
                // next tap.
                actionPopupView = null;
                statePopupView = null;
                timePopupView = null;

                statePosition = -1;
                actionPosition = -1;
                tvBaseFilter1.setText("");
                tvBaseFilter2.setText("");
                tvBaseFilter3.setText("");

                searchModel.entName = null;
                // Restores the launch company, unlike the clear icon, which sets entId to null.
                searchModel.entId = entId;
                etBaseSearchQuery.setText("");

                searchModel.status = null;
                searchModel.illegalAct = null;
                searchModel.startTime = null;
                searchModel.endTime = null;
                searchModel.uniscid = null;
                // plateType is reset to an empty string, not null like the other fields.
                searchModel.plateType = "";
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

        etBaseSearchQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; returning false leaves other actions to
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //查询
                    if (getWindow().peekDecorView() != null) {
                        hideKeyboard();
                    }

                    //重置参数
                    searchModel.entName = null;
                    // Name and credit code are cleared before one of them is set again, so a
                    // previous query doesn't stay in the filter; entId is left as it is.
                    searchModel.uniscid = null;

                    String query = etBaseSearchQuery.getText().toString();
                    if (!StringUtil.isEmptyStr(query)) {
                        // Text that PatternUtils.isHasWord accepts is sent as a company name; any
                        // other non-empty text is sent as a credit code.
                        if (PatternUtils.isHasWord(query)) {
                            searchModel.entName = query;
                        } else {
                            searchModel.uniscid = query;
                        }
                    }

                    refresh(true);
                    return true;
                }
                return false;
            }
        });
    }

    private void initAdapter() {
        mAdapter = new RemoteAiCaptureAdapter(1);
        // Reaching the end of the list calls refresh(false), which asks for currentPage as
        // setSuccessData last advanced it.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                refresh(false);
            }
        }, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Passes the tapped record both as its id and as the whole serializable bean.
                bundle.putString("id", mAdapter.getData().get(position).id);
                bundle.putSerializable("bean", mAdapter.getData().get(position));
                ARouterUtils.navigation("/brightkitchen/AiCaptureDetailsSingleActivity", bundle);
            }
        });
    }

    /**
     * For a reload, the page is reset to 1, a loading view is shown while the list is empty, and
     * load-more is turned off so scrolling can't send a second request during the reload. The page
     * size of 10 must match the dataSize < 10 end check in setSuccessData.
     */
    private void refresh(boolean refresh) {
        if (refresh) {
            currentPage = 1;
            mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
            mAdapter.setEnableLoadMore(false);
        }
        mPresenter.loadCaptureList(currentPage, 10, searchModel, refresh);
    }

    @Override
    protected void initData() {
        super.initData();
        // First load, using the initial filters.
        refresh(true);
    }

    @Override
    public void setSuccessData(boolean refresh, List<AiCaptureEntity> data) {
        // Turns load-more back on after refresh(true) disabled it.
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // The page is advanced on every success, so after the first load currentPage is 2 and the
        // next load-more asks for page 2.
        currentPage++;

        // A null result is treated like an empty page.
        int dataSize = data == null ? 0 : data.size();
        //本地赋值违法行为
        if (captureTypeList != null) {
            // Fills each record's illegalActName with the label of the first dictionary entry
            // whose value equals its illegalAct. A record with an empty code or no matching entry
            // keeps its name unchanged.
            for (int i = 0; i < dataSize; i++) {
                for (int j = 0; j < captureTypeList.size(); j++) {
                    if (!StringUtils.isEmpty(data.get(i).illegalAct) && data.get(i).illegalAct.equals(captureTypeList.get(j).value)) {
                        data.get(i).illegalActName = captureTypeList.get(j).label;
                        break;
                    }
                }
            }
        }

        // A reload replaces the list; a load-more appends only when rows came back.
        if (refresh) {
            mAdapter.setNewData(data);
        } else {
            if (dataSize > 0) {
                mAdapter.addData(data);
            }
        }

        // A page with fewer than 10 rows is taken as the last one. Example: a load-more returns 7
        // rows, which are appended, and load-more ends. The refresh flag is passed as
        // BaseQuickAdapter's "gone" argument, so the end footer is hidden after a reload but shown
        // after a load-more.
        if (dataSize < 10) {
            mAdapter.loadMoreEnd(refresh);//加载更多结束
            if (dataSize == 0) {
                // Shown only when the page had no rows.
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showError(String msg, int status) {
        // currentPage is above 1 only after a successful load, and a reload resets it to 1. So
        // this branch marks a failed load-more, and the adapter's footer then offers a retry.
        if (currentPage > 1) {
            mAdapter.loadMoreFail();
        }
        // Load-more stays on after a failed load-more but is turned off after a failed reload.
        mAdapter.setEnableLoadMore(currentPage > 1);
        mSwipeRefreshLayout.setRefreshing(false);
        // The error text goes into the shared empty view, which the adapter shows only while it
        // has no rows.
        tvNotData.setText(msg);
        mAdapter.setEmptyView(notDataView);
    }

    @Override
    protected CaptureListPresenter createPresenter() {
        return new CaptureListPresenter(this, this);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void onClickEvent(Event e) {
        super.onClickEvent(e);
        // Events addressed to other pages are ignored.
        if (e.getPage() != null && e.getPage().equals(TAG)) {
            if (e.getCode() == EventCode.FILTER_CHOOSE_DATE) {//通用时间选择回调
                // Only start and end times are copied. The label is set to its hint text, not to
                // the chosen range.
                SearchModel model = (SearchModel) e.getData();
                searchModel.startTime = model.startTime;
                searchModel.endTime = model.endTime;
                tvBaseFilter3.setText("抓拍时间");
                refresh(true);
            } else if (e.getCode() == EventCode.SCAN_CALLBACK) {//扫码回调
                EventScan data = (EventScan) e.getData();
                // Only status 200 counts as a scan result; otherwise the scan's errorMsg is shown
                // as a toast.
                if (data.status == 200) {
                    // Only scan types "3" and "5" are used as a credit code.
                    if (data.type.equals("3") || data.type.equals("5")) {
                        etBaseSearchQuery.setText(data.result);
                        searchModel.entId = null;
                        searchModel.uniscid = data.result;
                        // Unlike the other branches, this one does not call refresh; it passes the
                        // code to getCompanyInfoByUniscid with TAG.
                        getCompanyInfoByUniscid(TAG, searchModel.uniscid);
                    } else {
                        ToastUtils.showShort("未获取到统一社会信用代码");
                    }
                } else {
                    ToastUtils.showShort(data.errorMsg);
                }
            } else if (e.getCode() == 4004) {//切换企业
                CompanyEntity data = (CompanyEntity) e.getData();
                etBaseSearchQuery.setText(data.entName);
                // The uniscid is cleared so only the chosen company id filters the list.
                searchModel.entId = data.id;
                searchModel.uniscid = null;
                refresh(true);
            } else if (e.getCode() == 4005) {//根据id切换企业
                // Only entId changes; the search box text stays as it was.
                searchModel.entId = (String) e.getData();
                refresh(true);
            }
        }
    }
}
