/*
 * Shows a paged, pull-to-refresh list of cold-chain records in which the query, search hints,
 * filters and row navigation all depend on the integer `type` taken from the launching intent.
 * init reads the extras, initView builds the shared SearchModel and the per-type search bar,
 * initAdapter wires the list, and initData starts the first load. refresh picks a presenter load
 * method by type and passes currentPage with a page size of 10; the presenter answers through
 * setSuccessData or showError, which fill the adapter and advance the page. The search box, scan
 * results, popups and event-bus events change searchModel and then call refresh(true) to start
 * again from page 1.
 */
package cn.gallerix.coldchain;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.gallerix.coldchain.adapter.ColdChainAdapter;
import cn.gallerix.coldchain.appeal.ColdChainListView;
import cn.gallerix.coldchain.bean.ColdChainEntity;
import cn.gallerix.coldchain.presenter.ColdChainReviewPresenter;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.bean.Enterinfo;
import cn.gallerix.core.bean.OrgListEntity;
import cn.gallerix.core.bean.scan.EventScan;
import cn.gallerix.core.utils.PatternUtils;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.utils.TimeUtil;
import cn.gallerix.core.widget.popup.CustomFilterPopupView;
import cn.gallerix.core.widget.popup.CustomOrgPopupView;
import cn.gallerix.core.widget.popup.FilterTimePopupView;
import cn.gallerix.core.widget.popup.TopListPopupView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.util.SmartGlideImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Receives list results and errors through ColdChainListView, which the presenter created in
 * createPresenter calls back into.
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/coldchain/ColdChainReviewActivity")
public class ColdChainReviewActivity extends BaseActivity<ColdChainListView, ColdChainReviewPresenter> implements ColdChainListView {

    /**
     * Its parent view is the root used to inflate the empty, loading and header layouts, so those
     * views get the list container's layout params.
     */
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Holds every page loaded so far; later pages are appended to the same data list.
     */
    private ColdChainAdapter mAdapter;
    private FilterTimePopupView timePopupView;
    private CustomFilterPopupView popupView;
    private CustomOrgPopupView orgPopupView;
    /**
     * Reset to 1 by refresh(true) and incremented on every successful response, even an empty one,
     * so refresh(false) asks for the page after the last one received.
     */
    private int currentPage = 1;
    private FoodTypePopupView foodTypePopupView;
    /**
     * Created in initView and shared by every handler that changes criteria; refresh sends it as
     * is, so criteria stay in place until they are reset or overwritten.
     */
    private SearchModel searchModel;

    /**
     * Selects the presenter query, search hints, filters, scan handling and the screen a tapped
     * row opens.
     */
    private int type;
    private String entityId;
    private String title = "";
    /**
     * Inflated once in initView and reused: showError puts its message here, and an empty later
     * page shows the same view.
     */
    private TextView tvNotData;
    private View notDataView;
    private String barcode;
    private String billNo;
    private String traceabilityQrcode;
    private TopListPopupView typePopupView;
    /**
     * onColorSelected switches on these exact labels, so a label changed here must also change in
     * that switch.
     */
    private String[] colorStr = {"全部", "绿码", "黄码", "红码", "普通码"};

    /**
     * 加载更多
     */
    private void loadNextPage() {
        // Keeps currentPage as it is, so the next page is requested and setSuccessData appends it.
        refresh(false);
    }

    private void onEmptyViewClick(View view) {
        refresh(true);
    }

    /**
     * Only the ivCold image reacts; it opens a full-screen viewer over a one-item list holding
     * that row's traceability QR image URL, starting at index 0.
     */
    private void onChildClick(BaseQuickAdapter adapter, View view, int position) {
        ColdChainEntity item = mAdapter.getData().get(position);
        if (view.getId() == R.id.ivCold) {
            // 大图弹窗
            ImageView imageView = view.findViewById(R.id.ivCold);
            List<Object> urls = new ArrayList<>();
            urls.add(item.traceabilityQrcodeUrl);
            new XPopup.Builder(activity)
                    .asImageViewer(imageView, 0, urls, null, new SmartGlideImageLoader())
                    .show();
        }
    }

    /**
     * 显示食品类型弹窗
     */
    private void showFoodTypePopup(View v) {
        // Built on first use and kept until resetFilter drops the reference, so the popup keeps
        // its selection between openings.
        if (foodTypePopupView == null) {
            XPopup.Builder builder = new XPopup.Builder(activity);
            foodTypePopupView = (FoodTypePopupView) builder
                    .atView(tvBaseSearchOrg)
                    .autoOpenSoftInput(false)
                    .setPopupCallback(null)
                    .asCustom(new FoodTypePopupView(activity,TAG))
                    .show();
        }
        foodTypePopupView.show();
    }

    /**
     * 显示码颜色弹窗
     *
     * @param v
     */
    private void showColorTypePopup(View v) {
        // Built once with colorStr as its items; the position it reports is an index into
        // colorStr, and onColorSelected stores it as the checked item.
        if (typePopupView == null) {
            typePopupView = new TopListPopupView(this);
            typePopupView.setOnSelectListener((position, text) -> onColorSelected(position, text));

            typePopupView.setStringData("", colorStr, null);

            new XPopup.Builder(this)
                    .atView(vBaseTopLine)
                    .autoOpenSoftInput(false)
                    .setPopupCallback(null)
                    .asCustom(typePopupView);
        }
        typePopupView.show();
    }

    /**
     * 以下选择时间功能
     *
     * @param calendar
     * @param format
     * @param millis
     * @param view
     */
    private void showTimePopup(Calendar calendar, SimpleDateFormat format, long millis, View view) {
        // The popup receives the shared searchModel; once it has loaded, the callback fills its
        // picker with the default one-month range through updateTimePickerRange.
        if (timePopupView == null) {
            XPopup.Builder builder = new XPopup.Builder(this);
            timePopupView = (FilterTimePopupView) builder
                    .atView(vBaseTopLine)
                    .autoOpenSoftInput(false)
                    .setPopupCallback(null)
                    .asCustom(new FilterTimePopupView(this, TAG,searchModel));
            timePopupView.setLoadSuccessCallBack(() -> updateTimePickerRange(calendar, format, millis));
        }
        timePopupView.show();
    }

    @Override
    protected void init() {
        super.init();
        // Bundle.getInt returns 0 when "type" is missing, and 0 matches no branch in refresh, so
        // nothing would load.
        Bundle bundle = this.getIntent().getExtras();
        type = bundle.getInt("type");
        entityId = bundle.getString("id");
        title = bundle.getString("title");
        barcode = bundle.getString("barcode");
        billNo = bundle.getString("billNo");
        traceabilityQrcode = bundle.getString("traceabilityQrcode");
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load needs the adapter and searchModel that initView creates, so initView has
        // to run first.
        refresh(true);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // notDataView is only inflated in initView, so this listener can only be set after it.
        notDataView.setOnClickListener(v -> onNotDataClick(v));
        ivBaseSearchFilter.setOnClickListener(v -> onFilterIconClick(v));
        etBaseSearchQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is shown only while the box holds text and is hidden again once
                // it is empty.
                if (editable.length() > 0) {
                    ivBaseSearchClear.setVisibility(View.VISIBLE);
                } else {
                    ivBaseSearchClear.setVisibility(View.GONE);
                }
            }
        });
        tvBaseSearchOrg.setOnClickListener(v -> showOrgPopup(v));
        rlTitleBaseHeader.setOnClickListener(v -> onTitleHeaderClick(v));
        ivBaseSearchClear.setOnClickListener(v -> onClearSearchClick(v));
        // Only the keyboard's search action runs a query; other editor actions return false.
        etBaseSearchQuery.setOnEditorActionListener((v, actionId, event) -> onSearchEditorAction(v, actionId, event));
        ivBaseSearchScan.setOnClickListener(v -> onScanClick(v));
        // The button is made visible only for type 6 in initView.
        rightBaseBtn1.setOnClickListener(v -> showTraceTipsDialog(v));
    }

    /**
     * Called only for type 6. It sets the default range to run from the same day one month back up
     * to today, and the time picker and reset handlers capture that range.
     */
    private void initFilterView() {
        tvBaseFilter1.setHint("食品类型");
        tvBaseFilter2.setHint("颜色码");
        tvBaseFilter3.setText("生成时间");
        rlBaseFilter.setVisibility(View.VISIBLE);
        tvBaseFilter1.setOnClickListener(v -> showFoodTypePopup(v));
        tvBaseFilter2.setOnClickListener(v -> showColorTypePopup(v));
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int date = calendar.get(Calendar.DATE);
        Calendar defaultDate = Calendar.getInstance();
        // Calendar is lenient by default, so January gives month -1, which rolls back to December
        // of the previous year, and the 31st of a month after a shorter month rolls forward into
        // the current month.
        defaultDate.set(year, month - 1, date);
        // Taken once here; resetFilter and the time picker reuse this value, so the default start
        // date stays fixed while the activity is open.
        long startTime = defaultDate.getTime().getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        searchModel.endTime = TimeUtil.getCurrentDate();
        searchModel.startTime = format.format(startTime);
        tvBaseFilter3.setOnClickListener(v -> showTimePopup(defaultDate, format, startTime, v));
        tvBaseFilterReset.setOnClickListener(v -> resetFilter(format, startTime, v));
    }

    /**
     * 刷新适配器
     */
    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(this::onRefreshAction);
    }

    /**
     * 初始化Adapter
     */
    private void initAdapter() {
        mAdapter = new ColdChainAdapter(type);
        //加载更多
        mAdapter.setOnLoadMoreListener(() -> loadNextPage(), mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        mRecyclerView.setAdapter(mAdapter);
        // Child clicks only go to onChildClick, which handles only the QR image.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> onChildClick(adapter, view, position));
        // A row tap passes its id, entType, the whole entity and the type on to the next screen.
        // For example, a row in type 1 reopens this activity as type 8; init there reads the row's
        // id into entityId, and refresh sends it as entId.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mAdapter.getData().get(position).id);
                bundle.putString("entType", mAdapter.getData().get(position).entType);
                bundle.putSerializable("bean", mAdapter.getData().get(position));
                bundle.putInt("type", type);
                if (type == 1) {
                    // Replaces the "type" put above, since Bundle keeps only the last value for a
                    // key.
                    bundle.putInt("type", 8);
                    bundle.putString("title", "生产企业追溯详情");
                    ARouterUtils.navigation("/coldchain/ColdChainReviewActivity", bundle);
                } else if (type == 3) {
                    ARouterUtils.navigation("/coldchain/ColdStorageDetailActivity", bundle);
                } else if (type == 6) {
                    ARouterUtils.navigation("/coldchain/SourceCodeDetailActivity", bundle);
                } else if (type == 7) {
                    ARouterUtils.navigation("/coldchain/OneTicketPassActivity", bundle);
                } else if (type == 8 || type == 11) {
                    bundle.putString("barcode", mAdapter.getData().get(position).barcode);
                    if(type==8){
                        bundle.putSerializable("entId",  mAdapter.getData().get(position).entId);
                    }else {
                        bundle.putSerializable("entId","");
                    }
                    bundle.putSerializable("title","批次列表");
                    ARouterUtils.navigation("/coldchain/ColdGoodsTraceActivity", bundle);
                }else if (type == 9) {
                    bundle.putSerializable("title","检疫证明数据查询");
                    ARouterUtils.navigation("/coldchain/FoodTraceDetailActivity", bundle);
                } else {
                    // Every type without its own branch (for example 2, 4, 5 and 12) opens the
                    // general detail screen.
                    ARouterUtils.navigation("/coldchain/ColdChainDetailActivity", bundle);
                }


            }
        });
    }

    private void onTitleHeaderClick(View v) {
        // Only type 1 reacts. TAG is passed as page, and onClickEvent ignores any event whose page
        // is not TAG.
        if (type == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("from", TAG);
            bundle.putString("page", TAG);
            bundle.putInt("type", type);
            ARouterUtils.navigation("/userprofile/CompanyListActivity", bundle);
        }
    }

    @Override
    public void setSuccessData(boolean isFirst, List<ColdChainEntity> data, int total) {
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // The counter advances before the empty check, so an empty response still moves
        // currentPage on.
        currentPage++;
        int size = (data != null) ? data.size() : 0;
        // An empty first page clears the list, turns off load-more and shows a new "no data" view that
        // retries on tap. It returns before the page-size check below.
        if (size == 0 && isFirst) {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
            View view = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
            TextView tv = view.findViewById(R.id.empty_text);
            tv.setText("没有相关数据");
            tv.setOnClickListener(v -> onEmptyViewClick(v));
            mAdapter.setEmptyView(view);
            mAdapter.setEnableLoadMore(false);
            hideWaitingDialog();
            return;
        }
        if (isFirst) {
            // Only type 6 shows a total-count header, rebuilt on each first page.
            if (type == 6) {
                addHeadView(total);
            }
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        // Ten is the page size sent by refresh. A first page of 7 rows ends load-more without the
        // end footer, a later page of 3 rows ends it with the footer, and exactly 10 rows marks
        // the load complete so scrolling asks for the next page.
        if (size < 10) {
            // 第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isFirst);
            // Reached only for an empty later page, because an empty first page has already
            // returned above.
            if (size == 0) {
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            mAdapter.loadMoreComplete();
        }
        hideWaitingDialog();
    }

    @Override
    public void showError(String error, int errorCode) {
        // Load-more is turned on again because refresh(true) turned it off; loadMoreFail marks the
        // footer as failed, and the error text goes into the shared no-data view.
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        tvNotData.setText(error);
        mAdapter.setEmptyView(notDataView);
        mAdapter.loadMoreFail();
        hideWaitingDialog();
    }

    /**
     * Clears the box and the text-search criteria, but keeps the date, colour, food type and
     * region filters, then reloads from page 1.
     */
    private void onClearSearchClick(View v) {
        etBaseSearchQuery.setText("");
        resetSearch();
        refresh(true);
    }

    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The keyboard is hidden only when the window already has a decor view.
            if (getWindow().peekDecorView() != null) {
                hideKeyboard();
            }
            // Clearing first means a new term routed to a different field leaves no earlier term
            // behind.
            resetSearch();
            search();
            return true;
        }
        return false;
    }

    /**
     * 显示追溯码提示
     */
    private void showTraceTipsDialog(View view) {
        // A new dialog is inflated on each tap. Html.fromHtml renders the coloured bold span
        // inside each tip.
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_trace_tips, null);
        TextView tvContent3 = v.findViewById(R.id.tvContent3);
        TextView tvContent4 = v.findViewById(R.id.tvContent4);
        tvContent3.setText(Html.fromHtml("绿码:入赣前入境货物检验检疫证明,海关进口货物报关单,新冠病毒核酸检测证明,消毒证明齐全,<font color=\"#48495f\"><b>入赣首站企业</b></font>入省内集中监管仓且集中监管仓出具的核酸检测结果,消毒证明,《出仓证明》齐全,赣溯源商户系统中进、销溯源信息齐全."));
        tvContent4.setText(Html.fromHtml("黄码:入赣前入境货物检验检疫证明,海关进口货物报关单,新冠病毒核酸检测证明,消毒证明齐全,<font color=\"#48495f\"><b>入赣首站企业</b></font>入省内集中监管仓且集中监管仓出具的核酸检测结果,消毒证明,《出仓证明》齐全,赣溯源商户系统中进、销溯源信息不齐全."));
        final Dialog dialog = new Dialog(this, R.style.common_dialog);
        dialog.setCancelable(true);
        // Back dismisses the dialog but a touch outside does not; tvDismiss closes it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(v, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.CENTER);
        }
        dialog.show();
        v.findViewById(R.id.tvDismiss).setOnClickListener(vv -> dialog.dismiss());
    }

    /**
     * 刷新
     *
     * @param isFirst
     */
    private void refresh(boolean isFirst) {
        // A first load restarts at page 1, shows the loading layout and turns load-more off so a
        // scroll cannot request page 2 while page 1 is still loading.
        if (isFirst) {
            currentPage = 1;
            mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
            mAdapter.setEnableLoadMore(false);
        }

        if (type == 1) {
            // Type 1 sets these four criteria on every call, so a resetFilter that nulls entType
            // and provinceFlag is undone on the next request.
            searchModel.entStatus = "1";
            searchModel.entType = "1";
            searchModel.provinceFlag = "0";
            searchModel.mainType = "1";
            mPresenter.loadUnreviewed(currentPage, 10, searchModel, isFirst);
        } else if (type == 2 || type == 4) {
            mPresenter.loadAbnormal(currentPage, 10, searchModel, isFirst);
        } else if (type == 5) {
            mPresenter.loadOverdue(currentPage, 10, searchModel, isFirst);
        } else if (type == 6) {
            mPresenter.loadChecked(currentPage, 10, searchModel, isFirst);
        } else if (type == 7) {
            mPresenter.loadPending(currentPage, 10, searchModel, isFirst);
        } else if (type == 8) {
            searchModel.entId = entityId;
            mPresenter.loadExpired(currentPage, 10, searchModel, isFirst);
        } else if (type == 9) {
            mPresenter.loadAbnormal(currentPage, 10, searchModel, isFirst);
        } else if (type == 11) {
            searchModel.entId = entityId;
            mPresenter.loadReviewed(currentPage, 10, searchModel, isFirst);
        } else if (type == 12) {
            mPresenter.loadReviewed(currentPage, 10, searchModel, isFirst);
        }
    }

    /**
     * 重置搜索
     */
    private void resetSearch() {
        // Only the fields that search, scanning and company selection set are cleared; filter
        // criteria such as dates, colour, food type and region are kept.
        searchModel.goodsName = null;
        searchModel.inspectionCertificateNo = null;
        searchModel.traceabilityQrcode = null;
        searchModel.buyerEntName = null;
        searchModel.billNo = null;
        searchModel.barcode = null;
        searchModel.entName = null;
        searchModel.regno = null;
    }

    private void search() {
        // isHasWord decides whether the text goes to a name field or a code field. For type 7 a
        // name goes to buyerEntName and anything else to billNo. An empty query, or a type with no
        // branch, just reloads with whatever criteria remain.
        String query = etBaseSearchQuery.getText().toString();
        if (!StringUtil.isEmptyStr(query)) {
            if (PatternUtils.isHasWord(query)) {
                if (type == 7) {
                    //一票通
                    searchModel.buyerEntName = query;
                } else if (type == 1) {
                    searchModel.entName = query;
                } else {
                    searchModel.goodsName = query;
                }
            } else {
                // 检验证明号
                if (type == 2 || type == 4 || type == 9) {
                    searchModel.inspectionCertificateNo = query;
                } else if (type == 6) {
                    searchModel.traceabilityQrcode = query; // 追溯码
                } else if (type == 7) {
                    searchModel.billNo = query;
                } else if (type == 1) {
                    searchModel.businessType = "";
                    searchModel.regno = query;
                } else if (type == 8 || type == 11) {
                    searchModel.barcode = query; //编码
                }
            }
        }
        refresh(true);
    }

    private void onFilterIconClick(View v) {
        showFilterShadow(rlBaseSearch);
    }

    /**
     * 重置
     *
     * @param format
     * @param startTime
     * @param v
     */
    private void resetFilter(SimpleDateFormat format, long startTime, View v) {
        // The popup references are dropped so the next opening builds fresh popups with no
        // selection. The dates go back to the captured default start and a newly computed today.
        showWaitingDialog();
        typePopupView = null;
        foodTypePopupView = null;
        timePopupView = null;
        tvBaseFilter1.setText("");
        tvBaseFilter2.setText("");
        tvBaseFilter3.setText("生成时间");
        searchModel.illegalAct = null;
        searchModel.endTime = TimeUtil.getCurrentDate();
        searchModel.startTime = format.format(startTime);
        searchModel.goodsType = null;
        searchModel.provinceFlag = null;
        searchModel.entType = null;
        searchModel.queryStartTime = null;
        searchModel.queryEndTime = null;
        searchModel.uniscid = null;
        searchModel.entName = null;
        searchModel.qrcodeColor = null;
        refresh(true);
    }

    /**
     * 显示组织弹窗
     *
     * @param v
     */
    private void showOrgPopup(View v) {
        // Built once and reused; its choice returns through FILTER_CHOOSE_ORG in onClickEvent.
        if (orgPopupView == null) {
            XPopup.Builder builder = new XPopup.Builder(activity);
            orgPopupView = (CustomOrgPopupView) builder
                    .atView(tvBaseSearchOrg)
                    .autoOpenSoftInput(false)
                    .setPopupCallback(null)
                    .asCustom(new CustomOrgPopupView(activity, TAG))
                    .show();
        }
        orgPopupView.show();
    }

    /**
     * 显示背景阴影-筛选框背景
     *
     * @param v
     */
    private void showFilterShadow(View v) {
        // Built once for this type with fixed option flags; the callbacks do nothing.
        if (popupView == null) {
            XPopup.Builder builder = new XPopup.Builder(activity);
            popupView = (CustomFilterPopupView) builder
                    .atView(rlBaseSearch)
                    .autoOpenSoftInput(false)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onShow(BasePopupView basePopupView) {

                        }

                        @Override
                        public void onCreated(BasePopupView basePopupView) {

                        }
                    })
                    .asCustom(new CustomFilterPopupView(activity, type, true, false, false, false));
        }
        popupView.show();
    }

    @Override
    protected ColdChainReviewPresenter createPresenter() {
        return new ColdChainReviewPresenter(this, this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_cold_chain_review;
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    protected void initView() {
        // The title comes from the extras read in init. searchModel must be created before the
        // per-type branches below write to it.
        setTitle(title);
        rlBaseSearch.setVisibility(View.VISIBLE);
        tvBaseSearchOrg.setVisibility(View.VISIBLE);
        searchModel = new SearchModel();
        if (type == 1) {
            tvBaseSearchOrg.setVisibility(View.GONE);
            etBaseSearchQuery.setHint("请输入企业名称");
        } else if (type == 2 || type == 4 || type == 9) {
            etBaseSearchQuery.setHint("请输入检验证明单号");
        } else if (type == 6) {
            // Types 6, 7 and 11 fill both the search box and the matching criterion from the
            // extras, so the first load is already filtered by that value.
            searchModel.traceabilityQrcode = traceabilityQrcode;
            etBaseSearchQuery.setText(traceabilityQrcode);
            etBaseSearchQuery.setHint("请输入溯源码或食品名称");
            ivBaseSearchScan.setVisibility(View.VISIBLE);
            rlBaseFilter.setVisibility(View.VISIBLE);
            rightBaseBtn1.setVisibility(View.VISIBLE);
            initFilterView();
        } else if (type == 7) {
            searchModel.billNo = billNo;
            etBaseSearchQuery.setText(billNo);
            etBaseSearchQuery.setHint("请输入一票通号或购货单位");
            ivBaseSearchScan.setVisibility(View.VISIBLE);
        } else if (type == 8) {
            tvBaseSearchOrg.setVisibility(View.GONE);
            etBaseSearchQuery.setHint("请输入商品名称或商品编码");
            ivBaseSearchScan.setVisibility(View.VISIBLE);
        } else if (type == 11) {
            searchModel.barcode = barcode;
            etBaseSearchQuery.setText(barcode);
            tvBaseSearchOrg.setVisibility(View.GONE);
            etBaseSearchQuery.setHint("请输入商品名称或商品编码");
            ivBaseSearchScan.setVisibility(View.VISIBLE);
        }
        // Inflated without attaching it to the parent, so the adapter can take it as its empty
        // view later.
        notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        tvNotData = notDataView.findViewById(R.id.empty_text);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        initRefreshLayout();
        initAdapter();
        // Shows the spinner before the first response; setSuccessData and showError turn it off.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    private void onNotDataClick(View v) {
        refresh(true);
    }

    private void onScanClick(View v) {
        toGetScanResult(TAG, false);
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Events posted for other screens are ignored, along with any that have no page.
        if (event.getPage() == null || !event.getPage().equals(TAG)) {
            return;
        }
        if (event.getCode() == EventCode.COMPANY_CHOOSE) {
            Bundle bundle = new Bundle();
            CompanyEntity companyEntity = (CompanyEntity) event.getData();
            new Enterinfo(companyEntity);
            bundle.putSerializable("bean", companyEntity);
            bundle.putString("entType", companyEntity.entType);
            ARouterUtils.navigation("/dailysupervision/CheckInformActivity", bundle);
        } else if (event.getCode() == EventCode.SCAN_CALLBACK) {
            EventScan scanEntity = (EventScan) event.getData();
            // Only status 200 is read as a result; anything else shows the scanner's error
            // message.
            if (scanEntity.status == 200) {
                if (type == 6) {
                    // For type 6, scan type "1" is searched as a barcode after the text criteria
                    // are cleared. Scan type "2" sets traceabilityQrcode without clearing them, so
                    // any earlier criteria remain.
                    if (scanEntity.type.equals("1")) {
                        etBaseSearchQuery.setText(scanEntity.result);
                        if (!StringUtils.isEmpty(scanEntity.result)) {
                            etBaseSearchQuery.setSelection(scanEntity.result.length());
                        }
                        resetSearch();
                        searchModel.barcode = scanEntity.result;
                        refresh(true);
                    } else if (scanEntity.type.equals("2")) {
                        etBaseSearchQuery.setText(scanEntity.result);
                        if (!StringUtils.isEmpty(scanEntity.result)) {
                            etBaseSearchQuery.setSelection(scanEntity.result.length());
                        }
                        searchModel.traceabilityQrcode = scanEntity.result;
                        refresh(true);
                    } else {
                        ToastUtils.showShort("未获取到食品编码或溯源码");
                    }
                } else if (type == 7) {
                    // Type 7 accepts only scan type "4", which is stored as the bill number.
                    if (scanEntity.type.equals("4")) {
                        etBaseSearchQuery.setText(scanEntity.result);
                        searchModel.billNo = scanEntity.result;
                        if (!StringUtils.isEmpty(scanEntity.result)) {
                            etBaseSearchQuery.setSelection(scanEntity.result.length());
                        }
                        refresh(true);
                    } else {
                        ToastUtils.showShort("未获取到一票通号");
                    }
                } else if (type == 8 || type == 11) {
                    // Types 8 and 11 accept only scan type "1"; goodsName is cleared so the
                    // barcode is not combined with an earlier name search.
                    if (scanEntity.type.equals("1")) {
                        etBaseSearchQuery.setText(scanEntity.result);
                        if (!StringUtils.isEmpty(scanEntity.result)) {
                            etBaseSearchQuery.setSelection(scanEntity.result.length());
                        }
                        searchModel.goodsName = null;
                        searchModel.barcode = scanEntity.result;
                        refresh(true);
                    } else {
                        ToastUtils.showShort("未获取到食品编码");
                    }
                }
            } else {
                ToastUtils.showShort(scanEntity.errorMsg);
            }
        } else if (event.getCode() == EventCode.FILTER_CHOOSE_ORG) {
            OrgListEntity orgListEntity = (OrgListEntity) event.getData();
            // The chosen organisation's code becomes the region criterion, and its name is shown
            // on the org button.
            searchModel.regionCode = orgListEntity.orgCode;
            tvBaseSearchOrg.setText(orgListEntity.name);
            refresh(true);
        } else if (event.getCode() == EventCode.COMPANY_SEARCH) {
            CompanyEntity company = (CompanyEntity) event.getData();
            etBaseSearchQuery.setText(company.entName);
            searchModel.regno = company.regno;
            searchModel.entName = company.entName;
            refresh(true);
        }
        // A separate if-chain, so date and food events are handled whatever the chain above
        // matched. After a date choice the label goes back to the fixed caption rather than
        // showing the range.
        if (event.getCode() == EventCode.FILTER_CHOOSE_DATE) {
            SearchModel model = (SearchModel) event.getData();
            searchModel.startTime = model.startTime;
            searchModel.endTime = model.endTime;
            tvBaseFilter3.setText("生成时间");
            refresh(true);
        } else if (event.getCode() == EventCode.FILTER_CHOOSE_FOOD) {
            OrgListEntity orgListEntity = (OrgListEntity) event.getData();
            searchModel.goodsType = orgListEntity.typeCode;
            tvBaseFilter1.setText(orgListEntity.typeName);
            refresh(true);
        }
    }

    private void addHeadView(int total) {
        // Clearing the existing header first keeps a single total line when page 1 is loaded
        // again; for example, a total of 25 shows "共25条".
        if (mAdapter.getHeaderLayout() != null) {
            mAdapter.getHeaderLayout().removeAllViews();
        }
        View headView = getLayoutInflater().inflate(R.layout.item_top_total_layout, (ViewGroup) mRecyclerView.getParent(), false);
        TextView tv = headView.findViewById(R.id.tvTotal);
        tv.setText("————————   共" + total + "条   ————————");
        mAdapter.addHeaderView(headView);
    }

    private void onRefreshAction() {
        refresh(true);
    }

    private void onColorSelected(int position, String text) {
        //产生回调时，顺便把pv的选中状态也更新了
        typePopupView.setCheckedPosition(position);
        tvBaseFilter2.setText(text);
        // 全部 maps to "", 绿码 to "1", 黄码 to "2", 红码 to "3" and 普通码 to "0"; any other text leaves
        // qrcodeColor unchanged but still reloads.
        switch (text) {
            case "全部":
                searchModel.qrcodeColor = "";
                break;
            case "绿码":
                searchModel.qrcodeColor = "1";
                break;
            case "黄码":
                searchModel.qrcodeColor = "2";
                break;
            case "红码":
                searchModel.qrcodeColor = "3";
                break;
            case "普通码":
                searchModel.qrcodeColor = "0";
                break;
        }
        refresh(true);
    }

    private void updateTimePickerRange(Calendar calendar, SimpleDateFormat format, long startTime) {
        // The picker and its two labels are filled only once the popup has its start picker,
        // setting the default start date and today.
        if (timePopupView.getPickerStartTime() != null) {
            timePopupView.getPickerStartTime().setDate(calendar);
            timePopupView.getBase_choose_time_start().setText(format.format(startTime));
            timePopupView.getBase_choose_time_end().setText(TimeUtil.getCurrentDate());
        }
    }
}
