/*
 * Shows a paged list of warehouse records filtered by the supervision id passed in, with a search
 * box, pull-to-refresh and load-more. init reads the extras and initData builds the SearchModel
 * and calls refresh(true). Every reload path goes through refresh: the swipe gesture, tapping the
 * empty view, a keyboard search and a filter event. refresh asks the presenter for one page of 10
 * and disables load-more. The presenter answers through setSuccessData or showError, which
 * re-enable load-more, stop the spinner, and either advance the page or show the empty view.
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
import cn.gallerix.business.userprofile.adapter.WarehouseOperationAdapter;
import cn.gallerix.business.userprofile.bean.WarehouseEntity;
import cn.gallerix.business.userprofile.bean.WarehouseVideoEntity;
import cn.gallerix.business.userprofile.presenter2.WarehousePresenter;
import cn.gallerix.business.userprofile.view.WarehouseView;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.DictEntity;
import cn.gallerix.core.utils.CommonDataUtils;
import cn.gallerix.core.utils.PatternUtils;
import cn.gallerix.core.utils.StringUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

@Route(path = "/userprofile/UserWarehousePositiveActivity")
@SuppressLint("NonConstantResourceId") // 使用ButterKnife，屏蔽id冲突的提示
public class UserWarehousePositiveActivity extends BaseActivity<WarehouseView, WarehousePresenter> implements WarehouseView {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private WarehouseOperationAdapter mAdapter;
    private View notDataView;
    private TextView tvNotData;
    /**
     * Default text of the empty view, kept so it can be restored after showError has replaced it
     * with an error message.
     */
    private CharSequence notDataText;

    //当前页码(默认为1)
    private int currentPage = 1;
    //标题
    private String title;
    private String entId;
    private SearchModel searchModel;

    private List<DictEntity> companyEntTypeList;

    @Override
    protected WarehousePresenter createPresenter() {
        return new WarehousePresenter(this, this);
    }

    @Override
    protected void init() {
        super.init();
        Bundle extras = getIntent().getExtras();
        // Both title and entId are read from the launching intent's extras.
        title = extras.getString("title");
        entId = extras.getString("entId");
    }

    @Override
    protected void initData() {
        super.initData();

        //企业类型
        companyEntTypeList = CommonDataUtils.getCompanyEntTypeList();

        searchModel = new SearchModel();
        // The list is scoped to this screen's entity through supervisionId; the search and filter
        // handlers only add fields to the same model.
        searchModel.supervisionId = entId;

        ivBaseSearchFilter.setImageResource(R.mipmap.icon_filter_normal);
        // refresh uses mAdapter, so initView must already have created the adapter before this
        // runs.
        refresh(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_user_profile;
    }

    @Override
    protected void initListener() {
        super.initListener();

        // The view is inflated with the list's parent for layout params but not attached; the
        // adapter attaches it when it becomes the empty view.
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
        etBaseSearchQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled and consumed; other actions return
                // false so the default editor behaviour still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (getWindow().peekDecorView() != null) {
                        hideKeyboard();
                    }

                    // Both search fields are cleared first, so an empty query removes the previous
                    // search and only one of the two fields is ever set.
                    searchModel.goodsName = null;
                    searchModel.filingNo = null;
                    String words = etBaseSearchQuery.getText().toString();
                    if (!StringUtil.isEmptyStr(words)) {
                        // Input that PatternUtils.isHasWord accepts is searched as a goods name;
                        // any other non-empty input is searched as a filing number.
                        if (PatternUtils.isHasWord(words)) {
                            searchModel.goodsName = words;
                        } else {
                            searchModel.filingNo = words;
                        }
                    }
                    refresh(true);

                    return true;
                }
                return false;
            }

        });
    }

    @Override
    protected void initView() {
        rlBaseSearch.setVisibility(View.VISIBLE);
        etBaseSearchQuery.setHint("请输入企业名称");

        //标题
        setTitle(title);

        //下拉进度颜色
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        //下拉刷新
        initRefreshLayout();
        initAdapter();

        // The spinner stays on until setSuccessData or showError stops it.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Only FILTER_CHOOSE events are handled. The chosen entType is copied into tabType, and
        // both null and the literal string "null" count as no filter, so the icon switches back to
        // normal.
        if (event.getCode() == EventCode.FILTER_CHOOSE) {
            SearchModel filter = (SearchModel) event.getData();
            searchModel.tabType = filter.entType;
            if (searchModel.tabType != null && !searchModel.tabType.equals("null")) {
                ivBaseSearchFilter.setImageResource(R.mipmap.icon_filter_choosed);
            } else {
                ivBaseSearchFilter.setImageResource(R.mipmap.icon_filter_normal);
            }
            refresh(true);
        }
    }

    private void initAdapter() {
        mAdapter = new WarehouseOperationAdapter(4);
        // Load-more calls refresh(false), which keeps currentPage as setSuccessData last advanced
        // it.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                           @Override
                                           public void onLoadMoreRequested() {
                                               refresh(false);
                                           }
                                       }, mRecyclerView

        );
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);


        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

    }

    //下拉刷新监听
    private void initRefreshLayout() {
        //下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh(true);
            }
        });
    }

    /**
     * Requests page currentPage with size 10; the size must match the len < 10 last-page check in
     * setSuccessData. Disabling load-more while the request is in flight stops a second page
     * request from overlapping it, and the loading layout shows while the list is empty.
     */
    private void refresh(boolean isRefresh) {
        if (isRefresh) {
            currentPage = 1;
        }
        mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
        mAdapter.setEnableLoadMore(false);
        mPresenter.loadWarehouseOutbound(currentPage, 10, searchModel, isRefresh);
    }

    @Override
    public void showProgressDialog() {
    }

    @Override
    public void hideProgressDialog() {
    }

    @Override
    public void showError(String cause, int type) {
        // Marks load-more as failed so the footer offers a retry. The cause is shown in the empty
        // view, which the adapter displays only while the list has no items.
        mAdapter.setEnableLoadMore(true);
        mAdapter.loadMoreFail();
        mSwipeRefreshLayout.setRefreshing(false);

        tvNotData.setText(cause);
        mAdapter.setEmptyView(notDataView);
    }

    @Override
    public void setSuccessData(boolean isRefresh, List<WarehouseEntity> datas) {
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);

        // After a refresh the first page has arrived, so the next page is 2. After a load-more the
        // page advances by one: if page 3 arrives, the next request is page 4.
        currentPage = isRefresh ? 2 : currentPage + 1;

        int len = datas == null ? 0 : datas.size();
        if (isRefresh) {
            // A refresh replaces the whole list even when the result is null or empty; a load-more
            // appends only when it brought items.
            mAdapter.setNewData(datas);
        } else if (len > 0) {
            mAdapter.addData(datas);
        }

        // A short page means there is no more data. loadMoreEnd(isRefresh) hides the end footer
        // after a refresh, or shows it after a load-more. For example, a refresh that returns 7
        // items sets the page to 2 and ends loading without a footer.
        if (len < 10) {
            mAdapter.loadMoreEnd(isRefresh);
            if (len == 0) {
                // The default empty text is restored because an earlier showError may have
                // replaced it.
                tvNotData.setText(notDataText);
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void setSuccessDataVideo(boolean isRefresh, List<WarehouseVideoEntity> datas) {

    }
}
