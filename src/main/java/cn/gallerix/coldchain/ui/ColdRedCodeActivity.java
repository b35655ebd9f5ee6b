/*
 * Shows a paged, searchable list of cold-chain product records requested with qrcodeColor "3",
 * with pull-to-refresh, load-more, a search box, a scan button and region filter events. Every
 * reload goes through refresh, which asks the presenter for page currentPage of 10 rows. Results
 * come back through the view callbacks setSuccessData and showError, which advance the page
 * counter, fill or append adapter data and set the empty or load-more state. The shared
 * searchModel collects filters from the search box, the scan callback and the region event, and
 * each filter change restarts from page 1. Item clicks and two view ids open other routed screens,
 * carrying the barcode taken from the launching intent.
 */
package cn.gallerix.coldchain.ui;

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

import cn.gallerix.coldchain.R;
import cn.gallerix.coldchain.adapter.ColdChainProductAdapter;
import cn.gallerix.coldchain.appeal.ColdChainPageView;
import cn.gallerix.coldchain.bean.ColdChainEntity;
import cn.gallerix.coldchain.presenter.ColdChainListPresenter;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.OrgListEntity;
import cn.gallerix.core.utils.PatternUtils;
import cn.gallerix.core.utils.StringUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

@Route(path = "/coldchain/ColdRedCodeActivity")
@SuppressLint("NonConstantResourceId")
public class ColdRedCodeActivity extends BaseActivity<ColdChainPageView, ColdChainListPresenter>
        implements ColdChainPageView, View.OnClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private ColdChainProductAdapter mAdapter;
    /**
     * Filter state shared by the search box, scan callback and region event; it is created in
     * initData, so it is null before that.
     */
    private SearchModel searchModel;

    /**
     * 页
     */
    private int currentPage = 1;
    /**
     * One empty view serves both the no-data and the error state; only the text in tvNotData is
     * swapped.
     */
    private View notDataView;
    private TextView tvNotData;
    /**
     * Kept so the layout's default empty text can be restored after showError has replaced it with
     * an error message.
     */
    private CharSequence notDataText;
    private String barcode;
    private String regionCode;

    @Override
    protected void init() {
        super.init();
        Bundle bundle = getIntent().getExtras();
        // The screen must be launched with extras, because getExtras returns null for an intent
        // that carries none.
        barcode = bundle.getString("barcode");
    }

    @Override
    protected void initData() {
        super.initData();
        searchModel = new SearchModel();
        // This filter is set once and no code here clears it, so every search in this screen keeps
        // it.
        searchModel.qrcodeColor = "3";

        // refresh uses mAdapter, which initAdapter creates from initView, so the adapter must
        // already exist when this first load runs.
        refresh(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_cold_chain_review;
    }

    @Override
    protected void initListener() {
        super.initListener();

        // Inflated against the RecyclerView's parent without attaching, so it gets fitting layout
        // params while the adapter decides where it is shown.
        notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        tvNotData = notDataView.findViewById(R.id.empty_text);
        notDataText = tvNotData.getText();
        notDataView.setOnClickListener(this::onEmptyRetry);

        etBaseSearchQuery.setOnEditorActionListener(this::onSearchAction);

        rlBaseSearch.setVisibility(View.VISIBLE);
        ivBaseSearchScan.setVisibility(View.VISIBLE);
        ivBaseSearchScan.setOnClickListener(this::onScanClick);
    }

    private void onEmptyRetry(View view) {
        refresh(true);
    }

    /**
     * Clears both name and code filters and then sets at most one: text for which isHasWord is
     * true goes to entName, any other non-empty text goes to uniscid, and empty text searches with
     * neither. Only the search action is consumed; returning false for other actions leaves them
     * to default handling.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (getWindow().peekDecorView() != null) {
                hideKeyboard();
            }

            searchModel.entName = null;
            searchModel.uniscid = null;
            String text = etBaseSearchQuery.getText().toString();
            if (!StringUtil.isEmptyStr(text)) {
                if (PatternUtils.isHasWord(text)) {
                    searchModel.entName = text;
                } else {
                    searchModel.uniscid = text;
                }
            }

            refresh(true);
            return true;
        }
        return false;
    }

    private void onScanClick(View view) {
        // The scan request is tagged with TAG, so its result comes back as a SCAN_CALLBACK event
        // that onClickEvent accepts only for this page.
        toGetScanResult(TAG, false);
    }

    @Override
    protected void initView() {
        setTitle("溯源码红码");

        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(0x2f, 0xdf, 0xbd));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        initRefreshLayout();
        initAdapter();

        // The first refresh does not start the spinner, so it is shown here; setSuccessData and
        // showError turn it off.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    /**
     * Both handled ids expect the clicked view's tag to hold a ColdChainEntity; any other id is
     * ignored.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        Bundle b = new Bundle();
        if (id == R.id.tweetTrace) {
            //溯源明细跳转
            ColdChainEntity tag = (ColdChainEntity) view.getTag();
            b.putString("proDate", tag.proDate);
            b.putString("barcode", barcode);

            ARouterUtils.navigation("/coldchain/FlowDiagramWebViewActivity", b);
        } else if (id == R.id.tweetCompany) {
            //涉及企业跳转
            ColdChainEntity tag = (ColdChainEntity) view.getTag();
            b.putSerializable("info", tag);

            ARouterUtils.navigation("/coldchain/ColdInvolveCompanyActivity", b);
        }
    }


    private void initAdapter() {
        mAdapter = new ColdChainProductAdapter();
        // Load-more calls refresh(false), which requests currentPage as already advanced by the
        // previous success.
        mAdapter.setOnLoadMoreListener(this::loadMore, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle b = new Bundle();
                b.putString("barcode", barcode);
                b.putSerializable("bean", mAdapter.getData().get(position));
                ARouterUtils.navigation("/coldchain/ColdRedCodeDetailActivity", b);
            }
        });
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(this::onRefresh);
    }

    private void onRefresh() {
        refresh(true);
    }

    private void loadMore() {
        refresh(false);
    }

    /**
     * Removes the old header contents before adding a new one, so repeated refreshes show one
     * total line instead of stacking headers.
     */
    private void addHeadView(int total) {
        if (mAdapter.getHeaderLayout() != null) {
            mAdapter.getHeaderLayout().removeAllViews();
        }
        View viewHead = getLayoutInflater().inflate(R.layout.item_top_total_layout, (ViewGroup) mRecyclerView.getParent(), false);
        TextView tvTotal = viewHead.findViewById(R.id.tvTotal);
        // For a total of 25 the text reads as a dash run, "  共25条   ", then another dash run.
        tvTotal.setText("\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014 " + "  共" + total + "条   \u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014");
        mAdapter.addHeaderView(viewHead);
    }

    /**
     * A full refresh resets to page 1, shows the loading view and disables load-more so scrolling
     * cannot request a second page while page 1 is still loading. The page size 10 must match the
     * count < 10 check in setSuccessData.
     */
    private void refresh(boolean isRefresh) {
        if (isRefresh) {
            currentPage = 1;
            mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
            mAdapter.setEnableLoadMore(false);
        }
        mPresenter.loadYearly(currentPage, 10, searchModel, isRefresh);
    }

    @Override
    protected ColdChainListPresenter createPresenter() {
        return new ColdChainListPresenter(this, this);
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
        // Events addressed to other pages are ignored here, after the base class has seen them.
        if (event.getPage() == null || !event.getPage().equals(TAG)) {
            return;
        }

        //行政区域选择
        if (event.getCode() == EventCode.FILTER_CHOOSE_ORG) {
            OrgListEntity tag = (OrgListEntity) event.getData();
            tvBaseFilter1.setText(tag.name);
            // The chosen region is stored both in the field and in searchModel, so later searches
            // keep it.
            this.regionCode = tag.orgCode;
            searchModel.regionCode = this.regionCode;

            refresh(true);

            return;
        }

        if (event.getCode() == EventCode.SCAN_CALLBACK) {
            String qrCode = (String) event.getData();
            etBaseSearchQuery.setText(qrCode);

            searchModel.entName = null;
            // A scanned code is always used as uniscid, unlike typed text, which may become
            // entName.
            searchModel.uniscid = qrCode;

            refresh(true);
        }
    }

    /**
     * Each success advances currentPage. For example, with a total of 25, a refresh returns 10
     * rows, page becomes 2 and loadMoreComplete runs; the next 10 rows move it to 3; the last 5
     * rows are fewer than 10, so loadMoreEnd(false) shows the end footer. A refresh returning
     * fewer than 10 rows passes true instead, which hides that footer. Zero rows also show the
     * empty view with its default text.
     */
    @Override
    public void setSuccessData(boolean isRefresh, List<ColdChainEntity> list, int total) {
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        currentPage++;
        int count = (null == list) ? 0 : list.size();

        if (isRefresh) {
            addHeadView(total);
            mAdapter.setNewData(list);
        } else {
            if (count > 0) {
                mAdapter.addData(list);
            }
        }


        if (count < 10) {
            mAdapter.loadMoreEnd(isRefresh);
            if (count == 0) {
                tvNotData.setText(notDataText);
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * currentPage is not advanced, so a retry asks for the same page. loadMoreFail lets the footer
     * retry, and tapping the empty view reloads from page 1.
     */
    @Override
    public void showError(String msg, int errorCode) {
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);

        tvNotData.setText(msg);
        mAdapter.setEmptyView(notDataView);
        mAdapter.loadMoreFail();
    }

}
