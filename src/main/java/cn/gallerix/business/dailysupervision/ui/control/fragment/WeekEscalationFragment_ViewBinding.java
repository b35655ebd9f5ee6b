/*
 * Connects a fragment to its inflated layout by assigning nine view fields by resource id and
 * sending taps on five views to the fragment's single onClick method. The constructor finds each
 * view, casts it where a field needs it, and attaches a debouncing click listener. It keeps the
 * clickable views and the fragment so that unbind can later detach them. unbind nulls the
 * fragment's view fields and removes every listener it set. It depends on the constructor having
 * run and should be called once, since it clears the target it reads.
 */
package cn.gallerix.business.dailysupervision.ui.control.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;

public class WeekEscalationFragment_ViewBinding implements Unbinder {

 /**
  * Each required lookup throws when the id is absent from the layout or the view has the wrong
  * type, so a layout change surfaces here rather than as a later null field.
  */
 public WeekEscalationFragment_ViewBinding(final WeekEscalationFragment fragment, View view) {
  this.target = fragment;
  // tvNumber is both a bound field and a click target, so the same view is cast for the field and
  // also kept for listener removal.
  View view2 = Utils.findRequiredView(view, R.id.tvNumber, "field 'tvNumber' and method 'onClick'");
  fragment.tvNumber = Utils.castView(view2, R.id.tvNumber, "field 'tvNumber'", TextView.class);
  this.numberClickView = view2;
  // Butterknife's debouncing listener ignores a second tap that arrives before the first one's
  // click has been handled on the main thread.
  view2.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View view) {
        fragment.onClick(view);
       }
      });
  fragment.tvYesterdayOk = Utils.findRequiredViewAsType(view, R.id.tvYesterdayOk, "field 'tvYesterdayOk'", TextView.class);
  fragment.tvYesterdayNo = Utils.findRequiredViewAsType(view, R.id.tvYesterdayNo, "field 'tvYesterdayNo'", TextView.class);
  fragment.tvProportionYes = Utils.findRequiredViewAsType(view, R.id.tvProportionYes, "field 'tvProportionYes'", TextView.class);
  fragment.tvProportionNo = Utils.findRequiredViewAsType(view, R.id.tvProportionNo, "field 'tvProportionNo'", TextView.class);
  fragment.tvProportionYesTitle = Utils.findRequiredViewAsType(view, R.id.tvProportionYesTitle, "field 'tvProportionYesTitle'", TextView.class);
  fragment.tvProportionNoTitle = Utils.findRequiredViewAsType(view, R.id.tvProportionNoTitle, "field 'tvProportionNoTitle'", TextView.class);
  fragment.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  fragment.mSwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.reFreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  // The remaining four views have click bindings only and get no field. All five share
  // fragment.onClick, which receives the tapped view and so can tell them apart.
  view2 = Utils.findRequiredView(view, R.id.rl_week_rate, "method 'onClick'");
  this.weekRateView = view2;
  view2.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View view) {
        fragment.onClick(view);
       }
      });
  view2 = Utils.findRequiredView(view, R.id.lLYesterdayOk, "method 'onClick'");
  this.yesterdayOkView = view2;
  view2.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View view) {
        fragment.onClick(view);
       }
      });
  view2 = Utils.findRequiredView(view, R.id.lLYesterdayNo, "method 'onClick'");
  this.yesterdayNoView = view2;
  view2.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View view) {
        fragment.onClick(view);
       }
      });
  view2 = Utils.findRequiredView(view, R.id.tvNumberTitle, "method 'onClick'");
  this.numberTitleView = view2;
  view2.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View view) {
        fragment.onClick(view);
       }
      });
 }
 /**
  * References to the views that received click listeners; unbind() clears them.
  */
 private View numberClickView;
 private View numberTitleView;
 private View weekRateView;
 private View yesterdayNoView;
 private View yesterdayOkView;
 /**
  * Held only so unbind can reach the fragment's fields.
  */
 private WeekEscalationFragment target;

 @Override
 public void unbind() {
  // The field is cleared before the fragment's views are released, so any later use of this
  // binding meets a null target.
  WeekEscalationFragment target = this.target;
  this.target = null;
  target.tvNumber = null;
  target.tvYesterdayOk = null;
  target.tvYesterdayNo = null;
  target.tvProportionYes = null;
  target.tvProportionNo = null;
  target.tvProportionYesTitle = null;
  target.tvProportionNoTitle = null;
  target.mRecyclerView = null;
  target.mSwipeRefreshLayout = null;
  // Each view's listener captures the fragment, so detaching it lets a view that outlives the
  // unbind stop referencing the fragment.
  numberClickView.setOnClickListener(null);
  numberClickView = null;
  weekRateView.setOnClickListener(null);
  weekRateView = null;
  yesterdayOkView.setOnClickListener(null);
  yesterdayOkView = null;
  yesterdayNoView.setOnClickListener(null);
  yesterdayNoView = null;
  numberTitleView.setOnClickListener(null);
  numberTitleView = null;
 }
}
