/*
 * Shows a searchable, paged list of companies to pick for rice sampling, loading pages of 10
 * through SampleListPresenter. A shared SearchModel carries the search text, the chosen region
 * code and the device coordinates, and every refresh sends it as it stands. At start the activity
 * asks for location permission. A location fix stores coordinates and loads page one, while GPS
 * being off, a denial or a location-permission event loads page one without them. The presenter
 * answers through setSuccessCompanyData or showError, which update the paging counter, the
 * load-more footer and the empty view. Tapping a company or the add button asks for confirmation
 * and then opens the add-sample screen, with or without that company.
 */
package cn.gallerix.business.dailysupervision.ui.rice;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.adapter.CompanyAdapter2;
import cn.gallerix.business.dailysupervision.bean.RiceSampleEntity;
import cn.gallerix.business.dailysupervision.presenter.SampleListPresenter;
import cn.gallerix.business.dailysupervision.view.SuperviseRiceView;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.bean.OrgListEntity;
import cn.gallerix.core.utils.AndroidGpsUtils;
import cn.gallerix.core.utils.LocationUtil;
import cn.gallerix.core.widget.popup.CustomOrgPopupView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

/**
 * 大米抽样
 *
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/dailysupervision/SuperviseRiceActivity")
public class SuperviseRiceActivity extends BaseActivity<SuperviseRiceView, SampleListPresenter> implements SuperviseRiceView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.imgAdd)
    ImageView imgAdd;
    /**
     * One instance lives for the whole activity, so search text, region and coordinates set at
     * different times are all sent together on each request.
     */
    private SearchModel searchModel;
    private CompanyAdapter2 mAdapter;
    /**
     * Next page for load-more: set to 2 after a first-page load, then raised by one after each
     * appended page.
     */
    private int currentPage = 1;
    private LocationUtil locationUtil;
    private double currLocationX;
    private double currLocationY;
    private String title;
    /**
     * One empty-state view is used for both "no results" and error messages. Tapping it reloads
     * the first page.
     */
    private View notDataView;
    private String regionCode;
    private CustomOrgPopupView orgPopupView;
    private TextView tvNotData;
    /**
     * The layout's original empty text, kept so it can be restored after showError has replaced it
     * with a message.
     */
    private CharSequence notDataHint;


    @Override
    protected void init() {
        super.init();
        // getExtras() is used without a check, so the activity must be started with extras that
        // include "title".
        title = getIntent().getExtras().getString("title");

    }

    @Override
    protected void initData() {
        super.initData();
        searchModel = new SearchModel();
        // The first list load does not happen here. It waits for the permission and location
        // outcome.
        getLocationPoint();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_daily_supervision;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Inflated with the list's parent only for layout parameters and not attached. The adapter
        // attaches it later as its empty view.
        notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        tvNotData = notDataView.findViewById(R.id.empty_text);
        notDataHint = tvNotData.getText();
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh(true);
            }
        });
        // Opens the sampling record screen with type 2 and a fixed title.
        rightBaseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                bundle.putString("title", "大米抽样记录");
                ARouterUtils.navigation("/dailysupervision/SuperviseRiceDealtActivity", bundle);
            }
        });
        etBaseSearchQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (getWindow().peekDecorView() != null) {
                        hideKeyboard();
                    }
                    // The typed text replaces the model's search term, and the list restarts from
                    // page one.
                    searchModel.search = (etBaseSearchQuery.getText().toString());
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
                // Clearing the field sets the search term to an empty string before reloading.
                searchModel.search = (etBaseSearchQuery.getText().toString());
                refresh(true);
            }
        });
        imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No "bean" extra is put in the bundle, so the add-sample screen opens without a
                // preselected company, unlike a list tap.
                new XPopup.Builder(activity)
                        .asConfirm("提示", "您确认手动添加抽样吗？", "取消", "确定", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                Bundle bundle = new Bundle();
                                bundle.putString("from", "add");
                                ARouterUtils.navigation("/dailysupervision/SuperviseRiceAddSampleActivity", bundle);
                            }
                        }, null, false)
                        .show();
            }
        });
        ivBaseSearchScan.setVisibility(View.VISIBLE);
        ivBaseSearchScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toGetScanResult(TAG, false);
            }
        });
        tvBaseSearchOrg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is built once and reused. A chosen organisation comes back as an event
                // tagged with TAG and is handled in onClickEvent.
                if (orgPopupView == null) {
                    orgPopupView = (CustomOrgPopupView) new XPopup.Builder(activity) //
                            .atView(tvBaseSearchOrg) //
                            .autoOpenSoftInput(false) //
                            .setPopupCallback(null) //
                            .asCustom(new CustomOrgPopupView(activity, TAG)) //
                            .show();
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
        // The spinner is on from the start and is turned off only by setSuccessCompanyData or
        // showError.
        mSwipeRefreshLayout.setRefreshing(true);
        // Creates locationUtil. It must exist before a permission grant or the request-code-8877
        // result calls startLocate.
        setLocationCallBack();
    }

    private void reload() {
        refresh(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 8877, location is restarted. A failure is only printed, and the list
        // then waits for another trigger.
        if (requestCode == 8877) {
            try {
                locationUtil.startLocate(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取位置
     */
    private void getLocationPoint() {

        XXPermissions permissionRequest = XXPermissions.with(activity);
        permissionRequest.permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        permissionRequest.request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                // With GPS on, the list is not loaded here. The fix arrives through the callback
                // set in setLocationCallBack, which does the reload.
                if (AndroidGpsUtils.isOPen(activity)) {
                    try {
                        locationUtil.startLocate(activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // With GPS off, a prompt is shown and the list loads without a location.
                    showGpsPopTip(TAG);
                    refresh(true);
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean denied) {
                // If permission is refused, no location fix arrives, so the list loads without one.
                refresh(true);
                // The list is reloaded first. When the flag is set, a tip naming the permissions
                // is shown, and otherwise a short toast.
                if (denied) {
                    showPermissionTip(permissions);
                } else {
                    ToastUtils.showShort("获取位置权限失败");
                }
            }
        });
    }


    private void initAdapter() {
        mAdapter = new CompanyAdapter2();
        // Load-more asks for currentPage without clearing, so the results are appended.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                showWaitingDialog();
                refresh(false);
            }
        }, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        mRecyclerView.setAdapter(mAdapter);

        // 添加点击
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position from the touch listener indexes the adapter's current data, and
                // each row is cast to CompanyEntity.
                CompanyEntity item = (CompanyEntity) mAdapter.getData().get(position);
                new XPopup.Builder(activity)
                        .asConfirm("提示", "您确认选择【" + item.entName + "】进行抽样吗？", "取消", "确定", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                Bundle bundle = new Bundle();
                                bundle.putString("from", "add");
                                // The chosen company is passed as a serialised extra under "bean".
                                bundle.putSerializable("bean", item);
                                ARouterUtils.navigation("/dailysupervision/SuperviseRiceAddSampleActivity", bundle);
                            }
                        }, null, false)
                        .show();
            }
        });
    }


    //下拉刷新监听
    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            reload();
        });
    }


    /**
     * clear=true requests page 1, shows the loading layout and turns off load-more so scrolling
     * cannot start a second request. clear=false requests currentPage. The page size of 10 must
     * match the size < 10 end check in setSuccessCompanyData.
     */
    private void refresh(boolean clear) {
        int page = currentPage;
        if (clear) {
            page = 1;
            mAdapter.setEmptyView(R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
            mAdapter.setEnableLoadMore(false);
        }
        mPresenter.loadCompanies(page, 10, searchModel, clear);
    }

    private void setLocationCallBack() {
        locationUtil = new LocationUtil();
        locationUtil.setLocationCallBack(new LocationUtil.ILocationCallBack() {
            @Override
            public void callBack(String address, double locationX, double locationY, AMapLocation aMapLocation) {
                // locationX is stored as latitude and locationY as longitude, both as text. Every
                // fix reloads page one.
                currLocationX = locationX;
                currLocationY = locationY;
                searchModel.latitude = (locationX + "");
                searchModel.longitude = (locationY + "");
                refresh(true);
            }
        });
    }

    @Override
    protected SampleListPresenter createPresenter() {
        return new SampleListPresenter(this, this);
    }

    @Override
    public void showProgressDialog() {
    }

    @Override
    public void setSuccessListData(boolean clear, List<RiceSampleEntity> listData, int allCount) {
    }

    @Override
    public void deleteSuccess(String sampleId) {
        ToastUtils.showShort("删除成功");
        // After a delete, the first page is reloaded so the removed item disappears.
        refresh(true);
    }

    @Override
    public void setSuccessCompanyData(boolean clear, List<CompanyEntity> listData) {
        // Undoes the load-more block that refresh(true) set.
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // Example: a fresh load of page 1 sets the next page to 2, and appending page 2 then sets
        // it to 3.
        currentPage = clear ? 2 : currentPage + 1;

        // A null result counts as zero rows. On an append, nothing is added.
        int size = listData == null ? 0 : listData.size();

        if (clear) {
            mAdapter.setNewData(listData);
        } else {
            if (size > 0) {
                mAdapter.addData(listData);
            }
        }

        // Fewer than 10 rows means this was the last page. loadMoreEnd(clear) hides the end footer
        // only on a fresh load. So 7 rows on page 1 show no "no more data" footer, while 7 rows on
        // page 3 do.
        if (size < 10) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(clear);
            if (size == 0) {
                // The original hint is put back because an earlier showError may have replaced it
                // with an error message.
                tvNotData.setText(notDataHint);
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            mAdapter.loadMoreComplete();
        }
        hideWaitingDialog();
    }

    @Override
    public void showError(String msg, int errorCode) {
        // Load-more is turned back on, and a pending load-more is marked failed so the footer can
        // retry. The message appears in the empty view, which the adapter shows only when it holds
        // no data.
        mAdapter.setEnableLoadMore(true);
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreFail();
        }
        mSwipeRefreshLayout.setRefreshing(false);
        hideWaitingDialog();
        tvNotData.setText(msg);
        mAdapter.setEmptyView(notDataView);

    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Only events whose page equals this activity's TAG are handled, so events meant for other
        // screens are ignored.
        if (event.getPage() != null && event.getPage().equals(TAG)) {
            if (event.getCode() == EventCode.FILTER_CHOOSE_ORG) {//选择机构
                OrgListEntity org = (OrgListEntity) event.getData();
                tvBaseSearchOrg.setText(org.name);
                tvBaseSearchOrg.setTextColor(getResources().getColor(R.color.blue));
                // The region code is kept in the field and the model, so it applies to all later
                // requests, including load-more.
                regionCode = org.orgCode;
                searchModel.regionCode = (regionCode);
                refresh(true);
            } else if (event.getCode() == EventCode.LOCATION_PERMISSION_NO) {
                //刷新列表
                refresh(true);
            }
        }
    }

    @Override
    public void hideProgressDialog() {
        hideWaitingDialog();
    }

    @Override
    protected void onDestroy() {
        // Location updates are stopped before the base class tears down.
        locationUtil.stopLocation();
        super.onDestroy();
    }
}
