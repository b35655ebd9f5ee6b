/*
 * Lists goods for one enterprise in a paged, pull-to-refresh list that can be searched by name or
 * code, by a scanned barcode, or by a production date range. Every filter writes into one
 * SearchModel scoped to entId, and each change calls refresh(true), which asks GoodsListPresenter
 * for page 1 with 10 rows. Responses arrive in setSuccessData or showError, which turn load-more
 * back on and choose the loading, data or empty view. Scan results and the chosen date range come
 * back as events, which onClickEvent applies only when they carry this screen's TAG.
 */
package cn.gallerix.business.userprofile.ui.classify;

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

import cn.gallerix.business.userprofile.R;
import cn.gallerix.business.userprofile.R2;
import cn.gallerix.business.userprofile.adapter.GoodsAdapter;
import cn.gallerix.business.userprofile.bean.GoodsEntity;
import cn.gallerix.business.userprofile.presenter2.GoodsListPresenter;
import cn.gallerix.business.userprofile.view.GoodsView;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.utils.PatternUtils;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.widget.popup.FilterTimePopupView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;

import java.util.List;

@SuppressLint("NonConstantResourceId")
@Route(path = "/userprofile/UserGoodsHandleActivity")
public class UserGoodsHandleActivity extends BaseActivity<GoodsView, GoodsListPresenter> implements GoodsView {
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private int currentPage = 1;
    private String entId;
    private String title;
    private GoodsAdapter mAdapter;

    private View notDataView;
    private TextView tvNotData;
    private CharSequence notDataText;

    private SearchModel searchModel;

    private FilterTimePopupView timePopupView;

    @Override
    protected GoodsListPresenter createPresenter() {
        return new GoodsListPresenter(this, this);
    }

    /**
     * Built once and reused. The popup receives TAG, the same page key that onClickEvent checks
     * before applying a FILTER_CHOOSE_DATE event.
     */
    private void showTimePopup(View clickView) {
        if (timePopupView == null) {
            XPopup.Builder builder=new XPopup.Builder(this);
            builder.atView(vBaseTopLine);
            builder.autoOpenSoftInput(false);
            builder.setPopupCallback(null);
            timePopupView=new FilterTimePopupView(this,TAG,"生产日期起","生产日期止");
            builder.asCustom(timePopupView);
        }
            timePopupView.show();
    }


    private void initAdapter() {
        mAdapter = new GoodsAdapter(2);
        mAdapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Keeps currentPage as it is, so the next page is appended.
                refresh(false);
            }
        }, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }


    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh(true);
            }
        });
    }

    private void refresh(boolean isRefresh) {
        if (isRefresh) {
            currentPage = 1;
        }
        // The loading layout stands in for an empty list while a request runs. Load-more stays off
        // until setSuccessData or showError turns it back on, so a scroll cannot overlap a
        // refresh.
        mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
        mAdapter.setEnableLoadMore(false);
        // The page size of 10 pairs with the check for fewer than 10 rows in setSuccessData.
        mPresenter.loadGoods(currentPage, 10, searchModel, isRefresh);
    }


    @Override
    protected void init() {
        super.init();
        // The launching intent must carry extras; if it has none, getExtras returns null and the
        // reads below throw.
        Bundle bundle = getIntent().getExtras();
        title = bundle.getString("title");
        entId = bundle.getString("entId");
    }

    @Override
    protected void initData() {
        super.initData();
        searchModel=new SearchModel();
        // entId from the intent limits every request to that enterprise; none of the filter
        // handlers reset it.
        searchModel.entId=entId;
        ivBaseSearchFilter.setImageResource(R.mipmap.icon_filter_choosed);
        refresh(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_user_profile;
    }

    @Override
    protected void initListener() {
        super.initListener();
        notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        tvNotData = notDataView.findViewById(R.id.empty_text);
        notDataText = tvNotData.getText();
        notDataView.setOnClickListener(v -> refresh(true));
        ivBaseSearchFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        etBaseSearchQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (getWindow().peekDecorView() != null) {
                        hideKeyboard();
                    }
                    searchModel.goodsName=null;
                    searchModel.barcode=null;
                    String query=etBaseSearchQuery.getText().toString();
                    // An empty query leaves both fields cleared, which removes the previous
                    // search. Otherwise the query goes to goodsName when PatternUtils.isHasWord
                    // accepts it and to barcode when it does not.
                    if(!StringUtil.isEmptyStr(query)){
                        if(PatternUtils.isHasWord(query)){
                            searchModel.goodsName=query;
                        }else{
                            searchModel.barcode=query;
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
                // The scan result comes back as a SCAN_CALLBACK event for TAG, which onClickEvent
                // handles.
                toGetScanResult(TAG,false);
            }
        });
        tvBaseSearchOrg.setOnClickListener(v -> showTimePopup(v));
    }

    @Override
    protected void initView() {
        rlBaseSearch.setVisibility(View.VISIBLE);
        etBaseSearchQuery.setHint("请输入商品名称或食品编码");
        tvBaseSearchOrg.setVisibility(View.VISIBLE);
        tvBaseSearchOrg.setText("时间");
        setTitle(title);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initRefreshLayout();
        initAdapter();
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // A scanned code replaces any name search and reloads from page 1.
        if (event.getPage() != null && event.getPage().equals(TAG) && event.getCode() == EventCode.SCAN_CALLBACK) {
            String barcode = (String) event.getData();
            etBaseSearchQuery.setText(barcode);
            searchModel.goodsName=null;
            searchModel.barcode=barcode;
            refresh(true);
        }
        if( event.getPage()!=null
                &&event.getPage().equals(TAG)
                &&event.getCode()==EventCode.FILTER_CHOOSE_DATE){
            SearchModel data=(SearchModel)event.getData();
            // Copies the popup's start and end into the production date bounds and shows them as
            // "start/end" on the time button.
            searchModel.proDateStart=data.startTime;
            searchModel.proDateEnd=data.endTime;
            tvBaseSearchOrg.setText(data.startTime+"/"+data.endTime);
            refresh(true);
        }
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void setSuccessData(boolean isRefresh, List<GoodsEntity> listDatas) {
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // Set outright on a refresh rather than incremented: a refresh loads page 1, so the next
        // page is 2, and a load-more of page 2 moves it to 3.
        currentPage = isRefresh ? 2 : currentPage + 1;
        int pageSize = listDatas != null ? listDatas.size() : 0;
        if (isRefresh) {
            mAdapter.setNewData(listDatas);
        } else {
            if (pageSize > 0) {
                mAdapter.addData(listDatas);
            }
        }
        // Fewer than 10 rows ends paging, and isRefresh hides the end footer when the first page
        // was already short; exactly 10 rows allows another load-more.
        if (pageSize < 10) {
            mAdapter.loadMoreEnd(isRefresh);
            // Puts the default text back, since showError may have left a message in the shared
            // empty view.
            if (pageSize == 0) {
                //无数据
                tvNotData.setText(notDataText);
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showError(String msg, int code) {
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // Marks the pending load-more as failed and shows the message in the empty view, which
        // replaces the list only when it has no rows.
        mAdapter.loadMoreFail();
        tvNotData.setText(msg);
        mAdapter.setEmptyView(notDataView);
    }
}
