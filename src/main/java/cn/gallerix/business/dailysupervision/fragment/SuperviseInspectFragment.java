/*
 * Shows a paged list of check-table records for one enterprise context and sends taps on a row to
 * a feedback or detail screen. The fields read from the fragment arguments feed a shared
 * SearchModel, which initData builds and which the filter tabs and event-bus events then change in
 * place. Every load goes through loadData to the presenter, and the result comes back to
 * setSuccessData or showError, which advance pageNum and switch between the list, the footer and
 * the shared empty view. initData needs the argument fields that initAdapter fills from initView,
 * so it must run after them.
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
import cn.gallerix.business.dailysupervision.ui.SuperviseInspectActivity;
import cn.gallerix.business.dailysupervision.view.SuperviseInspectView;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseFragment;
import cn.gallerix.core.bean.CompanyEntity;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class SuperviseInspectFragment extends BaseFragment<SuperviseInspectView, RandomCheckPresenter> implements SuperviseInspectView {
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
    private SearchModel searchModel;
    /**
     * Next page to request on load-more: a refresh sets it to 2, and each later successful page
     * adds one.
     */
    private int pageNum = 1;
    private View emptyView;
    private TextView emptyTextView;
    private String checkType;
    private String channel;
    private String entId;
    private boolean isSchoolFood;//是否是学校食堂
    private int entType;//企业类型
    /**
     * Page tag from the arguments; onClickEvent accepts COMPANY_SEARCH and REFRESH_LIST only from
     * events carrying this same page value.
     */
    private String page;

    /**
     * Stays 0 when the arguments lack "specialType", as from newInstance, and then applyFilter
     * changes no search field and only reloads.
     */
    private int specialType;

    /**
     * The three tab handlers differ only in which tab turns blue and which tag (1, 2 or 3) goes to
     * applyFilter.
     */
    private void selectFilterOne(View view){
        tvFilter_01.setTextColor(getResources().getColor(R.color.blue));
        tvFilter_02.setTextColor(getResources().getColor(R.color.color9));
        tvFilter_03.setTextColor(getResources().getColor(R.color.color9));
        applyFilter(1);
    }
    private void selectFilterTwo(View view){
        tvFilter_01.setTextColor(getResources().getColor(R.color.color9));
        tvFilter_02.setTextColor(getResources().getColor(R.color.blue));
        tvFilter_03.setTextColor(getResources().getColor(R.color.color9));
        applyFilter(2);
    }

    private void selectFilterThree(View view){
        tvFilter_01.setTextColor(getResources().getColor(R.color.color9));
        tvFilter_02.setTextColor(getResources().getColor(R.color.color9));
        tvFilter_03.setTextColor(getResources().getColor(R.color.blue));
        applyFilter(3);
    }

    /**
     * Leaves out specialType and isSchoolFood, so Bundle.getInt and getBoolean read them as 0 and
     * false.
     */
    public static Fragment newInstance(String checkType, String channel, int entType, String entId, String page) {
        Fragment fragment = new SuperviseInspectFragment();
        Bundle bundle = new Bundle();
        bundle.putString("checkType", checkType);
        bundle.putString("channel", channel);
        bundle.putInt("entType", entType);
        bundle.putString("entId", entId);
        bundle.putString("page", page);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as newInstance plus specialType, which decides the filter bar and the initial
     * isSpecial/smallFlag in initData.
     */
    public static Fragment newInstanceWithSpecialType(String checkType, String channel, int entType, String entId, String page, int specialType) {
        Fragment fragment = new SuperviseInspectFragment();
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
     * Same as newInstance plus the school-canteen flag, which is only passed on to the detail
     * screen.
     */
    public static Fragment newInstanceForSchoolFood(String checkType, String channel, int entType, String entId, String page, boolean isSchoolFood) {
        Fragment fragment = new SuperviseInspectFragment();
        Bundle bundle = new Bundle();
        bundle.putString("checkType", checkType);
        bundle.putString("channel", channel);
        bundle.putInt("entType", entType);
        bundle.putString("entId", entId);
        bundle.putString("page", page);
        bundle.putBoolean("isSchoolFood", isSchoolFood);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * A refresh asks for page 1, shows the loading placeholder and turns load-more off until a
     * result arrives. This stops a scroll from asking for a later page while the first is still
     * loading.
     */
    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            adapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
            adapter.setEnableLoadMore(false);
        }
        // A load-more asks for pageNum with a page size of 10; setSuccessData uses that same 10 to
        // decide whether more pages remain.
        mPresenter.loadCheckTablePage(isRefresh ? 1 : pageNum, 10, searchModel, isRefresh);
    }

    /**
     * Maps tab 1-3 onto smallFlag and isSpecial, then always refreshes. For example, with
     * checkType "1" and tag 2 it sets smallFlag "0" and isSpecial "0". With checkType "4", tag 3
     * changes nothing. Any other checkType only reloads.
     */
    private void applyFilter(int tag){
        if(specialType!=0){
            if("1".equals(checkType)) {
                if(tag==1){
                    searchModel.smallFlag = "";
                    searchModel.isSpecial = "0";
                }else if(tag==2){
                    searchModel.smallFlag = "0";
                    searchModel.isSpecial = "0";
                }else {
                    searchModel.smallFlag = "1";
                    searchModel.isSpecial = "";
                }
            }else if("4".equals(checkType)){
                if(tag==1){
                    searchModel.isSpecial = "";
                }else if(tag==2){
                    searchModel.isSpecial="1";
                }
            }
        }
        loadData(true);
    }
    private void initAdapter() {
        // Copies the arguments into fields only while the fragment is attached; initData later
        // builds searchModel from these fields.
        if(isAdded()){
            entType = getArguments().getInt("entType");
            specialType = getArguments().getInt("specialType");
            page = getArguments().getString("page");
            checkType = getArguments().getString("checkType");
            channel = getArguments().getString("channel");
            entId = getArguments().getString("entId");
            isSchoolFood = getArguments().getBoolean("isSchoolFood");
        }

        specialType = getArguments().getInt("specialType");
        adapter = new CheckTableAdapter(0);
        // Scrolling to the footer loads page pageNum, which is added to the list instead of
        // replacing it.
        adapter.setOnLoadMoreListener(() -> loadData(false), mRecyclerView);
        adapter.openLoadAnimation(4);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tweetRepair child opens the feedback screen with the whole record. Any other
                // child opens the detail screen with this list's context.
                if (view.getId() == R.id.tweetRepair) {
                    Bundle bundle = new Bundle();
                    // Uses the outer field because the callback parameter named adapter shadows
                    // it.
                    bundle.putString("id", SuperviseInspectFragment.this.adapter.getData().get(position).id);
                    bundle.putString("page", TAG);
                    bundle.putSerializable("bean", SuperviseInspectFragment.this.adapter.getData().get(position));
                    ARouterUtils.navigation("/dailysupervision/DailyFeedbackActivity", bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "detail");
                    bundle.putString("id", SuperviseInspectFragment.this.adapter.getData().get(position).id);
                    bundle.putString("page", TAG);
                    bundle.putString("checkType",checkType);
                    bundle.putString("channel", channel);
                    bundle.putBoolean("isSchoolFood",isSchoolFood);
                    // entType goes out as a string, although this fragment receives it as an int.
                    bundle.putString("entType",""+entType);
                    bundle.putInt("specialType",specialType);
                    LogUtils.iTag("specialType",specialType);
                    ARouterUtils.navigation("/dailysupervision/CheckInformActivity", bundle);//跳转到抽查单详情
                }
            }
        });

    }
    private void initRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(() -> loadData(true));
    }
    private void onEmptyClick(View v) {
        loadData(true);
    }
    /**
     * Builds the query from the argument fields and sets up the filter bar for each checkType. For
     * example, checkType "1" with specialType 2 sets isSpecial "1" and hides the bar. With
     * specialType 3 the bar stays visible with relabelled tabs. A checkType other than "1" or "4"
     * leaves the bar as laid out.
     */
    @Override
    protected void initData() {
        super.initData();
        searchModel = new SearchModel();
        searchModel.checkType = checkType;
        searchModel.channel = channel;
        searchModel.entType = entType+"";
        searchModel.entId = entId;
        if("1".equals(checkType)){
            linear_filter.setVisibility(View.VISIBLE);
            if(specialType==1){
                searchModel.isSpecial="0";
            }else if(specialType==2){
                searchModel.isSpecial="1";
                linear_filter.setVisibility(View.GONE);
            }else if(specialType==3){
                tvFilter_02.setText("流通");
                tvFilter_03.setText("小食杂");
            }else if(specialType==4){
                tvFilter_02.setText("餐饮");
                tvFilter_03.setText("小餐饮");
            }else {
                linear_filter.setVisibility(View.GONE);
            }
        }else if("4".equals(checkType)){
            linear_filter.setVisibility(View.GONE);
            // Only the query drops channel; the field keeps it for the check below and for the
            // detail screen.
            searchModel.channel = null;
            if(specialType==1){
                searchModel.smallFlag = "0";
                searchModel.isSpecial = "0";
            }else if(specialType==2){
                searchModel.isSpecial="1";
            }else if(specialType==3){
                searchModel.smallFlag = "0";
            }else if(specialType==4){
                searchModel.smallFlag = "0";
            }
            // Only entType 2 with channel "1" brings the bar back, showing just two tabs.
            if(entType==2&&channel.equals("1")){
                tvFilter_01.setText("全部");
                tvFilter_02.setText("销售-特食");
                tvFilter_03.setVisibility(View.GONE);
                linear_filter.setVisibility(View.VISIBLE);
            }
        }
        loadData(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.fragement_supervise_filter;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // One empty view serves both the no-data and the error state, and tapping it starts a
        // refresh.
        emptyView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        emptyTextView = emptyView.findViewById(R.id.empty_text);
        emptyView.setOnClickListener(this::onEmptyClick);
        tvFilter_01.setOnClickListener(this::selectFilterOne);
        tvFilter_02.setOnClickListener(this::selectFilterTwo);
        tvFilter_03.setOnClickListener(this::selectFilterThree);
    }

    @Override
    protected void initView(View view) {
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        initRefresh();
        initAdapter();
        // The spinner stays until the first load reaches setSuccessData or showError.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    protected RandomCheckPresenter createPresenter() {
        // The presenter needs the host activity to be SuperviseInspectActivity; any other host
        // makes this cast throw ClassCastException.
        return new RandomCheckPresenter((SuperviseInspectActivity) mActivity, (SuperviseInspectActivity) mActivity);
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        if(event.getPage()!=null) {
            // Copies only the listed filter fields from the event's SearchModel; with null data
            // the list still refreshes on the current query.
            if ((event.getCode()) == 6666 && (event.getPage().equals("SuperviseInspectFragment"))) {
                if (event.getData() != null) {
                    SearchModel model = (SearchModel) event.getData();
                    searchModel.remediationStatus = model.remediationStatus;
                    searchModel.reviewTime = model.reviewTime;
                    searchModel.reviewEndTime = model.reviewEndTime;
                    searchModel.regionCode = model.regionCode;
                    searchModel.entName = model.entName;
                    searchModel.entId = model.entId;
                    searchModel.entLicno = model.entLicno;
                }
                loadData(true);
            } else if (event.getCode() == EventCode.CHOOSE_INSPECT && event.getPage().equals("SuperviseInspectFragment")) {
                if (event.getData() != null) {
                    String inspectType = (String) event.getData();
                    if ("我检查的".equals(inspectType)) {
                        searchModel.searchType = "0";
                    } else if ("辖区内企业".equals(inspectType)) {
                        searchModel.searchType = "1";
                    }
                }
                loadData(true);
            }
            // This check runs apart from the ones above, so an event can match both and start two
            // refreshes.
            if (event.getPage().equals(page)) {
                if (event.getCode() == EventCode.COMPANY_SEARCH) {
                    CompanyEntity bean = (CompanyEntity) event.getData();
                    searchModel.entId = bean.id;
                    loadData(true);
                } else if (event.getCode() == EventCode.REFRESH_LIST) {
                    loadData(true);
                }
            }

        }
    }

    @Override
    public void setSuccessData(boolean isRefresh, List<CheckTableEntity> data) {
        adapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // For example, a refresh sets pageNum to 2, and two load-mores after it leave it at 4.
        pageNum = isRefresh ? 2 : pageNum + 1;
        int n = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter.setNewData(data);
            // An empty first page shows the "no data" message in the empty view and returns before
            // the load-more end handling below.
            if (n == 0) {
                adapter.getData().clear();
                adapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
                emptyTextView.setText("没有相关数据");
                adapter.setEmptyView(emptyView);
                return;
            }
        } else {
            if (n > 0) {
                adapter.addData(data);
            }
        }
        // A page shorter than 10 rows is the last one. isRefresh is passed to loadMoreEnd, so a
        // short first page and a short later page end the footer differently.
        if (n < 10) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void setSuccessDataRandom(boolean isRefresh, List<RandomCheckEntity> data) {

    }

    /**
     * The message goes into the shared empty view, and load-more is re-enabled and then marked
     * failed, so the footer can be retried.
     */
    @Override
    public void showError(String errMsg, int code) {
        adapter.setEnableLoadMore(true);
        adapter.loadMoreFail();
        mSwipeRefreshLayout.setRefreshing(false);
        emptyTextView.setText(errMsg);
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }
}
