// Stand-in for GSYVideoPlayer's GSYSampleCallBack (library not served): an empty VideoAllCallBack the app
// subclasses, overriding what it needs.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack implements VideoAllCallBack {

    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }
}
