/*
 * Lists records for one market in a vertical list, with pull-to-refresh, a search box and barcode
 * scan results as inputs. Each input edits the shared SearchModel, whose agriculturalMarketId
 * comes from the entId extra, and then calls refresh(true). Reaching the end of the list calls
 * refresh(false) for the next page of ten. The presenter answers through setSuccessData or
 * showError, which stop the spinner, replace or append rows, and switch the adapter between
 * loading, empty and error views. A single empty view is reused, and its text alternates between
 * the layout's default and an error message.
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
import cn.gallerix.business.userprofile.adapter.MarketMerchantAdapter;
import cn.gallerix.business.userprofile.bean.UserLicenceEntity;
import cn.gallerix.business.userprofile.presenter2.UserLicencePresenter;
import cn.gallerix.business.userprofile.view.UserLicenceView;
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

@SuppressLint("NonConstantResourceId")
@Route(path = "/userprofile/UserLicenceNoActivity")
public class UserLicenceNoActivity extends BaseActivity<UserLicenceView, UserLicencePresenter> implements UserLicenceView{
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    private MarketMerchantAdapter mAdapter;
    private String title;
    private String entId;
    /**
     * notDataView and tvNotData are inflated once in initListener and reused for both the no-data
     * and the error states.
     */
    private View notDataView;
    private TextView tvNotData;
    /**
     * Keeps the layout's original empty text, so it can be restored after showError has put an
     * error message in its place.
     */
    private CharSequence notDataText;
    private SearchModel searchModel;
    /**
     * The next page to request. It becomes 1 on a refresh and grows by one after every successful
     * response, including an empty one.
     */
    private int currentPage = 1;

    @Override
    protected void init() {
        super.init();
        // Precondition: the intent must carry extras, because getExtras returns null otherwise.
        Bundle bundle = getIntent().getExtras();
        title = bundle.getString("title");
        entId = bundle.getString("entId");
    }

    @Override
    protected void initData() {
        super.initData();
        searchModel = new SearchModel();
        // Every request is limited to this market id, and no search path clears it.
        searchModel.agriculturalMarketId = entId;
        ivBaseSearchFilter.setImageResource(R.mipmap.icon_filter_choosed);
        refresh(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_user_profile;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Passing the parent with attachToRoot false gives the view proper layout params without
        // adding it to the hierarchy. The adapter shows it later.
        notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        tvNotData = notDataView.findViewById(R.id.empty_text);
        notDataText = tvNotData.getText();
        // Tapping the empty or error view retries from page 1.
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh(true);
            }
        });
        // Clicks on the filter icon do nothing on this screen.
        ivBaseSearchFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        etBaseSearchQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Any other action returns false, so
                // the default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (getWindow().peekDecorView() != null) {
                        UserLicenceNoActivity.this.hideKeyboard();
                    }
                    // Both fields and a scanned barcode are cleared first, so a previous query never
                    // carries into the next search.
                    searchModel.director = null;
                    searchModel.phone = null;
                    searchModel.barcode = null;
                    // Text that PatternUtils.isHasWord accepts is searched as director, and any
                    // other text as phone. Empty text leaves both null, which lists every record
                    // of the market. goodsName is not reset here.
                    String value = etBaseSearchQuery.getText().toString();
                    if (!StringUtil.isEmptyStr(value)) {
                        if (PatternUtils.isHasWord(value)) {
                            searchModel.director = value;
                        } else {
                            searchModel.phone = value;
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
        // Shows the search bar that the base layout provides.
        rlBaseSearch.setVisibility(View.VISIBLE);
        etBaseSearchQuery.setHint("请输入商铺负责人或联系电话");
        setTitle(title);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        RecyclerView.LayoutManager recyclerLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(recyclerLayoutManager);
        initRefreshLayout();
        initAdapter();
        // The spinner shows at once for the first load, and setSuccessData or showError turns it
        // off.
        mSwipeRefreshLayout.setRefreshing(true);
    }
    /**
     * Starts a load of up to 10 records. isRefresh resets the page to 1 and later tells
     * setSuccessData whether to replace or append.
     */
    private void refresh(final boolean isRefresh) {
        if (isRefresh) {
            currentPage = 1;
        }
        // The loading layout is the adapter's empty view, so it appears only while the adapter has
        // no rows.
        mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
        mAdapter.setEnableLoadMore(false);
        // The page size 10 must match the listSize < 10 test in setSuccessData, or paging ends too
        // early or too late.
        mPresenter.loadUserLicenceRecords(currentPage, 10, searchModel, isRefresh);
    }

    @Override
    public void setSuccessData(boolean isRefresh, List<UserLicenceEntity> list) {
        // Load-more is turned back on after the request, and the footer is then set to complete or
        // end below.
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        currentPage++;

        // 是否是刷新数据
        int listSize = list == null ? 0 : list.size();
        if (isRefresh) {
            mAdapter.setNewData(list);
        } else {
            if (listSize > 0) {
                mAdapter.addData(list);
            }
        }
        // For example, 10 rows call loadMoreComplete so scrolling asks for the next page, 4 rows
        // end paging, and 0 rows on a refresh also put the empty view back with its original text.
        if (listSize < 10) {//说明没有更多了
            mAdapter.loadMoreEnd(isRefresh);
            if (listSize == 0) {
                tvNotData.setText(notDataText);
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            mAdapter.loadMoreComplete();
        }

    }

    @Override
    public void showError(String message, int code) {
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.loadMoreFail();
        tvNotData.setText(message);
        mAdapter.setEmptyView(notDataView);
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
        // Only scan results addressed to this page's TAG are handled. The scanned text fills the
        // search box and becomes the only filter, since goodsName, director and phone are cleared.
        if (event.getPage() != null && event.getPage().equals(TAG) && event.getCode() == EventCode.SCAN_CALLBACK) {
            String data = (String) event.getData();
            etBaseSearchQuery.setText(data);
            searchModel.goodsName = null;
            searchModel.director = null;
            searchModel.phone = null;
            searchModel.barcode = data;
            refresh(true);
            return;
        }
    }

    private void initRefreshLayout() {
        // Pulling down reloads from page 1.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh(true);
            }
        });
    }

    private void initAdapter() {
        // Scrolling to the end appends the next page through refresh(false).
        mAdapter = new MarketMerchantAdapter(2);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                refresh(false);
            }
        }, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        mRecyclerView.setAdapter(mAdapter);
        // Tapping a row has no action.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Override
    protected UserLicencePresenter createPresenter() {
        // The activity acts as both view and context for the presenter, which reports back through
        // setSuccessData and showError.
        return new UserLicencePresenter(this, this);
    }
}
