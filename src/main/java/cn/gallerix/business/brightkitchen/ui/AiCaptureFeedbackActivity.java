/*
 * Shows a paged list of capture feedback records, filtered by company, credit code and a date
 * range, and opens a detail screen when a row is tapped. Every load goes through refresh, which
 * asks the presenter for page currentPage with ten rows. Results come back through setSuccessData
 * or showError, which move the page counter and drive the adapter's load-more and empty states.
 * searchModel is the one filter object shared by the date pickers, the reset button, the search
 * clear button, the scan result and incoming events; each of these changes it and then reloads
 * from page one. refresh needs mAdapter and searchModel, and initView creates both.
 */
package cn.gallerix.business.brightkitchen.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.gallerix.business.brightkitchen.R;
import cn.gallerix.business.brightkitchen.adapter.ReformFeedbackAdapter;
import cn.gallerix.business.brightkitchen.bean.AiFeedBackEntity;
import cn.gallerix.business.brightkitchen.contract.AiFeedBackView;
import cn.gallerix.business.brightkitchen.presenter.FeedBackListPresenter;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.bean.DictEntity;
import cn.gallerix.core.bean.DictTypeListEntity;
import cn.gallerix.core.bean.scan.EventScan;
import cn.gallerix.core.utils.SaveUtils;
import cn.gallerix.core.utils.TimeUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.Date;
import java.util.List;

/**
 * Registered under this route path so that other screens can open it by path through ARouter.
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/brightkitchen/AiCaptureFeedbackActivity")
public class AiCaptureFeedbackActivity extends BaseActivity<AiFeedBackView, FeedBackListPresenter> implements AiFeedBackView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private ReformFeedbackAdapter mAdapter;
    /**
     * The next page to request, counted from 1. A refreshing load sets it back to 1, and each
     * successful response adds one, so after the first page arrives it is 2.
     */
    private int currentPage = 1;

    /**
     * The filter sent with every request. Each filter control writes into this object rather than
     * keeping its own copy.
     */
    private SearchModel searchModel;

    /**
     * Both pickers are built on the first tap of their filter field and reused on later taps.
     */
    private com.bigkoo.pickerview.view.TimePickerView pickerStartTime;
    private com.bigkoo.pickerview.view.TimePickerView pickerEndTime;
    /**
     * The empty-state view, shown when a load returns no rows or fails. Tapping it reloads from
     * page one, and tvNotData inside it shows the error text.
     */
    private View notDataView;
    private TextView tvNotData;

    /**
     * The plate type dictionary, read in initData. setSuccessData looks each record's plateType up
     * here to set its display name.
     */
    private List<DictEntity> plateTypeList;


    @Override
    protected int initLayout() {
        return R.layout.activity_ai_capture;
    }


    private void initAdapter() {
        mAdapter = new ReformFeedbackAdapter(1);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Passing false keeps currentPage as it is, so the next page is requested and its
                // rows are appended.
                refresh(false);
            }
        }, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        mRecyclerView.setAdapter(mAdapter);


        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The detail screen receives the row's id and the whole record, so it has the list
                // data before it loads anything itself.
                bundle.putString("id", mAdapter.getData().get(position).id);
                bundle.putSerializable("bean", mAdapter.getData().get(position));
                ARouterUtils.navigation("/brightkitchen/AiFeedbackDetailsActivity", bundle);
            }
        });
    }


    private void initFilterView() {
        searchModel = new SearchModel();
        // plateType starts as an empty string, and reset restores that empty string rather than
        // null.
        searchModel.plateType = "";
        // Only the second and third filter slots are visible here; they hold the start and end of
        // the date range.
        tvBaseFilter1.setVisibility(View.GONE);
        tvBaseFilter1.setHint("是否整改");

        tvBaseFilter2.setHint("整改时间起");
        tvBaseFilter3.setHint("整改时间止");


        rlBaseFilter.setVisibility(View.VISIBLE);
        tvBaseFilter1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        tvBaseFilter2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker is built on the first tap and then reused.
                if (pickerStartTime != null) {
                    pickerStartTime.show();
                } else {

                    pickerStartTime = TimeUtil.initCustomTimePicker(activity, "请选择起始日期", false, false, true, new TimeUtil.CallBack() {

                        @Override
                        public void onBtnOrderSelect() {
                            // Confirm closes the picker and calls returnData, which delivers the
                            // chosen date to onTimeSelect below.
                            pickerStartTime.dismiss();
                            pickerStartTime.returnData();
                        }

                        @Override
                        public void onImageViewSelect() {
                            pickerStartTime.dismiss();
                        }

                        @Override
                        public void onTimeSelect(Date date, int year, int month, int day, int hour, int minute, int seconds) {
                            // Single-digit parts get a leading zero: month 3 and day 7 give
                            // "-03-07", while month 11 and day 25 give "-11-25".
                            String start = year + "-" + (month < 10 ? "0" + month : month + "") + "-" + (day < 10 ? "0" + day : day + "");
                            searchModel.startTime = start;
                            tvBaseFilter2.setText(start);
                            refresh(true);



                        }
                    });

                    pickerStartTime.show();
                }
            }
        });
        tvBaseFilter3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pickerEndTime != null) {
                    pickerEndTime.show();
                } else {
                    pickerEndTime = TimeUtil.initCustomTimePicker(activity, "请选择截止日期", false, false, true, new TimeUtil.CallBack() {

                        @Override
                        public void onBtnOrderSelect() {
                            pickerEndTime.dismiss();
                            pickerEndTime.returnData();
                        }

                        @Override
                        public void onImageViewSelect() {
                            pickerEndTime.dismiss();
                        }

                        @Override
                        public void onTimeSelect(Date date, int year, int month, int day, int hour, int minute, int seconds) {
                            // Uses the same zero-padded year-month-day format as the start date,
                            // so the two ends of the range match.
                            String endTime = year + "-" + (month < 10 ? "0" + month : month + "") + "-" + (day < 10 ? "0" + day : day + "");
                            searchModel.endTime = endTime;
                            tvBaseFilter3.setText(endTime);
                            refresh(true);


                        }
                    });
                    pickerEndTime.show();
                }
            }
        });
        tvBaseFilterReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears every visible field and every filter that other controls set, then
                // reloads page one with no filters.
                tvBaseFilter1.setText("");
                tvBaseFilter2.setText("");
                tvBaseFilter3.setText("");

                etBaseSearchQuery.setText("");
                searchModel.entId = null;
                searchModel.entName = null;
                searchModel.status = null;
                searchModel.illegalAct = null;
                searchModel.startTime = null;
                searchModel.endTime = null;
                searchModel.uniscid = null;
                searchModel.plateType = "";
                refresh(true);
            }
        });
    }


    /**
     * 设置SwipeRefreshLayout
     */
    private void initRefreshLayout() {

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh(true);
            }
        });
    }

    private void refresh(boolean isRefresh) {
        // A refreshing load goes back to page one and shows the loading view. It also turns off
        // load-more, so reaching the end of the list cannot start a second request during the
        // reload.
        if (isRefresh) {
            currentPage = 1;
            mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
            mAdapter.setEnableLoadMore(false);
        }
        // The page size of 10 must match the size < 10 test in setSuccessData, which decides when
        // the last page has been reached.
        mPresenter.loadFeedBackList(currentPage, 10, searchModel, isRefresh);
    }

    @Override
    protected void initData() {
        super.initData();
        // The dictionary is read once from saved storage. It has to be in place before the first
        // result arrives, because setSuccessData loops over it.
        DictTypeListEntity plateTypes = SaveUtils.getObject("SP_VIDEO_PLATETYPE", DictTypeListEntity.class);
        plateTypeList = plateTypes.dictList;
        refresh(true);
    }


    @Override
    protected void initListener() {
        super.initListener();

        // The view is inflated without attaching it, so the adapter can later place it as its
        // empty view.
        notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        tvNotData = (TextView) notDataView.findViewById(R.id.empty_text);
        notDataView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                refresh(true);
            }
        });
        // The field is not typed into. A tap opens the company list with this page's TAG, and
        // onClickEvent only handles replies that carry the same TAG.
        etBaseSearchQuery.setFocusable(false);
        etBaseSearchQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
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
            public void afterTextChanged(Editable editable) {
                // The clear icon is shown only while the search field holds text.
                if (editable.length() > 0) {
                    ivBaseSearchClear.setVisibility(View.VISIBLE);
                } else {
                    ivBaseSearchClear.setVisibility(View.GONE);
                }
            }
        });
        ivBaseSearchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the search drops the company id and the scanned credit code. Other
                // filters stay in effect.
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
                // Starts a scan for this page. Its result is handled in onClickEvent under
                // SCAN_CALLBACK.
                toGetScanResult(TAG, false);
            }
        });

    }


    @Override
    protected void initView() {
        setTitle("违法抓拍整改");
        rlBaseSearch.setVisibility(View.VISIBLE);
        etBaseSearchQuery.setHint("请输入企业名称或统一社会信用代码");
        initFilterView();
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initRefreshLayout();
        initAdapter();
        // Shows the spinner before the first load starts.
        mSwipeRefreshLayout.setRefreshing(true);

    }


    /**
     * No dialog is used here. Loading is shown by the swipe spinner and by the loading view that
     * refresh sets.
     */
    @Override
    public void hideProgressDialog() {

    }


    @Override
    public void showProgressDialog() {


    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Events meant for other pages are ignored.
        if (event.getPage() != null && event.getPage().equals(TAG)) {
            if (event.getCode() == EventCode.FILTER_CHOOSE_DATE) {
                //日期选择
                SearchModel model = (SearchModel) event.getData();
                searchModel.startTime = model.startTime;
                searchModel.endTime = model.endTime;
                tvBaseFilter3.setText("整改时间");
                refresh(true);
            } else if (event.getCode() == EventCode.SCAN_CALLBACK) {
                EventScan scanResult = (EventScan) event.getData();
                // Only a successful scan of type "3" is used. Its text becomes the credit code
                // filter, and entId is cleared so the company id and the credit code are not both
                // applied. getCompanyInfoByUniscid then looks up that code.
                if (scanResult.status == 200) {
                    if (scanResult.type.equals("3")) {
                        etBaseSearchQuery.setText(scanResult.result);
                        searchModel.entId = null;
                        searchModel.uniscid = scanResult.result;
                        getCompanyInfoByUniscid(TAG, scanResult.result);
                    } else {
                        ToastUtils.showShort("未获取到统一社会信用代码");
                    }
                } else {
                    ToastUtils.showShort(scanResult.errorMsg);
                }
            } else if (event.getCode() == 4004) {
                // Code 4004 carries a chosen company. Its name fills the search field and its id
                // replaces any scanned credit code.
                CompanyEntity company = (CompanyEntity) event.getData();
                etBaseSearchQuery.setText(company.entName);
                searchModel.entId = company.id;
                searchModel.uniscid = null;
                refresh(true);
            }else if (event.getCode() == 4005) {
                // Code 4005 carries only an id string. It sets entId and leaves the search text
                // and uniscid unchanged.
                searchModel.entId  = (String) event.getData();
                refresh(true);
            }
        }
    }

    @Override
    public void setSuccessData(boolean isRefresh, List<AiFeedBackEntity> records) {
        // Any successful response turns load-more back on and stops the spinner.
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);

        // The counter goes up even when no rows came back. For example, a refresh returning 10
        // rows leaves currentPage at 2, so the next load-more asks for page 2.
        currentPage++;
        int size = records == null ? 0 : records.size();

        // Each record takes the label of the first dictionary entry whose value equals its
        // plateType. A record with an empty plateType, or with no match, keeps its plateTypeName
        // unchanged.
        for (int m = 0; m < size; m++) {
            for (int n = 0; n < plateTypeList.size(); n++) {
                if (!StringUtils.isEmpty(records.get(m).plateType) && records.get(m).plateType.equals(plateTypeList.get(n).value)) {
                    records.get(m).plateTypeName = plateTypeList.get(n).label;
                    break;
                }
            }
        }

        // A refresh replaces the list. A load-more appends, and only when rows came back.
        if (isRefresh) {
            mAdapter.setNewData(records);
        } else {
            if (size > 0) {
                mAdapter.addData(records);
            }
        }
        // A short page means there are no more rows: 10 rows call loadMoreComplete, while 7 rows
        // call loadMoreEnd. When there are no rows at all, the empty view replaces the loading
        // view.
        if (size < 10) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isRefresh);
            if (size == 0) {
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            mAdapter.loadMoreComplete();
        }

    }

    @Override
    public void showError(String errorMessage, int errorCode) {
        // Load-more stays on only after page one has loaded. A failed load-more marks the footer
        // as failed, and the error text goes into the empty view.
        mAdapter.setEnableLoadMore(currentPage > 1);
        mSwipeRefreshLayout.setRefreshing(false);
        tvNotData.setText(errorMessage);
        mAdapter.setEmptyView(notDataView);
        if (currentPage > 1) {
            mAdapter.loadMoreFail();
        }

    }

    @Override
    protected FeedBackListPresenter createPresenter() {
        // Passes this activity both as the context and as the view that receives the results.
        return new FeedBackListPresenter(this, this);
    }


}
