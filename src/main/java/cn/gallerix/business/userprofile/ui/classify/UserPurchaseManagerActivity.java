/*
 * Shows a paged, pull-to-refresh list of bill entries for one enterprise, loaded through
 * BillManagerPresenter.loadPendingBills and drawn by a BillManagerAdapter in mode 1. One
 * SearchModel in searchModel holds every filter: the enterprise and type from the launch extras, a
 * name-or-barcode query from the search box, a tab type from the filter event and a date range
 * from the time popup. Each filter change reloads from page 1 through refresh(true). Results come
 * back through the BillManagerView callbacks setSuccessData and showError, which stop the spinner,
 * turn load-more back on, and either advance currentPage or show the empty view. refresh
 * dereferences mAdapter, so it can only run after initAdapter has built it.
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
import cn.gallerix.business.userprofile.adapter.BillManagerAdapter;
import cn.gallerix.business.userprofile.bean.BillManagerEntity;
import cn.gallerix.business.userprofile.presenter2.BillManagerPresenter;
import cn.gallerix.business.userprofile.view.BillManagerView;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.utils.PatternUtils;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.widget.popup.FilterTimePopupView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;

import java.util.List;

/**
 * Reached by its ARouter path. vBaseTopLine, the search bar views, TAG, mPresenter and
 * hideKeyboard are not declared here and come from BaseActivity.
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/userprofile/UserPurchaseManagerActivity")
public class UserPurchaseManagerActivity extends BaseActivity<BillManagerView, BillManagerPresenter> implements BillManagerView {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Built in initAdapter; every load and callback below goes through it.
     */
    private BillManagerAdapter mAdapter;
    private View notDataView;
    private TextView tvNotData;
    /**
     * Holds the inflated empty layout's own text. setSuccessData puts it back after showError has
     * replaced it with an error message.
     */
    private CharSequence notDataText;

    /**
     * Created lazily on the first tap of the date button, then reused.
     */
    private FilterTimePopupView timePopupView;

    /**
     * Next page to request, starting at 1. refresh(true) resets it to 1, and every successful load
     * advances it by one, even a load that returns no rows.
     */
    private int currentPage = 1;
    private String entId;//企业编号
    private SearchModel searchModel;//查询条件
    private String title;


    /**
     * Builds the popup only once, anchored under vBaseTopLine with the soft keyboard kept closed.
     * Later taps show the same instance again.
     */
    private void showTimePopup(View view) {
        if (timePopupView == null) {
            XPopup.Builder builder = new XPopup.Builder(this);
            builder.atView(vBaseTopLine);
            builder.autoOpenSoftInput(Boolean.FALSE);
            builder.setPopupCallback(null);
            // TAG is handed to the popup, and onClickEvent accepts FILTER_CHOOSE_DATE events only
            // when their page equals TAG.
            FilterTimePopupView popupView = new FilterTimePopupView(this, TAG, "进货日期起", "进货日期止");
            builder.asCustom(popupView);
            timePopupView = (FilterTimePopupView) popupView;
        }
        timePopupView.show();
    }


    private void initAdapter() {
        // Mode 1 is used here; UserSaleManagerActivity builds the same adapter with 2.
        mAdapter = new BillManagerAdapter(1);

        // Reaching the list's end requests the next page without resetting currentPage.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                refresh(false);
            }
        }, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);

        mRecyclerView.setAdapter(mAdapter);
        // Both tappable children of a row share one bundle built from the tapped entry. tweetCode
        // opens the source-code detail route, tweetLicence opens the licence list, and any other
        // id builds the bundle without navigating.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("from", "userprofile");
                bundle.putString("barcode", mAdapter.getData().get(position).barcode);
                bundle.putString("proDate", mAdapter.getData().get(position).proDate);
                bundle.putString("detailsId", mAdapter.getData().get(position).detailsId);
                if(view.getId() == R.id.tweetCode){
                    ARouterUtils.navigation("/coldchain/SourceCodeDetailActivity", bundle);
                }else if(view.getId() == R.id.tweetLicence){
                    ARouterUtils.navigation("/userprofile/UserLicenceListActivity", bundle);
                }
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
     * Every load passes through here. A full refresh rewinds to page 1, while load-more keeps
     * currentPage as setSuccessData left it. The request asks for 10 rows, the same size
     * setSuccessData compares against.
     */
    private void refresh(boolean isRefresh) {
        if (isRefresh) {
            currentPage = 1;
        }
        // The loading layout stays as the empty view until setSuccessData or showError swaps in
        // notDataView.
        mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
        // setSuccessData and showError switch it back on.
        mAdapter.setEnableLoadMore(false);//防止刷新的时候可以上拉加载
        mPresenter.loadPendingBills(currentPage, 10, searchModel, isRefresh);
    }

    @Override
    protected void init() {
        super.init();
        // getExtras is used without a null check, so the activity must be started with a bundle
        // carrying title and entId.
        Bundle bundle = getIntent().getExtras();
        title = bundle.getString("title");
        entId = bundle.getString("entId");
    }

    @Override
    protected void initData() {
        super.initData();
        // A fresh model is built on each call, so any earlier filters are dropped before the first
        // page-1 load.
        searchModel = new SearchModel();
        searchModel.buyerEntId = entId;
        // Type is "2" only for the one title compared here. Any other title, null included, gives
        // "1".
        if("进货台账".equals(title)){
            searchModel.type = "2";
        }else{
            searchModel.type = "1";
        }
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
        // Inflated with attach set to false, so the adapter can install it later as its empty
        // view. Tapping it reloads from page 1.
        notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        tvNotData = notDataView.findViewById(R.id.empty_text);
        notDataText = tvNotData.getText();
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                // Only the search IME action is handled. Returning false for any other action
                // leaves it to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 关闭虚拟键盘
                    if (getWindow().peekDecorView() != null) {
                        hideKeyboard();
                    }
                    // Both text fields are cleared first, so a blank query removes the text
                    // filter. A non-empty query sets exactly one field: text accepted by
                    // PatternUtils.isHasWord goes to goodsName, anything else to barcode.
                    searchModel.goodsName = null;
                    searchModel.barcode = null;
                    String searchQuery = etBaseSearchQuery.getText().toString();
                    if (!StringUtil.isEmptyStr(searchQuery)) {
                        if (PatternUtils.isHasWord(searchQuery)) {
                            searchModel.goodsName = searchQuery;
                        } else {
                            searchModel.barcode = searchQuery;
                        }
                    }
                    refresh(true);
                    return true;
                }
                return false;
            }
        });

        tvBaseSearchOrg.setOnClickListener(this::showTimePopup);
    }

    @Override
    protected void initView() {
        rlBaseSearch.setVisibility(View.VISIBLE);
        // Reads title, so it depends on init having stored it already.
        if("进货台账".equals(title)){
            etBaseSearchQuery.setHint("请输入原料名称或食品编码");
        }else{
            etBaseSearchQuery.setHint("请输入原料名称或原料编码");
        }

        tvBaseSearchOrg.setVisibility(View.VISIBLE);
        tvBaseSearchOrg.setText("时间");
        setTitle(title);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initRefreshLayout();
        initAdapter();
        // The spinner starts before the first load, and setSuccessData or showError stops it.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // FILTER_CHOOSE is taken from any page, not only TAG. Its entType becomes tabType here.
        // The icon shows the chosen state unless entType is null or the literal text "null".
        if (event.getCode() == EventCode.FILTER_CHOOSE) {
            //进货筛选条件
            SearchModel searchModel = (SearchModel) event.getData();
            this.searchModel.tabType = searchModel.entType;
            if(searchModel.entType!=null && !searchModel.entType.equals("null")){
                ivBaseSearchFilter.setImageResource(R.mipmap.icon_filter_choosed);
            }else{
                ivBaseSearchFilter.setImageResource(R.mipmap.icon_filter_normal);
            }
            refresh(true);
        }
        // Dates from this screen's popup fill the warehousing start and end fields. The button
        // label becomes start/end, so a range A to B reads "A/B".
        if (event.getPage()!=null && event.getPage().equals(TAG) && event.getCode() == EventCode.FILTER_CHOOSE_DATE) {
            SearchModel searchModel = (SearchModel) event.getData();
            this.searchModel.warehousingStartTime = searchModel.startTime;
            this.searchModel.warehousingEndTime = searchModel.endTime;
            tvBaseSearchOrg.setText(searchModel.startTime + "/" + searchModel.endTime);
            refresh(true);
        }
    }

    @Override
    public void setSuccessData(boolean isRefresh, List<BillManagerEntity> list) {
        mAdapter.setEnableLoadMore(true);//设置 true，加载更多
        mSwipeRefreshLayout.setRefreshing(false);
        currentPage++;
        int count = 0;
        // A null list counts as zero rows.
        if (list != null) {
            count = list.size();
        }
        // On refresh the list is replaced even when the result is empty or null. On load-more,
        // only a non-empty page is appended.
        if (isRefresh) {
            mAdapter.setNewData(list);
        } else if (count > 0) {
            mAdapter.addData(list);
        }
        if (count < 10) {
            mAdapter.loadMoreEnd(isRefresh);
            // With no rows, the saved text replaces any earlier error message before notDataView
            // is installed.
            if (count == 0) {
                tvNotData.setText(notDataText);
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showError(String errorMsg, int errorCode) {
        mAdapter.setEnableLoadMore(true);//设置 true，加载更多
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.loadMoreFail();
        tvNotData.setText(errorMsg);
        mAdapter.setEmptyView(notDataView);
    }

    @Override
    protected BillManagerPresenter createPresenter() {
        return new BillManagerPresenter(this, this);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }
}
