/*
 * Shows a paged food-sample list for the entId from the launch intent, searchable by food name and
 * narrowed by a filter event. Pull-to-refresh, empty-view taps, keyboard search and filter changes
 * call refresh(true) to restart at page 1, and the adapter's load-more callback calls
 * refresh(false). FoodSamplePresenter loads 10 items per page and answers through setSuccessData
 * or showError, which stop the spinner, move currentPage and choose between list, loading and
 * empty views. Every request carries the shared searchModel, whose foodName and tabType the
 * handlers set in place.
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
import cn.gallerix.business.userprofile.adapter.FoodSampleAdapter;
import cn.gallerix.business.userprofile.bean.FoodSampleEntity;
import cn.gallerix.business.userprofile.presenter2.FoodSamplePresenter;
import cn.gallerix.business.userprofile.view.FoodSampleView;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

@Route(path = "/userprofile/UserFoodSampleActivity")
@SuppressLint("NonConstantResourceId")
public class UserFoodSampleActivity extends BaseActivity<FoodSampleView, FoodSamplePresenter> implements FoodSampleView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Next page to request; setSuccessData sets it to 2 after a first page and adds 1 after each
     * later page.
     */
    private int currentPage = 1;
    private String title, entId;
    private FoodSampleAdapter mAdapter;
    private View notDataView;
    private TextView tvNotData;
    /**
     * Original empty-view text, kept so a zero-item result can restore it after an error message.
     */
    private CharSequence notDataText;
    private SearchModel searchModel;

    /**
     * 初始化Adapter
     */
    private void initAdapter() {
        mAdapter = new FoodSampleAdapter();
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Keeps currentPage so the following page is fetched.
                refresh(false);
            }
        }, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        mRecyclerView.setAdapter(mAdapter);
        //点击监听
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            }
        });
    }

    /**
     * 初始化刷新控件监听
     */
    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh(true);
            }
        });
    }

    /**
     * 刷新数据
     *
     * @param isFesh 是否从第一页重新加载
     */
    private void refresh(boolean isFesh) {
        if (isFesh) {
            currentPage = 1;
        }
        // Runs for reloads and load-more alike: the empty view becomes the loading layout and
        // load-more stays disabled until setSuccessData or showError re-enables it.
        mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
        mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        // The page size of 10 pairs with the size < 10 test in setSuccessData.
        mPresenter.loadFoodSamples(currentPage, 10, searchModel, isFesh);
    }

    //================系统方法================//

    @Override
    protected void init() {
        super.init();

        // Expects the launching intent to carry extras; title feeds setTitle and entId seeds
        // searchModel.
        Bundle bundle = getIntent().getExtras();
        title = bundle.getString("title");
        entId = bundle.getString("entId");
    }

    @Override
    protected void initData() {
        super.initData();

        searchModel = new SearchModel();
        searchModel.entId = entId;
        ivBaseSearchFilter.setImageResource(R.mipmap.icon_filter_normal);
        refresh(true);
    }

    @Override
    protected void initView() {
        rlBaseSearch.setVisibility(View.VISIBLE);
        etBaseSearchQuery.setHint("请输入食品名称");
        setTitle(title);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        initRefreshLayout();
        initAdapter();
        // The spinner stays until setSuccessData or showError clears it.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_user_profile;
    }

    @Override
    protected void initListener() {
        super.initListener();

        //设置空布局
        notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        tvNotData = notDataView.findViewById(R.id.empty_text);
        notDataText = tvNotData.getText();
        // Tapping the empty or error view retries from page 1.
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refresh(true);
            }
        });

        // 点击过滤
        ivBaseSearchFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        //搜索结果监听
        etBaseSearchQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (getWindow().peekDecorView() != null) {
                        hideKeyboard();//隐藏键盘
                    }

                    // Stores the raw text, so an empty box sends an empty foodName rather than
                    // null; the reload starts at page 1.
                    searchModel.foodName = etBaseSearchQuery.getText().toString();
                    refresh(true);
                    return true;
                }
                return false;
            }
        });
    }

    //================接口回调================//

    @Override
    public void showProgressDialog() {
    }

    @Override
    public void hideProgressDialog() {
    }

    @Override
    public void onClickEvent(Event events) {
        super.onClickEvent(events);
        //获取筛选条件
        if (events.getCode() == EventCode.FILTER_CHOOSE) {
            // Any FILTER_CHOOSE event is handled, with no page check, and its data is cast to
            // SearchModel; only its entType is copied, into tabType.
            SearchModel searchChange = (SearchModel) events.getData();
            searchModel.tabType = searchChange.entType;
            // A null entType or the literal text "null" counts as no filter and shows the normal
            // icon; any other value shows the chosen icon.
            if (null == searchChange.entType || searchChange.entType.equals("null")) {
                ivBaseSearchFilter.setImageResource(R.mipmap.icon_filter_normal);
            } else {
                ivBaseSearchFilter.setImageResource(R.mipmap.icon_filter_choosed);
            }
            refresh(true);
        }
    }

    @Override
    public void setSuccessData(boolean isFirst, List<FoodSampleEntity> data) {
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // Example: a first page sets 2 whatever the old value, and a load-more from 2 sets 3.
        currentPage = isFirst ? 2 : currentPage + 1;

        int size = data == null ? 0 : data.size();
        if (isFirst) {
            //刷新列表
            mAdapter.setNewData(data);
        } else {
            //加载列表
            if (size > 0) {
                mAdapter.addData(data);
            }
        }

        // Fewer than 10 items ends paging; exactly 10 calls loadMoreComplete so the next page can
        // still load.
        if (size < 10) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isFirst);
            if (size == 0) {
                //此处当列表无数据时，显示空布局
                tvNotData.setText(notDataText);
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showError(String msg, int code) {
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // Marks the load-more footer as failed and puts msg in the empty view, which retries with
        // refresh(true) when tapped.
        mAdapter.loadMoreFail();
        tvNotData.setText(msg);
        mAdapter.setEmptyView(notDataView);
    }

    @Override
    protected FoodSamplePresenter createPresenter() {
        return new FoodSamplePresenter(this, this);
    }
}
