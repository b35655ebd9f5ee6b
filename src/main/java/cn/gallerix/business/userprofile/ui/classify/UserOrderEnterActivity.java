/*
 * Shows a paged, pull-to-refresh list of UserOrderEnterEntity rows for the entity whose id arrives
 * in the launch extras. The list can be filtered by a status popup, a start and end date, and a
 * name that is typed in the search box or delivered by a scan event. Each filter change writes
 * into one shared SearchModel and calls refresh(true), which asks the presenter for page 1 in
 * pages of 10; load-more calls refresh(false), which asks for currentPage. The presenter answers
 * through setSuccessData or showError, which advance or keep currentPage and switch the list
 * between rows, a loading view and one reusable empty view.
 */
package cn.gallerix.business.userprofile.ui.classify;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import cn.gallerix.business.userprofile.adapter.OrderEnterAdapter;
import cn.gallerix.business.userprofile.bean.UserOrderEnterEntity;
import cn.gallerix.business.userprofile.presenter2.UserOrderEnterPresenter;
import cn.gallerix.business.userprofile.view.UserOrderEnterView;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.utils.TimeUtil;
import cn.gallerix.core.widget.popup.TopListPopupView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;

import java.util.Date;
import java.util.List;

@Route(path = "/userprofile/UserOrderEnterActivity")
@SuppressLint("NonConstantResourceId")
public class UserOrderEnterActivity extends BaseActivity<UserOrderEnterView, UserOrderEnterPresenter> implements UserOrderEnterView {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private OrderEnterAdapter mAdapter;
    private String title;
    private String entId;
    private TopListPopupView statePopupView;
    /**
     * Next page to request, counted from 1. refresh(true) resets it to 1 and only setSuccessData
     * advances it, so after a failed request a retry asks for the same page again.
     */
    private int currentPage = 1;
    private View notDataView;
    private TextView tvNotData;
    private CharSequence notDataText;
    /**
     * Holds every active filter. It is created in initData, so no listener that writes to it can
     * run usefully before that.
     */
    private SearchModel searchModel;
    /**
     * Both date pickers are built on first use and then reused, so their callbacks keep writing to
     * the same SearchModel fields.
     */
    com.bigkoo.pickerview.view.TimePickerView pickerStartTime;
    com.bigkoo.pickerview.view.TimePickerView pickerEndTime;

    /**
     * Builds the status popup once, anchored under the base top line, and only reshows it on later
     * calls.
     */
    private void showStatePopup(View view) {
        if (statePopupView == null) {
            statePopupView = new TopListPopupView(this);
            statePopupView.setOnSelectListener((index, text) -> {
                // Marks the chosen row so that reopening the popup shows the current filter, then
                // copies the label into the first filter field.
                statePopupView.setCheckedPosition(index);
                tvBaseFilter1.setText(text);
                // The index follows the label array below. Index 0 clears zt so no status filter
                // is sent, and indices 1 to 4 send "0", "1", "2" and "9". Reordering or adding
                // labels needs the same change here.
                switch (index) {
                    case 0:
                        searchModel.zt = null;
                        break;
                    case 1:
                        searchModel.zt = "0";
                        break;
                    case 2:
                        searchModel.zt = "1";
                        break;
                    case 3:
                        searchModel.zt = "2";
                        break;
                    case 4:
                        searchModel.zt = "9";
                        break;
                }
                refresh(true);
            });
            statePopupView.setStringData("", new String[]{"全部", "未入场", "已入场", "已拒绝", "已撤销"}, null);
            XPopup.Builder builder = new XPopup.Builder(this);
            builder.atView(vBaseTopLine);
            builder.autoOpenSoftInput(false);
            builder.setPopupCallback(null);
            builder.asCustom(statePopupView);
        }
        statePopupView.show();
    }

    /**
     * Creates the start-date picker on the first tap and only shows it on later taps.
     */
    private void showStartTimePicker(View view) {
        if(pickerStartTime != null){
            pickerStartTime.show();
            return;
        }
        pickerStartTime = TimeUtil.initCustomTimePicker(this, "请选择采样时间起", false, false, true, new TimeUtil.CallBack() {
            @Override
            public void onBtnOrderSelect() {
                // Confirm closes the picker and asks it to hand back its selection.
                pickerStartTime.dismiss();
                pickerStartTime.returnData();
            }

            @Override
            public void onImageViewSelect() {
                // This path only dismisses, so no date is applied.
                pickerStartTime.dismiss();
            }

            @Override
            public void onTimeSelect(Date date, int year, int month, int day, int hour, int minute, int second) {
                String m = month + "";
                String d = day + "";
                // Zero-pads the month and day but not the year: month 3 and day 12 give "-03-12"
                // after the year. Hour, minute and second are dropped.
                String time = year + "" + "-" + (month < 10 ? ("0" + m) : m) + "-" + (day < 10 ? ("0" + d) : d);
                // Sets only the lower bound. The end picker writes actualInDateEnd on its own, and
                // either change reloads from page 1.
                searchModel.actualInDateStart = time;
                tvBaseFilter2.setText(time);
                refresh(true);
            }
        });
        pickerStartTime.show();
    }


    /**
     * Mirror of the start picker for the upper bound, writing actualInDateEnd and the third filter
     * field.
     */
    private void showEndTimePicker(View view) {
        if(pickerEndTime != null){
            pickerEndTime.show();
            return;
        }
        pickerEndTime = TimeUtil.initCustomTimePicker(this, "请选择采样时间止", false,false, true, new TimeUtil.CallBack() {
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
                String m = month + "";
                String d = day + "";
                String time = year + "" + "-" + (month < 10 ? ("0" + m) : m) + "-" + (day < 10 ? ("0" + d) : d);
                searchModel.actualInDateEnd = time;
                tvBaseFilter3.setText(time);
                refresh(true);
            }
        });
        pickerEndTime.show();
    }

    /**
     * Scrolling to the end calls refresh(false), which keeps currentPage so that the next page is
     * fetched.
     */
    private void initAdapter() {
        mAdapter = new OrderEnterAdapter();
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
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, final int postion) {

            }
        });
        initFilterView();
    }

    /**
     * Uses the three filter fields of the base layout for status, start date and end date, and
     * hides the layout's reset control.
     */
    private void initFilterView() {
        tvBaseFilter1.setHint("状态");
        tvBaseFilter2.setHint("进场时间起");
        tvBaseFilter3.setHint("进场时间止");
        tvBaseFilterReset.setVisibility(View.GONE);
        rlBaseFilter.setVisibility(View.VISIBLE);

        tvBaseFilter1.setOnClickListener(view -> {
            showStatePopup(view);
        });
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

    /**
     * Shows the loading layout as the empty view and turns load-more off while a request is out,
     * so a scroll cannot ask for another page meanwhile. setSuccessData and showError turn
     * load-more back on. The page size of 10 must match the threshold in setSuccessData.
     */
    private void refresh(boolean isRefresh) {
        if (isRefresh) {
            currentPage = 1;
        }
        mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
        mAdapter.setEnableLoadMore(false);
        mPresenter.loadUserOrderEnter(currentPage, 10, searchModel, isRefresh);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_user_profile;
    }

    @Override
    protected void initView() {
        // Reads title, so init must already have stored it. The spinner turned on below is turned
        // off by setSuccessData or showError.
        rlBaseSearch.setVisibility(View.VISIBLE);
        etBaseSearchQuery.setHint("请输入商户名称");
        setTitle(title);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initRefreshLayout();
        initAdapter();
        mSwipeRefreshLayout.setRefreshing(true);
    }


    @Override
    protected void init() {
        super.init();
        // Expects launch extras holding title and entId. initView and initData later use them.
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        title = bundle.getString("title");
        entId = bundle.getString("entId");

    }

    @Override
    protected void initData() {
        super.initData();
        // The first request filters only by targetId, set to the launching entity's id.
        searchModel = new SearchModel();
        searchModel.targetId = entId;
        ivBaseSearchFilter.setImageResource(R.mipmap.icon_filter_choosed);
        refresh(true);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    protected void initListener() {
        super.initListener();
        // The empty view is inflated once and used for both the no-data and error states.
        // showError overwrites its text, and an empty result puts the layout's text back.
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
        ivBaseSearchFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        etBaseSearchQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query, and returning true consumes it.
                // Other actions return false and fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (getWindow().peekDecorView() != null) {
                        hideKeyboard();
                    }
                    searchModel.entName = null;
                    // The typed text replaces the name filter, even when it is empty, and the list
                    // restarts at page 1.
                    searchModel.entName = etBaseSearchQuery.getText().toString();
                    refresh(true);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected UserOrderEnterPresenter createPresenter() {
        return new UserOrderEnterPresenter(UserOrderEnterActivity.this, this);
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Reacts only to scan callbacks addressed to this page's TAG. The payload is cast to
        // String and used both as the search box text and as the name filter.
        if (event.getPage() != null && event.getPage().equals(TAG)) {
            if(event.getCode() == EventCode.SCAN_CALLBACK) {
                String key = (String) event.getData();
                etBaseSearchQuery.setText(key);
                searchModel.entName = key;
                refresh(true);
            }
        }
    }

    @Override
    public void setSuccessData(boolean isRefresh, List<UserOrderEnterEntity> data) {
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // Incremented on every success, including an empty page, so the next refresh(false) asks
        // for the following page.
        currentPage++;
        // A null list counts as zero rows.
        int dataSize = data == null ? 0 : data.size();
        // A refresh replaces all rows, even with an empty or null list. A load-more appends only
        // when rows came back.
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (dataSize > 0) {
                mAdapter.addData(data);
            }
        }
        // Fewer than 10 rows marks the last page. For example, a first page of 7 rows sets
        // currentPage to 2 and ends load-more with its footer gone, while a later short page
        // passes false.
        if (dataSize < 10) {
            /*第一页如果不够一页就不显示没有更多数据布局*/
            mAdapter.loadMoreEnd(isRefresh);
            if (dataSize == 0) {
                tvNotData.setText(notDataText);
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            // Exactly 10 rows means more may follow, so load-more stays open.
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showError(String errMsg, int errorCode) {
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // Load-more is marked failed only after a page has loaded since the last refresh.
        // currentPage is not advanced, so a retry repeats the same page.
        if (currentPage > 1) {
            mAdapter.loadMoreFail();
        }
        tvNotData.setText(errMsg);
        mAdapter.setEmptyView(notDataView);
    }

}
