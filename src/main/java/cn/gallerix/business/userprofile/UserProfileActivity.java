/*
 * Shows a paged, searchable and filterable list of companies and opens a detail screen when a row
 * is tapped. Intent extras preset the filters, and the search box, scan results and four filter
 * popups all write into one shared SearchModel. Each change calls refresh, which first re-reads
 * the search box into that model and then asks the presenter for a page of 10 rows. The presenter
 * answers through setSuccessData or showError, which advance currentPage and update the adapter,
 * the total header and the empty view. searchModel and mAdapter are only created inside initView,
 * so initView must run before initData or any listener triggers a refresh.
 */
package cn.gallerix.business.userprofile;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.gallerix.business.userprofile.adapter.UserCompanyAdapter2;
import cn.gallerix.business.userprofile.presenter.UserCompanyPresenter;
import cn.gallerix.business.userprofile.view.UserCompanyCountView;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.CompanyTypeListEntity;
import cn.gallerix.core.bean.DictEntity;
import cn.gallerix.core.bean.DictTypeListEntity;
import cn.gallerix.core.bean.OrgListEntity;
import cn.gallerix.core.bean.UserCompanyEntity;
import cn.gallerix.core.bean.scan.EventScan;
import cn.gallerix.core.utils.CommonDataUtils;
import cn.gallerix.core.utils.PatternUtils;
import cn.gallerix.core.utils.SaveUtils;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.widget.popup.CustomOrgPopupView;
import cn.gallerix.core.widget.popup.TopListPopupView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.List;

/**
 * Acts as its own view for the presenter, so the presenter's load results come back through
 * setSuccessData and showError in this class.
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/userprofile/UserProfileActivity")
public class UserProfileActivity extends BaseActivity<UserCompanyCountView, UserCompanyPresenter> implements UserCompanyCountView {

    @BindView(value = R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(value = R2.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Single query object shared by every filter and by refresh; it is created in initFilterView,
     * so nothing may touch it before that runs.
     */
    private SearchModel searchModel;
    /**
     * Holds the loaded rows; the item click handler reads a row from its data by the clicked
     * position.
     */
    private UserCompanyAdapter2 mAdapter;
    private TextView tvNotData;
    /**
     * Original text of the empty view, saved so a successful empty load can restore it after
     * showError has put an error message there.
     */
    private CharSequence notDataText;
    private View notDataView;

    /**
     * Number of the next page to request: 1 for a fresh load, and setSuccessData moves it forward
     * after each successful page.
     */
    private int currentPage = 1;
    private CustomOrgPopupView orgPopupView;     //机构
    /**
     * Type choices for the type popup: the common company type list followed by four extra entries
     * appended in initFilterView.
     */
    private List<DictEntity> entTypeList;
    /**
     * Plain company type list, used only to fill entTypeName on loaded rows by matching their
     * entType value.
     */
    private List<DictEntity> companyEntTypeList;
    /**
     * Labels of entTypeList in the same order, so a popup position indexes straight back into
     * entTypeList.
     */
    private String[] entTypeStr;
    private TopListPopupView typePopupView;
    private TopListPopupView levelPopupView;       //经营状态
    private TopListPopupView licensePopupView;       //验证状态
    /**
     * Operating status dictionary; the status popup builds its labels from it and maps the picked
     * position back to a value.
     */
    private List<DictEntity> operateDictList;


    /**
     * Filter values taken from the launching intent; initData and initFilterView turn them into
     * model fields and a preselected type.
     */
    private String uniscid;
    private String entType;
    private String isSpecial;
    private String smallFlag;
    private String isFilter;
    private String regionCode;

    //企业类型筛选中选中的小微类型名称
    private String typeLabel;

    @Override
    protected int initLayout() {
        return R.layout.activity_user_profile;
    }

    /**
     * Only reads the intent extras; when there is no extras bundle every preset stays null and the
     * list starts with the default filters only.
     */
    @Override
    protected void init() {
        super.init();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            uniscid = bundle.getString("uniscid");
            entType = bundle.getString("entType");
            isSpecial = bundle.getString("isSpecial");
            smallFlag = bundle.getString("smallFlag");
            isFilter = bundle.getString("isFilter");
        }
    }

    /**
     * Copies the intent presets into searchModel, sets the fixed defaults and starts the first
     * load. The checks run in order and later ones overwrite earlier ones.
     */
    @Override
    protected void initData() {
        super.initData();
        // The code is also put into the search box because refresh rebuilds uniscid from the box
        // text through getSearchContent.
        if (!StringUtils.isEmpty(uniscid)) {
            searchModel.uniscid = uniscid;
            etBaseSearchQuery.setText(uniscid);
        }
        if (!StringUtils.isEmpty(entType)) {
            searchModel.entType = entType;
            tvBaseFilter3.setText(CommonDataUtils.getCompanyEntTypeNameByType(entType));
        }
        // Base smallFlag and isSpecial per plain type value; the special and small-flag blocks
        // below may overwrite them.
        if ("1".equals(entType)) {
            searchModel.smallFlag = "0";
            searchModel.isSpecial = "0";
        } else if ("2".equals(entType)) {
            searchModel.smallFlag = "0";
            searchModel.isSpecial = "";
        } else if ("3".equals(entType)) {
            searchModel.smallFlag = "0";
            searchModel.isSpecial = "";
        }
        // Worked case: isSpecial "1" forces entType "1", smallFlag "0" and isSpecial "1", whatever
        // entType was passed.
        if ("1".equals(isSpecial)) { //特食生产
            searchModel.smallFlag = "0";
            searchModel.isSpecial = "1";
            searchModel.entType = "1";
            tvBaseFilter3.setText("特食生产");
        }
        // Any smallFlag "1" first sets the small-workshop values, including entType "1"; the two
        // blocks below then restore entType "2" or "3" when that was passed.
        if ("1".equals(smallFlag)) {//小作坊
            searchModel.smallFlag = "1";
            searchModel.isSpecial = "0";
            searchModel.entType = "1";
            tvBaseFilter3.setText("小作坊");
        }
        // Trace for smallFlag "1" with entType "2": the block above sets entType "1", and this
        // block sets it back to "2" with an empty isSpecial.
        if ("1".equals(smallFlag) && "2".equals(entType)) {//小食杂
            searchModel.smallFlag = "1";
            searchModel.isSpecial = "";
            searchModel.entType = "2";
            tvBaseFilter3.setText("小食杂");
        }
        // For entType "3" only smallFlag and entType are set here, so isSpecial keeps the "0"
        // written by the small-workshop block above.
        if ("1".equals(smallFlag) && "3".equals(entType)) {//小餐饮
            searchModel.smallFlag = "1";
            searchModel.entType = entType;
            tvBaseFilter3.setText("小餐饮");
        }
        if("1".equals(isFilter)){
            searchModel.isFilter = "1";
        }
        // Loaded before the first refresh because setSuccessData walks this list for every
        // returned row.
        companyEntTypeList = CommonDataUtils.getCompanyEntTypeList();
        // These defaults match the ones the reset button restores; regionCode falls back to
        // getOrgCode until an org is picked.
        searchModel.entStatus = "1";
        searchModel.activationFlag ="1";
        searchModel.provinceFlag = "0";
        searchModel.mainType = "1";
        searchModel.regionCode = getOrgCode();
        // Starts the first load before the status dictionary is ready; the dictionary is only
        // needed when the status popup is used.
        refresh(true);
        // Uses the cached status dictionary when it is present and non-empty, otherwise requests
        // type C0004 and fills operateDictList when the callback arrives.
        DictTypeListEntity dictNetInfoEntity = SaveUtils.getObject("SP_company_status", DictTypeListEntity.class);
        if (dictNetInfoEntity != null && dictNetInfoEntity.dictList != null && dictNetInfoEntity.dictList.size() != 0) {
            operateDictList = dictNetInfoEntity.dictList;
        } else {
            BaseActivity.getDictListByTypeCall("C0004", new BaseActivity.DictListByTypeCall() {
                @Override
                public void onCallBack(CompanyTypeListEntity entity) {
                    operateDictList = entity.dictList;
                }
            });
        }

    }

    /**
     * Sets up the empty view, the search box behaviour and the scan button.
     */
    @Override
    protected void initListener() {
        super.initListener();
        // The empty view is inflated once and reused by setSuccessData and showError; tapping it
        // retries from page 1.
        notDataView = getLayoutInflater()
                .inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        tvNotData = notDataView.findViewById(R.id.empty_text);
        // Captured before any error text replaces it, so it holds the layout's own empty text.
        notDataText = tvNotData.getText();

        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh(true);
            }
        });

        //筛选框内容监听
        etBaseSearchQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Shows the clear icon only while the box holds text; clearing the box
            // programmatically also hides it.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    ivBaseSearchClear.setVisibility(View.VISIBLE);
                } else {
                    ivBaseSearchClear.setVisibility(View.GONE);
                }
            }
        });
        // Clears the search text and the stored operating status value, then reloads page 1 with
        // the remaining filters.
        ivBaseSearchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etBaseSearchQuery.setText("");
                searchModel.activationFlagBak = null;
                refresh(true);
            }
        });
        // Only the IME search action starts a search, and returning true consumes it; other
        // actions return false and fall through.
        etBaseSearchQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyboard is hidden only when the window already has a decor view.
                    if (UserProfileActivity.this.getWindow().peekDecorView() != null) {
                        UserProfileActivity.this.hideKeyboard();
                    }
                    // An empty box also drops the uniscid preset; the search fields themselves are
                    // rebuilt from the box in refresh.
                    if (StringUtil.isEmptyStr(etBaseSearchQuery.getText().toString())) {
                        uniscid = null;
                    }
                    refresh(true);
                    return true;
                }
                return false;
            }
        });
        // Scan results come back as an EventScan tagged with this page's TAG and are handled in
        // onClickEvent.
        ivBaseSearchScan.setVisibility(View.VISIBLE);
        ivBaseSearchScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toGetScanResult(TAG, false);
            }
        });
    }

    /**
     * Order matters: initFilterView creates searchModel and initAdapter creates mAdapter, both of
     * which refresh relies on.
     */
    @Override
    protected void initView() {
        setTitle("一户一档");
        rlBaseSearch.setVisibility(View.VISIBLE);
        etBaseSearchQuery.setHint("请输入企业名称或统一社会信用代码");
        initFilterView();
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initRefreshLayout();
        initAdapter();
        // The spinner stays on until setSuccessData or showError turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    /**
     * Handles events sent back by the org popup and the scanner; events without a page or for
     * another page are ignored.
     */
    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        if (event.getPage() == null) {
            return;
        }
        // Both the org popup and the scan call are given this TAG, which is how their results are
        // routed back here.
        if (event.getPage().equals(TAG)) {
            if (event.getCode() == EventCode.FILTER_CHOOSE_ORG) {
                OrgListEntity bean = (OrgListEntity) event.getData();
                tvBaseFilter1.setText(bean.name);
                regionCode = bean.orgCode;
                searchModel.regionCode = bean.orgCode;
                refresh(true);
            } else if (event.getCode() == EventCode.SCAN_CALLBACK) {
                EventScan bean = (EventScan) event.getData();
                // Status 200 with type "3" or "5" fills the search box; any other type shows a
                // toast, and a non-200 status shows the scan's error message.
                if (bean.status == 200) {
                    if (bean.type.equals("3") || bean.type.equals("5")) {
                        etBaseSearchQuery.setText(bean.result);
                        // Moves the cursor to the end of the scanned text; skipped when the result
                        // is empty.
                        if (!StringUtils.isEmpty(bean.result))
                            etBaseSearchQuery.setSelection(bean.result.length());
                        // The box text set above is what refresh actually uses, because
                        // getSearchContent rebuilds entName and uniscid from it.
                        searchModel.entName = null;
                        searchModel.uniscid = bean.result;
                        refresh(true);
                    } else {
                        ToastUtils.showShort("未获取到统一社会信用代码");
                    }
                } else {
                    ToastUtils.showShort(bean.errorMsg);
                }
            }
        }
    }

    private void showCompanyStatusDaiglog(List<DictEntity> list) {
    }

    /**
     * Next-page load: refresh(false) keeps currentPage and the current rows.
     */
    private void loadMore() {
        refresh(false);
    }

    /**
     * The verification popup is built once and reused; later clicks only show it again.
     */
    private void showLicensePopup(View anchor) {
        if (licensePopupView == null) {
            licensePopupView = new TopListPopupView(activity);
            licensePopupView.setOnSelectListener(new OnSelectListener() {
                @Override
                public void onSelect(int position, String text) {
                    licensePopupView.setCheckedPosition(position);
                    tvBaseFilter4.setText(text);
                    // Maps the picked label to tenantId: "已通过" gives "2", "未通过" gives "1", and
                    // "全部" gives an empty string.
                    if("已通过".equals(text)){
                        searchModel.tenantId ="2";
                    }else if("未通过".equals(text)){
                        searchModel.tenantId ="1";
                    }else{
                        searchModel.tenantId = "";
                    }
                    refresh(true);
                }
            });
            licensePopupView.setStringData("", new String[]{"全部", "已通过", "未通过"}, null);
            XPopup.Builder builder = new XPopup.Builder(activity);
            builder.atView(vBaseTopLine);
            builder.autoOpenSoftInput(false);
            builder.setPopupCallback(null);
            builder.asCustom(licensePopupView);
        }
        licensePopupView.show();
    }


    private void reload() {
        refresh(true);
    }

    /**
     * Replaces the total header instead of stacking one per refresh, because old header children
     * are removed first.
     */
    private void addHeadView(int count) {
        if (mAdapter.getHeaderLayout() != null) {
            mAdapter.getHeaderLayout().removeAllViews();
        }
        View headView = getLayoutInflater()
                .inflate(R.layout.item_top_total_layout, (ViewGroup) mRecyclerView.getParent(), false);
        TextView tvTotal = headView.findViewById(R.id.tvTotal);
        // Shows the server's total count passed in by setSuccessData, not the number of rows on
        // the current page.
        tvTotal.setText("————————   " + "企业总数:" + count + "   ————————");

        mAdapter.addHeaderView(headView);
    }


    /**
     * Rebuilds the text search fields from the search box; every refresh calls it first, so the
     * box is the single source for entName and uniscid.
     */
    private void getSearchContent() {
        searchModel.entName = null;
        searchModel.uniscid = null;
        String searchContent = etBaseSearchQuery.getText().toString();
        // Text accepted by PatternUtils.isHasWord is searched as a company name, other text as a
        // credit code.
        if (!StringUtil.isEmptyStr(searchContent)) {
            if (PatternUtils.isHasWord(searchContent)) {
                searchModel.entName = searchContent;
            } else {
                searchModel.uniscid = searchContent;
            }
            // A text search drops the default activationFlag "1"; an empty box puts it back.
            searchModel.activationFlag = null;
        } else {
            searchModel.activationFlag = "1";
        }
    }

    /***
     * 加载
     *
     * @param isInit true：初始化或刷新 false：加载下一页
     */
    private void refresh(boolean isInit) {
        getSearchContent();
        // A fresh load restarts at page 1, shows the loading view and turns off load-more so no
        // next-page request runs during the reload.
        if (isInit) {
            currentPage = 1;
            mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
            mAdapter.setEnableLoadMore(false);
        }
        // Page size is 10, which setSuccessData relies on: fewer than 10 rows means the last page.
        mPresenter.loadUserCompanies(currentPage, 10, searchModel, isInit);
    }

    /**
     * Creates the list adapter, wires paging to loadMore, and opens the detail screen with the
     * tapped row passed as "bean".
     */
    private void initAdapter() {
        mAdapter = new UserCompanyAdapter2(1);
        mAdapter.setOnLoadMoreListener(() -> UserProfileActivity.this.loadMore(), mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        mRecyclerView.setAdapter(mAdapter);
        // The click position indexes mAdapter's data list directly.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserCompanyEntity userCompanyEntity = mAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", userCompanyEntity);
                ARouterUtils.navigation("/userprofile/UserProfileClassifyActivity", bundle);
            }
        });
    }

    /**
     * Builds the type choices and the preselected type, creates searchModel and wires the filter
     * bar.
     */
    private void initFilterView() {
        entTypeList = CommonDataUtils.getCompanyEntTypeList();
        // The four extra entries are always the last four, which is why the small-flag and special
        // positions below are counted back from size.
        entTypeList.add(new DictEntity("1", "小作坊"));
        entTypeList.add(new DictEntity("2", "小食杂"));
        entTypeList.add(new DictEntity("3", "小餐饮"));
        entTypeList.add(new DictEntity("1", "特食生产"));
        if (null != entTypeList) {
            entTypeStr = new String[entTypeList.size()];
            for (int i = 0; i < entTypeStr.length; i++) {
                entTypeStr[i] = entTypeList.get(i).label;
            }
            // Type values "1" to "8" preselect positions 0 to 7, which assumes the common list
            // starts in that order.
            if ("1".equals(entType)) {
                typePosition = 0;
            } else if ("2".equals(entType)) {
                typePosition = 1;
            } else if ("3".equals(entType)) {
                typePosition = 2;
            } else if ("4".equals(entType)) {
                typePosition = 3;
            } else if ("5".equals(entType)) {
                typePosition = 4;
            } else if ("6".equals(entType)) {
                typePosition = 5;
            } else if ("7".equals(entType)) {
                typePosition = 6;
            } else if ("8".equals(entType)) {
                typePosition = 7;
            }
            //特食生产
            if ("1".equals(isSpecial)) {
                // With a common list of 3 entries the size is 7, so the special entry is at 6, the
                // small workshop at 3, small grocery at 4 and small catering at 5.
                typePosition = entTypeList.size() - 1;
            }
            //小作坊
            if ("1".equals(smallFlag)) {
                // Runs for any smallFlag "1"; the two checks below then move the choice to the
                // grocery or catering entry for entType "2" or "3".
                typePosition = entTypeList.size() - 4;
            }

            if ("1".equals(smallFlag) && "2".equals(entType)) {
                typePosition = entTypeList.size() - 3;
            }
            if ("1".equals(smallFlag) && "3".equals(entType)) {
                typePosition = entTypeList.size() - 2;
            }
        }
        // Created here and not in init, so initData must run after initView.
        searchModel = new SearchModel();
//机构
        tvBaseFilter1.setHint("所属机构");
        tvBaseFilter2.setHint("经营状态");
        tvBaseFilter3.setHint("企业类型");
        tvBaseFilter4.setHint("许可系统验证结果");
        rlBaseFilter.setVisibility(View.VISIBLE);
        tvBaseFilter2.setVisibility(View.VISIBLE);
        tvBaseFilter4.setVisibility(View.VISIBLE);
        // The org popup is built with this page's TAG; a pick arrives as a FILTER_CHOOSE_ORG event
        // in onClickEvent, not through a listener.
        tvBaseFilter1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orgPopupView == null) {
                    XPopup.Builder builder = new XPopup.Builder(activity);
                    builder.atView(vBaseTopLine);
                    builder.autoOpenSoftInput(false);
                    builder.setPopupCallback(null);
                    BasePopupView popupView = new CustomOrgPopupView(activity, TAG);
                    builder.asCustom(popupView);
                    // Keeps the popup instance returned by show so later clicks reuse it; reset
                    // sets it to null so the next click builds a fresh popup.
                    orgPopupView = (CustomOrgPopupView) popupView.show();
                }
                orgPopupView.show();
            }
        });

        // Operating status filter: the picked dictionary value is stored in activationFlagBak and
        // page 1 reloads.
        tvBaseFilter2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (levelPopupView == null) {
                    levelPopupView = new TopListPopupView(activity);
                    levelPopupView.setOnSelectListener(new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            levelPopupView.setCheckedPosition(position);
                            tvBaseFilter2.setText(text);
                            // The labels below are built from operateDictList in the same order,
                            // so a popup position maps straight to its dictionary value.
                            searchModel.activationFlagBak = operateDictList.get(position).getValue();
                            refresh(true);
                        }
                    });
                    // With no dictionary yet, this requests type C0004 and stores the answer in
                    // operateDictList when the callback arrives.
                    if (operateDictList == null || operateDictList.size() == 0) {
                        BaseActivity.getDictListByTypeCall("C0004", new BaseActivity.DictListByTypeCall() {
                            @Override
                            public void onCallBack(CompanyTypeListEntity entity) {
                                operateDictList = entity.dictList;
                            }
                        });
                    }
                    String[] operateStatusStr = operateDictList.stream().map(DictEntity::getLabel).toArray(String[]::new);
                    levelPopupView.setStringData("", operateStatusStr, null);
                    XPopup.Builder builder = new XPopup.Builder(activity);
                    builder.atView(vBaseTopLine);
                    builder.autoOpenSoftInput(false);
                    builder.setPopupCallback(null);
                    // Keeps the popup instance usable after it is dismissed, so the same popup is
                    // shown again on later clicks.
                    builder.isDestroyOnDismiss(false);
                    builder.asCustom(levelPopupView);
                }
                levelPopupView.show();
            }
        });

        tvBaseFilter3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without type labels the popup is not built and only a toast is shown.
                if (entTypeStr == null || entTypeStr.length == 0) {
                    ToastUtils.showShort("企业类型获取失败");
                    return;
                }
                // The popup is built once per reset; reset sets typePopupView to null, which makes
                // the next click rebuild it.
                if (typePopupView == null) {
                    // Building the popup drops the isFilter preset from the intent, so that preset
                    // only applies until the user first opens the type chooser.
                    isFilter = null;
                    searchModel.isFilter = null;
                    typePopupView = new TopListPopupView(activity);
                    typePopupView.setOnSelectListener(new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            typePopupView.setCheckedPosition(position);
                            typePosition = position;
                            tvBaseFilter3.setText(text);
                            // The value comes from entTypeList, so the four extra entries set
                            // entType "1", "2", "3" or "1", and their labels then set smallFlag
                            // and isSpecial.
                            searchModel.entType = entTypeList.get(position).value;
                            // typeLabel stays empty for common types and holds the label only for
                            // the four extra entries; setSuccessData passes it to the adapter on
                            // each load.
                            typeLabel = "";
                            if ("小作坊".equals(entTypeList.get(position).label)) {//小作坊
                                searchModel.isSpecial = "0";
                                searchModel.smallFlag = "1";
                                typeLabel = entTypeList.get(position).label;
                            } else if ("小食杂".equals(entTypeList.get(position).label)) {//小食杂
                                searchModel.smallFlag = "1";
                                searchModel.isSpecial = "";
                                typeLabel = entTypeList.get(position).label;
                            } else if ("小餐饮".equals(entTypeList.get(position).label)) {//小餐饮
                                searchModel.smallFlag = "1";
                                searchModel.isSpecial = "";
                                typeLabel = entTypeList.get(position).label;
                            } else if ("特食生产".equals(entTypeList.get(position).label)) {//特食生产
                                searchModel.smallFlag = "0";
                                searchModel.isSpecial = "1";
                                typeLabel = entTypeList.get(position).label;
                            } else if ("生产".equals(entTypeList.get(position).label)) {//生产
                                searchModel.smallFlag = "0";
                                searchModel.isSpecial = "0";
                            } else if ("流通".equals(entTypeList.get(position).label)) {//流通
                                searchModel.smallFlag = "0";
                                searchModel.isSpecial = "";
                            } else if ("餐饮".equals(entTypeList.get(position).label)) {//餐饮
                                searchModel.smallFlag = "0";
                                searchModel.isSpecial = "";
                            } else {
                                // Labels outside the checked ones clear both flags.
                                searchModel.smallFlag = "";
                                searchModel.isSpecial = "";
                            }
                            refresh(true);
                        }
                    });
                    typePopupView.setStringData("", entTypeStr, null);
                    // Preselects the position from the intent presets, or none when typePosition
                    // is -1.
                    typePopupView.setCheckedPosition(typePosition);
                    XPopup.Builder builder = new XPopup.Builder(activity);
                    builder.atView(vBaseTopLine);
                    builder.autoOpenSoftInput(false);
                    builder.setPopupCallback(null);
                    builder.asCustom(typePopupView);
                }
                typePopupView.show();
            }
        });

        tvBaseFilter4.setOnClickListener(v -> showLicensePopup(v));
        // Reset restores the same defaults initData sets, clears every other filter, and discards
        // the org, type and status popups so they are rebuilt unchecked.
        tvBaseFilterReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uniscid = null;
                orgPopupView = null;
                typePopupView = null;
                levelPopupView = null;
                typePosition = -1;
                tvBaseFilter1.setText("");
                tvBaseFilter2.setText("");
                tvBaseFilter3.setText("");
                tvBaseFilter4.setText("");
                // Region goes back to getOrgCode, as in initData; the regionCode field is not
                // cleared.
                searchModel.regionCode = getOrgCode();
                searchModel.creditGrade = null;
                searchModel.entStatus = "1";
                searchModel.activationFlag ="1";
                searchModel.mainType = "1";
                searchModel.provinceFlag = "0";
                searchModel.uniscid = null;
                searchModel.isSpecial = null;
                searchModel.smallFlag = null;
                searchModel.entName = null;
                searchModel.entType = null;
                searchModel.tenantId = null;
                searchModel.isFilter = null;
                searchModel.activationFlagBak = null;
                // Clearing the box also hides the clear icon through the text watcher, and refresh
                // then finds no search text.
                etBaseSearchQuery.setText("");
                refresh(true);
            }
        });
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(() -> reload());
    }

    /**
     * Left empty: loading is shown by the swipe spinner and the adapter's loading view, not by a
     * dialog.
     */
    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showProgressDialog() {

    }

    /**
     * Receives one loaded page. isInit tells whether it replaces the list or is appended after the
     * rows already shown.
     */
    @Override
    public void setSuccessData(boolean isInit, List<UserCompanyEntity> list, int totalOut) {
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // Trace: a fresh load of page 1 sets this to 2; a later load of page 2 moves it to 3.
        // After an error it stays put, so load-more asks for the same page again.
        currentPage = isInit ? 2 : currentPage + 1;
        mAdapter.doNothing(typeLabel);
        int count;
        // A null list counts as 0 rows, so the loops and adds below are skipped.
        if (list == null) {
            count = 0;
        } else {
            count = list.size();
        }
        // Fills entTypeName from the first type entry with a matching value; rows with an empty
        // entType or no match keep their own entTypeName.
        for (int i = 0; i < count; i++) {
            for (int j = 0; j < companyEntTypeList.size(); j++) {
                if (!StringUtils.isEmpty(list.get(i).entType) && list.get(i).entType.equals(companyEntTypeList.get(j).value)) {
                    list.get(i).entTypeName = companyEntTypeList.get(j).label;
                    break;
                }
            }
        }
        // A fresh load replaces the header and the whole list; a next page only appends, and only
        // when it has rows.
        if (isInit) {
            addHeadView(totalOut);
            mAdapter.setNewData(list);
        } else {
            if (count > 0) {
                mAdapter.addData(list);
            }
        }

        // Fewer than 10 rows marks the end of paging, with isInit passed as the adapter's flag for
        // the end footer; 10 rows means more may follow.
        if (count < 10) {
            mAdapter.loadMoreEnd(isInit);
            // Restores the original empty text, since showError may have replaced it.
            if (count == 0) {
                tvNotData.setText(notDataText);
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * Ends both spinners, marks the load-more step as failed, and shows the error text in the
     * empty view; tapping that view retries from page 1.
     */
    @Override
    public void showError(String errorMsg, int errorCode) {
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.loadMoreFail();
        // This overwrites the shared empty text; setSuccessData puts notDataText back on the next
        // empty result.
        tvNotData.setText(errorMsg);
        mAdapter.setEmptyView(notDataView);
    }

    /**
     * The presenter is given this activity both as the view and as the second argument.
     */
    @Override
    protected UserCompanyPresenter createPresenter() {
        return new UserCompanyPresenter(this, this);
    }

    /**
     * Position to check in the type popup: -1 means none; set from the presets, by each pick, and
     * back to -1 by reset.
     */
    private int typePosition = -1;

}
