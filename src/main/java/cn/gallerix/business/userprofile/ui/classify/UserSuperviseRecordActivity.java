/*
 * Lists warehouse records for one enterprise, ten per page, in a mode taken from the launch
 * MenuTab's app type. In type 2 each request goes to WarehousePresenter.loadWarehouseStat with
 * statuses "1,2,3". In every other type it goes to loadWarehouseByArea with status "3", and both
 * requests are filtered by warehouseEntId. Search text, a country picked from a cached dictionary,
 * FILTER_CHOOSE events, pulls and scrolls to the end all edit the shared searchModel and go
 * through refresh. setSuccessData and showError then update the list, the page counter and the
 * empty view. Tapping a row opens a detail page only in types 3 and 2.
 */
package cn.gallerix.business.userprofile.ui.classify;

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

import cn.gallerix.business.userprofile.R;
import cn.gallerix.business.userprofile.R2;
import cn.gallerix.business.userprofile.adapter.WarehouseInOutAdapter;
import cn.gallerix.business.userprofile.bean.WarehouseEntity;
import cn.gallerix.business.userprofile.bean.WarehouseVideoEntity;
import cn.gallerix.business.userprofile.presenter2.WarehousePresenter;
import cn.gallerix.business.userprofile.view.WarehouseView;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.DictTypeListEntity;
import cn.gallerix.core.bean.MenuTab;
import cn.gallerix.core.utils.PatternUtils;
import cn.gallerix.core.utils.SaveUtils;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.widget.popup.TopListPopupView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;

import java.util.List;

@SuppressLint("NonConstantResourceId")
@Route(path = "/userprofile/UserSuperviseRecordActivity")
public class UserSuperviseRecordActivity extends BaseActivity<WarehouseView, WarehousePresenter> implements WarehouseView {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private View notDataView;
    private TextView tvNotData;
    private CharSequence notDataText;
    private TopListPopupView typePopupView;
    private String[] country;

    private WarehouseInOutAdapter mAdapter;
    //当前页数
    private int currentPage = 1;
    //搜索数据
    private SearchModel searchModel;
    private String title;
    private String entId;
    /**
     * The app type from the launch MenuTab. It chooses the presenter call in refresh, is handed to
     * the adapter, and decides what a row tap opens.
     */
    private int type;

    //加载更多数据
    private void loadMore() {
        refresh(false);
    }

    //重新加载数据
    private void reload() {
        refresh(true);
    }


    //显示国家选择
    private void showCountryPopup(DictTypeListEntity bean, View view) {
        // bean is the cached dictionary captured in initRefreshLayout. With no cache or an empty
        // list there is nothing to pick, so only a toast is shown and no popup is built.
        if (bean == null || bean.dictList == null || bean.dictList.size() == 0) {
            ToastUtils.showShort("获取国家失败");
            return;
        }

        // Built once, so the select listener keeps the bean from this first call. The labels come
        // from country, which initRefreshLayout filled in the same order as bean.dictList.
        if (typePopupView == null) {
            typePopupView = new TopListPopupView(this);

            typePopupView.setOnSelectListener((position, text) -> selectCountry(bean, position, text));
            typePopupView.setStringData("", country, null);

            XPopup.Builder builder = new XPopup.Builder(this);
            builder.atView(vBaseTopLine);
            builder.autoOpenSoftInput(Boolean.FALSE);

            builder.setPopupCallback(null);
            builder.asCustom(typePopupView);
        }
        typePopupView.show();
    }


    //选择起运国
    private void selectCountry(DictTypeListEntity bean, int position, String text) {
        // position indexes both the label array and bean.dictList, which share the same order.
        // The dict value, not the label, goes into origin.
        typePopupView.setCheckedPosition(position);

        tvBaseSearchOrg.setText(text);
        searchModel.origin = bean.dictList.get(position).value;
        // Restarts at page 1, so results for the new origin replace the list.
        reload();
    }


    /**
     * 展示内容的Adapter
     */
    private void initAdapter() {

        mAdapter = new WarehouseInOutAdapter(type);
        mAdapter.setOnLoadMoreListener(this::loadMore, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        //设置Item的点击事件
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from mAdapter's data at the tapped position. Type 3 opens the
                // supervise record detail by filingNo, type 2 opens the inbound sheet detail with
                // the whole entity, and any other type does nothing.
                WarehouseEntity entity = mAdapter.getData().get(position);

                Bundle bundle = new Bundle();
                if (type == 3) {
                    bundle.putSerializable("filingNo", mAdapter.getData().get(position).filingNo);
                    ARouterUtils.navigation("/userprofile/UserSuperviseRecordDetailActivity", bundle);
                }
                //入库
                else if (type == 2) {
                    bundle.putInt("type", 2);//2:入库
                    bundle.putString("title", "入库单详情");
                    bundle.putSerializable("bean", entity);
                    ARouterUtils.navigation("/userprofile/UserWarehouseSheetDetailActivity", bundle);
                }


            }
        });
    }

    private void initRefreshLayout() {
        //下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(() -> reload());

        // Country options come from a dictionary saved under SP_COUNTRY_OF_ORIGIN_LIST. If it is
        // absent, country stays null and showCountryPopup refuses to open. Labels are copied by
        // index, so country[i] names dictList.get(i).
        DictTypeListEntity dictTypeListByCache = SaveUtils.getObject("SP_COUNTRY_OF_ORIGIN_LIST", DictTypeListEntity.class);

        if (dictTypeListByCache != null && dictTypeListByCache.dictList != null) {
            country = new String[dictTypeListByCache.dictList.size()];
            for (int i = 0; i < dictTypeListByCache.dictList.size(); i++) {
                country[i] = dictTypeListByCache.dictList.get(i).label;
            }
        }

        //国家选择
        tvBaseSearchOrg.setOnClickListener(view -> showCountryPopup(dictTypeListByCache, view));
    }

    /**
     * 请求网络
     *
     * @param isRefresh 是否刷新
     */
    private void refresh(boolean isRefresh) {
        if (isRefresh) {
            currentPage = 1;
        }
        mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
        mAdapter.setEnableLoadMore(false);

        //入库
        if (type == 2) {
            // Status and owner are written on every request, so they override whatever searchModel
            // held in these fields. Type 2 sends a status set through statuss, while other types
            // send one status through status.
            searchModel.statuss = "1,2,3";
            searchModel.warehouseEntId = entId;
            mPresenter.loadWarehouseStat(currentPage, 10, searchModel, isRefresh);
        } else {
            searchModel.status = "3";
            searchModel.warehouseEntId = entId;
            mPresenter.loadWarehouseByArea(currentPage, 10, searchModel, isRefresh);
        }
    }

    @Override
    protected void init() {
        super.init();
        Bundle bundle = getIntent().getExtras();
        title = bundle.getString("title");
        entId = bundle.getString("entId");
        // The extras must hold a MenuTab under menuTab, which is cast and read at once.
        type = ((MenuTab) bundle.getSerializable("menuTab")).getAppType();
    }

    @Override
    protected void initData() {
        super.initData();
        // Unlike the search keys, the owner is not stored here; refresh writes warehouseEntId from
        // entId on every call.
        searchModel = new SearchModel();
        ivBaseSearchFilter.setImageResource(R.mipmap.icon_filter_normal);

        refresh(true);
    }

    /**
     * 布局
     *
     * @return 布局
     */
    @Override
    protected int initLayout() {
        return R.layout.activity_user_profile;
    }

    /**
     * 组件的点击事件
     */
    @Override
    protected void initListener() {
        super.initListener();
        //设置展示缺省页面的布局
        notDataView = getLayoutInflater()
                .inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        tvNotData = notDataView.findViewById(R.id.empty_text);
        // Saves the layout's own empty message so setSuccessData can restore it after showError
        // overwrites the text.
        notDataText = tvNotData.getText();
        notDataView.setOnClickListener(view -> refresh(true));


        ivBaseSearchFilter.setOnClickListener(v -> {

        });


        //搜索框输入按键处理
        etBaseSearchQuery.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {//判断是搜索操作
                if (getWindow().peekDecorView() != null) {
                    hideKeyboard();//隐藏键盘
                }

                // Clears both keys before reading the box, so an empty search drops the earlier
                // term. Input that isHasWord accepts goes to goodsName, and other input goes to
                // filingNo.
                searchModel.goodsName = null;
                searchModel.filingNo = null;

                String value = etBaseSearchQuery.getText().toString();
                if (!StringUtil.isEmptyStr(value)) {
                    if (PatternUtils.isHasWord(value)) {
                        searchModel.goodsName = value;
                    } else {
                        searchModel.filingNo = value;
                    }
                }


                refresh(true);//请求数据
                return true;
            }
            return false;
        });


    }

    /**
     * 初始化组件
     */
    @Override
    protected void initView() {

        rlBaseSearch.setVisibility(View.VISIBLE);
        etBaseSearchQuery.setHint("请输入报备单号或食品名称");

        setTitle(title);

        //设置刷新样式
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        //设置线性布局
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        //初始化刷新
        initRefreshLayout();
        //初始化适配器
        initAdapter();

        // Shows the spinner for the request that initData starts; both response handlers turn it
        // off.
        mSwipeRefreshLayout.setRefreshing(true);

    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // No page check is made, so any FILTER_CHOOSE event reaches this screen. entType is copied
        // to tabType, and the icon shows the normal state when entType is null or the text "null",
        // and the chosen state otherwise.
        if (event.getCode() == EventCode.FILTER_CHOOSE) {
            SearchModel data = (SearchModel) event.getData();

            searchModel.tabType = data.entType;
            if (data.entType == null || data.entType.equals("null")) {
                ivBaseSearchFilter.setImageResource(R.mipmap.icon_filter_normal);
            } else {
                ivBaseSearchFilter.setImageResource(R.mipmap.icon_filter_choosed);
            }

            refresh(true);
        }
    }

    @Override
    public void setSuccessDataVideo(boolean isRefresh, List<WarehouseVideoEntity> data) {

    }

    @Override
    public void setSuccessData(boolean isRefresh, List<WarehouseEntity> data) {
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // A refresh asked for page 1, so the next page is 2; a load-more of page n sets n + 1, for
        // example 3 after page 2. showError leaves the counter, so a retried load-more asks for
        // the same page.
        currentPage = isRefresh ? 2 : currentPage + 1;

        int size = 0;
        if (data != null) {
            size = data.size();
        }

        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        // A page shorter than 10 ends paging, and after a refresh loadMoreEnd(true) hides the end
        // footer under a short first page. An empty result also restores the saved message and
        // shows notDataView.
        if (size < 10) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isRefresh);
            if (size == 0) {
                tvNotData.setText(notDataText);
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showError(String errorMsg, int status) {
        mAdapter.setEnableLoadMore(true);
        mAdapter.loadMoreFail();
        mSwipeRefreshLayout.setRefreshing(false);
        // The error replaces the empty text until an empty success result restores notDataText.
        tvNotData.setText(errorMsg);
        mAdapter.setEmptyView(notDataView);
    }

    @Override
    protected WarehousePresenter createPresenter() {
        return new WarehousePresenter(this, this);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }
}
