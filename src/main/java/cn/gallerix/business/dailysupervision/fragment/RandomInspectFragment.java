/*
 * Shows a paged, pull-to-refresh list of random-check records and opens a detail screen for a
 * tapped item. initAdapter reads the arguments that newInstance stores, and initData copies them
 * into searchModel and requests page 1. The presenter answers through setSuccessDataRandom or
 * showError, which update the adapter, the refresh spinner and pageIndex. A REFRESH_LIST event
 * addressed to "RandomInspectFragment" replaces the filter fields and reloads from page 1.
 */
package cn.gallerix.business.dailysupervision.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.R2;
import cn.gallerix.business.dailysupervision.adapter.RandomCheckAdapter;
import cn.gallerix.business.dailysupervision.bean.CheckTableEntity;
import cn.gallerix.business.dailysupervision.bean.RandomCheckEntity;
import cn.gallerix.business.dailysupervision.presenter.RandomCheckPresenter;
import cn.gallerix.business.dailysupervision.ui.SuperviseInspectActivity;
import cn.gallerix.business.dailysupervision.view.SuperviseInspectView;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class RandomInspectFragment extends BaseFragment<SuperviseInspectView, RandomCheckPresenter> implements SuperviseInspectView {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private RandomCheckAdapter adapter;
    /**
     * One-based page number of the next load-more request. A successful refresh sets it to 2 and
     * every other successful load advances it.
     */
    private int pageIndex = 1;
    /**
     * Filter sent with every request; the argument fields are set once in initData, and the event
     * handler overwrites only the filter fields.
     */
    private SearchModel searchModel;
    /**
     * Shown for an empty result or an error; tapping it reloads page 1 (see initListener).
     */
    private View emptyView;
    private TextView emptyText;
    private String checkType, channel;
    private int entType;

    /**
     * Must run before initData, because initData copies checkType, channel and entType into
     * searchModel; mRecyclerView must already be bound.
     */
    private void initAdapter() {
        if (isAdded()) {
            entType = getArguments().getInt("entType");
            String page = getArguments().getString("page");
            checkType = getArguments().getString("checkType");
            channel = getArguments().getString("channel");
        }
        adapter = new RandomCheckAdapter(0);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(false);
            }
        }, mRecyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        mRecyclerView.setAdapter(adapter);
        // Reads the item from the fragment's own adapter field, not the callback parameter of the
        // same name, so position indexes the loaded data.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", RandomInspectFragment.this.adapter.getData().get(position).id);
                bundle.putSerializable("bean",RandomInspectFragment.this.adapter.getData().get(position));
                ARouterUtils.navigation("/dailysupervision/RandomCheckDetailActivity", bundle);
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
     * Stores the values as fragment arguments so initAdapter can read them back, including after
     * the system recreates the fragment.
     */
    public static Fragment newInstance(String checkType, String channel, int entType, String page) {
        Fragment f = new RandomInspectFragment();
        Bundle b = new Bundle();
        b.putString("checkType", checkType);
        b.putString("channel", channel);
        b.putInt("entType", entType);
        b.putString("page", page);
        f.setArguments(b);
        return f;
    }


    /**
     * A refresh swaps in the loading layout and blocks load-more so a scroll cannot fire a second
     * request while page 1 loads. Requires adapter and searchModel to exist.
     */
    private void loadData(boolean refresh) {
        if (refresh) {
            adapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
            adapter.setEnableLoadMore(false);
        }
        // Page size is fixed at 10, the same value setSuccessDataRandom compares against to detect
        // the last page.
        mPresenter.loadRandomCheckPage(refresh ? 1 : pageIndex, 10, searchModel, refresh);
    }


    @Override
    protected RandomCheckPresenter createPresenter() {
        // Both presenter arguments are the host activity, so this fragment must live in
        // SuperviseInspectActivity or the cast throws ClassCastException.
        return new RandomCheckPresenter((SuperviseInspectActivity)mActivity,(SuperviseInspectActivity)mActivity);
    }

    @Override
    protected void initData() {
        super.initData();
        searchModel = new SearchModel();
        searchModel.checkType = checkType;
        searchModel.channel = channel;
        // Converts the int to a string; for example, 3 becomes "3".
        searchModel.entType = entType + "";
        loadData(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.fragement_supervise_inspect;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Inflated without attaching, because the adapter adds it as its empty view later.
        emptyView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup)mRecyclerView.getParent(), false);
        emptyText = emptyView.findViewById(R.id.empty_text);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(true);
            }
        });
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
    public void onClickEvent(Event obj) {
        super.onClickEvent(obj);
        if (obj.getCode() == EventCode.REFRESH_LIST) {
            if (obj.getPage() != null) {
                if(obj.getPage().equals("RandomInspectFragment")){
                    SearchModel searchModelNew = (SearchModel) obj.getData();
                    searchModel.raninstype= searchModelNew.raninstype ;
                    searchModel.startTime= searchModelNew.startTime ;
                    searchModel.endTime= searchModelNew.endTime ;
                    searchModel.regionCode= searchModelNew.regionCode ;
                    searchModel.raninstaskid= searchModelNew.raninstaskid ;
                    searchModel.raninstaskname= searchModelNew.raninstaskname ;
                    loadData(true);
                }
            }
        }
    }

    @Override
    public void showProgressDialog() {
    }

    @Override
    public void hideProgressDialog() {
    }

    /**
     * Leaves pageIndex unchanged, so a retried load-more asks for the same page again.
     */
    @Override
    public void showError(String msg, int errorCode) {
        adapter.setEnableLoadMore(true);
        adapter.loadMoreFail();
        mSwipeRefreshLayout.setRefreshing(false);
        emptyText.setText(msg);
        adapter.setEmptyView(emptyView);
    }

    /**
     * This screen loads only random-check data, so check-table results are ignored.
     */
    @Override
    public void setSuccessData(boolean isRefresh, List<CheckTableEntity> list) {

    }

    @Override
    public void setSuccessDataRandom(boolean isRefresh, List<RandomCheckEntity> list) {
        adapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // Example: a refresh requests page 1 and sets pageIndex to 2; the next load-more requests
        // page 2 and on success sets it to 3.
        pageIndex = isRefresh ? 2 : pageIndex + 1;
        int size = list == null ? 0 : list.size();
        if (isRefresh) {
            adapter.setNewData(list);
            // An empty first page shows emptyView with a fixed message and returns before the
            // end-of-list footer logic.
            if(size==0) {
                adapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
                emptyText.setText("没有相关数据");
                adapter.setEmptyView(emptyView);
                return;
            }
        } else if (size > 0) {
            adapter.addData(list);
        }
        if (size < 10) { //第一页如果不够一页就不显示没有更多数据布局
            // Fewer than 10 items means no further page. The boolean hides the end footer after a
            // short first page (for example, 7 rows) and shows it after a short later page.
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }
}
