/*
 * Binds the detail screen's recycler view and video player, and routes clicks on the cancel and
 * confirm buttons to the activity's onClick. Each click passes through a
 * DebouncingOnClickListener, which drops clicks that come too quickly after one has just been
 * handled. The button views are kept so that unbind can remove their listeners. unbind also nulls
 * the activity's fields and throws if called a second time.
 */
package cn.gallerix.business.remotesupervision.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gallerix.business.remotesupervision.R;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoDeviceDetailActivity_ViewBinding implements Unbinder {
  private VideoDeviceDetailActivity target;

  /**
   * Kept only so unbind can detach the listener set in the constructor.
   */
  private View viewBtnCancel;

  private View viewBtnConfirm;

  public VideoDeviceDetailActivity_ViewBinding(VideoDeviceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoDeviceDetailActivity_ViewBinding(final VideoDeviceDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
    // Views bound only for a click method are found with findRequiredView, without a type check.
    // The quoted text names the method in the failure message.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VideoDeviceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.videoPlayer = null;

    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
