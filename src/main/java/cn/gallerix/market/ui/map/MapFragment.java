/*
 * Shows companies both as markers on an AMap map and as a paged list, with region, type and
 * risk-grade filters, a text search box and a QR scan that fill one shared SearchModel. Each
 * filter change, search, pull-to-refresh or load-more ends in loadData, which copies the stored
 * location and filters into searchModel and asks MapPresenter for a page. The presenter answers
 * through showCompanies or showError, which fill the adapter and rebuild the markers from the
 * adapter's data, so a marker's stored index is an adapter position. Location flows from the
 * permission grant to startLocation and then onLocationResult. That method stores the coordinates,
 * installs a camera listener on the first load and centres the map, and each settled zoom then
 * maps to a search radius and a reload. The loading flag, isFirstLoad and the tvListMode text are
 * shared state that decide when reloads run and which page size is used.
 */
package cn.gallerix.market.ui.map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.market.supervision.jiangxi.R;
import cn.gallerix.core.base.app.BaseApplication;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseFragment;
import cn.gallerix.core.bean.CompanyEntity2;
import cn.gallerix.core.bean.DictEntity;
import cn.gallerix.core.bean.OrgListEntity;
import cn.gallerix.core.bean.scan.EventScan;
import cn.gallerix.core.utils.CommonDataUtils;
import cn.gallerix.core.utils.LoadingDialog;
import cn.gallerix.core.utils.LocationUtil;
import cn.gallerix.core.utils.PatternUtils;
import cn.gallerix.core.utils.ResourceUtil;
import cn.gallerix.core.widget.CenterLayoutManager;
import cn.gallerix.core.widget.popup.TopListPopupView;
import cn.gallerix.market.MainActivity;
import cn.gallerix.market.ui.map.adapter.CompanyListAdapter2;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import com.hjq.permissions.OnPermissionCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图Fragment
 * 核心功能：企业搜索、地图标记展示、
 *          地图和列表两种模式切换（列表模式：显示企业信息+快捷入口）
 */
@SuppressLint("NonConstantResourceId")
public class MapFragment extends BaseFragment<MapContractView, MapPresenter> implements
        MapContractView,
        AMap.OnMarkerClickListener, // 地图标记点击监听
        AMap.OnMapLoadedListener, // 地图加载完成监听
        LocationSource { // 地图定位更新资源
    /**
     * The map view needs each lifecycle call forwarded: onCreate in onActivityCreated, then
     * onResume, onPause, onSaveInstanceState and onDestroy below.
     */
    @BindView(R.id.map)
    MapView mMapView; // 高德官方地图控件
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView; // 企业列表
    @BindView(R.id.et_map_query)
    EditText etMapQuery; // 查询条件输入框
    @BindView(R.id.base_search_iv_code)
    ImageView ivBaseSearchScan; // 扫一扫图标
    @BindView(R.id.filter_video_all)
    TextView tvVideoAll;
    @BindView(R.id.filter_video_online)
    TextView tvVideoOnline;
    @BindView(R.id.filter_video_offline)
    TextView tvVideoOffline;
    @BindView(R.id.base_tv_filter_reset)
    TextView baseReset;
    @BindView(R.id.base_tv_filer_1)
    TextView baseFilter1; // 地区筛选
    @BindView(R.id.base_tv_filer_2)
    TextView baseFilter2; // 企业类型筛选
    @BindView(R.id.base_tv_filer_3)
    TextView baseFilter3; // 信用等级筛选
    @BindView(R.id.app_point_layout)
    RelativeLayout pointLayout;
    @BindView(R.id.app_point_close)
    ImageView pointClose;
    @BindView(R.id.app_point_name)
    TextView pointName;
    @BindView(R.id.app_point_detail)
    TextView pointDetail;
    @BindView(R.id.appCreditGrade)
    TextView appCreditGrade; // 信用评级
    @BindView(R.id.toolbar_title)
    LinearLayout mToolbar_title; // 标题栏布局
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    /**
     * The text names the mode a click switches to, so when it reads "列表模式" the map is currently
     * shown, and when it reads "地图模式" the list is shown; loadData and showCompanies test this text
     * to pick behaviour.
     */
    @BindView(R.id.tvListMode)
    TextView tvListMode;  // 列表模式切换文本（地图模式 ↔ 列表模式）
    /**
     * Set true at the start of loadData and reset in showCompanies or showError; the camera
     * listener skips zoom-driven reloads while it is true.
     */
    private boolean loading ;
    private String entType; // 选择的企业类型
    private String regionCode; // 选择的区域编码
    /**
     * Both coordinates stay null until the first location fix in onLocationResult; every loadData
     * copies them into searchModel as strings.
     */
    private String latitude; // 纬度
    private String longitude; // 经度
    /**
     * Reset to 1 on each refresh and incremented in showCompanies after every answered page, so a
     * load-more asks for the page after the last one received.
     */
    private int pageNum = 1;// 页码
    /**
     * This start value is overwritten on every loadData: 500 while the map is shown and 10 while
     * the list is shown.
     */
    private int pageSize = 500; // 每页条数
    /**
     * Holds the rounded zoom of the last zoom-driven reload; it starts at 0, so the first settled
     * camera position at any real zoom level triggers a reload.
     */
    private int zoomLevel ; // 地图缩放级别
    private SearchModel searchModel ; // 搜索模型条件
    private boolean scrolling = false; // 是否正在滚动列表
    /**
     * Points at the adapter's data list after each showCompanies, so it holds every loaded page
     * plus any appended selected company; marker objects are indexes into it.
     */
    private List<CompanyEntity2> companies; // 企业列表数据
    private AMap aMap; // 地图对象
    private UiSettings uiSettings; // 地图UI设置
    private TopListPopupView creditGradePopup; // 信用等级筛选弹窗
    private View emptyView;
    private CompanyListAdapter2 adapter; // 企业列表适配器
    private LocationUtil locationUtil; // 高德定位工具类
    private LocationSource.OnLocationChangedListener locationChangedListener; // 定位更新监听
    /**
     * Kept across refreshes; showCompanies appends it to refreshed data when no name or code
     * search is active, so the selected company stays on the map after a zoom-driven reload.
     */
    private CompanyEntity2 selectedCompany; // 当前选中的企业（地图模式）
    /**
     * Built in selectCompany and stays null until a company is selected; both card click handlers
     * pass it to the detail route.
     */
    private Bundle selectedBundle;

    /**
     * 初始化数据：创建搜索模型和列表适配器
     */
    @Override
    protected void initData() {
        super.initData();
        // searchModel must exist before any listener can call loadData, which writes location and
        // filters into it.
        searchModel = new SearchModel();
        initRecyclerView();
    }

    /**
     * 初始化RecyclerView：配置适配器、滚动监听、点击事件
     */
    private void initRecyclerView() {
        // 使用居中布局管理器
        CenterLayoutManager layoutManager = new CenterLayoutManager(mActivity);
        adapter = new CompanyListAdapter2(); // 企业列表适配器
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL); // 纵向布局
        mRecyclerView.setLayoutManager(layoutManager);
        // With nested scrolling off, the list inside the SwipeRefreshLayout scrolls on its own.
        mRecyclerView.setNestedScrollingEnabled(false); // 禁止嵌套滚动
        mRecyclerView.setAdapter(adapter);
        // 设置加载更多监听
        adapter.setOnLoadMoreListener(this::loadNextPage, mRecyclerView);
        // 列表滚动监听（暂未实现具体逻辑）
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Idle clears the flag; dragging and settling both set it, so it is true during
                // any motion.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 停止滚动
                    scrolling = false;
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // 手指拖动
                    scrolling = true;
                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    // 自动滚动
                    scrolling = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!scrolling) {
                    RecyclerView.LayoutManager scrolledLayoutManager = recyclerView.getLayoutManager();
                    if (scrolledLayoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) scrolledLayoutManager;
                        linearLayoutManager.findFirstVisibleItemPosition();
                        linearLayoutManager.findLastVisibleItemPosition();
                    }

                }
            }
        });
        // 列表项点击事件：跳转企业详情
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The whole entity goes under the key "bean", the same key selectCompany uses for
                // the card's bundle, so both paths open the detail screen the same way.
                bundle.putSerializable("bean", MapFragment.this.adapter.getItem(position));
                ARouterUtils.navigation("/userprofile/MapUserClassifyActivity", bundle);
            }
        });
        // 列表子项点击事件：日常监管操作（日排查/周排查/月调度）
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                CompanyEntity2 entity = MapFragment.this.adapter.getItem(position);
                // The clicked child's id picks the route; the week and month buttons share one
                // route and differ only in the "type" string they pass.
                if (view.getId() == R.id.tvDayCheck) {
                    // 跳转日排查页面
                    bundle.putString("entName", entity.entName);
                    bundle.putString("entId", entity.id);
                    ARouterUtils.navigation("/dailysupervision/DayEscalationCompanyCalendarActivity", bundle);
                } else if (view.getId() == R.id.tvWeekCheck) {
                    // 跳转周排查页面
                    bundle.putString("type", "周排查");
                    bundle.putString("id", entity.id);
                    ARouterUtils.navigation("/dailysupervision/WeekEscalationRecordListActivity", bundle);
                } else if (view.getId() == R.id.tvMonthCheck) {
                    // 跳转月调度页面
                    bundle.putString("id", entity.id);
                    bundle.putString("type", "月调度");
                    ARouterUtils.navigation("/dailysupervision/WeekEscalationRecordListActivity", bundle);
                }
            }
        });
    }

    /**
     * 加载下一页数据
     */
    private void loadNextPage() {
        loadData(false);
    }

    /**
     * 初始化事件监听
     */
    @Override
    protected void initListener() {
        super.initListener();
        baseFilter1.setOnClickListener(this::showRegionFilter); // 地区筛选
        // Hints show while the filter text is empty, which resetFilters and switchListMode bring
        // back by clearing the text.
        baseFilter2.setHint("企业类型");
        baseFilter2.setOnClickListener(this::showCompanyTypeFilter); // 企业类型筛选
        baseFilter3.setHint("风险等级");
        baseFilter3.setOnClickListener(this::showCreditGradeFilter); // 信用等级筛选
        pointClose.setOnClickListener(this::hidePointCard); // 关闭企业卡片
        pointDetail.setOnClickListener(this::openPointDetail); // 跳转企业详情
        pointLayout.setOnClickListener(this::openPointLayout); // 企业卡片点击跳转
        refreshLayout.setOnRefreshListener(this::reloadData); // 下拉刷新
        tvListMode.setOnClickListener(this::onListModeClick); // 切换列表/地图模式
    }

    /**
     * 关闭企业卡片（地图模式）
     */
    private void hidePointCard(View v) {
        pointLayout.setVisibility(View.GONE);
    }

    /**
     * 打开企业详情（从企业卡片）
     */
    private void openPointDetail(View v) {
        ARouterUtils.navigation("/userprofile/MapUserClassifyActivity", selectedBundle);
    }

    /**
     * 打开企业详情（从企业卡片布局）
     */
    private void openPointLayout(View v) {
        ARouterUtils.navigation("/userprofile/MapUserClassifyActivity", selectedBundle);
    }

    /**
     * 下拉刷新：重新加载第一页
     */
    private void reloadData() {
        loadData(true);
    }

    /**
     * 切换列表/地图模式
     */
    private void onListModeClick(View v) {
        switchListMode(tvListMode.getText().toString());
    }

    /**
     * 显示地区筛选弹窗
     */
    private void showRegionFilter(View v) {
        // Opening this popup does not set regionCode; regionCode changes only in onClickEvent, on
        // a FILTER_CHOOSE_ORG event or an incoming SearchModel.
        showFilterShadow(baseFilter1, 0);
    }

    /**
     * 显示企业类型筛选弹窗
     */
    private void showCompanyTypeFilter(View v) {
        showFilterCompanyType(true, baseFilter2, new FilterCompanyTypeCallBack() {
            @Override
            public void onCallBack(DictEntity dictEntity, int position) {
                baseFilter2.setText(dictEntity.label);
                // The value is held in the field and only reaches searchModel when the refresh
                // branch of loadData copies it.
                entType = dictEntity.value; // 记录企业类型值
                loadData(true); // 刷新数据
            }
        });
    }

    /**
     * 显示信用等级筛选弹窗
     */
    private void showCreditGradeFilter(View v) {
        // The popup is built once and reused; resetFilters destroys it and nulls the field, so the
        // next tap builds a fresh popup with no checked row.
        if (creditGradePopup == null) {
            creditGradePopup = new TopListPopupView(mActivity, 0);
            creditGradePopup.setStringData("", new String[]{"A级", "B级", "C级", "D级"}, null);
            creditGradePopup.setOnSelectListener(new OnSelectListener() {
                @Override
                public void onSelect(int position, String text) {
                    creditGradePopup.setCheckedPosition(position);
                    baseFilter3.setText(text);
                    // Only the letter is sent, for example "B级" becomes "B"; it is written into
                    // searchModel directly because loadData does not copy the grade.
                    searchModel.creditGrade = text.replace("级", ""); // 去掉“级”字
                    loadData(true);
                }
            });
            XPopup.Builder builder = new XPopup.Builder(mActivity);
            builder.atView(baseFilter3);
            builder.autoOpenSoftInput(false);
            builder.setPopupCallback(null);
            builder.asCustom(creditGradePopup);
        }
        creditGradePopup.show();
    }

    /**
     * 地址栏搜索回车事件：根据输入内容区分企业名称/统一社会信用代码查询
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The keyboard is hidden only when the window already has a decor view.
            if (mActivity.getWindow().peekDecorView() != null) {
                hideKeyboard();
            }
            // 重置搜索条件
            searchModel.uniscid = null;
            searchModel.entName = null;
            // Text searches use a fixed radius of "10000"; the camera listener does not override
            // it while entName or uniscid is set.
            searchModel.distance = "10000";
            // 判断输入内容是企业名称还是统一社会信用代码
            if (PatternUtils.isHasWord(etMapQuery.getText().toString())) {
                searchModel.entName = etMapQuery.getText().toString();
            } else {
                // Non-matching input, including an empty box, goes to uniscid.
                searchModel.uniscid = etMapQuery.getText().toString();
            }
            loadData(true);
            return true;
        }
        return false;
    }

    /**
     * 视频概览-查看全部
     */
    private void filterAll(View v) {
        loadData(true);
    }

    /**
     * 视频概览-在线中
     */
    private void filterOnline(View v) {
        loadData(true);
    }

    /**
     * 视频概览-离线中
     */
    private void filterOffline(View v) {
        loadData(true);
    }

    /**
     * 扫一扫
     */
    private void scanQrCode(View v) {
        toGetScanResult(TAG, false);
    }

    /**
     * 重新加载（从空白页）
     */
    private void retryLoad(View v) {
        loadData(true);
    }

    /**
     * 重置所有筛选条件
     */
    private void resetFilters(View v) {
        // 清空文本
        baseFilter1.setText("");
        baseFilter2.setText("");
        baseFilter3.setText("");
        etMapQuery.setText("");
        // 重置参数
        regionCode = null;
        entType = null;
        searchModel.uniscid = null;
        searchModel.entName = null;
        searchModel.creditGrade = null;
        // 重置弹窗
        if (orgPopupView != null) {
            orgPopupView.destroy();
            orgPopupView = null;
        }
        if (creditGradePopup != null) {
            creditGradePopup.destroy();
            creditGradePopup = null;
        }
        if (typePopupView != null) {
            typePopupView.destroy();
            typePopupView = null;
        }
        loadData(true);
    }

    /**
     * 高德地图定位回调：更新经纬度，初始化地图中心
     */
    private void onLocationResult(String errorInfo, double lat, double lng, AMapLocation aMapLocation) {
        // The listener is set by activate and cleared by deactivate; forwarding the fix is what
        // moves the map's location dot.
        if (locationChangedListener != null) {
            locationChangedListener.onLocationChanged(aMapLocation); // 激活定位蓝点
        }
        // Stopping after the first result means each startLocate produces a single camera move
        // here.
        locationUtil.stopLocation(); // 停止定位
        latitude = String.valueOf(lat);
        longitude = String.valueOf(lng);
        // 首次加载：设置地图缩放监听
        if (isFirstLoad) {
            aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    // 缩放时刷新定位后的数据
                    if (loading) return; // 正在加载则跳过
                    // 无搜索条件时才按缩放级别刷新数据
                    if (StringUtils.isEmpty(searchModel.entName) && StringUtils.isEmpty(searchModel.uniscid)) {
                        // Zoom is compared after rounding, so 11.6 and 12.4 both round to 12 and
                        // settling from one to the other triggers no reload.
                        if (Math.round(cameraPosition.zoom) == zoomLevel) return;
                        zoomLevel = Math.round(cameraPosition.zoom);
                        // 根据缩放级别设置搜索半径
                        if (zoomLevel == 3) {
                            searchModel.distance = "1000";
                        } else if (zoomLevel == 4) {
                            searchModel.distance = "500";
                        } else if (zoomLevel == 5) {
                            searchModel.distance = "200";
                        } else if (zoomLevel == 6) {
                            searchModel.distance = "100";
                        } else if (zoomLevel == 7) {
                            searchModel.distance = "50";
                        } else if (zoomLevel == 8) {
                            searchModel.distance = "40";
                        } else if (zoomLevel == 9) {
                            searchModel.distance = "30";
                        } else if (zoomLevel == 10) {
                            searchModel.distance = "20";
                        } else if (zoomLevel == 11) {
                            searchModel.distance = "10";
                        } else {
                            searchModel.distance = "5";
                        }
                        // Refreshing here reloads from page 1 with the current location and
                        // filters.
                        loadData(true);
                    }
                }

                @Override
                public void onCameraChange(CameraPosition cameraPosition) {
                }
            });
        }
        // 移动地图中心到当前定位
        LatLng latLng = new LatLng(lat, lng);
        // The arguments are target, zoom 13, tilt 0 and bearing 30; when the one-second animation
        // settles, the camera listener sees zoom 13, sets distance "5" and reloads, unless a load
        // is running or a search is active.
        animateCamera(CameraUpdateFactory.newCameraPosition(
                new CameraPosition(latLng, 13, 0, 30)), null);
    }

    /**
     * 绑定Fragment布局
     */
    @Override
    protected int initLayout() {
        return R.layout.app_fragment_map;
    }

    /**
     * 初始化Presenter
     */
    @Override
    protected MapPresenter createPresenter() {
        // The host activity must be MainActivity; any other host makes this cast throw when the
        // presenter is created.
        return new MapPresenter((MainActivity) mActivity, (MainActivity) mActivity);
    }

    /**
     * 静态方法：创建Fragment实例
     */
    public static Fragment newInstance() {
        return new MapFragment();
    }

    /**
     * 初始化View：设置搜索、扫码、空白页和重置监听
     */
    @Override
    protected void initView(View view) {
        // Only on API levels above Lollipop (22 and up) is the title bar padded for the status
        // bar.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {  //判断是否高于5.0
            com.gyf.immersionbar.ImmersionBar.setTitleBar(requireActivity(), mToolbar_title); // 状态栏高度占位
        }
        etMapQuery.setOnEditorActionListener(this::onSearchAction); // 地址栏搜索监听
        tvVideoAll.setOnClickListener(this::filterAll); // 视频概览-查看全部
        tvVideoOnline.setOnClickListener(this::filterOnline); // 视频概览-在线中
        tvVideoOffline.setOnClickListener(this::filterOffline); // 视频概览-离线中
        ivBaseSearchScan.setOnClickListener(this::scanQrCode); // 扫一扫
        // The empty view is inflated once and reused; showError and an empty showCompanies put it
        // back, and tapping it retries the load.
        emptyView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        TextView emptyText = emptyView.findViewById(R.id.empty_text);
        emptyView.setOnClickListener(this::retryLoad); // 空白页重试
        baseReset.setOnClickListener(this::resetFilters); // 重置筛选
    }

    /**
     * 懒加载（预留）
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    /**
     * ActivityCreated生命周期：初始化地图、设置定位和权限
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // MapView.onCreate must run before getMap so the returned map is ready for the
        // configuration below.
        mMapView.onCreate(savedInstanceState); // 初始化地图
        // 初始化地图对象和UI设置
        if (aMap == null) {
            aMap = mMapView.getMap();
            uiSettings = aMap.getUiSettings();
        }
        // 申请定位和录音权限
        com.hjq.permissions.XXPermissions permissionUtil = com.hjq.permissions.XXPermissions.with(mActivity);
        permissionUtil.permission(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.RECORD_AUDIO);
        permissionUtil.request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // 权限授予后启动定位
                startLocation();
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                if (never) {
                    showPermissionTip(permissions, "权限被拒绝授权，请手动授予定位权限");
                } else {
                    ToastUtils.showShort("获取定位权限失败");
                }
            }
        });
        // 地图基础配置
        uiSettings.setZoomControlsEnabled(false); // 隐藏缩放按钮
        uiSettings.setScaleControlsEnabled(true); // 显示比例尺
        aMap.setLocationSource(this); // 设置定位资源
        aMap.moveCamera(CameraUpdateFactory.zoomTo(10)); // 设置默认缩放级别
        // 配置定位蓝点样式
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示
        // Enabling the location layer makes the map call activate on this LocationSource, which
        // stores the listener that onLocationResult feeds.
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
    }

    /**
     * 启动高德定位
     */
    private void startLocation() {
        // A new LocationUtil is created on every grant; the callback is attached after
        // startLocate, and any exception from either call is only printed.
        locationUtil = new LocationUtil();
        try {
            locationUtil.startLocate(mActivity);
            locationUtil.setLocationCallBack((errorInfo, lat, lng, aMapLocation) -> onLocationResult(errorInfo, lat, lng, aMapLocation));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 地图加载完成回调（预留）
     */
    @Override
    public void onMapLoaded() {

    }

    /**
     * EventBus事件处理：选择机构、切换列表模式、扫码结果
     */
    @Override
    public void onClickEvent(Event event) {
        // Events are matched by code; any other code is ignored.
        switch (event.getCode()) {
            case EventCode.FILTER_CHOOSE_ORG: // 选择机构
                OrgListEntity entity = (OrgListEntity) event.getData();
                baseFilter1.setText(entity.name);
                regionCode = entity.orgCode;
                loadData(true);
                break;
            case EventCode.HOME_MAP_LIST_CHECK: // 切换为列表模式
                // The list view is shown for every event of this code, even when its data is not a
                // SearchModel.
                switchListMode("列表模式");
                // 携带搜索条件的跳转
                if (event.getData() instanceof SearchModel) {
                    SearchModel model = (SearchModel) event.getData();
                    // The incoming model replaces the fragment's own, so later filter changes and
                    // loads edit this instance.
                    this.searchModel = model;
                    entType = searchModel.entType;
                    regionCode = searchModel.regionCode;
                    // The wide radius "99999" goes with the stored coordinates, which are still
                    // null if no location fix has arrived yet.
                    searchModel.distance = "99999";
                    searchModel.latitude = latitude;
                    searchModel.longitude = longitude;
                    // 显示地区名称
                    if (!StringUtils.isEmpty(searchModel.regionName)) {
                        baseFilter1.setText(searchModel.regionName);
                    } else if (!StringUtils.isEmpty(regionCode) && regionCode.equals(getOrgCode())) {
                        baseFilter1.setText(getOrgName());
                    } else if (StringUtils.isEmpty(regionCode)) {
                        baseFilter1.setText("");
                    }
                    // 显示企业类型名称
                    if (!StringUtils.isEmpty(entType)) {
                        setFilterCompanyPosition(searchModel.entType);
                        baseFilter2.setText(CommonDataUtils.getCompanyEntTypeNameByType(searchModel.entType));
                    }
                    // 显示企业简称
                    if ("109".equals(entType)) {
                        baseFilter2.setText("小作坊");
                    } else if ("209".equals(entType)) {
                        baseFilter2.setText("小食杂");
                    } else if ("309".equals(entType)) {
                        baseFilter2.setText("小餐饮");
                    } else if ("104".equals(entType)) {
                        baseFilter2.setText("特食生产");
                    } else if ("303".equals(entType)) {
                        baseFilter2.setText("餐饮-校园食堂");
                    }
                    searchModel.regionName = null; // 清空地区名称
                    pageNum = 1;
                    // The presenter is called directly with page size 10 rather than through
                    // loadData, so the loading flag and loading view are not set and the incoming
                    // entType and regionCode stay in searchModel.
                    pageSize = 10;
                    mPresenter.loadCompanies(pageNum, pageSize, searchModel, true, true);
                }
                break;
            case EventCode.SCAN_CALLBACK: // 扫码结果处理
                EventScan eventScan = (EventScan) event.getData();
                // Only status 200 with a non-empty result starts a search; other statuses show the
                // event's own error message.
                if (eventScan.status == 200) {
                    if (!StringUtils.isEmpty(eventScan.result)) {
                        String result = eventScan.result;
                        etMapQuery.setText(result);
                        // A scanned code replaces every other condition, including location and
                        // radius, so the lookup is by code alone; it reuses the last pageSize.
                        searchModel.uniscid = result;
                        searchModel.entName = null;
                        searchModel.entType = null;
                        searchModel.regionCode = null;
                        searchModel.distance = null;
                        searchModel.latitude = null;
                        searchModel.longitude = null;
                        pageNum = 1;
                        mPresenter.loadCompanies(pageNum, pageSize, searchModel, true, false);
                    } else {
                        ToastUtils.showShort("未获取到统一社会信用代码");
                    }
                } else {
                    ToastUtils.showShort(eventScan.errorMsg);
                }
                break;
        }
    }

    /**
     * Fragment销毁：释放地图和定位资源
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map view is destroyed first, then the map object is cleared and nulled, so the aMap
        // null checks in later callbacks skip their map work.
        mMapView.onDestroy();
        if (aMap != null) {
            aMap.removecache(); // 清除缓存
            aMap.clear(); // 清除地图标记
            aMap = null;
        }
        if (locationUtil != null) {
            locationUtil.stopLocation();
        }
    }

    /**
     * 地图标记点击监听：选中标记并显示企业卡片
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // The bounce needs the map's projection, so it runs only when the map object exists; the
        // card is shown in either case.
        if (aMap != null) {
            bounceMarker(marker); // 标记弹跳动画
        }
        // The object is the index stored in addMarkers, so this selects the matching entry in
        // companies; returning true marks the click as handled here.
        selectCompany((int) marker.getObject()); // 选中标记对应的企业
        return true;
    }

    /**
     * 标记点动画封装
     * @param marker 要动画的 marker
     */
    public void bounceMarker(Marker marker) {
        // 根据屏幕距离计算需要移动的目标点
        final LatLng latLng = marker.getPosition();
        // The Handler is bound to the calling thread's looper, so every frame runs on the same
        // thread that received the marker click.
        Handler handler = new Handler();
        long start = SystemClock.uptimeMillis();
        Projection proj = aMap.getProjection();
        Point startPoint = proj.toScreenLocation(latLng);
        startPoint.offset(0, -100);
        final LatLng startLatLng = proj.fromScreenLocation(startPoint);
        final long duration = 1200;

        final Interpolator interpolator = new BounceInterpolator();
        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                // The elapsed fraction drives the interpolator; for example, 600 ms in gives an
                // input of 0.5, and from 1200 ms on the input is 1 or more.
                float t = interpolator.getInterpolation((float) elapsed / duration);//根据时间获取插值
                // The position is a straight blend: at t = 0 the marker sits at the raised start
                // point, and at t = 1 it is at its real position.
                double lng = t * latLng.longitude + (1 - t) * startLatLng.longitude;
                double lat = t * latLng.latitude + (1 - t) * startLatLng.latitude;
                marker.setPosition(new LatLng(lat, lng));
                // Frames repeat about every 16 ms until the interpolated value reaches 1, which
                // ends the animation.
                if (t < 1.0) {
                    handler.postDelayed(this, 16);
                }
            }
        });
    }

    /**
     * Fragment暂停：保存地图状态、取消加载弹窗
     */
    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
        // The loading dialog is dismissed so it is not left showing over another screen when the
        // page comes back.
        LoadingDialog.cancelDialogForLoading();
    }

    /**
     * Fragment恢复：恢复地图状态
     */
    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    /**
     * 保存实例状态：保存地图状态
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        // The listener is stored before starting location so the callback can forward the fix; any
        // exception from startLocate is only printed.
        this.locationChangedListener = onLocationChangedListener;
        try {
            locationUtil.startLocate(BaseApplication.getInstance().getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void deactivate() {
        // With the listener cleared, onLocationResult stops forwarding fixes to the map.
        locationChangedListener = null;
    }

    /**
     * 加载企业数据（统一入口）
     *
     * @param isRefresh 是否刷新（true：重新加载第一页，false：加载更多）
     */
    public void loadData(boolean isRefresh) {
        // The flag stays true until the presenter answers through showCompanies or showError.
        loading = true;
        searchModel.latitude = latitude;
        searchModel.longitude = longitude;
        // A refresh restarts at page 1 and copies the stored type and region into searchModel,
        // shows the loading layout and turns load-more off until results arrive; a load-more keeps
        // the values already in searchModel.
        if (isRefresh) {
            pageNum = 1;
            searchModel.entType = entType;
            searchModel.regionCode = regionCode;
            adapter.setEmptyView(cn.gallerix.core.R.layout.base_layout_loading, (ViewGroup) mRecyclerView.getParent());
            adapter.setEnableLoadMore(false);
        }
        // Text "列表模式" means the map is shown: it loads up to 500 companies for markers and shows a
        // dialog, except on the first load. The list loads 10 per page.
        if ("列表模式".equals(tvListMode.getText().toString())) {
            if (!isFirstLoad) {
                LoadingDialog.showDialogForLoading(mActivity, "正在加载，请稍后", true);
            }
            pageSize = 500;
        } else {
            pageSize = 10;
        }
        // The flag is cleared by the first loadData, so onLocationResult installs its camera
        // listener only if location arrives before any load.
        if (isFirstLoad) {
            isFirstLoad = false;
        }
        mPresenter.loadCompanies(pageNum, pageSize, searchModel, isRefresh, true);
    }

    /**
     * 显示加载错误：取消加载弹窗、清除地图标记
     */
    @Override
    public void showError(String msg, int errorCode) {
        LoadingDialog.cancelDialogForLoading();
        loading = false;
        // Every load-end state is reset here: spinner, loading flag, dialog and load-more, then
        // the empty view replaces the list and all markers are removed.
        refreshLayout.setRefreshing(false);
        adapter.loadMoreFail();
        adapter.setEmptyView(emptyView);
        if (aMap != null) {
            aMap.clear();
        }
    }

    /**
     * 显示加载中弹窗（空实现）
     */
    @Override
    public void showProgressDialog() {

    }

    /**
     * 隐藏加载中弹窗（空实现）
     */
    @Override
    public void hideProgressDialog() {

    }

    /**
     * 显示企业列表数据
     *
     * @param isRefresh 是否刷新（true：清空旧数据，false：追加数据）
     * @param data      企业列表数据
     * @param total     总条数
     */
    @Override
    public void showCompanies(boolean isRefresh, List<CompanyEntity2> data, int total) {
        if (aMap != null) {
            // Old markers are removed first; addMarkers clears again and redraws from the
            // adapter's full data.
            aMap.clear();
        }
        refreshLayout.setRefreshing(false);
        // pageNum advances on every answer, even an empty one.
        pageNum++;
        // size counts only the returned rows, taken before the selected company may be appended,
        // so that extra entry never affects the load-more or empty checks.
        int size = data == null ? 0 : data.size();
        // 无搜索条件时：将选中的企业添加到列表末尾
        if (isRefresh && selectedCompany != null && StringUtils.isEmpty(searchModel.entName) && StringUtils.isEmpty(searchModel.uniscid)) {
            if (data == null) {
                data = new ArrayList<>();
            }
            data.add(selectedCompany);
        }
        // 刷新：添加总数头部并替换数据
        if (isRefresh) {
            // Each refresh replaces the header with a fresh total and replaces the data; a
            // load-more appends only when rows came back.
            addTotalHeader(total);
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }
        // 加载更多状态处理
        if (size < 10) {
            adapter.loadMoreEnd(isRefresh); // 无更多数据
            if (size == 0) {
                adapter.setEmptyView(emptyView); // 显示空白页
            }
        } else {
            adapter.loadMoreComplete(); // 加载更多完成
        }
        // companies is taken from the adapter after the update so marker indexes match adapter
        // data positions, covering all pages loaded so far.
        companies = adapter.getData();
        addMarkers(); // 在地图上添加标记
        // 地图模式且有搜索条件时：默认选中第一条企业
        if ("列表模式".equals(tvListMode.getText().toString())) {
            if (size > 0 && (!StringUtils.isEmpty(searchModel.entName) || !StringUtils.isEmpty(searchModel.uniscid))) {
                selectCompany(0);
            }
        }
        LoadingDialog.cancelDialogForLoading();
        loading = false;
    }

    /**
     * 为企业列表添加总数头部
     */
    private void addTotalHeader(int total) {
        // Removing the old header's views first stops totals from piling up across refreshes.
        if (adapter.getHeaderLayout() != null) {
            adapter.getHeaderLayout().removeAllViews();
        }
        // The header is inflated against the list's parent for layout params but not attached to
        // it.
        View header = getLayoutInflater().inflate(cn.gallerix.core.R.layout.item_top_total_layout, (ViewGroup) mRecyclerView.getParent(), false);
        TextView tvTotal = header.findViewById(cn.gallerix.core.R.id.tvTotal);
        tvTotal.setText("————————   企业总数:" + total + "   ————————");
        adapter.addHeaderView(header);
    }

    /**
     * 在地图上添加标记：为每个企业创建自定义标记（显示企业名称+类型图标）
     */
    private void addMarkers() {
        // The marker listener is set again each time, after the existing markers are cleared.
        aMap.clear();
        LatLng latLng = null;
        aMap.setOnMarkerClickListener(this);
        for (int i = 0; i < companies.size(); i++) {
            // Indexes 0 through 500 pass this check, so at most 501 markers are drawn.
            if (i <= 500) { // 限制标记数量
                // A company without a location gets no marker.
                if (companies.get(i).location == null) continue;
                latLng = new LatLng(companies.get(i).location.lat, companies.get(i).location.lon);
                // 1.将自定义View 转成 BitmapDescriptor 对象
                View markerView = LayoutInflater.from(mActivity).inflate(R.layout.map_commpany_layout, null);
                TextView tvTitle = markerView.findViewById(R.id.tvTitle);
                // 设置企业名称和类型图标
                tvTitle.setText(!StringUtils.isEmpty(companies.get(i).entName) ? companies.get(i).entName : "无");
                tvTitle.setBackgroundResource(ResourceUtil.getEntTypeDrawableId(companies.get(i).entType));
                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(markerView);
                // 2.初始化マーカーオプション
                MarkerOptions markerOption = new MarkerOptions()
                        .icon(bitmapDescriptor) // 设置Marker的图标
                        .position(latLng) // 设置坐标
                        .title(companies.get(i).entName) // 设置名字
                        .snippet(companies.get(i).businessAddr) // 设置地址
                        .visible(true) // 设置可见
                        .draggable(true); // 设置可以拖动
                // 3.マーカー追加
                Marker marker = aMap.addMarker(markerOption);
                // The stored index is what onMarkerClick casts back to an int and passes to
                // selectCompany.
                marker.setObject(i); // 绑定企业索引
                marker.showInfoWindow();
            }
        }
    }

    /**
     * 选中指定索引的企业：显示企业卡片并动画缩放地图
     *
     * @param position 企业索引
     */
    private void selectCompany(int position) {
        // position must be a valid index into companies; a marker index or 0 after a non-empty
        // load meets this.
        selectedCompany = companies.get(position);
        // 跳转企业详情的参数
        selectedBundle = new Bundle();
        selectedBundle.putSerializable("bean", selectedCompany);
        // 设置企业卡片数据
        pointName.setText(selectedCompany.entName);
        // The risk grade is shown as a prefix plus creditGrade, combined by string concatenation.
        appCreditGrade.setText("风险等级：" + selectedCompany.creditGrade);
        pointLayout.setVisibility(View.VISIBLE);
        // 移动地图中心到企业位置
        if (selectedCompany.location != null) {
            LatLng latLng = new LatLng(selectedCompany.location.lat, selectedCompany.location.lon);
            // Zoom 18 settles as rounded 18, which sets distance "5" and reloads when no search is
            // active; that refresh then appends selectedCompany, so its marker stays on the map.
            animateCamera(CameraUpdateFactory.newCameraPosition(
                    new CameraPosition(latLng, 18, 0, 30)), null);
        }
    }

    /**
     * 地图镜头动画缩放（1秒内完成）
     */
    private void animateCamera(CameraUpdate cameraUpdate, AMap.CancelableCallback cancelableCallback) {
        // Every camera move here lasts 1000 ms.
        aMap.animateCamera(cameraUpdate, 1000, cancelableCallback);
    }

    /**
     * 切换列表/地图模式
     *
     * @param title 当前模式文本（列表模式/地图模式）
     */
    private void switchListMode(String title) {
        // The argument is the button's current text: "列表模式" shows the list and relabels the button
        // "地图模式", and any other text shows the map again.
        if ("列表模式".equals(title)) {
            // 切换为列表模式
            refreshLayout.setVisibility(View.VISIBLE);
            mMapView.setVisibility(View.GONE);
            tvListMode.setText("地图模式");
            // 列表模式：隐藏信用等级筛选，清空相关状态
            baseFilter3.setVisibility(View.GONE);
            pointLayout.setVisibility(View.GONE);
            baseFilter3.setText(null);
            baseFilter3.setHint("风险等级");
            searchModel.creditGrade = null;
        } else {
            // 切换为地图模式
            refreshLayout.setVisibility(View.GONE);
            mMapView.setVisibility(View.VISIBLE);
            tvListMode.setText("列表模式");
            // The grade filter comes back visible, still holding the hint and no value, since
            // leaving the map view cleared it.
            baseFilter3.setVisibility(View.VISIBLE);
        }
    }
}
