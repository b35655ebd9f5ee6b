/*
 * Shows a paged list of CompanyEntityWork records for one entity id, fetched ten at a time through
 * HealthCheckAtPresenter.getFoodOverdueList. The intent extras set type, title and id. initView
 * builds the adapter, initData builds searchModel and starts the first load, and initListener
 * prepares the empty view and the search controls. Swipe-to-refresh, a tap on the empty view, a
 * search and a filter event all reload from page 1, while the adapter's load-more asks for the
 * next page. The presenter answers through setSuccessData or showError, which share currentPage
 * and the adapter's load-more state with refresh.
 */
package cn.gallerix.business.dailywork.ui;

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

import cn.gallerix.business.dailywork.R;
import cn.gallerix.business.dailywork.R2;
import cn.gallerix.business.dailywork.adapter.EarlyWarningFoodAdapter;
import cn.gallerix.business.dailywork.presenter.HealthCheckAtPresenter;
import cn.gallerix.business.dailywork.view.HealthCheckAtView;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.CompanyEntityWork;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.widget.popup.CustomFilterPopupView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.List;

public class EarlyWarningFoodActivity extends BaseActivity<HealthCheckAtView, HealthCheckAtPresenter> implements HealthCheckAtView {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private TextView tvNotData;
    private View notDataView;

    private EarlyWarningFoodAdapter mAdapter;
    /**
     * Next page to request; it is reset to 1 on a full reload and advanced by one after each
     * successful response.
     */
    private int currentPage = 1;

    /**
     * Filter sent with every request: entId is fixed at startup, entname comes from the search
     * box, and entType and workShop come from filter events.
     */
    private SearchModel searchModel;
    private CustomFilterPopupView popupView;

    /**
     * Read from the intent and passed to both the adapter and the filter popup.
     */
    private int type = 1;
    private String title = "";
    private String entId;

    /**
     * Dereferences the extras bundle directly, so the starting intent must carry extras with type,
     * title and id.
     */
    @Override
    protected void init() {
        super.init();
        Bundle bundle = getIntent().getExtras();
        type = bundle.getInt("type");
        title = bundle.getString("title");
        entId = bundle.getString("id");
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_health_check;
    }

    @Override
    protected void initView() {
        setTitle(title);

        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initRefreshLayout();
        initAdapter();
        // Shows the spinner before the first response arrives; setSuccessData and showError turn
        // it off.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    protected HealthCheckAtPresenter createPresenter() {
        return new HealthCheckAtPresenter(this, this);
    }


    @Override
    protected void initData() {
        super.initData();
        searchModel = new SearchModel();
        searchModel.entId = entId;
        // refresh uses mAdapter, so initView must have run before this first load.
        refresh(true);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The empty view is inflated once and reused by setSuccessData and showError for both the
        // no-data text and error messages, so it must exist before the first response arrives.
        notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        tvNotData = notDataView.findViewById(R.id.empty_text);
        notDataView.setOnClickListener(view -> {
            refresh(true);
        });

        ivBaseSearchFilter.setOnClickListener(view -> {
            showFilterShadow(rlBaseSearch);
        });

        // Opens the detail page with type fixed at 2, whatever this screen's own type is.
        rightBaseText.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            ARouterUtils.navigation("/dailywork/HealthCheckDetailActivity", bundle);
        });

        etBaseSearchQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (getWindow().peekDecorView() != null) {
                        hideKeyboard();
                    }

                    String key = etBaseSearchQuery.getText().toString();
                    // An empty query resets searchModel.entname to its initial value and reloads
                    // the unfiltered list.
                    if (StringUtil.isEmptyStr(key)) {
                        searchModel.entname = new SearchModel().entname;
                        refresh(true);
                        return true;
                    }

                    // A non-empty query replaces entname and restarts at page 1; the other
                    // searchModel fields keep their values.
                    searchModel.entname = etBaseSearchQuery.getText().toString();
                    refresh(true);
                    return true;
                }
                return false;
            }
        });
    }

    private void initAdapter() {
        mAdapter = new EarlyWarningFoodAdapter(type);
        // Load-more asks for currentPage without resetting it; for example, after page 1 succeeds
        // currentPage is 2, so this requests page 2.
        mAdapter.setOnLoadMoreListener(() -> {
            refresh(false);
        }, mRecyclerView);
        mAdapter.openLoadAnimation(4);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(() -> refresh(true));
    }

    /**
     * With true, paging restarts at page 1 and the presenter is told to replace the list; with
     * false, paging continues from currentPage and the results are appended. The loading layout
     * becomes the empty view, and load-more is switched off so it cannot fire again while this
     * request is pending.
     */
    private void refresh(boolean refresh) {
        if (refresh) {
            currentPage = 1;
        }
        mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
        mAdapter.setEnableLoadMore(false);
        mPresenter.getFoodOverdueList(currentPage, 10, searchModel, refresh);
    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showProgressDialog() {

    }

    /**
     * Re-enables load-more, stops the spinner and advances currentPage, even when the page is
     * empty. A refresh replaces the list, while a later page is appended only if it has items. A
     * null list counts as size 0. Fewer than 10 items ends paging: 7 items mark the end, and 0
     * items also put the no-data view in place. Exactly 10 items leave load-more open for the next
     * page.
     */
    @Override
    public void setSuccessData(boolean refresh, List<CompanyEntityWork> list) {
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        currentPage = currentPage + 1;
        int size = (list == null ? 0 : list.size());
        if (refresh) {
            mAdapter.setNewData(list);
        } else {
            if (size > 0) {
                mAdapter.addData(list);
            }
        }
        if (size < 10) {
            mAdapter.loadMoreEnd(refresh);
            if (size == 0) {
                tvNotData.setText("暂无数据");
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * currentPage is left unchanged, so the next load-more or refresh asks for the same page
     * again; the error message is shown in the shared empty view.
     */
    @Override
    public void showError(String msg, int errorCode) {
        mAdapter.setEnableLoadMore(true);
        mAdapter.loadMoreFail();
        mSwipeRefreshLayout.setRefreshing(false);
        tvNotData.setText(msg);
        mAdapter.setEmptyView(notDataView);
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Only entType and workShop are taken from the filter event; entId and entname keep their
        // values.
        if (event.getCode() == EventCode.FILTER_CHOOSE) {
            SearchModel sm = (SearchModel) event.getData();
            searchModel.entType = sm.entType;
            searchModel.workShop = sm.workShop;

            // A null entType and the literal string "null" both count as no filter and restore the
            // normal icon.
            if (searchModel.entType == null || searchModel.entType.equals("null")) {
                ivBaseSearchFilter.setImageResource(R.mipmap.icon_filter_normal);
            } else {
                ivBaseSearchFilter.setImageResource(R.mipmap.icon_filter_choosed);
            }
            refresh(true);
        } else if (TAG.equals(event.getPage())) {
            switch (event.getCode()) {
                case 4002://签发检查通知单
                    ARouterUtils.navigation("/dailysupervision/CheckInformActivity", new Bundle());
                    break;
            }

        }
    }

    /**
     * Builds the popup anchored at rlBaseSearch on first use and shows the same instance on later
     * taps.
     */
    private void showFilterShadow(View view) {
        if (popupView == null) {
            popupView = (CustomFilterPopupView) new XPopup.Builder(activity)
                    .atView(rlBaseSearch)
                    .autoOpenSoftInput(false)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onShow(BasePopupView popupView) {
                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {
                        }
                    })
                    .asCustom(new CustomFilterPopupView(activity, type, true, false, false, false));
        }
        popupView.show();
    }
}
