/*
 * Links the details activity's five text views and image grid to its fields and clears them on
 * unbind, which may run only once per instance.
 */
package cn.gallerix.business.remotesupervision.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.remotesupervision.R;

public class AiCaptureDetailsActivity_ViewBinding implements Unbinder {
  private AiCaptureDetailsActivity target;

  public AiCaptureDetailsActivity_ViewBinding(AiCaptureDetailsActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public AiCaptureDetailsActivity_ViewBinding(AiCaptureDetailsActivity target, View source) {
    this.target = target;

    // Each lookup fails, naming the field, when no view with that id exists or the view has
    // another type, so the layout must contain all six ids.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvZpType = Utils.findRequiredViewAsType(source, R.id.tvZpType, "field 'tvZpType'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AiCaptureDetailsActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be released while the activity object still
    // lives.
    target.tvType = null;
    target.tvTime = null;
    target.tvStatus = null;
    target.tvContent = null;
    target.tvZpType = null;
    target.mRecyclerView = null;
  }
}
