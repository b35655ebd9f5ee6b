/*
 * ButterKnife binding for SuperviseRiceSampleFragment: the constructor fills the fragment's four
 * view fields from source, and unbind sets those fields back to null.
 */
package cn.gallerix.business.dailysupervision.ui.rice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;

public class SuperviseRiceSampleFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fragment, and cleared by the first unbind.
   */
  private SuperviseRiceSampleFragment target;

  /**
   * Each lookup throws when the id is missing from source or the view found has another type.
   */
  public SuperviseRiceSampleFragment_ViewBinding(SuperviseRiceSampleFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.qrCodeShow = Utils.findRequiredViewAsType(source, R.id.qrCodeShow, "field 'qrCodeShow'", ImageView.class);
    target.qrCodeShowLayout = Utils.findRequiredViewAsType(source, R.id.qrCodeShowLayout, "field 'qrCodeShowLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SuperviseRiceSampleFragment target = this.target;
    // A second call returns here because the first unbind already set target to null.
    if (target == null) return;
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.qrCodeShow = null;
    target.qrCodeShowLayout = null;
  }
}
