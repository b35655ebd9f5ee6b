/*
 * Shows a paged, searchable list of one enterprise's warehouse videos and opens a video's detail
 * on tap. The title and entId extras seed a SearchModel, and refresh asks WarehousePresenter for
 * pages of ten. The presenter answers through setSuccessDataVideo or showError, which move
 * currentPage on, fill or append the adapter and choose the empty view. Swiping, tapping the empty
 * view, the keyboard search action and a filter-choice event all restart from page one, while
 * scrolling to the end asks for the next page. refresh uses mAdapter, so initView must have
 * created it before initData runs.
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
import cn.gallerix.business.userprofile.adapter.WarehouseVideoAdapter2;
import cn.gallerix.business.userprofile.bean.WarehouseEntity;
import cn.gallerix.business.userprofile.bean.WarehouseVideoEntity;
import cn.gallerix.business.userprofile.presenter2.WarehousePresenter;
import cn.gallerix.business.userprofile.view.WarehouseView;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

/**
 * Warehouse video list Activity
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/userprofile/UserWarehouseVideoActivity")
public class UserWarehouseVideoActivity extends BaseActivity<WarehouseView, WarehousePresenter> implements WarehouseView {

    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;

    private WarehouseVideoAdapter2 mAdapter;
    /**
     * Next page number to request. A refresh resets it to 1, and only a successful response moves
     * it forward.
     */
    private int currentPage = 1;
    /**
     * Empty-state view, inflated once in initListener and also used to show error messages. Its
     * default text is saved in notDataText so it can be restored after an error has replaced it.
     */
    private View notDataView;
    private TextView tvNotData;
    private CharSequence notDataText;
    private String title;

    /**
     * Query sent with every page request. entId is fixed at start, while entname and tabType
     * change with search and filter choices.
     */
    private SearchModel searchModel;
    private String entId;

    @Override
    protected WarehousePresenter createPresenter() {
        return new WarehousePresenter(this,this);
    }

    @Override
    protected void init() {
        super.init();
        Bundle bundle = getIntent().getExtras();
        // Both extras are read by key; a missing key leaves the field null, and a null entId then
        // goes into every query.
        title = bundle.getString("title");
        entId = bundle.getString("entId");
    }

    @Override
    protected void initData() {
        super.initData();
        searchModel = new SearchModel();
        searchModel.entId = entId;
        // Starts with the unselected filter icon, then loads page one.
        ivBaseSearchFilter.setImageResource(R.mipmap.icon_filter_normal);
        refresh(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_user_profile;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Inflated with the list's parent only for layout params and not attached, because the
        // adapter attaches it later through setEmptyView.
        notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        tvNotData = notDataView.findViewById(R.id.empty_text);
        notDataText = tvNotData.getText();
        // Tapping the empty or error view retries from page one.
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
                // Only the keyboard search action runs a query; returning false leaves every other
                // action to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (getWindow().peekDecorView() != null) {
                        hideKeyboard();
                    }
                    // The whole text, even when empty, becomes entname, so searching with an empty
                    // box sends an empty name.
                    searchModel.entname = etBaseSearchQuery.getText().toString();
                    refresh(true);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initView() {
        setTitle(title);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initRefreshLayout();
        initAdapter();
        // Shows the swipe spinner until setSuccessDataVideo or showError turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Copies the chosen entType into tabType. Null or the literal string "null" counts as no
        // filter and restores the normal icon; any other value, such as "1", shows the chosen
        // icon.
        if (event.getCode()==EventCode.FILTER_CHOOSE){
            SearchModel sm = (SearchModel) event.getData();
            searchModel.tabType = sm.entType;
            if (searchModel.tabType!=null&&!searchModel.tabType.equals("null")){
                ivBaseSearchFilter.setImageResource(R.mipmap.icon_filter_choosed);
            }else{
                ivBaseSearchFilter.setImageResource(R.mipmap.icon_filter_normal);
            }
            refresh(true);
        }
    }

    private void initAdapter() {
        mAdapter = new WarehouseVideoAdapter2(5);
        // Reaching the list end requests the page held in currentPage without resetting it.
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
                // Opens the video screen with the tapped entity passed as the serializable "bean"
                // extra.
                WarehouseVideoEntity sheetEntity = mAdapter.getData().get(position);
                Bundle data = new Bundle();
                data.putSerializable("bean",sheetEntity);
                ARouterUtils.navigation("/userprofile/UserVideoActivity", data);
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
     * Requests page one when isRefresh is true, otherwise the stored next page. The loading layout
     * becomes the empty view, which only shows while the list has no items. Load-more is switched
     * off so a second page request cannot start while this one is pending; both callbacks switch
     * it back on.
     */
    private void refresh(boolean isRefresh) {
        if (isRefresh) currentPage = 1;
        mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
        mAdapter.setEnableLoadMore(false);
        mPresenter.loadWarehouseVideo(currentPage, 10,searchModel,isRefresh);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    /**
     * Record results are not used here; this screen only receives video pages.
     */
    @Override
    public void setSuccessData(boolean isRefresh,List<WarehouseEntity> datas) {

    }

    /**
     * Example: a refresh returning 10 items replaces the list, sets currentPage to 2 and keeps
     * load-more open. A following load returning 4 appends them, sets currentPage to 3 and ends
     * paging. A refresh returning nothing clears the list and shows the default empty text.
     */
    @Override
    public void setSuccessDataVideo(boolean isRefresh, List<WarehouseVideoEntity> datas) {
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // The page advances even on an empty response; the ended load-more state then stops
        // further requests.
        currentPage = isRefresh ? 2 : currentPage + 1;
        int count = datas==null? 0:datas.size();
        if(isRefresh) {
            mAdapter.setNewData(datas);
        }else{
            if(count > 0) {
                mAdapter.addData(datas);
            }
        }
        if(count < 10) {
            // Fewer than 10 items marks the last page. Passing isRefresh hides the end footer when
            // the first page is already the last.
            mAdapter.loadMoreEnd(isRefresh);
            if (count == 0) {
                // Restores the default text, since showError may have replaced it.
                tvNotData.setText(notDataText);
                mAdapter.setEmptyView(notDataView);
            }
        }else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showError(String message,int code) {
        // currentPage is not advanced here, so a retry requests the same page. The message is
        // shown in the tappable empty view, and as a toast when the list already has items.
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.loadMoreFail();
        if (!mAdapter.getData().isEmpty()) {
            ToastUtils.showShort(message);
        }
        tvNotData.setText(message);
        mAdapter.setEmptyView(notDataView);
    }

}
