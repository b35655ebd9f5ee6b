/*
 * Shows a paged, searchable list of law enforcement personnel and hands the one the user taps back
 * to whoever opened the screen. Every load goes through refresh, which asks CommonModule for ten
 * records at a time, filtered by region code and name, and then either replaces the list (refresh
 * true) or appends to it (load more). The region starts from the user's org code and the search
 * box supplies the name. An org popup can swap the region later through an event keyed on TAG.
 * Tapping a row posts a CHOOSE_LAW_PERSON event carrying the page and sort extras the screen was
 * launched with, then closes the screen.
 */
package cn.gallerix.business.dailysupervision.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.R2;
import cn.gallerix.core.api.CommonModule;
import cn.gallerix.core.base.adapter.LawPersonnelAdapter;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.OrgListEntity;
import cn.gallerix.core.bean.SuperviseBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.widget.popup.CustomOrgPopupView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

/**
 * Des:日常监管 执法人员列表
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/dailysupervision/DailyLawPersonActivity")
public class DailyLawPersonActivity extends BaseActivity {
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private LawPersonnelAdapter mAdapter;
    private View notDataView;
    private TextView tvNotData;
    /**
     * Number of the next page to request. refresh(true) resets it to 1, and each successful
     * non-null response moves it up by one.
     */
    private int currentPage = 1; //第一页开始
    /**
     * regionCode and name are the two filters sent with every list request; name is read again
     * from the search box at the start of each load.
     */
    private String regionCode, name;
    private CustomOrgPopupView orgPopupView;
    /**
     * page and sort arrive in the launching Intent and go back unchanged inside the selection
     * event, together with the chosen record.
     */
    private String page;
    private int sort;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void init() {
        super.init();
        // The Intent must carry extras, because getExtras returns null when it has none and the
        // two reads below need a Bundle.
        Bundle bundle = getIntent().getExtras();
        page = bundle.getString("page");
        sort = bundle.getInt("sort");
    }

    @Override
    protected void initData() {
        super.initData();
        // If StringUtils.isEmpty holds for the user's org code, the list is queried with the fixed region "360000"
        // instead.
        regionCode = getOrgCode();
        if (StringUtils.isEmpty(regionCode)) {
            regionCode = "360000";
        }
        refresh(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_daily_supervision;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The empty view is inflated against the list's parent without being attached, so it gets
        // that parent's layout params. Tapping it reloads the first page.
        notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        tvNotData = notDataView.findViewById(R.id.empty_text);
        notDataView.setOnClickListener(v -> refresh(true));
        // Only the keyboard's search action starts a query, and returning true consumes it. Any
        // other action is left to default handling.
        etBaseSearchQuery.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //查询动作
                if (getWindow().peekDecorView() != null) {
                    hideKeyboard();
                }
                name = etBaseSearchQuery.getText().toString();
                refresh(true);
                return true;
            }
            return false;
        });
        // The org popup is built once, anchored under the org label with the soft keyboard kept
        // closed, and reused on later taps. It is given TAG so that the org it reports comes back
        // to onClickEvent below.
        tvBaseSearchOrg.setOnClickListener(v -> {
            if (orgPopupView == null) {
                XPopup.Builder builder = new XPopup.Builder(activity);
                builder.atView(tvBaseSearchOrg);
                builder.autoOpenSoftInput(false);
                builder.setPopupCallback(null);
                BasePopupView popupView = new CustomOrgPopupView(activity, TAG);
                builder.asCustom(popupView);
                orgPopupView = (CustomOrgPopupView) popupView.show();
            }
            orgPopupView.show();
        });
    }

    @Override
    protected void initView() {
        setTitle("执法人员列表");
        rlBaseSearch.setVisibility(View.VISIBLE);
        etBaseSearchQuery.setHint("请输入执法人员姓名");
        tvBaseSearchOrg.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initRefreshLayout(); //初始化SwipeLayout
        initAdapter();
        // Shows the refresh spinner before any data arrives; every response path in refresh turns
        // it off again.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh(true);
            }
        });
    }

    private void initAdapter() {
        mAdapter = new LawPersonnelAdapter();
        // Reaching the end of the list asks for the next page with refresh(false), which keeps the
        // current rows and appends to them.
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
                // position indexes the adapter's current data, so the tapped SuperviseBean becomes
                // the event payload before the screen closes.
                EventBusUtils.sendEvent(new Event<>(page, sort, EventCode.CHOOSE_LAW_PERSON, mAdapter.getData().get(position)));
                finish();
            }
        });
    }

    /**
     * refresh true starts over from page 1; false fetches currentPage and appends. Example: the
     * first page returns 10 rows, so currentPage becomes 2 and load more stays on. The next call
     * returns 4 rows, which are appended, currentPage becomes 3, and loadMoreEnd stops further
     * loads.
     */
    private void refresh(boolean refresh) {
        name = etBaseSearchQuery.getText().toString();
        if (refresh) {
            currentPage = 1;
            // While page 1 loads, the loading layout serves as the adapter's empty view until the
            // response swaps in notDataView or real rows.
            mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
            mAdapter.setEnableLoadMore(false); //这里的作用是防止下拉刷新的时候还可以上拉加载
        }
        CommonModule
                .getInstance()
                .getLawPersonalList(currentPage, 10, regionCode, name, new BaseHttpObserver<BaseResBean<BaseResListBean<SuperviseBean>>>() {
                    @Override
                    public void onSuccess(BaseResBean<BaseResListBean<SuperviseBean>> baseBean) {
                        // A null body or null data stops the refresh indicator and ends the
                        // load-more attempt, then returns early. currentPage stays as it was.
                        if (null == baseBean || null == baseBean.getData()) {
                            // Load more is turned back on before returning so the user can pull up
                            // again. A failed page load is reported to the adapter only on the
                            // append path.
                            mAdapter.setEnableLoadMore(true);
                            mSwipeRefreshLayout.setRefreshing(false);
                            if (!refresh) {
                                mAdapter.loadMoreFail();
                            }
                            mAdapter.setEmptyView(notDataView);
                            return;
                        }
                        mAdapter.setEnableLoadMore(true); //数据加载完毕，开启上拉加载功能
                        mSwipeRefreshLayout.setRefreshing(false); //让 SwipeRefreshLayout 停止刷新数据
                        // The page counter advances before the rows are applied, so the next load
                        // more asks for the page after the one just received.
                        currentPage++;
                        int size = baseBean.getData() != null ? baseBean.getData().records.size():0;
                        if (refresh) {
                            // A refresh replaces every row, including rows from earlier pages. An
                            // append with zero records leaves the list untouched.
                            mAdapter.setNewData(baseBean.getData().records);
                        } else {
                            if (size > 0) {
                                mAdapter.addData(baseBean.getData().records);
                            }
                        }
                        // Fewer than ten rows means there is no further page: loadMoreEnd gets
                        // true after a short first page and false after a short later page. A full
                        // page instead calls loadMoreComplete, which readies the next load.
                        if (size < 10) {
                            //第一页如果不够一页就不显示没有更多数据布局
                            mAdapter.loadMoreEnd(refresh);
                            // With no rows at all, notDataView becomes the empty view again and
                            // keeps whatever text tvNotData last had.
                            if (size == 0) {
                                mAdapter.setEmptyView(notDataView);
                            }
                        }
                        else {
                            mAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String result) {
                        mAdapter.setEnableLoadMore(true);
                        mSwipeRefreshLayout.setRefreshing(false);
                        if (!refresh) {
                            mAdapter.loadMoreFail();
                        }
                        // The error text from the request replaces the empty view's message.
                        tvNotData.setText(result);
                        mAdapter.setEmptyView(notDataView);
                    }
                });
    }

    /**
     * Only events addressed to this screen's TAG with code FILTER_CHOOSE_ORG are handled. The
     * chosen org's code becomes the region filter, its name is shown on the org label, and the
     * list reloads from page 1.
     */
    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        //点击对应类型
        if (event.getPage() != null){
            if (event.getPage().equals(TAG)){
                if (event.getCode() == EventCode.FILTER_CHOOSE_ORG){
                    //选择点击
                    OrgListEntity bean = (OrgListEntity) event.getData();
                    regionCode = bean.orgCode;
                    tvBaseSearchOrg.setText(bean.name);
                    refresh(true);
                }
            }
        }
    }
}
