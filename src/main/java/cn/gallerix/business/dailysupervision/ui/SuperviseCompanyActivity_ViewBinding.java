/*
 * Binds the activity's three views by id from the source view and clears them on unbind.
 * findRequiredViewAsType looks up each id and casts the view to the field's type.
 */
package cn.gallerix.business.dailysupervision.ui;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.xtablayout.XTabLayout;

public class SuperviseCompanyActivity_ViewBinding implements Unbinder {
  public SuperviseCompanyActivity_ViewBinding(SuperviseCompanyActivity target, View source) {
    this.target = target;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTabLayout, "field 'xTabLayout'", XTabLayout.class);
    target.tvCacheList = Utils.findRequiredViewAsType(source, R.id.tv_cache_list, "field 'tvCacheList'", TextView.class);
  }

  private SuperviseCompanyActivity target;

  @Override
  public void unbind() {
    SuperviseCompanyActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.viewPager = null;
    target.xTabLayout = null;
    target.tvCacheList = null;
  }
}
