/*
 * Connects RemoteSupervisionActivity to its inflated views. The constructor looks up the refresh
 * layout and four RecyclerViews and stores them in the activity's fields, then routes clicks on
 * the four "more" views to the activity's onClick. The clicked views are kept in fields so that
 * unbind can detach their listeners and clear every reference set here. unbind may be called only
 * once.
 */
package cn.gallerix.business.remotesupervision;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RemoteSupervisionActivity_ViewBinding implements Unbinder {
  private RemoteSupervisionActivity target;

  /**
   * Held only so unbind can remove the click listener set on this view.
   */
  private View view7f0802cc;

  private View view7f0802cb;

  private View view7f0802ca;

  private View view7f0802ce;

  /**
   * Binds against the window's decor view, so the content view must already be set.
   */
  public RemoteSupervisionActivity_ViewBinding(RemoteSupervisionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RemoteSupervisionActivity_ViewBinding(final RemoteSupervisionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given type, and
    // the quoted string names the field in that error.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mDeviceRecyclerView = Utils.findRequiredViewAsType(source, R.id.deviceRecyclerView, "field 'mDeviceRecyclerView'", RecyclerView.class);
    target.mAiRecyclerView = Utils.findRequiredViewAsType(source, R.id.aiRecyclerView, "field 'mAiRecyclerView'", RecyclerView.class);
    target.mCompanyRecyclerView = Utils.findRequiredViewAsType(source, R.id.companyRecyclerView, "field 'mCompanyRecyclerView'", RecyclerView.class);
    target.mWarningRecyclerView = Utils.findRequiredViewAsType(source, R.id.warningRecyclerView, "field 'mWarningRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.remote_device_more, "method 'onClick'");
    view7f0802cc = view;
    // DebouncingOnClickListener ignores clicks that follow in quick succession, so a rapid double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.remote_ai_more, "method 'onClick'");
    view7f0802cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.remote_company_more, "method 'onClick'");
    view7f0802ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.remote_warning_more, "method 'onClick'");
    view7f0802ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RemoteSupervisionActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mDeviceRecyclerView = null;
    target.mAiRecyclerView = null;
    target.mCompanyRecyclerView = null;
    target.mWarningRecyclerView = null;

    // Listeners are removed before the view references are dropped, so the views no longer point
    // back to the activity.
    view7f0802cc.setOnClickListener(null);
    view7f0802cc = null;
    view7f0802cb.setOnClickListener(null);
    view7f0802cb = null;
    view7f0802ca.setOnClickListener(null);
    view7f0802ca = null;
    view7f0802ce.setOnClickListener(null);
    view7f0802ce = null;
  }
}
