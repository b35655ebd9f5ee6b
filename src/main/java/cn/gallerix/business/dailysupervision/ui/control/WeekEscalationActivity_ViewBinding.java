/*
 * Looks up WeekEscalationActivity's seven annotated views under a root view, stores them in its
 * fields, and routes back-bar taps to its onClick. The constructor binds everything in one pass.
 * unbind clears the fields and listener, and a second call throws.
 */
package cn.gallerix.business.dailysupervision.ui.control;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.xtablayout.XTabLayout;

public class WeekEscalationActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; that null is what the double-release check tests.
   */
  private WeekEscalationActivity target;

  /**
   * Remembered so that its click listener can be removed in unbind.
   */
  private View backView;

  public WeekEscalationActivity_ViewBinding(final WeekEscalationActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups: if the id is absent or the view is of another type, IllegalStateException
    // is thrown with the field name.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTabLayout, "field 'xTabLayout'", XTabLayout.class);
    // This lookup serves both the back field and the onClick binding, so its message names both.
    view = Utils.findRequiredView(source, R.id.relativeBack, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.relativeBack, "field 'back'", RelativeLayout.class);
    backView = view;
    // Debouncing: taps after the first are ignored until the listener re-enables on the main
    // thread, so finish runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.back_img = Utils.findRequiredViewAsType(source, R.id.back_img_new, "field 'back_img'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.base_top_line = Utils.findRequiredView(source, R.id.base_top_line, "field 'base_top_line'");
    target.title_header = Utils.findRequiredViewAsType(source, R.id.title_header, "field 'title_header'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WeekEscalationActivity target = this.target;
    // Stops a second release. target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.xTabLayout = null;
    target.back = null;
    target.back_img = null;
    target.title = null;
    target.base_top_line = null;
    target.title_header = null;

    // Dropping the listener removes the back view's path to the activity through the anonymous
    // class.
    backView.setOnClickListener(null);
    backView = null;
  }
}
