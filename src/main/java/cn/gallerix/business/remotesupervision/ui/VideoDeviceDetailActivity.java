/*
 * Shows one video device. It plays the stream at the passed entity's ipoutaddress and lists the
 * device's details once the presenter returns them for the passed id. The activity's pause, resume
 * and destroy calls pause, resume and release the player. OrientationUtils handles rotation and is
 * switched on only after the player reports that it is prepared. Full screen is reached through
 * the player's button, or by rotating while playing and not paused. Back leaves full screen before
 * closing, and both bottom buttons close the screen.
 */
package cn.gallerix.business.remotesupervision.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gallerix.business.remotesupervision.R;
import cn.gallerix.business.remotesupervision.R2;
import cn.gallerix.business.remotesupervision.data.RemoteSupervisionDataServer;
import cn.gallerix.business.remotesupervision.presenter.VideoDeviceAtPresenter;
import cn.gallerix.business.remotesupervision.view.VideoDeviceAtView;
import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.DeviceEntity;
import cn.gallerix.core.bean.EditMultipleEntity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

/**
 * 视频设备详情
 */
@Route(path = "/remotesupervision/VideoDetailActivity")
public class VideoDeviceDetailActivity extends BaseActivity<VideoDeviceAtView, VideoDeviceAtPresenter> implements VideoDeviceAtView, View.OnClickListener {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.jz_video)
    StandardGSYVideoPlayer videoPlayer;

    /**
     * Passed under "id" and used only to ask the presenter for details.
     */
    private String deviceId;
    /**
     * Passed under "data". It supplies the title and the stream address, so it must be set before
     * initView runs.
     */
    private DeviceEntity deviceEntity;
    /**
     * Built in setSuccessDetails and null until the details arrive.
     */
    private List<EditMultipleEntity> mData;
    private OrientationUtils orientationUtils;

    /**
     * isPlay becomes true only once the player reports onPrepared, and isPause follows onPause and
     * onResume. Together they gate rotation fullscreen.
     */
    private boolean isPlay;
    private boolean isPause;

    @Override
    protected void init() {
        super.init();

        Bundle bundle = getIntent().getExtras();
        deviceEntity = (DeviceEntity) bundle.getSerializable("data");
        deviceId = bundle.getString("id");
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_video_detail;
    }

    @Override
    protected void initView() {
        // The passed entity's entname becomes the title. The fetched details do not change it.
        setTitle(deviceEntity.entname);

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);


        // Turns off nested scrolling for the list, so it does not take part in a parent's nested
        // scroll.
        mRecyclerView.setNestedScrollingEnabled(false);

        initPlayer();
    }


    @Override
    protected VideoDeviceAtPresenter createPresenter() {
        return new VideoDeviceAtPresenter(this, this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Playback starts from the passed-in device, while the detail rows appear only when
        // setSuccessDetails is called back for deviceId.
        videoPlayer.setUp(deviceEntity.ipoutaddress, true, "监控查看");
        videoPlayer.startPlayLogic();
        mPresenter.toGetVideoDeviceDetails(deviceId, true);
    }

    @Override
    public void onBackPressed() {
        // Returns to portrait first. backFromWindowFull then reports whether an open window full
        // screen was closed; if so, the press is consumed and the activity stays.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pause and resume go through getCurrentPlayer rather than videoPlayer directly. isPause
        // tracks them so that onConfigurationChanged ignores rotation while paused.
        videoPlayer.getCurrentPlayer().onVideoResume(false);
        isPause = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.getCurrentPlayer().onVideoPause();
        isPause = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released whether or not it reached onPrepared, since preparing already
        // began in initData.
        if (videoPlayer != null) {
            videoPlayer.getCurrentPlayer().release();
        }
        // releaseListener detaches the rotation listener created in initPlayer.
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            videoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }


    private void initPlayer() {
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.mipmap.play);
        // Clears the bottom progress bar drawables and hides the title and back button, while the
        // full-screen button is forced visible.
        videoPlayer.setBottomShowProgressBarDrawable(null, null);
        videoPlayer.getTitleTextView().setVisibility(View.GONE);//隐藏title
        videoPlayer.getBackButton().setVisibility(View.GONE);//隐藏返回键
        videoPlayer.getFullscreenButton().setVisibility(View.VISIBLE);//显示全屏按钮
        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, videoPlayer);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);
        // A tap rotates through orientationUtils, then opens the player's window full screen over
        // this activity.
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orientationUtils.resolveByClick();
                videoPlayer.startWindowFullscreen(activity, false, true);
            }
        });
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowFullAnimation(true);
        videoPlayer.setIsTouchWiget(false);
        // setRotateViewAuto(false) leaves rotation to orientationUtils, which stays disabled until
        // onPrepared.
        videoPlayer.setRotateViewAuto(false);
        videoPlayer.setLockLand(false);
        videoPlayer.setNeedLockFull(true);
        // onPrepared enables orientationUtils and sets isPlay. onQuitFullscreen turns the screen
        // back to portrait.
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                //开始播放后才能旋转和全屏
                orientationUtils.setEnable(true);
                isPlay = true;
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                if (orientationUtils != null) {
                    orientationUtils.backToProtVideo();
                }
            }
        });

        //设置返回按键功能
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        videoPlayer.startPlayLogic();
    }


    @Override
    public void setSuccessDetails(boolean status, DeviceEntity entity) {
        // Each call builds new rows from entity and sets a fresh adapter, replacing any earlier
        // list. status is ignored, and every row gets a span of one.
        mData = RemoteSupervisionDataServer.getVideoDetailItems(entity, TAG, activity);
        BaseMultipleItemEditAdapter mAdapter = new BaseMultipleItemEditAdapter(mData);
        mAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                return 1;
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }


    /**
     * Left empty, since this screen only uses the detail callback of VideoDeviceAtView. The
     * progress and error callbacks are empty too, so a failed detail fetch leaves the list blank
     * while the video keeps playing.
     */
    @Override
    public void setSuccessData(boolean status, List<DeviceEntity> datas) {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showError(String errorMsg, int code) {

    }

    /**
     * Bound through ButterKnife. Confirm shows a toast and closes just as cancel does, and neither
     * branch sends anything to the presenter.
     */
    @OnClick({R2.id.btn_cancel, R2.id.btn_confirm})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_cancel) {

            finish();
        } else if (view.getId() == R.id.btn_confirm) {

            ToastUtils.showShort("修改成功");
            finish();
        }
    }
}
