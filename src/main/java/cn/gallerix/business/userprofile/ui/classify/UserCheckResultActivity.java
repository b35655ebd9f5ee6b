/*
 * Shows a paged list of food sampling-check results, filtered by a search box, a scanned code, a
 * result-state popup and sampling start and end dates. Every filter change writes into the shared
 * searchModel and calls refresh(true), which sets currentPage back to 1, shows a loading view,
 * turns load-more off and asks the presenter for 10 rows. setSuccessData and showError then turn
 * load-more back on and append rows, replace the list or show the empty view. Filters add up: a
 * new search changes only sampleName and barcode, so a chosen state and dates stay applied. The
 * popup and both pickers are built on first use and reused after that.
 */
package cn.gallerix.business.userprofile.ui.classify;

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

import cn.gallerix.business.userprofile.R;
import cn.gallerix.business.userprofile.R2;
import cn.gallerix.business.userprofile.adapter.UserFoodCheckAdapter;
import cn.gallerix.business.userprofile.bean.UserFoodCheckEntity;
import cn.gallerix.business.userprofile.presenter2.FoodCheckPresenter;
import cn.gallerix.business.userprofile.view.UserFoodCheckView;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.utils.PatternUtils;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.utils.TimeUtil;
import cn.gallerix.core.widget.popup.TopListPopupView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;

import java.util.Date;
import java.util.List;

/**
 * 用户抽检结果页面
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/userprofile/UserCheckResultActivity")
public class UserCheckResultActivity extends BaseActivity<UserFoodCheckView, FoodCheckPresenter>
        implements UserFoodCheckView {
    /**
     * 1-based page for the next request; a refreshing load sets it to 1 and each successful
     * response adds one.
     */
    private int currentPage = 1;
    private String title, entId;
    private SearchModel searchModel;
    private UserFoodCheckAdapter mAdapter;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private View notDataView;             // 没有数据的页面
    private TextView tvNotData;
    /**
     * Empty view's original label, put back by setSuccessData after showError replaced it.
     */
    private CharSequence notDataText;
    /**
     * Built on the first showStatePopup and kept, so the checked position set in onStateSelected
     * carries over between openings.
     */
    private TopListPopupView statePopupView;

    /**
     * 检测结果筛选框
     */
    private void showStatePopup(View view) {
        // Built once: the select listener, the three options and the anchor under vBaseTopLine are
        // set only on the first open.
        if (null == statePopupView) {
            statePopupView = new TopListPopupView(this);
            statePopupView.setOnSelectListener((position, text) -> onStateSelected(position, text));
            // The array order fixes the codes: choosing the first, second or third entry sends
            // testConclusion "0", "1" or "2".
            statePopupView.setStringData("", new String[]{"未检测", "阳性", "阴性"}, null);
            XPopup.Builder builder = new XPopup.Builder(this);
            builder.atView(vBaseTopLine);
            builder.autoOpenSoftInput(false);
            builder.setPopupCallback(null);
            builder.asCustom(statePopupView);
        }
        statePopupView.show();
    }

    /**
     * Built on first tap by showStartTimePicker and showEndTimePicker and reused on later taps.
     */
    com.bigkoo.pickerview.view.TimePickerView pickerStartTime;
    com.bigkoo.pickerview.view.TimePickerView pickerEndTime;

    /**
     * 采样起始时间点
     */
    private void showStartTimePicker(View view) {
        if (null != pickerStartTime) {
            pickerStartTime.show();
            return;
        }
        // The confirm button dismisses the picker and calls returnData, which passes the chosen
        // date on to onTimeSelect; the image button only dismisses it.
        pickerStartTime = TimeUtil.initCustomTimePicker(this, "请选择生产日期起", false, false, true, new TimeUtil.CallBack() {
            @Override
            public void onBtnOrderSelect() {
                pickerStartTime.dismiss();
                pickerStartTime.returnData();
            }

            @Override
            public void onImageViewSelect() {
                pickerStartTime.dismiss();
            }

            @Override
            public void onTimeSelect(Date date, int year, int month, int day, int hour, int minute, int second) {
                // 2012-05-20这种格式
                String spr = "", mon = month + "", d = day + "";
                if (month < 10) {
                    spr = "0";
                }
                mon = spr + mon;

                spr = "";
                if (day < 10) {
                    spr = "0";
                }
                d = spr + d;
                String startTime = year + "-" + mon + "-" + d;
                // Only the start bound changes; the end bound and the other filters stay, and the
                // list reloads from page 1.
                searchModel.reformTimeStart = startTime;
                tvBaseFilter2.setText(startTime);
                refresh(true);
            }
        });
        pickerStartTime.show();
    }
    /**
     * 采样结束时间点
     */
    private void showEndTimePicker(View view) {
        if (null != pickerEndTime) {
            pickerEndTime.show();
            return;
        }
        pickerEndTime = TimeUtil.initCustomTimePicker(this, "请选择生产日期止", false, false, true, new TimeUtil.CallBack() {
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
            public void onTimeSelect(Date date, int year, int month, int day, int hour, int minute, int second) {
                // 2012-05-20这种格式
                String spr = "", mon = month + "", d = day + "";
                if (month < 10) {
                    spr = "0";
                }
                mon = spr + mon;

                spr = "";
                if (day < 10) {
                    spr = "0";
                }
                d = spr + d;
                String endTime = year + "-" + mon + "-" + d;
                // Sets only the end bound and reloads from page 1, leaving the start bound and
                // state in place.
                searchModel.reformTimeEnd = endTime;
                tvBaseFilter3.setText(endTime);
                refresh(true);
            }
        });
        pickerEndTime.show();
    }
    /**
     * 检测结果选择以后
     */
    private void onStateSelected(int position, String text) {
        statePopupView.setCheckedPosition(position);
        tvBaseFilter1.setText(text);
        // The popup position itself is sent as testConclusion, so reordering the option array
        // changes what the presenter is asked for.
        searchModel.testConclusion = String.valueOf(position);
        refresh(true);
    }

    private void initAdapter() {
        mAdapter = new UserFoodCheckAdapter(1);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                refresh(false);
            }
        }, mRecyclerView);
        //设置动画
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    private void initFilterView() {
        /*检测结论、采样时间起、采样时间止*/
        tvBaseFilter1.setHint("检测结论");
        tvBaseFilter2.setHint("采样时间起");
        tvBaseFilter3.setHint("采样时间止");
        // The reset control is hidden; no handler in this class sets testConclusion or the date
        // bounds back to null.
        tvBaseFilterReset.setVisibility(View.GONE);
        rlBaseFilter.setVisibility(View.VISIBLE);
        tvBaseFilter1.setOnClickListener(view -> showStatePopup(view));
        tvBaseFilter2.setOnClickListener(view -> showStartTimePicker(view));
        tvBaseFilter3.setOnClickListener(view -> showEndTimePicker(view));
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh(true);
            }
        });
    }

    private void refresh(boolean isRefresh) {
        //刷新数据是重置 currentPage
        if (isRefresh) {
            currentPage = 1;
        }
        mAdapter.setEmptyView(R.layout.base_layout_loading, ((ViewGroup) mRecyclerView.getParent()));
        //不允许加载更多
        mAdapter.setEnableLoadMore(false);
        mPresenter.loadFoodChecks(currentPage, 10, searchModel, isRefresh);
    }

    @Override
    protected void init() {
        super.init();
        Bundle bundle = getIntent().getExtras();
        title = bundle.getString("title");
        entId = bundle.getString("entId");
    }

    @Override
    protected void initData() {
        super.initData();
        searchModel = new SearchModel();
        refresh(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_user_profile;
    }


    @Override
    protected void initListener() {
        super.initListener();
        notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        tvNotData = notDataView.findViewById(R.id.empty_text);
        notDataText = tvNotData.getText();
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh(true);
            }
        });
        ivBaseSearchFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        etBaseSearchQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Each search clears sampleName and barcode first, so an empty query reloads with
                // only the state and date filters. Other text goes to sampleName when
                // PatternUtils.isHasWord is true and to barcode otherwise.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //关闭键盘
                    if (getWindow().peekDecorView() != null) {
                        hideKeyboard();
                    }
                    searchModel.sampleName = null;
                    searchModel.barcode = null;
                    String barcode = etBaseSearchQuery.getText().toString();
                    if (!StringUtil.isEmptyStr(barcode)) {
                        if (PatternUtils.isHasWord(barcode)) {
                            searchModel.sampleName = barcode;
                        } else {
                            searchModel.barcode = barcode;
                        }
                    }
                    refresh(true);
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    protected void initView() {
        rlBaseSearch.setVisibility(View.VISIBLE);
        etBaseSearchQuery.setHint("请输入名称");
        setTitle(title);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initRefreshLayout();
        initAdapter();
        mSwipeRefreshLayout.setRefreshing(true);
        initFilterView();
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        if (event.getPage() != null && event.getPage().equals(TAG)) {
            if (event.getCode() == EventCode.SCAN_CALLBACK) {
                String data = (String) event.getData();
                etBaseSearchQuery.setText(data);
                // A scan always searches by barcode; goodsName and sampleName are cleared so only
                // the code and the state and date filters apply.
                searchModel.goodsName = null;
                searchModel.sampleName = null;
                searchModel.barcode = data;
                refresh(true);
            }
        }
    }

    /**
     * Worked case: a refresh returning 10 rows replaces the list, moves currentPage to 2 and
     * completes load-more; a load-more returning 3 rows appends them and ends load-more with the
     * end footer; a refresh returning no rows ends load-more without that footer and shows the
     * empty view.
     */
    @Override
    public void setSuccessData(boolean isRefresh, List<UserFoodCheckEntity> list) {
        //请求成功开启自动加载下一页
        mAdapter.setEnableLoadMore(true);
        //隐藏刷新框
        mSwipeRefreshLayout.setRefreshing(false);
        //页数+1
        currentPage++;
        //请求数据的实际集合有多少条数据
        int size = list != null ? list.size() : 0;
        if (isRefresh) {
            mAdapter.setNewData(list);
        } else {
            if (size > 0) {
                mAdapter.addData(list);
            }
        }
        //当请求回来的实际集合小于请求的集合是，才是最后一页
        if (size < 10) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isRefresh);
            // Only a response with no rows brings in the empty view; after a load-more that adds
            // nothing, the rows already shown keep the list visible.
            if (size == 0) {
                //当前界面全部都没数据
                tvNotData.setText(notDataText);
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            // A full page means more may follow, so reaching the end calls refresh(false) for the
            // next page.
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * currentPage is not advanced, so a later load-more retries the same page. The error text
     * stays in the empty view until an empty result puts the layout's text back.
     */
    @Override
    public void showError(String errMsg, int errorCode) {
        mAdapter.setEnableLoadMore(true);
        // Puts the load-more footer in its failed state instead of leaving it loading.
        mAdapter.loadMoreFail();
        mSwipeRefreshLayout.setRefreshing(false);
        tvNotData.setText(errMsg);
        mAdapter.setEmptyView(notDataView);
    }

    @Override
    protected FoodCheckPresenter createPresenter() {
        return new FoodCheckPresenter(this, this);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }
}
