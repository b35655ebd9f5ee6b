/*
 * Shows a paged, pull-to-refresh list of check tables for one enterprise, loading ten rows at a
 * time through RandomCheckPresenter and opening a feedback or detail screen when a row's child
 * view is tapped. initAdapter reads the fragment arguments into fields, and initData then builds
 * the shared SearchModel from them, so the adapter setup must run before initData. Every request
 * goes through loadData with that SearchModel. The filter tabs and incoming events change its
 * fields and start a fresh first-page load. Results come back through setSuccessData or showError,
 * which replace or append rows, advance the page counter and switch between the loading, empty and
 * error views.
 */
package cn.gallerix.business.dailysupervision.fragment;

import android.annotation.SuppressLint;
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

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.R2;
import cn.gallerix.business.dailysupervision.adapter.CheckTableAdapter;
import cn.gallerix.business.dailysupervision.bean.CheckTableEntity;
import cn.gallerix.business.dailysupervision.bean.RandomCheckEntity;
import cn.gallerix.business.dailysupervision.presenter.RandomCheckPresenter;
import cn.gallerix.business.dailysupervision.view.SuperviseInspectView;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BaseFragment;
import cn.gallerix.core.bean.CompanyEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * @description 监督追踪列表
 */
@SuppressLint("NonConstantResourceId")
public class SuperviseTrackFragment extends BaseFragment<SuperviseInspectView, RandomCheckPresenter> implements SuperviseInspectView {


    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R2.id.tvFilter_01)
    TextView tvFilter_01;
    @BindView(R2.id.tvFilter_02)
    TextView tvFilter_02;
    @BindView(R2.id.tvFilter_03)
    TextView tvFilter_03;

    @BindView(R2.id.linear_filter)
    LinearLayout linear_filter;

    private CheckTableAdapter adapter;
    private TextView emptyTextView;
    /**
     * Inflated once and reused for both the no-data message and error messages; emptyTextView
     * holds its text.
     */
    private View emptyView;
    /**
     * Page number the next load-more asks for; refreshes always ask for page 1 instead.
     */
    private int pageNum = 1;
    private int entType;
    private int specialType;
    /**
     * Key compared with the event page in onClickEvent to pick up company searches and refreshes
     * aimed at this list.
     */
    private String page;
    private String checkType;
    private String entId;
    /**
     * Query sent with every load; created in initData, and applyFilter and onClickEvent write into
     * it, so they need it to exist first.
     */
    private SearchModel searchModel;
    private boolean isSchoolFood;

    private String channel;

    @Override
    protected RandomCheckPresenter createPresenter() {
        // Both arguments are the host activity cast to BaseActivity, so the fragment must be
        // hosted by a BaseActivity or this throws ClassCastException.
        return new RandomCheckPresenter((BaseActivity) mActivity, (BaseActivity) mActivity);
    }

    @Override
    protected int initLayout() {
        return R.layout.fragement_supervise_filter;
    }


    @Override
    protected void initListener() {
        super.initListener();
        // Inflated against the RecyclerView's parent only for layout params and not attached
        // (false); the adapter places it when setEmptyView is called.
        emptyView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        emptyTextView = emptyView.findViewById(R.id.empty_text);
        emptyView.setOnClickListener(this::onEmptyViewClick);
        tvFilter_01.setOnClickListener(this::onTabOneClick);
        tvFilter_02.setOnClickListener(this::onTabTwoClick);
        tvFilter_03.setOnClickListener(this::onTabThreeClick);
    }

    /**
     * Highlights the tapped tab, dims the other two, then reloads with this tab's index; the next
     * two handlers do the same for tabs two and three.
     */
    private void onTabOneClick(View view) {
        tvFilter_01.setTextColor(getResources().getColor(R.color.blue));
        tvFilter_02.setTextColor(getResources().getColor(R.color.color9));
        tvFilter_03.setTextColor(getResources().getColor(R.color.color9));
        applyFilter(1);
    }

    private void onTabTwoClick(View view) {
        tvFilter_01.setTextColor(getResources().getColor(R.color.color9));
        tvFilter_02.setTextColor(getResources().getColor(R.color.blue));
        tvFilter_03.setTextColor(getResources().getColor(R.color.color9));
        applyFilter(2);
    }

    private void onTabThreeClick(View view) {
        tvFilter_01.setTextColor(getResources().getColor(R.color.color9));
        tvFilter_02.setTextColor(getResources().getColor(R.color.color9));
        tvFilter_03.setTextColor(getResources().getColor(R.color.blue));
        applyFilter(3);
    }

    private void refresh() {
        loadData(true);
    }

    public static Fragment newInstance(String checkType, String channel, int entType, String entId, String page, int specialType) {
        Fragment fragment = new SuperviseTrackFragment();
        Bundle bundle = new Bundle();
        bundle.putString("checkType", checkType);
        bundle.putString("channel", channel);
        bundle.putInt("entType", entType);
        bundle.putInt("specialType", specialType);
        bundle.putString("entId", entId);
        bundle.putString("page", page);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A refresh always requests page 1, shows the loading layout as the empty view and disables
     * load-more so none runs alongside it; otherwise pageNum is requested. Page size is fixed at
     * 10, which setSuccessData uses to detect the last page.
     */
    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            adapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
            adapter.setEnableLoadMore(false);
        }
        mPresenter.loadCheckTablePage(isRefresh ? 1 : pageNum, 10, searchModel, isRefresh);
    }


    @Override
    protected void initView(View view) {
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        initSwipeRefresh();
        initAdapter();
        // Shows the spinner from the start; setSuccessData or showError turns it off.
        mSwipeRefreshLayout.setRefreshing(true);

    }


    /**
     * Flags change only when specialType is non-zero; with zero the tab just reloads the current
     * query. For example tab 2 sets smallFlag "0" and isSpecial "0", while tab 3 sets smallFlag
     * "1" and isSpecial to an empty string.
     */
    private void applyFilter(int position) {
        if (specialType != 0) {
            if (position == 1) {
                searchModel.smallFlag = "";
                searchModel.isSpecial = "0";
            } else if (position == 2) {
                searchModel.smallFlag = "0";
                searchModel.isSpecial = "0";
            } else {
                searchModel.smallFlag = "1";
                searchModel.isSpecial = "";
            }
        }

        loadData(true);
    }


    @Override
    protected void initData() {
        super.initData();

        // Starts from the enterprise values read in initAdapter, with remediationStatus and
        // searchType both "0"; onClickEvent may later replace these.
        searchModel = new SearchModel();
        searchModel.entType = entType + "";
        searchModel.entId = entId;
        searchModel.remediationStatus = "0";
        searchModel.searchType = "0";


        // checkType "1" shows the filter bar: specialType 1 and 2 preset isSpecial to "0" and "1"
        // (2 also hides the bar), 3 and 4 only relabel tabs two and three, and any other value
        // hides the bar.
        if ("1".equals(checkType)) {
            linear_filter.setVisibility(View.VISIBLE);
            if (specialType == 1) {
                searchModel.isSpecial = "0";
            } else if (specialType == 2) {
                searchModel.isSpecial = "1";
                linear_filter.setVisibility(View.GONE);
            } else if (specialType == 3) {
                tvFilter_02.setText("流通");
                tvFilter_03.setText("小食杂");
            } else if (specialType == 4) {
                tvFilter_02.setText("餐饮");
                tvFilter_03.setText("小餐饮");
            } else {
                linear_filter.setVisibility(View.GONE);
            }
        } else if ("4".equals(checkType)) {
            linear_filter.setVisibility(View.GONE);
            searchModel.channel = null;
            if (specialType == 1) {
                searchModel.smallFlag = "0";
                searchModel.isSpecial = "0";
            } else if (specialType == 2) {
                searchModel.isSpecial = "1";
            } else if (specialType == 3) {
                searchModel.smallFlag = "0";
            } else if (specialType == 4) {
                searchModel.smallFlag = "0";
            }
        }
        loadData(true);
    }

    private void initSwipeRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(this::refresh);
    }


    private void initAdapter() {
        // When not added, the arguments are not read and these fields keep their defaults (0,
        // null, false).
        if (isAdded()) {
            entType = getArguments().getInt("entType");
            specialType = getArguments().getInt("specialType");
            page = getArguments().getString("page");
            checkType = getArguments().getString("checkType");
            channel = getArguments().getString("channel");
            entId = getArguments().getString("entId");
            // Bundle.getBoolean gives false when the key is absent; newInstance does not write
            // this key.
            isSchoolFood = getArguments().getBoolean("isSchoolFood");
        }

        adapter = new CheckTableAdapter(0);
        // Load-more calls loadMore, which fetches pageNum when the list is scrolled to its end.
        adapter.setOnLoadMoreListener(this::loadMore, mRecyclerView);
        adapter.openLoadAnimation(4);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tweetRepair child opens the feedback screen with the row id and the whole
                // row object; any other child opens the detail screen with this list's context
                // values.
                if (view.getId() == R.id.tweetRepair) {
                    Bundle bundle = new Bundle();
                    // The listener's own adapter parameter is untyped, so the field is reached
                    // through SuperviseTrackFragment.this to get CheckTableEntity rows.
                    bundle.putString("id", SuperviseTrackFragment.this.adapter.getData().get(position).id);
                    bundle.putString("page", TAG);
                    bundle.putSerializable("bean", SuperviseTrackFragment.this.adapter.getData().get(position));
                    ARouterUtils.navigation("/dailysupervision/DailyFeedbackActivity", bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "detail");
                    bundle.putString("id", SuperviseTrackFragment.this.adapter.getData().get(position).id);
                    bundle.putString("page", TAG);
                    bundle.putString("checkType", checkType);
                    bundle.putString("channel", channel);
                    bundle.putBoolean("isSchoolFood", isSchoolFood);
                    // entType is passed as a string here, unlike the int in this fragment's own
                    // arguments.
                    bundle.putString("entType", entType + "");
                    ARouterUtils.navigation("/dailysupervision/CheckInformActivity", bundle);
                }
            }
        });
    }


    private void loadMore() {
        loadData(false);
    }


    /**
     * Every successful load advances pageNum, refreshes included: a refresh asks for page 1 and
     * this makes it 2, so the next load-more asks for page 2. showError leaves it unchanged, so a
     * failed page is requested again.
     */
    @Override
    public void setSuccessData(final boolean isRefresh, List<CheckTableEntity> data) {
        adapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        pageNum = isRefresh ? 2 : pageNum + 1;
        // A null list counts as zero rows.
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter.setNewData(data);
            // An empty first page clears the rows and swaps the loading layout for the reusable
            // empty view with a no-data message.
            if (size == 0) {
                adapter.getData().clear();
                adapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
                emptyTextView.setText("没有相关数据");
                adapter.setEmptyView(emptyView);
                return;
            }

        } else {
            // An empty later page adds nothing; the size check below then ends paging.
            if (size > 0) {
                adapter.addData(data);
            }
        }
        // Fewer than 10 rows means the last page: 7 rows ends paging, while exactly 10 marks the
        // load complete so the next scroll asks for pageNum. Passing isRefresh hides the end
        // footer when everything fit on the first page.
        if (size < 10) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void setSuccessDataRandom(boolean isRefresh, List<RandomCheckEntity> objects) {

    }

    @Override
    public void showError(String msg, int errorCode) {
        // Marks the pending load-more as failed so it can be retried, and puts the message into
        // the empty view, which shows while the list has no rows.
        adapter.setEnableLoadMore(true);
        adapter.loadMoreFail();
        mSwipeRefreshLayout.setRefreshing(false);
        emptyTextView.setText(msg);
        adapter.setEmptyView(emptyView);
    }

    /**
     * Tapping the empty or error view retries from page 1.
     */
    private void onEmptyViewClick(View view) {
        loadData(true);
    }


    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        if (event.getPage() != null) {
            if (event.getCode() == EventCode.REFRESH_LIST && event.getPage().equals("SuperviseTrackFragment")) {
                // Only these eight fields are copied from the event's SearchModel; entType, the
                // tab flags and channel keep their current values. Without data the list just
                // reloads.
                if (event.getData() != null) {
                    SearchModel searchModel_new = (SearchModel) event.getData();
                    searchModel.remediationStatus = searchModel_new.remediationStatus;
                    searchModel.reviewTime = searchModel_new.reviewTime;
                    searchModel.reviewEndTime = searchModel_new.reviewEndTime;
                    searchModel.regionCode = searchModel_new.regionCode;
                    searchModel.entName = searchModel_new.entName;
                    searchModel.entId = searchModel_new.entId;
                    searchModel.searchType = searchModel_new.searchType;
                    searchModel.entLicno = searchModel_new.entLicno;
                }
                loadData(true);
            }

            if (event.getPage().equals(page)) {
                // A COMPANY_SEARCH aimed at this list's page key narrows the query to the chosen
                // company; its data is cast to CompanyEntity.
                if (event.getCode() == EventCode.COMPANY_SEARCH) {
                    CompanyEntity companyEntity = (CompanyEntity) event.getData();
                    searchModel.entId = companyEntity.id;
                    loadData(true);
                } else if (event.getCode() == EventCode.REFRESH_LIST) {
                    loadData(true);
                }
            }
            // Also reloads on refresh events addressed to this fragment's TAG.
            if (event.getCode() == EventCode.REFRESH_LIST && event.getPage().equals(TAG)) {
                loadData(true);
            }

        }
    }

    /**
     * Progress is shown by the swipe spinner and the loading empty view, so these view callbacks
     * do nothing.
     */
    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showProgressDialog() {

    }
}
