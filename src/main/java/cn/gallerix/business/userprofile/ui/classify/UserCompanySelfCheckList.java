/*
 * Lists companies in pages of 10 for the self-check screen, filtered by entId from the intent, by
 * the search-box text as checkNum and by a region chosen through an event. There is no presenter:
 * refresh calls UserProfileRepository.getCompanyPage directly and renders the result in the
 * observer, adding a total-count header on each full refresh. Tapping a row first fetches that
 * company's check table, saves it under "daily_check", then opens CheckTableActivity with a
 * CompanyEntity built from the row. currentPage moves forward only on a non-null success, so a
 * failed load-more asks for the same page again.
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
import cn.gallerix.business.userprofile.adapter.CompanyAdapter;
import cn.gallerix.business.userprofile.api.UserProfileRepository;
import cn.gallerix.business.userprofile.bean.CheckTableEntity;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.bean.CompanyEntity2;
import cn.gallerix.core.bean.OrgListEntity;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.SaveUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 企业自查列表
 **/
@SuppressLint("NonConstantResourceId")
@Route(path = "/userprofile/UserCompanySelfCheckList")
public class UserCompanySelfCheckList extends BaseActivity {

    /**
     * Assigned by UserCompanySelfCheckList_ViewBinding; usable only after binding.
     */
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Required intent extra, copied into searchModel.entId so every page is limited to it.
     */
    private String entId;
    private CompanyAdapter mAdapter;
    /**
     * 1-based page index; refresh(true) resets it and each successful page increments it.
     */
    private int currentPage = 1;
    private View notDataView;
    private TextView tvNotData;
    private CharSequence notDataText;

    private SearchModel searchModel;
    /**
     * Holds the last search text; refresh reads it again from the search box on every call.
     */
    private String name;

    /**
     * Region from the org filter event, also copied into searchModel so later refreshes and
     * load-mores keep it.
     */
    private String regionCode;

    @Override
    protected void init() {
        super.init();
        Bundle bundle = getIntent().getExtras();
        entId = bundle.getString("entId");
    }

    @Override
    protected void initData() {
        super.initData();

        searchModel = new SearchModel();
        searchModel.entId = entId;

        refresh(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_user_profile;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: requests go straight through UserProfileRepository in refresh and in the
        // row click handler.
        return null;
    }

    @Override
    protected void initListener() {
        super.initListener();
        notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        tvNotData = notDataView.findViewById(R.id.empty_text);
        notDataText = tvNotData.getText();

        // Tapping the empty or error view reloads page 1.
        notDataView.setOnClickListener(v -> onEmptyViewClick(v));
        etBaseSearchQuery.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));
    }
    private void onEmptyViewClick(View v) {
        refresh(true);
    }

    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard search action is consumed; the text read here is read again by
        // refresh, which is where it reaches searchModel.checkNum.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (getWindow().peekDecorView() != null) {
                hideKeyboard();
            }
            name = etBaseSearchQuery.getText().toString();
            refresh(true);
            return true;
        }
        return false;
    }

    @Override
    protected void initView() {

        setTitle("企业自查");
        rlBaseSearch.setVisibility(View.VISIBLE);//标题栏搜索功能
        etBaseSearchQuery.setHint("请输入自检编号");


        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(0x2f, 0xdf, 0xbd));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        initRefreshLayout();
        initAdapter();
        // Spinner shown for the first load started by initData; every observer outcome switches it
        // off.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefresh());
    }

    private void onRefresh() {
        refresh(true);
    }

    private void initAdapter() {

        mAdapter = new CompanyAdapter();
        mAdapter.setOnLoadMoreListener(() -> onLoadMore(), mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                CompanyEntity2 item = mAdapter.getData().get(position);
                // Navigation waits for the check table to arrive and be saved under "daily_check";
                // onFailure does nothing, so a failed fetch leaves the user on this list.
                UserProfileRepository.getInstance().getCheckTable(item.id, new BaseHttpObserver<BaseResBean<CheckTableEntity>>() {
                    @Override
                    public void onSuccess(BaseResBean<CheckTableEntity> data) {

                        SaveUtils.saveObject("daily_check", data.getData());

                        Bundle bundle = new Bundle();
                        // The route receives these flags together with the company under "bean".
                        bundle.putString("from", "detail");
                        bundle.putBoolean("isSchoolFood", false);

                        bundle.putBoolean("isSelfCheck", true);

                        // Field-by-field copy from the list row into the CompanyEntity the route
                        // expects; linkman and bindPhone both take the row's bindPhone.
                        CompanyEntity companyEntity = new CompanyEntity();
                        companyEntity.entId = item.entId;
                        companyEntity.entName = item.entName;
                        companyEntity.addr = item.addr;
                        companyEntity.id =  item.id;
                        companyEntity.regno =  item.regno;
                        companyEntity.fzr = item.fzr;
                        companyEntity.bindPhone = companyEntity.linkman = item.bindPhone;
                        companyEntity.checkNum = item.checkNum;
                        companyEntity.enttype = item.enttype;
                        companyEntity.entType = item.entType;
                        bundle.putSerializable("bean", companyEntity);
                        ARouterUtils.navigation("/dailysupervision/CheckTableActivity", bundle);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                    }
                });
            }
        });
    }

    private void refresh(boolean isRefresh) {

        // Reads the box on every call, so a load-more uses the current text even if it was edited
        // without pressing search.
        name = etBaseSearchQuery.getText().toString();
        searchModel.checkNum = name;

        // Only a full refresh resets the page, shows the loading view and disables load-more; a
        // load-more leaves the current rows on screen.
        if (isRefresh) {
            currentPage = 1;
            mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());//加载样式
            mAdapter.setEnableLoadMore(false);
        }

        // The page size 10 must match the size < 10 end test in onSuccess.
        UserProfileRepository.getInstance().getCompanyPage(currentPage
                , 10
                , searchModel
                , new BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntity2>>>() {

                    @Override
                    public void onFailure(int code, String message) {

                        // The footer is marked failed only for a load-more; in both cases the
                        // message goes into the empty view, which appears only while the list has
                        // no rows.
                        if (!isRefresh) {
                            mAdapter.loadMoreFail();
                        }
                        mAdapter.setEnableLoadMore(true);
                        mSwipeRefreshLayout.setRefreshing(false);
                        tvNotData.setText(message);
                        mAdapter.setEmptyView(notDataView);
                    }

                    @Override
                    public void onSuccess(BaseResBean<BaseResListBean<CompanyEntity2>> data) {

                        // A missing body counts as an empty list on a full refresh and as a failed
                        // page on a load-more; currentPage is not advanced.
                        if (data == null || data.getData() == null) {
                            mAdapter.setEnableLoadMore(true);
                            mSwipeRefreshLayout.setRefreshing(false);
                            if (isRefresh) {
                                tvNotData.setText(notDataText);
                                mAdapter.setEmptyView(notDataView);
                            } else {
                                mAdapter.loadMoreFail();
                            }
                            return;
                        }

                        mAdapter.setEnableLoadMore(true);
                        mSwipeRefreshLayout.setRefreshing(false);
                        currentPage++;

                        int size = 0;
                        if (data.getData() != null) {
                            size = data.getData().records.size();
                        }

                        // A full refresh rebuilds the total header and replaces the rows; a
                        // load-more appends only non-empty pages.
                        if (isRefresh) {
                            addHeadView(data.getData().total);
                            mAdapter.setNewData(data.getData().records);
                        } else {
                            if (size > 0) {
                                mAdapter.addData(data.getData().records);
                            }
                        }

                        // Fewer than 10 rows ends paging: 4 rows call loadMoreEnd, 10 rows call
                        // loadMoreComplete. isRefresh is the gone flag, so a short first page
                        // hides the end footer.
                        if (size < 10) {
                            mAdapter.loadMoreEnd(isRefresh);
                            if (size == 0) {
                                tvNotData.setText(notDataText);
                                mAdapter.setEmptyView(notDataView);
                            }
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    }
                });
    }

    private void onLoadMore() {
        refresh(false);
    }

    /**
     * Clears earlier header children before adding, so repeated refreshes show one total line
     * instead of stacking headers.
     */
    private void addHeadView(int total) {

        if (mAdapter.getHeaderLayout() != null) {
            mAdapter.getHeaderLayout().removeAllViews();
        }

        View topView = getLayoutInflater().inflate(R.layout.item_top_total_layout, (ViewGroup) mRecyclerView.getParent(), false);
        TextView tvTotal = topView.findViewById(R.id.tvTotal);
        // The total sits between fixed padding characters; for total 25 the middle reads "总数:25".
        tvTotal.setText("\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014   总数:" + total + "   \u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014");

        mAdapter.addHeaderView(topView);
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Only events tagged with this activity's TAG are handled.
        if (event.getPage() != null && event.getPage().equals(TAG)) {//page匹配
            // Code 3006 carries an OrgListEntity. Its name goes to the org label, its orgCode goes
            // to regionCode and the search model, and page 1 reloads.
            if (event.getCode() == EventCode.FILTER_CHOOSE_ORG) {//行政区划

                OrgListEntity entity = (OrgListEntity) event.getData();

                regionCode = entity.orgCode;
                searchModel.regionCode = regionCode;
                tvBaseSearchOrg.setText(entity.name);
                refresh(true);
            }
        }
    }
}
