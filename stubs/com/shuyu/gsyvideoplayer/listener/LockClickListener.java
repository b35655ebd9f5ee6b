// Stand-in for GSYVideoPlayer's LockClickListener (library not served): told when the full-screen lock is
// switched, with its new state.
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {

    void onClick(View view, boolean lock);
}
