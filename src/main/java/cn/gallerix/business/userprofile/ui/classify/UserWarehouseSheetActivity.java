/*
 * Shows a paged, searchable list of warehouse filing sheets for one entity, with a
 * country-of-origin filter popup. Tapping a row opens the sheet detail screen. init reads the
 * extras and initData scopes the SearchModel to the entity and calls refresh(true). Search, filter
 * events, the origin popup, pull-to-refresh and the empty view all go through refresh, which asks
 * the presenter for a page of 10. The presenter answers through setSuccessData or showError, which
 * manage the page counter, the load-more footer and the empty view.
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

@Route(path = "/userprofile/UserWarehouseSheetActivity")
@SuppressLint("NonConstantResourceId") // 使用ButterKnife，屏蔽id冲突的提示
public class UserWarehouseSheetActivity extends BaseActivity<WarehouseView, WarehousePresenter> implements WarehouseView {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private WarehouseOperationAdapter mAdapter;
    private View notDataView;
    private TextView tvNotData;
    private CharSequence notDataText;

    //当前页码(默认为1)
    private int currentPage = 1;
    //标题
    private String title;
    private String entId;
    private SearchModel searchModel;
    /**
     * App type of the launching menu tab, passed to the adapter; it stays 0 without a menuTab
     * extra.
     */
    private int type;
    private int entType;

    private TopListPopupView typePopupView;
    /**
     * Labels of the saved origin list, in the same order as its dictList, so a popup position maps
     * straight back to a dict entry.
     */
    private String[] country;

    @Override
    protected WarehousePresenter createPresenter() {
        return new WarehousePresenter(this, this);
    }

    @Override
    protected void init() {
        super.init();
        Bundle extras = getIntent().getExtras();
        // Every extra is optional here. A missing entType reads as 0 and falls into the entId
        // branch in initData.
        if (extras != null) {
            title = extras.getString("title");
            entId = extras.getString("entId");
            entType = extras.getInt("entType");
            MenuTab menuTab = (MenuTab) extras.getSerializable("menuTab");
            if (menuTab != null) {
                type = menuTab.getAppType();
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
        searchModel = new SearchModel();
        // entType 5 scopes the query by warehouseEntId; any other value scopes it by entId.
        if (entType == 5) {
            searchModel.warehouseEntId = entId;
        } else {
            searchModel.entId = entId;
        }
        ivBaseSearchFilter.setImageResource(R.mipmap.icon_filter_normal);
        // mAdapter must already exist here, so initView has to run before initData.
        refresh(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_user_profile;
    }

    @Override
    protected void initListener() {
        super.initListener();

        // The view is inflated against the list's parent for layout params without being attached,
        // and tapping it retries with a fresh first page.
        notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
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
                // Handles and consumes only the keyboard search action; other actions return
                // false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (getWindow().peekDecorView() != null) {
                        hideKeyboard();
                    }

                    // Both fields are cleared so an empty query drops the old search. Text
                    // accepted by PatternUtils.isHasWord is searched as a goods name and anything
                    // else as a filing number, matching the hint's two kinds of input.
                    searchModel.goodsName = null;
                    searchModel.filingNo = null;
                    String words = etBaseSearchQuery.getText().toString();
                    if (!StringUtil.isEmptyStr(words)) {
                        if (PatternUtils.isHasWord(words)) {
                            searchModel.goodsName = words;
                        } else {
                            searchModel.filingNo = words;
                        }
                    }
                    refresh(true);

                    return true;
                }
                return false;
            }

        });
    }

    private void loadMore() {
        refresh(false);
    }

    private void reload() {
        refresh(true);
    }

    @Override
    protected void initView() {
        rlBaseSearch.setVisibility(View.VISIBLE);
        etBaseSearchQuery.setHint("请输入报备单号或食品名称");

        //标题
        setTitle(title);

        //下拉进度颜色
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        //下拉刷新
        initRefreshLayout();
        initAdapter();

        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Only FILTER_CHOOSE events are handled. A null tabType or the literal string "null"
        // counts as no filter, which resets the icon.
        if (event.getCode() == EventCode.FILTER_CHOOSE) {
            SearchModel filter = (SearchModel) event.getData();
            searchModel.tabType = filter.entType;
            if (searchModel.tabType != null && !searchModel.tabType.equals("null")) {
                ivBaseSearchFilter.setImageResource(R.mipmap.icon_filter_choosed);
            } else {
                ivBaseSearchFilter.setImageResource(R.mipmap.icon_filter_normal);
            }
            refresh(true);
        }
    }

    private void initAdapter() {
        // Row layout depends on the menu tab's app type read in init.
        mAdapter = new WarehouseOperationAdapter(type);
        mAdapter.setOnLoadMoreListener(() -> {
                                               loadMore();
                                           }, mRecyclerView

        );
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);


        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row's entity is sent with type 1, which the detail screen uses to
                // choose the supervised-warehouse item layout.
                WarehouseEntity entity = mAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", entity);
                bundle.putInt("type", 1);
                bundle.putString("title", "预约报备详情");
                ARouterUtils.navigation("/userprofile/UserWarehouseSheetDetailActivity", bundle);

            }
        });

    }

    //下拉刷新监听
    private void initRefreshLayout() {
        //下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            reload();
        });

        // The saved origin list is read once here. The listener below captures this instance, so
        // later changes to the saved list are not seen until the screen is recreated.
        DictTypeListEntity dictTypeListEntity = SaveUtils.getObject("SP_COUNTRY_OF_ORIGIN_LIST", DictTypeListEntity.class);
        if (dictTypeListEntity != null && dictTypeListEntity.dictList != null && dictTypeListEntity.dictList.size() > 0) {
            country = new String[dictTypeListEntity.dictList.size()];
            for (int i = 0; i < dictTypeListEntity.dictList.size(); i++) {
                country[i] = dictTypeListEntity.dictList.get(i).label;
            }
        }
        tvBaseSearchOrg.setOnClickListener(v -> {
            showCountryPopup(dictTypeListEntity, v);
        });

    }

    //产地弹窗
    private void showCountryPopup(DictTypeListEntity dictTypeListEntity, View v) {
        // With no saved origins the user only gets a toast and the popup never opens.
        if (dictTypeListEntity != null && dictTypeListEntity.dictList != null &&
                dictTypeListEntity.dictList.size() != 0) {
            // The popup is built once on first tap and then reused, so its labels are those of
            // that first build.
            if (typePopupView == null) {
                typePopupView = new TopListPopupView(this);
                typePopupView.setOnSelectListener((position, text) -> {
                    onCountrySelected(dictTypeListEntity, position, text);
                });
                typePopupView.setStringData("", country, null);

                XPopup.Builder builder = new XPopup.Builder(this);
                builder.atView(vBaseTopLine);
                builder.autoOpenSoftInput(false);
                builder.setPopupCallback(null);
                builder.asCustom(typePopupView);
            }
            typePopupView.show();
        } else {
            ToastUtils.showShort("获取国家失败");
        }
    }

    /**
     * The position indexes dictList directly because the country labels were copied in the same
     * order. Picking position 2, for example, sets origin to dictList.get(2).value and reloads
     * from page 1.
     */
    private void onCountrySelected(DictTypeListEntity dictTypeListEntity, int position, String text) {
        typePopupView.setCheckedPosition(position);
        tvBaseSearchOrg.setText(text);
        searchModel.origin = dictTypeListEntity.dictList.get(position).value;
        refresh(true);
    }

    /**
     * Page 1 is requested when isRefresh is true, otherwise the page setSuccessData last advanced
     * to. Load-more is disabled until a callback re-enables it, so requests do not overlap.
     */
    private void refresh(boolean isRefresh) {
        if (isRefresh) {
            currentPage = 1;
        }
        mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
        mAdapter.setEnableLoadMore(false);
        mPresenter.loadWarehouse(currentPage, 10, searchModel, isRefresh);
    }

    @Override
    public void showProgressDialog() {
    }

    @Override
    public void hideProgressDialog() {
    }

    @Override
    public void showError(String cause, int type) {
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // Marks the load-more as failed so the footer can retry. The cause appears in the empty
        // view, which is shown only while the list is empty.
        mAdapter.loadMoreFail();

        tvNotData.setText(cause);
        mAdapter.setEmptyView(notDataView);
    }

    @Override
    public void setSuccessData(boolean isRefresh, List<WarehouseEntity> datas) {
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);

        // A refresh leaves the next page at 2; each load-more advances it by one.
        currentPage = isRefresh ? 2 : currentPage + 1;

        int len = datas == null ? 0 : datas.size();
        if (isRefresh) {
            mAdapter.setNewData(datas);
        } else if (len > 0) {
            mAdapter.addData(datas);
        }

        // Fewer than 10 items ends paging: after a refresh the end footer is hidden, after a
        // load-more it is shown. If nothing came back, the default empty text replaces any earlier
        // error message.
        if (len < 10) {
            mAdapter.loadMoreEnd(isRefresh);
            if (len == 0) {
                tvNotData.setText(notDataText);
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void setSuccessDataVideo(boolean isRefresh, List<WarehouseVideoEntity> datas) {

    }
}
