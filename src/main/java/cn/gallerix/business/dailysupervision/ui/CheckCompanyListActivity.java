/*
 * Screen that searches companies by the typed name plus the entType and entId filters taken from
 * the launching intent, and returns the company the user taps to another screen through an event.
 * init reads the extras, initView builds the list and adapter, initListener wires the search
 * field, clear icon and empty view, and initData runs the first query. getDailyCheckSearch depends
 * on the adapter from initView and on notDataView and tvNotData from initListener, since its
 * callbacks write to all three. A tap copies a few derived fields into the chosen CompanyEntity,
 * posts it with the page and type extras, and closes the screen; a COMPANY_TYPE_CHOOSE event swaps
 * the entType filter and searches again.
 */
package cn.gallerix.business.dailysupervision.ui;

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

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.core.api.CommonModule;
import cn.gallerix.core.base.adapter.CompanyListAdapter;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.bean.CommonMenu;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.CommonDataUtils;
import cn.gallerix.core.utils.StringUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The route path lets ARouter open this screen by string; the lint suppression allows switching on
 * R.id values.
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/dailysupervision/CheckCompanyListActivity")
public class CheckCompanyListActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.companyRecyclerView)
    RecyclerView companyRecyclerView;
    @BindView(R.id.base_company_query)
    EditText etSearchQuery;
    @BindView(R.id.base_company_clear)
    ImageView ivSearchClear;
    @BindView(R.id.base_company_type)
    TextView tvSearchType;

    private CompanyListAdapter companyListAdapter;
    /**
     * Read from the "type" extra and passed back unchanged in every selection event, so receivers
     * can tell which picker answered.
     */
    private int type;
    private String search = "";
    private SearchModel searchModel;
    /**
     * entType and entId are sent as filters on every query, page names the event receiver, and
     * from chooses the event code.
     */
    private String entType, entId, page, from;
    /**
     * Built in initListener and shown on no data or failure; tapping it runs the query again.
     */
    private View notDataView;
    private TextView tvNotData;

    private void initAdapter() {
        companyListAdapter = new CompanyListAdapter();
        companyListAdapter.openLoadAnimation();
        companyRecyclerView.setAdapter(companyListAdapter);
        companyRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Before the entity is handed on, uniscid is copied into regno and entTypeName is
                // filled from the entType code.
                CompanyEntity bean = companyListAdapter.getItem(position);
                bean.regno = bean.uniscid;
                bean.entTypeName = CommonDataUtils.getCompanyEntTypeNameByType(bean.entType);
                // Only a from value of exactly "search" posts COMPANY_SEARCH; a null, empty or
                // other value posts COMPANY_CHOOSE.
                if (!StringUtils.isEmpty(from) && from.equals("search")) {
                    EventBusUtils.sendEvent(new Event<>(page, type, EventCode.COMPANY_SEARCH, bean));
                } else {
                    EventBusUtils.sendEvent(new Event<>(page, type, EventCode.COMPANY_CHOOSE, bean));
                }
                // The screen closes after one pick, so at most one event is sent per tap.
                finish();
            }
        });
    }

    /**
     * The annotation has no ids; the binding class attaches this method to base_company_search and
     * ic_back itself.
     */
    @OnClick
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.base_company_search) {
            hideKeyboard();
            getDailyCheckSearch(true);
        } else if (v.getId() == R.id.ic_back) {
            finish();
        }
    }

    /**
     * Shows the loading view, reads the query text, and asks CommonModule for matches under the
     * current entType and entId. The result either fills the list or shows notDataView.
     */
    public void getDailyCheckSearch(boolean isFirst) {
        companyListAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) companyRecyclerView.getParent());
        search = etSearchQuery.getText().toString();  // 获取输入框的文字
        if (StringUtil.isEmptyStr(search)) {
            // 判空
            search = "";
        }
        CommonModule.getInstance().getCompanyInfoByNameCheck(search, entType, entId, new BaseHttpObserver<BaseResBean<List<CompanyEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<List<CompanyEntity>> resBean) {
                companyRecyclerView.setVisibility(View.VISIBLE);
                // A null response or null data shows the no-data view without replacing the rows
                // already in the adapter.
                if (resBean == null || resBean.getData() == null) {
                    tvNotData.setText("没有相关数据");
                    companyListAdapter.setEmptyView(notDataView);
                } else {
                    // Only entries with a non-empty entType are kept; for example, 5 results with
                    // 2 lacking it show 3 rows, and 5 results that all lack it show an empty list
                    // with the no-data text.
                    List<CompanyEntity> filterData = new ArrayList<>();
                    if (resBean.getData().size() > 0) {
                        for (int i = 0; i < resBean.getData().size(); i++) {
                            if (!StringUtil.isEmptyStr(resBean.getData().get(i).entType)) {
                                filterData.add(resBean.getData().get(i));
                            }
                        }
                        companyListAdapter.setNewData(filterData);
                        if (filterData.isEmpty()) {
                            tvNotData.setText("没有相关数据");
                            companyListAdapter.setEmptyView(notDataView);
                        }
                    } else {
                        // An empty result still clears the old rows before the no-data view is
                        // shown.
                        companyListAdapter.setNewData(filterData);
                        tvNotData.setText("没有相关数据");
                        companyListAdapter.setEmptyView(notDataView);
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // The server message replaces the no-data text, so the user sees why the search
                // failed and can tap to retry.
                tvNotData.setText(msg);
                companyListAdapter.setEmptyView(notDataView);
            }
        });
    }

    @Override
    protected void init() {
        super.init();
        setSupportHeadLayout(false);
        // getExtras() must not be null here or init throws; getInt gives 0 when "type" is absent.
        type = getIntent().getExtras().getInt("type");
        entId = getIntent().getExtras().getString("entId");
        entType = getIntent().getExtras().getString("entType");
        page = getIntent().getExtras().getString("page");
        from = getIntent().getExtras().getString("from");
    }

    @Override
    protected void initData() {
        super.initData();
        searchModel = new SearchModel();
        searchModel.entType = entType;// 被抽样单位类型
        getDailyCheckSearch(true);

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_company_list_check;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The query field takes focus as soon as the screen opens.
        etSearchQuery.requestFocus();
        etSearchQuery.requestFocusFromTouch();

        etSearchQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query; other actions return false so
                // the field handles them as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Hides the keyboard only once the window's decor view exists.
                    if (getWindow().peekDecorView() != null) {
                        hideKeyboard();
                    }
                    getDailyCheckSearch(true);
                    return true;
                }
                return false;
            }
        });

        etSearchQuery.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {

                // The clear icon is visible only while the field holds text.
                if (s.length() > 0) {
                    ivSearchClear.setVisibility(View.VISIBLE);
                } else {
                    ivSearchClear.setVisibility(View.GONE);
                }
            }
        });

        ivSearchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the text to "" also fires afterTextChanged, which hides the clear icon,
                // and the search then runs with an empty name.
                search = null;
                etSearchQuery.setText("");
                getDailyCheckSearch(true);
            }
        });

        // The parent is passed only for layout parameters and the view is not attached here; the
        // adapter adds it when setEmptyView is called.
        notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) companyRecyclerView.getParent(), false);
        tvNotData = notDataView.findViewById(R.id.empty_text);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDailyCheckSearch(true);
            }
        });

    }

    @Override
    protected void initView() {
        companyRecyclerView.setHasFixedSize(true);
        companyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClickEvent(Event event) {
        // This runs for a COMPANY_TYPE_CHOOSE event from any page: it updates the type label,
        // replaces the entType filter and searches again.
        super.onClickEvent(event);
        // 选择类型
        if (event.getCode() == EventCode.COMPANY_TYPE_CHOOSE) {
            CommonMenu data = (CommonMenu) event.getData();
            tvSearchType.setText(data.name);
            entType = data.value;
            getDailyCheckSearch(true);
        }
    }

}
