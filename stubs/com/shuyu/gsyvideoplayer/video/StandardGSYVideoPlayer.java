// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (library not served), written from the app's calls: a
// plain view with a title, a back button, a full-screen button, a lock button (in full screen) and a status
// line. It keeps the URL, title, play state and settings; it decodes nothing. startPlayLogic with a URL
// reports onPrepared to the callback, as a player does once the stream is ready.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public class StandardGSYVideoPlayer extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;

    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private final ImageView lockButton;
    private final TextView statusView;

    private String url;
    private String title;
    private boolean cacheWithPlay;
    private int state = CURRENT_STATE_NORMAL;
    private boolean fullscreen;
    private boolean locked;
    private VideoAllCallBack videoAllCallBack;
    private LockClickListener lockClickListener;

    private boolean needShowWifiTip;
    private boolean autoFullWithSize;
    private boolean showFullAnimation;
    private boolean isTouchWiget = true;
    private boolean rotateViewAuto = true;
    private boolean lockLand;
    private boolean needLockFull;
    private Drawable bottomProgressDrawable;
    private Drawable bottomShowProgressThumbDrawable;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        int size = pad * 4;

        statusView = new TextView(context);
        statusView.setTextColor(Color.WHITE);
        statusView.setGravity(Gravity.CENTER);
        addView(statusView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        backButton = new ImageView(context);
        backButton.setImageDrawable(new ColorDrawable(Color.LTGRAY));
        backButton.setPadding(pad, pad, pad, pad);
        backButton.setContentDescription("back");
        addView(backButton, new LayoutParams(size, size, Gravity.TOP | Gravity.START));

        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setPadding(size, pad, pad, pad);
        addView(titleTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageDrawable(new ColorDrawable(Color.WHITE));
        fullscreenButton.setPadding(pad, pad, pad, pad);
        fullscreenButton.setContentDescription("fullscreen");
        addView(fullscreenButton, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));

        lockButton = new ImageView(context);
        lockButton.setImageDrawable(new ColorDrawable(Color.YELLOW));
        lockButton.setPadding(pad, pad, pad, pad);
        lockButton.setContentDescription("lock");
        lockButton.setVisibility(GONE);
        lockButton.setOnClickListener(v -> {
            locked = !locked;
            lockButton.setImageDrawable(new ColorDrawable(locked ? Color.RED : Color.YELLOW));
            if (lockClickListener != null) {
                lockClickListener.onClick(v, locked);
            }
        });
        addView(lockButton, new LayoutParams(size, size, Gravity.CENTER_VERTICAL | Gravity.START));
        showState();
    }

    /** Sets the source; returns false when the URL is empty. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.cacheWithPlay = cacheWithPlay;
        this.title = title;
        titleTextView.setText(title);
        state = CURRENT_STATE_NORMAL;
        showState();
        return !TextUtils.isEmpty(url);
    }

    public void startPlayLogic() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        state = CURRENT_STATE_PLAYING;
        showState();
        if (videoAllCallBack != null) {
            // Here onPrepared is called synchronously, before startPlayLogic returns.
            // GSYVideoPlayer reports it later, once the stream has been prepared asynchronously.
            videoAllCallBack.onPrepared(url, title, this);
        }
    }

    public void onVideoPause() {
        if (state == CURRENT_STATE_PLAYING) {
            state = CURRENT_STATE_PAUSE;
            showState();
        }
    }

    /**
     * This stub ignores seek. In GSYVideoPlayer, passing true seeks back to the position saved on
     * pause before playing resumes.
     */
    public void onVideoResume(boolean seek) {
        if (state == CURRENT_STATE_PAUSE) {
            state = CURRENT_STATE_PLAYING;
            showState();
        }
    }

    public void release() {
        if (fullscreen) {
            fullscreen = false;
            GSYVideoManager.setFullscreenPlayer(null);
        }
        state = CURRENT_STATE_NORMAL;
        showState();
    }

    /** The player on screen: this one, full screen or not. */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        // This stub always returns this instance. In GSYVideoPlayer, window full screen runs in a
        // separate player instance, and this method returns that instance while it exists.
        return this;
    }

    /**
     * No new player is created and this view is not moved into the window, and the context and bar
     * flags are ignored. GSYVideoPlayer instead builds a full-screen copy of the player, adds it
     * to the window and returns that copy.
     */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        fullscreen = true;
        GSYVideoManager.setFullscreenPlayer(this);
        lockButton.setVisibility(needLockFull ? VISIBLE : GONE);
        showState();
        return this;
    }

    /** Leaves window full screen and reports onQuitFullscreen. */
    public void exitWindowFullscreen() {
        if (!fullscreen) {
            return;
        }
        fullscreen = false;
        locked = false;
        GSYVideoManager.setFullscreenPlayer(null);
        lockButton.setVisibility(GONE);
        showState();
        if (videoAllCallBack != null) {
            videoAllCallBack.onQuitFullscreen(url, title, this);
        }
    }

    /** Follows a rotation: landscape enters window full screen, portrait leaves it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!fullscreen) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else if (fullscreen) {
            exitWindowFullscreen();
        }
    }

    private void showState() {
        String text;
        if (state == CURRENT_STATE_PLAYING) {
            text = "播放中";
        } else if (state == CURRENT_STATE_PAUSE) {
            text = "已暂停";
        } else {
            text = TextUtils.isEmpty(url) ? "无视频" : "未播放";
        }
        statusView.setText(fullscreen ? text + "（全屏）" : text);
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        videoAllCallBack = callBack;
    }

    public void setLockClickListener(LockClickListener listener) {
        lockClickListener = listener;
    }

    /**
     * This setting and the ones below it, except needLockFull, are only stored in this stub.
     * GSYVideoPlayer acts on them; for example, needShowWifiTip makes it ask before playing over
     * mobile data.
     */
    public void setNeedShowWifiTip(boolean needShowWifiTip) {
        this.needShowWifiTip = needShowWifiTip;
    }

    public void setBottomShowProgressBarDrawable(Drawable drawable, Drawable thumb) {
        bottomProgressDrawable = drawable;
        bottomShowProgressThumbDrawable = thumb;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        this.autoFullWithSize = autoFullWithSize;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        this.showFullAnimation = showFullAnimation;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        this.isTouchWiget = isTouchWiget;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        this.rotateViewAuto = rotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        this.lockLand = lockLand;
    }

    public void setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public int getCurrentState() {
        return state;
    }

    public boolean isIfCurrentIsFullscreen() {
        return fullscreen;
    }
}
