/*
 * Shows a paged, searchable list of warehouse stock entries for one enterprise, with a date-range
 * filter. init reads the launch extras, initView sets up the search bar, the swipe refresh and the
 * adapter, initData creates the shared searchModel and starts the first load. Every load goes
 * through refresh, which asks WarehousePresenter for a page of 10. The answer comes back in
 * setSuccessData or showError, which move currentPage on and set the load-more and empty states.
 * The search box, the filter event and the date event each rewrite searchModel and reload from
 * page one. refresh needs mAdapter from initAdapter, so initView must run before initData.
 */
package cn.gallerix.business.userprofile.ui.classify;

import android.annotation.SuppressLint;
import android.graphics.Color;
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
import cn.gallerix.core.bean.DictTypeListEntity;
import cn.gallerix.core.bean.MenuTab;
import cn.gallerix.core.utils.PatternUtils;
import cn.gallerix.core.utils.SaveUtils;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.widget.popup.FilterTimePopupView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;

import java.util.List;

@Route(path = "/userprofile/UserWarehousingtAdminActivity")
@SuppressLint("NonConstantResourceId")
public class UserWarehousingtAdminActivity extends BaseActivity<WarehouseView, WarehousePresenter> implements WarehouseView {
    /**
     * Filled in by UserWarehousingtAdminActivity_ViewBinding from R.id.recyclerView in the
     * inflated layout.
     */
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private String title;
    //请求页数
    private int currentPage = 1;
    /**
     * Created in initAdapter; refresh and both presenter callbacks dereference it.
     */
    private WarehouseOperationAdapter mAdapter;
    /**
     * Inflated once in initListener and reused as the empty view for zero results and for errors.
     */
    private View notDataView;
    private TextView tvNotData;
    /**
     * The empty view's original text, kept so it can be restored after showError has overwritten
     * it with an error message.
     */
    private CharSequence notDataText;
    private String entId;
    /**
     * Query criteria shared by every search and filter path; created in initData and sent with
     * each page request.
     */
    private SearchModel searchModel;

    /**
     * App type taken from the MenuTab extra and handed to the adapter.
     */
    private int type;

    /**
     * Built on first use and reused, so the popup keeps its state between openings.
     */
    private FilterTimePopupView timePopupView;

    /**
     * Called by the adapter near the end of the list; it keeps currentPage, which setSuccessData
     * has already moved to the next page.
     */
    private void loadMore() {
        refresh(false);
    }

    private void refreshData() {
        refresh(true);
    }

    /**
     * The popup is given TAG, and onClickEvent only accepts date results whose page equals TAG.
     */
    private void showTimePopup(View view) {
        if (timePopupView == null) {
            FilterTimePopupView popupView = new FilterTimePopupView(this, TAG, "入库日期起", "入库日期止");
            // asCustom anchors the popup below vBaseTopLine; the builder's result is discarded and
            // only popupView is kept.
            new XPopup.Builder(UserWarehousingtAdminActivity.this)
                    .atView(vBaseTopLine)
                    .autoOpenSoftInput(false)
                    .setPopupCallback(null)
                    .asCustom(popupView);
            timePopupView = popupView;
        }
        timePopupView.show();
    }

    private void initAdapter() {
        mAdapter = new WarehouseOperationAdapter(type);
        mAdapter.setOnLoadMoreListener(this::loadMore, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(this::refreshData);

        //国家
        DictTypeListEntity cpList = SaveUtils.getObject("SP_COUNTRY_OF_ORIGIN_LIST", DictTypeListEntity.class);
        if (cpList != null && cpList.dictList != null) {
            String[] items = new String[cpList.dictList.size()];
            for (int i = 0; i < cpList.dictList.size(); i++) {
                items[i] = cpList.dictList.get(i).label;
            }
            this.country = items;
        }
        tvBaseSearchOrg.setOnClickListener(this::showTimePopup);
    }

    private String[] country;

    /**
     * Page size 10 here must match the size < 10 last-page test in setSuccessData. isRefresh is
     * passed through so the callback knows whether to replace or append.
     */
    private void refresh(boolean isRefresh) {
        if (isRefresh) {
            currentPage = 1;
        }
        // The loading layout only shows while the adapter has no rows, so a load-more keeps the
        // current list visible.
        mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
        // Turned off while a request is in flight so scrolling cannot start an overlapping page
        // load; both callbacks turn it back on.
        mAdapter.setEnableLoadMore(false);
        //查询仓库物品列表
        mPresenter.loadWarehouseStock(currentPage, 10, searchModel, isRefresh);
    }

    @Override
    protected void init() {
        super.init();
        // Requires extras holding "title", "entId" and a serializable "menuTab"; menuTab is
        // dereferenced without a null check.
        title = getIntent().getExtras().getString("title");
        entId = getIntent().getExtras().getString("entId");
        MenuTab menuTab = (MenuTab) getIntent().getExtras().getSerializable("menuTab");
        type = menuTab.getAppType();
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
    protected int initLayout() {
        return R.layout.activity_user_profile;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Inflated against the parent for layout params but not attached; the adapter attaches it
        // when it is set as the empty view.
        notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        tvNotData = notDataView.findViewById(R.id.empty_text);
        notDataText = tvNotData.getText();
        // Tapping the empty or error view retries from page one.
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refresh(true);
            }
        });
        ivBaseSearchFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        etBaseSearchQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (getWindow().peekDecorView() != null) {
                        hideKeyboard();
                    }
                    // Both fields are cleared first so a previous query cannot linger, and an
                    // empty box searches everything. A key that PatternUtils.isHasWord accepts
                    // goes to goodsName; any other non-empty key goes to barcode.
                    searchModel.goodsName = null;
                    searchModel.barcode = null;
                    String key = etBaseSearchQuery.getText().toString();
                    if (!StringUtil.isEmptyStr(key)) {
                        if (PatternUtils.isHasWord(key)) {
                            searchModel.goodsName = key;
                        } else {
                            searchModel.barcode = key;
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
        etBaseSearchQuery.setHint("请输入食品名称或食品编码");
        setTitle(title);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initRefreshLayout();
        initAdapter();
        // Shows the spinner until the first response turns it off.
        mSwipeRefreshLayout.setRefreshing(true);


    }


    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Copies the chosen entType into tabType. Null or the literal string "null" counts as no
        // filter and resets the icon.
        if (event.getCode() == EventCode.FILTER_CHOOSE) {
            SearchModel searchModel = (SearchModel) event.getData();
            this.searchModel.tabType = searchModel.entType;
            if (searchModel.entType == null || searchModel.entType.equals("null")) {
                ivBaseSearchFilter.setImageResource(R.mipmap.icon_filter_normal);
            } else {
                ivBaseSearchFilter.setImageResource(R.mipmap.icon_filter_choosed);
            }
            refresh(true);
        }
        //时间筛选
        if (event.getPage() != null) {
            if (event.getPage().equals(TAG)) {
                if (event.getCode() == EventCode.FILTER_CHOOSE_DATE) {
                    SearchModel searchModel = (SearchModel) event.getData();
                    // Shown as "start/end", e.g. "2020-01-01/2020-01-31".
                    tvBaseSearchOrg.setText(searchModel.startTime + "/" + searchModel.endTime);
                    this.searchModel.startTime = searchModel.startTime;
                    this.searchModel.endTime = searchModel.endTime;
                    refresh(true);
                }
            }
        }
    }


    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {
    }

    @Override
    public void setSuccessData(boolean isRefresh, List<WarehouseEntity> data) {
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // The next page to request. A refresh response sets it to 2 and a load-more response adds
        // 1. For example, a refresh returning 10 rows sets 2; the next load-more asks for page 2,
        // gets 4 rows, sets 3, and the short page ends paging.
        currentPage = isRefresh ? 2 : currentPage + 1;
        int size = data != null ? data.size() : 0;
        if (isRefresh) {
            // A refresh replaces the rows even when data is null or empty, which clears the old
            // list.
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        // Fewer than 10 rows means this was the last page. Passing isRefresh as loadMoreEnd's gone
        // flag hides the end footer when the very first page was already short.
        if (size < 10) {
            mAdapter.loadMoreEnd(isRefresh);
            if (size == 0) {
                // Restores the normal text in case an earlier error replaced it.
                tvNotData.setText(notDataText);
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void setSuccessDataVideo(boolean isRefresh, List<WarehouseVideoEntity> data) {

    }

    /**
     * The error text only shows when the list is empty, because it goes into the empty view.
     * loadMoreFail lets the user retry a failed page from the footer.
     */
    @Override
    public void showError(String error, int errorCode) {
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.loadMoreFail();
        tvNotData.setText(error);
        mAdapter.setEmptyView(notDataView);
    }

    @Override
    protected WarehousePresenter createPresenter() {
        return new WarehousePresenter(this, this);
    }
}
