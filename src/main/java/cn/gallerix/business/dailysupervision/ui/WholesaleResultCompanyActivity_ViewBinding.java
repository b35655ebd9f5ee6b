/*
 * Assigns the inspection-result list activity's five bound fields from the views with matching ids
 * inside the given root.
 */
package cn.gallerix.business.dailysupervision.ui;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;

public class WholesaleResultCompanyActivity_ViewBinding implements Unbinder {
  /**
   * Each lookup throws if its id is absent or the view has another type. Once construction
   * finishes, recyclerView, refreshLayout, titleLayout, tvWaitNumber and mButton are all set.
   */
  public WholesaleResultCompanyActivity_ViewBinding(WholesaleResultCompanyActivity target,
      View source) {
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    target.tvWaitNumber = Utils.findRequiredViewAsType(source, R.id.tvWaitNumber, "field 'tvWaitNumber'", TextView.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.mButton, "field 'mButton'", Button.class);
  }

  /**
   * Does not clear any of the five fields, so they keep pointing at their views.
   */
  @Override
  public void unbind() {
  }
}
