/*
 * Assigns MonthEscalationActivity's bound fields from views found under a given root view, and
 * routes clicks on the back area to the activity's onClick.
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

public class MonthEscalationActivity_ViewBinding implements Unbinder {
  private View backView;

  public MonthEscalationActivity_ViewBinding(final MonthEscalationActivity target, View source) {
    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has the wrong type, so the layout must contain every one of these ids.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTabLayout, "field 'xTabLayout'", XTabLayout.class);
    View view;
    // relativeBack is looked up once and serves both the back field and the click listener; the
    // reference is kept in backView.
    view = Utils.findRequiredView(source, R.id.relativeBack, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.relativeBack, "field 'back'", RelativeLayout.class);
    backView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession before it
    // forwards to onClick, so a quick double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.back_img = Utils.findRequiredViewAsType(source, R.id.back_img_new, "field 'back_img'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // base_top_line is declared as a plain View, so it needs no type cast.
    target.base_top_line = Utils.findRequiredView(source, R.id.base_top_line, "field 'base_top_line'");
    target.title_header = Utils.findRequiredViewAsType(source, R.id.title_header, "field 'title_header'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
  }
}
