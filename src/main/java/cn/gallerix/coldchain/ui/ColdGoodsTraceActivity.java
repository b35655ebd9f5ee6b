/*
 * Shows a paged, pull-to-refresh list of cold-chain goods records for the barcode and enterprise
 * id passed in the launching intent. The search box, scan results and organisation-choice events
 * all edit one shared SearchModel and then call refresh, which asks the presenter for a page of
 * ten records. The presenter answers through setSuccessData or showError, which replace or append
 * adapter data and switch between the loading, empty and load-more states. Item clicks open either
 * a flow diagram or an involved-company screen for the tapped record.
 */
package cn.gallerix.coldchain.ui;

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

import cn.gallerix.coldchain.R;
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
import com.lxj.xpopup.core.BasePopupView;

import java.util.List;

@SuppressLint("NonConstantResourceId")
/**
 * 商品溯源
 */
@Route(path = "/coldchain/ColdGoodsTraceActivity")
public class ColdGoodsTraceActivity extends BaseActivity<ColdChainPageView, ColdChainListPresenter>
        implements ColdChainPageView, View.OnClickListener {
    //--------布局变量---------//
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    //--------普通变量---------//
    //分页数
    private int currentPage = 1;
    //类型弹框
    private List<DictEntity> entTypeList;
    private TopListPopupView typePopupView;
    /**
     * -1 means no enterprise type is chosen; the reset button restores this value.
     */
    private int typePosition = -1;
    private String[] entTypeStr;
    //风险等级弹框
    private TopListPopupView levelPopupView;
    /**
     * -1 means no risk level is chosen; the reset button restores this value.
     */
    private int levelPosition = -1;
    //区域选择弹框
    private CustomOrgPopupView orgPopupView;
    //无数据布局
    private View notDataView;
    private TextView tvNotData;
    /**
     * Original text of the empty view. It is kept because showError overwrites that text with an
     * error message, and a later empty successful result has to put the original back.
     */
    private CharSequence notDataText;
    private ColdChainTypeAdapter mAdapter;
    //搜索条件
    private SearchModel searchModel;
    private String barcode, title;
    private String regionCode, entId;
    private List<DictEntity> companyEntTypeList;

//----------------生命周期-------------------//

    @Override
    protected void init() {
        super.init();
        Bundle bundle = getIntent().getExtras();
        // Requires the launching intent to carry extras. barcode and entId become fixed search
        // conditions that no reset clears, and title becomes the screen title.
        barcode = bundle.getString("barcode");
        entId = bundle.getString("entId");
        title = bundle.getString("title");
    }

    @Override
    protected void initData() {
        super.initData();
        searchModel = new SearchModel();
        //本地数据
        companyEntTypeList = CommonDataUtils.getCompanyEntTypeList();
        // 初始化搜索条件
        searchModel.barcode = barcode;
        searchModel.entId = entId;
        // refresh dereferences mAdapter, so the adapter created in initView must already exist
        // when this first load runs.
        refresh(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_cold_chain_review;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // recyclerViewNoDataLayout 无数据布局
        notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        tvNotData = notDataView.findViewById(R.id.empty_text);
        notDataText = tvNotData.getText();
        // Tapping the empty or error view retries from page 1.
        notDataView.setOnClickListener(view -> refresh(true));
        etBaseSearchQuery.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (getWindow().peekDecorView() != null) {
                    //隐藏键盘
                    hideKeyboard();
                }
                // Both keys are cleared first so an earlier term cannot linger. A blank query
                // therefore searches by barcode and other filters only.
                searchModel.entName = null;
                searchModel.uniscid = null;
                String value = etBaseSearchQuery.getText().toString();
                if (!StringUtil.isEmptyStr(value)) {
                    // Text that PatternUtils.isHasWord accepts is sent as an enterprise name;
                    // anything else is sent as a unified social credit code.
                    if (PatternUtils.isHasWord(value)) {
                        //企业名称
                        searchModel.entName = value;
                    } else {
                        //统一社会信用代码
                        searchModel.uniscid = value;
                    }
                }
                refresh(true);
                return true;
            }
            // Returning false for other IME actions leaves them to the default handling.
            return false;
        });
        ivBaseSearchScan.setVisibility(View.VISIBLE);
        // The scan result comes back as a SCAN_CALLBACK event tagged with TAG and is handled in
        // onClickEvent.
        ivBaseSearchScan.setOnClickListener(view -> {
            // 跳转扫码界面
            toGetScanResult(TAG, false);
        });
    }

    @Override
    protected void initView() {
        setTitle(title);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initRefreshLayout();
        initAdapter();
        // Shows the spinner for the first load started in initData. setSuccessData or showError
        // stops it.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onClick(View view) {
        int itemViewId = view.getId();
        Bundle bundle = new Bundle();
        switch (itemViewId) {
            case R.id.tweetTrace:
                // The tapped view's tag must hold that row's ColdChainEntity, otherwise the cast
                // fails. The flow diagram gets that record's production date plus this screen's
                // barcode.
                ColdChainEntity entity = (ColdChainEntity) view.getTag();
                bundle.putString("proDate", entity.proDate);
                bundle.putString("barcode", barcode);
                ARouterUtils.navigation("/coldchain/FlowDiagramWebViewActivity", bundle);
                break;
            case R.id.tweetCompany:
                // The whole record is passed serialized, together with the screen's enterprise id.
                bundle.putSerializable("info", (ColdChainEntity) view.getTag());
                bundle.putString("entId", entId);
                ARouterUtils.navigation("/coldchain/ColdInvolveCompanyActivity", bundle);
                break;
        }
    }

    // 事件总线回调
    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Events reach every subscriber, so only those whose page equals this activity's TAG are
        // handled; organisation or scan results meant for other screens are ignored.
        if (event.getPage() == null || !event.getPage().equals(TAG)) {
            return;
        }
        // 机构选择返回
        if (event.getCode() == EventCode.FILTER_CHOOSE_ORG) {
            OrgListEntity data = (OrgListEntity) event.getData();
            tvBaseFilter1.setText(data.name);
            regionCode = data.orgCode;
            // The chosen organisation's code becomes the region filter, and the list reloads from
            // page 1.
            searchModel.regionCode = regionCode;
            refresh(true);
        }
        // 扫描返回
        if (event.getCode() == EventCode.SCAN_CALLBACK) {
            String data = (String) event.getData();
            etBaseSearchQuery.setText(data);
            searchModel.entName = null;
            // A scanned value always replaces the name and is sent as a credit code, unlike typed
            // text, which is classified first.
            searchModel.uniscid = data;
            refresh(true);
        }
    }

    private void initAdapter() {
        mAdapter = new ColdChainTypeAdapter(1, ColdGoodsTraceActivity.this);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Fires when the list scrolls to its end and requests the page currentPage points
                // at, without resetting it.
                refresh(false);
            }
        }, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
        });
    }

    /**
     * 刷新控制器
     */
    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(() -> refresh(true));
    }

    private void initFilterView() {
        // Builds a label array that runs parallel to entTypeList. Popup position i therefore maps
        // back to entTypeList.get(i).value in the type listener.
        List<DictEntity> companyEntTypeList = CommonDataUtils.getCompanyEntTypeList();
        entTypeList = companyEntTypeList;
        if (companyEntTypeList != null) {
            entTypeStr = new String[companyEntTypeList.size()];
            for (int i = 0; i < entTypeList.size(); i++) {
                entTypeStr[i] = entTypeList.get(i).label;
            }
        }
        searchModel = new SearchModel();
        tvBaseFilter1.setHint("所属机构");
        tvBaseFilter2.setHint("风险等级");
        tvBaseFilter3.setHint("企业类型");
        rlBaseFilter.setVisibility(View.VISIBLE);
        tvBaseFilter1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each popup is built once and then reused. Reset nulls the cached popups so the
                // next tap builds a fresh one with nothing checked.
                if (orgPopupView == null) {
                    XPopup.Builder builder = new XPopup.Builder(activity);
                    builder.atView(vBaseTopLine);
                    builder.autoOpenSoftInput(false);
                    builder.setPopupCallback(null);
                    BasePopupView orgView = new CustomOrgPopupView(activity, TAG);
                    builder.asCustom(orgView);
                    orgPopupView = (CustomOrgPopupView) orgView.show();
                }
                orgPopupView.show();
            }
        });
        tvBaseFilter2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (levelPopupView == null) {
                    levelPopupView = new TopListPopupView(activity);
                    levelPopupView.setOnSelectListener((position, text) -> {
                        levelPopupView.setCheckedPosition(position);
                        levelPosition = position;
                        tvBaseFilter2.setText(text);
                        // Strips the suffix so that, for example, "B级" is sent as credit grade
                        // "B".
                        searchModel.creditGrade = text.replace("级", "");
                        refresh(true);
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
                // Without type labels the popup would be empty, so the tap is refused with a
                // toast.
                if (entTypeStr == null || entTypeStr.length == 0) {
                    ToastUtils.showShort("企业类型获取失败");
                    return;
                }
                if (typePopupView == null) {
                    typePopupView = new TopListPopupView(activity);
                    typePopupView.setOnSelectListener((position, text) -> {
                        typePopupView.setCheckedPosition(position);
                        typePosition = position;
                        tvBaseFilter3.setText(text);
                        searchModel.entType = entTypeList.get(position).value;
                        refresh(true);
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
            public void onClick(View view) {
                // Dropping the cached popups discards their checked positions along with them.
                orgPopupView = null;
                typePopupView = null;
                levelPopupView = null;
                typePosition = -1;
                levelPosition = -1;
                tvBaseFilter1.setText("");
                tvBaseFilter2.setText("");
                tvBaseFilter3.setText("");
                // Clears every user filter and the search text. barcode and entId remain in the
                // model, so the list still stays scoped to this item.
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

    /**
     * 刷新页面
     *
     * @param isRefresh 是否刷新
     */
    private void refresh(boolean isRefresh) {
        if (isRefresh) {
            currentPage = 1;
        }
        // The loading layout is the adapter's empty view, so it shows only while the list has no
        // items. Load-more is switched off so scrolling cannot start a second request while this
        // one is pending; both result callbacks switch it back on.
        mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
        mAdapter.setEnableLoadMore(false);
        // Page size is 10; setSuccessData uses the same 10 to detect the last page.
        mPresenter.loadQuarterly(currentPage, 10, searchModel, isRefresh);
    }

    @Override
    protected ColdChainListPresenter createPresenter() {
        return new ColdChainListPresenter(ColdGoodsTraceActivity.this, this);
    }

    //-----------请求回调----------//

    @Override
    public void showProgressDialog() {
    }

    @Override
    public void hideProgressDialog() {
    }

    @Override
    public void setSuccessData(boolean isRefresh, List<ColdChainEntity> data, int totalCount) {
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // Advances even when the page came back empty.
        currentPage++;
        int size = 0;
        if (data != null) {
            size = data.size();
        }
        // A refresh replaces the list wholesale, while a load-more appends only non-empty pages.
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        // Fewer than 10 rows marks the last page. On a refresh the footer is hidden entirely. For
        // example, 4 rows on refresh replace the list and end load-more. 0 rows also install the
        // empty view with its original text restored.
        if (size < 10) {
            mAdapter.loadMoreEnd(isRefresh);
            if (size == 0) {
                tvNotData.setText(notDataText);
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            // A full page of 10 means more may follow, so load-more stays armed.
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showError(String msg, int code) {
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // The server or network message replaces the empty-view text, which is visible only when
        // the list holds no items. loadMoreFail lets the user retry from the footer.
        tvNotData.setText(msg);
        mAdapter.setEmptyView(notDataView);
        mAdapter.loadMoreFail();
    }
}
