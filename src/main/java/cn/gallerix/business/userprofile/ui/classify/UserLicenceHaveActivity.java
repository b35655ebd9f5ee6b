/*
 * Shows a paged list of merchants for one market, whose id arrives in the intent extras as entId.
 * A typed name, a scanned barcode or a registration-time range updates the shared searchModel and
 * reloads from page one through refresh(true); scrolling to the end fetches the next page. Scan
 * and time results arrive as events in onClickEvent and are matched by this page's TAG. The
 * presenter's answer drives paging and the empty view in setSuccessData and showError, with a page
 * size of 10.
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
import cn.gallerix.core.widget.popup.FilterTimePopupView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;

import java.util.List;

@SuppressLint("NonConstantResourceId")
@Route(path = "/userprofile/UserLicenceHaveActivity")
public class UserLicenceHaveActivity extends BaseActivity<UserLicenceView, UserLicencePresenter> implements UserLicenceView {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private SearchModel searchModel;
    private MarketMerchantAdapter mAdapter;

    /**
     * Next page to request: refresh(true) resets it, each successful load advances it, and an
     * error leaves it unchanged.
     */
    private int currentPage = 1;
    private String title;
    private String entId;

    private View notDataView;
    private TextView tvNotData;
    /**
     * Default empty-state text, restored after showError may have replaced it.
     */
    private CharSequence notDataText;
    private FilterTimePopupView timePopupView;

    @Override
    protected void init() {
        super.init();
        // Expects intent extras holding title and entId.
        Bundle bundle = getIntent().getExtras();
        title = bundle.getString("title");
        entId = bundle.getString("entId");
    }

    @Override
    protected void initData() {
        super.initData();

        searchModel = new SearchModel();
        // The passed id is sent as the market id with every request.
        searchModel.agriculturalMarketId = entId;
        ivBaseSearchFilter.setImageResource(R.mipmap.icon_filter_choosed);

        // Needs mAdapter, which initView's initAdapter creates, to exist already.
        refresh(true);
    }

    @Override
    protected void initListener() {
        super.initListener();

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
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (getWindow().peekDecorView() != null) {
                        hideKeyboard();
                    }

                    // A name search clears any scanned barcode; an empty box sends an empty
                    // string, not null.
                    searchModel.entName = etBaseSearchQuery.getText().toString();
                    searchModel.barcode = null;
                    refresh(true);
                    return true;
                }
                return false;
            }
        });

        tvBaseSearchOrg.setOnClickListener(v -> {
            showTimePopup(v);
        });
    }

    private void showTimePopup(View v) {
        // Created once, anchored below the top line and reused. TAG is passed to it, and
        // onClickEvent only accepts a date event whose page equals TAG.
        if (timePopupView == null) {
            XPopup.Builder builder = new XPopup.Builder(this);
            builder.atView(vBaseTopLine);
            builder.autoOpenSoftInput(false);
            builder.setPopupCallback(null);
            timePopupView = new FilterTimePopupView(this, TAG, "注册时间起", "注册时间止");
            builder.asCustom(timePopupView);
        }
        timePopupView.show();
    }

    @Override
    protected void initView() {
        rlBaseSearch.setVisibility(View.VISIBLE);
        etBaseSearchQuery.setHint("请输入商户名称");
        tvBaseSearchOrg.setVisibility(View.VISIBLE);
        tvBaseSearchOrg.setText("注册时间");
        setTitle(title);

        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initRefreshLayout();
        initAdapter();
        // Spinner for the first load from initData, turned off by setSuccessData or showError.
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
        mAdapter = new MarketMerchantAdapter(1);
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
            }
        });
    }

    private void refresh(boolean isRefresh) {
        if (isRefresh) {
            currentPage = 1;
        }
        // The loading layout shows while a list with no items waits, and load-more stays off until
        // the response arrives, so no second request for the same page starts.
        mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
        mAdapter.setEnableLoadMore(false);
        mPresenter.loadUserLicence(currentPage, 10, searchModel, isRefresh);
    }

    @Override
    protected UserLicencePresenter createPresenter() {
        return new UserLicencePresenter(this, this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_user_profile;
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
        // Event for this page carrying a barcode string
        if (event.getPage() != null && event.getPage().equals(TAG)) {
            if (event.getCode() == EventCode.SCAN_CALLBACK) {
                // The scanned text goes into the search box as well as into the barcode filter.
                String res = (String) event.getData();
                etBaseSearchQuery.setText(res);

                // goodsName and the entName of an earlier text search are cleared.
                searchModel.goodsName = null;
                searchModel.entName = null;
                searchModel.barcode = res;
                refresh(true);
            }
        }

        // Registration time range picked in the time filter popup
        if (event.getPage() != null && event.getPage().equals(TAG)) {
            if (event.getCode() == EventCode.FILTER_CHOOSE_DATE) {
                // Expects a SearchModel holding startTime and endTime; both become the
                // registration range.
                SearchModel data = (SearchModel) event.getData();
                searchModel.registerStart = data.startTime;
                searchModel.registerEnd = data.endTime;

                // The button label shows the range as start/end.
                tvBaseSearchOrg.setText(data.startTime + "/" + data.endTime);
                refresh(true);
            }
        }
    }

    @Override
    public void setSuccessData(boolean isRefresh, List<UserLicenceEntity> entityList) {
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);

        // Advances before the result is checked: once page 1 loads, the next load-more asks for
        // page 2.
        currentPage++;
        int size = entityList == null ? 0 : entityList.size();
        // A refresh replaces the list; a load-more appends only when items came back.
        if (isRefresh) {
            mAdapter.setNewData(entityList);
        } else if (size > 0) {
            mAdapter.addData(entityList);
        }
        // Fewer items than a full page means there is nothing more to load
        if (size < 10) {
            // Fewer than 10 items ends paging. On a refresh the end footer is hidden, and on a
            // load-more it is shown.
            mAdapter.loadMoreEnd(isRefresh);
            if (size == 0) {
                // Restores the default text in case an error had replaced it.
                tvNotData.setText(notDataText);
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showError(String error, int code) {
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // currentPage is not advanced, so a retry asks for the same page.
        mAdapter.loadMoreFail();

        tvNotData.setText(error);
        // Shows the error through the empty view, which is visible only when the list has no
        // items.
        mAdapter.setEmptyView(notDataView);
    }
}
