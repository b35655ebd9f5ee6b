/*
 * Shows a paged, pull-to-refresh list of InOutFlowEntity rows for the entity whose id comes in the
 * launch extras. The list is filtered by a goods name from the search box and a destination
 * province picked from a cached dictionary list. Every filter writes into one shared SearchModel
 * and calls refresh(true), which asks the presenter's loadInOutFlowSummary for page 1 in pages of
 * 10; load-more asks for currentPage. Results come back through setSuccessData or showError, which
 * switch between rows, a loading view and one reusable empty view that also carries error text.
 */
package cn.gallerix.business.userprofile.ui.classify;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import cn.gallerix.business.userprofile.adapter.InOutFlowAdapter;
import cn.gallerix.business.userprofile.bean.InOutFlowEntity;
import cn.gallerix.business.userprofile.presenter2.InOutFlowPresenter;
import cn.gallerix.business.userprofile.view.InOutFlowView;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.DictEntity;
import cn.gallerix.core.bean.DictTypeListEntity;
import cn.gallerix.core.utils.SaveUtils;
import cn.gallerix.core.widget.popup.TopListPopupView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;

import java.util.List;

@Route(path = "/userprofile/UserOutFlowManagerActivity")
@SuppressLint("NonConstantResourceId")
public class UserOutFlowManagerActivity extends BaseActivity<InOutFlowView, InOutFlowPresenter> implements InOutFlowView {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private InOutFlowAdapter mAdapter;
    private String title;
    private String entId;
    private TopListPopupView statePopupView;
    private int currentPage = 1;
    private View notDataView;
    private TextView tvNotData;
    private CharSequence notDataText;
    private SearchModel searchModel;
    /**
     * Labels of the cached provinces, rebuilt on each popup open in the same order as the
     * dictionary list.
     */
    private String[] provinceStr;

    /**
     * Reads the province list saved under SP_PROVINCE_CODE_LIST on every call. A missing or empty
     * list shows a toast and opens nothing.
     */
    private void showProvincePopup(View view) {
        DictTypeListEntity provinceList = SaveUtils.getObject("SP_PROVINCE_CODE_LIST", DictTypeListEntity.class);
        if (provinceList == null || provinceList.dictList == null || provinceList.dictList.size() == 0 ) {
            ToastUtils.showShort("获取省份列表失败");
            return;
        }
        List<DictEntity> provinces = provinceList.dictList;
        if (provinces != null) {
            provinceStr = new String[provinces.size()];
            for (int i = 0; i < provinces.size(); i++) {
                provinceStr[i] = provinces.get(i).label;
            }
        }
        // The popup is built only once. Its select listener keeps the provinces list from that
        // first call, and each selection is resolved by index against it.
        if (statePopupView == null) {
            statePopupView = new TopListPopupView(this);
            statePopupView.setOnSelectListener((index, text) -> {
                onProvinceSelected(provinces, index, text);
            });
            statePopupView.setStringData("", provinceStr, null);
            XPopup.Builder builder = new XPopup.Builder(this);
            builder.atView(vBaseTopLine);
            builder.autoOpenSoftInput(true);
            builder.setPopupCallback(null);
            builder.asCustom(statePopupView);
        }
        statePopupView.show();
    }

    /**
     * Takes the dictionary entry at the tapped index and sends its value as provinceTo, while its
     * label replaces the text of the destination field. For example, index 2 uses the third
     * entry's value.
     */
    private void onProvinceSelected(List provinces, int index, String out) {
        statePopupView.setCheckedPosition(index);
        tvBaseSearchOrg.setText(out);
        DictEntity dict = (DictEntity) provinces.get(index);
        searchModel.provinceTo = dict.value;
        refresh(true);
    }

    /**
     * Scrolling to the end calls refresh(false), which keeps currentPage so that the next page is
     * fetched.
     */
    private void initAdapter() {
        mAdapter = new InOutFlowAdapter(2);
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
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, final int postion) {

            }
        });
    }


    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh(true);
            }
        });
    }

    /**
     * Shows the loading layout and turns load-more off until setSuccessData or showError turns it
     * back on. The page size of 10 must match the threshold in setSuccessData.
     */
    private void refresh(boolean isRefresh) {
        if (isRefresh) {
            currentPage = 1;
        }
        mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
        mAdapter.setEnableLoadMore(false);
        mPresenter.loadInOutFlowSummary(currentPage, 10, searchModel, isRefresh);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_user_profile;
    }

    @Override
    protected void initView() {
        // Shows the search bar and the destination selector of the base layout. title must already
        // be set by init, and the spinner started below stops in setSuccessData or showError.
        rlBaseSearch.setVisibility(View.VISIBLE);
        etBaseSearchQuery.setHint("请输入食品名称");
        tvBaseSearchOrg.setVisibility(View.VISIBLE);
        tvBaseSearchOrg.setText("去向");
        setTitle(title);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initRefreshLayout();
        initAdapter();
        mSwipeRefreshLayout.setRefreshing(true);
    }


    @Override
    protected void init() {
        super.init();
        // Expects launch extras with title and entId.
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        title = bundle.getString("title");
        entId = bundle.getString("entId");
    }

    @Override
    protected void initData() {
        super.initData();
        // The first request filters only by entId. The province and goods name stay unset until
        // the user chooses them.
        searchModel = new SearchModel();
        searchModel.entId = entId;
        ivBaseSearchFilter.setImageResource(R.mipmap.icon_filter_choosed);
        refresh(true);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    protected void initListener() {
        super.initListener();
        // Inflated once and used for both no data and errors. Its layout text is kept for the
        // no-data case.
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
        ivBaseSearchFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        etBaseSearchQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query. The typed text, even when empty,
                // replaces goodsName and the list restarts at page 1.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (getWindow().peekDecorView() != null) {
                        hideKeyboard();
                    }
                    searchModel.goodsName = etBaseSearchQuery.getText().toString();
                    refresh(true);
                    return true;
                }
                return false;
            }
        });

        // Tapping the destination field opens the province popup, which reads the cached list
        // again.
        tvBaseSearchOrg.setOnClickListener(view -> showProvincePopup(view));
    }

    @Override
    protected InOutFlowPresenter createPresenter() {
        return new InOutFlowPresenter(UserOutFlowManagerActivity.this, this);
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
    }

    @Override
    public void setSuccessData(boolean isRefresh, List<InOutFlowEntity> data) {
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // Advanced on every success, including empty pages, so the next load-more asks for the
        // following page. A null list counts as zero rows.
        currentPage++;
        int dataSize = data == null ? 0 : data.size();
        // A refresh replaces all rows. A load-more appends only when rows came back.
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (dataSize > 0) {
                mAdapter.addData(data);
            }
        }
        // A page of fewer than 10 rows is treated as the last. For example, a first page of 4 rows
        // sets currentPage to 2 and ends load-more with its footer gone, and 0 rows also shows the
        // empty view with its layout text restored.
        if (dataSize < 10) {
            /*第一页如果不够一页就不显示没有更多数据布局*/
            mAdapter.loadMoreEnd(isRefresh);
            if (dataSize == 0) {
                tvNotData.setText(notDataText);
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            // A full page of 10 keeps load-more open.
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showError(String errMsg, int errorCode) {
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // Load-more is marked failed on every error, and currentPage is kept, so a retry asks for
        // the same page.
        mAdapter.loadMoreFail();
        tvNotData.setText(errMsg);
        mAdapter.setEmptyView(notDataView);
        // When rows are already listed, the error is also shown as a toast so that it still
        // reaches the user.
        if (!mAdapter.getData().isEmpty()) {
            ToastUtils.showShort(errMsg);
        }
    }

}
