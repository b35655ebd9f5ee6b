/*
 * Lists the organisations handling a cold-chain product, 10 rows per page, with pull-to-refresh
 * and load-more. The intent extras supply barcode, regionCode and proDate, which form the
 * SearchModel sent to ColdChainListPresenter on every load. They may also supply orgName.
 * setSuccessData and showError update the adapter, spinner and empty view. Tapping a row's name
 * view opens this same screen for that row's organisation, unless it is the one already shown.
 * Tapping its company view opens the company count route.
 */
package cn.gallerix.coldchain.ui;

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

import cn.gallerix.coldchain.R;
import cn.gallerix.coldchain.adapter.ColdChainStockAdapter;
import cn.gallerix.coldchain.appeal.ColdChainPageView;
import cn.gallerix.coldchain.bean.ColdChainEntity;
import cn.gallerix.coldchain.presenter.ColdChainListPresenter;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

@Route(path = "/coldchain/ColdOrganListActivity")
@SuppressLint("NonConstantResourceId")
public class ColdOrganListActivity extends BaseActivity<ColdChainPageView, ColdChainListPresenter>
        implements ColdChainPageView, View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private String barcode;
    private String regionCode;
    private String proDate;

    private ColdChainStockAdapter mAdapter;
    private View notDataView;
    private TextView tvNotData;
    private CharSequence notDataText;

    /**
     * Next page to request: set back to 1 by refresh(true) and raised by one on each success, not
     * on failure. For example, 10 rows from page 1 leave it at 2, so the next load-more asks for
     * page 2.
     */
    private int currentPage = 1;

    private SearchModel searchModel;
    /**
     * Organisation this screen was opened for. It is null when the caller sends no orgName, as
     * ColdInvolveCompanyActivity does.
     */
    private String orgName;
    private String barcodeOld;

    private void loadNextPage() {
        refresh(false);
    }

    private void retry(View view) {
        refresh(true);
    }

    private void reload() {
        refresh(true);
    }

    private void initAdapter() {
        mAdapter = new ColdChainStockAdapter(2,this);
        mAdapter.setOnLoadMoreListener(() -> loadNextPage(), mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(() -> reload());
    }

    private void refresh(boolean first) {
        if (first) {
            currentPage = 1;
        }

        // Shows the loading layout as the empty view until a result or error replaces it.
        mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
        mAdapter.setEnableLoadMore(false);
        // Uses a page size of 10, which matches the size < 10 end test in setSuccessData.
        mPresenter.loadWeekly(currentPage,10,searchModel, first);
    }

    /**
     * 获取数据来源
     */
    @Override
    protected void init() {
        super.init();
        // getExtras() is used directly, so the screen must be started with extras; orgName may be
        // absent.
        Bundle bundle = getIntent().getExtras();
        barcode = bundle.getString("barcode");
        regionCode = bundle.getString("regionCode");
        proDate = bundle.getString("proDate");
        orgName = bundle.getString("orgName");
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        super.initData();
        // The filter is built once from the extras and never changed, so every reload and page
        // uses the same barcode, region and date.
        searchModel = new SearchModel();
        searchModel.barcode = barcode;
        searchModel.regionCode = regionCode;
        searchModel.proDate = proDate;
        refresh(true);
    }

    /**
     * @return 布局 ID
     */
    @Override
    protected int initLayout() {
        return R.layout.activity_cold_chain_review;
    }

    /**
     * 初始化事件监听
     */
    @Override
    protected void initListener() {
        super.initListener();
        notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        tvNotData = notDataView.findViewById(R.id.empty_text);
        notDataText = tvNotData.getText();
        // Tapping the empty view reloads from page 1.
        notDataView.setOnClickListener( view -> retry(view));
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initView() {
        setTitle("涉及企业信息");
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initRefreshLayout();
        initAdapter();

        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tweetCompany) {
            Bundle bundle = new Bundle();
                ColdChainEntity coldChainEntity = (ColdChainEntity)view.getTag();
                if (coldChainEntity == null) {
                    return;
                }
                bundle.putString("barcode",coldChainEntity.barcode);
                bundle.putString("regionCode",coldChainEntity.regionCode);
                bundle.putString("proDate",coldChainEntity.proDate);
                ARouterUtils.navigation("/coldchain/ColdCompanyNumActivity",bundle);
        } else if (view.getId() == R.id.tweetName){
            Bundle bundle = new Bundle();
            ColdChainEntity coldChainEntity = (ColdChainEntity)view.getTag();
            if (coldChainEntity == null) {
                return;
            }
            // When the tapped row's organisation is the one this screen was opened for, a toast is
            // shown instead of opening the same list again.
            if (orgName !=null && orgName.equals(coldChainEntity.orgName)) {
                ToastUtils.showShort("没有更多了");
                return;
            }
            barcodeOld = coldChainEntity.barcode;
            bundle.putString("barcode",coldChainEntity.barcode);
            bundle.putString("regionCode",coldChainEntity.regionCode);
            bundle.putString("proDate",coldChainEntity.proDate);
            // Passing orgName lets the next instance recognise a tap on its own organisation.
            bundle.putString("orgName",coldChainEntity.orgName);
            ARouterUtils.navigation("/coldchain/ColdOrganListActivity",bundle);
        }
    }

    /**
     * 成功获数据
     */
    @Override
    public void setSuccessData(boolean load, List<ColdChainEntity> entity, int count) {
        // Load-more is enabled again after each result so the next page can be requested.
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        currentPage++;
        int size = 0;
        if (entity != null) {
            size = entity.size();
        }
        // load replaces the whole list; otherwise only non-empty pages are appended.
        if (load) {
            mAdapter.setNewData(entity);
        } else {
            if (size > 0) {
                mAdapter.addData(entity);
            }
        }
        // 10 rows call loadMoreComplete because more may follow; 7 rows call loadMoreEnd(load),
        // ending paging. Zero rows also show notDataView with its default text.
        if (size < 10) {
            mAdapter.loadMoreEnd(load);
            if (size == 0) {
                tvNotData.setText(notDataText);
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * 加载数据异常
     */
    @Override
    public void showError(String msg, int errorCode) {
        mAdapter.setEnableLoadMore(true);
        // Marks the load-more footer as failed; currentPage is not advanced, so a retry requests
        // the same page.
        mAdapter.loadMoreFail();
        mSwipeRefreshLayout.setRefreshing(false);
        // When rows are already listed, the message is also shown as a toast.
        if (!mAdapter.getData().isEmpty()) {
            ToastUtils.showShort(msg);
        }
        tvNotData.setText(msg);
        mAdapter.setEmptyView(notDataView);
    }

    /**
     * 初始化 Presenter
     *
     * @return Presenter
     */
    @Override
    protected ColdChainListPresenter createPresenter() {
        return new ColdChainListPresenter(this, this);
    }

    /**
     * 隐藏进度条
     */
    @Override
    public void hideProgressDialog() {

    }

    /**
     * 显示进度条
     */
    @Override
    public void showProgressDialog() {

    }
}
