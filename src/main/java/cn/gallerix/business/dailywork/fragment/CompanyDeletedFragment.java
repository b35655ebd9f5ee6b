/*
 * Lists deleted companies page by page through a WorkSearchPresenter, which needs the host to be
 * CompanyDelRecoverActivity. initData fixes businessType and loads page 1. After that, swipe
 * refresh reloads page 1, reaching the end of the list loads the next page, and a search event
 * from the host replaces name, type and workshop before reloading. Responses arrive through
 * setSuccessData, which advances pageNum, or showError, which reads pageNum to tell a failed
 * load-more from a failed first page. Tapping a row's tweetStatus child opens a confirmation
 * dialog.
 */
package cn.gallerix.business.dailywork.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.gallerix.business.dailywork.R;
import cn.gallerix.business.dailywork.R2;
import cn.gallerix.business.dailywork.adapter.CompanyDelRecoverAdapter;
import cn.gallerix.business.dailywork.presenter.WorkSearchPresenter;
import cn.gallerix.business.dailywork.view.CompanyAuditView;
import cn.gallerix.business.dailywork.ui.CompanyDelRecoverActivity;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseFragment;
import cn.gallerix.core.bean.CompanyEntityWork;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.List;

/**
 * Paged list of deleted companies, queried with businessType "1" and the host's search and filter.
 * It has no filters of its own and no total header.
 */
@SuppressLint({"NonConstantResourceId"})
public class CompanyDeletedFragment extends BaseFragment<CompanyAuditView, WorkSearchPresenter> implements CompanyAuditView {

    // Next page to request. It is reset to 1 on refresh and raised by one on each success, so any
    // value above 1 means a first page has already loaded.
    private int pageNum = 1;

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private CompanyDelRecoverAdapter adapter;
    private SearchModel searchModel;


    @Override
    protected WorkSearchPresenter createPresenter() {
        // Both casts require a CompanyDelRecoverActivity host, or ClassCastException is thrown.
        return new WorkSearchPresenter((CompanyDelRecoverActivity) mActivity, (CompanyDelRecoverActivity) mActivity);
    }

    @Override
    protected void initData() {
        super.initData();
        searchModel = new SearchModel();
        // businessType is set only here; neither search events nor refreshes change it.
        searchModel.businessType = "1";
        loadData(true);
    }

    @Override
    protected int initLayout() {
        // Uses the same layout as CompanyAuditFragment, so the recyclerView and refreshLayout ids
        // match its binding.
        return R.layout.fragement_company_audit;
    }


    @Override
    protected void initView(View view) {
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        initRefresh();
        initAdapter();
        mSwipeRefreshLayout.setRefreshing(true);
    }


    public static Fragment newInstance() {
        Fragment fragment = new CompanyDeletedFragment();
        return fragment;
    }

    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
        }
        // The loading view and the load-more lock apply only on refreshes.
        if (isRefresh) {
            adapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
            adapter.setEnableLoadMore(false);
        }
        // The page size of 10 is the threshold setSuccessData uses to detect the last page.
        mPresenter.loadWorkPage(pageNum, 10, searchModel, isRefresh);
    }


    private void initAdapter() {
        adapter = new CompanyDelRecoverAdapter(2);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(false);
            }
        }, mRecyclerView);
        adapter.openLoadAnimation(4);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Only taps on the tweetStatus child open the restore confirmation; other child
                // clicks are ignored.
                if (view.getId() == R.id.tweetStatus) {
                    new XPopup.Builder(getContext()).asConfirm("企业恢复", "确定恢复该企业？", "取消", "确定", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                        }
                    }, null, false).show();
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
    }


    //刷新
    private void initRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void setSuccessData(boolean isRefresh, List<CompanyEntityWork> listChild, int total) {
        // Undoes the load-more lock set by a refresh in loadData.
        adapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        pageNum++;
        int nowResult = listChild == null ? 0 : listChild.size();
        // A refresh replaces all rows, even with an empty or null list, and adds no header; a
        // load-more appends only when rows arrived.
        if (isRefresh) {
            adapter.setNewData(listChild);
        } else if (nowResult > 0) {
            adapter.addData(listChild);
        }
        // Fewer than 10 rows marks the last page; exactly 10 lets the next scroll request pageNum.
        if (nowResult < 10) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showError(String errorMsg, int errorCode) {
        // On error, the spinner and the load-more lock are released, and the list keeps its
        // current rows.
        adapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        if (pageNum > 1) {
            adapter.loadMoreFail();
        } else {
            // A failed first page shows a new centred text view holding the error message as the
            // empty view.
            TextView errorView = new TextView(mActivity);
            errorView.setGravity(Gravity.CENTER);
            errorView.setText(errorMsg);
            adapter.setEmptyView(errorView);
        }
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // 3007 from the host screen carries its searched name and its filter's type; page 1 reloads
        // with them.
        if (event.getCode() == EventCode.FILTER_CHOOSE_SEARCH && CompanyDelRecoverActivity.class.getName().equals(event.getPage())) {
            SearchModel model = (SearchModel) event.getData();
            searchModel.entName = model.entName;
            searchModel.entType = model.entType;
            // workShop is copied as well, while businessType and the other fields keep their
            // values.
            searchModel.workShop = model.workShop;
            loadData(true);
        }
    }
}
