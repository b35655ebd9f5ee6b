/*
 * Shows a paged list of cold-chain trace companies for one barcode and production date taken from
 * the launching intent, with filters for organisation, credit grade and company type, plus a text
 * or scanned-code search. Every filter writes into the shared searchModel and then calls refresh,
 * which asks the presenter for a page of ten items. The presenter answers through setSuccessData
 * or showError, which append or replace adapter data and advance currentPage. refresh dereferences
 * mAdapter, so initAdapter (from initView) must have run before initData issues the first request.
 */
package cn.gallerix.coldchain.ui;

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

/**
 * 冷链商品溯源企业列表
 */
@Route(path = "/coldchain/ColdGoodsTraceCompanyActivity")
@SuppressLint("NonConstantResourceId")
public class ColdGoodsTraceCompanyActivity extends BaseActivity<ColdChainPageView, ColdChainListPresenter> implements ColdChainPageView, View.OnClickListener {

    /**
     * Assigned by the generated view binding from the layout's recyclerView id.
     */
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private String title;
    private ColdChainTypeAdapter mAdapter;
    private View notDataView;
    private TextView tvNotData;
    /**
     * Original empty-view text, kept because showError overwrites tvNotData with the error message
     * and an empty successful result must put it back.
     */
    private CharSequence notDataText;
    /**
     * Next page to request; reset to 1 on a first-page load and advanced once per successful
     * response.
     */
    private int currentPage = 1;

    /**
     * Fixed query filters read from intent extras in init; the filter reset does not clear them.
     */
    private String barcode;
    private String proDate;

    private SearchModel searchModel;

    private CustomOrgPopupView orgPopupView;
    private TopListPopupView levelPopupView;
    private TopListPopupView typePopupView;
    private String regionCode;
    /**
     * Checked list positions of the grade and type popups, with -1 meaning none chosen.
     */
    private int levelPosition = -1;
    private int typePosition = -1;
    /**
     * Labels parallel to entTypeList by index, so a popup position maps straight back to the
     * matching dict entry.
     */
    private String[] entTypeStr;
    private List<DictEntity> entTypeList;

    private List<DictEntity> companyEntTypeList;

    private void reloadFirstPage() {
        refresh(true);
    }

    private void initAdapter() {
        // The load-more listener fetches the next page without resetting currentPage.
        mAdapter = new ColdChainTypeAdapter(3,this);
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

            }
        });
    }

    /**
     * Builds the labels for the type popup and wires the three filter buttons and reset; popups
     * are created lazily on first tap and reused afterwards.
     */
    private void initFilterView() {
        entTypeList = CommonDataUtils.getCompanyEntTypeList();
        if (entTypeList != null){
            // Left null when the dict list is null, which the type filter's guard catches.
            entTypeStr = new String[entTypeList.size()];
            for (int i = 0; i < entTypeList.size(); i++){
                entTypeStr[i] = entTypeList.get(i).label;
            }
        }
        searchModel = new SearchModel();
        tvBaseFilter1.setHint("所属机构");
        tvBaseFilter2.setHint("风险等级");
        tvBaseFilter3.setHint("企业类型");
        rlBaseFilter.setVisibility(View.VISIBLE);
        //筛选
        tvBaseFilter1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(orgPopupView == null) {
                    // The built popup is shown immediately and then shown again below on every
                    // tap.
                    orgPopupView =  (CustomOrgPopupView) new XPopup.Builder(activity)
                            .atView(vBaseTopLine)
                            .autoOpenSoftInput(false)
                            .setPopupCallback(null)
                            .asCustom(new CustomOrgPopupView(activity,TAG))
                            .show();
                }
                orgPopupView.show();
            }
        });
        tvBaseFilter2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(levelPopupView == null) {
                    levelPopupView = new TopListPopupView(activity);
                    levelPopupView.setOnSelectListener(new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            levelPopupView.setCheckedPosition(position);
                            levelPosition = position;
                            tvBaseFilter2.setText(text);
                            // Strips the grade suffix, so choosing "B级" sends creditGrade "B".
                            searchModel.creditGrade = text.replace("级","");
                            refresh(true);
                        }
                    });
                    levelPopupView.setStringData("", new String[]{"A级", "B级", "C级", "D级"}, null);
                    new XPopup.Builder(activity)
                            .atView(vBaseTopLine)
                            .autoOpenSoftInput(false)
                            .setPopupCallback(null)
                            .asCustom(levelPopupView);
                }
                levelPopupView.show();
            }
        });
        tvBaseFilter3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without type labels there is nothing to choose, so the user only gets a toast.
                if (entTypeStr == null || entTypeStr.length == 0){
                    ToastUtils.showShort("企业类型获取失败");
                    return;
                }
                if(typePopupView == null) {
                    typePopupView = new TopListPopupView(activity);
                    typePopupView.setOnSelectListener(new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            typePopupView.setCheckedPosition(position);
                            typePosition = position;
                            tvBaseFilter3.setText(text);
                            // The query uses the dict value, not the shown label, found at the
                            // same index as the chosen text.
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
            }
        });
        tvBaseFilterReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dropping the popups forces new instances on the next tap, which clears their
                // checked positions.
                orgPopupView = null;
                typePopupView = null;
                levelPopupView = null;
                typePosition = -1;
                levelPosition = -1;
                tvBaseFilter1.setText("");
                tvBaseFilter2.setText("");
                tvBaseFilter3.setText("");
                // Clears every user filter but keeps barcode and proDate, then reloads page 1.
                searchModel.regionCode = null;
                searchModel.creditGrade = null;
                searchModel.uniscid = null;
                searchModel.entName = null;
                searchModel.entType = null;
                etBaseSearchQuery.setText("");
                refresh(true);
            }
        });
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(this::reloadFirstPage);
    }

    /**
     * Shows the loading empty view and turns off load-more until a response re-enables it, so a
     * second page request cannot start while one is pending. The page size of 10 must match the
     * check in setSuccessData.
     */
    private void refresh(boolean isFirstPage) {
        if (isFirstPage) {
            currentPage = 1;
        }
        mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
        mAdapter.setEnableLoadMore(false);
        mPresenter.loadDaily(currentPage,10,searchModel,isFirstPage);
    }

    @Override
    protected void init() {
        super.init();
        // The launching intent must carry extras; barcode and proDate become fixed filters for
        // every query from this screen.
        Bundle bundle = getIntent().getExtras();
        barcode = bundle.getString("barcode");
        proDate = bundle.getString("proDate");
        title = bundle.getString("title");
    }

    @Override
    protected void initData() {
        super.initData();
        // A fresh model seeded with barcode and proDate before the first page is requested.
        searchModel = new SearchModel();
        companyEntTypeList = CommonDataUtils.getCompanyEntTypeList();
        searchModel.barcode = barcode;
        searchModel.proDate = proDate;
        refresh(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_cold_chain_review;
    }

    @Override
    protected ColdChainListPresenter createPresenter() {
        return new ColdChainListPresenter(this,this);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Inflated once and reused as the empty view for both empty results and errors; tapping it
        // reloads page 1.
        notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        tvNotData = notDataView.findViewById(R.id.empty_text);
        notDataText = tvNotData.getText();
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh(true);
            }
        });
        etBaseSearchQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (getWindow().peekDecorView() != null) {
                        hideKeyboard();
                    }
                    // Both search fields are cleared first so only one of them carries the new
                    // text, and empty text searches with neither.
                    searchModel.entName = null;
                    searchModel.uniscid = null;
                    String searchStr = ColdGoodsTraceCompanyActivity.this.etBaseSearchQuery.getText().toString();
                    if (!StringUtil.isEmptyStr(searchStr)){
                        // Text that PatternUtils.isHasWord accepts is searched as a company name;
                        // anything else is sent as the credit code.
                        if (PatternUtils.isHasWord(searchStr)){
                            searchModel.entName = searchStr;
                        } else {
                            searchModel.uniscid = searchStr;
                        }
                    }
                    refresh(true);
                    return true;
                }
                return false;
            }
        });
        ivBaseSearchScan.setVisibility(View.VISIBLE);
        ivBaseSearchScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scan result comes back as a SCAN_CALLBACK event tagged with this screen's
                // TAG.
                toGetScanResult(TAG,false);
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
        // Starts the spinner for the first load; setSuccessData or showError stops it.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        Bundle bundle = new Bundle();
        if (id == R.id.tv_bottom_1) {
            // The tapped view's tag holds its row entity; the row's proDate is sent together with
            // this screen's barcode.
            ColdChainEntity entity = (ColdChainEntity) view.getTag();
            bundle.putString("proDate",entity.proDate);
            bundle.putString("barcode",barcode);
            ARouterUtils.navigation("/coldchain/FlowDiagramWebViewActivity", bundle);
        }
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        String page = event.getPage();
        // Events addressed to other pages are ignored, since popups and scans tag their results
        // with the page name.
        if (page != null && page.equals(TAG)) {
            if (event.getCode() == EventCode.FILTER_CHOOSE_ORG) {
                OrgListEntity orgListEntity = (OrgListEntity) event.getData();
                tvBaseFilter1.setText(orgListEntity.name);
                regionCode = orgListEntity.orgCode;
                searchModel.regionCode = regionCode;
                refresh(true);
            }
            if (event.getCode() == EventCode.SCAN_CALLBACK) {
                String data = (String) event.getData();
                etBaseSearchQuery.setText(data);
                searchModel.entName = null;
                // A scanned value is always treated as a credit code, never a name.
                searchModel.uniscid = data;
                refresh(true);
            }
        }
    }
    
    @Override
    public void setSuccessData(boolean isRefresh, List<ColdChainEntity> data, int total) {
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        currentPage++;
        int dataSize = data != null ? data.size() : 0;
        if (isRefresh) {
            // A refresh replaces the list even with null or empty data, so stale rows from old
            // filters are dropped.
            mAdapter.setNewData(data);
        } else if (dataSize > 0) {
            mAdapter.addData(data);
        }
        if (dataSize < 10) {
            // Passing isRefresh hides the end-of-list footer when the whole result fits on the
            // first page.
            mAdapter.loadMoreEnd(isRefresh);
            if (dataSize == 0){
                // Restores the default text in case an earlier error replaced it.
                tvNotData.setText(notDataText);
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showError(String errorMsg, int errorCode) {
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // The error message is shown in the shared empty view, and a failed load-more footer lets
        // the user retry.
        tvNotData.setText(errorMsg);
        mAdapter.setEmptyView(notDataView);
        mAdapter.loadMoreFail();
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

}
