/*
 * Looks up the view pager and the tab layout in the inflated view and assigns them to the
 * activity's fields; unbind leaves both fields set.
 */
package cn.gallerix.business.dailywork.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.dailywork.R;
import cn.gallerix.xtablayout.XTabLayout;

public class CompanyDelRecoverActivity_ViewBinding implements Unbinder {
  public CompanyDelRecoverActivity_ViewBinding(CompanyDelRecoverActivity target, View source) {
    // findRequiredViewAsType fails at once if either id is missing or points to a view of another
    // type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTabLayout, "field 'xTabLayout'", XTabLayout.class);
  }

  @Override
  public void unbind() {
  }
}
