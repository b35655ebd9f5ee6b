/*
 * Screen that lists inspection records with a name search, a filter popup, pull-to-refresh and
 * paging by 10. init reads type and title from the extras, and initData builds searchModel with
 * businessType "1" before calling refresh(true). refresh disables the competing gesture, then asks
 * the presenter for a page. The presenter answers through setSuccessData or showError, which
 * re-enable both gestures. Filter and company choices come back as events in onClickEvent.
 */
package cn.gallerix.inspect.ui;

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

import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.bean.Enterinfo;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.widget.popup.CustomFilterPopupView;
import cn.gallerix.inspect.R;
import cn.gallerix.inspect.R2;
import cn.gallerix.inspect.adapter.SuperviseInspectAdapter;
import cn.gallerix.inspect.bean.SuperviseInspectEntity;
import cn.gallerix.inspect.presenter.DailyInspectAtPresenter;
import cn.gallerix.inspect.view.DailyInspectAtView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.List;

/**
 * 功能描述：日常监管-巡查（检查）
 */
@Route(path = "/inspect/DailyInspectActivity")
public class DailyInspectActivity extends BaseActivity<DailyInspectAtView,DailyInspectAtPresenter> implements DailyInspectAtView {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private SuperviseInspectAdapter mAdapter;
    /**
     * Next page to request, 1-based. It is reset by a refresh and incremented after each
     * successful page.
     */
    private int currentPage=1;
    private SearchModel searchModel;
    private View notDataView;
    private TextView tvNotData;
    private CustomFilterPopupView popupView;

    /**
     * Replaced in init by the "type" extra, which becomes 0 when that extra is absent.
     */
    private int type = 1; // 巡查模板
    private String title = "";
    @Override
    protected void init() {
        super.init();
        Bundle bundle = getIntent().getExtras();
        // getString below returns null when the title extra is absent.
        type = bundle.getInt("type");
        title = bundle.getString("title");
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_daily_inspect;
    }

    @Override
    protected void initView() {
        setTitle(title);
        rlBaseSearch.setVisibility(View.VISIBLE);
        etBaseSearchQuery.setHint("请输入企业名称");
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //下拉刷新布局
        initRefreshLayout();
        //适配器
        initAdapter();
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    protected DailyInspectAtPresenter createPresenter() {
        return new DailyInspectAtPresenter(this,this);
    }

    @Override
    protected void initData() {
        super.initData();
        searchModel = new SearchModel();
        searchModel.businessType = "1"; // 巡查
        refresh(true);
    }

    @Override
    protected void initListener() {
        super.initListener();

        // Inflated with attachToRoot false so it can be handed to the adapter later as its empty
        // view for both the no-data and error cases.
        notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        tvNotData = notDataView.findViewById(R.id.empty_text);
        // Tapping the empty or error view retries from page 1.
        notDataView.setOnClickListener(v -> {
            refresh(true);
        });

        ivBaseSearchFilter.setOnClickListener(v -> {
            showFilterShadow(rlBaseSearch);
        });
        // Opens the company picker; "page" carries TAG so the COMPANY_CHOOSE event is accepted by
        // this screen in onClickEvent.
        rightBaseText.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("from",TAG);
            bundle.putString("page",TAG);
            bundle.putInt("type",type);
            ARouterUtils.navigation("/userprofile/CompanyListActivity",bundle);
        });
        // Only the search action is consumed; returning false leaves other editor actions to their
        // default handling.
        etBaseSearchQuery.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (getWindow().peekDecorView() != null) {
                    hideKeyboard();
                }
                // An empty query clears a previous entname from searchModel.
                if (StringUtil.isEmptyStr(etBaseSearchQuery.getText().toString()))
                    searchModel.entname = null;
                else
                    searchModel.entname = etBaseSearchQuery.getText().toString();
                refresh(true);
                return true;
            }
            return false;
        });
    }

    private void initAdapter() {
        mAdapter = new SuperviseInspectAdapter(type);
        // Load-more calls refresh(false), which keeps currentPage and so requests the next page.
        mAdapter.setOnLoadMoreListener(() -> refresh(false), mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The detail screen gets the id, the entType and the whole record serialized.
                bundle.putString("id",mAdapter.getData().get(position).id);
                bundle.putString("entType",mAdapter.getData().get(position).entType);
                bundle.putSerializable("bean",mAdapter.getData().get(position));
                ARouterUtils.navigation("/dailysupervision/DailyCheckDetailActivity",bundle);
            }
        });
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(() -> refresh(true));
    }

    /**
     * Depends on mAdapter from initAdapter and searchModel from initData. For example, the first
     * load requests page 1 and success moves currentPage to 2, so the next load-more requests page
     * 2.
     */
    private void refresh(boolean isRefresh) {
        if (isRefresh){ //如果是刷新，将currentPage赋值为1重新获取数据
            currentPage = 1;
        }
        // The loading layout shows only while the adapter has no rows, so it appears on the first
        // load and not under an existing list.
        mAdapter.setEmptyView(R.layout.base_layout_loading,(ViewGroup)mRecyclerView.getParent());
        // Blocks load-more while this request runs so two page requests cannot overlap.
        mAdapter.setEnableLoadMore(false);
        // During a load-more the swipe gesture is disabled so a pull cannot start a parallel
        // refresh.
        mSwipeRefreshLayout.setEnabled(isRefresh);
        // Page size 10 must match the count < 10 check in setSuccessData.
        mPresenter.toGetUserProfileList(currentPage, 10,searchModel,isRefresh);
    }

    @Override
    public void setSuccessData(boolean isRefresh, List<SuperviseInspectEntity> list) {
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // Incremented even when the page is empty.
        currentPage++;  //成功一次之后，currentPage++，保证每一次都是新数据

        int count = list == null ? 0 : list.size();
        if (isRefresh){ //如果是刷新，替换全部数据
            // A refresh replaces all rows, so a filter or search change drops earlier pages.
            mAdapter.setNewData(list);
        }else {
            if (count>0){ //如果数据加载成功，则添加数据到adapter
                mAdapter.addData(list);
            }
        }
        // A short page means no more data. For example, a refresh of 4 rows calls
        // loadMoreEnd(true), which hides the end footer. A load-more page of 4 calls
        // loadMoreEnd(false), which shows it under the list.
        if (count <10  ){ //当数据小于每页加载的数量
            mAdapter.loadMoreEnd(isRefresh);
            // The empty view is set, but it is visible only when the adapter holds no rows.
            if (count ==0){
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showError(String errorMsg, int errorCode) {
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // The message appears in the empty view, which shows only when the list has no rows.
        tvNotData.setText(errorMsg);
        mAdapter.setEmptyView(notDataView);
    }

    @Override
    public void showProgressDialog() {
    }

    @Override
    public void hideProgressDialog() {
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Filter choices are applied whatever page the event names. Only entType and workShop are
        // copied, so the search text and businessType stay.
        if(event.getCode() == EventCode.FILTER_CHOOSE){
            SearchModel chosenFilter = (SearchModel) event.getData();
            searchModel.entType = chosenFilter.entType;
            searchModel.workShop = chosenFilter.workShop;

            // The string "null" counts as no filter, like a real null, and the icon is set back to
            // normal.
            if (searchModel.entType!=null && !searchModel.entType.equals("null")){
                ivBaseSearchFilter.setImageResource(R.mipmap.icon_filter_choosed);
            }else {
                ivBaseSearchFilter.setImageResource(R.mipmap.icon_filter_normal);
            }

            refresh(true);
        }else if(event.getPage().equals(TAG) && event.getCode()==EventCode.COMPANY_CHOOSE){
            Bundle bundle = new Bundle();
            CompanyEntity companyInfoEntity = (CompanyEntity) event.getData();
            new Enterinfo(companyInfoEntity);
            bundle.putInt("type",type);
            bundle.putString("from","add");
            bundle.putSerializable("bean",companyInfoEntity);
            bundle.putString("entType",companyInfoEntity.entType);
            bundle.putString("checkType","1"); // 日常检查, as businessType "1" lists them
            bundle.putString("channel","1");
            ARouterUtils.navigation("/dailysupervision/CheckInformActivity",bundle);
        }
    }

    /**
     * The popup is built once and reused, so its selections persist between openings.
     */
    private void showFilterShadow(View view) {
        if (popupView == null) {
            popupView = (CustomFilterPopupView) new XPopup.Builder(activity)
                    .atView(rlBaseSearch)
                    .autoOpenSoftInput(false)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onShow(BasePopupView popupView) {
                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {
                        }
                    })
                    .asCustom(new CustomFilterPopupView(activity,type,true,false,false,false));
        }
        popupView.show();
    }

}
