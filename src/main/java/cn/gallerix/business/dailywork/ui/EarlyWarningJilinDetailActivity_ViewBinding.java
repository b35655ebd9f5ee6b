/*
 * Connects the activity's annotated fields and click handler to views found under a root view. The
 * one-argument constructor uses the window's decor view; the other looks up each required view by
 * id and casts it to the field's type. Each of the three buttons gets a debouncing listener that
 * forwards to target.onClick. unbind clears the fields and listeners and may run only once.
 */
package cn.gallerix.business.dailywork.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gallerix.business.dailywork.R;

public class EarlyWarningJilinDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private EarlyWarningJilinDetailActivity target;

  /**
   * Kept so unbind can remove the listeners; btnHandle has no activity field, so its view is held
   * only here.
   */
  private View btnConfirmView;
  private View btnSourceView;
  private View btnHandleView;

  public EarlyWarningJilinDetailActivity_ViewBinding(EarlyWarningJilinDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EarlyWarningJilinDetailActivity_ViewBinding(final EarlyWarningJilinDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the quoted text names the field in that error
    // message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSource, "field 'btnSource' and method 'onClick'");
    target.btnSource = Utils.castView(view, R.id.btnSource, "field 'btnSource'", TextView.class);
    btnSourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tvPerson, "field 'tvPerson'", TextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tvUseTime, "field 'tvUseTime'", TextView.class);
    target.tvEarlyGrade = Utils.findRequiredViewAsType(source, R.id.tvEarlyGrade, "field 'tvEarlyGrade'", TextView.class);
    target.exam_result_title = Utils.findRequiredViewAsType(source, R.id.exam_result_title, "field 'exam_result_title'", TextView.class);
    target.layout_bottom_button = Utils.findRequiredViewAsType(source, R.id.layout_bottom_button, "field 'layout_bottom_button'", LinearLayout.class);
    target.li_layout = Utils.findRequiredViewAsType(source, R.id.li_layout, "field 'li_layout'", LinearLayout.class);
    // Bound only for its click, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.btnHandle, "method 'onClick'");
    btnHandleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EarlyWarningJilinDetailActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.btnConfirm = null;
    target.btnSource = null;
    target.tvType = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvPerson = null;
    target.tvUseTime = null;
    target.tvEarlyGrade = null;
    target.exam_result_title = null;
    target.layout_bottom_button = null;
    target.li_layout = null;

    // Removing the listeners stops the views from calling back into the released activity.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnSourceView.setOnClickListener(null);
    btnSourceView = null;
    btnHandleView.setOnClickListener(null);
    btnHandleView = null;
  }
}
