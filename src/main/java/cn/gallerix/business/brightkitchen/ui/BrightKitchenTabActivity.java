/*
 * Shows one tab of a kitchen's detail as a paged list, and the integer tabType from the intent
 * extras chooses its layout, adapter and data source. init reads the extras, initView builds the
 * one matching adapter, and refresh either hands the licence list already carried in the bean
 * straight to setListData (tab 1) or asks the presenter for a page of ten records. The presenter
 * answers through setSuccessChildData, which goes into setListData, or through showError. Every
 * path shares currentPage and searchModel: pull-to-refresh, the empty view, the search box and
 * filter events restart at page one, while load-more keeps paging forward.
 */
package cn.gallerix.business.brightkitchen.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.gallerix.business.brightkitchen.R;
import cn.gallerix.business.brightkitchen.R2;
import cn.gallerix.business.brightkitchen.adapter.EvaluateAdapter;
import cn.gallerix.business.brightkitchen.adapter.LicenceAdapter;
import cn.gallerix.business.brightkitchen.adapter.RecordAdapter;
import cn.gallerix.business.brightkitchen.bean.BrightKitchenEntity;
import cn.gallerix.business.brightkitchen.bean.TabDetailEntity;
import cn.gallerix.business.brightkitchen.contract.BrightKitchenDetailView;
import cn.gallerix.business.brightkitchen.presenter.BrightKitchenPresenter2;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.bean.Enterinfo;
import cn.gallerix.core.utils.CommonDataUtils;
import cn.gallerix.core.utils.SpacesItemDecoration;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.widget.GridDividerItemDecoration;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;

import java.util.List;

/**
 * 阳光厨房展示详情页面
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/brightkitchen/BrightKitchenTabActivity")
public class BrightKitchenTabActivity extends BaseActivity<BrightKitchenDetailView, BrightKitchenPresenter2> implements BrightKitchenDetailView {
    /**
     * Both views are filled in by the binding class and must exist in activity_bright_kitchen_tab.
     */
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Next page to request, starting at 1. refresh(true) resets it and each setListData call
     * advances it by one, so after a full first page of 10 rows it is 2.
     */
    private int currentPage = 1;
    /**
     * Drives every branch: 1 gives licences in a two-column grid, 2 to 5 give records, 9 gives
     * evaluations, and any other value gives a linear licence list.
     */
    private int tabType;
    private String title = "";
    /**
     * Enterprise id from the extras; it is copied into searchModel and, for tab 5, also sent as
     * the buyer id.
     */
    private String entId;
    /**
     * Holds licList, the only data source for tab 1, so it must be non-null whenever that tab
     * refreshes.
     */
    private BrightKitchenEntity brightKitchenEntity;

    /**
     * initAdapter creates just one of these three adapters, according to tabType, and the other
     * two stay null. Code that touches an adapter must therefore sit on the matching tabType
     * branch.
     */
    private EvaluateAdapter brightEvaluateAdapter;
    private LicenceAdapter mAdapterTypeImg;
    private RecordAdapter mAdapterTypeImgText;
    /**
     * Query sent with every presenter request. The search box, filter events and tab 5 change it
     * in place, so later pages keep the same filters.
     */
    private SearchModel searchModel;

    private TextView tvNotData;

    /**
     * Empty-state view shared by all adapters. Tapping it reloads from page one, and showError
     * writes its message into tvNotData.
     */
    private View notDataView;

    /**
     * Load-more callback for the evaluation tab; it asks for the stored next page without
     * resetting currentPage.
     */
    private void loadNextPage() {
        refresh(false);
    }

    /**
     * Sets the layout manager, spacing, adapter, load-more and click handling for tabType. It must
     * run before refresh, which dereferences the adapter created here without a null check.
     */
    private void initAdapter() {

        if (tabType == 1) {//证照类
            findViewById(R.id.space_left).setVisibility(View.VISIBLE);
            findViewById(R.id.space_right).setVisibility(View.VISIBLE);
            // Two columns; the spacer views on both sides are shown only for this grid.
            LinearLayoutManager manager = new GridLayoutManager(activity, 2);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.addItemDecoration(new GridDividerItemDecoration(20));
            mRecyclerView.setLayoutManager(manager);
            mAdapterTypeImg = new LicenceAdapter(tabType);
            mAdapterTypeImg.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    refresh(false);
                }
            }, mRecyclerView);
            mAdapterTypeImg.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
            mRecyclerView.setAdapter(mAdapterTypeImg);
            // Tapping a licence opens a full-screen viewer that starts from the tapped cell's
            // image view and shows that row's picPath1.
            mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (tabType == 1) {
                        new XPopup.Builder(activity)
                                .asImageViewer((ImageView) adapter.getViewByPosition(mRecyclerView, position, R.id.img), mAdapterTypeImg.getData().get(position).picPath1,
                                        new SmartGlideImageLoader())
                                .show();
                    } else if (tabType == 2) {
                        new XPopup.Builder(activity)
                                .asImageViewer((ImageView) adapter.getViewByPosition(mRecyclerView, position, R.id.img), mAdapterTypeImg.getData().get(position).picPath,
                                        new SmartGlideImageLoader())
                                .show();
                    }

                }
            });
        } else if (tabType == 2 || tabType == 3 || tabType == 4 || tabType == 5) {
            // Tabs 2 to 5 share one RecordAdapter, which is told the tab type. setListData fills
            // in the tab-specific text before the rows reach it.
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.addItemDecoration(new SpacesItemDecoration(20));
            mRecyclerView.setLayoutManager(manager);
            mAdapterTypeImgText = new RecordAdapter(tabType);
            mAdapterTypeImgText.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    refresh(false);
                }
            }, mRecyclerView);
            mAdapterTypeImgText.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
            mRecyclerView.setAdapter(mAdapterTypeImgText);
            mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                }
            });
        } else if (tabType == 9) {//评价机制
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.addItemDecoration(new SpacesItemDecoration(20));
            mRecyclerView.setLayoutManager(manager);
            brightEvaluateAdapter = new EvaluateAdapter(tabType);
            brightEvaluateAdapter.setOnLoadMoreListener(this::loadNextPage, mRecyclerView);
            brightEvaluateAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
            mRecyclerView.setAdapter(brightEvaluateAdapter);
        } else {
            // Every other value, including 6, 7 and 8, gets a linear LicenceAdapter. refresh only
            // requests data for 6 to 8, so any other value builds the adapter but never loads
            // anything.
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.addItemDecoration(new SpacesItemDecoration(20));
            mRecyclerView.setLayoutManager(manager);
            mAdapterTypeImg = new LicenceAdapter(tabType);
            mAdapterTypeImg.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    refresh(false);
                }
            }, mRecyclerView);
            mAdapterTypeImg.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
            mRecyclerView.setAdapter(mAdapterTypeImg);
            mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                }
            });
        }
    }

    /**
     * Pull-to-refresh always restarts at page one.
     */
    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh(true);
            }
        });
    }

    /**
     * Loads data for tabType. With isReset, currentPage goes back to 1; otherwise the stored page
     * is asked for, which is the one after the last page received. Each branch first shows the
     * loading layout as the empty view and turns load-more off, so scrolling cannot start a second
     * request before the answer arrives; setListData or showError turns it back on. The page size
     * is fixed at 10, matching the threshold in setListData.
     */
    private void refresh(boolean isReset) {
        if (isReset) {
            currentPage = 1;
        }
        if (tabType == 1) {
            mAdapterTypeImg.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
            mAdapterTypeImg.setEnableLoadMore(false);
            // Tab 1 makes no request. The whole licList from the bean is shown as a first page
            // whatever isReset says, and with fewer than 10 items load-more ends at once.
            setListData(true, brightKitchenEntity.licList, tabType);
        } else if (tabType == 2) {
            mAdapterTypeImgText.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
            mAdapterTypeImgText.setEnableLoadMore(false);
            mPresenter.loadTabDetailsByCategory(currentPage, 10, searchModel, isReset, tabType);
        } else if (tabType == 3) {
            mAdapterTypeImgText.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
            mAdapterTypeImgText.setEnableLoadMore(false);
            mPresenter.loadTabDetails(currentPage, 10, searchModel, isReset, tabType);
        } else if (tabType == 4) {
            mAdapterTypeImgText.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
            mAdapterTypeImgText.setEnableLoadMore(false);
            mPresenter.loadTabDetailsExtra(currentPage, 10, searchModel, isReset, tabType);
        } else if (tabType == 5) {
            mAdapterTypeImgText.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
            mAdapterTypeImgText.setEnableLoadMore(false);
            // Tab 5 also filters by buyer id and a fixed type of "1"; these values stay in
            // searchModel afterwards.
            searchModel.buyerEntId = entId;
            searchModel.type = "1";
            mPresenter.loadTabDetailsByStatus(currentPage, 10, searchModel, isReset, tabType);
        } else if (tabType == 6) {
            mAdapterTypeImg.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
            mAdapterTypeImg.setEnableLoadMore(false);
            mPresenter.loadTabDetailsByType(currentPage, 10, searchModel, isReset, tabType);
        } else if (tabType == 7) {
            mAdapterTypeImg.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
            mAdapterTypeImg.setEnableLoadMore(false);
            mPresenter.showEmptyTabDetails(currentPage, 10, searchModel, isReset, tabType);
        } else if (tabType == 8) {
            mAdapterTypeImg.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
            mAdapterTypeImg.setEnableLoadMore(false);
            mPresenter.showEmptyData(currentPage, 10, searchModel, isReset, tabType);
        } else if(tabType==9){//评价机制
            brightEvaluateAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
            brightEvaluateAdapter.setEnableLoadMore(false);
            mPresenter.loadTabDetailsOther(currentPage, 10, searchModel, isReset, tabType);
        }
    }

    /**
     * Applies one page of results for the given type. It turns load-more back on, stops the
     * refresh spinner, advances currentPage and marks the page's last row with isLast. When
     * isFrist is true the page replaces the adapter data; otherwise a non-empty page is appended.
     * A page shorter than 10 ends paging, an empty one shows notDataView, and a full page leaves
     * load-more open. Example: 10 rows on page 1 give loadMoreComplete and currentPage 2; 3 rows
     * next are appended, loadMoreEnd(false) runs and currentPage becomes 3.
     */
    private void setListData(boolean isFrist, List<TabDetailEntity> beans, int type) {
        if (type == 1) {
            mAdapterTypeImg.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
            currentPage++;
            // A null list is treated as an empty page.
            int size = beans == null ? 0 : beans.size();
            if (beans != null && beans.size() > 0) {
                // Only the final row of this page gets isLast; rows from earlier pages keep the
                // flag they were given then.
                beans.get(beans.size() - 1).isLast = true;
            }

            if (isFrist) {
                mAdapterTypeImg.setNewData(beans);
            } else {
                if (size > 0) {
                    mAdapterTypeImg.addData(beans);
                }
            }

            if (size < 10) {
                mAdapterTypeImg.loadMoreEnd(isFrist);
                if (size == 0) {
                    mAdapterTypeImg.setEmptyView(notDataView);
                }
            } else {
                mAdapterTypeImg.loadMoreComplete();
            }
        } else if (type == 2 || type == 3 || type == 4 || type == 5) {
            mAdapterTypeImgText.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
            currentPage++;
            int size = beans == null ? 0 : beans.size();
            if (beans != null && beans.size() > 0) {
                beans.get(beans.size() - 1).isLast = true;
                // Tab 3 turns comma-separated inspection codes into readable labels joined by
                // commas, and empty content becomes "无". Example: "a,b" becomes the label for a, a
                // comma, then the label for b. A single code skips the split and is converted
                // directly.
                if (type == 3) {
                    for (int i = 0; i < beans.size(); i++) {
                        String content = beans.get(i).inspectionInfo;
                        if (StringUtils.isEmpty(content)) {
                            beans.get(i).inspectionInfoText = "无";
                        } else {
                            if (content.contains(",")) {
                                StringBuilder lableText = new StringBuilder();
                                String[] contentStr = content.split(",");
                                for (int j = 0; j < contentStr.length; j++) {
                                    if (j != 0) {
                                        lableText.append(",");
                                    }
                                    lableText.append(CommonDataUtils.getMorningCheckTypeByType(contentStr[j]));
                                }
                                beans.get(i).inspectionInfoText = lableText.toString();
                            } else {
                                beans.get(i).inspectionInfoText = CommonDataUtils.getMorningCheckTypeByType(beans.get(i).inspectionInfo);
                            }
                        }
                    }
                } else if (type == 4) {
                    for (int i = 0; i < beans.size(); i++) {
                        // Tab 4 fills disinfectantTypeText from each row's disinfectantType.
                        beans.get(i).disinfectantTypeText = CommonDataUtils.getDisinfectTypeByType(beans.get(i).disinfectantType);
                    }
                }
            }
            if (isFrist) {
                mAdapterTypeImgText.setNewData(beans);
            } else {
                if (size > 0) {
                    mAdapterTypeImgText.addData(beans);
                }
            }

            if (size < 10) {
                mAdapterTypeImgText.loadMoreEnd(isFrist);
                if (size == 0) {
                    mAdapterTypeImgText.setEmptyView(notDataView);
                }
            } else {
                mAdapterTypeImgText.loadMoreComplete();
            }
        } else if (type == 9) {//评价机制
            brightEvaluateAdapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
            currentPage++;
            int size = beans == null ? 0 : beans.size();
            if (beans != null && beans.size() > 0) {
                beans.get(beans.size() - 1).isLast = true;
            }

            if (isFrist) {
                brightEvaluateAdapter.setNewData(beans);
            } else {
                if (size > 0) {
                    brightEvaluateAdapter.addData(beans);
                }
            }

            if (size < 10) {
                brightEvaluateAdapter.loadMoreEnd(isFrist);
                if (size == 0) {
                    brightEvaluateAdapter.setEmptyView(notDataView);
                }
            } else {
                brightEvaluateAdapter.loadMoreComplete();
            }
        } else {
            // Tabs 6, 7, 8 and any other type other than 1 to 5 and 9 go to the licence adapter.
            mAdapterTypeImg.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
            currentPage++;
            int size = beans == null ? 0 : beans.size();

            if (beans != null && beans.size() > 0) {
                beans.get(beans.size() - 1).isLast = true;
            }
            if (isFrist) {
                mAdapterTypeImg.setNewData(beans);
            } else {
                if (size > 0) {
                    mAdapterTypeImg.addData(beans);
                }
            }

            if (size < 10) {
                mAdapterTypeImg.loadMoreEnd(isFrist);
                if (size == 0) {
                    mAdapterTypeImg.setEmptyView(notDataView);
                }
            } else {
                mAdapterTypeImg.loadMoreComplete();
            }
        }
    }

    @Override
    protected BrightKitchenPresenter2 createPresenter() {
        return new BrightKitchenPresenter2(this, this);
    }

    @Override
    protected void init() {
        super.init();
        // Reads tabType, title, entId and the serialized bean. With no extras, tabType stays 0,
        // which initAdapter sends to the fallback licence list and refresh ignores.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            tabType = bundle.getInt("tabType");
            title = bundle.getString("title");
            entId = bundle.getString("entId");
            brightKitchenEntity = (BrightKitchenEntity) bundle.getSerializable("bean");
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // searchModel is created here and must exist before the first refresh, because tab 5 and
        // every presenter request read it.
        searchModel = new SearchModel();
        searchModel.entId = entId;
        // Loads the first page.
        refresh(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_bright_kitchen_tab;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Inflated against the RecyclerView's parent without attaching, so an adapter can later
        // host it as its empty view.
        notDataView = getLayoutInflater().inflate(
                R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        tvNotData = notDataView.findViewById(R.id.empty_text);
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
        rightBaseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        etBaseSearchQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key is handled. The keyboard is hidden, a blank query is
                // consumed without reloading, and any other text goes into entname before the list
                // restarts at page one. Returning false for other actions leaves them to default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (getWindow().peekDecorView() != null) {
                        hideKeyboard();
                    }
                    if (StringUtil.isEmptyStr(etBaseSearchQuery.getText().toString())) {
                        return true;
                    }

                    searchModel.entname = etBaseSearchQuery.getText().toString();

                    refresh(true);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initView() {
        setTitle(title);
        // Turning the spinner on here marks the first load as in progress; setListData or
        // showError turns it off.
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));

        initRefreshLayout();
        initAdapter();
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onClickEvent(Event bean) {
        super.onClickEvent(bean);
        // A filter choice copies entType and workShop into searchModel. An entType that is null or
        // the text "null" counts as no filter and restores the normal icon; the list then reloads
        // from page one.
        if (bean.getCode() == EventCode.FILTER_CHOOSE) {
            SearchModel data = (SearchModel) bean.getData();
            searchModel.entType = data.entType;
            searchModel.workShop = data.workShop;

            if (searchModel.entType == null || searchModel.entType.equals("null")) {//未选择
                ivBaseSearchFilter.setImageResource(R.mipmap.icon_filter_normal);
            } else {//选择了
                ivBaseSearchFilter.setImageResource(R.mipmap.icon_filter_choosed);
            }
            refresh(true);
        } else if (bean.getPage().equals(TAG) && bean.getCode() == 4002) {
            Bundle bundle = new Bundle();
            CompanyEntity companyEntity = (CompanyEntity) bean.getData();
            new Enterinfo(companyEntity);
            bundle.putSerializable("bean", companyEntity);
            bundle.putString("entType", companyEntity.entType);
            ARouterUtils.navigation("/dailysupervision/CheckInformActivity", bundle);
        }
    }

    @Override
    public void setLikeSuccess(String data) {

    }

    @Override
    public void setSuccessData(boolean isReset, BrightKitchenEntity brightKitchenEntity) {

    }

    @Override
    public void setSuccessChildData(boolean isReset, List<TabDetailEntity> records, int type) {
        // Presenter success callback. isReset is passed as isFrist, so a reset replaces the list
        // and a later page is appended.
        setListData(isReset, records, type);
    }

    @Override
    public void showError(String msg, int type) {
        // On failure the matching adapter marks load-more as failed, the spinner stops and
        // notDataView shows msg. Types 2 to 5 are handled here and also pass through the final
        // else, where the null check skips the licence adapter they never created.
        if (type == 2 || type == 3 || type == 4 || type == 5) {
            mAdapterTypeImgText.setEnableLoadMore(true);
            mAdapterTypeImgText.loadMoreFail();
            mSwipeRefreshLayout.setRefreshing(false);
            tvNotData.setText(msg);
            mAdapterTypeImgText.setEmptyView(notDataView);
        }

        if (type == 9) {
            brightEvaluateAdapter.setEnableLoadMore(true);
            brightEvaluateAdapter.loadMoreFail();
            mSwipeRefreshLayout.setRefreshing(false);
            tvNotData.setText(msg);
            brightEvaluateAdapter.setEmptyView(notDataView);
        } else {
            if (mAdapterTypeImg != null) {
                mAdapterTypeImg.setEnableLoadMore(true);
                mAdapterTypeImg.loadMoreFail();
                mAdapterTypeImg.setEmptyView(notDataView);
            }
            mSwipeRefreshLayout.setRefreshing(false);
            tvNotData.setText(msg);
        }
    }

    @Override
    public void showProgressDialog() {
    }

    @Override
    public void hideProgressDialog() {
    }
}
