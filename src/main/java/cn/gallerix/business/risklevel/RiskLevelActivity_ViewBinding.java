/*
 * Looks up the ViewPager and XTabLayout by id in the given root view and assigns them to the
 * activity's bound fields. unbind does nothing, so the fields stay set.
 */
package cn.gallerix.business.risklevel;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.xtablayout.XTabLayout;

public class RiskLevelActivity_ViewBinding implements Unbinder {
  public RiskLevelActivity_ViewBinding(RiskLevelActivity target, View source) {
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTabLayout, "field 'xTabLayout'", XTabLayout.class);
  }

  @Override
  public void unbind() {}
}
