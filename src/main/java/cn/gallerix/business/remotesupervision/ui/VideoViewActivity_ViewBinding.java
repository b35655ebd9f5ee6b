/*
 * Butter Knife view binding for VideoViewActivity: it looks up the view with id jz_video in the
 * given source and assigns it to videoPlayer, failing if the view is missing or of another type;
 * unbind clears the field once and throws on a second call.
 */
package cn.gallerix.business.remotesupervision.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.remotesupervision.R;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoViewActivity_ViewBinding implements Unbinder {
  private VideoViewActivity target;

  public VideoViewActivity_ViewBinding(VideoViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoViewActivity_ViewBinding(VideoViewActivity target, View source) {
    this.target = target;

    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
  }

  @Override
  public void unbind() {
    VideoViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
  }
}
