/*
 * Lists food sampling-check records page by page. The search box, a test-conclusion popup, start
 * and end sample-date pickers, and a scan event all write into one shared SearchModel, and each
 * change reloads from page 1. refresh asks FoodCheckPresenter for page currentPage with 10 rows;
 * setSuccessData or showError then updates the adapter, the spinner and the page counter. Here
 * refresh shows the loading layout and turns off load-more for every request, including later
 * pages. showError also marks load-more as failed even for the first page.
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
 * 食品抽检列表
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/userprofile/UserFoodCheckActivity")
public class UserFoodCheckActivity extends BaseActivity<UserFoodCheckView, FoodCheckPresenter>
        implements UserFoodCheckView {

    /**
     * Read from the extras only when the intent carries a bundle; otherwise both stay null.
     */
    private String title;
    private String entId;
    @BindView(R2.id.recyclerView) RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout) SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * The next page to request, counted from 1: reset to 1 on a reload and raised by one after
     * each successful response.
     */
    private int currentPage = 1;
    private UserFoodCheckAdapter mAdapter;
    private View notDataView;
    private TextView tvNotData;
    private CharSequence notDataText;
    /**
     * The filter criteria sent with every request; the search box, the scan event, the popup and
     * both date pickers all write into it.
     */
    private SearchModel searchModel;
    private TopListPopupView statePopupView;

    /**
     * Each picker is built on its first use and then reused, so it opens again with its previous
     * state.
     */
    TimePickerView pickerStartTime;
    TimePickerView pickerEndTime;

/**
 * --------------------------特有方法开始--------------------------
 */

    /**
     * 初始化试显示图层
     */
    private void showStatePopup(View attachView) {
        // The popup is built once; later taps only show it again.
        if (statePopupView == null) {
            statePopupView = new TopListPopupView(this);
            statePopupView.setOnSelectListener((position, text) -> onStateSelected(position, text));
            // onStateSelected works by position: 0 is the first option and removes the filter, and
            // 1 to 3 are sent as the conclusion code.
            statePopupView.setStringData("", new String[]{"全部", "未检测", "合格", "不合格"}, null);
            new XPopup.Builder(this)
                    .atView(vBaseTopLine)
                    .autoOpenSoftInput(false)
                    .setPopupCallback(null)
                    .asCustom(statePopupView);
        }
        statePopupView.show();
    }

    //初始化开始时间
    private void showStartTimePicker(View v) {
        // The picker already exists, so it is shown again and the callback is not built a second
        // time.
        if (pickerStartTime != null) {
            pickerStartTime.show();
            return;
        }
        pickerStartTime = TimeUtil.initCustomTimePicker(this, "请选择采样时间起",
                false, false, true, new TimeUtil.CallBack() {
                    @Override
                    public void onBtnOrderSelect() {
                        // The confirm button closes the picker and calls returnData to hand back
                        // the chosen time.
                        pickerStartTime.dismiss();
                        pickerStartTime.returnData();
                    }

                    @Override
                    public void onImageViewSelect() {
                        // Closes without choosing, so the start date filter stays as it was.
                        pickerStartTime.dismiss();
                    }

                    @Override
                    public void onTimeSelect(Date date, int year, int month, int day, int hour, int minute, int second) {
                        // Month and day are padded to two digits, so month 3 and day 7 become "03"
                        // and "07" while 11 stays "11". The values are used as the picker gives
                        // them.
                        String sMonth = "" + month;
                        String sDay = "" + day;
                        sMonth = month < 10 ? "0" + month : sMonth;
                        sDay = day < 10 ? "0" + day : sDay;
                        String str = year + "-" + sMonth + "-" + sDay;
                        // Sets the lower sample-date bound, shows it in the first date filter and
                        // reloads from page 1. It is not compared with the end date.
                        searchModel.sampleDateStart = str;
                        tvBaseFilter2.setText(str);
                        refresh(true);
                    }
                });
        pickerStartTime.show();
    }

    //初始化结束时间
    private void showEndTimePicker(View v) {
        if (pickerEndTime != null) {
            pickerEndTime.show();
            return;
        }
        pickerEndTime = TimeUtil.initCustomTimePicker(this, "请选择采样时间止",
                false, false, true, new TimeUtil.CallBack() {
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
                        String sMonth = "" + month;
                        String sDay = "" + day;
                        sMonth = month < 10 ? "0" + month : sMonth;
                        sDay = day < 10 ? "0" + day : sDay;
                        String str = year + "-" + sMonth + "-" + sDay;
                        // Sets the upper sample-date bound in the same yyyy-MM-dd form and reloads
                        // from page 1.
                        searchModel.sampleDateEnd = str;
                        tvBaseFilter3.setText(str);
                        refresh(true);
                    }
                });
        pickerEndTime.show();
    }

    /**
     * 根据检测结果刷新列表
     */
    private void onStateSelected(int position, String data) {
        statePopupView.setCheckedPosition(position);
        tvBaseFilter1.setText(data);

        // The first option removes the conclusion filter by setting it to null. Any other option
        // sends its position as text, so position 2 sends "2".
        if (position == 0) {
            searchModel.testConclusion = null;
        } else {
            searchModel.testConclusion = String.valueOf(position);
        }

        refresh(true);
    }

    /**
     * 初始化Adapter
     */
    private void initAdapter() {
        mAdapter = new UserFoodCheckAdapter(3);
        // Load-more keeps currentPage, so the next page is appended.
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

    /**
     * 初始化顶部过滤
     */
    private void initFilterView() {
        tvBaseFilter1.setHint("检测结论");
        tvBaseFilter2.setHint("采样时间起");
        tvBaseFilter3.setHint("采样时间止");
        // The reset control is hidden, so filters are changed only by choosing new values.
        tvBaseFilterReset.setVisibility(View.GONE);

        rlBaseFilter.setVisibility(View.VISIBLE);

        tvBaseFilter1.setOnClickListener(view -> showStatePopup(view));
        tvBaseFilter2.setOnClickListener(view -> showStartTimePicker(view));
        tvBaseFilter3.setOnClickListener(view -> showEndTimePicker(view));
    }

/**
 * --------------------------特有方法结束--------------------------
 */


    /**
     * 设置Swipe下拉刷新属性、监听
     */
    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh(true);
            }
        });
    }

    /**
     * 刷新数据
     *
     * @param reloadFirstPage
     */
    private void refresh(boolean reloadFirstPage) {
        // Only the page reset depends on reloadFirstPage; the loading layout and turning off
        // load-more below apply to every request.
        if (reloadFirstPage) {
            currentPage = 1;
        }
        mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
        mAdapter.setEnableLoadMore(false);
        // The page size of 10 matches the last-page test in setSuccessData.
        mPresenter.loadFoodChecks(currentPage, 10, searchModel, reloadFirstPage);
    }

/**********************************类继承的方法*********************************/

    @Override
    protected void init() {
        super.init();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title");
            entId = bundle.getString("entId");
        }
    }

    @Override
    protected void initData() {
        super.initData();
        searchModel = new SearchModel();
        // Every request from this screen carries sampleAddr "1"; nothing else here changes it.
        searchModel.sampleAddr = "1";
        ivBaseSearchFilter.setImageResource(R.mipmap.icon_filter_choosed);
        refresh(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_user_profile;
    }

    @Override
    protected void initListener() {
        super.initListener();
        //空布局
        notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        tvNotData = notDataView.findViewById(R.id.empty_text);
        // Kept so a later empty result can put back the original text after showError replaced it.
        notDataText = tvNotData.getText();
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refresh(true);
            }
        });

        ivBaseSearchFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        //键盘搜素监听
        etBaseSearchQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; other actions return false for the default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if(getWindow().peekDecorView() != null){
                        hideKeyboard();
                    }

                    // Both criteria are cleared first, so a new search does not keep the previous
                    // one; an empty key searches with neither.
                    searchModel.sampleName = null;
                    searchModel.barcode = null;

                    String key = etBaseSearchQuery.getText().toString();
                    if (!StringUtil.isEmptyStr(key)) {
                        // When PatternUtils.isHasWord accepts the key it is sent as a sample name,
                        // otherwise as a barcode.
                        if (PatternUtils.isHasWord(key)) {
                            searchModel.sampleName = key;
                        } else {
                            searchModel.barcode = key;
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
        //顶部搜索栏
        rlBaseSearch.setVisibility(View.VISIBLE);
        etBaseSearchQuery.setHint("请输入样品名称");

        setTitle(title);

        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        initRefreshLayout();
        initAdapter();
        // The spinner shows until setSuccessData or showError switches it off.
        mSwipeRefreshLayout.setRefreshing(true);
        initFilterView();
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

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Only scan-callback events addressed to this page are handled. The scanned code is shown
        // in the search box and sent as the barcode, and the name criteria are cleared so they
        // cannot narrow the result.
        if (event.getPage() != null && event.getPage().equals(TAG)) {
            if (event.getCode() == EventCode.SCAN_CALLBACK) {
                String scanCode = (String) event.getData();
                etBaseSearchQuery.setText(scanCode);
                searchModel.goodsName = null;
                searchModel.sampleName = null;
                searchModel.barcode = scanCode;
                refresh(true);
            }
        }
    }

    @Override
    public void setSuccessData(boolean reloadFirstPage, List<UserFoodCheckEntity> data) {
        // Turns load-more back on, since refresh turns it off before every request.
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // Raised on every success, even an empty one; errors leave it unchanged, so a retry asks
        // for the same page.
        currentPage++;

        // A null list counts as zero rows; a reload replaces the list, and a later page is
        // appended only when it has rows.
        int dataSize = data == null ? 0 : data.size();
        if (reloadFirstPage) {
            mAdapter.setNewData(data);
        } else if (dataSize > 0) {
            mAdapter.addData(data);
        }

        // Fewer than 10 rows ends paging. For example, 4 rows on page 2 call loadMoreEnd(false),
        // which keeps the end footer visible; with zero rows the original empty text is put back
        // and shown.
        if (dataSize < 10) {
            mAdapter.loadMoreEnd(reloadFirstPage);
            if (dataSize == 0) {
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
        // Called on every error, including a failed first-page load.
        mAdapter.loadMoreFail();
        tvNotData.setText(message);

        // The error message replaces the empty text until a later empty result puts the original
        // text back.
        mAdapter.setEmptyView(notDataView);
    }
}
