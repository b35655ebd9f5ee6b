/*
 * Looks up the three views of CheckClaimDetailActivity (the list, the confirm button and the
 * bottom button bar) in the given root view and stores them in the activity's fields. unbind later
 * sets those fields back to null, so it must follow the constructor and can succeed only once per
 * binding.
 */
package cn.gallerix.business.dailysupervision.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;

public class CheckClaimDetailActivity_ViewBinding implements Unbinder {
  public CheckClaimDetailActivity_ViewBinding(CheckClaimDetailActivity target, View source) {
    this.target = target;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    target.layout_bottom_button = Utils.findRequiredViewAsType(source, R.id.layout_bottom_button, "field 'layout_bottom_button'", LinearLayout.class);
  }

  private CheckClaimDetailActivity target;

  @Override
  public void unbind() {
    CheckClaimDetailActivity target = this.target;
    // A second call finds target already null and throws, which stops double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mRecyclerView = null;
    target.btnConfirm = null;
    target.layout_bottom_button = null;
  }
}
