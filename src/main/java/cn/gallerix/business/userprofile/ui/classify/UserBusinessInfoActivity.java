/*
 * Shows a paged, searchable list of companies in a pull-to-refresh RecyclerView. Every load goes
 * through refresh, which sets a loading empty view, turns load-more off and asks the presenter for
 * one page of 10 rows. The presenter answers through setSuccessData or showError, which turn
 * load-more back on and either add the rows or show the empty view. searchModel is the shared
 * filter: the keyboard search action fills entname and a scan callback fills uniscid, each nulling
 * the other. refresh needs mAdapter from initView's initAdapter, and the response handlers need
 * notDataView from initListener.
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
import cn.gallerix.business.userprofile.adapter.UserCompanyAdapter;
import cn.gallerix.business.userprofile.presenter2.CompanyPresenter;
import cn.gallerix.business.userprofile.view.UserCompanyView;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.UserCompanyEntity;
import cn.gallerix.core.utils.StringUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

/**
 * 企业信息页面
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/userprofile/UserBusinessInfoActivity")
public class UserBusinessInfoActivity extends BaseActivity<UserCompanyView, CompanyPresenter>
        implements UserCompanyView {
    /**
     * 1-based page asked for by the next request: a refreshing load sets it back to 1 and each
     * successful response adds one, so after page 1 arrives a load-more asks for page 2.
     */
    private int currentPage = 1;
    private String title;
    /**
     * Filter sent with every page request; at most one of entname and uniscid is set by this
     * class's handlers, since each handler clears the other.
     */
    private SearchModel searchModel;
    private UserCompanyAdapter mAdapter;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private View notDataView;             // 没有数据的页面
    private TextView tvNotData;
    /**
     * Empty view's original label, kept so setSuccessData can put it back after showError replaced
     * it with an error message.
     */
    private CharSequence notDataText;

    private void initAdapter() {
        mAdapter = new UserCompanyAdapter();
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more keeps currentPage as it is, so setSuccessData appends the returned
                // rows instead of replacing the list.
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

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh(true);
            }
        });
    }

    /**
     * Load-more stays off until setSuccessData or showError runs, so the adapter does not ask for
     * another page while this one is pending.
     */
    private void refresh(boolean isRefresh) {
        //刷新数据是重置 currentPage
        if (isRefresh) {
            currentPage = 1;
        }
        mAdapter.setEmptyView(R.layout.base_layout_loading, ((ViewGroup) mRecyclerView.getParent()));
        //不允许加载更多
        mAdapter.setEnableLoadMore(false);
        // The page size 10 must match the size < 10 check in setSuccessData, which treats any
        // shorter page as the last.
        mPresenter.loadCompanies(currentPage, 10, searchModel, isRefresh);
    }

    @Override
    protected void init() {
        super.init();
        Bundle bundle = getIntent().getExtras();
        title = bundle.getString("title");
    }

    @Override
    protected void initData() {
        super.initData();
        // Starts with an empty filter, so the first load asks for page 1 with no name or code.
        searchModel = new SearchModel();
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
        // Inflated with the list's parent for layout params but not attached; the adapter shows it
        // when a response is empty or fails, and tapping it reloads page 1.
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
                    //关闭键盘
                    if (getWindow().peekDecorView() != null) {
                        hideKeyboard();
                    }
                    // An empty query only closes the keyboard; the filter and the list stay as
                    // they were.
                    if (StringUtil.isEmptyStr(etBaseSearchQuery.getText().toString())) {
                        return true;
                    }
                    // Searching by name clears uniscid so an earlier scanned code does not also
                    // narrow the results.
                    searchModel.entname = etBaseSearchQuery.getText().toString();
                    searchModel.uniscid = null;
                    refresh(true);
                    return true;
                }
                return false;
            }
        });
        ivBaseSearchScan.setVisibility(View.VISIBLE);
        ivBaseSearchScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scanned text comes back as a SCAN_CALLBACK event addressed to TAG, handled
                // in onClickEvent.
                toGetScanResult(TAG, false);
            }
        });
    }

    @Override
    protected void initView() {
        rlBaseSearch.setVisibility(View.VISIBLE);
        etBaseSearchQuery.setHint("请输入企业名称或统一社会信用代码");
        setTitle(title);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initRefreshLayout();
        initAdapter();
        // Spinner for the first load; setSuccessData or showError turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Events for other pages are ignored; the scanned text is shown in the search box and
        // searched as uniscid with entname cleared, from page 1.
        if (event.getPage() != null && event.getPage().equals(TAG)) {
            if (event.getCode() == EventCode.SCAN_CALLBACK) {
                String data = (String) event.getData();
                etBaseSearchQuery.setText(data);
                searchModel.entname = null;
                searchModel.uniscid = data;
                refresh(true);
            }
        }
    }

    /**
     * Worked case: a refresh returning 10 rows replaces the list, moves currentPage to 2 and
     * completes load-more so scrolling down asks for page 2; a load-more returning 4 rows appends
     * them and ends load-more; a refresh returning none ends load-more without the end footer and
     * shows the empty view with its original label.
     */
    @Override
    public void setSuccessData(boolean isRefresh, List<UserCompanyEntity> list) {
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
            if (size == 0) {
                //当前界面全部都没数据
                tvNotData.setText(notDataText);
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * currentPage is not advanced, so a later load-more asks for the same page again. The error
     * text replaces the empty view's label until an empty result restores it.
     */
    @Override
    public void showError(String errMsg, int errorCode) {
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.loadMoreFail();
        tvNotData.setText(errMsg);
        mAdapter.setEmptyView(notDataView);
    }

    @Override
    protected CompanyPresenter createPresenter() {
        return new CompanyPresenter(this, this);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }
}
