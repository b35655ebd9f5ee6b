/*
 * Binds a DesktopFragment to its inflated layout with ButterKnife helpers. The constructor finds
 * each required id under the source root, assigns the fragment's typed view fields, and hooks 25
 * views to debounced listeners that all call the fragment's onClick with the tapped view. The
 * binder keeps its own reference to each of those 25 views, and unbind uses exactly that set to
 * remove the listeners and null the references. Construction needs the full layout in place, and
 * unbind is meant to be called once, when the views are torn down.
 */
package cn.gallerix.market.ui.desktop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.market.supervision.jiangxi.R;

/**
 * This object is returned to the fragment as an Unbinder; holding it is how the fragment later
 * detaches every listener this constructor sets.
 */
public class DesktopFragment_ViewBinding implements Unbinder {
  /**
   * A missing id, or a view whose class does not match the requested cast, makes ButterKnife throw
   * here, and the quoted description names the field or method in the message. The layout must
   * therefore contain every id below.
   */
  public DesktopFragment_ViewBinding(final DesktopFragment target, View source) {
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.reFreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    // The toolbar title is typed as a LinearLayout, so the layout's toolbar_title view must be a
    // LinearLayout or a subclass, or the cast fails.
    target.mToolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbar_title'", LinearLayout.class);

    View view;
    // desktop_scan is the only ImageView field. It is cast to ImageView, stored on the fragment
    // and kept in scanView so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.desktop_scan, "field 'desktop_scan' and method 'onClick'");
    target.desktop_scan = Utils.castView(view, R.id.desktop_scan, "field 'desktop_scan'", ImageView.class);
    scanView = view;
    // After an accepted click, DebouncingOnClickListener ignores further clicks on any view using
    // it until the re-enable it posts has run, so a fast double tap calls target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All listeners route to one method; the view argument is the only thing that tells the
        // fragment which of the 25 sources fired.
        target.onClick(v);
      }
    });

    // The view is found first as a plain View, so one lookup serves both the TextView field and
    // the click source stored in allNumView.
    view = Utils.findRequiredView(source, R.id.desktop_all_num, "field 'desktop_all_num' and method 'onClick'");
    target.desktop_all_num = Utils.castView(view, R.id.desktop_all_num, "field 'desktop_all_num'", TextView.class);
    allNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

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

    // These three TextViews are display-only: they get no listener and no binder copy, so unbind
    // does not touch them. desktop_food_special in particular gets no click handling in this
    // binding.
    target.desktop_text_food_record_num = Utils.findRequiredViewAsType(source, R.id.desktop_text_food_record_num, "field 'desktop_text_food_record_num'", TextView.class);
    target.desktop_text_batch_num = Utils.findRequiredViewAsType(source, R.id.desktop_text_batch_num, "field 'desktop_text_batch_num'", TextView.class);
    target.desktop_food_special = Utils.findRequiredViewAsType(source, R.id.desktop_food_special, "field 'desktop_food_special'", TextView.class);

    // The desktop_layout_* containers are click-only: the description names just the method, the
    // fragment gets no field, and the private binder field is the only stored reference.
    view = Utils.findRequiredView(source, R.id.desktop_layout_cold_food, "method 'onClick'");
    coldFoodLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.desktop_layout_import_food, "method 'onClick'");
    importFoodLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.desktop_layout_third_food, "method 'onClick'");
    thirdFoodLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.desktop_layout_import2_food, "method 'onClick'");
    import2FoodLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.desktop_layout_province_food, "method 'onClick'");
    provinceFoodLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.desktop_layout_qrcode_food, "method 'onClick'");
    qrcodeFoodLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.desktop_layout_company, "method 'onClick'");
    companyLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.desktop_layout_company_change, "method 'onClick'");
    companyChangeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.desktop_layout_warning, "method 'onClick'");
    warningLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.desktop_layout_health, "method 'onClick'");
    healthLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.desktop_layout_locking, "method 'onClick'");
    lockingLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.desktop_layout_record, "method 'onClick'");
    recordLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.desktop_layout_ticket, "method 'onClick'");
    ticketLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    // iv_ranking is click-only like the layouts around it and is looked up as a bare View, so no
    // cast checks its concrete class.
    view = Utils.findRequiredView(source, R.id.iv_ranking, "method 'onClick'");
    rankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    // The wrapper layouts for the record and batch numbers carry the listeners; the TextViews
    // bound earlier under similar ids have none.
    view = Utils.findRequiredView(source, R.id.desktop_text_food_record_num_layout, "method 'onClick'");
    foodRecordNumLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.desktop_text_batch_num_layout, "method 'onClick'");
    batchNumLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    // The *_txt views are click targets separate from the number TextViews bound earlier, so each
    // of them reports its own view to onClick.
    view = Utils.findRequiredView(source, R.id.desktop_all_num_txt, "method 'onClick'");
    allNumTxtView = view;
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
  }

  /**
   * There is one field per listener set in the constructor, 25 in all. Adding a clickable id means
   * adding a field, its assignment and a clear in unbind; otherwise its listener stays attached
   * after unbind.
   */
  private View scanView;

  private View allNumView;

  private View produceNumView;

  private View saleNumView;

  private View foodNumView;

  private View coldFoodLayout;

  private View importFoodLayout;

  private View thirdFoodLayout;

  private View import2FoodLayout;

  private View provinceFoodLayout;

  private View qrcodeFoodLayout;

  private View companyLayout;

  private View companyChangeLayout;

  private View warningLayout;

  private View healthLayout;

  private View lockingLayout;

  private View recordLayout;

  private View ticketLayout;

  private View rankingView;

  private View foodRecordNumLayout;

  private View batchNumLayout;

  private View allNumTxtView;

  private View produceNumTxtView;

  private View saleNumTxtView;

  private View foodNumTxtView;

  /**
   * For each tracked view, the listener is cleared first and then the field, since the view is
   * unreachable once the field is null. The fragment's own view fields are not reset. A second
   * call would find the fields already null, so unbind expects to run once.
   */
  @Override
  public void unbind() {
    // Detaching the listener breaks the chain of references from the view to the anonymous
    // listener and on to the fragment.
    scanView.setOnClickListener(null);
    scanView = null;
    allNumView.setOnClickListener(null);
    allNumView = null;
    produceNumView.setOnClickListener(null);
    produceNumView = null;
    saleNumView.setOnClickListener(null);
    saleNumView = null;
    foodNumView.setOnClickListener(null);
    foodNumView = null;
    coldFoodLayout.setOnClickListener(null);
    coldFoodLayout = null;
    importFoodLayout.setOnClickListener(null);
    importFoodLayout = null;
    thirdFoodLayout.setOnClickListener(null);
    thirdFoodLayout = null;
    import2FoodLayout.setOnClickListener(null);
    import2FoodLayout = null;
    provinceFoodLayout.setOnClickListener(null);
    provinceFoodLayout = null;
    qrcodeFoodLayout.setOnClickListener(null);
    qrcodeFoodLayout = null;
    companyLayout.setOnClickListener(null);
    companyLayout = null;
    companyChangeLayout.setOnClickListener(null);
    companyChangeLayout = null;
    warningLayout.setOnClickListener(null);
    warningLayout = null;
    healthLayout.setOnClickListener(null);
    healthLayout = null;
    lockingLayout.setOnClickListener(null);
    lockingLayout = null;
    recordLayout.setOnClickListener(null);
    recordLayout = null;
    ticketLayout.setOnClickListener(null);
    ticketLayout = null;
    rankingView.setOnClickListener(null);
    rankingView = null;
    foodRecordNumLayout.setOnClickListener(null);
    foodRecordNumLayout = null;
    batchNumLayout.setOnClickListener(null);
    batchNumLayout = null;
    allNumTxtView.setOnClickListener(null);
    allNumTxtView = null;
    produceNumTxtView.setOnClickListener(null);
    produceNumTxtView = null;
    saleNumTxtView.setOnClickListener(null);
    saleNumTxtView = null;
    foodNumTxtView.setOnClickListener(null);
    foodNumTxtView = null;
  }
}
