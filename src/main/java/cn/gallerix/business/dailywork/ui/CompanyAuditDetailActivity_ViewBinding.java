/*
 * Connects CompanyAuditDetailActivity to its inflated layout: it looks up the recycler view and
 * the pass button, and sends clicks on both the pass and the not-pass button to the activity's
 * onClick. The listeners are debouncing ones, so rapid repeat taps are dropped. unbind clears the
 * fields and listeners again.
 */
package cn.gallerix.business.dailywork.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gallerix.business.dailywork.R;

public class CompanyAuditDetailActivity_ViewBinding implements Unbinder {
  private CompanyAuditDetailActivity target;

  private View viewBtnPass;

  private View viewBtnNotPass;

  public CompanyAuditDetailActivity_ViewBinding(final CompanyAuditDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The same pass-button view serves both as the btnPass field and as a click source; the
    // description string is used in the error thrown if the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_pass, "field 'btnPass' and method 'onClick'");
    target.btnPass = Utils.castView(view, R.id.btn_pass, "field 'btnPass'", TextView.class);
    viewBtnPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The not-pass button only gets a click listener; there is no field for it in the activity.
    view = Utils.findRequiredView(source, R.id.btn_not_pass, "method 'onClick'");
    viewBtnNotPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyAuditDetailActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.btnPass = null;

    viewBtnPass.setOnClickListener(null);
    viewBtnPass = null;
    viewBtnNotPass.setOnClickListener(null);
    viewBtnNotPass = null;
  }
}
