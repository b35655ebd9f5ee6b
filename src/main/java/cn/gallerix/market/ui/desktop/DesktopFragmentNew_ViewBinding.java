/*
 * Wires a DesktopFragmentNew instance to its inflated layout using ButterKnife helpers. The
 * constructor looks up every required view under the source root, stores some of them in the
 * fragment's fields, and attaches click listeners that forward to the fragment's single onClick
 * method. Each view that gets a listener is also kept in a private field of this binder, and
 * unbind later walks those same 31 fields to detach the listeners and drop the references. The
 * constructor has to run once the layout exists, and unbind is meant to run once, when the
 * fragment's views go away.
 */
package cn.gallerix.market.ui.desktop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.market.supervision.jiangxi.R;

import com.youth.banner.Banner;

/**
 * Implements ButterKnife's Unbinder, so the fragment can hold this object and release all the
 * click wiring through unbind without knowing which views were involved.
 */
public class DesktopFragmentNew_ViewBinding implements Unbinder {
  /**
   * Every lookup is required. If the source tree lacks an id, or a view's class does not match the
   * cast, ButterKnife throws during construction, and the quoted description names the field or
   * method in that message. A layout edit that drops or retypes one of these ids therefore fails
   * here, when the fragment binds, rather than later.
   */
  public DesktopFragmentNew_ViewBinding(final DesktopFragmentNew target, View source) {
    // Only the Banner reference is stored here; any setup of it is left to the fragment.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    // The refresh layout gets no listener from this binder, so it is not tracked for unbind.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.reFreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);

    // One local is reused for each view that needs both a field assignment and a listener. It is
    // overwritten at every block, and the listeners do not read it; they capture only target.
    View view;
    // The view is found as a plain View and then cast, because the same object serves two roles:
    // the fragment's TextView field and the click source kept in allNumView for unbind.
    view = Utils.findRequiredView(source, R.id.desktop_all_num, "field 'desktop_all_num' and method 'onClick'");
    target.desktop_all_num = Utils.castView(view, R.id.desktop_all_num, "field 'desktop_all_num'", TextView.class);
    allNumView = view;
    // After an accepted click, DebouncingOnClickListener ignores further clicks on any view using
    // it until the re-enable it posts has run, so a quick double tap reaches target.onClick only
    // once. Every listener in this class forwards to the same method and passes the tapped view,
    // which lets the fragment tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is final so the anonymous listener can reach the fragment, which means the view
        // keeps the fragment reachable through its listener until unbind clears it.
        target.onClick(v);
      }
    });

    // Same pattern as desktop_all_num: a field on the fragment, a listener, and a private copy in
    // produceNumView so unbind can undo it.
    view = Utils.findRequiredView(source, R.id.desktop_produce_num, "field 'desktop_produce_num' and method 'onClick'");
    target.desktop_produce_num = Utils.castView(view, R.id.desktop_produce_num, "field 'desktop_produce_num'", TextView.class);
    produceNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.desktop_sale_num, "field 'desktop_sale_num' and method 'onClick'");
    target.desktop_sale_num = Utils.castView(view, R.id.desktop_sale_num, "field 'desktop_sale_num'", TextView.class);
    saleNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.desktop_food_num, "field 'desktop_food_num' and method 'onClick'");
    target.desktop_food_num = Utils.castView(view, R.id.desktop_food_num, "field 'desktop_food_num'", TextView.class);
    foodNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    // desktop_food_special is clickable here and stored as a TextView. It is a different id from
    // desktop_food_num_special, which is bound further down as a click-only view.
    view = Utils.findRequiredView(source, R.id.desktop_food_special, "field 'desktop_food_special' and method 'onClick'");
    target.desktop_food_special = Utils.castView(view, R.id.desktop_food_special, "field 'desktop_food_special'", TextView.class);
    foodSpecialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    // These twelve TextViews are bound for display only. No listener is attached and the binder
    // keeps no copy, so unbind leaves them alone and they stay assigned on the fragment.
    target.desktop_small = Utils.findRequiredViewAsType(source, R.id.desktop_small, "field 'desktop_small'", TextView.class);
    target.desktop_small_produce = Utils.findRequiredViewAsType(source, R.id.desktop_small_produce, "field 'desktop_small_produce'", TextView.class);
    target.desktop_small_shop = Utils.findRequiredViewAsType(source, R.id.desktop_small_shop, "field 'desktop_small_shop'", TextView.class);
    target.desktop_small_food = Utils.findRequiredViewAsType(source, R.id.desktop_small_food, "field 'desktop_small_food'", TextView.class);
    target.desktop_small_other = Utils.findRequiredViewAsType(source, R.id.desktop_small_other, "field 'desktop_small_other'", TextView.class);
    target.tvPositive = Utils.findRequiredViewAsType(source, R.id.tvPositive, "field 'tvPositive'", TextView.class);
    target.tvReviewed = Utils.findRequiredViewAsType(source, R.id.tvReviewed, "field 'tvReviewed'", TextView.class);
    target.tvClaim = Utils.findRequiredViewAsType(source, R.id.tvClaim, "field 'tvClaim'", TextView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tvRegister, "field 'tvRegister'", TextView.class);
    target.tvAppeal = Utils.findRequiredViewAsType(source, R.id.tvAppeal, "field 'tvAppeal'", TextView.class);
    target.tvBB = Utils.findRequiredViewAsType(source, R.id.tvBB, "field 'tvBB'", TextView.class);
    target.tvLeave = Utils.findRequiredViewAsType(source, R.id.tvLeave, "field 'tvLeave'", TextView.class);

    // The day-report row is the only LinearLayout field in this class. It is both stored on the
    // fragment and made clickable, unlike the week, month and count rows below, which are
    // click-only.
    view = Utils.findRequiredView(source, R.id.ll_report_day, "field 'll_report_day' and method 'onClick'");
    target.ll_report_day = Utils.castView(view, R.id.ll_report_day, "field 'll_report_day'", LinearLayout.class);
    reportDayLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    // From here on the views are click targets only: the description mentions just the method, the
    // fragment gets no field, and the private binder field is the sole reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.desktop_all_num_txt, "method 'onClick'");
    allNumTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    // rl_desktop_all has its own listener, separate from those on desktop_all_num and
    // desktop_all_num_txt, so each of the three reports its own view to onClick.
    view = Utils.findRequiredView(source, R.id.rl_desktop_all, "method 'onClick'");
    rlDesktopAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.desktop_produce_num_txt, "method 'onClick'");
    produceNumTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.desktop_sale_num_txt, "method 'onClick'");
    saleNumTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.desktop_food_num_txt, "method 'onClick'");
    foodNumTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.linearLayout_desktop_produce, "method 'onClick'");
    linearDesktopProduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.desktop_food_num_special, "method 'onClick'");
    foodNumSpecialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.desktop_produce, "method 'onClick'");
    produceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.desktop_shop, "method 'onClick'");
    shopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.desktop_food, "method 'onClick'");
    foodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.linearPositive, "method 'onClick'");
    positiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.linearClaim, "method 'onClick'");
    claimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.linearReviewed, "method 'onClick'");
    reviewedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.linearRegister, "method 'onClick'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.rl_desktop_food_num_txt, "method 'onClick'");
    rlFoodNumTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.rl_desktop_sale_num_txt, "method 'onClick'");
    rlSaleNumTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.rl_desktop_food_num_special, "method 'onClick'");
    rlFoodNumSpecialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.li_desktop_small, "method 'onClick'");
    smallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.rl_desktop_small_other, "method 'onClick'");
    rlSmallOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.linearAppeal, "method 'onClick'");
    appealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.linearBB, "method 'onClick'");
    bbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    // The week, month and count report rows only get listeners, while ll_report_day also receives
    // a fragment field.
    view = Utils.findRequiredView(source, R.id.ll_report_week, "method 'onClick'");
    reportWeekLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.ll_report_month, "method 'onClick'");
    reportMonthLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.ll_report_count, "method 'onClick'");
    reportCountLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    // This is the last click target, and leaveView is also the last field cleared in unbind.
    // Keeping both lists in the same order makes it easy to check that every added listener has a
    // matching clear.
    view = Utils.findRequiredView(source, R.id.linearLeave, "method 'onClick'");
    leaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Each of these 31 fields mirrors one setOnClickListener call in the constructor. A new
   * clickable id needs a field here, an assignment in the constructor and a pair of lines in
   * unbind, or its listener would outlive the binding.
   */
  private View allNumView;

  private View produceNumView;

  private View saleNumView;

  private View foodNumView;

  private View foodSpecialView;

  private View reportDayLayout;

  private View allNumTxtView;

  private View rlDesktopAllView;

  private View produceNumTxtView;

  private View saleNumTxtView;

  private View foodNumTxtView;

  private View linearDesktopProduceView;

  private View foodNumSpecialView;

  private View produceView;

  private View shopView;

  private View foodView;

  private View positiveView;

  private View claimView;

  private View reviewedView;

  private View registerView;

  private View rlFoodNumTxtView;

  private View rlSaleNumTxtView;

  private View rlFoodNumSpecialView;

  private View smallView;

  private View rlSmallOtherView;

  private View appealView;

  private View bbView;

  private View reportWeekLayout;

  private View reportMonthLayout;

  private View reportCountLayout;

  private View leaveView;

  /**
   * For each tracked view, the listener is cleared before the field is nulled, because once the
   * field is null the view can no longer be reached from here. The views themselves and the
   * fragment's view fields are left as they are. A second call would find the fields already null,
   * so unbind expects a single call per binding.
   */
  @Override
  public void unbind() {
    // Removing the listener drops the view's reference to the anonymous listener, and through it
    // to target, so a view kept alive elsewhere no longer holds the fragment.
    allNumView.setOnClickListener(null);
    allNumView = null;
    produceNumView.setOnClickListener(null);
    produceNumView = null;
    saleNumView.setOnClickListener(null);
    saleNumView = null;
    foodNumView.setOnClickListener(null);
    foodNumView = null;
    foodSpecialView.setOnClickListener(null);
    foodSpecialView = null;
    reportDayLayout.setOnClickListener(null);
    reportDayLayout = null;
    allNumTxtView.setOnClickListener(null);
    allNumTxtView = null;
    rlDesktopAllView.setOnClickListener(null);
    rlDesktopAllView = null;
    produceNumTxtView.setOnClickListener(null);
    produceNumTxtView = null;
    saleNumTxtView.setOnClickListener(null);
    saleNumTxtView = null;
    foodNumTxtView.setOnClickListener(null);
    foodNumTxtView = null;
    linearDesktopProduceView.setOnClickListener(null);
    linearDesktopProduceView = null;
    foodNumSpecialView.setOnClickListener(null);
    foodNumSpecialView = null;
    produceView.setOnClickListener(null);
    produceView = null;
    shopView.setOnClickListener(null);
    shopView = null;
    foodView.setOnClickListener(null);
    foodView = null;
    positiveView.setOnClickListener(null);
    positiveView = null;
    claimView.setOnClickListener(null);
    claimView = null;
    reviewedView.setOnClickListener(null);
    reviewedView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    rlFoodNumTxtView.setOnClickListener(null);
    rlFoodNumTxtView = null;
    rlSaleNumTxtView.setOnClickListener(null);
    rlSaleNumTxtView = null;
    rlFoodNumSpecialView.setOnClickListener(null);
    rlFoodNumSpecialView = null;
    smallView.setOnClickListener(null);
    smallView = null;
    rlSmallOtherView.setOnClickListener(null);
    rlSmallOtherView = null;
    appealView.setOnClickListener(null);
    appealView = null;
    bbView.setOnClickListener(null);
    bbView = null;
    reportWeekLayout.setOnClickListener(null);
    reportWeekLayout = null;
    reportMonthLayout.setOnClickListener(null);
    reportMonthLayout = null;
    reportCountLayout.setOnClickListener(null);
    reportCountLayout = null;
    leaveView.setOnClickListener(null);
    leaveView = null;
  }
}
