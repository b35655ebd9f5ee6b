/*
 * Lets the user search for companies and pick one, then sends the chosen company over the event
 * bus and closes. init reads the launch extras, whose type value picks the lookup; initData builds
 * the SearchModel and searches at once unless type is 1000. getDailyCheckSearch reads the query
 * box and calls one of two CommonModule lookups, each with its own observer that keeps only
 * entries with a non-empty entType. It needs the adapter from initAdapter to exist first. Searches
 * start from the keyboard search action, the search button, the clear icon, a tap on the empty
 * view, or a scan result that comes back as an event tagged with this screen's TAG.
 */
package cn.gallerix.business.userprofile.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gallerix.business.userprofile.R;
import cn.gallerix.business.userprofile.R2;
import cn.gallerix.core.api.CommonModule;
import cn.gallerix.core.base.adapter.CompanyListAdapter;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.bean.scan.EventScan;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.CommonDataUtils;
import cn.gallerix.core.utils.PatternUtils;
import cn.gallerix.core.utils.StringUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/userprofile/CompanyListActivity")
@SuppressLint("NonConstantResourceId")
public class CompanyListActivity extends BaseActivity implements  View.OnClickListener{
    @BindView(R2.id.base_company_query)
    EditText etSearchQuery;
    @BindView(R2.id.base_company_clear)
    ImageView ivSearchClear;
    @BindView(R2.id.base_company_type)
    TextView tvSearchType;
    @BindView(R2.id.companyRecyclerView)
    RecyclerView companyRecyclerView;
    @BindView(R2.id.base_search_iv_code)
    ImageView ivBaseSearchScan;

    /**
     * Created in initAdapter with the launch type; each observer replaces its whole content
     * through setNewData instead of appending.
     */
    private CompanyListAdapter companyListAdapter;
    private String search;
    /**
     * Read with getInt, so a missing extra gives 0 and takes the non-1000 path. It picks the
     * lookup, decides whether initData searches at start, and is forwarded in every selection
     * Event.
     */
    private int type;
    private String entId;
    private String entType;
    /**
     * Used as the page of the Event sent when an item is tapped.
     */
    private String page;
    private String from;

    /**
     * tvNotData and notDataView are only assigned in initListener, so an observer callback that
     * ran before that would find them null.
     */
    private TextView tvNotData;
    private View notDataView;
    /**
     * Holds entName and uniscid for the type 1000 lookup. getDailyCheckSearch rewrites both from
     * the query text on every call.
     */
    private SearchModel searchModel;
    /**
     * Copied into searchModel in initData and passed to getCompanyInfoByName for the non-1000
     * lookup.
     */
    private String plateType;
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Returns true only for the search action, which consumes it. Every other action returns
     * false, so the editor's default handling goes on. The keyboard is hidden only once a decor
     * view exists.
     */
    private boolean handleEditorAction(TextView view, int actionId, KeyEvent event){
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (getWindow().peekDecorView() != null) {
                hideKeyboard();
            }
            showWaitingDialog();
            getDailyCheckSearch(true);
            return true;
        }
        return false;
    }

    /**
     * Tapping the empty view retries the same query, without the waiting dialog that the other
     * triggers show.
     */
    private void onNotDataClick(View view){
        getDailyCheckSearch(true);
    }

    /**
     * Starts a scan tagged with TAG. onClickEvent handles the result only when the event's page
     * equals that same TAG.
     */
    private void onScanClick(View view){
        toGetScanResult(TAG, false);
    }

    /**
     * Observer for the plain-list lookup. On failure it empties the list and shows the server
     * message in the empty view. On success it drops entries whose entType is empty: 3 entries
     * with one blank entType shows 2. The fixed empty-view message is set only when the response
     * itself is missing or has no entries.
     */
    private BaseHttpObserver<BaseResBean<List<CompanyEntity>>> getObserver(){
        return new BaseHttpObserver<BaseResBean<List<CompanyEntity>>>() {
            @Override
            public void onFailure(int code,String msg) {
                companyListAdapter.setNewData(new ArrayList<>());
                tvNotData.setText(msg);
                companyListAdapter.setEmptyView(notDataView);
                hideWaitingDialog();
            }

            @Override
            public void onSuccess(BaseResBean<List<CompanyEntity>> data) {
                // The list is made visible whatever the result, so the empty view can show inside
                // it.
                companyRecyclerView.setVisibility(View.VISIBLE);
                List<CompanyEntity> list = new ArrayList<>();
                if(data != null && data.getData() != null){
                    if (data.getData().size() > 0) {
                        for (int i = 0; i < data.getData().size(); i++) {
                            if(!StringUtil.isEmptyStr(data.getData().get(i).entType)){
                                list.add(data.getData().get(i));
                            }
                        }
                        companyListAdapter.setNewData(list);
                    }else{
                        companyListAdapter.setNewData(list);
                        tvNotData.setText("没有相关数据");
                        companyListAdapter.setEmptyView(notDataView);
                    }
                }else{
                    companyListAdapter.setNewData(list);
                    tvNotData.setText("没有相关数据");
                    companyListAdapter.setEmptyView(notDataView);
                }
                hideWaitingDialog();
            }
        };
    }
    /**
     * Same handling as getObserver, but the entries sit in the records of a paged wrapper. Null
     * records is treated the same as a missing response.
     */
    private BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntity>>> getObserverBaseList(){
        return new BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntity>>>() {
            @Override
            public void onFailure(int code,String msg) {
                companyListAdapter.setNewData(new ArrayList<>());
                tvNotData.setText(msg);
                companyListAdapter.setEmptyView(notDataView);
                hideWaitingDialog();
            }

            @Override
            public void onSuccess(BaseResBean<BaseResListBean<CompanyEntity>> data) {
                companyRecyclerView.setVisibility(View.VISIBLE);
                List<CompanyEntity> list = new ArrayList<>();
                if(data != null && data.getData() != null && data.getData().records != null){
                    if (data.getData().records.size() > 0) {
                        for (int i = 0; i < data.getData().records.size(); i++) {
                            if(!StringUtil.isEmptyStr(data.getData().records.get(i).entType)){
                                list.add(data.getData().records.get(i));
                            }
                        }
                        companyListAdapter.setNewData(list);
                    }else{
                        companyListAdapter.setNewData(list);
                        tvNotData.setText("没有相关数据");
                        companyListAdapter.setEmptyView(notDataView);
                    }
                }else{
                    companyListAdapter.setNewData(list);
                    tvNotData.setText("没有相关数据");
                    companyListAdapter.setEmptyView(notDataView);
                }
                hideWaitingDialog();
            }
        };
    }

    private void initAdapter() {
        companyListAdapter = new CompanyListAdapter(type);
        companyRecyclerView.setAdapter(companyListAdapter);
        companyRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item is changed in place: regno is copied from uniscid and
                // entTypeName is derived from entType. The same object then goes out in the Event.
                CompanyEntity item = companyListAdapter.getItem(position);
                item.regno = item.uniscid;
                item.entTypeName = CommonDataUtils.getCompanyEntTypeNameByType(item.entType);
                // Code 4004 is sent only when from is "search" and StringUtils.isEmpty(from) is false; in every
                // other case the code is 4002.
                if(!StringUtils.isEmpty(from) && from.equals("search")){
                    EventBusUtils.sendEvent(new Event<>(page,type,EventCode.COMPANY_SEARCH,item));
                }else {
                    EventBusUtils.sendEvent(new Event<>(page,type,EventCode.COMPANY_CHOOSE,item));
                }
                // Closes the screen right after sending, so each tap sends exactly one selection.
                finish();
            }
        });
    }

    public void getDailyCheckSearch(boolean show) {
        // Shows a loading layout as the empty view while the request runs; the observer then swaps
        // in the data or notDataView.
        companyListAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) companyRecyclerView.getParent());
        search = etSearchQuery.getText().toString();
        // Whatever StringUtil.isEmptyStr treats as empty is sent as "" rather than passed through.
        if (StringUtil.isEmptyStr(search)) {
            search = "";
        }
        // Type 1000 fills only one of entName or uniscid, depending on PatternUtils.isHasWord. The
        // other field is cleared.
        if(type == 1000){//根据名称或者统一社会信用代码查询企业
            if(PatternUtils.isHasWord(search)){
                searchModel.entName = search;
                searchModel.uniscid = null;
            }else{
                searchModel.uniscid = search;
                searchModel.entName = null;
            }
            // One of the two arguments is always null here, per the branch above.
            CommonModule.getInstance().getCompanyInfoByAlterationEnt(searchModel.entName,searchModel.uniscid,getObserverBaseList());
        }else{
            // Every type other than 1000 sends the raw text together with the entType, plateType
            // and entId from the launch extras.
            CommonModule.getInstance().getCompanyInfoByName(search,entType,plateType,entId,getObserver());
        }
    }

    @Override
    protected void init() {
        super.init();
        setSupportHeadLayout(false);
        // getExtras is dereferenced directly, so the caller has to supply extras or init fails.
        Bundle bundle = getIntent().getExtras();
        type = bundle.getInt("type");
        entId = bundle.getString("entId");
        entType = bundle.getString("entType");
        page = bundle.getString("page");
        from = bundle.getString("from");
        plateType = bundle.getString("plateType");
    }

    @Override
    protected void initData() {
        super.initData();
        searchModel = new SearchModel();
        searchModel.plateType = plateType;
        // With type 1000 nothing loads until the user searches or scans.
        if(type != 1000){
            getDailyCheckSearch(true);
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_company_list;
    }

    @Override
    protected void initListener() {
        super.initListener();
        etSearchQuery.requestFocus();
        etSearchQuery.requestFocusFromTouch();
        etSearchQuery.setOnEditorActionListener((v, actionId, event) -> handleEditorAction(v, actionId, event));
        etSearchQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the box holds text: typing "a" shows it,
                // deleting it hides it again.
                if (s.length() > 0) {
                    ivSearchClear.setVisibility(View.VISIBLE);
                } else {
                    ivSearchClear.setVisibility(View.GONE);
                }
            }
        });
        ivSearchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing also reruns the search, so the list reloads with the results for an
                // empty query.
                search = null;
                etSearchQuery.setText("");
                showWaitingDialog();
                getDailyCheckSearch(true);
            }
        });

        // Inflated against the list's parent for layout params but not attached to it, so the
        // adapter can install it as its empty view.
        notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup)companyRecyclerView.getParent(), false);
        tvNotData = notDataView.findViewById(R.id.empty_text);
        notDataView.setOnClickListener((view) -> onNotDataClick(view));
        ivBaseSearchScan.setOnClickListener((view) -> onScanClick(view));
    }

    @Override
    protected void initView() {
        companyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
    }

    @OnClick({R2.id.base_company_search, R2.id.ic_back})
    @Override
    public void onClick(View view) {
        // Both ids reach this method through the click listeners that
        // CompanyListActivity_ViewBinding attaches.
        if (view.getId() == R.id.base_company_search) {
            hideKeyboard();
            showWaitingDialog();
            getDailyCheckSearch(true);
        } else if (view.getId() == R.id.ic_back) {
            finish();
        }
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Only scan callbacks addressed to this screen's TAG are handled; every other event goes
        // only to super.
        if (event.getPage() != null && event.getPage().equals(TAG) && event.getCode() == EventCode.SCAN_CALLBACK) {
            EventScan scan = (EventScan) event.getData();
            if (scan.status == 200) {
                // With status 200 only type "3" is used as a query; any other type shows a toast.
                // A non-200 status shows the scan's own errorMsg.
                if (scan.type.equals("3")) {
                    etSearchQuery.setText(scan.result);
                    searchModel.entName = null;
                    // These fields are overwritten by getDailyCheckSearch, which for type 1000
                    // recomputes them from the box text just set. For other types that same text
                    // is sent as a name search.
                    searchModel.uniscid = scan.result;
                    getDailyCheckSearch(true);
                } else {
                    ToastUtils.showShort("未获取到统一社会信用代码");
                }
            } else {
                ToastUtils.showShort(scan.errorMsg);
            }
        }
    }
}
