/*
 * Shows a paged, pull-to-refresh list of cold-chain records for the barcode, region code and
 * production date passed in the launch extras. Those values seed a SearchModel, which the search
 * box, the scan result and the organisation filter event then narrow further. Every reload goes
 * through refresh, which asks the presenter for a page of 10. The presenter answers through
 * setSuccessData or showError, which update the adapter and the empty view. The shared currentPage
 * counter ties the two sides together: it is reset on a fresh load and advanced after each
 * successful page.
 */
package cn.gallerix.coldchain.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.gallerix.coldchain.R;
import cn.gallerix.coldchain.R2;
import cn.gallerix.coldchain.adapter.ColdChainTypeAdapter;
import cn.gallerix.coldchain.appeal.ColdChainPageView;
import cn.gallerix.coldchain.bean.ColdChainEntity;
import cn.gallerix.coldchain.presenter.ColdChainListPresenter;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.DictEntity;
import cn.gallerix.core.bean.OrgListEntity;
import cn.gallerix.core.utils.CommonDataUtils;
import cn.gallerix.core.utils.PatternUtils;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.widget.popup.CustomOrgPopupView;
import cn.gallerix.core.widget.popup.TopListPopupView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.List;

//冷链下涉及主体企业数量
@SuppressLint("NonConstantResourceId")
@Route(path = "/coldchain/ColdCompanyNumActivity")
public class ColdCompanyNumActivity extends BaseActivity<ColdChainPageView, ColdChainListPresenter> implements ColdChainPageView, View.OnClickListener {
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private ColdChainTypeAdapter mAdapter;

    private SearchModel searchModel;
    private String proDate;
    /**
     * Values from the launch extras; barcode is also forwarded when opening the flow diagram from
     * a row.
     */
    private String barcode, regionCode_bundle;

    //机构
    private String regionCode;
    private CustomOrgPopupView orgPopupView;
    //风险等级
    private int levelPosition = -1;
    private TopListPopupView levelPopupView;
    //企业类型
    private int typePosition = -1;
    private List<DictEntity> entTypeList;
    private String[] entTypeStr;
    private TopListPopupView typePopupView;

    private View notDataView;
    private TextView tvNotData;
    /**
     * Original empty-view text, kept so it can be restored after showError has replaced it with an
     * error message.
     */
    private CharSequence notDataText;

    /**
     * Next page to request: set back to 1 by refresh(true) and advanced by one after every
     * successful load, so load-more asks for the page after the last one received.
     */
    private int currentPage = 1;//页码

    @Override
    protected void init() {
        super.init();
        // Requires the launching intent to carry extras; getString returns null for any key that
        // is absent, and that null then goes into the SearchModel unchanged.
        Bundle bundle = getIntent().getExtras();
        barcode = bundle.getString("barcode");
        regionCode_bundle = bundle.getString("regionCode");
        proDate = bundle.getString("proDate");
    }

    @Override
    protected void initData() {
        super.initData();
        searchModel = new SearchModel();
        searchModel.barcode = barcode;
        searchModel.regionCode = regionCode_bundle;
        searchModel.proDate = proDate;
        // refresh uses mAdapter, so this first load depends on initView having already built the
        // adapter.
        refresh(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_cold_chain_review;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Inflated against the list's parent without attaching it, so the adapter can later hold
        // it as its empty view; tapping it retries with a fresh load.
        notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        tvNotData = notDataView.findViewById(R.id.empty_text);
        notDataText = tvNotData.getText();
        notDataView.setOnClickListener(view -> refresh(true));

        etBaseSearchQuery.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                // The keyboard is hidden only when the window already has a decor view.
                if (getWindow().peekDecorView() != null) hideKeyboard();
                //获取输入框内容，开始查询
                searchModel.entName = null;
                searchModel.uniscid = null;
                String content = etBaseSearchQuery.getText().toString();
                if (!StringUtil.isEmptyStr(content)) {
                    // Input for which PatternUtils.isHasWord returns true is sent as entName; any
                    // other non-empty input is sent as uniscid.
                    if (PatternUtils.isHasWord(content)) searchModel.entName = content;
                    else searchModel.uniscid = content;
                }
                refresh(true);
                // Returning true consumes the search action; any other IME action falls through
                // with false.
                return true;
            }
            return false;
        });


        ivBaseSearchScan.setVisibility(View.VISIBLE);
        ivBaseSearchScan.setOnClickListener(view -> {
            // The scan result comes back as a SCAN_CALLBACK event tagged with this TAG and is
            // handled in onClickEvent.
            toGetScanResult(TAG, false);
        });
    }

    @Override
    protected void initView() {
        setTitle("\u6d89\u53ca\u4f01\u4e1a\u6570\u91cf");

        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        initRefreshLayout();
        initAdapter();

        // Shows the spinner until the first setSuccessData or showError call turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(() -> refresh(true));
    }

    private void initAdapter() {
        // The activity itself is passed as the click listener, so the adapter's row views report
        // to onClick below.
        mAdapter = new ColdChainTypeAdapter(4, this);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Loads the next page, keeping the current rows and appending the new ones.
                refresh(false);
            }
        }, mRecyclerView);

        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

            }
        });

        mRecyclerView.setAdapter(mAdapter);
    }

    private void initFilterView() {
        entTypeList = CommonDataUtils.getCompanyEntTypeList();
        if (entTypeList != null) {
            entTypeStr = new String[entTypeList.size()];
            for (int i = 0; i < entTypeList.size(); i++)
                entTypeStr[i] = entTypeList.get(i).label;
        }
        searchModel = new SearchModel();

        tvBaseFilter1.setHint("\u6240\u5c5e\u673a\u6784");
        tvBaseFilter2.setHint("\u98ce\u9669\u7b49\u7ea7");
        tvBaseFilter3.setHint("\u4f01\u4e1a\u7c7b\u578b");
        rlBaseFilter.setVisibility(View.VISIBLE);

        tvBaseFilter1.setOnClickListener(view -> {
            if (orgPopupView == null) {
                orgPopupView = (CustomOrgPopupView) new XPopup.Builder(activity)
                        .atView(vBaseTopLine)
                        .autoOpenSoftInput(false)
                        .setPopupCallback(null)
                        .asCustom(new CustomOrgPopupView(activity, TAG))
                        .show();
            }
            orgPopupView.show();
        });

        tvBaseFilter2.setOnClickListener(view -> {
            if (levelPopupView == null) {
                levelPopupView = new TopListPopupView(activity);
                levelPopupView.setOnSelectListener(new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        levelPopupView.setCheckedPosition(position);
                        levelPosition = position;
                        tvBaseFilter2.setText(text);
                        searchModel.creditGrade = text.replace("\u7ea7", "");
                        refresh(true);
                    }
                });
                levelPopupView.setStringData("", new String[]{"A\u7ea7", "B\u7ea7", "C\u7ea7", "D\u7ea7"}, null);
                new XPopup.Builder(activity)
                        .atView(vBaseTopLine)
                        .autoOpenSoftInput(false)
                        .setPopupCallback(null)
                        .asCustom(levelPopupView);
            }
            levelPopupView.show();
        });

        tvBaseFilter3.setOnClickListener(view -> {
            if (entTypeStr == null || entTypeStr.length == 0) {
                ToastUtils.showShort("\u4f01\u4e1a\u7c7b\u578b\u83b7\u53d6\u5931\u8d25");
                return;
            }
            if (typePopupView == null) {
                typePopupView = new TopListPopupView(activity);
                typePopupView.setOnSelectListener(new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        typePopupView.setCheckedPosition(position);
                        typePosition = position;
                        tvBaseFilter3.setText(text);
                        searchModel.entType = entTypeList.get(position).value;
                        refresh(true);
                    }
                });
                typePopupView.setStringData("", entTypeStr, null);
                new XPopup.Builder(activity)
                        .atView(vBaseTopLine)
                        .autoOpenSoftInput(false)
                        .setPopupCallback(null)
                        .asCustom(typePopupView);
            }
            typePopupView.show();
        });

        tvBaseFilterReset.setOnClickListener(view -> {
            orgPopupView = null;
            typePopupView = null;
            levelPopupView = null;

            typePosition = -1;
            levelPosition = -1;
            tvBaseFilter1.setText("");
            tvBaseFilter2.setText("");
            tvBaseFilter3.setText("");
            searchModel.regionCode = null;
            searchModel.creditGrade = null;
            searchModel.uniscid = null;
            searchModel.entName = null;
            searchModel.entType = null;
            etBaseSearchQuery.setText("");
            refresh(true);
        });
    }


    /**
     * @param more true刷新,false加载
     */
    private void refresh(boolean more) {
        // A fresh load restarts at page 1; load-more keeps currentPage, which already points past
        // the last page received.
        if (more) currentPage = 1;
        // Shows the loading layout in place of the list while the request runs. Because this is
        // the empty view, it is visible only when there are no rows.
        mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
        // Disables load-more while the request is pending; setSuccessData and showError turn it
        // back on.
        mAdapter.setEnableLoadMore(false);

        // Page size 10 must match the size < 10 test in setSuccessData, which uses it to detect
        // the last page.
        mPresenter.loadMonthly(currentPage, 10, searchModel, more);
    }

    @Override
    protected ColdChainListPresenter createPresenter() {
        return new ColdChainListPresenter(this, this);
    }

    /**
     * Left empty: progress is shown by the swipe spinner and the loading empty view instead.
     */
    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        Bundle bundle = new Bundle();
        //详情
        if (vId == R.id.tweetTrace) {
            // The row's ColdChainEntity is read from the view's tag. The detail screen gets that
            // row's proDate together with this screen's barcode.
            ColdChainEntity entity = (ColdChainEntity) v.getTag();
            bundle.putString("proDate", entity.proDate);
            bundle.putString("barcode", barcode);
            ARouterUtils.navigation("/coldchain/FlowDiagramWebViewActivity", bundle);
        }
        //主体企业
        else if (vId == R.id.tweetCompany) {
            // Passes the whole record; putSerializable compiles only because ColdChainEntity is
            // Serializable.
            bundle.putSerializable("info", (ColdChainEntity) v.getTag());
            ARouterUtils.navigation("/coldchain/ColdInvolveCompanyActivity", bundle);
        }
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Events with no page, or another screen's page, are ignored, since popups and scans on
        // other screens post the same codes.
        if (event.getPage() == null || !event.getPage().equals(TAG))
            return; //筛选掉不是该Activity内的响应
        //行政区划
        if (event.getCode() == EventCode.FILTER_CHOOSE_ORG) {
            OrgListEntity orgEntity = (OrgListEntity) event.getData();
            tvBaseFilter1.setText(orgEntity.name);
            regionCode = orgEntity.orgCode;
            searchModel.regionCode = regionCode;
            // Only the region filter changes; name, code and type filters already in searchModel
            // stay in force.
            refresh(true);
        }
        //扫一扫
        if (event.getCode() == EventCode.SCAN_CALLBACK) {
            String code = (String) event.getData();
            // Shows the scanned code in the search box and searches by uniscid only, clearing any
            // name search.
            etBaseSearchQuery.setText(code);
            searchModel.entName = null;
            searchModel.uniscid = code;
            refresh(true);
        }

    }

    @Override
    public void setSuccessData(boolean more, List<ColdChainEntity> data, int total) {
        int size = 0;

        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // Advanced on every success, including an empty page. Example: after refresh(true)
        // requests page 1 and it arrives, currentPage is 2, so the next load-more asks for page 2.
        currentPage++;

        if (data != null) size = data.size();

        // A fresh load replaces the rows; a load-more appends, and only when it returned
        // something.
        if (more) mAdapter.setNewData(data);
        else if (size > 0) mAdapter.addData(data);

        // Fewer than 10 rows means there is no further page. Example: 7 rows end paging, while
        // exactly 10 call loadMoreComplete and allow another request, which may come back empty.
        if (size < 10) {
            // Passes more as the library's "gone" flag, so a fresh load that fits on one page
            // shows no end-of-list footer.
            mAdapter.loadMoreEnd(more);
            if (size == 0) {
                // Restores the original text in case an earlier error replaced it.
                tvNotData.setText(notDataText);
                mAdapter.setEmptyView(notDataView);
            }
        } else mAdapter.loadMoreComplete();

    }

    @Override
    public void showError(String errorMsg, int ivType) {
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // Reuses the empty view to show the message; tapping it retries with refresh(true).
        // loadMoreFail lets a failed load-more be retried from the footer.
        tvNotData.setText(errorMsg);
        mAdapter.setEmptyView(notDataView);
        mAdapter.loadMoreFail();
    }
}
