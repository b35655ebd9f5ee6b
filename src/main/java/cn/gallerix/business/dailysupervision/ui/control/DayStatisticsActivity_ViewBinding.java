/*
 * Binds the DayStatisticsActivity pager, tab strip, title, top line, header and back icon by
 * resource ID, throwing at bind time if any is missing from the layout. Only the back area gets a
 * click listener, which forwards to the activity's onClick; view2 holds that view so unbind can
 * remove the listener.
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

public class DayStatisticsActivity_ViewBinding implements Unbinder {
  public DayStatisticsActivity_ViewBinding(DayStatisticsActivity target, View source) {
    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTabLayout, "field 'xTabLayout'", XTabLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.base_top_line = Utils.findRequiredView(source, R.id.base_top_line, "field 'base_top_line'");
    target.title_header = Utils.findRequiredViewAsType(source, R.id.title_header, "field 'title_header'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.relativeBack, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.relativeBack, "field 'back'", RelativeLayout.class);
    view2 = view;
        // Debounced, so taps that arrive before the first is handled do not reach onClick again.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    target.back_img = Utils.findRequiredViewAsType(source, R.id.back_img_new, "field 'back_img'", ImageView.class);
  }

  private View view2;

  @Override
  public void unbind() {
    view2.setOnClickListener(null);
  }
}
