/*
 * Shows a paged list of one enterprise's warehouse records, searchable by company name or bill
 * number and filterable by a date range. The menuTab's app type decides every role-specific
 * choice. With 2, the enterprise id goes into buyerEntId, dates go into the confirm-time fields
 * and pages come from loadWarehouseInbound. With 3, they go into entId, the outbound-time fields
 * and loadWarehouseTransfer. refresh requests pages of ten from WarehousePresenter, which replies
 * through setSuccessData or showError to update currentPage, the adapter and the empty view. The
 * date range arrives as an event from the time button's popup, tagged with this screen's TAG.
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
import cn.gallerix.business.userprofile.adapter.WarehouseOperationAdapter;
import cn.gallerix.business.userprofile.bean.WarehouseEntity;
import cn.gallerix.business.userprofile.bean.WarehouseVideoEntity;
import cn.gallerix.business.userprofile.presenter2.WarehousePresenter;
import cn.gallerix.business.userprofile.view.WarehouseView;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.DictTypeListEntity;
import cn.gallerix.core.bean.MenuTab;
import cn.gallerix.core.utils.PatternUtils;
import cn.gallerix.core.utils.SaveUtils;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.widget.popup.FilterTimePopupView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;

import java.util.List;

/**
 * Warehouse record list Activity, by app type (2: buyer, 3: seller)
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/userprofile/UserWarehousingtActivity")
public class UserWarehousingtActivity extends BaseActivity<WarehouseView, WarehousePresenter>  implements WarehouseView {

    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;

    private WarehouseOperationAdapter mAdapter;
    /**
     * Next page number to request; a refresh resets it to 1, and only a successful response moves
     * it forward.
     */
    private int currentPage = 1;
    /**
     * Empty-state view, also used for error text; notDataText keeps its default text so it can be
     * restored when a load returns nothing.
     */
    private View notDataView;
    private TextView tvNotData;
    private CharSequence notDataText;
    private String title;

    private SearchModel searchModel;
    private String entId;
    /**
     * App type from the menuTab extra. Only 2 and 3 fill the query and send requests; any other
     * value sends none.
     */
    private int type;
    /**
     * Labels from the saved country-of-origin dictionary, filled in initRefreshLayout; stays null
     * when nothing is saved.
     */
    private String[] country;

    /**
     * Date popup, built on the first tap of the time button and reused afterwards.
     */
    private FilterTimePopupView timePopupView;


    @Override
    protected WarehousePresenter createPresenter() {
        return new WarehousePresenter(this,this);
    }

    @Override
    protected void init() {
        super.init();
        Bundle bundle = getIntent().getExtras();
        title = bundle.getString("title");
        entId = bundle.getString("entId");
        // Requires a serializable MenuTab under "menuTab".
        type = ((MenuTab)bundle.getSerializable("menuTab")).getAppType();
    }

    @Override
    protected void initData() {
        super.initData();
        searchModel = new SearchModel();
        // The same enterprise id is a buyer filter for type 2 and a plain entId filter for type 3.
        if(type==2){
            searchModel.buyerEntId = entId;
        }else if(type==3) {
            searchModel.entId = entId;
        }
        ivBaseSearchFilter.setImageResource(R.mipmap.icon_filter_normal);
        refresh(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_user_profile;
    }

    @Override
    protected void initListener() {
        super.initListener();

        // Inflated only for layout params and attached later through setEmptyView; tapping it
        // retries from page one.
        notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty,(ViewGroup)mRecyclerView.getParent(),false);
        tvNotData = notDataView.findViewById(R.id.empty_text);
        notDataText = tvNotData.getText();
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh(true);
            }
        });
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
                    // Both fields are cleared first so at most one is sent, and an empty box
                    // searches with neither. Text that PatternUtils.isHasWord accepts, such as a
                    // company name, goes to sellerEntName; anything else, such as an all-digit
                    // number, goes to billNo.
                    searchModel.sellerEntName = null;
                    searchModel.billNo = null;
                    String key = etBaseSearchQuery.getText().toString();;
                    if (!StringUtil.isEmptyStr(key)){
                        if (PatternUtils.isHasWord(key)){
                            //字符key
                            searchModel.sellerEntName = key;
                        }else {
                            //数字input
                            searchModel.billNo = key;
                        }
                    }
                    refresh(true);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initView() {
        rlBaseSearch.setVisibility(View.VISIBLE);
        // The hint asks for a client company name or business number, the two fields the search
        // splits into. tvBaseSearchOrg becomes the time button, labelled "时间" until a range is
        // chosen.
        etBaseSearchQuery.setHint("请输入委托公司名称或业务编号");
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
        // The filter choice is handled whatever page the event names; it sets tabType and the
        // icon, treating null or "null" as no filter.
        if (event.getCode()==EventCode.FILTER_CHOOSE){
            SearchModel sm = (SearchModel) event.getData();
            searchModel.tabType = sm.entType;
            if (searchModel.tabType!=null&&!searchModel.tabType.equals("null")){
                ivBaseSearchFilter.setImageResource(R.mipmap.icon_filter_choosed);
            }else{
                ivBaseSearchFilter.setImageResource(R.mipmap.icon_filter_normal);
            }
            refresh(true);
        }
        // Date events count only when their page equals TAG, the tag this screen gives its popup,
        // so ranges chosen on other screens are ignored.
        if (event.getPage()!=null&&event.getPage().equals(TAG)) {
            if (event.getCode()==EventCode.FILTER_CHOOSE_DATE){
                SearchModel sm = (SearchModel) event.getData();
                // The range goes into the confirm-time fields for type 2 and the outbound-time
                // fields for type 3. Other types store nothing but still refresh.
                if(type==2){
                    searchModel.startConfirmTime = sm.startTime;
                    searchModel.endConfirmTime = sm.endTime;
                } else if(type==3) {
                    searchModel.outboundStartTime = sm.startTime;
                    searchModel.outboundEndTime = sm.endTime;
                }
                // The button shows the start and end values joined by a slash.
                tvBaseSearchOrg.setText(sm.startTime+"/"+sm.endTime);
                refresh(true);
            }
        }
    }

    private void initAdapter() {
        mAdapter = new WarehouseOperationAdapter(type);
        // Reaching the list end calls refresh(false), which keeps currentPage.
        mAdapter.setOnLoadMoreListener(() -> loadMore(), mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(() -> refreshData());
        // Copies each dictionary entry's label into country in list order. If nothing is saved or
        // its list is null, country stays null.
        DictTypeListEntity dictTypes = SaveUtils.getObject("SP_COUNTRY_OF_ORIGIN_LIST", DictTypeListEntity.class);
        if (dictTypes != null && dictTypes.dictList != null) {
            country = new String[dictTypes.dictList.size()];
            for (int i = 0; i < dictTypes.dictList.size(); i++) {
                country[i] = dictTypes.dictList.get(i).label;
            }
        }
        tvBaseSearchOrg.setOnClickListener((v->{
            showTimePopup(v);
        }));
    }

    private void refreshData() {
        refresh(true);
    }

    private void loadMore() {
        refresh(false);
    }

    /**
     * Requests page one when isRefresh is true, otherwise the stored next page. Load-more is
     * disabled until a callback re-enables it, so only one page request is pending at a time. The
     * loading layout shows while the list is empty.
     */
    private void refresh(boolean isRefresh) {
        if (isRefresh) currentPage = 1;
        mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
        mAdapter.setEnableLoadMore(false);
        if(type==2){
            mPresenter.loadWarehouseInbound(currentPage, 10,searchModel,isRefresh);
        }else if(type==3) {
            mPresenter.loadWarehouseTransfer(currentPage, 10,searchModel,isRefresh);
        }
    }


    /**
     * The popup is anchored at vBaseTopLine and keeps the keyboard closed. It gets TAG so the
     * chosen range comes back to onClickEvent, with inbound start and end date labels.
     */
    private void showTimePopup(View v) {
        if (timePopupView==null){
            XPopup.Builder builder = new XPopup.Builder(UserWarehousingtActivity.this);
            builder.atView(vBaseTopLine);
            builder.autoOpenSoftInput(false);
            builder.setPopupCallback(null);
            FilterTimePopupView view = new FilterTimePopupView(UserWarehousingtActivity.this,TAG,"入库日期起","入库日期止");
            builder.asCustom(view);
            timePopupView = view;
        }
        timePopupView.show();
    }


    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void setSuccessData(boolean isRefresh,List<WarehouseEntity> datas) {
        // Example: a refresh returning 10 records replaces the list and sets currentPage to 2. A
        // following load of 3 appends them, sets it to 3 and ends paging. A refresh with no
        // records clears the list and shows the default empty text.
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        currentPage = isRefresh ? 2 : currentPage + 1;
        int count = datas==null? 0:datas.size();
        if(isRefresh) {
            mAdapter.setNewData(datas);
        }else{
            if(count > 0) {
                mAdapter.addData(datas);
            }
        }
        if(count < 10) {
            // Fewer than 10 marks the last page; isRefresh hides the end footer when page one is
            // already the last.
            mAdapter.loadMoreEnd(isRefresh);
            if (count == 0) {
                tvNotData.setText(notDataText);
                mAdapter.setEmptyView(notDataView);
            }
        }else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void setSuccessDataVideo(boolean isRefresh, List<WarehouseVideoEntity> datas) {

    }

    /**
     * currentPage is left unchanged, so a retry asks for the same page. The message replaces the
     * empty text, which only shows when the list is empty; with items listed, only the failed
     * load-more footer is visible.
     */
    @Override
    public void showError(String message,int code) {
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.loadMoreFail();
        tvNotData.setText(message);
        mAdapter.setEmptyView(notDataView);
    }

}
