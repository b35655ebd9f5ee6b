/*
 * Shows a paged, pull-to-refresh list of food check samples and lets the user narrow it with a
 * search box, a scanned barcode, a conclusion popup and two sampling-date pickers. Every filter
 * writes into one shared SearchModel and then calls refresh(true), which goes back to page 1 and
 * asks FoodCheckPresenter for 10 rows. setSuccessData and showError, the view callbacks this
 * activity implements, render the outcome. currentPage advances only in setSuccessData, so a
 * failed load-more asks for the same page again. refresh uses mAdapter, so initView must have run
 * before initData starts the first load.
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
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;

import java.util.Date;
import java.util.List;

/**
 * Opened through its ARouter path; the launching intent must carry extras, because init reads
 * "title" and "entId" from getExtras() without a null check.
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/userprofile/UserCheckSampleActivity")
public class UserCheckSampleActivity extends BaseActivity<UserFoodCheckView, FoodCheckPresenter> implements UserFoodCheckView {

    /**
     * Both views are assigned by UserCheckSampleActivity_ViewBinding from the inflated layout and
     * are usable only after that binding.
     */
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private String title;
    private String entId;

    private UserFoodCheckAdapter mAdapter;
    /**
     * 1-based page index sent to the presenter; refresh(true) resets it to 1 and each successful
     * page increments it.
     */
    private int currentPage = 1;
    /**
     * Empty-state view shared by the no-rows case and the error case; notDataText keeps the
     * layout's own text so a later empty result can replace an earlier error message.
     */
    private View notDataView;
    private TextView tvNotData;
    private CharSequence notDataText;

    /**
     * Filters accumulate here: each handler overwrites only its own fields, so a conclusion or
     * date chosen earlier stays in force for later searches.
     */
    private SearchModel searchModel;//数据过滤模型

    /**
     * Built on the first tap and then reused, so the option list and popup are created once.
     */
    private TopListPopupView statePopupView;//检测结论PopupView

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
        // Every request carries testType "1"; no handler here changes it.
        searchModel.testType = "1";

        // First load; it needs mAdapter from initView and mPresenter from createPresenter to exist
        // already.
        refresh(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_user_profile;
    }

    @Override
    protected FoodCheckPresenter createPresenter() {
        return new FoodCheckPresenter(this, this);
    }

    @Override
    protected void initListener() {
        super.initListener();

        // Inflated against the RecyclerView's parent only for layout params (attach is false); the
        // adapter shows it later through setEmptyView.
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
                // Only the keyboard's search action is consumed; returning false for other actions
                // leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (getWindow().peekDecorView() != null) {
                        hideKeyboard();
                    }
                    // Both text filters are cleared first, so a non-empty query sets exactly one
                    // of them and an empty query sets neither. A query that PatternUtils.isHasWord
                    // accepts becomes sampleName, any other becomes barcode.
                    searchModel.sampleName = null;
                    searchModel.barcode = null;
                    String query = etBaseSearchQuery.getText().toString();
                    if (!StringUtil.isEmptyStr(query)) {
                        if (PatternUtils.isHasWord(query)) {
                            searchModel.sampleName = query;
                        } else {
                            searchModel.barcode = query;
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

        rlBaseSearch.setVisibility(View.VISIBLE);//标题栏搜索功能
        etBaseSearchQuery.setHint("请输入样品名称");
        setTitle(title);

        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(0x2f, 0xdf, 0xbd));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        initRefreshLayout();
        initAdapter();
        // Shows the spinner at once for the first load started by initData; setSuccessData and
        // showError switch it off.
        mSwipeRefreshLayout.setRefreshing(true);

        initFilterView();//初始化筛选栏
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh(true);
            }

        });
    }

    private void initAdapter() {

        mAdapter = new UserFoodCheckAdapter(2);
        // Scrolling to the end fetches the next page with refresh(false), which appends instead of
        // replacing.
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
            }
        });
    }

    private void initFilterView() {

        tvBaseFilter1.setHint("检测结论");
        tvBaseFilter2.setHint("采样时间起");
        tvBaseFilter3.setHint("采样时间止");
        tvBaseFilterReset.setVisibility(View.GONE);
        rlBaseFilter.setVisibility(View.VISIBLE);//标题栏搜索过滤功能

        // Each filter label opens its own chooser, and each chooser writes one searchModel field
        // and reloads from page 1.
        tvBaseFilter1.setOnClickListener(v -> showStatePopup(v));
        tvBaseFilter2.setOnClickListener(v -> showStartTimePicker(v));
        tvBaseFilter3.setOnClickListener(v -> showEndTimePicker(v));
    }


    /**
     * Only a full refresh resets to page 1; a load-more requests the page the last success
     * advanced to. Load-more is disabled while the request is pending and re-enabled by
     * setSuccessData or showError. The page size 10 must stay equal to the size < 10 end test in
     * setSuccessData.
     */
    private void refresh(boolean isRefresh) {
        if (isRefresh) {
            currentPage = 1;
        }
        mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());//加载样式
        mAdapter.setEnableLoadMore(false);

        mPresenter.loadFoodChecks(currentPage, 10, searchModel, isRefresh);
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Only events tagged with this activity's TAG are handled.
        if (event.getPage() != null && event.getPage().equals(TAG)) {//page匹配
            if (event.getCode() == EventCode.SCAN_CALLBACK) {

                // A scan result replaces the search text and becomes the barcode filter; goodsName
                // and sampleName are cleared so the scanned code alone selects rows.
                String str = (String) event.getData();
                etBaseSearchQuery.setText(str);
                searchModel.goodsName = null;
                searchModel.sampleName = null;
                searchModel.barcode = str;
                refresh(true);
            }
        }
    }

    @Override
    public void setSuccessData(boolean isRefresh, List<UserFoodCheckEntity> data) {
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        currentPage++;

        int size = 0;
        if (data != null) {
            size = data.size();
        }
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }

        // Fewer than 10 rows marks the last page: 7 rows call loadMoreEnd, while 10 rows call
        // loadMoreComplete and leave paging open. With 0 rows the empty view gets back its
        // original text, undoing any earlier error message.
        if (size < 10) {
            // isRefresh is passed as the gone flag, so a short first page hides the end footer and
            // a short later page shows it.
            mAdapter.loadMoreEnd(isRefresh);

            if (size == 0) {
                tvNotData.setText(notDataText);
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showError(String message, int code) {
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.loadMoreFail();
        tvNotData.setText(message);
        mAdapter.setEmptyView(notDataView);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }


    /**
     * Builds the popup once, anchored under vBaseTopLine, with selections routed to
     * onStateSelected, then shows it on every tap.
     */
    private void showStatePopup(View view) {
        if (statePopupView == null) {

            statePopupView = new TopListPopupView(this);
            statePopupView.setOnSelectListener((position, text) -> onStateSelected(position, text));
            // Option order defines the value sent: position 0 is "未检测" (not tested), 1 is "阳性"
            // (positive), 2 is "阴性" (negative).
            String[] strings = {"未检测", "阳性", "阴性"};
            statePopupView.setStringData("", strings, null);

            XPopup.Builder builder = new XPopup.Builder(this);
            builder.atView(vBaseTopLine);

            builder.autoOpenSoftInput(false);

            builder.setPopupCallback(null);

            builder.asCustom(statePopupView);

        }
        statePopupView.show();
    }

    /**
     * Sends the position rather than the text as testConclusion, so choosing "阳性" sends "1"; the
     * checked mark is stored on the reused popup so it reopens on the current choice.
     */
    private void onStateSelected(int position, String text) {

        statePopupView.setCheckedPosition(position);

        tvBaseFilter1.setText(text);
        searchModel.testConclusion = String.valueOf(position);

        refresh(true);
    }

    /**
     * Created on first use and reused; the callback below relies on this field already holding the
     * picker when the buttons are pressed.
     */
    TimePickerView pickerStartTime;
    private void showStartTimePicker(View view) {

        if (pickerStartTime != null) {
            pickerStartTime.show();
            return;
        }

        TimeUtil.CallBack callback = new TimeUtil.CallBack() {
            @Override
            public void onTimeSelect(Date date, int year, int month, int day, int hour, int minute, int second) {
                String dateStr;
                // Pads month and day to two digits: month 3, day 7 gives "-03-07" after the year,
                // and month 11, day 25 gives "-11-25".
                dateStr = year + "-" + (month < 10 ? "0" + month : month + "") + "-" + (day < 10 ? "0" + day : day + "");

                searchModel.sampleDateStart = dateStr;
                tvBaseFilter2.setText(dateStr);
                refresh(true);
            }

            @Override
            public void onBtnOrderSelect() {
                pickerStartTime.dismiss();
                pickerStartTime.returnData();
            }

            @Override
            public void onImageViewSelect() {
                pickerStartTime.dismiss();
            }
        };

        // Whatever the title says, the chosen date is stored as sampleDateStart.
        pickerStartTime = TimeUtil.initCustomTimePicker(this, "请选择生产日期起", false, false, true, callback);
        pickerStartTime.show();
    }

    TimePickerView pickerEndTime;

    /**
     * Same lazy creation and date format as showStartTimePicker, but the result goes into
     * sampleDateEnd and tvBaseFilter3.
     */
    private void showEndTimePicker(View view) {

        if (pickerEndTime != null) {
            pickerEndTime.show();
            return;
        }

        TimeUtil.CallBack callback = new TimeUtil.CallBack() {
            @Override
            public void onTimeSelect(Date date, int year, int month, int day, int hour, int minute, int second) {
                String dateStr;
                dateStr = year + "-" + (month < 10 ? "0" + month : month + "") + "-" + (day < 10 ? "0" + day : day + "");

                searchModel.sampleDateEnd = dateStr;
                tvBaseFilter3.setText(dateStr);
                refresh(true);
            }

            @Override
            public void onBtnOrderSelect() {
                pickerEndTime.dismiss();
                pickerEndTime.returnData();
            }

            @Override
            public void onImageViewSelect() {
                pickerEndTime.dismiss();
            }
        };

        pickerEndTime = TimeUtil.initCustomTimePicker(this, "请选择生产日期止", false, false, true, callback);
        pickerEndTime.show();
    }
}
