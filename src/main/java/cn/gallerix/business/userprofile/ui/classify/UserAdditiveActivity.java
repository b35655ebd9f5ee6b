/*
 * Lists additive entries for one enterprise page by page, with pull-to-refresh, load-more, a text
 * search and a scan-result search. Every load goes through refresh, which resets to page 1 on a
 * refresh, shows a loading view and asks the presenter for ten rows using the shared SearchModel.
 * The presenter answers through setSuccessData or showError, which re-enable load-more, stop the
 * spinner and either advance or keep the page. The search box, the scan callback and a tap on the
 * empty view all rewrite the SearchModel and call refresh(true).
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
import cn.gallerix.business.userprofile.adapter.AdditiveAdapter;
import cn.gallerix.business.userprofile.bean.AdditiveEntity;
import cn.gallerix.business.userprofile.presenter2.AdditivePresenter;
import cn.gallerix.business.userprofile.view.AdditiveView;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.utils.PatternUtils;
import cn.gallerix.core.utils.StringUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

/**
 * Opened by route with a Bundle carrying "title" and "entId".
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/userprofile/UserAdditiveActivity")
public class UserAdditiveActivity extends BaseActivity<AdditiveView, AdditivePresenter> implements AdditiveView {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * entId scopes every query through searchModel.entId.
     */
    private String title, entId;
    private AdditiveAdapter mAdapter;
    /**
     * Next page to request: 1 after a refresh, raised by one on each successful load, and left
     * unchanged after a failed one, so load-more retries the same page.
     */
    private int currentPage = 1;
    private SearchModel searchModel;
    /**
     * notDataView is the reusable empty view; notDataText keeps the layout's own empty message so
     * it can be restored after showError overwrites the text with an error.
     */
    private View notDataView;
    private TextView tvNotData;
    private CharSequence notDataText;

    private void initAdapter() {
        mAdapter = new AdditiveAdapter();
        // Load-more asks for the next page without resetting currentPage.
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
     * A pull-down always restarts from page 1 with the current search filters.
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
     * 刷新
     */
    private void refresh(boolean isRefresh) {
        // A refresh restarts at page 1; a load-more keeps currentPage, which setSuccessData has
        // already moved past the last page loaded.
        if (isRefresh) {
            currentPage = 1;

        }
        // The loading layout stands in as the empty view until a result arrives. Load-more is
        // disabled so no second page request starts while this one is pending.
        mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
        mAdapter.setEnableLoadMore(false);
        // Page size 10 matches the count < 10 end check in setSuccessData.
        mPresenter.loadAdditives(currentPage, 10, searchModel, isRefresh);

    }

    @Override
    protected void init() {
        super.init();
        Bundle bundle = getIntent().getExtras();
        title = bundle.getString("title");
        entId = bundle.getString("entId");
    }

    @Override
    protected void initData() {
        super.initData();

        // searchModel must exist before the first refresh; it starts with only the enterprise id,
        // so the first load is unfiltered.
        searchModel = new SearchModel();
        searchModel.entId = entId;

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
        // Inflated against the RecyclerView's parent without attaching, so it can be set as the
        // adapter's empty view whenever a load comes back empty or fails.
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

        // Only the keyboard's search action starts a query.
        etBaseSearchQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (getWindow().peekDecorView() != null) {
                        hideKeyboard();
                    }
                    // Both filters are cleared first, so a new query never combines with the
                    // previous one; empty text leaves both null and reloads the full list.
                    searchModel.goodsName = null;
                    searchModel.barcode = null;
                    String str = etBaseSearchQuery.getText().toString();
                    if (!StringUtil.isEmptyStr(str)) {
                        // Text that PatternUtils.isHasWord accepts is searched as a name, anything
                        // else as a barcode.
                        if (PatternUtils.isHasWord(str)) {
                            searchModel.goodsName = str;
                        } else {
                            searchModel.barcode = str;
                        }
                    }
                    refresh(true);
                    // Returning true consumes the search action; other actions return false so the
                    // editor handles them.
                    return true;
                }
                return false;
            }

        });


    }

    /**
     * Shows the search bar with its hint, and starts the refresh spinner for the first load that
     * initData triggers; setSuccessData or showError turns it off.
     */
    @Override
    protected void initView() {
        rlBaseSearch.setVisibility(View.VISIBLE);
        etBaseSearchQuery.setHint("请输入添加剂名称或条码");

        setTitle(title);

        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        initRefreshLayout();
        initAdapter();

        mSwipeRefreshLayout.setRefreshing(true);


    }

    /**
     * Handles only scan callbacks addressed to this page's TAG; the scanned string fills the
     * search box and replaces any name filter with a barcode filter.
     */
    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);

        if (event.getPage() != null && event.getPage().equals(TAG) && event.getCode() == EventCode.SCAN_CALLBACK) {
            String barcode = (String) event.getData();
            etBaseSearchQuery.setText(barcode);
            searchModel.goodsName = null;
            searchModel.barcode = barcode;
            refresh(true);
        }
    }

    /**
     * Example: a refresh that returns 10 rows replaces the list, moves currentPage from 1 to 2 and
     * marks the load complete. A following load-more that returns 4 rows appends them, moves to 3
     * and ends load-more. A refresh that returns 0 rows, or null, ends load-more and swaps in the
     * empty view with its original text.
     */
    @Override
    public void setSuccessData(boolean isRefresh, List<AdditiveEntity> data) {
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        currentPage++;
        int count = data == null ? 0 : data.size();

        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (count > 0) {
                mAdapter.addData(data);
            }
        }
        // Fewer rows than the page size of 10 means this was the last page.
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
     * The page counter is not advanced, so a retry asks for the same page. The error message
     * replaces the empty text until the next empty success restores it.
     */
    @Override
    public void showError(String msg, int code) {
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.loadMoreFail();
        tvNotData.setText(msg);
        mAdapter.setEmptyView(notDataView);
    }

    @Override
    protected AdditivePresenter createPresenter() {
        return new AdditivePresenter(this, this);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }
}
