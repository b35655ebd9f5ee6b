/*
 * Finds the recycler view and the confirm button in the source view and assigns them to the
 * activity's fields. A missing id fails at binding time with the quoted field name. unbind nulls
 * both fields, and a second call throws because target has already been cleared.
 */
package cn.gallerix.business.remotesupervision.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.remotesupervision.R;

public class VideoDeviceAddActivity_ViewBinding implements Unbinder {
  private VideoDeviceAddActivity target;

  public VideoDeviceAddActivity_ViewBinding(VideoDeviceAddActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VideoDeviceAddActivity_ViewBinding(VideoDeviceAddActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoDeviceAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.btnConfirm = null;
  }
}
