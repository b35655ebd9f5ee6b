/*
 * Shows a detail screen for one enterprise: name, address, like and view counts, rating, a
 * playable video strip, and a row of tab titles above a vertical list of record sections whose set
 * depends on plateType. init reads the enterprise, entId and plateType from the launching Intent,
 * and initData asks the presenter for the full enterprise. setSuccessData plays the first video
 * and starts a chain of per-tab requests. Each child response or error comes back with a tab
 * index; setSuccessChildData stores it in that tab's list field, and getSetTabData appends a
 * section and requests the next index until the plate's last tab, when the collected sections go
 * to the adapter.
 */
package cn.gallerix.business.brightkitchen.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gallerix.business.brightkitchen.R;
import cn.gallerix.business.brightkitchen.R2;
import cn.gallerix.business.brightkitchen.adapter.BrightTabChildAdapter;
import cn.gallerix.business.brightkitchen.adapter.BrightTabTitleAdapter;
import cn.gallerix.business.brightkitchen.adapter.EvaluateAdapter;
import cn.gallerix.business.brightkitchen.bean.BrightKitchenEntity;
import cn.gallerix.business.brightkitchen.bean.TabDetailEntity;
import cn.gallerix.business.brightkitchen.bean.TabTitleEntity;
import cn.gallerix.business.brightkitchen.presenter.BrightKitchenPresenter2;
import cn.gallerix.business.brightkitchen.contract.BrightKitchenDetailView;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.VideoEntity;
import cn.gallerix.core.utils.AndroidGpsUtils;
import cn.gallerix.core.utils.CommonDataUtils;
import cn.gallerix.core.utils.DisplayUtil;
import cn.gallerix.core.utils.LocationUtil;
import cn.gallerix.core.utils.SpacesItemHDecoration;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.widget.RatingBarSelf;
import cn.gallerix.core.widget.adapter.BrightVideoAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description: 阳光厨房企业详情</p>
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/brightkitchen/BrightKitchenDetailActivity")
public class BrightKitchenDetailActivity extends BaseActivity<BrightKitchenDetailView, BrightKitchenPresenter2> implements BrightKitchenDetailView, View.OnClickListener {
    @BindView(R2.id.bright_detail_title)
    TextView bright_detail_title;
    @BindView(R2.id.bright_detail_address)
    TextView bright_detail_address;
    @BindView(R2.id.jz_video)
    StandardGSYVideoPlayer videoPlayer;
    @BindView(R2.id.bright_detail_info_layout)
    RelativeLayout infoLayout;
    @BindView(R2.id.ivLike)
    ImageView ivLike;
    @BindView(R2.id.tvLike)
    TextView tvLike;
    @BindView(R2.id.tvSee)
    TextView tvSee;
    @BindView(R2.id.tvCommentCount)
    TextView tvCommentCount;
    @BindView(R2.id.self_ratingBars)
    RatingBarSelf ratingBar;
    @BindView(R2.id.rb_level_student)
    RatingBar rb_level_student;
    @BindView(R2.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.recyclerViewTab)
    RecyclerView mRecyclerViewTab;
    @BindView(R2.id.recyclerViewTabChild)
    RecyclerView mRecyclerViewTabChild;
    @BindView(R2.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    /**
     * Starts as the entity passed in the Intent extras and is replaced by the server copy in
     * setSuccessData; the like, navigation, phone and evaluate handlers read whichever copy is
     * current.
     */
    private BrightKitchenEntity brightKitchenEntity;
    private OrientationUtils orientationUtils;
    private String entId;
    private boolean isPlay;
    private boolean isPause;
    private BrightVideoAdapter mAdapter;
    private BrightTabTitleAdapter tabTitleAdapter;
    private BrightTabChildAdapter tabChildAdapter;
    private SearchModel searchModel;
    private List<VideoEntity> videoList;

    /**
     * 晨检记录
     */
    private List<TabDetailEntity> checkDataList;
    /**
     * 消毒记录
     */
    private List<TabDetailEntity> disinfectDataList;
    /**
     * 资质许可
     */
    private List<TabDetailEntity> licDataList;
    /**
     * Holds the staff records for tab index 2 (从业人员), filled by setSuccessChildData.
     */
    private List<TabDetailEntity> safeDataList;


    private EvaluateAdapter brightEvaluateAdapter;
    /**
     * Selects the tab set: "1" has eight tabs, "5" has six, and "2" and "4" have four. It also
     * decides which request follows each tab in getSetTabData.
     */
    private String plateType;
    private List<TabDetailEntity> supplyDataList;
    private List<TabDetailEntity> foodSampleDataList;
    private List<TabDetailEntity> activityDataList;
    private List<TabDetailEntity> foodDataList;
    private List<TabDetailEntity> commonDataList;
    /**
     * Accumulates one section per tab in request order, so its order matches tabTitles for the
     * same plateType; it is shown only once the plate's last tab has been added.
     */
    private List<TabTitleEntity> tabChildList;
    /**
     * Title row entries; each carries a choose flag that the click handler keeps true for exactly
     * one entry.
     */
    private List<TabTitleEntity> tabTitles;
    /**
     * Screen y of the scroll view, measured lazily in scrollByDistance; 0 means not yet measured.
     */
    private int nestedScrollViewTop;
    private int totalHeight;
    /**
     * Client-side guard against liking twice; seeded from the Intent entity and set after a
     * successful like.
     */
    private boolean isDianZan;
    private LocationUtil locationUtil;
    /**
     * Last fix from the location callback, passed as the trip start to showOutMap.
     */
    private double currLocationX;
    private double currLocationY;

    @Override
    protected void init() {
        // The extras must carry "bean", "entId" and "plateType". isDianZan is copied only when a
        // bean was passed, so otherwise it stays false.
        super.init();
        Bundle bundle = getIntent().getExtras();
        brightKitchenEntity = (BrightKitchenEntity) bundle.getSerializable("bean");
        entId = bundle.getString("entId");
        plateType = bundle.getString("plateType");
        if (brightKitchenEntity != null) {
            isDianZan = brightKitchenEntity.isDianZan;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        searchModel = new SearchModel();
        // The same SearchModel instance is reused for every tab request; getSetTabData later adds
        // buyerEntId and type to it before the tab 5 request, so those fields persist for all
        // later requests.
        searchModel.entId = entId;
        // 晨检类型
        getDictListByType("MORNING_CHECK_INFO", false);
        // 消毒类型
        getDictListByType("RE_DISMETHOD", false);

        // The response arrives in setSuccessData, which starts the tab request chain.
        mPresenter.loadBrightKitchen(entId, true);

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_bright_kitchen_detail;
    }

    @Override
    protected BrightKitchenPresenter2 createPresenter() {
        return new BrightKitchenPresenter2(this, this);
    }

    @Override
    protected void initListener() {
        super.initListener();

    }

    @Override
    protected void initView() {
        setTitle("企业详情");


        // Order matters only in that these read brightKitchenEntity from the Intent and bind
        // views; data from the server arrives later through the view callbacks.
        initTitleData();
        initCompanyInfo();
        initPlayer();
        initAdapter();

        initTabLayout();
        initTabChild();

        setLocationCallBack();
    }

    /**
     * Each location fix triggers external map navigation from the fix to the enterprise's latitude
     * and longitude. This means a fix is only expected after the navigate button starts locating.
     */
    private void setLocationCallBack() {
        locationUtil = new LocationUtil();
        locationUtil.setLocationCallBack(new LocationUtil.ILocationCallBack() {
            @Override
            public void callBack(String mapType, double x, double y, AMapLocation aMapLocation) {
                currLocationX = x;
                currLocationY = y;
                // The current coordinates are turned into strings by concatenating with an empty
                // string, so showOutMap receives text for both ends of the route.
                showOutMap(activity, "" + currLocationX, "" + currLocationY, brightKitchenEntity.latitude, brightKitchenEntity.longitude);
            }
        });
    }

    /**
     * Requests both coarse and fine location. When granted and GPS is on, locating starts and the
     * fix reaches the callback from setLocationCallBack; with GPS off a prompt is shown instead.
     */
    private void getLocationPoint() {
        XXPermissions permissionRequest = XXPermissions.with(activity);
        permissionRequest.permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        permissionRequest.request(new com.hjq.permissions.OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (AndroidGpsUtils.isOPen(activity)) {
                    try {
                        locationUtil.startLocate(activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showGpsPopTip(TAG);
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // never is true when the user blocked the permission permanently, so only a
                // settings tip can help; otherwise a short toast is shown.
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
        // On a result with request code 8877, locating restarts whatever resultCode is, so
        // navigation can continue after the user returns.
        if (requestCode == 8877) {
            try {
                locationUtil.startLocate(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Updated from the player's lock button.
     */
    private boolean isFullLock = false;

    /**
     * Configures the player to stay portrait until the user taps full screen. Gyroscope rotation
     * stays off until onPrepared enables it. startPlayLogic at the end runs before any URL is set
     * here; the real source comes from setSuccessData or a video item click.
     */
    private void initPlayer() {

        // 防止布局滑动
        videoPlayer.setNestedScrollingEnabled(false);
        //创建一个ImageView对象
        ImageView imageView = new ImageView(this);
        //设置ImageView的缩放模式
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        //显示播放图标
        imageView.setImageResource(R.mipmap.play);

        // 播放器控制参数
        videoPlayer.setNeedShowWifiTip(true);
        //设置底部进度条的可拖动的样式和未播放的颜色
        videoPlayer.setBottomShowProgressBarDrawable(null, null);
        //隐藏标题和返回按钮，显示全屏按钮
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.getFullscreenButton().setVisibility(View.VISIBLE);

        // OrientationUtils drives the rotation when entering and leaving full screen. It is
        // disabled now, so the device orientation cannot rotate the page before a video is ready.
        orientationUtils = new OrientationUtils(this, videoPlayer);
        //关闭根据手机陀螺仪去控制视频全屏
        orientationUtils.setEnable(false);
        //设置全屏按键功能
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();
                //第一个参数是否需要隐藏ActionBar，
                //第二个参数是否需要隐藏StatusBar
                videoPlayer.startWindowFullscreen(activity, false, true);
            }
        });

        // 设置是否全屏之后，视频宽度自适应
        videoPlayer.setAutoFullWithSize(true);

        // 设置是否显示全屏动画
        videoPlayer.setShowFullAnimation(true);

        // Disables gesture control (seek, volume, brightness) on the inline player.
        videoPlayer.setIsTouchWiget(false);
        //关闭自动旋转
        videoPlayer.setRotateViewAuto(false);
        //全屏时不锁定横屏
        videoPlayer.setLockLand(false);
        // Shows the lock button in full screen; its state is recorded in isFullLock.
        videoPlayer.setNeedLockFull(true);

        // 设置播放器回掉判断
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                // Rotation following the device is enabled only once a video is prepared.
                orientationUtils.setEnable(true);
                isPlay = true;
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                // Returning from full screen forces portrait and scrolls the page back to the top,
                // where the inline player sits.
                if (orientationUtils != null) {
                    // 此处竖屏
                    orientationUtils.backToProtVideo();
                    nestedScrollView.scrollTo(0, 0);
                }
            }
        });

        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        videoPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                isFullLock = lock;
            }
        });

        // The player has no source at this point.
        videoPlayer.startPlayLogic();
    }

    private void initAdapter() {
        // Item width for the horizontal video strip, computed by DisplayUtil and passed to the
        // adapter; the decoration adds 30 between items.
        int widdPm = DisplayUtil.getImgWidth(activity, 0, 30, 2);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.addItemDecoration(new SpacesItemHDecoration(30));
        mRecyclerView.setLayoutManager(layoutManager);
        // 不设置这个就会自动布局方式滑动
                mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new BrightVideoAdapter(widdPm);
        mRecyclerView.setAdapter(mAdapter);

        // Tapping a video scrolls up to the player, plays that item with its intranet URL and
        // placement as the title, and marks it as the only playing item.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                nestedScrollView.scrollTo(0, 0);
                // 播放选中的视频
                VideoEntity videoEntity = mAdapter.getData().get(position);

                videoPlayer.setUp(videoEntity.intranet, false, videoEntity.placement);
                videoPlayer.startPlayLogic();

                // 刷新视频状态
                for (int i = 0; i < videoList.size(); i++) {
                    videoList.get(i).isPlaying = false;
                }
                videoList.get(position).isPlaying = true;
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initCompanyInfo() {
        bright_detail_title.setText(brightKitchenEntity.entName);
        bright_detail_address.setText(brightKitchenEntity.businessAddr);
    }

    @OnClick({R2.id.bright_detail_navigate, R2.id.bright_detail_tel, R2.id.ivLike, R2.id.tvLike, R2.id.tvCommentTitle})
    @Override
    public void onClick(View v) {
        // Navigation needs both enterprise coordinates; if either is empty, a toast is shown and
        // locating is never started.
        if (v.getId() == R.id.bright_detail_navigate) {// 导航
            if (StringUtils.isEmpty(brightKitchenEntity.latitude) || StringUtils.isEmpty(brightKitchenEntity.longitude)) {
                ToastUtils.showShort("企业坐标异常，无法导航");
                return;
            }
            getLocationPoint();
        } else if (v.getId() == R.id.bright_detail_tel) {// 拨打电话

            // An empty phone shows a toast instead of opening the dialer prompt.
            if (StringUtils.isEmpty(brightKitchenEntity.phone)) {
                ToastUtils.showShort("企业未绑定电话");
                return;
            }
            callPhone("企业电话", brightKitchenEntity.phone);
        } else if (v.getId() == R.id.ivLike || v.getId() == R.id.tvLike) {// 点赞

            // Both the heart icon and its count trigger a like; a repeat tap after a like, or for
            // an already-liked entity, only shows a toast.
            if (isDianZan) {
                ToastUtils.showShort("您已经点过赞了");
                return;
            }

            // The result comes back in setLikeSuccess, which increments the count locally.
            mPresenter.likeBrightKitchen(entId);


        } else if (v.getId() == R.id.tvCommentTitle) {// 查看评论
            // The evaluate page receives the current entity under "info".
            Bundle bundle = new Bundle();
            bundle.putSerializable("info", brightKitchenEntity);
            ARouterUtils.navigation("/brightkitchen/BrightKitchenEvaluateActivity", bundle);
        }
    }

    private void initTitleData() {
        // Empty like and view counts display as blank instead of a placeholder.
        tvLike.setText(StringUtils.isEmpty(brightKitchenEntity.dianzan) ? "" : brightKitchenEntity.dianzan);
        tvSee.setText(StringUtils.isEmpty(brightKitchenEntity.hitNum) ? "" : brightKitchenEntity.hitNum);
        // The comment label shows shopStar with the 条 suffix and is blank when dianzan is empty;
        // both rating widgets show shopStar.
        tvCommentCount.setText(!StringUtils.isEmpty(brightKitchenEntity.dianzan) ? brightKitchenEntity.shopStar + "条" : "");
        rb_level_student.setRating(brightKitchenEntity.shopStar);
        ratingBar.setStar(brightKitchenEntity.shopStar);
    }

    /**
     * Builds the horizontal title row. A tap selects one title and scrolls the page so the title
     * row is at the top, or to the bottom for positions 5 to 7.
     */
    private void initTabLayout() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRecyclerViewTab.setLayoutManager(layoutManager);
        tabTitleAdapter = new BrightTabTitleAdapter(activity);
        mRecyclerViewTab.setAdapter(tabTitleAdapter);

        mRecyclerViewTab.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                for (int i = 0; i < tabTitles.size(); i++) {
                    if (i == position) {
                        tabTitles.get(position).choose = true;
                    } else {
                        tabTitles.get(i).choose = false;
                    }
                }

                tabTitleAdapter.setNewData(tabTitles);
                // These are list positions, not tabType values: with plate "1" they are 优惠活动, 推荐菜品
                // and 用户评论, and with plate "5" only position 5 (食品留样) exists; plates "2" and "4"
                // have four titles, so they never reach this branch.
                if (position == 7 || position == 6 || position == 5) {
                    // 靠后的Tab直接滚动到底部
                    nestedScrollView.fullScroll(View.FOCUS_DOWN);
                    return;
                }
                nestedScrollView.scrollTo(0, mRecyclerViewTab.getTop());
            }
        });


        // 此处需要根据平台判断情况，设置Tab
        tabTitles = new ArrayList<>();
        // The first title of each set starts chosen. A plateType outside "1", "2", "4" and "5"
        // leaves the title row empty.
        switch (plateType) {
            case "2":
            case "4":
                tabTitles.add(new TabTitleEntity(1, "企业资质", true));
                tabTitles.add(new TabTitleEntity(2, "从业人员", false));
                tabTitles.add(new TabTitleEntity(4, "消毒记录", false));
                tabTitles.add(new TabTitleEntity(5, "供应来源", false));
                break;
            case "5":
                tabTitles.add(new TabTitleEntity(1, "餐厅资质", true));
                tabTitles.add(new TabTitleEntity(2, "从业人员", false));
                tabTitles.add(new TabTitleEntity(3, "晨检记录", false));
                tabTitles.add(new TabTitleEntity(4, "消毒记录", false));
                tabTitles.add(new TabTitleEntity(5, "供应来源", false));
                tabTitles.add(new TabTitleEntity(6, "食品留样", false));
                break;
            case "1":
                tabTitles.add(new TabTitleEntity(1, "餐厅资质", true));
                tabTitles.add(new TabTitleEntity(2, "从业人员", false));
                tabTitles.add(new TabTitleEntity(3, "晨检记录", false));
                tabTitles.add(new TabTitleEntity(4, "消毒记录", false));
                tabTitles.add(new TabTitleEntity(5, "供应来源", false));
                tabTitles.add(new TabTitleEntity(7, "优惠活动", false));
                tabTitles.add(new TabTitleEntity(8, "推荐菜品", false));
                tabTitles.add(new TabTitleEntity(9, "用户评论", false));
                break;
        }
        tabTitleAdapter.setNewData(tabTitles);
    }

    /**
     * Builds the vertical section list with nested scrolling off, so the outer NestedScrollView
     * does all scrolling. Child clicks open the tab landing page.
     */
    private void initTabChild() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerViewTabChild.setLayoutManager(layoutManager);
        mRecyclerViewTabChild.setNestedScrollingEnabled(false);
        tabChildAdapter = new BrightTabChildAdapter(activity);
        mRecyclerViewTabChild.setAdapter(tabChildAdapter);

        tabChildAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The clicked section supplies tabType and title, so the landing page knows which
                // record type to load for entId.
                TabTitleEntity tabTitleEntity = (TabTitleEntity) adapter.getItem(position);

                // tab落地页
                Bundle bundle = new Bundle();
                bundle.putInt("tabType", tabTitleEntity.tabType);
                bundle.putString("title", tabTitleEntity.title);
                bundle.putString("entId", entId);
                // Only the qualification tab passes the whole entity, since its records come from
                // the entity's licList, not a separate request.
                if (tabTitleEntity.tabType == 1) {
                    bundle.putSerializable("bean", brightKitchenEntity);
                }
                ARouterUtils.navigation("/brightkitchen/BrightKitchenTabActivity", bundle);
            }
        });

        // Must exist before setSuccessData appends the first section.
        tabChildList = new ArrayList<>();
    }


    // 给子 tab 设置数据，并依次请求下一个 tab 的数据
    private void getSetTabData(int tabType) {
        // Appends the section for tabType, then requests the next tab's data with the next index,
        // or publishes tabChildList when tabType is the plate's last tab. For example, with
        // plateType "2" the chain runs 2, 4, 5 and publishes at 5; with "1" it runs 2, 3, 4, 5, 7,
        // 8, 9 and publishes at 9. The list appended is whatever the matching field holds; after
        // an error it may not have been assigned.
        TabTitleEntity tab = new TabTitleEntity();

        tab.tabType = tabType;
        if (tabType == 2) {// 从业人员
            tab.title = "从业人员";
            tab.list = safeDataList;
            tabChildList.add(tab);

            // Only plates "1" and "5" have a morning check tab (3), so other plates skip straight
            // to disinfection (4).
            if (plateType.equals("1") || plateType.equals("5")) {
                mPresenter.loadTabDetails(1, 2, searchModel, true, 3);
            } else {
                mPresenter.loadTabDetailsExtra(1, 2, searchModel, true, 4);
            }

        } else if (tabType == 3) {// 晨检记录
            tab.title = "晨检记录";
            tab.list = checkDataList;
            tabChildList.add(tab);

            mPresenter.loadTabDetailsExtra(1, 2, searchModel, true, 4);
        } else if (tabType == 4) {// 消毒记录
            tab.title = "消毒记录";
            tab.list = disinfectDataList;
            tabChildList.add(tab);
            // Sets the buyer enterprise and type on the shared SearchModel before the supply
            // source request (index 5); these values remain for all later requests.
            searchModel.buyerEntId = entId;// 采购方企业ID
            searchModel.type = "1";
            mPresenter.loadTabDetailsByStatus(1, 2, searchModel, true, 5);
        } else if (tabType == 5) {// 供应来源
            tab.title = "供应来源";
            tab.list = supplyDataList;
            tabChildList.add(tab);

            // The plate decides what follows supply sources: "1" goes to offers (7), "5" to food
            // samples (6), and "2" and "4" end here.
            if (plateType.equals("1")) {
                mPresenter.showEmptyTabDetails(1, 2, searchModel, true, 7);
            } else if (plateType.equals("5")) {
                mPresenter.loadTabDetailsByType(1, 2, searchModel, true, 6);
            } else if (plateType.equals("2") || plateType.equals("4")) {
                tabChildAdapter.setNewData(tabChildList);
            }
        } else if (tabType == 6) {// 食品留样
            tab.title = "食品留样";
            tab.list = foodSampleDataList;
            tabChildList.add(tab);

            // Food samples end the chain only for plate "5".
            if (plateType.equals("5")) {
                tabChildAdapter.setNewData(tabChildList);
            }
        } else if (tabType == 7) {// 优惠活动
            tab.title = "优惠活动";
            tab.list = activityDataList;
            tabChildList.add(tab);

            // Offers are followed by recommended dishes (8) for plate "1", the only plate with
            // this tab.
            if (plateType.equals("1")) {
                mPresenter.showEmptyData(1, 2, searchModel, true, 8);
            }
        } else if (tabType == 8) {// 推荐菜品
            tab.title = "推荐菜品";
            tab.list = foodDataList;
            tabChildList.add(tab);

            if (plateType.equals("1")) {
                mPresenter.loadTabDetailsOther(1, 2, searchModel, true, 9);
            }
        } else if (tabType == 9) {// 用户评论
            tab.title = "用户评论";
            tab.list = commonDataList;
            tabChildList.add(tab);

            // Comments are the last tab for plate "1", so the full section list is shown here.
            if (plateType.equals("1")) {
                tabChildAdapter.setNewData(tabChildList);
            }
        }
    }

    /**
     * 列表滑动到指定的distance
     *
     * @param distance 目标距离
     */
    public void scrollByDistance(int distance) {
        // Measures the scroll view's screen top once and caches it, then scrolls by the difference
        // between distance and that top, both as a fling and as a smooth scroll. For example, with
        // top 200 and distance 650, both calls use 450.
        if (nestedScrollViewTop == 0) {
            int[] nestedScrollViewLocation = new int[2];
            nestedScrollView.getLocationOnScreen(nestedScrollViewLocation);
            nestedScrollViewTop = nestedScrollViewLocation[1];
        }
        // 当前位置到顶部的距离
        int distanceToTop = distance - nestedScrollViewTop;
        // 沿y轴滑动 distanceToTop
        nestedScrollView.fling(distanceToTop);
        nestedScrollView.smoothScrollBy(0, distanceToTop);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    /**
     * Handles the enterprise response: replaces the entity, prepares the video list and starts
     * playback, then adds the qualification section (tab 1) and requests staff (index 2). This
     * begins the chain that getSetTabData continues.
     */
    @Override
    public void setSuccessData(boolean success, BrightKitchenEntity entBean) {

        brightKitchenEntity = entBean;

        videoList = brightKitchenEntity.deviceList;
        String url = "";
        String filePath = "";
        if (videoList != null && videoList.size() > 0) {
            // The last video is flagged and each gets a 1-based sort number; with three videos,
            // sorts are 1, 2, 3 and only the third has isLast. A missing thumbnail falls back to
            // the enterprise portal picture.
            videoList.get(videoList.size() - 1).isLast = true;

            for (int i = 0; i < videoList.size(); i++) {

                videoList.get(i).sort = i + 1;
                if (StringUtils.isEmpty(videoList.get(i).videoPic)) {
                    videoList.get(i).videoPic = entBean.portalPic;
                }
            }

            mAdapter.setNewData(videoList);

            // 默认第一个
            url = videoList.get(0).intranet;
            // The first video plays by default; its placement is passed to setUp as the player
            // title.
            filePath = videoList.get(0).placement;
            videoList.get(0).isPlaying = true;
        }
        Log.e(TAG, "setSuccessData: " + url);
        // With no videos, or an empty first URL, only a toast is shown and the player keeps no
        // source.
        if (!StringUtil.isEmptyStr(url)) {
            videoPlayer.setUp(url, false, filePath);
            videoPlayer.startPlayLogic();
        } else {
            ToastUtils.showShort("获取视频地址失败");
        }

        // Qualifications come from the entity, not a separate request; a null or empty licList
        // gives an empty list, so tab 1 always has a non-null list.
        licDataList = new ArrayList<>();
        if (brightKitchenEntity.licList != null && brightKitchenEntity.licList.size() > 0) {
            licDataList = brightKitchenEntity.licList;
        }

        TabTitleEntity tab = new TabTitleEntity();
        // 此处需要根据平台判断情况，设置Tab
        if (plateType.equals("1") || plateType.equals("5")) {
            tab.title = "餐厅资质";
        } else {
            tab.title = "企业资质";
        }
        tab.tabType = 1;
        tab.list = licDataList;
        tabChildList.add(tab);

        mPresenter.loadTabDetailsByCategory(1, 2, searchModel, true, 2);
    }

    /**
     * Stores the response in the list field for index, using an empty list when the response is
     * null or empty, then continues the chain with getSetTabData(index). The index tells which tab
     * requested the data.
     */
    @Override
    public void setSuccessChildData(boolean success, List<TabDetailEntity> entBeans, int index) {
        if (index == 2) {// 从业人员
            if (entBeans != null && entBeans.size() > 0) {
                safeDataList = entBeans;
            } else {
                safeDataList = new ArrayList<>();
            }

        } else if (index == 3) {// 晨检记录
            if (entBeans != null && entBeans.size() > 0) {
                checkDataList = entBeans;

                for (int i = 0; i < checkDataList.size(); i++) {
                    // Morning check info is a code or a comma-separated list of codes; each code
                    // is mapped to its text with CommonDataUtils and the texts are joined with
                    // commas. For example, "a,b" becomes text(a) + "," + text(b), and an empty
                    // value shows 无.
                    String inspectionInfo = checkDataList.get(i).inspectionInfo;

                    if (StringUtils.isEmpty(inspectionInfo)) {
                        checkDataList.get(i).inspectionInfoText = "无";
                    } else if (inspectionInfo.contains(",")) {
                        StringBuilder sb = new StringBuilder();
                        String[] split = inspectionInfo.split(",");
                        for (int j = 0; j < split.length; j++) {
                            if (j != 0) {
                                sb.append(",");
                            }
                            sb.append(CommonDataUtils.getMorningCheckTypeByType(split[j]));
                        }
                        checkDataList.get(i).inspectionInfoText = sb.toString();
                    } else {
                        checkDataList.get(i).inspectionInfoText = CommonDataUtils.getMorningCheckTypeByType(checkDataList.get(i).inspectionInfo);
                    }
                }
            } else {
                checkDataList = new ArrayList<>();
            }
        } else if (index == 4) {// 消毒记录
            if (entBeans != null && entBeans.size() > 0) {
                disinfectDataList = entBeans;
                for (int i = 0; i < disinfectDataList.size(); i++) {
                    // Each disinfection record gets a display text looked up from its
                    // disinfectantType code.
                    disinfectDataList.get(i).disinfectantTypeText = CommonDataUtils.getDisinfectTypeByType(disinfectDataList.get(i).disinfectantType);
                }
            } else {
                disinfectDataList = new ArrayList<>();
            }
        } else if (index == 5) {// 供应来源
            if (entBeans != null && entBeans.size() > 0) {
                supplyDataList = entBeans;
            } else {
                supplyDataList = new ArrayList<>();
            }
        } else if (index == 6) {// 食品留样
            if (entBeans != null && entBeans.size() > 0) {
                foodSampleDataList = entBeans;
            } else {
                foodSampleDataList = new ArrayList<>();
            }
        } else if (index == 7) {// 优惠活动
            if (entBeans != null && entBeans.size() > 0) {
                activityDataList = entBeans;
            } else {
                activityDataList = new ArrayList<>();
            }
        } else if (index == 8) {// 推荐菜品
            if (entBeans != null && entBeans.size() > 0) {
                foodDataList = entBeans;
            } else {
                foodDataList = new ArrayList<>();
            }
        } else if (index == 9) {// 用户评论
            if (entBeans != null && entBeans.size() > 0) {
                commonDataList = entBeans;
            } else {
                commonDataList = new ArrayList<>();
            }
        }

        getSetTabData(index);
    }

    @Override
    public void showError(String msg, int type) {

        // Type 0x64 (100) is shown as a toast. Any other type is taken as a tab index, so a failed
        // tab still adds its section and the chain goes on rather than stopping.
        if (type == 0x64) {
            ToastUtils.showShort(msg);
        } else {
            getSetTabData(type);
        }
    }


    /**
     * 暂停播放
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the video while the page is hidden; onResume resumes it.
        videoPlayer.onVideoPause();
        isPause = true;
    }

    /**
     * 暂停状态恢复
     */
    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume(false);
        isPause = false;
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        // Releases the player and the orientation listener and stops location updates before the
        // superclass teardown.
        videoPlayer.release();
        if (orientationUtils != null)
            orientationUtils.releaseListener();

        locationUtil.stopLocation();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (orientationUtils != null) {
            // Forces portrait first. If the player was in full screen, backFromWindowFull handles
            // the back press and the page stays open.
            orientationUtils.backToProtVideo();
        }
        if (com.shuyu.gsyvideoplayer.GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * 点赞成功
     */
    @Override
    public void setLikeSuccess(String message) {
        // Parses the current like count as an integer, with empty counted as 0, adds one and shows
        // it: "12" becomes "13" and empty becomes "1". The new value is kept on the entity.
        int likeCount = StringUtils.isEmpty(brightKitchenEntity.dianzan) ? 0 : Integer.parseInt(brightKitchenEntity.dianzan);
        likeCount = likeCount + 1;
        brightKitchenEntity.dianzan = String.valueOf(likeCount);
        tvLike.setText(brightKitchenEntity.dianzan);
        // Blocks further likes from this page.
        isDianZan = true;
    }
}
