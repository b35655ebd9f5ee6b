/*
 * Lists companies that can be chosen for sampling, loading them ten at a time through
 * SampleHistoryPresenter. Search text, a scanned code, a chosen organisation region and the device
 * location are all written into one shared SearchModel. Every filter change calls refresh(true),
 * which restarts at page 1. The presenter answers through setSuccessCompanyData or showError, and
 * these re-enable paging and update the empty view. Location starts with a permission request in
 * initData. A fix arrives through the callback installed in initView, and each fix reloads the
 * list with coordinates.
 */
package cn.gallerix.business.dailysupervision.ui.sampling;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.R2;
import cn.gallerix.business.dailysupervision.bean.SampleHistoryVo;
import cn.gallerix.business.dailysupervision.presenter.SampleHistoryPresenter;
import cn.gallerix.business.dailysupervision.view.SampleHistoryView;
import cn.gallerix.core.base.adapter.holder.BaseRecyclerHolder;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.bean.OrgListEntity;
import cn.gallerix.core.bean.scan.EventScan;
import cn.gallerix.core.utils.AndroidGpsUtils;
import cn.gallerix.core.utils.LocationUtil;
import cn.gallerix.core.widget.popup.CustomOrgPopupView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.List;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

@SuppressLint("NonConstantResourceId")
@Route(path = "/dailysupervision/SamplingListActivity")
public class SamplingListActivity extends BaseActivity<SampleHistoryView, SampleHistoryPresenter> implements SampleHistoryView {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R2.id.imgAdd)
    ImageView imgAdd;

    /**
     * Package-private so ItemClickListener can read the tapped row's entity.
     */
    BaseQuickAdapter<CompanyEntity, BaseRecyclerHolder> mAdapter;
    private SearchModel searchModel;
    private String title;
    private CustomOrgPopupView orgPopupView;
    /**
     * Next page to request on load-more; it is reset to 2 after each page-1 result.
     */
    private int currentPage = 1;
    private TextView tvNotData;
    /**
     * Original text of the empty view, kept so it can be restored after showError replaces it with
     * an error message.
     */
    private CharSequence notDataHint;
    private String regionCode;
    /**
     * Holds latitude; currLocationY holds longitude, as assigned in the location callback.
     */
    private double currLocationX;
    private double currLocationY;
    private LocationUtil locationUtil;

    private View notDataView;
    /**
     * Created lazily by ItemClickListener on the first row tap.
     */
    XPopup.Builder confirmPopup;

    @Override
    protected void init() {
        super.init();
        // The activity must be started with extras; otherwise getExtras() returns null and this
        // line throws.
        title = getIntent().getExtras().getString("title");
    }

    @Override
    protected void initData() {
        super.initData();
        searchModel = new SearchModel();

        getLocationPoint();
    }

    private void getLocationPoint() {
        XXPermissions permissionRequest = XXPermissions.with(activity);
        permissionRequest.permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        permissionRequest.request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // With GPS off, a tip is shown and the list loads without coordinates instead of
                // waiting for a fix.
                if (!AndroidGpsUtils.isOPen(activity)) {
                    showGpsPopTip(TAG);
                    refresh(true);
                    return;
                }

                // Depends on locationUtil having been created in setLocationCallBack; a successful
                // fix triggers the refresh through that callback.
                try {
                    locationUtil.startLocate(activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // The list still loads without location; never means the permission was
                // permanently denied, so a tip is shown instead of a toast.
                refresh(true);
                if (never) {
                    showPermissionTip(permissions);
                } else {
                    ToastUtils.showShort("获取位置权限失败");
                }
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so locating restarts whatever resultCode came back.
        if (requestCode == 8877) {
            try {
                locationUtil.startLocate(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_sampling_list;
    }

    @Override
    protected void initListener() {
        super.initListener();

        // Passing the parent with attach=false gives correct layout params without adding the
        // view; the adapter shows it as its empty view.
        notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty,
                (ViewGroup) mRecyclerView.getParent(), false);
        tvNotData = notDataView.findViewById(R.id.empty_text);
        notDataHint = tvNotData.getText();
        // Tapping the empty view, including after an error message, retries from page 1.
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh(true);
            }
        });
        rightBaseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                bundle.putString("title", "食品快速检测记录");
                ARouterUtils.navigation("/dailysupervision/SamplingHistoryListActivity", bundle);
            }
        });
        etBaseSearchQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 3 is EditorInfo.IME_ACTION_SEARCH; other editor actions return false and are
                // left to default handling.
                if (actionId == 3) {
                    if (getWindow().peekDecorView() != null) {
                        hideKeyboard();
                    }
                    searchModel.search = etBaseSearchQuery.getText().toString();
                    refresh(true);
                    return true;
                }
                return false;
            }
        });
        ivBaseSearchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etBaseSearchQuery.setText("");
                // After clearing, this stores an empty search string, so the reload is unfiltered
                // by text.
                searchModel.search = etBaseSearchQuery.getText().toString();
                refresh(true);
            }
        });

        imgAdd.setOnClickListener(new AddClickListener(this));
        ivBaseSearchScan.setVisibility(View.VISIBLE);
        ivBaseSearchScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scan result returns as a SCAN_CALLBACK event tagged with TAG and is handled
                // in onClickEvent.
                toGetScanResult(TAG, false);
            }
        });
        tvBaseSearchOrg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The org popup is built and shown on the first tap and its view is cached; later
                // taps only call show() again.
                if (orgPopupView == null) {
                    XPopup.Builder Builder = new XPopup.Builder(activity);
                    Builder.atView(tvBaseSearchOrg);
                    Builder.autoOpenSoftInput(false);
                    Builder.setPopupCallback(null);
                    // TAG is passed so the chosen-org event comes back with a page matching this
                    // activity.
                    BasePopupView basePopupView = new CustomOrgPopupView(activity, TAG);
                    Builder.asCustom(basePopupView);
                    orgPopupView = (CustomOrgPopupView) basePopupView.show();
                }
                orgPopupView.show();
            }
        });
    }

    @Override
    protected void initView() {
        setTitle(title);
        imgAdd.setVisibility(View.VISIBLE);

        rightBaseBtn3.setVisibility(View.VISIBLE);
        rightBaseText.setText("抽样记录");

        rlBaseSearch.setVisibility(View.VISIBLE);
        etBaseSearchQuery.setHint("请输入企业名称或统一社会信用代码");
        tvBaseSearchOrg.setVisibility(View.VISIBLE);

        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initRefreshLayout();
        initAdapter();

        // The spinner stays visible until the first result or error clears it.
        mSwipeRefreshLayout.setRefreshing(true);

        // This must run before getLocationPoint reaches startLocate, because it creates
        // locationUtil.
        setLocationCallBack();
    }


    private void initAdapter() {
        mAdapter = new BaseQuickAdapter<CompanyEntity, BaseRecyclerHolder>(R.layout.adapter_company) {
            @Override
            protected void convert(BaseRecyclerHolder helper, CompanyEntity item) {
                helper.setText(R.id.tv_name, item.entName);
                helper.setText(R.id.tv_supplier, String.format("地址：%s", item.businessAddr));
                helper.setText(R.id.tv_code, String.format("注册号：%s", item.uniscid));
            }
        };
        // Load-more requests currentPage via refresh(false).
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                showWaitingDialog();
                refresh(false);
            }
        }, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new ItemClickListener(this));
    }


    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh(true);
            }
        });
    }

    /**
     * Builds a request for page 1 on refresh, or for currentPage otherwise. For example, after a
     * refresh sets currentPage to 2, load-more asks for page 2, then 3. Load-more stays disabled
     * until setSuccessCompanyData or showError turns it back on.
     */
    private void refresh(boolean isRefresh) {
        int page = currentPage;
        if (isRefresh) {
            page = 1;
        }
        mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
        mAdapter.setEnableLoadMore(false);
        // The page size 10 must match the dataSize < 10 end-of-list check in
        // setSuccessCompanyData.
        mPresenter.loadCompanies(page, 10, searchModel, isRefresh);
    }


    @Override
    public void setSuccessListData(boolean isRefresh, List<SampleHistoryVo> list, int total) {

    }

    @Override
    public void setSuccessCompanyData(boolean isRefresh, List<CompanyEntity> list) {
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // A refresh loads page 1, so the next page is 2. An appended page advances by one: 2
        // becomes 3, and so on.
        currentPage = isRefresh ? 2 : currentPage + 1;
        int dataSize = 0;
        if (list != null) {
            dataSize = list.size();
        }

        // A refresh replaces the data, even with null or empty. Load-more appends only a non-empty
        // page.
        if (isRefresh) {
            mAdapter.setNewData(list);
        } else {
            if (dataSize > 0) {
                mAdapter.addData(list);
            }
        }
        // Fewer than 10 rows means no further page. loadMoreEnd(isRefresh) hides the end footer
        // when the short page came from a refresh.
        if (dataSize < 10) {
            mAdapter.loadMoreEnd(isRefresh);
            if (dataSize == 0) {
                // The saved hint is restored because showError may have left an error message in
                // this view.
                tvNotData.setText(notDataHint);
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            mAdapter.loadMoreComplete();
        }
        hideWaitingDialog();
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Events from shared popups and the scanner are accepted only when tagged with this
        // activity's TAG.
        if (event.getPage() != null && event.getPage().equals(TAG)) {
            if (event.getCode() == EventCode.FILTER_CHOOSE_ORG) {
                OrgListEntity orgEntity = (OrgListEntity) event.getData();
                tvBaseSearchOrg.setText(orgEntity.name);
                tvBaseSearchOrg.setTextColor(getResources().getColor(R.color.blue));
                // The region is written into searchModel so every later page request keeps this
                // filter.
                regionCode = orgEntity.orgCode;
                searchModel.regionCode = regionCode;
                refresh(true);
            } else if (event.getCode() == EventCode.SCAN_CALLBACK) {
                EventScan eventScan = (EventScan) event.getData();
                // Only status 200 with type "3" or "5" fills the search; other types get a toast,
                // and failures show errorMsg.
                if (eventScan.status == 200) {
                    if (eventScan.type.equals("3") || eventScan.type.equals("5")) {
                        etBaseSearchQuery.setText(eventScan.result);
                        searchModel.search = eventScan.result;
                        refresh(true);
                    } else {
                        ToastUtils.showShort("未获取到统一社会信用代码");
                    }
                } else {
                    ToastUtils.showShort(eventScan.errorMsg);
                }
            } else if (event.getCode() == EventCode.LOCATION_PERMISSION_NO) {
                refresh(true);
            }
        }
    }

    @Override
    protected SampleHistoryPresenter createPresenter() {
        return new SampleHistoryPresenter(this, this);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {
        hideWaitingDialog();
    }

    @Override
    public void showError(String msg, int errorCode) {
        mAdapter.setEnableLoadMore(true);
        // A failed load-more is marked as failed. The error text then goes into the empty view,
        // which shows only when the list has no rows.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreFail();
        }
        mSwipeRefreshLayout.setRefreshing(false);
        tvNotData.setText(msg);
        mAdapter.setEmptyView(notDataView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // locationUtil is created in initView via setLocationCallBack.
        locationUtil.stopLocation();
    }

    private void setLocationCallBack() {
        locationUtil = new LocationUtil();
        locationUtil.setLocationCallBack(new LocationUtil.ILocationCallBack() {
            @Override
            public void callBack(String country, final double latitude, final double longitude, final AMapLocation mapLocation) {
                // Coordinates are stored as strings in searchModel. Every fix triggers
                // refresh(true), so the list restarts at page 1 with the new position.
                currLocationX = latitude;
                currLocationY = longitude;
                searchModel.latitude = currLocationX + "";
                searchModel.longitude = currLocationY + "";
                refresh(true);
            }
        });
    }


}
