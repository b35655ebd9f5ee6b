// Stand-in for GSYVideoPlayer's player callback interface (library not served), with the two events the app
// handles: the stream is prepared, and the player left full screen.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {

    void onPrepared(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);
}
