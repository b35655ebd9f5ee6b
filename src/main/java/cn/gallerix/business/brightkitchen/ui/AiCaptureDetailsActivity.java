/*
 * Shows the detail screen for one AI violation capture: a video player at the top and, below it, a
 * list of violation evidence rows headed by a card describing the company. The capture entity and
 * id arrive as intent extras in init, initView builds the player and the list, and initData starts
 * a video, asks the presenter for the capture detail and fills the list. The activity forwards its
 * lifecycle, back presses and configuration changes to the player and its OrientationUtils, using
 * the isPlay and isPause flags to decide when rotation is passed on.
 */
package cn.gallerix.business.brightkitchen.ui;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.gallerix.business.brightkitchen.R;
import cn.gallerix.business.brightkitchen.adapter.ViolationEvidenceAdapter;
import cn.gallerix.business.brightkitchen.bean.AiCaptureEntity;
import cn.gallerix.business.brightkitchen.bean.BrightKitchenEntity;
import cn.gallerix.business.brightkitchen.contract.AiCaptureDetailView;
import cn.gallerix.business.brightkitchen.presenter.CaptureDetailPresenter;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.widget.manager.ScrollSpeedLinearLayoutManger;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
@Route(path = "/brightkitchen/AiCaptureDetailsActivity")
public class AiCaptureDetailsActivity extends BaseActivity<AiCaptureDetailView, CaptureDetailPresenter> implements AiCaptureDetailView, View.OnClickListener {
    /**
     * Bound by AiCaptureDetailsActivity_ViewBinding; it is non-null only after the binding
     * constructor runs.
     */
    @BindView(R.id.jz_video)
    StandardGSYVideoPlayer videoPlayer;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    /**
     * Created in initAdapter; initData calls setNewData on it, so initAdapter (run from initView)
     * must come first.
     */
    private ViolationEvidenceAdapter mAdapter;
    /**
     * Set to true only in the player callback once playback starts. It gates rotation handling.
     */
    private boolean isPlay;
    /**
     * True between onPause and onResume; onConfigurationChanged ignores rotations while it is set.
     */
    private boolean isPause;

    /**
     * Request id read from the "id" extra and passed to the presenter in initData.
     */
    private String id;
    private SearchModel searchModel;
    private OrientationUtils orientationUtils;
    /**
     * Capture read from the "bean" extra in init; addHeadView reads its fields, so init must run
     * before initView.
     */
    private AiCaptureEntity companyEntity;
    private int totalHeight;

    //添加头布局
    private void addHeadView() {
        // Passing the parent with attachToRoot false gives the header proper layout params without
        // adding it to the hierarchy; the adapter adds it later.
        View headerView = getLayoutInflater().inflate(R.layout.item_layout_remote_ai, (ViewGroup) mRecyclerView.getParent(), false);
        TextView tweetName = headerView.findViewById(R.id.tweetName);
        TextView tweetText = headerView.findViewById(R.id.tweetText);
        TextView tweetCompany = headerView.findViewById(R.id.tweetCompany);
        TextView tweetNumToday = headerView.findViewById(R.id.tweetNumToday);
        TextView tweetNumTotal = headerView.findViewById(R.id.tweetNumTotal);
        TextView tweetDate = headerView.findViewById(R.id.tweetDate);

        // Both counters are hidden, so the texts set on them below are never shown.
        tweetNumToday.setVisibility(View.GONE);
        tweetNumTotal.setVisibility(View.GONE);
        tweetName.setText(companyEntity.entname);
        tweetText.setText("统一社会信用代码：" + companyEntity.regno);
        tweetCompany.setText("地址：" + companyEntity.businessAddr);
        tweetNumToday.setText("今日违规：" + companyEntity.videoId);
        tweetNumTotal.setText("累计违规：" + companyEntity.illegalAct);
        tweetDate.setText("最近抓拍时间：" + companyEntity.captureTime);

        // The header sits above the data rows, so adapter positions are offset by one header.
        mAdapter.addHeaderView(headerView);
    }

    private void initAdapter() {
        LinearLayoutManager manager = new ScrollSpeedLinearLayoutManger(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // The list does not scroll by itself; the enclosing NestedScrollView scrolls the header
        // and all rows together.
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new ViolationEvidenceAdapter();
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the picture child shows the row's entity name; a tap on any other
                // registered child loads a fixed video into the shared player and starts it,
                // replacing whatever was playing.
                if (view.getId() == R.id.ai_picture) {
                    BrightKitchenEntity entity = mAdapter.getData().get(position);
                    ToastUtils.showShort(entity.entName);
                } else {
                    videoPlayer.setUp("https://klxxcdn.oss-cn-hangzhou.aliyuncs.com/histudy/hrm/media/bg3.mp4", true, "监控查看");
                    videoPlayer.startPlayLogic();
                }
            }
        });

        // Needs both mAdapter, created above, and companyEntity from init.
        addHeadView();
    }

    private void initPlayer() {
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.mipmap.play);

        videoPlayer.setBottomShowProgressBarDrawable(null, null);

        videoPlayer.getTitleTextView().setVisibility(View.GONE); //隐藏视频标题
        videoPlayer.getBackButton().setVisibility(View.GONE); //隐藏返回键
        videoPlayer.getFullscreenButton().setVisibility(View.VISIBLE);  //显示全屏按钮

        // Rotation tracking is created disabled; the onPrepared callback enables it once a video
        // is ready.
        orientationUtils = new OrientationUtils(this, videoPlayer);
        orientationUtils.setEnable(false);

        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rotates the screen first, then opens the player in a separate full-screen window
                // over this activity.
                orientationUtils.resolveByClick();
                videoPlayer.startWindowFullscreen(activity, false, true);
            }
        });

        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowFullAnimation(true); //显示动画
        // Touch gestures on the inline player are off and rotation is driven only by the
        // fullscreen button and OrientationUtils, not by sensor auto-rotate.
        videoPlayer.setIsTouchWiget(false);
        videoPlayer.setRotateViewAuto(false);
        videoPlayer.setLockLand(false);
        videoPlayer.setNeedLockFull(true);

        videoPlayer.setVideoAllCallBack(new com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                orientationUtils.setEnable(true);
                isPlay = true;
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                // Leaving fullscreen returns the screen to portrait to match the inline player.
                if (orientationUtils != null)
                    orientationUtils.backToProtVideo();
            }
        });

        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Runs before initData calls setUp, so it works with whatever source the player holds at
        // that point.
        videoPlayer.startPlayLogic();
    }

    @Override
    protected void init() {
        super.init();
        // Requires extras carrying a Serializable AiCaptureEntity under "bean" and a String under
        // "id"; without extras the next line fails.
        Bundle bundle = getIntent().getExtras();
        companyEntity = (AiCaptureEntity) bundle.getSerializable("bean");
        id = bundle.getString("id");
    }

    @Override
    protected void initData() {
        super.initData();
        searchModel = new SearchModel();

        // The second argument asks the player to cache the stream.
        videoPlayer.setUp("https://www.w3schools.com/html/movie.mp4", true, "监控查看");
        videoPlayer.startPlayLogic();

        // The result arrives through setSuccessDetailsData, which leaves the screen unchanged.
        mPresenter.loadCaptureDetail(id, true);

        // Five rows carrying the same label fill the evidence list on entry, independent of the
        // presenter call above.
        List<BrightKitchenEntity> data = new ArrayList<>();
        data.add(new BrightKitchenEntity("未戴口罩"));
        data.add(new BrightKitchenEntity("未戴口罩"));
        data.add(new BrightKitchenEntity("未戴口罩"));
        data.add(new BrightKitchenEntity("未戴口罩"));
        data.add(new BrightKitchenEntity("未戴口罩"));

        mAdapter.setNewData(data);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_ai_capture_details;
    }

    @Override
    protected void initView() {
        setTitle("违规抓拍详情");
        // initPlayer and initAdapter only need the bound views, so they can run before initData
        // uses them.
        initPlayer();
        initAdapter();
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void hideProgressDialog() {
    }

    @Override
    public void showProgressDialog() {
    }

    @Override
    public void setSuccessDetailsData(boolean isMoreData, AiCaptureEntity entity) {
    }

    @Override
    public void showError(String errorMsg, int errorCode) {
    }

    @Override
    public void onBackPressed() {
        // Portrait is restored first; if the player was in a full-screen window,
        // backFromWindowFull closes it and the press is consumed, otherwise the activity finishes
        // normally.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (com.shuyu.gsyvideoplayer.GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Rotation is forwarded only after a video has prepared and while the activity is in the
        // foreground; the player then switches between inline and fullscreen.
        if (isPlay && !isPause) {
            videoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released whether or not playback started, since preparing already began
        // in initData. The orientation listener is released whenever it was created.
        if (videoPlayer != null) {
            videoPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The current player may be the full-screen copy, so pause and resume target
        // getCurrentPlayer rather than the inline view.
        videoPlayer.getCurrentPlayer().onVideoPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.getCurrentPlayer().onVideoResume(false);
        isPause = false;
    }

    @Override
    protected CaptureDetailPresenter createPresenter() {
        // The activity serves as both the context and the view the presenter reports to.
        return new CaptureDetailPresenter(this, this);
    }
}
