/*
 * Shows one tab of sampling records as a paged list with pull-to-refresh, load-more, a detail
 * screen on item tap and a QR-code print popup. Arguments from newInstance set type,
 * testConclusion and currentPosition, which initData turns into a SearchModel filter. loadData
 * sends the page, a page size of 10 and that filter to the presenter, which answers through
 * setSuccessListData or showError. The page field and the loadMoreStale flag are shared by the
 * request and response sides, so a refresh resets paging and discards a pending load-more answer.
 * The host activity must be a SamplingHistoryListActivity: the presenter is built with it, each
 * result updates its tab count, and the print event is addressed to it.
 */
package cn.gallerix.business.dailysupervision.ui.sampling;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import cn.gallerix.business.dailysupervision.bean.SampleHistoryVo;
import cn.gallerix.business.dailysupervision.bean.event.PrintDataEvent;
import cn.gallerix.business.dailysupervision.presenter.SampleHistoryPresenter;
import cn.gallerix.business.dailysupervision.view.SampleHistoryView;
import cn.gallerix.core.base.adapter.holder.BaseRecyclerHolder;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseFragment;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.utils.QRCodeUtil;
import cn.gallerix.core.widget.popup.QRCodePopup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.io.Serializable;
import java.util.List;

/**
 * 抽检监管
 */
@SuppressLint("NonConstantResourceId")
public class SamplingHistoryFragment extends BaseFragment<SampleHistoryView, SampleHistoryPresenter> implements SampleHistoryView {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private BaseQuickAdapter<SampleHistoryVo, BaseRecyclerHolder> adapter;
    private View emptyView;
    private TextView emptyTextView;
    /**
     * Default text of the empty layout, kept so an empty result can restore it after showError has
     * replaced the text with an error message.
     */
    private CharSequence emptyHint;
    // Set by a refresh so that a load-more response issued before it is dropped.
    private boolean loadMoreStale;
    /**
     * Filter sent with every request; initData builds it once and REFRESH_LIST events later edit
     * it in place.
     */
    private SearchModel searchModel;
    /**
     * Next page to request on load-more; it counts from 1, is set to 2 after a successful refresh
     * and goes up by one after each accepted load-more.
     */
    private int page = 1;
    /**
     * Tab kind read from the arguments; 1 turns testConclusion into a checks filter, and 2 adds
     * methodType "cy".
     */
    private int type;
    /**
     * Index passed back with the total to setTabCount, so the count lands on this fragment's tab.
     */
    private int currentPosition =0;
    private String testConclusion;

    /**
     * Maps "2" to 阴性, "1" to 阳性 and every other value, including "0", to 未检测; testConclusion must
     * not be null, because a switch on a null String throws NullPointerException.
     */
    public static String getConclusionText(String testConclusion) {
        String conclusionText = "未检测";
        switch (testConclusion) {
            case "2":
                conclusionText = "阴性";
                break;
            case "1":
                conclusionText = "阳性";
        }
        return conclusionText;
    }

    @Override
    protected SampleHistoryPresenter createPresenter() {
        // Both presenter arguments are the host cast to SamplingHistoryListActivity, so attaching
        // this fragment to any other activity throws ClassCastException here.
        Activity activity = mActivity;
        return new
                SampleHistoryPresenter((SamplingHistoryListActivity) activity,
                (SamplingHistoryListActivity) activity);
    }

    @Override
    protected void initData() {
        super.initData();
        // type and testConclusion are filled by initAdapter, so this must run after initView;
        // before that they are still 0 and null, and the filter falls through to a null
        // testConclusion.
        searchModel = new SearchModel();
        searchModel.testType = "3";
        // With type 1 the conclusion is sent as checks instead: "1" becomes checks "0" and "2"
        // becomes checks "2", leaving testConclusion unset. Any other type, or type 1 with another
        // conclusion, sends testConclusion unchanged.
        if (type == 1 && "1".equals(testConclusion)) {
           searchModel.checks = "0";
        } else if (type == 1 && "2".equals(testConclusion)) {
            searchModel.checks = "2";
        } else {
            searchModel.testConclusion = testConclusion;
        }
        if (type == 2) {
            searchModel.methodType = "cy";
        }
        searchModel.modeType = "jg";
        // First load of the tab: requests page 1 and replaces the list.
        loadData(true);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Inflated against the RecyclerView's parent only for its layout params, without
        // attaching. The adapter installs it as the empty view when a load comes back empty or
        // fails, and tapping it reloads from page 1.
        emptyView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        emptyTextView = emptyView.findViewById(R.id.empty_text);
        emptyHint = emptyTextView.getText();
        emptyView.setOnClickListener(v -> loadData(true));
    }


    @Override
    protected void initView(View view) {
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        initRefreshListener();
        initAdapter();
        // Shows the spinner for the first load started in initData; setting it from code does not
        // fire onRefresh, so no second request is made.
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setBackgroundColor(getResources().getColor(R.color.color_f2f2f2));
    }

    @Override
    protected int initLayout() {
        return R.layout.fragement_supervise_inspect;
    }


    private void initAdapter() {
        // Arguments are read here, before the adapter is built; type, testConclusion and
        // currentPosition keep their defaults if the fragment is not added.
        if (isAdded()) {
            Bundle bundle = getArguments();
            bundle.getString("page");
            type = bundle.getInt("type");
            testConclusion = bundle.getString("testConclusion");
            currentPosition = bundle.getInt("currentPosition");
        }
        adapter = new BaseQuickAdapter<SampleHistoryVo, BaseRecyclerHolder>(R.layout.adapter_sampling_history) {
            @Override
            protected void convert(BaseRecyclerHolder helper, SampleHistoryVo item) {
                helper.setText(R.id.tv_name, item.entName);
                helper.setText(R.id.tv_add, String.format("地址：" + "%s", item.entAddr));
                helper.setText(R.id.tv_regno, String.format("注册号：" + "%s", item.entLinceNo));
                helper.setText(R.id.tv_sample_no, String.format("抽样单编号：" + "%s", item.sampleId));
                helper.setText(R.id.tv_sample_name, String.format("样品名称：" + "%s", item.sampleName));
                helper.setText(R.id.tv_sample_result, String.format("检测结论：" + "%s", getConclusionText(item.testConclusion)));
                helper.setText(R.id.tv_sample_value, String.format("检测结果：" + "%s", item.testResult));
                helper.setText(R.id.tv_sample_time, String.format("检测时间：" + "%s", item.testTime));
                // Records whose testConclusion is "0" hide the result value, the test time and the
                // check-state icon.
                helper.getView(R.id.tv_sample_value).setVisibility("0".equals(item.testConclusion) ? View.GONE : View.VISIBLE);
                helper.getView(R.id.tv_sample_time).setVisibility("0".equals(item.testConclusion) ? View.GONE : View.VISIBLE);
                // The expiry tag is hidden only when expire is exactly "否"; null or any other
                // value shows it.
                helper.getView(R.id.tv_expire).setVisibility("否".equals(item.expire) ? View.GONE : View.VISIBLE);
                // Registers the QR icon for child clicks, which onItemChildClick handles.
                helper.addOnClickListener(R.id.iv_qr_code);
                helper.getView(R.id.iv_state).setVisibility("0".equals(item.testConclusion) ? View.GONE : View.VISIBLE);
                //检查录入状态  0-待审核 1-已通过 2-未通过
                helper.setImageResource(R.id.iv_state, getIconResource(item.checkStatus));
            }
        };
        // Reaching the end of the list asks for the next page through loadData(false).
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(false);
            }
        }, mRecyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    }

    /**
     * Picks the check-state icon: "1" gives success, "2" gives fail, and "0" or any other value
     * keeps the pending icon. A null checkStatus throws NullPointerException from the switch.
     */
    private int getIconResource(String checkStatus) {
        int imgResource = R.mipmap.icon_rice_audit_no;
        switch (checkStatus) {
            case "1":
                imgResource = R.mipmap.icon_check_success;
                break;
            case "2":
                imgResource = R.mipmap.icon_check_fail;
            case "0":
                break;
        }
        return imgResource;
    }

    private void initRefreshListener() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("from", "detail");
        bundle.putInt("type", type);
        // The record is passed whole in the bundle, so SampleHistoryVo has to be Serializable or
        // this cast throws.
        bundle.putSerializable("bean", (Serializable) adapter.getData().get(position));
        ARouterUtils.navigation("/dailysupervision/SamplingDetailActivity", bundle);
    }


    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.iv_qr_code) {
            //打印二维码
            // The name escapes only what ends or rereads a query value (% & # + and space), so a
            // name such as 青菜 stays as printed.
            String sCode = "https://sampling.example/query/?samplecode=" + ((SampleHistoryVo) adapter.getData().get(position)).sampleId + "&samplename=" + String.valueOf(((SampleHistoryVo) adapter.getData().get(position)).sampleName)
                    .replace("%", "%25").replace("&", "%26").replace("#", "%23").replace("+", "%2B").replace(" ", "%20");
            // The popup and the print event get the raw fields; only the URL has the name escaped,
            // and a null name appears there as "null" through String.valueOf.
            String SampleCode = ((SampleHistoryVo) adapter.getData().get(position)).sampleId;
            String SampleName = ((SampleHistoryVo) adapter.getData().get(position)).sampleName;
            String EntName = ((SampleHistoryVo) adapter.getData().get(position)).entName;
            // A 400 by 400 image of the same URL that the print event carries, so the code on
            // screen and the printed one match.
            Bitmap bitmap = QRCodeUtil.createQRImage(sCode, 400, 400, null);
            PrintDataEvent printDataEvent = new PrintDataEvent();
            printDataEvent.entName = EntName;
            printDataEvent.sampleId = SampleCode;
            printDataEvent.sampleName = SampleName;
            printDataEvent.qrCodeUrl = sCode;

            XPopup.Builder builder = new XPopup.Builder(mActivity);
            // Printing happens only on confirm: the event is addressed by the host activity's
            // class name, with code CONNECT_BLUETOOTH_PRINT, and carries printDataEvent.
            BasePopupView popupView = new QRCodePopup(mActivity, bitmap, SampleCode, SampleName, EntName).setListener(new QRCodePopup.OnListener() {
                @Override
                public void onConfirm(BasePopupView basePopupView) {
                    EventBusUtils.sendEvent(new Event<>(SamplingHistoryListActivity.class.getName(), EventCode.CONNECT_BLUETOOTH_PRINT, printDataEvent));
                }
            });

            builder.asCustom(popupView);
            popupView.show();
        }
    }

    /**
     * Packs the tab's settings into arguments; initAdapter reads type, testConclusion and
     * currentPosition back, while page and entName are only stored under their keys.
     */
    public static Fragment newInstance(String page, int type, String testConclusion,int currentPosition, String entName) {
        Fragment fragment = new SamplingHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("entName", entName);
        bundle.putString("page", page);
        bundle.putInt("type", type);
        bundle.putString("testConclusion", testConclusion);
        bundle.putInt("currentPosition", currentPosition);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 加载列表数据
     */
    private void loadData(boolean isRefresh) {
        // A refresh always asks for page 1; a load-more asks for the stored page, for example page
        // 3 after one refresh and one accepted load-more.
        int requested = page;
        if (isRefresh) {
            requested = 1;
        }
        // Both directions write the flag: a refresh marks any load-more still in flight as stale,
        // and a new load-more clears the mark for its own answer.
        loadMoreStale = isRefresh;
        // The loading layout shows only while the list has no rows. Load-more is switched off
        // until the answer arrives, so the footer cannot start a second request.
        adapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
        adapter.setEnableLoadMore(false);
        mPresenter.loadSampleHistory(requested, 10, searchModel, isRefresh);
    }


    @Override
    public void setSuccessListData(boolean isRefresh, List<SampleHistoryVo> data, int total) {
        // Drops a load-more answer that arrives after a refresh was started; a refresh answer is
        // always applied.
        if (!isRefresh && loadMoreStale) {
            return;
        }
        adapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // After a refresh the next load-more wants page 2; after a load-more the page moves up by
        // one, for example from 2 to 3.
        page = isRefresh ? 2 : page + 1;
        // A null list counts as size 0 for the paging checks below.
        int dataSize = data != null ? data.size() : 0;
        if (isRefresh) {
            adapter.setNewData(data);
        } else if (dataSize > 0) {
            adapter.addData(data);
        }
        // Fewer rows than the page size of 10 means this was the last page, so the footer shows
        // its end state, hidden after a refresh. With 0 rows, the saved hint replaces any earlier
        // error text before the empty view is shown.
        if (dataSize < 10) {
            adapter.loadMoreEnd(isRefresh);
            if (dataSize == 0) {
                emptyTextView.setText(emptyHint);
                adapter.setEmptyView(emptyView);
            }
        } else {
            // A full page of 10 keeps load-more open for the next page.
            adapter.loadMoreComplete();
        }
        ((SamplingHistoryListActivity) getActivity()).setTabCount(total,currentPosition);
    }

    @Override
    public void setSuccessCompanyData(boolean isRefresh, List<CompanyEntity> data) {
    }

    @Override
    public void showError(String info, int requestType) {
        // After any failure this re-enables load-more, stops the spinner and puts the error text
        // into the empty view, which shows only while the list has no rows.
        adapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        emptyTextView.setText(info);
        adapter.setEmptyView(emptyView);
        // A failed load-more (page already past 1) shows the footer's retry state.
        if (page > 1) {
            adapter.loadMoreFail();
        }
    }

    /**
     * Left empty; progress is shown by the swipe spinner and the loading empty view instead of a
     * dialog.
     */
    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Reacts only to REFRESH_LIST events whose page is "SamplingHistoryFragment"; the page is
        // null-checked before the string compare.
        if (event.getPage() != null && event.getCode() == EventCode.REFRESH_LIST && event.getPage().equals("SamplingHistoryFragment")) {
            // With data, only regionCode and the search text (stored as entName) are copied into
            // the existing filter, so the type-based fields from initData are kept. Without data,
            // the current filter is reloaded.
            if (event.getData() != null) {
                SearchModel newSearch = (SearchModel) event.getData();
                this.searchModel.regionCode = newSearch.regionCode;
                this.searchModel.entName = newSearch.search;
            }
            loadData(true);

        }
    }
}
