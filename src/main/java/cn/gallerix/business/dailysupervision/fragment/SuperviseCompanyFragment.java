/*
 * Shows a paged, pull-to-refresh list of companies for supervision work, filtered by the arguments
 * passed to newInstance. Those arguments fill a shared SearchModel that is handed to the presenter
 * on every load. Results come back through setSuccessData and showError, which keep pageIndex and
 * the adapter's load-more state in step. Tapping a company first checks its activation flag and
 * may offer a change dialog. Otherwise it opens CustomPopup, which picks the check or risk actions
 * to show from checkType and the entity's fields and routes to the next screen with a filled
 * Bundle.
 */
package cn.gallerix.business.dailysupervision.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.adapter.CompanyAdapter;
import cn.gallerix.business.dailysupervision.api.SupervisionApi;
import cn.gallerix.business.dailysupervision.presenter.CompanyListPresenter;
import cn.gallerix.business.dailysupervision.view.CompanyListView;
import cn.gallerix.business.dailysupervision.ui.SuperviseCompanyActivity;
import cn.gallerix.core.api.CommonModule;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseFragment;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.CheckEntity;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.List;

/**
 * A list fragment that is both the MVP view and the owner of filter state. It assumes initView
 * runs before initData, because initData reads the argument fields and views that initView sets
 * up.
 */
@SuppressLint("NonConstantResourceId")
public  class SuperviseCompanyFragment extends BaseFragment<CompanyListView, CompanyListPresenter>
        implements CompanyListView {

    /**
     * The page number the next load-more request will ask for. It is 1 until the first successful
     * load, then 2 after every refresh, and it goes up by one after each appended page.
     */
    private int pageIndex = 1;
    private CompanyAdapter adapter;
    /**
     * The query state shared by initData, the filter tabs and incoming events. Every loadList call
     * sends this same instance, so a change made anywhere applies to all later pages.
     */
    private SearchModel searchModel;

    @BindView(R.id.tv_filter_1)
    TextView tvFilter_01;
    @BindView(R.id.tv_filter_2)
    TextView tvFilter_02;
    @BindView(R.id.tv_filter_3)
    TextView tvFilter_03;
    @BindView(R.id.linear_filter)
    LinearLayout linear_filter;

    /**
     * Copied from the "checkType" argument. Only "1" and "4" change the filter bar; the popup also
     * handles "5".
     */
    public String checkType;
    //标记 从哪个入口点进入
    private String channel;

    /**
     * Copied from the "specialType" argument. Together with checkType, it picks the labels on the
     * filter tabs and the isSpecial/smallFlag values.
     */
    private String specialType;
    /**
     * The event page key: onClickEvent reacts to search and refresh events whose getPage equals
     * this value.
     */
    private String page;
    private int entType;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.v_base_top_line)
    View vBaseTopLine;

    /**
     * The base filter row found in initView, separate from the ButterKnife-bound linear_filter; it
     * is hidden only in the checkType "4" setup.
     */
    protected LinearLayout filterLayout;
    /**
     * A single inflated view reused for the empty state and for refresh errors; emptyText is
     * changed before each use.
     */
    private View emptyView;
    private TextView emptyText;

    @BindView(R.id.tvDataCount)
    TextView tvDataCount;

    @Override
    protected void initData() {
        // Defaults first: the entType from the arguments plus fixed "1"/"0" flags, then checkType
        // and specialType override isSpecial and smallFlag. For example, checkType "1" with
        // specialType "2" gives isSpecial "1", smallFlag "0" and a hidden filter bar.
        super.initData();
        searchModel = new SearchModel();
        searchModel.entType = entType + "";
        searchModel.entStatus = "1";
        searchModel.activationFlag = "1";
        searchModel.mainType = "1";
        searchModel.provinceFlag = "0";
        // With checkType "1", the filter bar shows only when specialType is non-empty and is one
        // of "1", "3" or "4". For "3" and "4", only the tab captions change; the search flags keep
        // their defaults.
        if (checkType != null && checkType.equals("1") && !StringUtil.isEmptyStr(specialType)) {
            linear_filter.setVisibility(View.VISIBLE);

            if ("1".equals(specialType)) {
                searchModel.isSpecial = "0";
                searchModel.smallFlag = "";
            } else if ("2".equals(specialType)) {
                searchModel.isSpecial = "1";
                searchModel.smallFlag = "0";
                linear_filter.setVisibility(View.GONE);
            } else if ("3".equals(specialType)) {
                tvFilter_02.setText("流通");
                tvFilter_03.setText("小食杂");
            } else if ("4".equals(specialType)) {
                tvFilter_02.setText("餐饮");
                tvFilter_03.setText("小餐饮");
            } else {
                linear_filter.setVisibility(View.GONE);
            }
        } else if (checkType != null && checkType.equals("4")) {
            // checkType "4" hides both filter rows. The only case that shows linear_filter again
            // is channel "3" with specialType "3", and then only two tabs are shown.
            filterLayout.setVisibility(View.GONE);
            linear_filter.setVisibility(View.GONE);
            if ("1".equals(specialType)) {
                searchModel.isSpecial = "0";
                searchModel.smallFlag = "0";

            } else if ("2".equals(specialType)) {
                searchModel.isSpecial = "1";
                searchModel.smallFlag = "0";
            } else if ("3".equals(specialType)) {
                searchModel.smallFlag = "0";
            } else if ("4".equals(specialType)) {
                searchModel.smallFlag = "0";
            }

            if ("3".equals(channel) && "3".equals(specialType)) {
                tvFilter_01.setText("全部");
                tvFilter_02.setText("销售-特食");
                tvFilter_03.setVisibility(View.GONE);
                linear_filter.setVisibility(View.VISIBLE);
            }

        } else {
            linear_filter.setVisibility(View.GONE);

        }

        // This first load happens after the search model is complete, so page 1 is fetched with
        // the final flags.
        loadList(true);

    }


    @Override
    protected int initLayout() {
        return R.layout.fragement_supervise_filter;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The empty view is inflated against the RecyclerView's parent for layout params but not
        // attached. The adapter attaches it later through setEmptyView.
        emptyView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        emptyText = emptyView.findViewById(R.id.empty_text);
        emptyView.setOnClickListener(this::onEmptyViewClick);
        tvFilter_01.setOnClickListener(this::onFilterOneClick);
        tvFilter_02.setOnClickListener(this::onFilterTwoClick);
        tvFilter_03.setOnClickListener(this::onFilterThreeClick);
    }


    @Override
    protected void initView(View view) {
        // The base filter TextViews and reset view are looked up into locals and not kept; only
        // filterLayout is stored for initData.
        filterLayout = view.findViewById(R.id.base_filter_layout);
        TextView tvFiler_01 = view.findViewById(R.id.base_tv_filer_1);
        TextView tvFiler_02 = view.findViewById(R.id.base_tv_filer_2);
        TextView tvFiler_03 = view.findViewById(R.id.base_tv_filer_3);
        TextView tvReset = view.findViewById(R.id.base_tv_filter_reset);

        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        // initRecyclerView must run here because it reads the fragment arguments into fields that
        // initData uses afterwards.
        initRefreshListener();
        initRecyclerView();

        // The spinner starts at once; setSuccessData or showError turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    private void initRecyclerView() {
        // Arguments are read only while the fragment is attached. Otherwise the fields keep their
        // defaults (0 and null). The keys must match those written in newInstance.
        if (isAdded()) {
            entType = getArguments().getInt("entType");
            page = getArguments().getString("page");
            checkType = getArguments().getString("checkType");
            channel = getArguments().getString("channel");
            specialType = getArguments().getString("specialType");
        }

        adapter = new CompanyAdapter(0);
        // Load-more calls loadNextPage, which requests the page held in pageIndex.
        adapter.setOnLoadMoreListener(this::loadNextPage, mRecyclerView);
        adapter.openLoadAnimation(4);
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from this fragment's adapter field rather than the callback's
                // adapter parameter, and cast to CompanyEntity.
                CompanyEntity entry = (CompanyEntity) SuperviseCompanyFragment.this.adapter.getData().get(position);
                // A company whose activation flag is set to something other than "1" gets the
                // change dialog instead of the popup.
                if (checkEntityActivation(entry)) {
                    return;
                }

                // Only companies with entStatus "1" open the action popup; taps on other rows do
                // nothing.
                if ("1".equals(entry.entStatus)) {
                    CustomPopup customPopup = new CustomPopup(mActivity, checkType, channel, specialType, entry);
                    new XPopup.Builder(getContext())
                            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                            .autoOpenSoftInput(false)
                            .asCustom(customPopup)
                            .show();
                }
            }
        });
    }


    /**
     * Returns true at once when activationFlag is non-empty and not "1", before the lookup
     * finishes. The dialog is shown later from the callback. A null entity or an empty flag
     * returns false and lets the click go on.
     */
    protected boolean checkEntityActivation(CompanyEntity entri) {
        if (entri != null && !StringUtil.isEmptyStr(entri.activationFlag) && !"1".equals(entri.activationFlag)) {
            // Looks up the changed-company record by entName and uniscid. The dialog is shown on
            // failure too, just without a record.
            CommonModule.getInstance().getCompanyInfoByAlterationEnt(entri.entName, entri.uniscid, new BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntity>>>() {
                @Override
                public void onFailure(int code, String msg) {
                    showChangeDialog(entri.activationFlagName, null);
                }

                @Override
                public void onSuccess(BaseResBean<BaseResListBean<CompanyEntity>> bean) {
                    // A record is passed on only when exactly one comes back. Zero or several
                    // matches give null, so the change screen opens with no bean.
                    if (bean != null && bean.getData() != null && bean.getData().records != null && bean.getData().records.size() == 1) {
                        showChangeDialog(entri.activationFlagName, bean.getData().records.get(0));
                    } else {
                        showChangeDialog(entri.activationFlagName, null);
                    }
                }
            });
            return true;
        }
        return false;
    }

    private void showChangeDialog(String activationFlagName, CompanyEntity bean) {
        // A confirm dialog with a title, message, cancel and confirm labels. Only confirming
        // navigates; the cancel listener is null.
        new XPopup.Builder(mActivity).asConfirm(
                "提示",
                "只支持对许可证状态为正常且实际经营状态为正常的企业进行操作" + "当前企业实际经营业态为：" + activationFlagName + "，是否需要变更企业实际经营状态？",
                "取消",
                "去变更",
                new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        Bundle bundle = new Bundle();
                        // isDetail false and a possibly null "bean" are the extras the change
                        // screen receives from here.
                        bundle.putBoolean("isDetail", false);
                        bundle.putSerializable("bean", bean);
                        ARouterUtils.navigation("/dailywork/CompanyChangeAddActivity", bundle);
                    }
                }, null, false).show();
    }

    private void initRefreshListener() {
        mSwipeRefreshLayout.setOnRefreshListener(this::refreshList);
    }


    @Override
    protected CompanyListPresenter createPresenter() {
        // The host activity is cast twice and passed as both presenter arguments. This fragment
        // therefore only works inside SuperviseCompanyActivity; any other host throws
        // ClassCastException here.
        return new CompanyListPresenter(((SuperviseCompanyActivity) mActivity), ((SuperviseCompanyActivity) mActivity));
    }


    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Both branches below call equals on the page key, so events without a page are dropped.
        if (event.getPage() == null) {
            return;
        }

        // A refresh aimed at this class by name copies only search, entStatus and activationFlag
        // from the event. The filter flags and entType set in initData stay as they are.
        if (event.getCode() == EventCode.REFRESH_LIST && event.getPage().equals("SuperviseCompanyFragment")) {
            if (event.getData() != null) {
                SearchModel eventSearchModel = (SearchModel) event.getData();
                searchModel.search = eventSearchModel.search;
                searchModel.entStatus = eventSearchModel.entStatus;
                searchModel.activationFlag = eventSearchModel.activationFlag;
            }
            loadList(true);
        }

        // Events keyed by the "page" argument: COMPANY_SEARCH narrows the list to one entId taken
        // from the event's CompanyEntity, and REFRESH_LIST reloads with the current model.
        if (event.getPage().equals(page)) {
            if (event.getCode() == EventCode.COMPANY_SEARCH) {
                CompanyEntity company = (CompanyEntity) event.getData();
                searchModel.entId = company.id;
                loadList(true);
            } else if (event.getCode() == EventCode.REFRESH_LIST) {
                loadList(true);
            }
        }
    }


    @Override
    public void showProgressDialog() {

    }


    /**
     * The argument keys written here are the ones initRecyclerView reads back. entType is stored
     * as an int, and the others as strings.
     */
    public static Fragment newInstance(String checkType, String channel, int entType, String specialType, String page) {
        Fragment fragment = new SuperviseCompanyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("checkType", checkType);
        bundle.putString("channel", channel);
        bundle.putInt("entType", entType);
        bundle.putString("specialType", specialType);
        bundle.putString("page", page);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A refresh always asks for page 1 and ignores pageIndex. A load-more asks for pageIndex, with
     * a fixed page size of 10 that setSuccessData also checks.
     */
    private void loadList(boolean isRefresh) {

        if (isRefresh) {
            // The loading layout stands in as the empty view until results arrive. setSuccessData
            // or showError swaps in emptyView when needed.
            adapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
            adapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        }

        mPresenter.loadCompanyPage(isRefresh ? 1 : pageIndex, 10, searchModel, isRefresh);
    }

    private void refreshList() {
        loadList(true);
    }

    private void loadNextPage() {
        loadList(false);
    }

    private void onEmptyViewClick(View v) {
        loadList(true);
    }

    @Override
    public void setSuccessData(boolean isFresh, List<CompanyEntity> items, int total) {
        // Load-more is turned back on here because loadList turns it off for every refresh.
        adapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // Trace with 25 rows: the refresh gets 10 rows and pageIndex becomes 2, then load-more
        // pages 2 and 3 get 10 and 5 rows, leaving pageIndex at 4.
        pageIndex = isFresh ? 2 : pageIndex + 1;
        int size = items == null ? 0 : items.size();

        if (isFresh) {
            // setNewData replaces all rows. A null list gives size 0 and falls into the empty
            // branch.
            adapter.setNewData(items);
            if (size == 0) {
                // An empty refresh clears the rows, shows emptyView with the no-data text and
                // returns early. The total header is not added and the load-more end state is not
                // set.
                adapter.getData().clear();
                adapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
                emptyText.setText("没有相关数据");
                adapter.setEmptyView(emptyView);
                return;
            }
            // The total header is rebuilt only on a refresh with rows; appended pages leave it as
            // it is.
            addTotalHeader(total);
        } else if (size > 0) {
            adapter.addData(items);
        }

        // A page with fewer than 10 rows is taken as the last one. loadMoreEnd(true) hides the end
        // footer after a short first page, and loadMoreEnd(false) shows it after a short appended
        // page. A full page of exactly 10 still allows one more request.
        if (size < 10) {
            adapter.loadMoreEnd(isFresh);
        } else {
            adapter.loadMoreComplete();
        }

    }

    @Override
    public void showError(String errorMsg, int errorCode) {
        // After a refresh error, the message replaces the list in the empty view. After a
        // load-more error, the footer is marked failed and the message is shown as a toast.
        // Load-more is re-enabled, so a later pull-up or tap on the empty view can retry.
        adapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // pageIndex goes above 1 only after a successful load. So a failure before any rows have
        // loaded always takes the empty-view path below.
        if (pageIndex > 1 && !adapter.getData().isEmpty()) {
            adapter.loadMoreFail();
            Toast.makeText(mActivity, errorMsg, Toast.LENGTH_SHORT).show();
            return;
        }
        emptyText.setText(errorMsg);
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void hideProgressDialog() {

    }


    /**
     * The action dialog for one company row. onCreate shows the sections for the given checkType
     * and wires each button to a navigation call with its own type, checkTableType and channel
     * values.
     */
    public static class CustomPopup extends CenterPopupView {
        /**
         * Put into the CheckInformActivity bundle. In checkType "5", it is reset to false and set
         * to true only by the school canteen button, just before that button navigates.
         */
        private boolean isSchoolFood = false;
        private String checkType;
        private CompanyEntity entity;
        private String channel;
        private String specialType;

        /**
         * This constructor leaves entity and checkType null, and onCreate reads both.
         */
        public CustomPopup(Context context) {
            super(context);
        }

        public CustomPopup(Context context, String checkType, String channel, String specialType, CompanyEntity entity) {
            super(context);
            this.checkType = checkType;
            this.channel = channel;
            this.entity = entity;
            this.specialType = specialType;
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.supervise_custom_popup;
        }

        @Override
        protected void onCreate() {
            ((TextView) findViewById(R.id.tv_name)).setText(entity.entName);

            LinearLayout linearDailyCheck = findViewById(R.id.popup_daily_check);
            TextView tvCheckCount = findViewById(R.id.tv_check_count);
            Button btnDailyCheck = findViewById(R.id.btn_check_daily);

            LinearLayout linearRiskLevel = findViewById(R.id.popup_risk_level);
            TextView tvRiskStaticsScore = findViewById(R.id.tv_risk_statics_score);
            TextView tvRiskDynamicScore = findViewById(R.id.tv_risk_dynamic_score);
            TextView tvRiskFinalScore = findViewById(R.id.tv_risk_final_score);
            AppCompatButton btnRiskStatics = findViewById(R.id.btn_risk_statics);
            Button btnDynamic = findViewById(R.id.btn_risk_dynamic);
            Button btnFinal = findViewById(R.id.btn_risk_final);


            LinearLayout linearDailyCheckFood = findViewById(R.id.popup_daily_check_food);
            LinearLayout linearDailyCheckFood_movable = findViewById(R.id.popup_daily_check_food2);
            LinearLayout linearSchoolCanteen = findViewById(R.id.li_school_canteenschool_canteen);

            TextView tvCheckCount_movable = findViewById(R.id.tv_check_count2);
            TextView tvCheckNormal = findViewById(R.id.tv_check_normal);
            TextView tvCheckBig = findViewById(R.id.tv_check_big);
            TextView tvCheckKitchen = findViewById(R.id.tv_check_kitchen);
            Button btnCheckNormal = findViewById(R.id.btn_check_normal);
            Button btnCheckBig = findViewById(R.id.btn_check_big);
            Button btnCheckKitchen = findViewById(R.id.btn_check_kitchen);
            AppCompatButton btnRiskAssess = btnRiskStatics;
            Button btnCheckDaily_movable = findViewById(R.id.btn_check_daily2);
            Button btnSchoolCanteen = findViewById(R.id.btn_school_canteen);

            // Only "1", "4" and "5" show any section; any other checkType leaves the popup with
            // just the company name.
            switch (checkType) {
                case "1":
                    linearDailyCheck.setVisibility(VISIBLE);
                    tvCheckCount.setText("检查次数：" + (StringUtil.isEmptyStr(entity.checkNum) ? "0" : entity.checkNum));
                    btnDailyCheck.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Overwrites the popup's channel field before navigating. For example,
                            // entType "1" with isSpecial 0 and smallFlag 1 sends channel "3"; any
                            // other entity sends "1".
                            if ("1".equals(entity.entType) && entity.isSpecial == 0 && entity.smallFlag == 1) {
                                channel = "3";
                            } else {
                                channel = "1";
                            }
                            navigateToCheckInform(1, "-1", channel);
                            dismiss();
                        }
                    });
                    // The risk section appears for entity types other than "1". It is hidden again
                    // for types "2" and "3" when smallFlag is 1, although its buttons are still
                    // wired.
                    if (!entity.entType.equals("1")) {
                        linearRiskLevel.setVisibility(VISIBLE);
                        if ("2".equals(entity.entType) && entity.smallFlag == 1) {
                            linearRiskLevel.setVisibility(GONE);
                        } else if ("3".equals(entity.entType) && entity.smallFlag == 1) {
                            linearRiskLevel.setVisibility(GONE);
                        }
                        // The assess button caption depends on an async check. An empty
                        // spvfoodrisk gives the evaluate caption, and a filled one the view
                        // caption. A null data payload leaves the caption unchanged.
                        SupervisionApi.getInstance().getCheckEntity(entity.id, new BaseHttpObserver<BaseResBean<CheckEntity>>() {
                            @Override
                            public void onFailure(int code, String msg) {
                                btnRiskAssess.setText("风险评定");
                            }

                            @Override
                            public void onSuccess(BaseResBean<CheckEntity> bean) {
                                if (bean.getData() != null) {
                                    btnRiskAssess.setText(StringUtil.isEmptyStr(bean.getData().spvfoodrisk) ? "风险评定" : "查看");
                                }
                            }
                        });

                        btnRiskAssess.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The risk screen gets the entity id and a type: 1 for the assess
                                // button, 2 for dynamic and 3 for final.
                                navigateToRiskLevel(1);
                                dismiss();
                            }
                        });
                        btnDynamic.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                navigateToRiskLevel(2);
                                dismiss();
                            }
                        });
                        btnFinal.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                navigateToRiskLevel(3);
                                dismiss();
                            }
                        });
                    }

                    break;
                case "4":
                    // specialType "4" shows the three check rows plus the school canteen row. Any
                    // other value shows only the single-check row with the check count.
                    if ("4".equals(specialType)) {
                        linearDailyCheckFood.setVisibility(VISIBLE);
                        linearSchoolCanteen.setVisibility(VISIBLE);
                    } else {
                        linearDailyCheckFood_movable.setVisibility(VISIBLE);
                        tvCheckCount_movable.setText("检查次数：" + (StringUtil.isEmptyStr(entity.checkNum) ? "0" : entity.checkNum));
                    }

                    // All five buttons are wired whatever their rows' visibility, so only the
                    // visible rows can be tapped.
                    btnCheckDaily_movable.setOnClickListener(this::onFoodCheckClick);
                    btnCheckNormal.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // In this mode every check uses type 3, and each button sends its own
                            // checkTableType and channel pair. For example, the second button
                            // sends "2"/"2" and the school canteen button sends "4"/"5".
                            navigateToCheckInform(3, "1", "3");
                            dismiss();
                        }
                    });
                    btnCheckBig.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            navigateToCheckInform(3, "2", "2");
                            dismiss();
                        }
                    });

                    btnCheckKitchen.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            navigateToCheckInform(3, "3", "1");
                            dismiss();
                        }
                    });
                    btnSchoolCanteen.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            navigateToCheckInform(3, "4", "5");
                            dismiss();
                        }
                    });

                    break;
                case "5":
                    // checkType "5" reuses the three check rows of the food section with new
                    // captions.
                    tvCheckNormal.setText("学校食堂：");
                    tvCheckBig.setText("中央厨房和集体送餐：");
                    tvCheckKitchen.setText("食品销售：");
                    isSchoolFood = false;
                    linearDailyCheckFood.setVisibility(VISIBLE);
                    // For entType "2", the first two buttons are disabled and greyed and only the
                    // third navigates, with checkTableType "-1". For any other type, the third is
                    // disabled and the first two navigate.
                    if (entity.entType.equals("2")) {
                        btnCheckNormal.setEnabled(false);
                        btnCheckNormal.setBackground(getResources().getDrawable(R.drawable.shape_grey_btn));
                        btnCheckBig.setEnabled(false);
                        btnCheckBig.setBackground(getResources().getDrawable(R.drawable.shape_grey_btn));
                        btnCheckKitchen.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                navigateToCheckInform(2, "-1", "1");
                                dismiss();
                            }
                        });
                    } else {
                        btnCheckKitchen.setEnabled(false);
                        btnCheckKitchen.setBackground(getResources().getDrawable(R.drawable.shape_grey_btn));
                        btnCheckNormal.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Must be set before navigateToCheckInform, because that method
                                // copies the field into the bundle.
                                isSchoolFood = true;
                                navigateToCheckInform(2, "1", "2");
                                dismiss();
                            }
                        });

                        btnCheckBig.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                navigateToCheckInform(2, "2", "1");
                                dismiss();
                            }
                        });
                    }

                    break;
                default:
                    break;
            }
            super.onCreate();
        }

        protected void navigateToRiskLevel(int type) {
            Bundle bundle = new Bundle();
            bundle.putString("id", entity.id);
            bundle.putInt("type",type);
            ARouterUtils.navigation("/risklevel/RiskLevelScoreInfoActivity", bundle);
        }

        /**
         * The single-check button sends checkTableType "5" with channel "2" only for entType "1"
         * under checkType "4" while the popup's channel is "2". In every other case it sends
         * channel "1".
         */
        private void onFoodCheckClick(View view) {
            if ("1".equals(entity.entType) && "2".equals(channel) && "4".equals(checkType)) {
                navigateToCheckInform(3, "5", "2");
            } else {
                navigateToCheckInform(3, "5", "1");
            }
            dismiss();

        }

        /**
         * 跳转到信息填写页面
         */
        protected void navigateToCheckInform(int type, String checkTableType, String channel) {
            // The channel parameter hides the field of the same name, so the bundle always carries
            // the value passed by the button.
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            bundle.putString("from", "add");
            bundle.putSerializable("bean", entity);
            // entType is sent as a string, and the full entity is sent as "bean", so CompanyEntity
            // must stay Serializable.
            bundle.putString("entType", entity.entType + "");
            bundle.putString("checkType", checkType);
            bundle.putString("checkTableType", checkTableType);
            bundle.putString("channel", channel);
            bundle.putBoolean("isSchoolFood", isSchoolFood);
            ARouterUtils.navigation("/dailysupervision/CheckInformActivity", bundle);
        }


    }

    /**
     * The tabs change flags only when specialType is non-empty, but the list always reloads. For
     * checkType "1": tab 1 sends smallFlag "" with isSpecial "0", tab 2 sends "0"/"0", and tab 3
     * sends smallFlag "1" with isSpecial "". For checkType "4", tab 3 changes nothing.
     */
    private void applyFilter(int index) {

        if (!StringUtil.isEmptyStr(specialType)) {
            if ("1".equals(checkType)) {
                if (index == 1) {
                    searchModel.smallFlag = "";
                    searchModel.isSpecial = "0";
                } else if (index == 2) {
                    searchModel.smallFlag = "0";
                    searchModel.isSpecial = "0";
                } else {
                    searchModel.smallFlag = "1";
                    searchModel.isSpecial = "";
                }
            }
            else if ("4".equals(checkType)) {
                if (index == 1) {
                    searchModel.isSpecial = "";
                } else if (index == 2) {
                    searchModel.isSpecial = "1";
                }
            }
        }
        loadList(true);
    }

    private void onFilterOneClick(View view) {
        // Each tab handler colours its own tab blue and the other two with color9, then applies
        // its index. The highlight is the only record of the selected tab.
        tvFilter_01.setTextColor(getResources().getColor(R.color.blue));
        tvFilter_02.setTextColor(getResources().getColor(R.color.color9));
        tvFilter_03.setTextColor(getResources().getColor(R.color.color9));
        applyFilter(1);
    }


    private void onFilterTwoClick(View view) {
        tvFilter_01.setTextColor(getResources().getColor(R.color.color9));
        tvFilter_02.setTextColor(getResources().getColor(R.color.blue));
        tvFilter_03.setTextColor(getResources().getColor(R.color.color9));
        applyFilter(2);
    }


    private void onFilterThreeClick(View view) {
        tvFilter_01.setTextColor(getResources().getColor(R.color.color9));
        tvFilter_02.setTextColor(getResources().getColor(R.color.color9));
        tvFilter_03.setTextColor(getResources().getColor(R.color.blue));
        applyFilter(3);
    }

    private void addTotalHeader(int total) {
        // The old header's children are removed before a new one is added, so repeated refreshes
        // show a single total line.
        if (adapter.getHeaderLayout() != null) {
            adapter.getHeaderLayout().removeAllViews();
        }

        View headerView = getLayoutInflater().inflate(R.layout.item_top_total_layout, (ViewGroup) mRecyclerView.getParent(), false);
        TextView tvCount = headerView.findViewById(R.id.tvTotal);
        // The total comes from the presenter's result, not the row count. For example, a total of
        // 25 shows 25 even though the first page holds 10 rows.
        tvCount.setText("————————   共" + total + "条   ————————");
        adapter.addHeaderView(headerView);
    }

}
