/*
 * Connects the two @BindView fields of CheckResultListActivity to views in its layout, and clears
 * them again on unbind. The one-argument constructor searches the activity's window decor view,
 * while the two-argument constructor searches any given root view.
 */
package cn.gallerix.business.dailysupervision.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.xtablayout.XTabLayout;

public class CheckResultListActivity_ViewBinding implements Unbinder {
  private CheckResultListActivity target;

  @UiThread
  public CheckResultListActivity_ViewBinding(CheckResultListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckResultListActivity_ViewBinding(CheckResultListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field when the id is absent or the
    // view has another type. This means a layout change is caught at bind time.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTabLayout, "field 'xTabLayout'", XTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckResultListActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.xTabLayout = null;
  }
}
