/*
 * Shows a paged, searchable list of inflow records for one entity, whose id comes from the intent
 * extras. Each change to the search box, entry port, entry date or inflow date writes into the
 * shared searchModel and calls refresh(true), which goes back to page one and asks the presenter
 * for ten items. The presenter answers through setSuccessData or showError. Both re-enable
 * load-more and stop the spinner, and they decide whether to replace the list, append to it or
 * show the empty view. Scrolling to the end calls refresh(false), which fetches currentPage as
 * setSuccessData last advanced it.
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
import cn.gallerix.business.userprofile.adapter.InOutFlowAdapter;
import cn.gallerix.business.userprofile.bean.InOutFlowEntity;
import cn.gallerix.business.userprofile.presenter2.InOutFlowPresenter;
import cn.gallerix.business.userprofile.view.InOutFlowView;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.DictTypeListEntity;
import cn.gallerix.core.utils.PatternUtils;
import cn.gallerix.core.utils.SaveUtils;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.utils.TimeUtil;
import cn.gallerix.core.widget.popup.TopListPopupView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;

import java.util.Date;
import java.util.List;

@SuppressLint("NonConstantResourceId")
@Route(path = "/userprofile/UserInflowManagerActivity")
public class UserInflowManagerActivity extends BaseActivity<InOutFlowView, InOutFlowPresenter> implements InOutFlowView {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private SearchModel searchModel;
    private InOutFlowAdapter mAdapter;

    /**
     * Next page to request, starting at 1. refresh(true) resets it and each successful load
     * advances it, so once the first page arrives it is 2 and the next load-more asks for page 2.
     * A failed load leaves it unchanged, so a retry requests the same page.
     */
    private int currentPage = 1;
    private String title;
    private String entId;

    /**
     * Empty-state view, its text view and that view's original text. showError overwrites the text
     * with the error, so notDataText is kept to restore it when a load simply returns nothing.
     */
    private View notDataView;
    private TextView tvNotData;
    private CharSequence notDataText;
    com.bigkoo.pickerview.view.TimePickerView pickerStartTime;
    com.bigkoo.pickerview.view.TimePickerView pickerEndTime;
    /**
     * Labels of the entry ports, in the same order as the saved dictionary list, so a position
     * picked in the popup also indexes that list.
     */
    private String[] entryStr;
    private TopListPopupView statePopupView;

    @Override
    protected void init() {
        super.init();
        // Expects the launching intent to carry extras holding title and entId; getExtras returns
        // null when there are none.
        Bundle bundle = getIntent().getExtras();
        title = bundle.getString("title");
        entId = bundle.getString("entId");
    }

    @Override
    protected void initData() {
        super.initData();

        searchModel = new SearchModel();
        // The entity id travels with every request as part of the shared search model.
        searchModel.entId = entId;
        ivBaseSearchFilter.setImageResource(R.mipmap.icon_filter_choosed);

        // refresh uses mAdapter, so initView must already have run initAdapter before this call.
        refresh(true);
    }

    @Override
    protected void initListener() {
        super.initListener();

        // Inflated without attaching; it only appears once it is handed to the adapter as its
        // empty view. Tapping it retries from page one.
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
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (getWindow().peekDecorView() != null) {
                        hideKeyboard();
                    }

                    // Both fields are cleared first so a term from an earlier search does not
                    // linger; an empty query leaves both null and drops the text filter.
                    searchModel.goodsName = null;
                    searchModel.inspectionCertificateNo = null;
                    String key = etBaseSearchQuery.getText().toString();
                    if (!StringUtil.isEmptyStr(key)) {
                        // Text containing words is a goods name, anything else a certificate number
                        if (PatternUtils.isHasWord(key)) {
                            searchModel.goodsName = key;
                        } else {
                            searchModel.inspectionCertificateNo = key;
                        }
                    }
                    refresh(true);
                    // Returning true consumes the search action; other editor actions fall through
                    // to default handling.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initView() {
        rlBaseSearch.setVisibility(View.VISIBLE);
        etBaseSearchQuery.setHint("请输入食品名称或检疫检疫单号");
        setTitle(title);

        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initRefreshLayout();
        initAdapter();
        // Shows the spinner for the first load started by initData; setSuccessData or showError
        // turns it off.
        mSwipeRefreshLayout.setRefreshing(true);

        initFilterView();
    }

    private void initFilterView() {
        // Entry-port options come from a dictionary saved under this key; if none is saved,
        // entryStr stays null.
        DictTypeListEntity dictTypeListEntity = SaveUtils.getObject("SP_ENTRY_PORT_LIST", DictTypeListEntity.class);
        if (dictTypeListEntity != null && dictTypeListEntity.dictList != null) {
            entryStr = new String[dictTypeListEntity.dictList.size()];
            for (int i = 0; i < dictTypeListEntity.dictList.size(); i++) {
                entryStr[i] = dictTypeListEntity.dictList.get(i).label;
            }
        }

        tvBaseFilter1.setHint("入境口岸");
        tvBaseFilter2.setHint("入境日期");
        tvBaseFilter3.setHint("流入日期");
        tvBaseFilterReset.setVisibility(View.GONE);
        rlBaseFilter.setVisibility(View.VISIBLE);

        tvBaseFilter1.setOnClickListener(v -> {
            showEntryPortPopup(dictTypeListEntity, v);
        });
        tvBaseFilter2.setOnClickListener(v -> {
            showStartTimePicker(v);
        });
        tvBaseFilter3.setOnClickListener(v -> {
            showEndTimePicker(v);
        });
    }

    private void showEndTimePicker(View v) {
        // The picker is built on the first tap and reused afterwards, so it keeps its last
        // selection.
        if (pickerEndTime != null) {
            pickerEndTime.show();
        } else {
            pickerEndTime = TimeUtil.initCustomTimePicker(this, "请选择流入日期", false, false, true, new TimeUtil.CallBack() {

                @Override
                public void onBtnOrderSelect() {
                    pickerEndTime.dismiss();
                    pickerEndTime.returnData();
                }

                @Override
                public void onTimeSelect(Date date, int year, int month, int day, int hour, int minute, int second) {
                    String sMonth = "" + month;
                    String sDay = "" + day;
                    // Zero-pads month and day to two digits, so month 3 and day 7 become -03-07
                    // after the year, while 11 and 25 stay as they are.
                    String dateStr = year + "-" + (month < 10 ? "0" + month : sMonth) + "-" + (day < 10 ? "0" + day : sDay);
                    // The chosen date filters by inflow date and the list reloads from page one.
                    searchModel.inflowDate = dateStr;
                    tvBaseFilter3.setText(dateStr);
                    refresh(true);
                }

                @Override
                public void onImageViewSelect() {
                    pickerEndTime.dismiss();
                }
            });
            pickerEndTime.show();
        }
    }

    private void showStartTimePicker(View v) {
        // Same lazy build-and-reuse as the inflow-date picker, but the result goes to entryDate
        // and the second filter label.
        if (pickerStartTime != null) {
            pickerStartTime.show();
        } else {
            pickerStartTime = TimeUtil.initCustomTimePicker(this, "请选择入境日期", false, false, true, new TimeUtil.CallBack() {

                @Override
                public void onBtnOrderSelect() {
                    pickerStartTime.dismiss();
                    pickerStartTime.returnData();
                }

                @Override
                public void onTimeSelect(Date date, int year, int month, int day, int hour, int minute, int second) {
                    String sMonth = "" + month;
                    String sDay = "" + day;
                    String dateStr = year + "-" + (month < 10 ? "0" + month : sMonth) + "-" + (day < 10 ? "0" + day : sDay);
                    searchModel.entryDate = dateStr;
                    tvBaseFilter2.setText(dateStr);
                    refresh(true);
                }

                @Override
                public void onImageViewSelect() {
                    pickerStartTime.dismiss();
                }
            });
            pickerStartTime.show();
        }
    }

    private void showEntryPortPopup(DictTypeListEntity dictTypeListEntity, View v) {
        // Built and anchored below the top line only on first use; later taps reopen the same
        // popup, so the options and the checked row persist.
        if (statePopupView == null) {

            statePopupView = new TopListPopupView(this);
            statePopupView.setOnSelectListener((position, text) -> {
                selectEntryPort(dictTypeListEntity, position, text);
            });
            statePopupView.setStringData("", entryStr, null);

            XPopup.Builder builder = new XPopup.Builder(this);
            builder.atView(vBaseTopLine);
            builder.autoOpenSoftInput(false);
            builder.setPopupCallback(null);
            builder.asCustom(statePopupView);
        }
        statePopupView.show();
    }

    private void selectEntryPort(DictTypeListEntity dictTypeListEntity, int position, String text) {
        statePopupView.setCheckedPosition(position);
        tvBaseFilter1.setText(text);
        // The popup shows labels, but the search sends the value of the dictionary entry at the
        // same position.
        searchModel.entryPort = dictTypeListEntity.dictList.get(position).value;
        refresh(true);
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
        mAdapter = new InOutFlowAdapter(1);
        // Reaching the list end requests the next page without resetting currentPage.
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

    private void refresh(boolean isRefresh) {
        if (isRefresh) {
            currentPage = 1;
        }
        // The loading layout becomes the empty view, so a list with no items shows progress while
        // the request runs.
        mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
        // Load-more stays off until the response arrives, so a scroll cannot start a second
        // request for the same page.
        mAdapter.setEnableLoadMore(false);
        // Page size is 10; setSuccessData compares the returned count to this same number.
        mPresenter.loadInOutFlow(currentPage, 10, searchModel, isRefresh);
    }

    @Override
    protected InOutFlowPresenter createPresenter() {
        return new InOutFlowPresenter(this, this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_user_profile;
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
    }

    @Override
    public void setSuccessData(boolean isRefresh, List<InOutFlowEntity> entityList) {
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);

        // Advances before the result is inspected, so once page 1 arrives the next load-more asks
        // for page 2.
        currentPage++;
        // A null list counts as zero items.
        int size = entityList == null ? 0 : entityList.size();
        // A refresh replaces the list and a load-more appends; an empty load-more leaves the
        // existing items alone.
        if (isRefresh) {
            mAdapter.setNewData(entityList);
        } else if (size > 0) {
            mAdapter.addData(entityList);
        }
        // Fewer items than a full page means there is nothing more to load
        if (size < 10) {
            // With 7 items paging ends; with 10 another page may follow. On a refresh
            // loadMoreEnd(true) hides the end-of-list footer, while on a load-more the footer is
            // shown.
            mAdapter.loadMoreEnd(isRefresh);
            if (size == 0) {
                // Restores the default empty text in case an earlier error replaced it.
                tvNotData.setText(notDataText);
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showError(String error, int code) {
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // Marks the load-more footer as failed; currentPage is not advanced, so a retry asks for
        // the same page.
        mAdapter.loadMoreFail();

        // The error text is shown through the empty view, which appears only while the list has no
        // items.
        tvNotData.setText(error);
        mAdapter.setEmptyView(notDataView);
    }
}
