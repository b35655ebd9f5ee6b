/*
 * Lists rice samples for one tab with paging and pull-to-refresh, filtered by testSummary and,
 * when given, by a company's uniscid. setupAdapter reads the arguments, initData sets the filters
 * and starts the first load, and loadData sends page requests through SampleListPresenter. Replies
 * come back in setSuccessListData, showError and deleteSuccess. Each row can show a QR code popup,
 * be deleted after a confirmation, or be opened in SuperviseRiceAddSampleActivity. Each accepted
 * page reply also updates the tab count on the hosting SuperviseRiceDealtActivity.
 */
package cn.gallerix.business.dailysupervision.ui.rice;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.widget.popup.QRCodePopup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class SuperviseRiceSampleFragment extends BaseFragment<SuperviseRiceView, SampleListPresenter> implements SuperviseRiceView {

    /**
     * Filters sent with every page request. It is built in initData and later updated in place by
     * onClickEvent.
     */
    private SearchModel searchModel;
    private RiceSampleAdapter adapter;
    private TextView emptyText;
    private View emptyView;
    /**
     * Original empty-view text, kept so an empty reply can restore it after showError has shown an
     * error there.
     */
    private CharSequence emptyDefaultText;
    // Set by a refresh so that a load-more response issued before it is dropped.
    private boolean loadMoreStale;
    /**
     * Company code from the uniscid argument. It only reaches the search when
     * StringUtil.isEmptyStr reports it non-empty.
     */
    private String creditCode;
    // 列表页数
    private int pageIndex = 1;
    private int currentPosition = 0;
    /**
     * Read in setupAdapter and copied into searchModel in initData, so setupAdapter must run
     * first.
     */
    private String testSummary;
    /**
     * Forwarded unchanged to the sample page when a row is opened.
     */
    private int type;

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R2.id.qrCodeShow)
    ImageView qrCodeShow;
    @BindView(R2.id.qrCodeShowLayout)
    LinearLayout qrCodeShowLayout;


    /**
     * Arguments are read only while the fragment is attached. currentPosition has to be known
     * before the adapter is built, because the adapter's second argument is true only on the tab
     * at position 2.
     */
    private void setupAdapter() {
        if (isAdded()) {
            creditCode = getArguments().getString("uniscid");
            String company = getArguments().getString("entName");
            String from = getArguments().getString("page");
            type = getArguments().getInt("type");
            testSummary = getArguments().getString("testSummary");
            currentPosition = getArguments().getInt("currentPosition");
        }
        adapter = new RiceSampleAdapter(1, currentPosition == 2);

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
                // Three kinds of row child click: the QR code child shows the code, the delete
                // child asks before deleting, and anything else opens the sample page.
                if (view.getId() == R.id.rice_qr_code) {

                    // The name escapes only what ends or rereads a query value (% & # + and
                    // space), so a name such as 晚籼米 stays as printed.
                    String qrCodeUrl = "https://trace.example/ricetestcode?samplecode=" +
                            adapter.getData().get(position).sampleCode + "&samplename=" + String.valueOf(adapter.getData().get(position).sampleName)
                                    .replace("%", "%25").replace("&", "%26").replace("#", "%23").replace("+", "%2B").replace(" ", "%20");
                    String sampleId = adapter.getData().get(position).sampleCode;
                    String sampleName = adapter.getData().get(position).sampleName;
                    String entName = adapter.getData().get(position).entName;
                    // The code image is 400 by 400 pixels, built from the escaped URL above.
                    Bitmap bitmap = QRCodeUtil.createQRImage(qrCodeUrl, 400, 400, null);


                    // Collects the row's fields and URL so they reach the activity when the popup
                    // is confirmed.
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
                                            // SuperviseRiceDealtActivity's class name, with code
                                            // 7002.
                                            EventBusUtils.sendEvent(new Event<>
                                                            (SuperviseRiceDealtActivity.class.getName()
                                                                    , 7002, printDataEvent));
                                        }
                                    }));
                    basePopupView.show();

                } else if (view.getId() == R.id.twDelete) {
                    // The dialog cannot be closed by the back key or an outside touch, so the user
                    // must choose cancel or confirm. Cancelling does nothing.
                    new XPopup.Builder(mActivity)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asConfirm("提示", "确定删除此条抽样记录吗"
                                    , "取消", "确定", new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            // The id is looked up at confirm time, using the
                                            // position captured when the row was clicked. The
                                            // presenter's reply arrives in deleteSuccess.
                                            mPresenter.deleteSample(adapter.getData().get(position).id);
                                        }
                                    }, () -> {
                                    }, false)
                            .show();

                } else {
                    // Opens the sample with from set to detail and this tab's type, passing the
                    // row's id and the whole row as the bean.
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "detail");
                    bundle.putInt("type", type);
                    bundle.putString("id", adapter.getData().get(position).id);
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

    private void onEmptyViewClick(View view) {
        loadData(true);
    }

    /**
     * The keys written here must match those setupAdapter reads back, including uniscid and
     * entName.
     */
    public static Fragment newInstance(String page, int type, String testSummary, int currentPosition, String entName, String uniscid) {
        Fragment fragment = new SuperviseRiceSampleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("page", page);
        bundle.putString("uniscid", uniscid);
        bundle.putString("entName", entName);
        bundle.putInt("type", type);
        bundle.putString("testSummary", testSummary);
        bundle.putInt("currentPosition", currentPosition);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Asks for pageIndex, or page 1 on a refresh, at ten rows per page. A refresh marks any
     * pending load-more reply as stale. Load-more stays disabled until a reply or an error
     * re-enables it, so only one page request runs at a time.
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
        // The host activity fills both presenter arguments. Any host other than
        // SuperviseRiceDealtActivity makes the cast throw ClassCastException.
        return new SampleListPresenter((SuperviseRiceDealtActivity) mActivity, (SuperviseRiceDealtActivity) mActivity);
    }

    @Override
    protected void initData() {
        super.initData();
        searchModel = new SearchModel();
        searchModel.testSummary = testSummary;
        // Without a company code the search covers every company, limited only by testSummary.
        if (!StringUtil.isEmptyStr(creditCode)) {
            searchModel.uniscid = creditCode;
        }
        loadData(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.fragement_supervise_inspect;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Inflated without attaching, because the adapter places it as its empty view. A tap goes
        // through onEmptyViewClick and reloads from page one.
        emptyView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        emptyText = emptyView.findViewById(R.id.empty_text);
        emptyDefaultText = emptyText.getText();
        emptyView.setOnClickListener((v) -> {
            onEmptyViewClick(v);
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
        if (event.getPage() != null) {
            // Only REFRESH_LIST aimed at this class's simple name is handled. The data, when
            // present, must be a SearchModel; it replaces region, search text and sample code
            // while testSummary and uniscid stay.
            if (event.getCode() == EventCode.REFRESH_LIST && event.getPage().equals("SuperviseRiceSampleFragment")) {
                if (event.getData() != null) {
                    SearchModel searchModel = (SearchModel) event.getData();
                    this.searchModel.regionCode = searchModel.regionCode;
                    this.searchModel.search = searchModel.search;
                    this.searchModel.sampleCode = searchModel.sampleCode;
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
        // A load-more reply that arrives after a newer refresh was issued is dropped, so it cannot
        // append rows to the refreshed first page.
        if (!isRefresh && loadMoreStale) {
            return;
        }
        adapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // Next page to request: a refresh reply makes it 2, and each accepted load-more reply adds
        // one, so after page 3 arrives it is 4.
        pageIndex = isRefresh ? 2 : pageIndex + 1;
        int pageSize = obj != null ? obj.size() : 0;
        if (isRefresh) {
            adapter.setNewData(obj);
        } else {
            if (pageSize > 0) {
                adapter.addData(obj);
            }
        }
        // Fewer than ten rows ends paging. For example, a reply of 4 rows shows them and stops
        // further requests, while exactly 10 keeps load-more open. Zero rows also restores the
        // default empty text in the empty view.
        if (pageSize < 10) {
            adapter.loadMoreEnd(isRefresh);
            if (pageSize == 0) {
                emptyText.setText(emptyDefaultText);
                adapter.setEmptyView(emptyView);
            }
        } else {
            adapter.loadMoreComplete();
        }
        ((SuperviseRiceDealtActivity) getActivity()).setTabCount(sampleCounts, currentPosition);
    }

    /**
     * An empty message falls back to a default text. The reload starts first, and the result is
     * then shown in a dialog whose last argument true hides the cancel button, leaving only
     * confirm, which does nothing more.
     */
    @Override
    public void deleteSuccess(String msg) {
        if (StringUtil.isEmptyStr(msg)) {
            msg = "删除成功";
        }
        loadData(true);
        new XPopup.Builder(mActivity)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asConfirm("提示", msg
                        , "", "确定", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                            }
                        }, () -> {
                        }, true)
                .show();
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

    /**
     * Re-enables load-more and marks it failed so the footer offers a retry. It also stops the
     * spinner and puts errorMsg in the empty view.
     */
    @Override
    public void showError(String errorMsg, int code) {
        adapter.setEnableLoadMore(true);
        adapter.loadMoreFail();
        mSwipeRefreshLayout.setRefreshing(false);
        emptyText.setText(errorMsg);
        adapter.setEmptyView(emptyView);
    }
}
