/*
 * Binds the activity's pager and radio group by finding R.id.viewPager and R.id.radioGroup in the
 * given root view and assigning them to mViewPager and mRadioGroup; unbind does nothing.
 */
package cn.gallerix.business.risklevel.ui;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.risklevel.R;
import cn.gallerix.core.widget.custom.CustomViewPager;

public class RiskLevelScoreActivity_ViewBinding implements Unbinder {
  public RiskLevelScoreActivity_ViewBinding(RiskLevelScoreActivity target, View source) {
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", CustomViewPager.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
  }
}
