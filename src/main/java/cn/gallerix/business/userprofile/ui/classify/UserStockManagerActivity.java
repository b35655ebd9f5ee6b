/*
 * Shows a paged goods list, ten items per page, filtered by the entId passed in the launch extras,
 * with pull-to-refresh, load-more, a text search, a barcode scan and a production-date range
 * filter. Every trigger edits the shared searchModel and then calls refresh: a search key, a scan
 * result, a date pick, a tap on the empty view, a pull, or a scroll to the end. refresh resets or
 * keeps currentPage and asks GoodsPagePresenter for that page. The presenter answers through
 * setSuccessData or showError, which move the page counter, fill or extend the adapter and swap
 * the empty view. refresh needs mAdapter from initView and searchModel from initData, and those
 * answers use notDataView from initListener.
 */
package cn.gallerix.business.userprofile.ui.classify;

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

import cn.gallerix.business.userprofile.R;
import cn.gallerix.business.userprofile.R2;
import cn.gallerix.business.userprofile.adapter.GoodsAdapter;
import cn.gallerix.business.userprofile.bean.GoodsEntity;
import cn.gallerix.business.userprofile.presenter2.GoodsPagePresenter;
import cn.gallerix.business.userprofile.view.GoodsView;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.utils.PatternUtils;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.widget.popup.FilterTimePopupView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;

import java.util.List;

@SuppressLint("NonConstantResourceId")
@Route(path = "/userprofile/UserStockManagerActivity")
public class UserStockManagerActivity extends BaseActivity<GoodsView, GoodsPagePresenter> implements GoodsView {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private View notDataView;
    private TextView tvNotData;
    private CharSequence notDataText;
    private FilterTimePopupView timePopupView;

    private GoodsAdapter mAdapter;
    //当前页数
    private int currentPage = 1;
    //搜索数据
    private SearchModel searchModel;
    private String title;
    private String entId;

    /**
     * Builds the date-range popup on the first call, anchored under vBaseTopLine with the soft
     * keyboard kept closed, and shows that same instance on every later call. The popup receives
     * TAG, and onClickEvent only applies FILTER_CHOOSE_DATE events whose page equals TAG.
     */
    private void showTimePopup(View view) {
        if (timePopupView == null) {
            XPopup.Builder builder = new XPopup.Builder(this);
            builder.atView(vBaseTopLine);
            builder.autoOpenSoftInput(Boolean.FALSE);

            builder.setPopupCallback(null);
            FilterTimePopupView popup = new FilterTimePopupView(this, TAG, "生产日期起", "生产日期止");
            builder.asCustom(popup);
            timePopupView = (FilterTimePopupView) popup;
        }
        timePopupView.show();
    }

    /**
     * 展示内容的Adapter
     */
    private void initAdapter() {

        mAdapter = new GoodsAdapter(3);
        // Scrolling to the end asks for the next page without resetting currentPage. refresh turns
        // load-more off while a request is pending, and both response handlers turn it back on.
        mAdapter.setOnLoadMoreListener(() -> refresh(false), mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        //设置Item的点击事件
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    private void initRefreshLayout() {
        //下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(() -> refresh(true));

        // The org button in the search bar, labelled in initView, opens the date-range popup.
        tvBaseSearchOrg.setOnClickListener(this::showTimePopup);
    }


    /**
     * 请求网络
     *
     * @param isRefresh 是否刷新
     */
    private void refresh(boolean isRefresh) {
        // A refresh restarts at page 1. A load-more keeps currentPage, which setSuccessData has
        // already moved past the last page it received.
        if (isRefresh) {
            currentPage = 1;
        }
        // BaseQuickAdapter shows an empty view only while it holds no items, so this loading
        // layout appears on a first or emptied list, not over existing rows.
        mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
        mAdapter.setEnableLoadMore(false);

        // The page size of 10 sent here is the same threshold that setSuccessData uses to decide
        // that no pages are left.
        mPresenter.loadGoodsPage(currentPage, 10, searchModel, isRefresh);
    }

    @Override
    protected void init() {
        super.init();
        // Requires the launch intent to carry extras. title feeds setTitle in initView, and entId
        // feeds searchModel in initData, so both rely on init running first.
        Bundle bundle = getIntent().getExtras();
        title = bundle.getString("title");
        entId = bundle.getString("entId");
    }

    @Override
    protected void initData() {
        super.initData();
        // The search, scan and date handlers change this one instance in place, so each later
        // request carries every filter set so far.
        searchModel = new SearchModel();
        searchModel.entId = entId;
        ivBaseSearchFilter.setImageResource(R.mipmap.icon_filter_choosed);
        refresh(true);
    }

    /**
     * 布局
     *
     * @return 布局
     */
    @Override
    protected int initLayout() {
        return R.layout.activity_user_profile;
    }

    /**
     * 组件的点击事件
     */
    @Override
    protected void initListener() {
        super.initListener();
        //设置展示缺省页面的布局
        notDataView = getLayoutInflater()
                .inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        tvNotData = notDataView.findViewById(R.id.empty_text);
        // Saves the layout's original empty message so setSuccessData can restore it after
        // showError has written an error into the same TextView.
        notDataText = tvNotData.getText();
        notDataView.setOnClickListener(view -> refresh(true));


        ivBaseSearchFilter.setOnClickListener(v -> {

        });


        //搜索框输入按键处理
        etBaseSearchQuery.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {//判断是搜索操作
                if (getWindow().peekDecorView() != null) {
                    hideKeyboard();//隐藏键盘
                }

                // Both keys are cleared first so a term from an earlier search does not linger.
                // With empty input both stay null and the request carries neither. Input that
                // PatternUtils.isHasWord accepts goes to goodsName, and any other input goes to
                // barcode.
                searchModel.goodsName = null;
                searchModel.barcode = null;

                String value = etBaseSearchQuery.getText().toString();
                if (!StringUtil.isEmptyStr(value)) {
                    if (PatternUtils.isHasWord(value)) {
                        searchModel.goodsName = value;
                    } else {
                        searchModel.barcode = value;
                    }
                }


                refresh(true);//请求数据
                return true;
            }
            return false;
        });

        //扫码
        ivBaseSearchScan.setVisibility(View.VISIBLE);
        // Starts a scan under this page's TAG; onClickEvent handles SCAN_CALLBACK events only when
        // their page equals TAG.
        ivBaseSearchScan.setOnClickListener(view -> toGetScanResult(TAG, false));
    }

    /**
     * 初始化组件
     */
    @Override
    protected void initView() {

        rlBaseSearch.setVisibility(View.VISIBLE);
        etBaseSearchQuery.setHint("请输入商品名称或产品编号");

        tvBaseSearchOrg.setVisibility(View.VISIBLE);
        tvBaseSearchOrg.setText("时间");

        setTitle(title);

        //设置刷新样式
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        //设置线性布局
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        //初始化刷新
        initRefreshLayout();
        //初始化适配器
        initAdapter();

        // Shows the spinner for the first request, which initData starts; setSuccessData or
        // showError turn it off.
        mSwipeRefreshLayout.setRefreshing(true);

    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Events addressed to other pages are ignored. A scan result replaces the search box text,
        // clears goodsName and always uses the code as barcode, without the isHasWord check the
        // text search applies.
        if (event.getPage() != null && event.getPage().equals(TAG)) {
            if (event.getCode() == EventCode.SCAN_CALLBACK) {
                String code = (String) event.getData();
                etBaseSearchQuery.setText(code);

                searchModel.goodsName = null;
                searchModel.barcode = code;
                refresh(true);
            }
        }

        if (event.getPage() != null && event.getPage().equals(TAG)) {
            if (event.getCode() == EventCode.FILTER_CHOOSE_DATE) {
                SearchModel model = (SearchModel) event.getData();
                // startTime and endTime become proDates and proDatee, and the button shows them
                // joined by a slash; for example, start S and end E show "S/E". The range stays in
                // searchModel for every later request.
                searchModel.proDates = model.startTime;
                searchModel.proDatee = model.endTime;
                tvBaseSearchOrg.setText(model.startTime + "/" + model.endTime);
                refresh(true);
            }
        }
    }

    @Override
    public void setSuccessData(boolean isRefresh, List<GoodsEntity> data) {
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // Runs after refresh and load-more alike. A refresh asked for page 1 and leaves 2; a
        // load-more of page 2 leaves 3. showError does not advance it, so the next load-more asks
        // for the failed page again.
        currentPage++;

        int size = 0;
        if (data != null) {
            size = data.size();
        }

        if (isRefresh) {
            // A refresh replaces the list, while a load-more appends; an empty page appends
            // nothing.
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        // Fewer than 10 items marks the last page; for example, 7 items ends paging. After a
        // refresh, loadMoreEnd(true) hides the end footer under a short first page. Exactly 10
        // items keeps load-more open, so an empty page is needed to end it.
        if (size < 10) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isRefresh);
            if (size == 0) {
                // Restores the original text, because showError may have overwritten it.
                tvNotData.setText(notDataText);
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showError(String errorMsg, int status) {
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.loadMoreFail();
        // The error text stays on the shared empty view until a later empty result restores the
        // layout's original message.
        tvNotData.setText(errorMsg);
        mAdapter.setEmptyView(notDataView);
    }

    @Override
    protected GoodsPagePresenter createPresenter() {
        return new GoodsPagePresenter(this, this);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }
}
