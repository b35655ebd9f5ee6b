/*
 * Lists food sampling check records in a paged, pull-to-refresh list, filtered by test conclusion,
 * a sampling date range and a search box. Every filter writes into one shared SearchModel, with
 * testType fixed to "2". Each filter change calls refresh(true), which resets to page 1 and asks
 * FoodCheckPresenter for 10 rows. The presenter answers through setSuccessData or showError, which
 * turn load-more back on, move the page counter and choose between the loading, data and empty
 * views. Scrolling to the end calls refresh(false) to append the next page.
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;

import java.util.Date;
import java.util.List;

@SuppressLint("NonConstantResourceId")
@Route(path = "/userprofile/UserFoodSamplingActivity")
public class UserFoodSamplingActivity extends BaseActivity<UserFoodCheckView, FoodCheckPresenter> implements UserFoodCheckView {
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Next page to request, counted from 1. refresh(true) resets it to 1 and each successful
     * response moves it up, so it points one past the last page loaded.
     */
    private int currentPage = 1;
    private String entId;
    private String title;
    private UserFoodCheckAdapter mAdapter;

    /**
     * One view serves both the no-data and the error case; only its text changes, between
     * notDataText and an error message.
     */
    private View notDataView;
    private TextView tvNotData;
    private CharSequence notDataText;

    /**
     * The single filter object sent with every request. It is created in initData, so filter
     * handlers must not run before that.
     */
    private SearchModel searchModel;

    com.bigkoo.pickerview.view.TimePickerView pickerStartTime;
    com.bigkoo.pickerview.view.TimePickerView pickerEndTime;
    private TopListPopupView statePopupView;

    @Override
    protected FoodCheckPresenter createPresenter() {
        return new FoodCheckPresenter(this, this);
    }

    /**
     * The popup is built on first use and reused after that, so the checked position set in
     * onStateSelected stays between openings.
     */
    private void showStatePopup(View clickView) {
        if (statePopupView == null) {
            statePopupView= new TopListPopupView(this);
            statePopupView.setOnSelectListener((position, item) -> onStateSelected(position, item));
            statePopupView.setStringData("",new String[]{"未检测","阳性","阴性"},null);
            XPopup.Builder builder=new XPopup.Builder(this);
            builder.atView(vBaseTopLine);
            builder.autoOpenSoftInput(false);
            builder.setPopupCallback(null);
            builder.asCustom(statePopupView);
        }
        statePopupView.show();
    }


    private void showStartTimePicker(View clickView) {
        if (pickerStartTime != null) {
            pickerStartTime.show();
        } else {
            // Created on the first tap and kept, so later taps only reopen it with the last choice
            // still in place.
            pickerStartTime = TimeUtil.initCustomTimePicker(this, "请选择生产日期起", false, false, true,
                    new TimeUtil.CallBack() {
                        @Override
                        public void onBtnOrderSelect() {
                            pickerStartTime.dismiss();
                            // Dismisses the picker, then calls returnData to hand the chosen value
                            // back, which arrives in onTimeSelect below.
                            pickerStartTime.returnData();
                        }

                        @Override
                        public void onImageViewSelect() {
                            pickerStartTime.dismiss();
                        }

                        @Override
                        public void onTimeSelect(Date date,int year, int month, int day,int hour,int minute,int second) {
                            String month_="";
                            month_+=month;
                            String day_="";
                            day_+=day;
                            // Pads month and day to two digits: month 3 and day 15 give "-03-15"
                            // after the year, and month 11 and day 5 give "-11-05". The result
                            // becomes the sampling start bound and reloads from page 1.
                            String proDate = year + "-" + (month < 10 ? "0" + month : month_) + "-" + (day < 10 ? "0" + day : day_);
                            searchModel.sampleDateStart=proDate;
                            tvBaseFilter2.setText(proDate);
                            refresh(true);
                        }
                    });
            pickerStartTime.show();
        }
    }

    private void showEndTimePicker(View clickView) {
        if (pickerEndTime != null) {
            pickerEndTime.show();
        } else {
            pickerEndTime = TimeUtil.initCustomTimePicker(this, "请选择生产日期止", false, false, true,
                    new TimeUtil.CallBack() {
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
                        public void onTimeSelect(Date date,int year, int month, int day,int hour,int minute,int second) {
                            String month_="";
                            month_+=month;
                            String day_="";
                            day_+=day;
                            // Same padding as the start picker, but the result fills the sampling
                            // end bound and the third filter label.
                            String proDate = year + "-" + (month < 10 ? "0" + month : month_) + "-" + (day < 10 ? "0" + day : day_);
                            searchModel.sampleDateEnd=proDate;
                            tvBaseFilter3.setText(proDate);
                            refresh(true);
                        }
                    });
            pickerEndTime.show();
        }
    }



    private void onStateSelected(int position, String item){
        statePopupView.setCheckedPosition(position);
        tvBaseFilter1.setText(item);
        // The list index is used as the filter value, so choosing the second label sends "1".
        searchModel.testConclusion=String.valueOf(position);
        refresh(true);
    }


    private void initAdapter(){
        mAdapter=new UserFoodCheckAdapter(4);
        mAdapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more keeps currentPage as it is, so the next page is appended rather than
                // replacing the list.
                refresh(false);
            }
        },mRecyclerView);
        mAdapter.openLoadAnimation(com.chad.library.adapter.base.BaseQuickAdapter.SLIDEIN_LEFT);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }



    private void initFilterView(){
        tvBaseFilter1.setHint("检测结论");
        tvBaseFilter2.setHint("采样时间起");
        tvBaseFilter3.setHint("采样时间止");

        tvBaseFilterReset.setVisibility(View.GONE);
        rlBaseFilter.setVisibility(View.VISIBLE);

        tvBaseFilter1.setOnClickListener(v -> showStatePopup(v));
        tvBaseFilter2.setOnClickListener(v -> showStartTimePicker(v));
        tvBaseFilter3.setOnClickListener(v -> showEndTimePicker(v));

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
        if (isRefresh) {
            currentPage=1;
        }
        // While a request runs, the loading layout stands in for the list when it holds no rows.
        // Load-more is turned off so a scroll cannot start a second request during a refresh;
        // setSuccessData or showError turns it back on.
        mAdapter.setEmptyView(R.layout.base_layout_loading,(ViewGroup)mRecyclerView.getParent());
        mAdapter.setEnableLoadMore(false);
        // The page size of 10 must match the check against 10 in setSuccessData, which treats any
        // shorter page as the last.
        mPresenter.loadFoodChecks(currentPage,10,searchModel,isRefresh);
    }




    @Override
    protected void init() {
        super.init();
        // The launching intent must carry extras; if it has none, getExtras returns null and the
        // reads below throw.
        Bundle bundle=getIntent().getExtras();
        title=bundle.getString("title");
        entId=bundle.getString("entId");
    }

    @Override
    protected void initData() {
        super.initData();
        searchModel=new SearchModel();
        // testType is set here only and none of the filter handlers clear it, so every request
        // from this screen carries it.
        searchModel.testType="2";
        // refresh uses mAdapter, so initAdapter must already have run by this point.
        refresh(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_user_profile;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Inflated with the list's parent only for its layout params and not attached; the adapter
        // shows it through setEmptyView.
        notDataView= getLayoutInflater().inflate(R.layout.base_layout_empty,(ViewGroup)mRecyclerView.getParent(),false);
        tvNotData=notDataView.findViewById(R.id.empty_text);
        // Keeps the layout's default empty text so it can be put back after showError replaces it.
        notDataText=tvNotData.getText();
        notDataView.setOnClickListener(v -> refresh(true));
        ivBaseSearchFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        etBaseSearchQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (getWindow().peekDecorView() != null) {
                        hideKeyboard();
                    }
                    // Both text filters are cleared first, so an empty query removes the previous
                    // search. A non-empty query goes to sampleName when PatternUtils.isHasWord
                    // accepts it, and to barcode when it does not.
                    searchModel.sampleName=null;
                    searchModel.barcode=null;
                    String query=etBaseSearchQuery.getText().toString();
                    if(!StringUtil.isEmptyStr(query)){
                        if(PatternUtils.isHasWord(query)){
                            searchModel.sampleName=query;
                        }else{
                            searchModel.barcode=query;
                        }
                    }
                    refresh(true);
                    // Returning true consumes the search action; any other editor action falls
                    // through with false.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initView() {
        rlBaseSearch.setVisibility(View.VISIBLE);
        etBaseSearchQuery.setHint("请输入样品名称");
        setTitle(title);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47,223,189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initRefreshLayout();
        initAdapter();
        // Shows the refresh spinner right away for the first load started from initData.
        mSwipeRefreshLayout.setRefreshing(true);
        initFilterView();
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Applies only scan events tagged with this page's TAG, so results meant for other screens
        // are ignored. The scanned code replaces any name search and reloads from page 1.
        if(event.getPage()!=null&&event.getPage().equals(TAG)&&event.getCode()== EventCode.SCAN_CALLBACK){
            String barcode=(String)event.getData();
            etBaseSearchQuery.setText(barcode);
            searchModel.sampleName=null;
            searchModel.barcode=barcode;
            refresh(true);
        }
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void setSuccessData(boolean isRefresh, List<UserFoodCheckEntity> listDatas) {
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // After a refresh loads page 1 this becomes 2, ready for the next load-more.
        currentPage++;
        // A null list counts as zero rows.
        int pageSize=listDatas!=null?listDatas.size():0;
        if(isRefresh){
            mAdapter.setNewData(listDatas);
        }else {
            if(pageSize>0){
                mAdapter.addData(listDatas);
            }
        }
        // Fewer than 10 rows means there is no further page: 7 rows ends paging, while 10 rows
        // allows another load-more. Passing isRefresh to loadMoreEnd hides the end footer when the
        // first page was already short.
        if(pageSize<10){
            mAdapter.loadMoreEnd(isRefresh);
            // Puts the default text back, since showError may have left an error message in the
            // shared empty view.
            if(pageSize==0){
                //无数据
                tvNotData.setText(notDataText);
                mAdapter.setEmptyView(notDataView);
            }
        }else{
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showError(String msg, int code) {
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // Marks the pending load-more as failed and puts the message in the empty view, which
        // stands in for the list when it has no rows.
        mAdapter.loadMoreFail();
        tvNotData.setText(msg);
        mAdapter.setEmptyView(notDataView);
    }
}
