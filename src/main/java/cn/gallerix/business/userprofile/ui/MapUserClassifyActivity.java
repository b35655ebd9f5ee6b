/*
 * Shows one company's detail screen. It fills header text from the CompanyEntity2 passed in the
 * intent, fills a three-column grid with function tabs that the presenter loads, and builds a
 * fixed grid of supervision entries. It also plays the company's kitchen camera feeds in an
 * embedded player, with a horizontal list for switching between them. Supervision entries 0 to 2
 * first refresh the check count from the server. goCheck012 then turns the entity's flags into a
 * check type, a channel and a table type, and opens CustomPopup, which forwards the user's choice
 * as an ARouter bundle. The video list and its isPlaying flags are shared by the network callback
 * and the list click handler, and the lifecycle overrides pause, resume and release the player and
 * the location helper.
 */
package cn.gallerix.business.userprofile.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.gallerix.business.userprofile.R;
import cn.gallerix.business.userprofile.R2;
import cn.gallerix.business.userprofile.adapter.UserClassifyAdapter;
import cn.gallerix.business.userprofile.api.UserProfileRepository;
import cn.gallerix.business.userprofile.bean.VideoEntryInfo;
import cn.gallerix.business.userprofile.bean.WarehouseVideoEntity;
import cn.gallerix.business.userprofile.presenter.UserClassifyPresenter;
import cn.gallerix.business.userprofile.view.MenuTabView;
import cn.gallerix.core.api.CommonModule;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.bean.CheckEntity;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.bean.CompanyEntity2;
import cn.gallerix.core.bean.CompanyEntityWork;
import cn.gallerix.core.bean.MenuTab;
import cn.gallerix.core.bean.UserCompanyEntity;
import cn.gallerix.core.bean.VideoEntity;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.AndroidGpsUtils;
import cn.gallerix.core.utils.CommonDataUtils;
import cn.gallerix.core.utils.DisplayUtil;
import cn.gallerix.core.utils.LocationUtil;
import cn.gallerix.core.utils.SpacesItemHDecoration;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.widget.adapter.BrightVideoAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业详情：功能入口、监管入口与明厨亮灶视频
 */
@Route(path = "/userprofile/MapUserClassifyActivity")
@SuppressLint("NonConstantResourceId")
public class MapUserClassifyActivity extends BaseActivity<MenuTabView, UserClassifyPresenter> implements MenuTabView {

    /**
     * Copied from companyEntity2.entType in init. It is compared as a string code throughout and
     * parsed to an int when a function tab is opened.
     */
    private String entType;
    private CompanyEntity2 companyEntity2;
    /**
     * Holds the function tabs delivered by the presenter through setSuccessData.
     */
    private UserClassifyAdapter mAdapter;
    /**
     * Holds the fixed supervision entries built at the end of initJianGuan. Its click handler
     * routes partly by position, so the order of that list matters.
     */
    private UserClassifyAdapter mAdapterJianGuan;
    /**
     * Horizontal camera list. Its data is the same list object as videoList once a video response
     * arrives.
     */
    private BrightVideoAdapter mAdapterVideo;
    /**
     * Created anew on each navigation request in getLocationPoint and stopped in onDestroy if one
     * was ever created.
     */
    private LocationUtil locationUtil;
    /**
     * The views below are bound by ButterKnife through R2 ids and must all exist in
     * activity_map_user_classify.
     */
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.recyclerViewVideo)
    RecyclerView recyclerViewVideo;
    @BindView(R2.id.recyclerViewJianguan)
    RecyclerView recyclerViewJianguan;
    @BindView(R2.id.bright_detail_navigate)
    ImageView detailNavigate;
    @BindView(R2.id.bright_detail_tel)
    ImageView detailTell;
    @BindView(R2.id.img)
    ImageView ivImg;
    @BindView(R2.id.tvEntName)
    TextView tvEntName;
    @BindView(R2.id.tvEntType)
    TextView tvEntType;
    @BindView(R2.id.tvEntLevel)
    TextView tvEntLevel;
    @BindView(R2.id.tvEntNoTxt)
    TextView tvEntNoTxt;
    @BindView(R2.id.tvEntNo)
    TextView tvEntNo;
    @BindView(R2.id.tvEntAddress)
    TextView tvEntAddress;
    @BindView(R2.id.tvEntAddress2)
    TextView tvEntAddress2;
    @BindView(R2.id.tvFoodReview)
    LinearLayout tvFoodReview;
    @BindView(R2.id.jz_video)
    StandardGSYVideoPlayer videoPlayer;
    @BindView(R2.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R2.id.video_layout)
    RelativeLayout video_layout;
    /**
     * Null until getBrightKitchenDetail receives at least one device. The video click handler
     * indexes it with the adapter position, which works because the adapter holds this same list.
     */
    private List<VideoEntity> videoList;
    /**
     * Created in initPlayer. Fullscreen, back handling and onDestroy all use it, and each of them
     * except the fullscreen button checks for null first.
     */
    private OrientationUtils orientationUtils;
    /**
     * Last location fix from LocationUtil. It is the origin passed to showOutMap as a decimal
     * string.
     */
    private double currLocationX;
    private double currLocationY;

    @Override
    protected int initLayout() {
        // Layout that holds every @BindView id declared above.
        return R.layout.activity_map_user_classify;
    }

    @Override
    protected void init() {
        super.init();

        // The "bean" extra must be a CompanyEntity2. Every other method reads companyEntity2
        // without further checks; entType may be null.
        companyEntity2 = (CompanyEntity2) getIntent().getExtras().getSerializable("bean");
        // entType may be null here, so the comparisons below put the literal first, as in
        // "2".equals(entType).
        entType = companyEntity2.entType;

    }

    @Override
    protected void initData() {
        super.initData();
        // Grade mapping: an empty grade shows the empty icon and leaves the level text unchanged.
        // "A" to "D" each pick their own icon. Any other non-empty grade leaves the image as it
        // was but still writes the level text.
        String level = companyEntity2.creditGrade;
        if (StringUtils.isEmpty(level)) {
            ivImg.setImageResource(R.mipmap.level_empty);
        } else {
            if (level.equals("A")) {
                ivImg.setImageResource(R.mipmap.level_a);
            } else if (level.equals("B")) {
                ivImg.setImageResource(R.mipmap.level_b);
            } else if (level.equals("C")) {
                ivImg.setImageResource(R.mipmap.level_c);
            } else if (level.equals("D")) {
                ivImg.setImageResource(R.mipmap.level_d);
            }
            tvEntLevel.setText("风险等级：" + level);
        }
        // The player is configured before getBrightKitchenDetail starts, so fullscreen and
        // orientation callbacks are in place when the first feed is set up.
        initPlayer();
        // The goods-handling dictionary is preloaded only for entType "2" or "3". Other types skip
        // the request.
        if ("2".equals(entType) || "3".equals(entType)) {
            //预加载 GOODS_HANDLE_TYPE 字典
            getDictListByType("GOODS_HANDLE_TYPE", false);
        }
        // The same entType/isSpecial/smallFlag combination picks table type "2" in goCheck012. For
        // this case the presenter loads basic tabs instead of classifying by entType.
        if ("1".equals(companyEntity2.entType) && "1".equals(companyEntity2.isSpecial) && "0".equals(companyEntity2.smallFlag)) {
            mPresenter.loadBasicTabs(true, true);
        } else {
            mPresenter.loadUserClassify(activity, entType, true, true);
        }
        // Starts the camera request. Until it succeeds, the player and video layout keep their
        // layout-defined visibility.
        getBrightKitchenDetail(companyEntity2.id);
    }

    @Override
    protected void initView() {
        setTitle("企业详情");
        initAdapter();
        tvEntName.setText(companyEntity2.entName);
        // The display name comes from CommonDataUtils and is looked up even when entType is empty.
        tvEntType.setText("企业类型：" + CommonDataUtils.getCompanyEntTypeNameByTypeNew(companyEntity2.entType));
        // An empty entType hides the level line. Type "5" also hides it and relabels the number
        // caption. All other types leave both as laid out.
        if (StringUtils.isEmpty(companyEntity2.entType)) {
            tvEntLevel.setVisibility(View.GONE);
        } else {
            if (companyEntity2.entType.equals("5")) {
                tvEntLevel.setVisibility(View.GONE);
                tvEntNoTxt.setText("备案号：");
            }
        }
        // Empty registration number or address shows "无" (none) instead of a blank field.
        tvEntNo.setText(StringUtils.isEmpty(companyEntity2.uniscid) ? "无" : companyEntity2.uniscid);
        tvEntAddress.setText(StringUtils.isEmpty(companyEntity2.businessAddr) ? "无" : companyEntity2.businessAddr);
        tvEntAddress2.setText(!StringUtils.isEmpty(companyEntity2.businessAddr) ? companyEntity2.businessAddr : "无");

        // Each header action is a lambda that forwards to a private method, so the behaviour lives
        // in the named methods below.
        tvFoodReview.setOnClickListener(view -> navigateToFoodReview(view));

        detailNavigate.setOnClickListener(view -> navigateToCompany(view));
        detailTell.setOnClickListener(view -> callCompanyPhone(view));

        initJianGuan();
        initAdapterVideo();
    }

    private void navigateToFoodReview(View view) {
        Bundle bundle = new Bundle();
        // ColdChainReviewActivity receives type 11, the company id and the screen title.
        bundle.putInt("type", 11);
        bundle.putString("id", companyEntity2.id);
        bundle.putString("title", "食品追溯");
        ARouterUtils.navigation("/coldchain/ColdChainReviewActivity", bundle);
    }

    private void navigateToCompany(View view) {
        // A missing location, or a latitude or longitude of exactly 0, stops here with a toast
        // before any permission is requested.
        if (companyEntity2.location == null ||
                companyEntity2.location.lat == 0 || companyEntity2.location.lon == 0) {
            ToastUtils.showShort("企业坐标异常，无法导航");
            return;
        }
        // Asks for location permission, finds the device's position, then opens an external map.
        getLocationPoint();
    }

    /**
     * 拨打电话
     *
     */
    private void callCompanyPhone(View view) {
        //拨打电话前：查询企业真实的电话
        CommonModule.getInstance().getCompanyDetail(companyEntity2.id, new BaseHttpObserver<BaseResBean<CompanyEntityWork>>() {
            @Override
            public void onFailure(int errorCode, String errorMessage) {
                ToastUtils.showShort("获取企业电话失败");
            }

            @Override
            public void onSuccess(BaseResBean<CompanyEntityWork> bean) {
                if (bean != null && bean.getData() != null) {
                    if (StringUtils.isEmpty(bean.getData().bindPhone)) {
                        ToastUtils.showShort("企业未绑定电话");
                        return;
                    }
                    // Passes a label and the number to callPhone, which BaseActivity provides.
                    callPhone("企业电话", bean.getData().bindPhone);
                }
            }
        });
    }

    /**
     * 初始化头部
     */
    private void addHeadView() {
        // Inflated against the RecyclerView's parent for layout params, but with attachToRoot
        // false, because addHeaderView attaches it to the adapter.
        View header = getLayoutInflater().inflate(R.layout.head_view, (ViewGroup) mRecyclerView.getParent(), false);
        ImageView headImg = header.findViewById(R.id.head_img);
        headImg.setImageResource(R.mipmap.base_head_1);
        header.setOnClickListener(v -> {

        });
        mAdapter.addHeaderView(header);
    }

    private void initAdapter() {
        //三列网格布局
        GridLayoutManager manager = new GridLayoutManager(activity, 3);
        //设置适配器
        mAdapter = new UserClassifyAdapter(activity);
        mAdapter.setEnableLoadMore(false);
        mAdapter.openLoadAnimation(null);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item at position is read from mAdapter's current data, which setSuccessData
                // replaces wholesale.
                MenuTab bean = mAdapter.getData().get(position);
                String goPage = mAdapter.getData().get(position).getAndroidGoPage();
                Bundle bundle = new Bundle();
                // entType must be a numeric string here, because Integer.parseInt throws
                // NumberFormatException on null or non-digit input.
                bundle.putInt("entType", Integer.parseInt(entType));
                bundle.putString("from", "user");
                // Only the "快检记录" (quick test records) tab gets type 2 plus uniscid. Every other
                // tab gets type 1.
                if ("快检记录".equals(bean.getAppName())) {
                    bundle.putInt("type", 2);
                    bundle.putString("uniscid", companyEntity2.uniscid);
                } else {
                    bundle.putInt("type", 1);
                }
                bundle.putString("entId", companyEntity2.id);
                bundle.putString("entName", companyEntity2.entName);
                bundle.putString("title", mAdapter.getData().get(position).getAppName());
                bundle.putSerializable("menuTab", mAdapter.getData().get(position));
                // The "基本信息" (basic info) tab receives a new UserCompanyEntity carrying only
                // entType. All other tabs receive the full companyEntity2.
                if ("基本信息".equals(mAdapter.getData().get(position).getAppName())) {
                    UserCompanyEntity companyEntity = new UserCompanyEntity();
                    companyEntity.entType = companyEntity2.entType;
                    bundle.putSerializable("bean", companyEntity);
                } else {
                    bundle.putSerializable("bean", companyEntity2);
                }
                // The destination is the tab's own Android route, so what opens is decided by the
                // data the presenter loaded.
                ARouterUtils.navigation(goPage, bundle);
            }
        });
    }

    private void getLocationPoint() {
        // Requests coarse and fine location together. onGranted runs without checking the all
        // flag, so coarse location alone is enough to continue.
        XXPermissions permissionRequest = XXPermissions.with(activity);
        permissionRequest.permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        permissionRequest.request(new com.hjq.permissions.OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // With GPS turned off, a tip popup is shown and no location request
                        // starts.
                        if (!AndroidGpsUtils.isOPen(activity)) {
                            showGpsPopTip(TAG);
                            return;
                        }
                        try {
                            locationUtil = new LocationUtil();
                            // The callback stores the fix and opens an external map from the
                            // device position to the company's lat/lon. All four values are passed
                            // as strings built by concatenating doubles.
                            locationUtil.setLocationCallBack(new LocationUtil.ILocationCallBack() {
                                @Override
                                public void callBack(String addressInfo, double locationX, double locationY, AMapLocation map) {
                                    currLocationX = locationX;
                                    currLocationY = locationY;
                                    showOutMap(activity, "" + currLocationX, "" + currLocationY, "" + companyEntity2.location.lat, "" + companyEntity2.location.lon);
                                }
                            });
                            locationUtil.startLocate(activity);
                        } catch (Exception e) {
                            // Setup failures are only printed, so the user gets no feedback and no
                            // map opens.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true when the user has permanently denied the permission, so a
                        // tip that points to settings is shown. Otherwise only a short toast
                        // appears.
                        if (never) {
                            showPermissionTip(permissions);
                        } else {
                            ToastUtils.showShort("获取位置权限失败");
                        }
                    }
                });
    }

    /**
     * 企业监管
     */
    private void initJianGuan() {
        //三列网格布局
        GridLayoutManager manager = new GridLayoutManager(activity, 3);
        //设置适配器
        mAdapterJianGuan = new UserClassifyAdapter(activity);
        mAdapterJianGuan.setEnableLoadMore(false);
        mAdapterJianGuan.openLoadAnimation(null);
        recyclerViewJianguan.setAdapter(mAdapterJianGuan);
        recyclerViewJianguan.setLayoutManager(manager);
        recyclerViewJianguan.setNestedScrollingEnabled(false);
        recyclerViewJianguan.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                MenuTab bean = mAdapterJianGuan.getData().get(position);
                // Locked, cancelled and filing statuses stop the click here with a toast. An empty
                // status is let through.
                if (clickElse(companyEntity2.entStatus)) {
                    return;
                }

                // Positions 0 to 2 are always daily supervision, campus special check and flight
                // check, because these are the first three entries below whatever the entity's
                // type. The server's reviewNum is copied into checkNum before the popup opens. On
                // failure the popup still opens with the previous checkNum.
                if (position == 0 || position == 1 || position == 2) {
                    UserProfileRepository.getInstance().getCompanyByEntId(companyEntity2.id, new BaseHttpObserver<BaseResBean<CompanyEntity2>>() {
                        @Override
                        public void onFailure(int errorCode, String errorMessage) {
                            goCheck012(position);
                        }

                        @Override
                        public void onSuccess(BaseResBean<CompanyEntity2> bean) {
                            // Only the data is checked for null. The response object itself is
                            // assumed to be present.
                            if (bean.getData() != null) {
                                companyEntity2.checkNum = bean.getData().reviewNum;
                            }
                            goCheck012(position);
                        }
                    });

                } else if (position == 3) {
                    if (StringUtils.isEmpty(companyEntity2.uniscid)) {
                        ToastUtils.showShort("获取参数失败！");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("uniscid", companyEntity2.uniscid);
                    ARouterUtils.navigation("/dailysupervision/RandomCheckDetailActivity", bundle);
                } else if (position == 4 && bean.getAppName().equals("风险评定")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("entType", entType);
                    bundle.putString("id", companyEntity2.id);
                    ARouterUtils.navigation("/risklevel/RiskLevelScoreInfoActivity", bundle);
                } else if (bean.getAppName().equals("日管控")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("entName", companyEntity2.entName);
                    bundle.putString("entId", companyEntity2.id);
                    ARouterUtils.navigation("/dailysupervision/DayEscalationCompanyCalendarActivity", bundle);
                } else if (bean.getAppName().equals("周排查")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "周排查");
                    bundle.putString("id", companyEntity2.id);
                    ARouterUtils.navigation("/dailysupervision/WeekEscalationRecordListActivity", bundle);
                } else if (bean.getAppName().equals("月调度")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", companyEntity2.id);
                    bundle.putString("type", "月调度");
                    ARouterUtils.navigation("/dailysupervision/WeekEscalationRecordListActivity", bundle);
                }
            }
        });

        List<MenuTab> list = new ArrayList<>();
        // The route stored in each entry's fourth argument is not what a click uses for the first
        // four entries, because the handler above picks their destinations itself.
        list.add(new MenuTab("1001", "日常监督", 20221001, "/dailysupervision/SuperviseCompanyActivity", "icon_check_daily", 0));

        list.add(new MenuTab("1001", "校园专项检查", 20221001, "/dailysupervision/SuperviseCompanyActivity", "icon_check_special", 0));
        list.add(new MenuTab("1001", "飞行检查", 20221001, "/dailysupervision/SuperviseCompanyActivity", "icon_bright_society", 0));

        list.add(new MenuTab("1001", "双随机检查", 20221001, "/dailysupervision/SuperviseInspectActivity", "icon_check_fly", 0));

        // The risk entry is left out only for newEntType 109, 209, 309 or 104. A null newEntType
        // counts as having it.
        boolean hasRiskLevel = (!"109".equals(companyEntity2.newEntType) &&
                !"209".equals(companyEntity2.newEntType) &&
                !"309".equals(companyEntity2.newEntType) &&
                !"104".equals(companyEntity2.newEntType));

        if (hasRiskLevel) {
            list.add(new MenuTab("1001", "风险评定", 20221001, "/risklevel/RiskLevelActivity", "icon_bright_workshop", 0));
        }
        list.add(new MenuTab("1001", "日管控", 20221001, "/dailysupervision/DayEscalationCompanyCalendarActivity", "icon_report_day", 0));
        list.add(new MenuTab("1001", "周排查", 20221001, "/dailysupervision/WeekEscalationRecordListActivity", "icon_report_week", 0));
        list.add(new MenuTab("1001", "月调度", 20221001, "/dailysupervision/WeekEscalationRecordListActivity", "icon_report_month", 0));
        // Entry positions from here on are 5 to 8 or 4 to 7, depending on hasRiskLevel.
        mAdapterJianGuan.setNewData(list);
    }

    /**
     * Turns the clicked entry (0, 1 or 2) and the entity's flags into checkType, channel and table
     * type for CustomPopup. For example, position 0 with entType "2", isSpecial "0" and smallFlag
     * "1" gives channel "1", checkType "1" and table "3". Any other position leaves all three
     * null.
     */
    private void goCheck012(int position) {
        String checkTableType = null;
        String channel = null;
        String checkType = null;
        if (position == 0) {
            // This condition reads the entType field, while the table-type condition below reads
            // companyEntity2.entType. Both hold the same value after init.
            if ("1".equals(entType) && "0".equals(companyEntity2.isSpecial) && "1".equals(companyEntity2.smallFlag)) {
                channel = "3";
            } else {
                channel = "1";
            }
            if ("1".equals(companyEntity2.entType) && "1".equals(companyEntity2.isSpecial) && "0".equals(companyEntity2.smallFlag)) {
                //日常
                checkType = "1";
                checkTableType = "2";
            } else if ("2".equals(entType)) {
                //日常
                checkType = "1";
                checkTableType = "3";
            } else if ("3".equals(entType)) {
                //日常
                checkType = "1";
                checkTableType = "4";
            } else {
                checkType = "1";
                checkTableType = "1";
            }
        } else if (position == 1) {
            //校园专项检查
            if ("2".equals(entType)) {
                checkTableType = "3";

            } else if ("3".equals(entType)) {
                checkTableType = "4";
            } else {
                ToastUtils.showShort("该企业类型不支持校园专项检查");
                return;
            }
            checkType = "5";
            channel = "1";
        } else if (position == 2) {

            if ("1".equals(companyEntity2.entType) && "1".equals(companyEntity2.isSpecial) && "0".equals(companyEntity2.smallFlag)) {
                //飞行检查
                checkType = "4";
                checkTableType = "2";
                channel = "3";
            } else if ("2".equals(entType)) {
                //飞行检查
                checkType = "4";
                checkTableType = "3";
                channel = "3";
            } else if ("3".equals(entType)) {
                //飞行检查
                checkType = "4";
                checkTableType = "4";
                channel = "3";
            } else {
                checkType = "4";
                checkTableType = "1";
                channel = "3";
            }
        }
        // The popup opens only when entStatus is exactly "1". An empty or unlisted status that
        // clickElse let through ends here silently.
        if ("1".equals(companyEntity2.entStatus)) {
            //企业状态正常时才弹出检查选择框
            CompanyEntity company = new CompanyEntity();
            // Several values are written to two alias fields each, for example entType and
            // enttype, or linktel and bindPhone, so readers of either name find them.
            company.entType = company.enttype = companyEntity2.entType;
            company.entName = companyEntity2.entName;
            company.entId = company.id = companyEntity2.id;
            company.businessAddr = company.dom = companyEntity2.businessAddr;
            company.regno = companyEntity2.regno;
            company.uniscid = companyEntity2.uniscid;
            company.linkman = companyEntity2.director;
            company.linktel = company.bindPhone = companyEntity2.bindPhone;
            company.regionCode = companyEntity2.regionCode;
            company.checkNum = companyEntity2.checkNum;
            // isSpecial and smallFlag are parsed only when non-empty, so they must be numeric
            // strings. Otherwise the CompanyEntity defaults remain, and the popup compares those
            // with 0 and 1.
            if (!StringUtils.isEmpty(companyEntity2.isSpecial))
                company.isSpecial = Integer.parseInt(companyEntity2.isSpecial);

            if (!StringUtils.isEmpty(companyEntity2.smallFlag))
                company.smallFlag = Integer.parseInt(companyEntity2.smallFlag);

            // Argument order is type, channel, checkTableType. The constructor stores
            // checkTableType in the schoolType field.
            BasePopupView bp =
                    new CustomPopup(activity, checkType, channel, checkTableType, company);
            XPopup.Builder builder = new XPopup.Builder(activity);
            builder.popupAnimation(PopupAnimation.ScaleAlphaFromCenter);
            builder.autoOpenSoftInput(false);
            builder.asCustom(bp);
            // The builder is given the popup through asCustom and then the popup itself is shown,
            // so the animation and soft-input settings apply.
            bp.show();
        }
    }

    /**
     * Static nested popup, so it can't reach the activity. Everything it shows or forwards comes
     * through its constructor. onCreate shows one panel chosen by checkType, and each button
     * forwards an (entry type, table type, channel) triple to CheckInformActivity and then
     * dismisses.
     */
    public static class CustomPopup extends CenterPopupView {

        private String checkType;
        private String schoolType;
        private String channel;
        /**
         * Set to true only by the canteen button in the "5" panel, and read by openCheckInform
         * when it builds the bundle.
         */
        private boolean isSchoolFood = false;
        private CompanyEntity company;

        /**
         * Leaves checkType and company null. onCreate needs the five-argument constructor, because
         * a switch on a null String throws NullPointerException.
         */
        public CustomPopup(@NonNull Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.supervise_custom_popup_map;
        }

        public CustomPopup(@NonNull Context context, String type, String channel, String checkTableType, CompanyEntity company) {
            super(context);
            this.checkType = type;
            this.channel = channel;
            this.company = company;
            this.schoolType = checkTableType;
        }

        @Override
        protected void onCreate() {
            TextView tvName = findViewById(R.id.tv_name);
            tvName.setText(company.entName);
            LinearLayout popupDailyCheck = findViewById(R.id.popup_daily_check);
            TextView tvDailyCheck = findViewById(R.id.tv_check_count);
            AppCompatButton btnCheckDailyCheck = findViewById(R.id.btn_check_daily);
            LinearLayout popupRiskLevel = findViewById(R.id.popup_risk_level);
            TextView tvRiskStaticsScore = findViewById(R.id.tv_risk_statics_score);
            TextView tvRiskDynamicScore = findViewById(R.id.tv_risk_dynamic_score);
            TextView tvRiskFinalScore = findViewById(R.id.tv_risk_final_score);
            AppCompatButton btnRiskStatics = findViewById(R.id.btn_risk_statics);
            AppCompatButton btnRiskDynamic = findViewById(R.id.btn_risk_dynamic);
            AppCompatButton btnRiskFinal = findViewById(R.id.btn_risk_final);

            LinearLayout popupDailyCheckFood = findViewById(R.id.popup_daily_check_food);
            LinearLayout popupDailyCheckFood2 = findViewById(R.id.popup_daily_check_food2);
            LinearLayout liSchoolCanteen = findViewById(R.id.li_school_canteenschool_canteen);
            TextView tvCheckFood2 = findViewById(R.id.tv_check_count2);
            TextView tvCheckFoodNormal = findViewById(R.id.tv_check_normal);
            TextView tvCheckFoodBig = findViewById(R.id.tv_check_big);
            TextView tvCheckFoodKitchen = findViewById(R.id.tv_check_kitchen);
            AppCompatButton btnCheckFoodNormal = findViewById(R.id.btn_check_normal);
            AppCompatButton btnCheckFoodBig = findViewById(R.id.btn_check_big);
            AppCompatButton btnCheckFoodKitchen = findViewById(R.id.btn_check_kitchen);
            AppCompatButton btnCheck2 = findViewById(R.id.btn_check_daily2);
            AppCompatButton btnSchoolCanteen = findViewById(R.id.btn_school_canteen);
            // Only "1", "5" and "4" show a panel. Any other value leaves every panel at its layout
            // visibility.
            switch (checkType) {
                case "1":
                    popupDailyCheck.setVisibility(View.VISIBLE);
                    // An empty checkNum is shown as "0".
                    tvDailyCheck.setText("检查次数：" + (StringUtil.isEmptyStr(company.checkNum) ? "0" : company.checkNum));
                    btnCheckDailyCheck.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Recomputes the channel from the parsed integers with the same rule
                            // goCheck012 uses, and overwrites the field before forwarding it.
                            if ("1".equals(company.entType) && company.isSpecial == 0 && company.smallFlag == 1) {
                                channel = "3";
                            } else {
                                channel = "1";
                            }
                            openCheckInform(1, "-1", channel);
                            dismiss();
                        }
                    });

                    // The risk panel is made visible for every entType except "1", then hidden
                    // again for types "2" and "3" when smallFlag is 1. Its request and button
                    // listeners are still set up in that hidden case.
                    if (!"1".equals(company.entType)) {
                        popupRiskLevel.setVisibility(View.VISIBLE);
                        if ("2".equals(company.entType) && company.smallFlag == 1) {
                            popupRiskLevel.setVisibility(View.GONE);
                        } else if ("3".equals(company.entType) && company.smallFlag == 1) {
                            popupRiskLevel.setVisibility(View.GONE);
                        }
                        UserProfileRepository.getInstance().getCheckEntity(company.id, new BaseHttpObserver<BaseResBean<CheckEntity>>() {
                            @Override
                            public void onFailure(int errorCode, String errorMessage) {
                                btnRiskStatics.setText("风险评定");
                            }

                            @Override
                            public void onSuccess(BaseResBean<CheckEntity> bean) {
                                if (bean.getData() != null) {
                                    // Shows "查看" (view) when a static risk score already exists,
                                    // otherwise "风险评定" (assess). Null data keeps the layout text.
                                    btnRiskStatics.setText(StringUtil.isEmptyStr(bean.getData().spvfoodrisk) ? "风险评定" : "查看");
                                }
                            }
                        });
                        btnRiskStatics.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openRiskLevel(1);
                                dismiss();
                            }
                        });
                        btnRiskDynamic.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openRiskLevel(2);
                                dismiss();
                            }
                        });
                        btnRiskFinal.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openRiskLevel(3);
                                dismiss();
                            }
                        });
                    }
                    break;
                case "5":
                    tvCheckFoodNormal.setText("学校食堂：");
                    tvCheckFoodBig.setText("中央厨房和集体送餐：");
                    tvCheckFoodKitchen.setText("食品销售：");
                    isSchoolFood = false;
                    popupDailyCheckFood.setVisibility(View.VISIBLE);
                    // company.entType must be non-null here. goCheck012 reaches this case only for
                    // entType "2" or "3", so the else branch serves "3": canteen and central
                    // kitchen are enabled and food sales is grayed out.
                    if (company.entType.equals("2")) {
                        btnCheckFoodNormal.setEnabled(false);
                        btnCheckFoodNormal.setBackground(getResources().getDrawable(R.drawable.shape_bg_gray));
                        btnCheckFoodBig.setEnabled(false);
                        btnCheckFoodBig.setBackground(getResources().getDrawable(R.drawable.shape_bg_gray));
                        btnCheckFoodKitchen.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openCheckInform(2, "-1", "1");
                                dismiss();
                            }
                        });
                    } else {
                        btnCheckFoodKitchen.setEnabled(false);
                        btnCheckFoodKitchen.setBackground(getResources().getDrawable(R.drawable.shape_bg_gray));
                        btnCheckFoodNormal.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                isSchoolFood = true;
                                openCheckInform(2, "1", "2");
                                dismiss();
                            }
                        });
                        btnCheckFoodBig.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openCheckInform(2, "2", "1");
                                dismiss();
                            }
                        });
                    }
                    break;
                case "4":
                    // Table type "4" shows the food panel with the extra canteen row. Other table
                    // types show the second panel with the check count. All five buttons are wired
                    // in either case.
                    if ("4".equals(schoolType)) {
                        popupDailyCheckFood.setVisibility(View.VISIBLE);
                        liSchoolCanteen.setVisibility(View.VISIBLE);
                    } else {
                        popupDailyCheckFood2.setVisibility(View.VISIBLE);
                        tvCheckFood2.setText("检查次数：" + (StringUtil.isEmptyStr(company.checkNum) ? "0" : company.checkNum));
                    }
                    btnCheck2.setOnClickListener(v -> submitSchoolFoodCheck(v));

                    // Each button passes entry type 3 with its own table type and channel, for
                    // example normal gives ("1","3") and big gives ("2","2").
                    btnCheckFoodNormal.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openCheckInform(3, "1", "3");
                            dismiss();
                        }
                    });
                    btnCheckFoodBig.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openCheckInform(3, "2", "2");
                            dismiss();
                        }
                    });
                    btnCheckFoodKitchen.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openCheckInform(3, "3", "1");
                            dismiss();
                        }
                    });
                    btnSchoolCanteen.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openCheckInform(3, "4", "5");
                            dismiss();
                        }
                    });

                    break;
            }
            // super.onCreate runs after every view is configured.
            super.onCreate();
        }

        @Override
        protected void onShow() {
            super.onShow();
        }

        /**
         * The second panel's button forwards table type "5" on channel "1".
         */
        private void submitSchoolFoodCheck(View v) {
            openCheckInform(3, "5", "1");
            dismiss();
        }

        /**
         * The parameter named checkType shadows the field. The field, which is the popup's check
         * type, goes under "checkType". The parameter goes under "checkTableType". The type
         * argument is 1, 2 or 3 depending on the panel that called it.
         */
        protected void openCheckInform(int type, String checkType, String checkChannel) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            bundle.putString("from", "add");
            bundle.putSerializable("bean", company);
            // Concatenating with "" turns a null entType into the string "null" instead of leaving
            // it null.
            bundle.putString("entType", company.entType + "");
            bundle.putString("checkType", this.checkType);
            bundle.putString("checkTableType", checkType);
            bundle.putString("channel", checkChannel);
            bundle.putBoolean("isSchoolFood", isSchoolFood);
            ARouterUtils.navigation("/dailysupervision/CheckInformActivity", bundle);
        }

        /**
         * The static, dynamic and final buttons pass 1, 2 and 3 to RiskLevelScoreInfoActivity with
         * the company id.
         */
        protected void openRiskLevel(int type) {
            Bundle bundle = new Bundle();
            bundle.putString("id", company.id);
            bundle.putInt("type", type);
            ARouterUtils.navigation("/risklevel/RiskLevelScoreInfoActivity", bundle);
        }


    }

    /**
     * 获取明厨亮灶视频列表并播放第一个
     *
     * @param companyId
     */
    public void getBrightKitchenDetail(String companyId) {
        // A failure hides both the player and its container. A success with no devices leaves them
        // as they were.
        UserProfileRepository.getInstance().getVideoEntryInfo(companyId, new BaseHttpObserver<BaseResBean<VideoEntryInfo>>() {
            @Override
            public void onFailure(int errorCode, String errorMessage) {
                videoPlayer.setVisibility(View.GONE);
                video_layout.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(BaseResBean<VideoEntryInfo> bean) {
                VideoEntryInfo videoEntryInfo = bean.getData();
                List<VideoEntity> list = videoEntryInfo == null ? null : videoEntryInfo.deviceList;
                if (list != null && list.size() > 0) {
                    videoList = videoEntryInfo.deviceList;
                    // Each device gets a 1-based sort index, and an empty cover image falls back
                    // to the portal picture. For example, three devices get sort 1, 2 and 3.
                    for (int i = 0; i < videoList.size(); i++) {
                        videoList.get(i).sort = i + 1;
                        if (StringUtils.isEmpty(videoList.get(i).videoPic)) {
                            videoList.get(i).videoPic = videoEntryInfo.portalPic;
                        }
                    }
                    // The first device is marked as playing and started at once. An empty stream
                    // URL shows a toast, but the list is still shown.
                    String url = videoList.get(0).intranet;
                    String name = videoList.get(0).placement;
                    videoList.get(0).isPlaying = true;
                    if (!StringUtil.isEmptyStr(url)) {
                        videoPlayer.setUp(url, false, name);
                        videoPlayer.startPlayLogic();
                    } else {
                        ToastUtils.showShort("获取视频地址失败");
                    }
                    // The adapter receives videoList itself, so the isPlaying changes made on
                    // click show up after notifyDataSetChanged.
                    mAdapterVideo.setNewData(videoList);
                    videoPlayer.setVisibility(View.VISIBLE);
                    video_layout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initAdapterVideo() {
        // The item width comes from DisplayUtil. The 30 passed here also matches the spacing
        // decoration added below.
        int itemWidth = DisplayUtil.getImgWidth(activity, 0, 30, 2);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerViewVideo.addItemDecoration(new SpacesItemHDecoration(30));
        recyclerViewVideo.setLayoutManager(manager);
        recyclerViewVideo.setNestedScrollingEnabled(false);
        mAdapterVideo = new BrightVideoAdapter(itemWidth);
        recyclerViewVideo.setAdapter(mAdapterVideo);
        recyclerViewVideo.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Scrolls back to the top so the player is in view when a new feed starts.
                nestedScrollView.scrollTo(0, 0);

                VideoEntity video = mAdapterVideo.getData().get(position);
                String url = video.intranet;
                String name = video.placement;
                if (!StringUtil.isEmptyStr(url)) {
                    videoPlayer.setUp(url, false, name);
                    videoPlayer.startPlayLogic();
                } else {
                    ToastUtils.showShort("获取视频地址失败");
                }
                // Clears every flag and marks only the clicked device, so exactly one item is
                // highlighted after the refresh.
                for (int i = 0; i < videoList.size(); i++) {
                    videoList.get(i).isPlaying = false;
                }
                videoList.get(position).isPlaying = true;
                mAdapterVideo.notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns true when the click must stop. Status "3", "9" or "8" shows a toast and blocks the
     * click. An empty or any other status returns false.
     */
    protected boolean clickElse(String entStatus) {
        if (StringUtil.isEmptyStr(entStatus)) {
            return false;
        }
        if ("3".equals(entStatus)) {
            ToastUtils.showShort("企业处于锁定状态");
            return true;
        } else if ("9".equals(entStatus)) {
            ToastUtils.showShort("企业处于注销状态");
            return true;
        } else if ("8".equals(entStatus)) {
            ToastUtils.showShort("企业处于备案状态");
            return true;
        }
        return false;
    }

    private void initPlayer() {
        videoPlayer.setNestedScrollingEnabled(false);
        // The cover view is built and given an image here.
        ImageView cover = new ImageView(this);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cover.setImageResource(R.mipmap.base_video_play_black);
        videoPlayer.setNeedShowWifiTip(true);
        videoPlayer.setBottomShowProgressBarDrawable(null, null);
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.getFullscreenButton().setVisibility(View.VISIBLE);
        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, videoPlayer);
        //默认非全屏不能旋转
        orientationUtils.setEnable(false);

        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resolves the orientation first, then opens the player in a full-screen window
                // with the action bar hidden.
                orientationUtils.resolveByClick();
                //第二个参数是否需要隐藏actionbar，一般需要隐藏，否则显示不全
                videoPlayer.startWindowFullscreen(activity, false, true);
            }
        });
        // The player picks full-screen orientation from the video size, animates the switch, and
        // ignores touch gestures while inline.
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowFullAnimation(true);
        videoPlayer.setIsTouchWiget(false);
        //不需要屏幕旋转
        videoPlayer.setRotateViewAuto(false);
        videoPlayer.setLockLand(false);
        videoPlayer.setNeedLockFull(true);

        videoPlayer.setVideoAllCallBack(new com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                //开始播放了才能旋转和全屏
                orientationUtils.setEnable(true);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                // Leaving fullscreen restores portrait and scrolls back to the top, where the
                // inline player sits.
                if (orientationUtils != null) {
                    orientationUtils.backToProtVideo();
                    nestedScrollView.scrollTo(0, 0);
                }
            }
        });
        // The back button was hidden in this method but still forwards to onBackPressed if it is
        // shown.
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    /**
     * The progress and error callbacks of MenuTabView do nothing on this screen.
     */
    @Override
    public void hideProgressDialog() {

    }


    @Override
    public void setRickGrade(WarehouseVideoEntity entity) {

    }

    @Override
    public void setSuccessData(boolean requestCheck, List<MenuTab> tabList) {
        // Replaces the function tabs wholesale. requestCheck is ignored.
        mAdapter.setNewData(tabList);
    }

    @Override
    public void showError(String errorStr, int errorCode) {
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void onBackPressed() {
        // The orientation is restored before the fullscreen check below.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }

        // When GSYVideoManager.backFromWindowFull(this) returns true the back press ends here and the
        // activity stays open.
        if (com.shuyu.gsyvideoplayer.GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing and resuming follow the activity, so the stream doesn't keep playing in the
        // background.
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume(false);
    }

    @Override
    protected void onDestroy() {
        // Releases the player, the orientation listener and any running location request before
        // the base class tears down.
        videoPlayer.release();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        if (locationUtil != null) {
            locationUtil.stopLocation();
        }
        super.onDestroy();
    }

    @Override
    protected UserClassifyPresenter createPresenter() {
        // The presenter gets this activity as both its context and its MenuTabView.
        return new UserClassifyPresenter(this, this);
    }


}
