/*
 * Shows a paged, searchable list of license warnings with pull-to-refresh and load-more. Every
 * reload, search, filter change and load-more goes through refresh(), which picks the page, shows
 * the loading view, turns load-more off and asks the presenter for 10 rows with the current
 * searchModel. The outcome comes back through setSuccessData or showError, which stop the spinner
 * and set the footer and empty view. currentPage is the state these share: it moves forward only
 * on success. Tapping a row opens the detail screen with that row's entname as its title.
 */
package cn.gallerix.business.remotesupervision.ui;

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

import cn.gallerix.business.remotesupervision.R;
import cn.gallerix.business.remotesupervision.R2;
import cn.gallerix.business.remotesupervision.adapter.LicenseWarningAdapter;
import cn.gallerix.business.remotesupervision.bean.LicenseWarningEntity;
import cn.gallerix.business.remotesupervision.presenter.LicenseWarningAtPresenter;
import cn.gallerix.business.remotesupervision.view.LicenseWarningAtView;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.widget.popup.CustomDrawerPopupView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

@Route(path = "/remotesupervision/LicenseWarningActivity")
public class LicenseWarningActivity extends BaseActivity<LicenseWarningAtView, LicenseWarningAtPresenter> implements LicenseWarningAtView {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;


    /**
     * Next page to request: starts at 1, goes back to 1 on every reload, and goes up by one after
     * each successful response, so after page 1 arrives it holds 2.
     */
    private int currentPage = 1;
    private LicenseWarningAdapter mAdapter;
    private TextView tvNotData;
    private View notDataView;
    private CustomDrawerPopupView drawerPopupView;
    /**
     * Filters sent with every request: entname comes from the search box, entType and workShop
     * from FILTER_CHOOSE events; created in initData before the first refresh.
     */
    private SearchModel searchModel;


    @Override
    protected int initLayout() {
        return R.layout.activity_license_warning;
    }

    @Override
    protected void initView() {
        setTitle(R.string.remote_license_warning);

        rlBaseSearch.setVisibility(View.VISIBLE);
        etBaseSearchQuery.setHint("请输入企业名称");

        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initRefreshLayout();
        initAdapter();
        // Starts the spinner right away; it is turned off only in setSuccessData or showError.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    protected LicenseWarningAtPresenter createPresenter() {
        return new LicenseWarningAtPresenter(this, this);
    }

    private void initAdapter() {
        mAdapter = new LicenseWarningAdapter();
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // false keeps currentPage, so the next page is requested and appended, not a
                // reload.
                refresh(false);
            }
        }, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The detail screen reads this "title" extra and uses it as its title.
                bundle.putString("title", mAdapter.getData().get(position).entname);
                ARouterUtils.navigation("/remotesupervision/LicenseWarningDetailActivity", bundle);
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
     * isRefresh true restarts at page 1 and replaces the list; false asks for currentPage and
     * appends it.
     */
    private void refresh(boolean isRefresh) {
        if (isRefresh) {
            currentPage = 1;
        }
        // The loading layout is the adapter's empty view, so it shows only while the list holds no
        // rows.
        mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
        // Load-more stays off while a request is in flight so the footer cannot start a second
        // one; setSuccessData and showError turn it back on.
        mAdapter.setEnableLoadMore(false);
        // The page size 10 must match the size < 10 check in setSuccessData, which decides whether
        // more pages exist.
        mPresenter.toGetLicenseWarningList(currentPage, 10, searchModel, isRefresh);
    }

    @Override
    protected void initData() {
        super.initData();
        // searchModel must exist before refresh(true), which passes it to the presenter.
        searchModel = new SearchModel();
        drawerPopupView = new CustomDrawerPopupView(this);
        refresh(true);
    }

    @Override
    protected void initListener() {
        super.initListener();
        //数据为空时，点击刷新
        notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        tvNotData = notDataView.findViewById(R.id.empty_text);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh(true);
            }
        });
        etBaseSearchQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (getWindow().peekDecorView() != null) {
                        hideKeyboard();
                    }
                    // An empty query clears the entname filter and reloads the whole list.
                    if(StringUtil.isEmptyStr(etBaseSearchQuery.getText().toString())){
                        searchModel.entname = null;
                    }else {
                        searchModel.entname = etBaseSearchQuery.getText().toString();
                    }
                    refresh(true);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void showError(String errorMsg, int errorCode) {
        // A failed later page gets the footer's retry; after a failed reload load-more stays off.
        mAdapter.setEnableLoadMore(currentPage > 1);
        mAdapter.loadMoreFail();
        mSwipeRefreshLayout.setRefreshing(false);
        // The error text appears in the empty view, which is visible only when the list has no
        // rows.
        tvNotData.setText(errorMsg);
        mAdapter.setEmptyView(notDataView);
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        if (event.getCode() == EventCode.FILTER_CHOOSE) {
            // Only entType and workShop are copied, so a name typed in the search box stays in
            // effect.
            SearchModel searchModel = (SearchModel) event.getData();
            this.searchModel.entType = searchModel.entType;
            this.searchModel.workShop = searchModel.workShop;
            // The string "null" counts as no type, like a real null, and shows the normal icon.
            if (this.searchModel.entType != null && !this.searchModel.entType.equals("null")) {
                ivBaseSearchFilter.setImageResource(R.mipmap.icon_filter_choosed);
            }else{
                ivBaseSearchFilter.setImageResource(R.mipmap.icon_filter_normal);
            }
            refresh(true);
        }
    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void setSuccessData(boolean isRefresh, List<LicenseWarningEntity> list) {
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // Goes up even when the page is empty or short; a later reload sets it back to 1.
        currentPage++;
        int size = list == null ? 0 : list.size();
        if (isRefresh) {
            mAdapter.setNewData(list);
        } else {
            if (size > 0) {
                mAdapter.addData(list);
            }
        }
        // Fewer than 10 rows means the last page. For example, page 2 with 4 rows is appended and
        // loadMoreEnd(false) shows the end footer. A reload with 3 rows passes true, which hides
        // that footer.
        if (size < 10) {
            mAdapter.loadMoreEnd(isRefresh);
            // On a reload with no rows the list is empty, so the empty view appears; on a later
            // page rows remain, so it stays hidden.
            if (size == 0) {
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            // A full page of 10 leaves load-more ready for the next page.
            mAdapter.loadMoreComplete();
        }
    }

}
