/*
 * Shows a pull-to-refresh list of kitchen entries with a load-more footer, fed by
 * BrightTabPresenter. Both the swipe refresh and the adapter's load-more footer go through
 * loadData, which asks the presenter for data. The presenter answers through setSuccessData or
 * showError. pageIndex and dropLoadMoreReply link the request side to the reply side: the first
 * counts accepted replies, and the second discards a load-more reply that a refresh has overtaken.
 */
package cn.gallerix.business.brightkitchen.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.gallerix.business.brightkitchen.R;
import cn.gallerix.business.brightkitchen.adapter.FragmentTabAdapter;
import cn.gallerix.business.brightkitchen.bean.BrightKitchenEntity;
import cn.gallerix.business.brightkitchen.contract.BrightTabView;
import cn.gallerix.business.brightkitchen.presenter.BrightTabPresenter;
import cn.gallerix.business.brightkitchen.ui.BrightKitchenDetailActivity;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

/**
 * 后厨视频列表
 */
@SuppressLint("NonConstantResourceId")
public class BrightTabFragment extends BaseFragment<BrightTabView, BrightTabPresenter> implements BrightTabView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private FragmentTabAdapter adapter;
    /**
     * Starts at 1 and goes back to 1 when a refresh starts. It rises by one for each reply that
     * setSuccessData accepts, and showError reads pageIndex > 1 as meaning a page is listed.
     */
    private int pageIndex = 1;
    /**
     * Set when a refresh starts while a load-more is in flight. The next load-more success, or the
     * next failure with code 101, clears it and is ignored.
     */
    private boolean dropLoadMoreReply;

    /**
     * Created once in initData and passed unchanged to every request this class makes.
     */
    private SearchModel searchModel;

    @Override
    protected BrightTabPresenter createPresenter() {
        // Both casts throw ClassCastException unless the fragment is hosted by
        // BrightKitchenDetailActivity, which serves as both lifecycle provider and BaseActivity.
        return new BrightTabPresenter((BrightKitchenDetailActivity) mActivity,
                (BrightKitchenDetailActivity) mActivity);
    }

    @Override
    protected void initData() {
        super.initData();

        searchModel = new SearchModel();
        // loadData uses adapter and mRecyclerView, so this relies on initView having run first;
        // otherwise adapter is still null here.
        loadData(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.fragement_bright_tab;
    }

    @Override
    protected void initView(View view) {
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        initRefreshLayout();
        initRecyclerView();

        // Shows the spinner for the first load started by initData; setSuccessData or showError
        // turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    private void initRecyclerView() {

        adapter = new FragmentTabAdapter(2);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageIndex is not reset here, so the request continues from the count of pages
                // already accepted.
                loadData(false);
            }
        }, mRecyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        mRecyclerView.setAdapter(adapter);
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
                loadData(true);
            }
        });
    }

    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
            adapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
            // A refresh restarts from page 1, shows the loading view and blocks load-more until a
            // result arrives. The reply of a load-more already in flight is dropped.
            dropLoadMoreReply = adapter.isLoading();
            adapter.setEnableLoadMore(false);
        }
        // isRefresh goes out with the request and comes back in the reply, which is how
        // setSuccessData and showError tell a refresh from a load-more.
        mPresenter.loadBrightKitchenList(pageIndex, 10, searchModel, isRefresh);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void setSuccessData(boolean isRefresh, List<BrightKitchenEntity> data) {
        if (!isRefresh && dropLoadMoreReply) {
            dropLoadMoreReply = false;
            return;
        }
        // Any accepted reply re-arms load-more and stops the swipe spinner, since a refresh had
        // disabled load-more in loadData.
        adapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        pageIndex++;
        // A null list counts as empty, so a refresh returning null shows the empty layout and ends
        // load-more.
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter.setNewData(data);
            if (size == 0)
                adapter.setEmptyView(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent());
        } else {
            if (size > 0)
                adapter.addData(data);
        }
        // Fewer than 10 items ends paging. For example, a refresh returning 10 items moves
        // pageIndex from 1 to 2 and keeps the footer armed. A later load-more returning 4 items
        // moves it to 3 and shows the end footer. loadMoreEnd(true) after a refresh hides that
        // footer instead.
        if (size < 10) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showError(String msg, int errorCode) {
        // msg is ignored. errorCode 101 marks a failed load-more, which the footer offers to
        // retry unless a refresh sent since has made it stale. After a failed refresh load-more
        // stays off, since page 1 is not listed.
        if (errorCode == 101) {
            if (dropLoadMoreReply) {
                dropLoadMoreReply = false;
                return;
            }
            adapter.loadMoreFail();
        }
        // After a load-more failure pageIndex is at least 2, so load-more comes back on. A refresh
        // always reset pageIndex to 1 first, so its failure keeps load-more off.
        adapter.setEnableLoadMore(pageIndex > 1);
        mSwipeRefreshLayout.setRefreshing(false);
    }
}
