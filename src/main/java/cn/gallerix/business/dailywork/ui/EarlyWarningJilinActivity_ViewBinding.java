/*
 * Binds EarlyWarningJilinActivity's ViewPager and XTabLayout from a view tree, by default the
 * window's decor view, and clears both on unbind. findRequiredViewAsType fails if either id is
 * missing or has another type.
 */
package cn.gallerix.business.dailywork.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.dailywork.R;
import cn.gallerix.xtablayout.XTabLayout;

public class EarlyWarningJilinActivity_ViewBinding implements Unbinder {
  private EarlyWarningJilinActivity target;

  public EarlyWarningJilinActivity_ViewBinding(EarlyWarningJilinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EarlyWarningJilinActivity_ViewBinding(EarlyWarningJilinActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTabLayout, "field 'xTabLayout'", XTabLayout.class);
  }

  /**
   * Nulls target before clearing the fields, so a second unbind throws IllegalStateException
   * instead of touching the activity again.
   */
  @Override
  public void unbind() {
    EarlyWarningJilinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.xTabLayout = null;
  }
}
