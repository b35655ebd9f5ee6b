/*
 * Paged list of rice sample records fetched with fixed push and test filters, 10 rows per page,
 * with pull-to-refresh, load-more and a header showing the total count. refresh(true) starts over
 * from page 1 and refresh(false) fetches the next page; both share currentPage and the adapter's
 * load-more state. Tapping a row opens the sample screen in detail mode. Tapping the row's
 * tweetStatus view asks for confirmation, pushes that record's status, tells DesktopFragmentNew to
 * refresh and reloads this list. Org choices from the event bus are handled only when addressed to
 * this page.
 */
package cn.gallerix.business.dailysupervision.ui;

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

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.adapter.SampleAdapter;
import cn.gallerix.business.dailysupervision.api.SupervisionApi;
import cn.gallerix.business.dailysupervision.bean.RiceSampleEntity;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.OrgListEntity;
import cn.gallerix.core.net.BaseHttpObserver;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.io.Serializable;

@SuppressLint("NonConstantResourceId")
@Route(path = "/dailysupervision/CheckPositiveActivity")
public class CheckPositiveActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private SampleAdapter mAdapter;
    /**
     * currentPage is the next page to request; refresh(true) resets it to 1 and each non-null
     * success advances it by one.
     */
    private int currentPage = 1, sort;
    private String regionCode, page, name;
    private View notDataView;
    private TextView tvNotData;
    private SearchModel searchModel;

    private void onPullRefresh() {
        refresh(true);
    }

    private void loadMore() {
        refresh(false);
    }

    private void onEmptyViewClick(View view) {
        refresh(true);
    }

    /**
     * Returning true consumes the search action; any other action is left to the field.
     */
    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (getWindow().peekDecorView() != null) {
                hideKeyboard();
            }
            name = etBaseSearchQuery.getText().toString();
            refresh(true);
            return true;
        }
        return false;
    }

    /**
     * Clears any old header content first so repeated refreshes show one total, not a stack; a
     * total of 3 shows the count 3 between the dashes.
     */
    private void addHeadView(int total) {
        if (mAdapter.getHeaderLayout() != null) {
            mAdapter.getHeaderLayout().removeAllViews();
        }
        View headView = getLayoutInflater().inflate(R.layout.item_top_total_layout, (ViewGroup) mRecyclerView.getParent(), false);
        TextView tvTotal = headView.findViewById(R.id.tvTotal);
        tvTotal.setText("————————   阳性:" + total + "   ————————");
        mAdapter.addHeaderView(headView);
    }

    private void initAdapter() {
        mAdapter = new SampleAdapter();
        // Scrolling to the end calls refresh(false), which requests currentPage.
        mAdapter.setOnLoadMoreListener(() -> loadMore(), mRecyclerView);
        mAdapter.openLoadAnimation(4);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen gets from "detail", type 2, the id and the whole record; the
                // cast means RiceSampleEntity must be Serializable or the tap throws
                // ClassCastException.
                Bundle mBundle = new Bundle();
                mBundle.putString("from", "detail");
                mBundle.putInt("type", 2);
                mBundle.putString("id", mAdapter.getData().get(position).id);
                mBundle.putSerializable("bean", (Serializable) mAdapter.getData().get(position));
                ARouterUtils.navigation("/dailysupervision/SuperviseRiceAddSampleActivity", mBundle);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tweetStatus child opens the push prompt; other child views do nothing
                // here.
                if (view.getId() == R.id.tweetStatus) {
                    RiceSampleEntity bean = (RiceSampleEntity) adapter.getData().get(position);
                    showTip(bean.id);
                }
            }
        });
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(() -> onPullRefresh());
    }

    /**
     * Both pull-to-refresh and load-more come through here. A refresh resets to page 1, shows the
     * loading view and turns load-more off, so a scroll cannot start a second page request while
     * the first page is loading.
     */
    private void refresh(boolean isRefresh) {
        name = etBaseSearchQuery.getText().toString();
        if (isRefresh) {
            currentPage = 1;
            mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
            mAdapter.setEnableLoadMore(false);
        }

        SupervisionApi.getInstance().getRiceSamplePage(currentPage, 10, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<RiceSampleEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<RiceSampleEntity>> resBean) {
                // Both callbacks turn load-more back on and stop the spinner, whatever the result.
                mAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
                // On null data currentPage is not advanced, so a retry asks for the same page;
                // only a paging request is marked as a load-more failure.
                if (resBean == null || resBean.getData() == null) {
                    if (!isRefresh) {
                        mAdapter.loadMoreFail();
                    }
                    mAdapter.setEmptyView(notDataView);
                    return;
                }

                // For example, a refresh asks for page 1 and leaves currentPage at 2, so the next
                // load-more asks for page 2.
                currentPage++;
                int pageSize = 0;
                if (resBean.getData() != null) {
                    pageSize = resBean.getData().records.size();
                }

                // A refresh rebuilds the header and replaces the rows; a load-more only appends,
                // and only when the page has rows.
                if (isRefresh) {
                    addHeadView(resBean.getData().total);
                    mAdapter.setNewData(resBean.getData().records);
                } else {
                    if (pageSize > 0) {
                        mAdapter.addData(resBean.getData().records);
                    }
                }

                // Fewer than 10 rows marks the last page; for example, 7 rows end paging, 10 rows
                // keep it open, and 0 rows also set the "暂无数据" no-data text. isRefresh is passed
                // as the library's gone flag for the end footer.
                if (pageSize < 10) {
                    mAdapter.loadMoreEnd(isRefresh);
                    if (pageSize == 0) {
                        mAdapter.setEmptyView(notDataView);
                        tvNotData.setText("暂无数据");
                    }
                } else {
                    mAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
                if (!isRefresh) {
                    mAdapter.loadMoreFail();
                }
                // The failure message goes into the empty view, and tapping it retries from page
                // 1.
                tvNotData.setText(msg);
                mAdapter.setEmptyView(notDataView);
            }
        });
    }

    private void showTip(String id) {
        // Only the continue button sends the push; the cancel listener is null, so cancelling just
        // closes the dialog.
        new XPopup.Builder(this).asConfirm("提示", "结果将推送给被抽样单位，该操作无法撤销，是否继续？", "取消", "继续", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                SupervisionApi.getInstance().pushInspectStatus(id, new BaseHttpObserver<BaseResBean<Object>>() {
                    @Override
                    public void onSuccess(BaseResBean<Object> resBean) {
                        // Asks DesktopFragmentNew to refresh its list, then reloads this list from
                        // page 1 so the new status is fetched.
                        EventBusUtils.sendEvent(new Event<>("DesktopFragmentNew", EventCode.REFRESH_LIST, null));
                        ToastUtils.showShort("推送成功");
                        refresh(true);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtils.showShort(msg);
                    }
                });
            }
        }, null, false).show();
    }

    @Override
    protected void init() {
        super.init();
        // Requires the launching intent to carry extras, or init throws.
        page = getIntent().getExtras().getString("page");
        sort = getIntent().getExtras().getInt("sort");
    }

    @Override
    protected void initData() {
        super.initData();
        // The model is built once with fixed filters and the same object is sent with every page
        // request.
        searchModel = new SearchModel();
        searchModel.pushStatus = "0";// 推送状态
        searchModel.testSummary = "1";
        refresh(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_daily_supervision;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Built here because the refresh callbacks write to tvNotData and show this view; tapping
        // it reloads from page 1.
        notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        tvNotData = notDataView.findViewById(R.id.empty_text);
        notDataView.setOnClickListener(view -> onEmptyViewClick(view));
        etBaseSearchQuery.setOnEditorActionListener((v, actionId, event) -> onSearchEditorAction(v, actionId, event));
    }

    @Override
    protected void initView() {

        setTitle("待推送阳性");

        // The base search bar is hidden, so the editor-action search is normally not reachable.
        rlBaseSearch.setVisibility(View.GONE);
        etBaseSearchQuery.setHint("请输入执法人员姓名");

        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));// 设置RecyclerView布局管理
        initRefreshLayout();
        initAdapter();

        // Shows the spinner for the first load; the request callbacks switch it off.
        mSwipeRefreshLayout.setRefreshing(true);

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);

        // Only events whose page equals this screen's TAG are handled; an org choice updates the
        // org label and reloads from page 1.
        if (event.getPage() != null && event.getPage().equals(TAG)) {
            if (event.getCode() == EventCode.FILTER_CHOOSE_ORG) {
                OrgListEntity data = (OrgListEntity) event.getData();
                regionCode = data.orgCode;
                tvBaseSearchOrg.setText(data.name);
                refresh(true);
            }
        }
    }

}
