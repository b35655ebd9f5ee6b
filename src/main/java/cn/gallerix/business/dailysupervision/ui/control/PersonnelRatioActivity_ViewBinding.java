/*
 * Fills PersonnelRatioActivity's annotated fields from views found under a root view, and forwards
 * back-bar taps to its onClick. The lookups all happen in the constructor. unbind nulls the same
 * fields and detaches the listener, and it fails if called twice.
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

public class PersonnelRatioActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value there means the binding is finished.
   */
  private PersonnelRatioActivity target;

  /**
   * Only the back bar has a listener, so it is the only view that must be remembered for unbind.
   */
  private View backView;

  public PersonnelRatioActivity_ViewBinding(final PersonnelRatioActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong class makes the lookup throw IllegalStateException,
    // with the quoted field name in the message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTabLayout, "field 'xTabLayout'", XTabLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.base_top_line = Utils.findRequiredView(source, R.id.base_top_line, "field 'base_top_line'");
    target.title_header = Utils.findRequiredViewAsType(source, R.id.title_header, "field 'title_header'", RelativeLayout.class);
    // This one view fills the back field and also carries the click handler that calls onClick.
    view = Utils.findRequiredView(source, R.id.relativeBack, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.relativeBack, "field 'back'", RelativeLayout.class);
    backView = view;
    // The debouncing wrapper lets only the first of several rapid taps through until it re-arms on
    // the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.back_img = Utils.findRequiredViewAsType(source, R.id.back_img_new, "field 'back_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    PersonnelRatioActivity target = this.target;
    // Guards against releasing twice: the first call nulls target, so a later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.xTabLayout = null;
    target.title = null;
    target.base_top_line = null;
    target.title_header = null;
    target.back = null;
    target.back_img = null;

    // Detaching here means the back view no longer holds a path to the activity through the
    // listener.
    backView.setOnClickListener(null);
    backView = null;
  }
}
