/*
 * Shows one tab of rice samples as a paged, pull-to-refresh list, filtered by the sample-unit
 * status passed in the fragment's arguments. setupAdapter reads the arguments and builds the
 * adapter and its click handling, initListener prepares the empty view, and initData creates the
 * SearchModel and starts the first load. loadData sends page requests through SampleListPresenter.
 * setSuccessListData and showError receive the replies, update the rows and paging state, and
 * report the total to the hosting SuperviseRiceDealtActivity. A REFRESH_LIST event addressed to
 * this fragment changes the search filters and reloads from page one.
 */
package cn.gallerix.business.dailysupervision.ui.rice;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.R2;
import cn.gallerix.business.dailysupervision.adapter.RiceSampleAdapter;
import cn.gallerix.business.dailysupervision.bean.RiceSampleEntity;
import cn.gallerix.business.dailysupervision.bean.event.PrintDataEvent;
import cn.gallerix.business.dailysupervision.presenter.SampleListPresenter;
import cn.gallerix.business.dailysupervision.view.SuperviseRiceView;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseFragment;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.utils.QRCodeUtil;
import cn.gallerix.core.widget.popup.QRCodePopup;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class SuperviseRiceDealtFragment extends BaseFragment<SuperviseRiceView, SampleListPresenter> implements SuperviseRiceView {

    /**
     * Filters sent with every page request. It is built in initData and later updated in place by
     * onClickEvent.
     */
    private SearchModel searchModel;
    private RiceSampleAdapter adapter;
    private TextView emptyText;
    private View emptyView;
    /**
     * Keeps the layout's original empty text so setSuccessListData can restore it after showError
     * has overwritten the text with an error message.
     */
    private CharSequence emptyHint;
    // Set by a refresh so that a load-more response issued before it is dropped.
    private boolean loadMoreStale;
    // 列表页数
    private int pageIndex = 1;
    /**
     * Tab index from the arguments, handed back with the sample count to the activity's
     * setTabCount.
     */
    private int currentPosition = 0;
    /**
     * Read from the arguments in setupAdapter and copied into searchModel in initData, so
     * setupAdapter has to run before initData for the filter to take effect.
     */
    private String sampleUnitStatus;

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Argument reading is skipped while the fragment is not attached, leaving the defaults.
     * Load-more requests from the adapter go to loadData(false), and row child clicks either open
     * a QR code popup or open the sample.
     */
    private void setupAdapter() {
        if (isAdded()) {
            String from = getArguments().getString("page");
            int type = getArguments().getInt("type");
            sampleUnitStatus = getArguments().getString("sampleUnitStatus");
            currentPosition = getArguments().getInt("currentPosition");
        }

        adapter = new RiceSampleAdapter(2, false);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(false);
            }
        }, mRecyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The QR code child opens a popup with a 400 by 400 code for this row. Any other
                // clickable child falls to the else branch and opens the sample page.
                if (view.getId() == R.id.rice_qr_code) {
                    // The name escapes only what ends or rereads a query value (% & # + and
                    // space), so a name such as 晚籼米 stays as printed.
                    String qrCodeUrl = "https://trace.example/ricetestcode?samplecode=" +
                            adapter.getData().get(position).sampleCode + "&samplename=" + String.valueOf(adapter.getData().get(position).sampleName)
                                    .replace("%", "%25").replace("&", "%26").replace("#", "%23").replace("+", "%2B").replace(" ", "%20");
                    String sampleId = adapter.getData().get(position).sampleCode;
                    String sampleName = adapter.getData().get(position).sampleName;
                    String entName = adapter.getData().get(position).entName;
                    Bitmap bitmap = QRCodeUtil.createQRImage(qrCodeUrl, 400, 400, null);
                    // Carries the same row fields and URL that the popup shows, so the activity
                    // receives them when the user confirms.
                    PrintDataEvent printDataEvent = new PrintDataEvent();
                    printDataEvent.entName = entName;
                    printDataEvent.sampleId = sampleId;
                    printDataEvent.sampleName = sampleName;
                    printDataEvent.qrCodeUrl = qrCodeUrl;
                    BasePopupView basePopupView = new XPopup.Builder(mActivity)
                            .asCustom(new QRCodePopup(mActivity, bitmap, sampleId, sampleName, entName)
                                    .setListener(new QRCodePopup.OnListener() {
                                        @Override
                                        public void onConfirm(BasePopupView popup) {
                                            // Confirming posts the print data to the page named by
                                            // the activity's class name, with code 7002.
                                            EventBusUtils.sendEvent(new Event<>
                                                            (SuperviseRiceDealtActivity.class.getName()
                                                                    , 7002, printDataEvent));
                                        }
                                    }));
                    basePopupView.show();

                } else {
                    // Opens SuperviseRiceAddSampleActivity with from set to audit and type 1,
                    // passing the row's id and the whole row as the serializable bean.
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "audit");
                    bundle.putString("id", adapter.getData().get(position).id);
                    bundle.putInt("type", 1);
                    bundle.putSerializable("bean", adapter.getData().get(position));
                    ARouterUtils.navigation("/dailysupervision/SuperviseRiceAddSampleActivity", bundle);
                }
            }
        });
    }

    private void initRefreshListener() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always restarts from page one and replaces the list.
                loadData(true);
            }
        });
    }

    /**
     * The keys written here must match those setupAdapter reads back: page, type, sampleUnitStatus
     * and currentPosition.
     */
    public static Fragment newInstance(String from, int type, String sampleUnitStatus, int currentPosition) {
        Fragment fragment = new SuperviseRiceDealtFragment();
        Bundle bundle = new Bundle();
        bundle.putString("page", from);
        bundle.putInt("type", type);
        bundle.putString("sampleUnitStatus", sampleUnitStatus);
        bundle.putInt("currentPosition", currentPosition);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Asks for pageIndex, or page 1 on a refresh, at ten rows per page. A refresh marks any
     * pending load-more reply as stale. The loading layout becomes the empty view, and load-more
     * stays off until setSuccessListData or showError turns it back on, so scrolling cannot start
     * a second page request meanwhile.
     */
    private void loadData(boolean isRefresh) {
        int page = pageIndex;
        if (isRefresh) {
            page = 1;
        }
        loadMoreStale = isRefresh;
        adapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
        adapter.setEnableLoadMore(false);
        mPresenter.loadSamples(page, 10, searchModel, isRefresh);
    }

    @Override
    protected SampleListPresenter createPresenter() {
        // The host activity fills both presenter arguments, so this fragment must sit in a
        // SuperviseRiceDealtActivity or the cast throws ClassCastException.
        return new SampleListPresenter((SuperviseRiceDealtActivity) mActivity, (SuperviseRiceDealtActivity) mActivity);
    }

    @Override
    protected void initData() {
        super.initData();
        // A fresh SearchModel starts with only the status filter; region, sample code and search
        // text arrive later through onClickEvent.
        searchModel = new SearchModel();
        searchModel.sampleUnitStatus = sampleUnitStatus;
        loadData(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.fragement_supervise_inspect;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Inflated without attaching, because the adapter itself places it as its empty view.
        // Tapping it reloads from page one.
        emptyView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        emptyText = emptyView.findViewById(R.id.empty_text);
        emptyHint = emptyText.getText();
        emptyView.setOnClickListener((v) -> {
            loadData(true);
        });
    }

    @Override
    protected void initView(View rootView) {
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        initRefreshListener();
        setupAdapter();
        // The spinner keeps running until setSuccessListData or showError stops it.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Only REFRESH_LIST aimed at this class's simple name is handled here. The event data must
        // be a SearchModel; its region, sample code and search text replace the current ones while
        // sampleUnitStatus is kept. With no data, the list simply reloads with the current
        // filters.
        if (event.getPage() != null) {
            if (event.getCode() == EventCode.REFRESH_LIST && event.getPage().equals("SuperviseRiceDealtFragment")) {
                if (event.getData() != null) {
                    SearchModel searchModel = (SearchModel) event.getData();
                    this.searchModel.regionCode = searchModel.regionCode;
                    this.searchModel.sampleCode = searchModel.sampleCode;
                    this.searchModel.search = searchModel.search;
                }
                loadData(true);
            }
        }
    }

    /**
     * Each accepted reply also reports sampleCounts with currentPosition to the host activity's
     * setTabCount.
     */
    @Override
    public void setSuccessListData(boolean isRefresh, List<RiceSampleEntity> obj, int sampleCounts) {
        // A load-more reply that arrives after a refresh has been issued is dropped, so its rows
        // are not appended to the new first page.
        if (!isRefresh && loadMoreStale) {
            return;
        }
        adapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // Next page to request: a refresh reply for page 1 makes it 2, and each accepted load-more
        // reply adds one. For example, after page 2 arrives it becomes 3.
        pageIndex = isRefresh ? 2 : pageIndex + 1;
        int pageSize = obj != null ? obj.size() : 0;
        if (isRefresh) {
            adapter.setNewData(obj);
        } else {
            if (pageSize > 0) {
                adapter.addData(obj);
            }
        }
        // Fewer than ten rows means the last page. For example, a refresh returning 7 rows shows
        // them and ends paging, with isRefresh hiding the end footer. A full page of 10 calls
        // loadMoreComplete so the next scroll asks for more. Zero rows puts back the default empty
        // text.
        if (pageSize < 10) {
            adapter.loadMoreEnd(isRefresh);
            if (pageSize == 0) {
                emptyText.setText(emptyHint);
                adapter.setEmptyView(emptyView);
            }
        } else {
            adapter.loadMoreComplete();
        }
        ((SuperviseRiceDealtActivity) getActivity()).setTabCount(sampleCounts, currentPosition);
    }

    /**
     * msg is not shown; a fixed toast appears and the list reloads from page one.
     */
    @Override
    public void deleteSuccess(String msg) {
        ToastUtils.showShort("删除成功");
        loadData(true);
    }

    @Override
    public void setSuccessCompanyData(boolean isRefresh, List<CompanyEntity> obj) {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showError(String errorMsg, int code) {
        // Re-enables load-more and marks it failed so the footer offers a retry. It also stops the
        // spinner and shows errorMsg in the empty view, which is visible when the list has no
        // rows.
        adapter.setEnableLoadMore(true);
        adapter.loadMoreFail();
        mSwipeRefreshLayout.setRefreshing(false);
        emptyText.setText(errorMsg);
        adapter.setEmptyView(emptyView);
    }
}
