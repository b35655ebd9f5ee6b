/*
 * Binds the detail screen's tab layout and view pager by id, and attaches debounced click
 * listeners to the add-record and add-normal views that both call the activity's onClick. The
 * clicked views are kept in fields so that unbind can detach their listeners. unbind also clears
 * the bound fields and throws if it is called a second time.
 */
package cn.gallerix.business.userprofile.ui;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gallerix.business.userprofile.R;

import com.google.android.material.tabs.TabLayout;

public class UserProfileDetailActivity_ViewBinding implements Unbinder {
  private UserProfileDetailActivity target;

  /**
   * Kept so unbind can remove the add-record listener; viewb22 does the same for add-normal.
   */
  private View viewb23;

  private View viewb22;

  @UiThread
  public UserProfileDetailActivity_ViewBinding(UserProfileDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserProfileDetailActivity_ViewBinding(final UserProfileDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.add_record, "method 'onClick'");
    viewb23 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // does not open the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_normal, "method 'onClick'");
    viewb22 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserProfileDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    viewb23.setOnClickListener(null);
    viewb23 = null;
    viewb22.setOnClickListener(null);
    viewb22 = null;
  }
}
