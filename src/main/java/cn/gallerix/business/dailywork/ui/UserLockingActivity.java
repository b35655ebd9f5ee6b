/*
 * Shows a list of companies, loaded ten per page through
 * CompanyLockPresenter.loadLockableEntities, that can be filtered by organisation, credit grade,
 * company type and a search box. Filter picks, pull-to-refresh, the search key, an empty-view tap,
 * the reset button and REFRESH_LIST events all call refresh(true), which rebuilds the shared
 * searchModel and restarts at page one. Reaching the end of the list calls refresh(false) for the
 * next page. The presenter replies through setSuccessData or showError, which advance paging,
 * label company types and decide whether more pages remain. init reads the intent's uniscid and
 * entType, which steer the first load and the preselected type.
 */
package cn.gallerix.business.dailywork.ui;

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

import cn.gallerix.business.dailywork.R;
import cn.gallerix.business.dailywork.adapter.CompanyLicenseAdapter;
import cn.gallerix.business.dailywork.view.CompanyLockView;
import cn.gallerix.business.dailywork.presenter.CompanyLockPresenter;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.bean.DictEntity;
import cn.gallerix.core.bean.OrgListEntity;
import cn.gallerix.core.bean.scan.EventScan;
import cn.gallerix.core.utils.CommonDataUtils;
import cn.gallerix.core.utils.PatternUtils;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.widget.popup.CustomOrgPopupView;
import cn.gallerix.core.widget.popup.TopListPopupView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.io.Serializable;
import java.util.List;

@Route(path = "/dailywork/UserLockingActivity")
@SuppressLint("NonConstantResourceId")
public class UserLockingActivity extends BaseActivity<CompanyLockView, CompanyLockPresenter> implements CompanyLockView {

    /**
     * Package-private so UserLockingActivity_ViewBinding can assign it, and the same for the
     * refresh layout below.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private CompanyLicenseAdapter mAdapter;

    private CustomOrgPopupView orgPopupView;
    private TopListPopupView levelPopupView;
    private TopListPopupView typePopupView;

    private View notDataView;
    private TextView tvNotData;
    /**
     * Company type value from the intent; initFilterView uses it to preselect the matching entry
     * in the type popup.
     */
    private String entType;
    /**
     * entTypeList and entTypeStr are parallel: the label at index i belongs to entTypeList.get(i),
     * so a popup position indexes both.
     */
    private List<DictEntity> entTypeList;
    private String[] entTypeStr;
    /**
     页数
     */
    private int currentPage = 1;

    /**
     * -1 means nothing is selected; typePosition is also the initial checked item of a new type
     * popup.
     */
    private int levelPosition = -1,typePosition = -1;
    /**
     * While uniscid is non-empty, refresh puts it into every request. Only the reset button or a
     * search with an empty box clears it.
     */
    private String uniscid,regionCode;

    /**
     * Dictionary that setSuccessData uses to turn each entType code into a label; when it is null,
     * no labels are filled.
     */
    private List<DictEntity> companyEntTypeList;
    /**
     * Filter state sent with every request. Popups, the search box and bus events write to it.
     */
    private SearchModel searchModel;
    
    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    /**
     * Undoes what refresh(true) set up: load-more is enabled again (a failed later page shows the
     * retry row), the spinner stops and the message replaces the loading view.
     */
    @Override
    public void showError(String msg, int code) {
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        if (currentPage > 1) {
            mAdapter.loadMoreFail();
        }
        tvNotData.setText(msg);
        mAdapter.setEmptyView(notDataView);
    }

    @Override
    public void lockSuccessData(String msg, int code) {

    }

    /**
     * isRefresh tells whether this is page one.
     */
    @Override
    public void setSuccessData(boolean isRefresh, List<CompanyEntity> entityList) {
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // Raised before the data is applied, so currentPage keeps naming the next page to fetch.
        currentPage += 1;
        int size = entityList == null ? 0 : entityList.size();

        // For each entity, entTypeName comes from the first dictionary entry whose value equals
        // its entType. Entities with an empty entType or no match are left as they were.
        for (int i = 0; i < size && companyEntTypeList != null; i++) {
            for (int j = 0; j < companyEntTypeList.size(); j++) {
                if (!StringUtils.isEmpty(entityList.get(i).entType)
                        && entityList.get(i).entType.equals(companyEntTypeList.get(j).value)){
                    entityList.get(i).entTypeName = companyEntTypeList.get(j).label;
                    break;
                }
            }
        }

        // A refresh replaces the list; a later page is appended only when it has rows.
        if (isRefresh){//第一页
            mAdapter.setNewData(entityList);
        }else {
            if (size > 0)
                mAdapter.addData(entityList);
        }

        // 10 is the page size sent in refresh. For example, 7 rows ends paging, while 10 rows
        // keeps load-more on even if the next page is empty. Passing isRefresh to loadMoreEnd lets
        // a short page one end without the usual end-of-list footer.
        if (size < 10) { //如果当前一页不足十条，则说明到了最后一页
            mAdapter.loadMoreEnd(isRefresh);
            // No rows: the empty view with the no-data text replaces the loading view set by
            // refresh(true).
            if (size == 0){
                tvNotData.setText("暂无数据");
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * Clears both search fields, then fills entName if PatternUtils.isHasWord accepts the box
     * text, or uniscid if it does not. An empty box leaves both null.
     */
    private void getSearchContent(){
        searchModel.entName = null;
        searchModel.uniscid = null;
        String query = etBaseSearchQuery.getText().toString();
        if (!StringUtil.isEmptyStr(query)){
            if (PatternUtils.isHasWord(query)){
                searchModel.entName = query;
            }else {
                searchModel.uniscid = query;
            }
        }
    }

    private void initAdapter() {
        mAdapter = new CompanyLicenseAdapter(1);
        // The adapter calls loadMore, and so refresh(false), when the list is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this::loadMore, mRecyclerView);
        mAdapter.openLoadAnimation(4);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The row's data item is cast to Serializable to travel as 'bean' with isDetail
                // true, so it must implement Serializable.
                bundle.putSerializable("bean", (Serializable) mAdapter.getData().get(position));
                bundle.putBoolean("isDetail",true);
                ARouterUtils.navigation("/dailywork/CompanyChangeAddActivity", bundle);
            }
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            view.getId();
        });
    }

    /**
     * Creates searchModel and wires the filter bar. It must run before any refresh, because
     * refresh reads searchModel.
     */
    private void initFilterView() {
        List<DictEntity> companyEntTypeList = CommonDataUtils.getCompanyEntTypeList();
        entTypeList = companyEntTypeList;
        // With no dictionary, entTypeStr stays null and the type filter only shows a toast.
        if (companyEntTypeList != null) {
            entTypeStr = new String[companyEntTypeList.size()];
            for (int i = 0; i < entTypeList.size(); i++) {
                entTypeStr[i] = entTypeList.get(i).label;
                // Preselects the intent's entType; if several entries share that value, the last
                // one wins.
                if (!StringUtils.isEmpty(entType) && entTypeList.get(i).value.equals(entType)){
                    typePosition = i;
                }
            }
        }

        searchModel = new SearchModel();
        tvBaseFilter1.setHint("所属机构");
        tvBaseFilter2.setHint("风险等级");
        tvBaseFilter2.setVisibility(View.GONE);
        tvBaseFilter3.setHint("企业类型");

        rlBaseFilter.setVisibility(View.VISIBLE);
        tvBaseFilter1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The org popup is built once and given TAG, the page name onClickEvent checks.
                // Its FILTER_CHOOSE_ORG event sets the region there.
                if (orgPopupView == null) {
                    orgPopupView = (CustomOrgPopupView) new XPopup
                            .Builder(activity)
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
            public void onClick(View view) {
                if (levelPopupView == null) {
                    levelPopupView = new TopListPopupView(activity);
                    levelPopupView.setOnSelectListener(new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            levelPopupView.setCheckedPosition(position);
                            levelPosition = position;
                            tvBaseFilter2.setText(text);
                            // Drops the grade suffix, so 'A级' is sent as 'A'.
                            searchModel.creditGrade = text.replace("级","");
                            refresh(true);
                        }
                    });
                    levelPopupView.setStringData("", new String[]{"A级", "B级", "C级", "D级"}, null);
                    new XPopup
                            .Builder(activity)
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
            public void onClick(View view) {
                // Checked before the popup is built, because both the popup and onSelect index
                // entTypeStr and entTypeList.
                if (entTypeStr == null || entTypeStr.length == 0) {
                    ToastUtils.showShort("企业类型获取失败");
                    return;
                }
                if (typePopupView == null) {
                    typePopupView = new TopListPopupView(activity, typePosition);
                    typePopupView.setOnSelectListener(new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            typePopupView.setCheckedPosition(position);
                            typePosition = position;
                            tvBaseFilter3.setText(text);
                            // The popup position is turned back into a type value through the
                            // parallel entTypeList.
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
            public void onClick(View view) {
                // Clearing uniscid stops the intent credit code from overriding later searches.
                uniscid = null;
                // Dropping the popups makes the next open rebuild them with nothing checked, since
                // both positions go back to -1.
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
                // With the box empty, getSearchContent inside refresh(true) leaves the search
                // fields null.
                etBaseSearchQuery.setText("");
                refresh(true);
            }
        });
    }
    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(this::onPullRefresh);
    }

    private void loadMore() {
        refresh(false);
    }

    private void onEmptyClick(View view) {
        refresh(true);
    }

    private void onPullRefresh() {
        refresh(true);
    }

    /**
     * On a refresh, search fields are read from the box first; the intent uniscid then overrides
     * the credit code and is shown in the box.
     */
    private void refresh(boolean isRefresh) {
        // Only a refresh resets paging, shows the loading view and turns load-more off, so no
        // second page can be requested while page one loads. setSuccessData and showError turn it
        // back on.
        if (isRefresh) {
            getSearchContent();
            currentPage = 1;
            mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
            mAdapter.setEnableLoadMore(false);
        }

        // This runs after getSearchContent, so it wins over the box. It is applied again on every
        // load-more request.
        if (!StringUtils.isEmpty(uniscid)){
            searchModel.uniscid = uniscid;
            etBaseSearchQuery.setText(uniscid);
        }

        // The page size 10 must match the size < 10 end check in setSuccessData.
        mPresenter.loadLockableEntities(currentPage, 10,searchModel, isRefresh);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The empty view is inflated once against the list's parent. showError and setSuccessData
        // reuse it with their own text, and tapping it reloads page one.
        notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        tvNotData = notDataView.findViewById(R.id.empty_text);
        notDataView.setOnClickListener(this::onEmptyClick);

        etBaseSearchQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is shown only while the box has text.
                if (editable.length() > 0) {
                    ivBaseSearchClear.setVisibility(View.VISIBLE);
                }else {
                    ivBaseSearchClear.setVisibility(View.GONE);
                }
            }
        });

        ivBaseSearchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // uniscid is not cleared here, so when it is set, refresh puts it back into the
                // box and the request.
                searchModel.entName = null;
                etBaseSearchQuery.setText("");
                refresh(true);
            }
        });


        etBaseSearchQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView tv, int keyCode, KeyEvent event) {
                // Only the search action is handled; returning false leaves other editor actions
                // to default handling.
                if (keyCode == EditorInfo.IME_ACTION_SEARCH) {
                    if (getWindow().peekDecorView() != null) {
                        hideKeyboard();
                    }

                    // Searching with an empty box drops the intent credit code, so the list loads
                    // without it.
                    if (StringUtil.isEmptyStr(etBaseSearchQuery.getText().toString())){
                        uniscid = null;
                    }
                    refresh(true);
                    return true;
                }
                return false;
            }
        });

        rightBaseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Passes this page's TAG to the add screen as 'tag'.
                bundle.putString("tag",TAG);
                ARouterUtils.navigation("/dailywork/CompanyChangeAddActivity", bundle);
            }
        });
    }

    @Override
    protected void init() {
        super.init();
        // getExtras() returns null when the intent has no extras, so this screen must be opened
        // with extras.
        Bundle bundle = getIntent().getExtras();
        uniscid = bundle.getString("uniscid");
        entType = bundle.getString("entType");
    }

    @Override
    protected void initData() {
        super.initData();
        initFilterView();
        // Keeps searchModel non-null even though initFilterView normally creates it.
        if (searchModel == null){
            searchModel = new SearchModel();
        }
        // Fills the field setSuccessData reads for type labels; it is separate from the local list
        // in initFilterView.
        companyEntTypeList = CommonDataUtils.getCompanyEntTypeList();
        refresh(true);
    }

    @Override
    protected CompanyLockPresenter createPresenter() {
        return  new CompanyLockPresenter(this,this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_health_check;
    }

    @Override
    protected void initView() {
        setTitle("变更记录");
        rlBaseSearch.setVisibility(View.VISIBLE);
        etBaseSearchQuery.setHint("请输入企业名称或统一社会信用代码");
        rightBaseText.setText("新增");
        rightBaseBtn3.setVisibility(View.VISIBLE);

        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        initRefreshLayout();
        initAdapter();

        // The spinner starts at once; the first success or error stops it.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Only events addressed to this page's TAG are handled.
        if (event.getPage() != null && event.getPage().equals(TAG)) {
            if (event.getCode() == EventCode.FILTER_CHOOSE_ORG) {//机构
                OrgListEntity entity = (OrgListEntity) event.getData();
                tvBaseFilter1.setText(entity.name);
                regionCode = entity.orgCode;
                searchModel.regionCode = regionCode;
                refresh(true);
            }else if (event.getCode() == EventCode.COMPANY_CHOOSE) {//变更新增
                Bundle bundle = new Bundle();
                CompanyEntity entity = (CompanyEntity) event.getData();
                bundle.putString("from",TAG);
                bundle.putSerializable("bean",entity);
                bundle.putInt("type",1);
                ARouterUtils.navigation("/dailywork/UserLockingAddActivity", bundle);
            }else if (event.getCode() == EventCode.SCAN_CALLBACK) {//扫码返回
                EventScan entity = (EventScan) event.getData();
                // Status 200 means a result came back. Only scan types "3" and "5" are taken as a
                // credit code; other types show a toast.
                if (entity.status == 200) {
                    if (!entity.type.equals("3")  && !entity.type.equals("5")){
                        ToastUtils.showShort("未获取到统一社会信用代码");
                    }else {
                        etBaseSearchQuery.setText(entity.result);
                        if (!StringUtils.isEmpty(entity.result)) {
                            etBaseSearchQuery.setSelection(entity.result.length());
                        }
                        // refresh(true) then rebuilds these two fields from the box text that was
                        // just set.
                        searchModel.entName = null;
                        searchModel.uniscid = entity.result;
                        refresh(true);
                    }
                } else {
                    ToastUtils.showShort(entity.errorMsg);
                }
            }else if (event.getCode() == EventCode.REFRESH_LIST){
                // Other screens can ask this list to reload page one with the current filters.
                refresh(true);
            }
        }
    }
}
