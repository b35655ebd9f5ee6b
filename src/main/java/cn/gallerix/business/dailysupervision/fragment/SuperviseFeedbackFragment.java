/*
 * Shows a paged, pull-to-refresh list of supervision feedback records and opens a feedback detail
 * screen for a tapped item. The "type" argument selects the adapter's variant. Every request
 * filters on businessType "1" and goes through the presenter's check-table loader, whose results
 * arrive in setSuccessData; setSuccessDataRandom is not used here. pageIndex follows the same rule
 * as in the random-inspect list: a refresh resets it to 2, and each successful load-more advances
 * it by 1.
 */
package cn.gallerix.business.dailysupervision.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.R2;
import cn.gallerix.business.dailysupervision.adapter.SuperviseFeedbackAdapter;
import cn.gallerix.business.dailysupervision.bean.CheckTableEntity;
import cn.gallerix.business.dailysupervision.bean.RandomCheckEntity;
import cn.gallerix.business.dailysupervision.presenter.RandomCheckPresenter;
import cn.gallerix.business.dailysupervision.ui.SuperviseInspectActivity;
import cn.gallerix.business.dailysupervision.view.SuperviseInspectView;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class SuperviseFeedbackFragment extends BaseFragment<SuperviseInspectView, RandomCheckPresenter> implements SuperviseInspectView {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private SuperviseFeedbackAdapter adapter;
    private int pageIndex = 1;
    private SearchModel searchModel;
    private int type;

    /**
     * type must be read before the adapter is built, because the constructor receives it; if the
     * fragment is not attached, type stays 0.
     */
    private void initAdapter() {
        if (isAdded()) {
            type = getArguments().getInt("type");
        }
        adapter = new SuperviseFeedbackAdapter(type);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(false);
            }
        }, mRecyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen gets the record's licType under the key "entType" and a
                // constant type of 2, whatever type this list was created with.
                Bundle bundle = new Bundle();
                bundle.putString("id", SuperviseFeedbackFragment.this.adapter.getData().get(position).id);
                bundle.putString("entType", SuperviseFeedbackFragment.this.adapter.getData().get(position).licType);
                bundle.putSerializable("bean",SuperviseFeedbackFragment.this.adapter.getData().get(position));
                bundle.putInt("type", 2);
                ARouterUtils.navigation("/dailysupervision/FeedbackDetailActivity", bundle);
            }
        });
    }

    private void initRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });
    }

    /**
     * Rinitype becomes the "type" argument that initAdapter passes to the adapter.
     */
    public static Fragment newInstance(int Rinitype, String page) {
        Fragment f = new SuperviseFeedbackFragment();
        Bundle b = new Bundle();
        b.putInt("type", Rinitype);
        b.putString("page", page);
        f.setArguments(b);
        return f;
    }


    /**
     * The refresh branch blocks load-more while page 1 is pending; the page size of 10 matches the
     * last-page check in setSuccessData.
     */
    private void loadData(boolean refresh) {
        if (refresh) {
            adapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
            adapter.setEnableLoadMore(false);
        }
        mPresenter.loadCheckTablePage(refresh ? 1 : pageIndex, 10, searchModel, refresh);
    }


    @Override
    protected RandomCheckPresenter createPresenter() {
        // Casts the host activity for both presenter arguments, so the host must be
        // SuperviseInspectActivity.
        return new RandomCheckPresenter((SuperviseInspectActivity)mActivity,(SuperviseInspectActivity)mActivity);
    }

    @Override
    protected void initData() {
        super.initData();
        searchModel = new SearchModel();
        // A fixed filter value; no other search field is set for this list.
        searchModel.businessType = "1";
        loadData(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.fragement_supervise_inspect;
    }

    @Override
    protected void initView(View rootView) {
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        initRefresh();
        initAdapter();
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void showProgressDialog() {
    }

    @Override
    public void hideProgressDialog() {
    }

    /**
     * A blank View replaces the loading layout, so a failed refresh shows an empty area;
     * loadMoreFail leaves the footer in its failed state, and pageIndex stays the same.
     */
    @Override
    public void showError(String msg, int errorCode) {
        adapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        adapter.setEmptyView(new View(mActivity));
        adapter.loadMoreFail();
    }

    @Override
    public void setSuccessData(boolean isRefresh, List<CheckTableEntity> list) {
        adapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // Example: a refresh that returns 10 rows sets pageIndex to 2 and calls loadMoreComplete,
        // so the next scroll requests page 2.
        pageIndex = isRefresh ? 2 : pageIndex + 1;
        int size = list == null ? 0 : list.size();
        if (isRefresh) {
            adapter.setNewData(list);
        } else if (size > 0) {
            adapter.addData(list);
        }
        // Any result with fewer than 10 rows, including zero, ends paging; the flag hides the end
        // footer only after a refresh.
        if (size < 10) { //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void setSuccessDataRandom(boolean isRefresh, List<RandomCheckEntity> list) {

    }
}
