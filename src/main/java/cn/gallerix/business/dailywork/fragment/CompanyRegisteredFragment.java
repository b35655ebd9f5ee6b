/*
 * Shows a paged, pull-to-refresh list of company work records with searchModel.businessType fixed
 * to "1", fetched through the presenter's loadWorkPage ten rows at a time. Search events posted
 * under the host activity's class name update the name, type and workshop in searchModel and
 * reload from page 1. The view callbacks setSuccessData and showError advance pageIndex and set
 * the adapter's load-more and empty states. Each row's delete control opens a confirmation dialog.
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

@SuppressLint("NonConstantResourceId")
public class CompanyRegisteredFragment extends BaseFragment<CompanyAuditView, WorkSearchPresenter>
        implements CompanyAuditView {


    // 列表
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;

    // 刷新加载
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    // 适配器
    private CompanyDelRecoverAdapter adapter;

    // 当前页码
    private int pageIndex = 1;

    /**
     * Query sent with every page request; only businessType is set at start, the rest come from
     * search events.
     */
    private SearchModel searchModel;

    @Override
    protected WorkSearchPresenter createPresenter() {
        // Both the presenter's context and its callback are the host activity cast to
        // CompanyDelRecoverActivity, so the fragment only works inside that activity.
        return new WorkSearchPresenter((CompanyDelRecoverActivity) mActivity, (CompanyDelRecoverActivity) mActivity);

    }

    @Override
    protected void initData() {
        super.initData();
        searchModel = new SearchModel();
        searchModel.businessType = "1";
        // loadData uses adapter, so initView must already have built it.
        loadData(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.fragement_company_audit;
    }

    @Override
    protected void initView(View v) {
        //刷新旋转圈颜色
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        //设置布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // 下拉刷新加载
        initRefresh();
        //设置适配器
        initAdapter();
        //显示刷新圈
        mSwipeRefreshLayout.setRefreshing(true);
    }

    public static Fragment newInstance() {
        return new CompanyRegisteredFragment();
    }

    /**
     * A refresh restarts at page 1 and disables load more while it runs, and the size 10 must
     * match the size < 10 check in setSuccessData.
     */
    private void loadData(boolean refresh) {
        // A load-more call skips this block and keeps the current rows, empty view and load-more
        // state.
        if (refresh) {
            pageIndex = 1;
            adapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
            adapter.setEnableLoadMore(false);
        }
        mPresenter.loadWorkPage(pageIndex, 10, searchModel, refresh);

    }

    private void initAdapter() {
        adapter = new CompanyDelRecoverAdapter(1);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(false);
            }
        }, mRecyclerView);
        //动画效果
        adapter.openLoadAnimation(4);
        //子条目监听事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the view with id tweetStatus open the delete confirmation.
                if (view.getId() == R.id.tweetStatus) {
                    new XPopup.Builder(getContext()).asConfirm("企业删除", "确定删除该企业？", "取消", "确定", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                        }
                    }, null, false).show();
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    private void initRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });
    }

    @Override
    public void setSuccessData(boolean refresh, List<CompanyEntityWork> datas, int totalCount) {
        adapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // pageIndex moves on after every success, so it names the next page; showError takes any
        // value above 1 as a failed later page.
        pageIndex++;

        int size = datas == null ? 0 : datas.size();
        if (refresh) {
            adapter.setNewData(datas);
        } else {
            if (size > 0) adapter.addData(datas);
        }
        // Fewer than 10 rows ends paging: 4 rows call loadMoreEnd with refresh as its flag, 10
        // rows leave the footer ready for the next page.
        if (size < 10) {
            adapter.loadMoreEnd(refresh);
        } else {
            adapter.loadMoreComplete();
        }

    }

    @Override
    public void showError(String message, int errorCode) {
        // Stops the spinner and re-enables load more; a failed later page shows the row that
        // retries when tapped, a failed first page shows the message.
        adapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        if (pageIndex > 1) {
            adapter.loadMoreFail();
        } else {
            // A new centered text view is built for each first-page error and used as the empty
            // view.
            TextView errorView = new TextView(mActivity);
            errorView.setGravity(Gravity.CENTER);
            errorView.setText(message);
            adapter.setEmptyView(errorView);
        }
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
        // 3007 from the host screen carries its searched name and its filter's type; page 1 reloads
        // with them.
        if (event.getCode() == EventCode.FILTER_CHOOSE_SEARCH && CompanyDelRecoverActivity.class.getName().equals(event.getPage())) {
            SearchModel model = (SearchModel) event.getData();
            searchModel.entName = model.entName;
            searchModel.entType = model.entType;
            searchModel.workShop = model.workShop;
            loadData(true);
        }
    }
}
