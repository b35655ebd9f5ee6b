/*
 * Shows a paged, searchable goods list for the entId passed in the launch intent, using a
 * SwipeRefreshLayout over a RecyclerView backed by GoodsAdapter. Pull-to-refresh, tapping the
 * empty view, a keyboard search and a scan result all call refresh(true), which restarts at page
 * 1, while the adapter's load-more callback calls refresh(false) to fetch the next page.
 * GoodsPresenter does the loading and reports back through setSuccessData or showError, which stop
 * the spinner, advance currentPage and choose between the list, the loading view and the empty
 * view. The shared searchModel carries entId and the current name or barcode filter into every
 * request.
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
import cn.gallerix.business.userprofile.adapter.GoodsAdapter;
import cn.gallerix.business.userprofile.bean.GoodsEntity;
import cn.gallerix.business.userprofile.presenter2.GoodsPresenter;
import cn.gallerix.business.userprofile.view.GoodsView;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.utils.PatternUtils;
import cn.gallerix.core.utils.StringUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

/**
 * 商品列表页
 */
@Route(path = "/userprofile/UserFoodRecordActivity")
@SuppressLint("NonConstantResourceId")
public class UserFoodRecordActivity extends BaseActivity<GoodsView, GoodsPresenter> implements GoodsView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Next page to request; refresh(true) resets it to 1 and each successful load adds 1, so it
     * reads 2 once the first page has arrived.
     */
    private int currentPage = 1;
    private String title, entId;
    private GoodsAdapter mAdapter;
    private View notDataView;
    private TextView tvNotData;
    /**
     * Original empty-view text, saved so a zero-item result can restore it after showError has
     * replaced it with an error message.
     */
    private CharSequence notDataText;
    /**
     * Filter state sent with every load; created in initData and then changed in place by the
     * search and scan handlers.
     */
    private SearchModel searchModel;

    /**
     * 初始化Adapter
     */
    private void initAdapter() {
        mAdapter = new GoodsAdapter(1);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more leaves currentPage as it is, so the presenter fetches the page after
                // the last one received.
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
     * @param isRefresh 是否从第一页重新加载
     */
    private void refresh(boolean isRefresh) {
        // A full reload swaps the list for the loading layout and turns off load-more until
        // setSuccessData or showError turns it back on; a load-more call skips this and keeps the
        // current rows visible.
        if (isRefresh) {
            currentPage = 1;
            mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
            mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        }
        // The page size of 10 here pairs with the size < 10 test in setSuccessData, which decides
        // whether more pages exist.
        mPresenter.loadGoods(currentPage, 10, searchModel, isRefresh);
    }

    //================系统方法================//

    @Override
    protected void init() {
        super.init();

        // Expects the launching intent to carry extras; title later feeds setTitle and entId seeds
        // searchModel in initData.
        Bundle bundle = getIntent().getExtras();
        title = bundle.getString("title");
        entId = bundle.getString("entId");
    }

    @Override
    protected void initData() {
        super.initData();

        searchModel = new SearchModel();
        searchModel.entId = entId;
        ivBaseSearchFilter.setImageResource(R.mipmap.icon_filter_choosed);

        refresh(true);
    }

    @Override
    protected void initView() {
        rlBaseSearch.setVisibility(View.VISIBLE);
        etBaseSearchQuery.setHint("请输入商品名称或条形码");
        setTitle(title);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        initRefreshLayout();
        initAdapter();
        // Shows the spinner up front; only setSuccessData or showError clears it.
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

                    //名称+条形码归一化
                    searchModel.goodsName = null;
                    searchModel.barcode = null;

                    //名称+条形码设置
                    String search = etBaseSearchQuery.getText().toString();
                    // Both fields are cleared first so at most one filter is sent, and empty text
                    // leaves both null and reloads the unfiltered list. Text for which
                    // PatternUtils.isHasWord is true is searched as a goods name, anything else as
                    // a barcode.
                    if (!StringUtil.isEmptyStr(search)) {
                        if (PatternUtils.isHasWord(search)) {
                            searchModel.goodsName = search;
                        } else {
                            searchModel.barcode = search;
                        }
                    }

                    refresh(true);
                    // Returning true consumes the search action; other editor actions fall through
                    // with false.
                    return true;
                }
                return false;
            }
        });

        ivBaseSearchScan.setVisibility(View.VISIBLE);
        ivBaseSearchScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes TAG so the scan result event can be matched to this screen in
                // onClickEvent.
                toGetScanResult(TAG, false);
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
        //这里处理扫码结果
        if (events.getPage() != null && events.getPage().equals(TAG) && events.getCode() == EventCode.SCAN_CALLBACK) {
            // Only scan results tagged with this screen's TAG and SCAN_CALLBACK are handled; the
            // code is shown in the search box and replaces any name filter before reloading from
            // page 1.
            String code = (String) events.getData();
            etBaseSearchQuery.setText(code);

            searchModel.goodsName = null;
            searchModel.barcode = code;//无名即条形码
            refresh(true);
        }
    }

    @Override
    public void setSuccessData(boolean isFirst, List<GoodsEntity> data) {
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // Incremented on every success, even an empty page; a later refresh(true) resets it.
        currentPage++;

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

        // Fewer than 10 items means the last page: 7 items ends loading, and with isFirst true the
        // no-more footer is hidden; exactly 10 calls loadMoreComplete so scrolling to the end
        // requests the next page.
        if (size < 10) {
            mAdapter.loadMoreEnd(isFirst);
            // An empty result shows notDataView with its original text restored.
            if (size == 0) {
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
        // Marks the load-more footer as failed and shows msg in the empty view, which stays
        // tappable to retry with refresh(true).
        mAdapter.loadMoreFail();
        mSwipeRefreshLayout.setRefreshing(false);
        tvNotData.setText(msg);
        mAdapter.setEmptyView(notDataView);
    }

    @Override
    protected GoodsPresenter createPresenter() {
        return new GoodsPresenter(this, this);
    }
}
