/*
 * Shows the companies involved with one cold-chain product as a pull-to-refresh list. The product
 * and an enterprise id come from the intent extras ("info" and "entId"). They fill the header
 * texts and a SearchModel. Typed searches, scan results and organisation filter events change
 * fields of that same SearchModel and call refresh(true), which asks ColdChainListPresenter to
 * load. The presenter's results arrive in setSuccessData or showError, which swap the adapter's
 * rows and empty view. Taps on a row's company or name view open other cold-chain routes for that
 * row's barcode, region and production date.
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
import cn.gallerix.coldchain.adapter.ColdChainStockAdapter;
import cn.gallerix.coldchain.appeal.ColdChainPageView;
import cn.gallerix.coldchain.bean.ColdChainEntity;
import cn.gallerix.coldchain.presenter.ColdChainListPresenter;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.OrgListEntity;
import cn.gallerix.core.utils.PatternUtils;
import cn.gallerix.core.utils.StringUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

@Route(path = "/coldchain/ColdInvolveCompanyActivity")
@SuppressLint("NonConstantResourceId")
public class ColdInvolveCompanyActivity  extends BaseActivity<ColdChainPageView, ColdChainListPresenter>
        implements ColdChainPageView, View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private String title;
    private String regionCode;
    private ColdChainEntity coldChainEntity;
    private String entId;

    private ColdChainStockAdapter mAdapter;
    /**
     * Empty-state view built in initListener. setSuccessData (on zero rows) and showError install
     * it, and tapping it reloads from the first page.
     */
    private View notDataView;
    private TextView tvNotData;
    /**
     * Default text of the empty view, kept so setSuccessData can restore it after showError has
     * overwritten it with an error message.
     */
    private CharSequence notDataText;
    /**
     * Filter sent with every load. It is created in initData, and refresh passes it to the
     * presenter.
     */
    private SearchModel searchModel;

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.tvTime)
    TextView tvTime;

    /**
     * Set back to 1 by refresh(true) and raised by one on each successful load.
     */
    private int currentPage = 1;

    private void refreshFirstPage() {
        refresh(true);
    }

    /**
     * Creates the adapter and wires its load-more callback to refresh(false), which keeps the
     * current page counter.
     */
    private void initAdapter() {
        mAdapter = new ColdChainStockAdapter(2,this);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

            @Override
            public void onLoadMoreRequested() {
                refresh(false);
            }
        }, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initRefreshLayout() {
        // A pull-to-refresh restarts from page 1.
        mSwipeRefreshLayout.setOnRefreshListener(() -> refreshFirstPage());
    }

    private void refresh(boolean first) {
        if (first) {
            currentPage = 1;
        }

        // Shows the loading layout as the empty view while the request runs; showError, or
        // setSuccessData on zero rows, later replaces it with notDataView.
        mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
        // Load-more is switched off while a request is running.
        mAdapter.setEnableLoadMore(false);
        // The page and size arguments are fixed at 1 here. setSuccessData's load flag then decides
        // between replacing and appending rows.
        mPresenter.loadWeekly(1,1,searchModel, first);
    }

    /**
     * 获取数据来源
     */
    @Override
    protected void init() {
        super.init();
        // getExtras() is used directly, so the screen must be started with extras carrying a
        // serializable ColdChainEntity under "info".
        Bundle bundle = getIntent().getExtras();
        coldChainEntity = (ColdChainEntity) bundle.getSerializable("info");
        entId = bundle.getString("entId");
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        super.initData();
        // Seeds the filter with the product's barcode, production date and entId. Later searches
        // only change entName, uniscid and regionCode on this same object.
        searchModel = new SearchModel();
        searchModel.barcode =  coldChainEntity.barcode;
        searchModel.proDate = coldChainEntity.proDate;
        searchModel.entId = entId;
        tvTime.setText("生产日期："+coldChainEntity.proDate);
        tvName.setText("商品名称："+coldChainEntity.goodsName);
        tvCode.setText("商品编码："+coldChainEntity.barcode);

        // First load; refresh uses mAdapter and searchModel, so both must already be set.
        refresh(true);
    }

    /**
     * @return 布局 ID
     */
    @Override
    protected int initLayout() {
        return R.layout.activity_involve_company;
    }

    /**
     * 初始化事件监听
     */
    @Override
    protected void initListener() {
        super.initListener();
        // Inflated against the list's parent but not attached. It appears only once it is set as
        // the adapter's empty view.
        notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        tvNotData = notDataView.findViewById(R.id.empty_text);
        notDataText = tvNotData.getText();
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refresh(true);
            }
        });

        // Only the keyboard's search action is consumed; returning false leaves other actions to
        // the default handling.
        etBaseSearchQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                //判断动作 是点击搜索按钮
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (null != getWindow().peekDecorView()) {
                        hideKeyboard();
                    }
                    // Both company filters are cleared first, so submitting empty text drops any
                    // earlier company filter.
                    searchModel.entName = null;
                    searchModel.uniscid = null;
                    //获取搜索内容
                    String text = etBaseSearchQuery.getText().toString();
                    if (!StringUtil.isEmptyStr(text)) {
                        // Text for which PatternUtils.isHasWord is true is searched as a company
                        // name; anything else is sent as uniscid.
                        if (PatternUtils.isHasWord(text)) {
                            searchModel.entName = text;
                        } else {
                            searchModel.uniscid = text;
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
            public void onClick(View view) {
                // Starts a scan tagged with TAG; onClickEvent acts only on SCAN_CALLBACK events
                // whose page equals TAG.
                toGetScanResult(TAG,false);
            }
        });
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initView() {
        setTitle("涉及企业信息");
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initRefreshLayout();
        initAdapter();

        // Shows the spinner for the initial load; setSuccessData and showError both stop it.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onClick(View view) {
        // Both branches read the row's ColdChainEntity from the view tag and ignore views without
        // one. They send the same barcode, regionCode and proDate extras and differ only in the
        // route opened.
        if (view.getId() == R.id.tweetCompany) {
                ColdChainEntity coldChainEntity = (ColdChainEntity)view.getTag();
                if (coldChainEntity == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("barcode",coldChainEntity.barcode);
                bundle.putString("regionCode",coldChainEntity.regionCode);
                bundle.putString("proDate",coldChainEntity.proDate);
                ARouterUtils.navigation("/coldchain/ColdCompanyNumActivity",bundle);
        } else if (view.getId() == R.id.tweetName){
            ColdChainEntity coldChainEntity = (ColdChainEntity)view.getTag();
            if (coldChainEntity == null) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("barcode",coldChainEntity.barcode);
            bundle.putString("regionCode",coldChainEntity.regionCode);
            bundle.putString("proDate",coldChainEntity.proDate);
            ARouterUtils.navigation("/coldchain/ColdOrganListActivity",bundle);
        }
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Events addressed to other pages are ignored, so their filters and scans do not touch
        // this search.
        if (event.getPage() != null && event.getPage().equals(TAG)) {
            // 监管单位变化
            if (event.getCode() == EventCode.FILTER_CHOOSE_ORG) {
                OrgListEntity organ = ((OrgListEntity) event.getData());
                tvBaseFilter1.setText(organ.name);
                // The chosen region stays in searchModel across later text searches, which reset
                // only entName and uniscid.
                regionCode = organ.orgCode;
                searchModel.regionCode = regionCode;
                refresh(true);
            }

            // 二维码搜索
            if (event.getCode() == EventCode.SCAN_CALLBACK) {
                String result = (String) event.getData();
                etBaseSearchQuery.setText(result);
                // A scanned code is always searched as uniscid, whereas typed text may become
                // entName.
                searchModel.entName = null;
                searchModel.uniscid = result;
                refresh(true);
            }
        }
    }
    /**
     * 成功获数据
     */
    @Override
    public void setSuccessData(boolean load, List<ColdChainEntity> entity, int count) {
        // Load-more is left disabled after every result, as well as during each request.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(false);
        // Counts successful loads, including empty ones.
        currentPage++;
        int size = 0;
        if (entity != null) {
            size = entity.size();
        }
        // load replaces the whole list; otherwise only non-empty results are appended.
        if (load) {
            mAdapter.setNewData(entity);
        } else {
            if (size > 0) {
                mAdapter.addData(entity);
            }
        }
        // Fewer than 10 rows ends the list: 4 rows call loadMoreEnd(load), while 10 rows call
        // loadMoreComplete. Zero rows also show notDataView.
        if (size < 10) {
            mAdapter.loadMoreEnd(load);
            if (size == 0) {
                // Restores the default text in case an earlier showError replaced it.
                tvNotData.setText(notDataText);
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * 加载数据异常
     */
    @Override
    public void showError(String msg, int errorCode) {
        // Any error shows notDataView with the message as its text; tapping it retries from page
        // 1.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(false);
        tvNotData.setText(msg);
        mAdapter.setEmptyView(notDataView);
    }

    /**
     * 初始化 Presenter
     *
     * @return Presenter
     */
    @Override
    protected ColdChainListPresenter createPresenter() {
        return new ColdChainListPresenter(this, this);
    }

    /**
     * 隐藏进度条
     */
    @Override
    public void hideProgressDialog() {

    }

    /**
     * 显示进度条
     */
    @Override
    public void showProgressDialog() {

    }
}
