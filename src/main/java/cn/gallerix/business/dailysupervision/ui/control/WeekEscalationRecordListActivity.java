/*
 * Shows a paged list of escalation records for one enterprise, loading 10 at a time from one of
 * two API endpoints chosen by the type extra. Lifecycle hooks read the extras, build the adapter,
 * filter bar and refresh layout, then start the first load. Pull-to-refresh, a tap on the empty
 * view or picking an end date restarts from page 1, and scrolling to the end requests the next
 * page. Each request's observer remembers the refresh generation it belongs to and ignores its
 * response if a newer refresh has started. The start and end dates are written into the shared
 * search model.
 */
package cn.gallerix.business.dailysupervision.ui.control;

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
import cn.gallerix.business.dailysupervision.adapter.EscalationDetailAdapter;
import cn.gallerix.business.dailysupervision.api.SupervisionApi;
import cn.gallerix.business.dailysupervision.bean.WeekMonthEscalationDetailBean;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.TimeUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.Date;

/**
 * 周排查/月调度升级记录列表
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/dailysupervision/WeekEscalationRecordListActivity")
public class WeekEscalationRecordListActivity extends BaseActivity {

    /**
     * Record kind from the intent. It picks the endpoint in refresh, builds the title, configures
     * the adapter and is forwarded to the detail page.
     */
    private String type;
    private String entId;
    private SearchModel searchModel;
    /**
     * Next page to request. A refresh resets it to 1 and each usable response advances it, so
     * after page 1 succeeds a load-more asks for page 2.
     */
    private int currentPage = 1;
    /**
     * Generation counter bumped only by a full refresh. A load-more response that arrives after a
     * newer refresh is dropped too, because it captured the older value.
     */
    private int refreshSeq;
    private EscalationDetailAdapter mAdapter;
    private com.bigkoo.pickerview.view.TimePickerView pickerStartTime;
    private com.bigkoo.pickerview.view.TimePickerView pickerEndTime;
    /**
     * A single empty view is reused for errors and for no data; tvNotData holds the message for
     * whichever case applies.
     */
    private View notDataView;
    private TextView tvNotData;
    /**
     * Date bounds in yyyy-MM-dd form, mirrored into searchModel.
     */
    private String startTime;
    private String endTime;

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    protected int initLayout() {
        return R.layout.activity_supervise_inspect_single;
    }

    @Override
    protected void init() {
        super.init();
        Bundle bundle = getIntent().getExtras();
        // Without extras, entId and type stay null, and refresh then matches neither type, so no
        // request is sent.
        if (bundle != null) {
            entId = bundle.getString("id");
            type = bundle.getString("type");
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The date pickers write into this model later, so it must exist before either picker can
        // report a selection.
        searchModel = new SearchModel();
        searchModel.entId = entId;

        // refresh dereferences mAdapter, so initAdapter must already have run before this first
        // load.
        refresh(true);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initListener() {
        super.initListener();

        // Inflated against the list's parent for its layout params but not attached, so the
        // adapter can install it as its empty view.
        notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        tvNotData = notDataView.findViewById(R.id.empty_text);
        notDataView.setOnClickListener(this::onEmptyViewClick);
    }

    @Override
    protected void initView() {
        setTitle(type + "记录");
        rlBaseSearch.setVisibility(View.GONE);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        initFilterView();
        initRefreshLayout();
        initAdapter();
        // Keeps the spinner visible until the first response turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    private void initAdapter() {
        mAdapter = new EscalationDetailAdapter(type);
        // Load-more continues from currentPage instead of resetting it.
        mAdapter.setOnLoadMoreListener(this::loadMore, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped record's id and the same type, so the detail page shows the
                // matching kind.
                Bundle bundle = new Bundle();
                bundle.putString("id", mAdapter.getData().get(position).id);
                bundle.putString("type", type);
                ARouterUtils.navigation("/dailysupervision/WeekEscalationCheckDetailActivity", bundle);
            }
        });
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(this::onRefreshRequested);
    }

    private void onRefreshRequested() {
        refresh(true);
    }

    private void onEmptyViewClick(View view) {
        refresh(true);
    }

    /**
     * A full refresh goes back to page 1, shows the loading view and disables load-more while
     * reloading. Otherwise the current page is fetched. The page size of 10 must match the size <
     * 10 end check in the observer.
     */
    private void refresh(boolean isRefresh) {
        if (isRefresh) {
            refreshSeq++;
            currentPage = 1;
            mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
            mAdapter.setEnableLoadMore(false);
        }
        if ("周排查".equals(type)) {
            SupervisionApi.getInstance().getWeekMonthEscalationRecordPage(currentPage, 10, searchModel, getObserver(isRefresh));
        } else if ("月调度".equals(type)) {
            SupervisionApi.getInstance().getWeekMonthEscalationPage(currentPage, 10, searchModel, getObserver(isRefresh));
        }
    }

    private void loadMore() {
        refresh(false);
    }

    private BaseHttpObserver<BaseResBean<BaseResListBean<WeekMonthEscalationDetailBean>>> getObserver(boolean isRefresh) {
        // For example, a refresh sets refreshSeq to 3 and this observer captures 3. If the user
        // pulls again, refreshSeq becomes 4 and the late answer for 3 is ignored.
        final int seq = refreshSeq;
        return new BaseHttpObserver<BaseResBean<BaseResListBean<WeekMonthEscalationDetailBean>>>() {
            @Override
            public void onFailure(int errCode, String errString) {
                if (seq != refreshSeq) {
                    return;
                }
                // On failure the list is emptied and the error text is shown in the empty view.
                // Load-more is enabled again so the user can retry.
                mAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);

                tvNotData.setText(errString);
                if (mAdapter.getData() != null) {
                    mAdapter.getData().clear();
                }
                mAdapter.notifyDataSetChanged();
                mAdapter.setEmptyView(notDataView);
            }

            @Override
            public void onSuccess(BaseResBean<BaseResListBean<WeekMonthEscalationDetailBean>> response) {
                if (seq != refreshSeq) {
                    return;
                }
                // A missing body or records list counts as empty. currentPage is not advanced, so
                // the next attempt asks for the same page.
                if (response == null || response.getData() == null || response.getData().records == null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                    mAdapter.setEmptyView(notDataView);
                    return;
                }
                mAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
                // The page advances only once a usable list has arrived.
                currentPage++;

                int size = 0;
                if (response.getData() != null) {
                    size = response.getData().records.size();
                }
                // A refresh replaces the data and rebuilds the total header. A load-more appends,
                // and an empty page adds nothing.
                if (isRefresh) {
                    mAdapter.setNewData(response.getData().records);
                    addHeadView(response.getData().total);
                } else {
                    if (size > 0) {
                        mAdapter.addData(response.getData().records);
                    }
                }
                // Fewer than 10 rows marks the last page. For example, 7 rows on page 1 calls
                // loadMoreEnd(true), which hides the end footer. A full 10 calls loadMoreComplete
                // so paging can continue.
                if (size < 10) {
                    mAdapter.loadMoreEnd(isRefresh);
                    if (size == 0) {
                        tvNotData.setText("暂无数据");
                        mAdapter.setEmptyView(notDataView);
                    }
                } else {
                    mAdapter.loadMoreComplete();
                }
            }
        };
    }

    /**
     * Clears the previous header's children so repeated refreshes do not stack several total
     * lines.
     */
    private void addHeadView(int total) {
        if (mAdapter.getHeaderLayout() != null) {
            mAdapter.getHeaderLayout().removeAllViews();
        }
        View headerView = getLayoutInflater().inflate(R.layout.item_top_total_layout, (ViewGroup) mRecyclerView.getParent(), false);
        TextView tvTotal = headerView.findViewById(R.id.tvTotal);
        tvTotal.setText("————————   共" + total + "条   ————————");
        mAdapter.addHeaderView(headerView);
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        if (event.getPage() == null) {
            return;
        }
        if (event.getPage().equals(TAG)) {

        }
    }

    /**
     * The shared filter bar is reduced to a start-date field and an end-date field, with no reset
     * button.
     */
    private void initFilterView() {
        tvBaseFilter1.setHint("开始时间");
        tvBaseFilter2.setHint("结束时间");
        tvBaseFilter3.setVisibility(View.GONE);
        tvBaseFilterReset.setVisibility(View.GONE);
        rlBaseFilter.setVisibility(View.VISIBLE);

        tvBaseFilter1.setOnClickListener(this::onStartTimeClick);
        tvBaseFilter2.setOnClickListener(this::onEndTimeClick);
    }

    private void onStartTimeClick(View view) {
        // The picker is created on first use and reused afterwards, so later taps just show it
        // again.
        if (pickerStartTime != null) {
            pickerStartTime.show();
            return;
        }

        pickerStartTime = TimeUtil.initCustomTimePicker(this, "请选择开始日期", false, false, true, new TimeUtil.CallBack() {

            @Override
            public void onTimeSelect(Date date, int year, int month, int day, int hour, int minute, int second) {
                // Month and day are zero-padded, so month 3 becomes "03" and the string stays
                // yyyy-MM-dd.
                String monthStr = "" + month;
                String dayStr = "" + day;
                if (month < 10)
                    monthStr = "0" + month;
                if (day < 10)
                    dayStr = "0" + day;
                startTime = year + "-" + monthStr + "-" + dayStr;
                tvBaseFilter1.setText(startTime);
                searchModel.checkTimeStart = startTime;

                // Choosing a start date opens the end picker straight away. Only the end selection
                // reloads, so a start change alone does not refresh the list.
                showEndTime();
            }

            @Override
            public void onBtnOrderSelect() {
                // The confirm button dismisses the picker and calls returnData to report the
                // current wheel selection.
                pickerStartTime.dismiss();
                pickerStartTime.returnData();
            }

            @Override
            public void onImageViewSelect() {
                // This button only dismisses, so the previous selection stays in effect.
                pickerStartTime.dismiss();
            }
        });
        pickerStartTime.show();
    }

    private void onEndTimeClick(View view) {
        showEndTime();
    }

    private void showEndTime() {
        if (pickerEndTime != null) {
            pickerEndTime.show();
            return;
        }

        pickerEndTime = TimeUtil.initCustomTimePicker(this, "请选择结束日期", false, false, true, new TimeUtil.CallBack() {

            @Override
            public void onTimeSelect(Date date, int year, int month, int day, int hour, int minute, int second) {
                String monthStr = "" + month;
                String dayStr = "" + day;
                if (month < 10)
                    monthStr = "0" + month;
                if (day < 10)
                    dayStr = "0" + day;
                endTime = year + "-" + monthStr + "-" + dayStr;
                tvBaseFilter2.setText(endTime);
                searchModel.checkTimeEnd = endTime;

                // Reloads from page 1 with both date bounds now in searchModel.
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
        });
        pickerEndTime.show();
    }

}
