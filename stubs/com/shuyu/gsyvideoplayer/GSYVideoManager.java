// Stand-in for GSYVideoPlayer's GSYVideoManager (library not served), written from the app's calls: it knows
// which player is in window full screen, so a back press can leave full screen first.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {

    private static StandardGSYVideoPlayer fullscreenPlayer;

    /** Called by the player when it enters (player) or leaves (null) window full screen. */
    public static void setFullscreenPlayer(StandardGSYVideoPlayer player) {
        fullscreenPlayer = player;
    }

    /**
     * If a player of this context is in window full screen, brings it back and returns true; else false.
     */
    public static boolean backFromWindowFull(Context context) {
        StandardGSYVideoPlayer player = fullscreenPlayer;
        if (player == null || player.getContext() != context) {
            return false;
        }
        player.exitWindowFullscreen();
        return true;
    }
}
