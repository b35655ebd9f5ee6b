/*
 * Assigns each view field of CompletionRateFragment by looking up its id in the inflated source
 * view, and clears those fields again in unbind. The AsType lookups cast each result to the
 * field's declared type. The View-typed fields ic_top and ic_bottom use the untyped lookup
 * instead. The field-name strings passed with each lookup are used only in the error report when a
 * required view is missing.
 */
package cn.gallerix.business.dailysupervision.ui.control.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;

public class CompletionRateFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; set to null by unbind, which marks the binding as
   * released.
   */
  private CompletionRateFragment target;

  /**
   * Every lookup is required, so an id missing from the source view makes the ButterKnife utility
   * throw, and the constructor does not finish.
   */
  public CompletionRateFragment_ViewBinding(CompletionRateFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.reFreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab_1, "field 'tvTab1'", TextView.class);
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab_2, "field 'tvTab2'", TextView.class);
    target.tvTab3 = Utils.findRequiredViewAsType(source, R.id.tv_tab_3, "field 'tvTab3'", TextView.class);
    target.tvTab4 = Utils.findRequiredViewAsType(source, R.id.tv_tab_4, "field 'tvTab4'", TextView.class);
    target.tvTab5 = Utils.findRequiredViewAsType(source, R.id.tv_tab_5, "field 'tvTab5'", TextView.class);
    target.tv_bottom_1 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_1, "field 'tv_bottom_1'", TextView.class);
    target.tv_bottom_2 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_2, "field 'tv_bottom_2'", TextView.class);
    target.tv_bottom_3 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_3, "field 'tv_bottom_3'", TextView.class);
    target.tv_bottom_4 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_4, "field 'tv_bottom_4'", TextView.class);
    target.tv_bottom_5 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_5, "field 'tv_bottom_5'", TextView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tvTopTitle, "field 'tvTopTitle'", TextView.class);
    // No type argument is needed because ic_top, like ic_bottom on the next line, is declared as a
    // plain View.
    target.ic_top = Utils.findRequiredView(source, R.id.ic_top, "field 'ic_top'");
    target.ic_bottom = Utils.findRequiredView(source, R.id.ic_bottom, "field 'ic_bottom'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.rl_center_layout = Utils.findRequiredViewAsType(source, R.id.rl_center_layout, "field 'rl_center_layout'", RelativeLayout.class);
  }

  /**
   * This method clears the bound fields, so the fields drop their view references after unbind.
   */
  @Override
  public void unbind() {
    // Copied to a local and checked first, so a second unbind returns at once instead of clearing
    // the fields again.
    CompletionRateFragment target = this.target;
    if (target == null) {
      return;
    }
    // Nulled before the fields, so the binding itself keeps no reference to the fragment
    // afterwards.
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.tvTab1 = null;
    target.tvTab2 = null;
    target.tvTab3 = null;
    target.tvTab4 = null;
    target.tvTab5 = null;
    target.tv_bottom_1 = null;
    target.tv_bottom_2 = null;
    target.tv_bottom_3 = null;
    target.tv_bottom_4 = null;
    target.tv_bottom_5 = null;
    target.tvTopTitle = null;
    target.ic_top = null;
    target.ic_bottom = null;
    target.scrollView = null;
    target.rl_center_layout = null;
  }

}
