/*
 * Video screen reached through the router path below: init reads the "url" extra, initView styles
 * the GSY StandardGSYVideoPlayer and builds its OrientationUtils, and initData hands the url to
 * the player and starts playback. Rotation stays disabled until the player's onPrepared callback
 * enables it and sets isPlay. The lifecycle methods pause, resume and finally release the current
 * player, and isPause mirrors those calls, so rotation is only handled once the video has started
 * and while the activity is in the foreground.
 */
package cn.gallerix.business.remotesupervision.ui;

import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.gallerix.business.remotesupervision.R;
import cn.gallerix.business.remotesupervision.R2;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

@Route(path = "/remotesupervision/VideoViewActivity")
public class VideoViewActivity extends BaseActivity {

    @BindView(R2.id.jz_video)
    StandardGSYVideoPlayer videoPlayer;
    private String url;
    private OrientationUtils orientationUtils;
    /**
     * Set only in onPrepared and never cleared; together with isPause it gates
     * onConfigurationChanged.
     */
    private boolean isPlay;
    private boolean isPause;

    @Override
    protected void init() {
        super.init();
        // initData passes this value to setUp, so it must be read before initData runs.
        url = getIntent().getExtras().getString("url");
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_video_view;
    }

    @Override
    protected void initView() {
        setTitle("监控查看");
        initPlayer();
    }

    @Override
    protected void initData() {
        super.initData();

        videoPlayer.setUp(url, true, "监控查看");

        videoPlayer.startPlayLogic();
    }

    @Override
    public void onBackPressed() {
        // Back first restores portrait, then lets GSYVideoManager leave window full screen; only
        // when it reports nothing to leave does the activity close.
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
        // Both lifecycle calls go through getCurrentPlayer so the player showing at that moment is
        // the one resumed or paused.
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
        // Released whether or not onPrepared has set isPlay, since preparing already began.
        if (videoPlayer != null) {
            videoPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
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
        //设置缓冲进度条
        videoPlayer.setBottomShowProgressBarDrawable(null, null);
        //设置非全屏时的标题
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        //设置非全屏时返回按钮
        videoPlayer.getBackButton().setVisibility(View.GONE);
        //设置全屏按键功能
        videoPlayer.getFullscreenButton().setVisibility(View.VISIBLE);

        // Created after the player is styled and disabled right away, so the device cannot rotate
        // into full screen before playback is prepared.
        orientationUtils = new OrientationUtils(this, videoPlayer);
        //设置旋转
        orientationUtils.setEnable(false);

        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rotates through OrientationUtils first, then opens the player's full-window mode
                // on this activity.
                orientationUtils.resolveByClick();
                videoPlayer.startWindowFullscreen(activity, false, true);
            }
        });

        // Full screen takes its orientation from the video size rather than always going
        // landscape.
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowFullAnimation(true);
        videoPlayer.setIsTouchWiget(false);//去除左滑到全屏
        videoPlayer.setRotateViewAuto(false);//禁止判断物理旋转将录屏显示成全屏
        videoPlayer.setLockLand(false);
        videoPlayer.setNeedLockFull(true);

        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                //开始播放了才能旋转和全屏
                orientationUtils.setEnable(true);
                isPlay = true;
            }


            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                // Leaving full screen by any route returns the orientation to portrait, the same
                // step onBackPressed takes.
                super.onQuitFullscreen(url, objects);
                if (orientationUtils != null) {
                    orientationUtils.backToProtVideo();
                }
            }
        });
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes the player's back button through the same back handling as the system
                // key.
                onBackPressed();
            }
        });

        videoPlayer.startPlayLogic();
    }
}
