/*
 * Wires the sampling-entry screen's layout to its activity. The constructor searches source for
 * each resource id, stores the view in the activity's field and attaches a debounced click
 * listener to the four picker text views and three action views. Every listener forwards the
 * clicked view to the single target.onClick(View), so the activity has to branch on that view's
 * id. All lookups run eagerly in one pass, so source must already contain the full inflated
 * layout. A missing id or a widget of the wrong class makes ButterKnife throw
 * IllegalStateException quoting the description string, and fields assigned before that point stay
 * set.
 */
package cn.gallerix.business.dailysupervision.ui.sampling;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;

/**
 * The private fields keep a reference to each view that was given a click listener; no other view
 * is held here.
 */
public class SamplingCheckAddActivity_ViewBinding implements Unbinder {
  private View noView;
  private View licTypeView;
  private View sampleTypeView;
  private View sampleBatchView;
  private View saveButton;
  private View nextButton;
  private View addButton;

  /**
   * target must be the activity whose fields are filled and whose onClick receives every tap;
   * source must be the root view that contains all the ids below.
   */
  public SamplingCheckAddActivity_ViewBinding(final SamplingCheckAddActivity target, View source) {
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
    View view;
    // The description names both the field and the method, so if tv_no is absent the error message
    // points at both bindings.
    view = Utils.findRequiredView(source, R.id.tv_no, "field 'tv_no' and method 'onClick'");
    // The lookup and the type check are split because the same raw view also needs a listener; a
    // widget with this id that is not a TextView fails here, not later in the activity.
    target.tv_no = Utils.castView(view, R.id.tv_no, "field 'tv_no'", TextView.class);
    noView = view;
    // ButterKnife's debouncing listener shares one enabled flag across all instances and
    // re-enables it on the next posted frame, so a double tap, or taps on two bound views in the
    // same frame, reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view itself, which is how the shared handler tells tv_no apart from the
        // other six views.
        target.onClick(p0);
      }
    });
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_organize = Utils.findRequiredViewAsType(source, R.id.tv_organize, "field 'tv_organize'", TextView.class);
    target.ll_checker = Utils.findRequiredViewAsType(source, R.id.ll_checker, "field 'll_checker'", LinearLayout.class);
    target.rv_checker = Utils.findRequiredViewAsType(source, R.id.rv_checker, "field 'rv_checker'", RecyclerView.class);
    target.ll_company = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'll_company'", LinearLayout.class);
    target.et_company_name = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'et_company_name'", EditText.class);
    target.et_company_add = Utils.findRequiredViewAsType(source, R.id.et_company_add, "field 'et_company_add'", EditText.class);
    // The licence-type picker follows the same find, cast, keep and listen sequence as tv_no.
    view = Utils.findRequiredView(source, R.id.tv_lic_type, "field 'tv_lic_type' and method 'onClick'");
    target.tv_lic_type = Utils.castView(view, R.id.tv_lic_type, "field 'tv_lic_type'", TextView.class);
    licTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_company_uniscid = Utils.findRequiredViewAsType(source, R.id.et_company_uniscid, "field 'et_company_uniscid'", EditText.class);
    target.et_company_fddb = Utils.findRequiredViewAsType(source, R.id.et_company_fddb, "field 'et_company_fddb'", EditText.class);
    target.et_company_lxr = Utils.findRequiredViewAsType(source, R.id.et_company_lxr, "field 'et_company_lxr'", EditText.class);
    target.et_company_lxdh = Utils.findRequiredViewAsType(source, R.id.et_company_lxdh, "field 'et_company_lxdh'", EditText.class);
    target.ll_sample = Utils.findRequiredViewAsType(source, R.id.ll_sample, "field 'll_sample'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sample_type, "field 'tv_sample_type' and method 'onClick'");
    target.tv_sample_type = Utils.castView(view, R.id.tv_sample_type, "field 'tv_sample_type'", TextView.class);
    sampleTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_sample_name = Utils.findRequiredViewAsType(source, R.id.et_sample_name, "field 'et_sample_name'", EditText.class);
    target.et_sample_info = Utils.findRequiredViewAsType(source, R.id.et_sample_info, "field 'et_sample_info'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sample_batch, "field 'tv_sample_batch' and method 'onClick'");
    target.tv_sample_batch = Utils.castView(view, R.id.tv_sample_batch, "field 'tv_sample_batch'", TextView.class);
    sampleBatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.rv_pic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rv_pic'", RecyclerView.class);
    // btn_save is bound only for its click, so no field is assigned and its widget class is never
    // checked; findRequiredView still throws if the id is absent.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    saveButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    nextButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_add, like btn_save and btn_next, is used only as a click target, so any View subclass
    // with this id is accepted.
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    addButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  public void unbind() {}
}
