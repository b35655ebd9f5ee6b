/*
 * Shows a paged, searchable list of bill records for the enterprise whose "entId" arrives in the
 * intent extras, under the given "title". One SearchModel holds every filter: buyer enterprise, a
 * fixed type, goods name or barcode, and production date range. The search box, the scan result
 * and the date popup each edit it and then call refresh(true). That resets to page 1 and asks the
 * presenter for 10 rows. The presenter answers through setSuccessData or showError, which advance
 * the page, replace or append rows and reset the load-more footer. Tapping a row's code or licence
 * view opens another route with that row's barcode, production date and detail id.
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

@SuppressLint("NonConstantResourceId")
@Route(path = "/userprofile/UserProduceManagerActivity")
public class UserProduceManagerActivity extends BaseActivity<BillManagerView, BillManagerPresenter> implements BillManagerView {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private View notDataView;
    private TextView tvNotData;
    /**
     * Keeps the empty view's original text so setSuccessData can restore it after showError has
     * overwritten it with an error message.
     */
    private CharSequence notDataText;

    private String title,entId;
    /**
     * Next page to request. refresh(true) resets it to 1 and each successful load advances it.
     */
    private int currentPage = 1;
    private SearchModel searchModel;
    private BillManagerAdapter mAdapter;
    private FilterTimePopupView timePopupView;


    /*数据初始化*/
    @Override
    protected void init() {
        super.init();

        // getExtras() must be non-null; a missing key leaves title or entId null.
        Bundle data = getIntent().getExtras();
        title = data.getString("title");
        entId = data.getString("entId");

    }

    @Override
    protected void initData() {
        super.initData();

        searchModel = new SearchModel();
        searchModel.buyerEntId = entId;
        searchModel.type = "2";

        ivBaseSearchFilter.setImageResource(R.mipmap.icon_filter_choosed);
        // refresh uses mAdapter, which is created in initAdapter from initView, so initView must
        // already have run.
        refresh(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_user_profile;
    }

    @Override
    protected void initListener() {
        super.initListener();

        // The parent is passed only for layout params (attach is false). This one view is kept and
        // reused as the empty view by setSuccessData and showError.
        notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        tvNotData = notDataView.findViewById(R.id.empty_text);
        notDataText = tvNotData.getText();
        notDataView.setOnClickListener((v) -> onNotDataClick(v));

        ivBaseSearchFilter.setOnClickListener((v)->{});
        etBaseSearchQuery.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));

        ivBaseSearchScan.setVisibility(View.VISIBLE);
        ivBaseSearchScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scan result is handled in onClickEvent as a SCAN_CALLBACK event whose page
                // equals TAG.
                toGetScanResult(TAG, false);
            }
        });

        tvBaseSearchOrg.setOnClickListener((view)-> showTimeFilter(view));
    }

    @Override
    protected void initView() {
        rlBaseSearch.setVisibility(View.VISIBLE);
        tvBaseSearchOrg.setVisibility(View.VISIBLE);
        tvBaseSearchOrg.setText("时间");

        etBaseSearchQuery.setHint("请输入食品名称或食品编码");
        //设置顶部标题
        setTitle(title);

        //颜色改变中
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));

        //设置列表样式为线性
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initRefreshLayout();
        initAdapter();

        // Shows the spinner up front for the first load, which initData starts; setSuccessData or
        // showError clears it.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    private void showTimeFilter(View view) {

        // The popup is built once and reused on later taps. It receives TAG, the page value
        // onClickEvent checks before applying a FILTER_CHOOSE_DATE result.
        if (timePopupView == null) {

            XPopup.Builder builder = new XPopup.Builder(this);
            builder.atView(vBaseTopLine);
            builder.autoOpenSoftInput(false);
            builder.setPopupCallback(null);
            FilterTimePopupView popupView = new FilterTimePopupView(this, TAG, "生产日期起", "生产日期止");
            builder.asCustom(popupView);
            timePopupView = popupView;
        }

        timePopupView.show();
    }

    private void onNotDataClick(View view) {
        refresh(true);
    }

    @Override
    protected BillManagerPresenter createPresenter() {
        return new BillManagerPresenter(this, this);
    }

    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action is consumed (true); other actions return false so default
        // handling continues.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (getWindow().peekDecorView() != null) {
                hideKeyboard();
            }
            // Both search fields are cleared first so a query sets only one of them. Empty text
            // removes the text filter and reloads everything.
            searchModel.goodsName = null;
            searchModel.barcode = null;

            String text = etBaseSearchQuery.getText().toString();
            if (!StringUtil.isEmptyStr(text)) {

                // Text that PatternUtils.isHasWord accepts is searched as a goods name; any other
                // text is sent as a barcode.
                if (PatternUtils.isHasWord(text)) {
                    searchModel.goodsName = text;
                } else {
                    searchModel.barcode = text;
                }
            }
            refresh(true);
            return true;
        }
        return false;
    }

    private void onPullRefresh() {
        refresh(true);
    }

    private void initAdapter() {
        mAdapter = new BillManagerAdapter(3);
        // Load-more requests currentPage without resetting it, so rows are appended after the ones
        // already shown.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                refresh(false);
            }
        }, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every child click builds the bundle from the tapped row. Only the code and
                // licence views navigate; other child ids do nothing.
                Bundle bundle = new Bundle();
                bundle.putString("from","userprofile");
                bundle.putString("barcode", mAdapter.getData().get(position).barcode);
                bundle.putString("proDate", mAdapter.getData().get(position).proDate);
                bundle.putString("detailsId", mAdapter.getData().get(position).detailsId);

                if (view.getId() == R.id.tweetCode) {
                    ARouterUtils.navigation("/coldchain/SourceCodeDetailActivity", bundle);
                } else if (view.getId() == R.id.tweetLicence) {
                    ARouterUtils.navigation("/userprofile/UserLicenceListActivity", bundle);
                }
            }
        });
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(() -> onPullRefresh());
    }

    private void refresh(boolean isPullRefresh) {
        if (isPullRefresh) {
            currentPage = 1;
        }
        // Load-more is turned off while a request is pending so scrolling cannot start an
        // overlapping request. setSuccessData or showError turns it back on.
        mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
        mAdapter.setEnableLoadMore(false);

        // The page size 10 must match the size < 10 check in setSuccessData, which detects the
        // last page.
        mPresenter.loadBills(currentPage, 10, searchModel, isPullRefresh);
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // A scan result fills the search box, forces a barcode search with the goods name cleared,
        // and reloads from page 1.
        if (event.getPage() != null && event.getPage().equals(TAG) && event.getCode() == EventCode.SCAN_CALLBACK) {// 扫码返回
            String barcode = (String) event.getData();
            etBaseSearchQuery.setText(barcode);
            searchModel.goodsName = null;
            searchModel.barcode = barcode;
            refresh(true);
        }

        if (event.getPage() != null && event.getPage().equals(TAG)
                && event.getCode() == EventCode.FILTER_CHOOSE_DATE) {
            SearchModel data = (SearchModel) event.getData();
            // The chosen range goes into the production-date fields and the label shows it as
            // "start/end".
            searchModel.proDateStartTime = data.startTime;
            searchModel.proDateEndTime = data.endTime;
            tvBaseSearchOrg.setText(data.startTime + "/" + data.endTime);
            refresh(true);
        }
    }

    @Override
    public void setSuccessData(boolean pullToRefresh, List<BillManagerEntity> data) {

        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // After a refresh the first page is loaded, so the next page is 2; a load-more that
        // fetched page 2 moves it to 3. The page advances even when a load-more returns no rows.
        currentPage = pullToRefresh ? 2 : currentPage + 1;
        // A null list counts as zero rows.
        int size = data == null ? 0 : data.size();

        if (pullToRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        // Fewer than 10 rows marks the last page. Passing pullToRefresh (true on a first-page
        // load) to loadMoreEnd hides the end footer there. With zero rows the empty view gets its
        // original text back.
        if (size < 10) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(pullToRefresh);
            if (size == 0) {
                tvNotData.setText(notDataText);
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }


    @Override
    public void showError(String errorMsg, int errorCode) {

        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // Marks the load-more footer as failed. The error text goes into the empty view, which
        // shows only while the list holds no rows.
        mAdapter.loadMoreFail();
        tvNotData.setText(errorMsg);
        mAdapter.setEmptyView(notDataView);
    }

}
