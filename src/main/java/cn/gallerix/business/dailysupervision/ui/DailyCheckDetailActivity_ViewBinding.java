/*
 * Connects the two @BindView fields of DailyCheckDetailActivity to the list and the confirm button
 * in its layout, and clears them on unbind. The one-argument constructor searches the activity's
 * window decor view, while the two-argument constructor searches the given root view.
 */
package cn.gallerix.business.dailysupervision.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;

public class DailyCheckDetailActivity_ViewBinding implements Unbinder {
  private DailyCheckDetailActivity target;

  @UiThread
  public DailyCheckDetailActivity_ViewBinding(DailyCheckDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyCheckDetailActivity_ViewBinding(DailyCheckDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the field name in its message if recyclerView or
    // btn_confirm is missing or has another view type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyCheckDetailActivity target = this.target;
    // target is cleared first, so calling unbind a second time throws IllegalStateException rather
    // than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.btnConfirm = null;
  }
}
