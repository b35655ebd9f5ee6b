/*
 * Plays warehouse camera streams for one enterprise. init reads a WarehouseVideoEntity from the
 * intent extra "bean". initView sets up the GSY player and a three-column grid of cameras, and
 * initData fetches the latest camera list for that entity's entId. When the list arrives the grid
 * is filled and the first camera starts; tapping another cell switches the player to that camera's
 * intranet URL. OrientationUtils and the player share fullscreen handling, and the lifecycle
 * methods pause, resume and release the player with the activity.
 */
package cn.gallerix.business.userprofile.ui.classify;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.gallerix.business.userprofile.R;
import cn.gallerix.business.userprofile.R2;
import cn.gallerix.business.userprofile.adapter.WarehouseVideoAdapter;
import cn.gallerix.business.userprofile.api.UserProfileRepository;
import cn.gallerix.business.userprofile.bean.WarehouseVideoEntity;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.net.BaseHttpObserver;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

/**
 * <p>
 * 描述：用户-监管仓视频
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/userprofile/UserVideoActivity")
public class UserVideoActivity extends BaseActivity {

    @BindView(R2.id.jz_video)
    StandardGSYVideoPlayer videoPlayer;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.video_layout)
    RelativeLayout video_layout;
    @BindView(R2.id.tvCompanyName)
    TextView tvCompanyName;

    private WarehouseVideoAdapter mAdapter;
    /**
     * Supplies entId for the query and entName for the header; initView and getData both read its
     * fields, so init must have set it first.
     */
    private WarehouseVideoEntity warehouseEntity;
    private OrientationUtils orientationUtils;

    @Override
    protected int initLayout() {
        return R.layout.activity_user_video;
    }

    private void initAdapter() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new WarehouseVideoAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which getData replaced with the
                // latest records.
                WarehouseVideoEntity item = mAdapter.getData().get(position);
                videoPlayer.setUp(item.intranet, true, "监控查看");
                videoPlayer.startPlayLogic();
            }
        });
    }

    // 设置播放器
    private void initPlayer() {
        videoPlayer.setNestedScrollingEnabled(false);
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.mipmap.icon_video_play);

        videoPlayer.setNeedShowWifiTip(true);

        videoPlayer.setBottomShowProgressBarDrawable(null, null);

        // 隐藏标题
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        // 隐藏返回键
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.getFullscreenButton().setVisibility(View.VISIBLE);

        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, videoPlayer);

        // Rotation starts disabled and is only enabled in onPrepared, so turning the device does
        // not rotate the screen before a stream is ready.
        orientationUtils.setEnable(false);
        //初始化不打开外部的旋转
        // 设置全屏按钮点击事件
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            // Rotates through orientationUtils first, then opens the player in its fullscreen
            // window.
            @Override
            public void onClick(View v) {
                // 横竖屏切换
                orientationUtils.resolveByClick();
                // 全屏播放
                videoPlayer.startWindowFullscreen(activity, false, true);
            }
        });
        videoPlayer.setAutoFullWithSize(true);
        //设置全屏动画
        videoPlayer.setShowFullAnimation(true);
        //是否可以滑动调整
        videoPlayer.setIsTouchWiget(false);
        //是否开启自动旋转
        videoPlayer.setRotateViewAuto(false);
        videoPlayer.setLockLand(false);
        videoPlayer.setNeedLockFull(true);
        videoPlayer.setVideoAllCallBack(new com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                orientationUtils.setEnable(true);
            }


            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                // Leaving fullscreen returns the screen to portrait.
                super.onQuitFullscreen(url, objects);
                if (orientationUtils != null) {
                    orientationUtils.backToProtVideo();
                }
            }
        });

        // 设置返回按键功能
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        videoPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
            }
        });
    }

    /**
     * 获取数据
     */
    private void getData() {
        SearchModel model = new SearchModel();
        model.entId = warehouseEntity.entId;
        // The query carries only the entity's entId; a failure just toasts and leaves the grid and
        // player as they were.
        UserProfileRepository.getInstance().getLatestWarehouseVideoPage(model, new BaseHttpObserver<BaseResBean<BaseResListBean<WarehouseVideoEntity>>>() {
            @Override
            public void onFailure(int code, String errorMsg) {
                ToastUtils.showShort("加载失败 " + errorMsg);
            }

            @Override
            public void onSuccess(BaseResBean<BaseResListBean<WarehouseVideoEntity>> baseResListBeanBaseResBean) {
                // A missing body or data leaves the grid and player untouched.
                if (baseResListBeanBaseResBean == null || baseResListBeanBaseResBean.getData() == null) {
                    return;
                }

                BaseResListBean<WarehouseVideoEntity> data = baseResListBeanBaseResBean.getData();
                List<WarehouseVideoEntity> records = data.records;
                // The grid is replaced even when records is null; playback starts only for a
                // non-empty list, using its first record.
                mAdapter.setNewData(records);
                // 默认播放第一路监控
                if (records != null && !records.isEmpty()) {
                    videoPlayer.setUp(records.get(0).intranet, true, "监控查看");
                    videoPlayer.startPlayLogic();
                }
            }
        });
    }

    @Override
    protected void init() {
        super.init();
        Bundle bundleExtra = getIntent().getExtras();
        // getSerializable returns null when "bean" is absent, and initView and getData both
        // dereference this field.
        warehouseEntity = (WarehouseVideoEntity) bundleExtra.getSerializable("bean");
    }

    @Override
    protected void initView() {
        setTitle("监管仓视频");
        initPlayer();
        initAdapter();
        tvCompanyName.setText("企业名称：" + warehouseEntity.entName);
    }

    @Override
    protected BasePresenter createPresenter() {
        // The screen has no presenter logic of its own; data is requested directly from
        // UserProfileRepository.
        return new BasePresenter(this, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        // The player and the orientation listener are both released here, before super.onDestroy,
        // so neither outlives the activity.
        videoPlayer.release();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback follows the activity: paused here and resumed in onResume.
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume(false);
    }

    @Override
    protected void initData() {
        super.initData();
        getData();
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils != null) {
            // Portrait is restored first. If backFromWindowFull reports it closed a fullscreen
            // window, the back press is consumed; otherwise the activity handles it normally.
            orientationUtils.backToProtVideo();
        }

        if (com.shuyu.gsyvideoplayer.GSYVideoManager.backFromWindowFull(this)) {
            return;
        }

        super.onBackPressed();
    }
}
