/*
 * Binds the sampling-detail screen's layout to its activity in one constructor pass. It first
 * resolves the read-only record views and the history, result and verify sections. Then it binds
 * the result-edit and verify-edit inputs and the action buttons, assigning each to a field of the
 * activity. Seven views also get debounced listeners that all call the same target.onClick(View),
 * so the activity must dispatch on the clicked view's id. Each lookup requires its id to exist in
 * source with a matching widget class; otherwise ButterKnife throws IllegalStateException with the
 * quoted description. Fields bound before the failing line remain assigned.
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
import cn.gallerix.core.widget.RequiredTextView;

/**
 * Each private field references one of the seven views that received a click listener; the plain
 * display views are held only by the activity's fields.
 */
public class SamplingDetailActivity_ViewBinding implements Unbinder {
  private View checkMethodView;
  private View checkResultView;
  private View checkStatusEditView;
  private View deleteButton;
  private View saveButton;
  private View checkButton;
  private View checkItemButton;

  /**
   * target must be the detail activity whose fields are filled and whose onClick handles every
   * tap; source must be the root of the inflated detail layout, since every id below is required.
   */
  public SamplingDetailActivity_ViewBinding(final SamplingDetailActivity target, View source) {
    // findRequiredViewAsType does the lookup and the class check together; a plain ScrollView with
    // this id would throw because it is not a NestedScrollView.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_organize = Utils.findRequiredViewAsType(source, R.id.tv_organize, "field 'tv_organize'", TextView.class);
    target.tv_sampler = Utils.findRequiredViewAsType(source, R.id.tv_sampler, "field 'tv_sampler'", TextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_company_add = Utils.findRequiredViewAsType(source, R.id.tv_company_add, "field 'tv_company_add'", TextView.class);
    target.tv_lic_type = Utils.findRequiredViewAsType(source, R.id.tv_lic_type, "field 'tv_lic_type'", TextView.class);
    target.tv_company_uniscid = Utils.findRequiredViewAsType(source, R.id.tv_company_uniscid, "field 'tv_company_uniscid'", TextView.class);
    target.tv_company_fddb = Utils.findRequiredViewAsType(source, R.id.tv_company_fddb, "field 'tv_company_fddb'", TextView.class);
    target.tv_company_lxr = Utils.findRequiredViewAsType(source, R.id.tv_company_lxr, "field 'tv_company_lxr'", TextView.class);
    target.tv_company_lxdh = Utils.findRequiredViewAsType(source, R.id.tv_company_lxdh, "field 'tv_company_lxdh'", TextView.class);
    target.tv_sample_type = Utils.findRequiredViewAsType(source, R.id.tv_sample_type, "field 'tv_sample_type'", TextView.class);
    target.tv_sample_name = Utils.findRequiredViewAsType(source, R.id.tv_sample_name, "field 'tv_sample_name'", TextView.class);
    target.tv_sample_info = Utils.findRequiredViewAsType(source, R.id.tv_sample_info, "field 'tv_sample_info'", TextView.class);
    target.tv_sample_batch = Utils.findRequiredViewAsType(source, R.id.tv_sample_batch, "field 'tv_sample_batch'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.rv_pic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rv_pic'", RecyclerView.class);
    // The history section's views are bound unconditionally, so the layout must include them even
    // when there is no earlier record to show.
    target.ll_history = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'll_history'", LinearLayout.class);
    target.tv_method_history = Utils.findRequiredViewAsType(source, R.id.tv_method_history, "field 'tv_method_history'", TextView.class);
    target.tv_item_history = Utils.findRequiredViewAsType(source, R.id.tv_item_history, "field 'tv_item_history'", TextView.class);
    target.tv_value_history = Utils.findRequiredViewAsType(source, R.id.tv_value_history, "field 'tv_value_history'", TextView.class);
    // Both history and current value lists are RecyclerViews; the activity must still attach an
    // adapter and layout manager before they display anything.
    target.rv_value_history = Utils.findRequiredViewAsType(source, R.id.rv_value_history, "field 'rv_value_history'", RecyclerView.class);
    target.tv_result_history = Utils.findRequiredViewAsType(source, R.id.tv_result_history, "field 'tv_result_history'", TextView.class);
    target.tv_test_member_history = Utils.findRequiredViewAsType(source, R.id.tv_test_member_history, "field 'tv_test_member_history'", TextView.class);
    target.tv_time_history = Utils.findRequiredViewAsType(source, R.id.tv_time_history, "field 'tv_time_history'", TextView.class);
    target.tv_check_status_history = Utils.findRequiredViewAsType(source, R.id.tv_check_status_history, "field 'tv_check_status_history'", TextView.class);
    target.tv_check_remark_history = Utils.findRequiredViewAsType(source, R.id.tv_check_remark_history, "field 'tv_check_remark_history'", TextView.class);
    target.tv_check_member_history = Utils.findRequiredViewAsType(source, R.id.tv_check_member_history, "field 'tv_check_member_history'", TextView.class);
    target.tv_check_time_history = Utils.findRequiredViewAsType(source, R.id.tv_check_time_history, "field 'tv_check_time_history'", TextView.class);
    target.ll_result = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'll_result'", LinearLayout.class);
    target.tv_method = Utils.findRequiredViewAsType(source, R.id.tv_method, "field 'tv_method'", TextView.class);
    target.tv_item = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tv_item'", TextView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    target.rv_value = Utils.findRequiredViewAsType(source, R.id.rv_value, "field 'rv_value'", RecyclerView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    target.tv_test_member = Utils.findRequiredViewAsType(source, R.id.tv_test_member, "field 'tv_test_member'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.ll_verify = Utils.findRequiredViewAsType(source, R.id.ll_verify, "field 'll_verify'", LinearLayout.class);
    target.tv_check_status = Utils.findRequiredViewAsType(source, R.id.tv_check_status, "field 'tv_check_status'", TextView.class);
    target.tv_check_remark = Utils.findRequiredViewAsType(source, R.id.tv_check_remark, "field 'tv_check_remark'", TextView.class);
    target.tv_check_member = Utils.findRequiredViewAsType(source, R.id.tv_check_member, "field 'tv_check_member'", TextView.class);
    target.tv_check_time = Utils.findRequiredViewAsType(source, R.id.tv_check_time, "field 'tv_check_time'", TextView.class);
    target.ll_result_edit = Utils.findRequiredViewAsType(source, R.id.ll_result_edit, "field 'll_result_edit'", LinearLayout.class);
    target.tv_result_title = Utils.findRequiredViewAsType(source, R.id.tv_result_title, "field 'tv_result_title'", TextView.class);
    // One local variable is reused for every clickable lookup, because each raw view is needed
    // twice: once to cast into the field and once to attach its listener.
    View view;
    // The description string names both the field and the onClick method, so a missing
    // tv_check_method reports both bindings in the error message.
    view = Utils.findRequiredView(source, R.id.tv_check_method, "field 'tv_check_method' and method 'onClick'");
    target.tv_check_method = Utils.castView(view, R.id.tv_check_method, "field 'tv_check_method'", TextView.class);
    checkMethodView = view;
    // ButterKnife's debouncing listener disables a single shared flag and re-enables it on the
    // next posted frame, so a quick second tap on this or any other bound view is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is forwarded unchanged; the activity compares its id to choose the
        // check-method action.
        target.onClick(p0);
      }
    });
    // These inputs are checked as EditText, so the layout must use an EditText or a subclass for
    // each id.
    target.et_check_item = Utils.findRequiredViewAsType(source, R.id.et_check_item, "field 'et_check_item'", EditText.class);
    target.et_check_value = Utils.findRequiredViewAsType(source, R.id.et_check_value, "field 'et_check_value'", EditText.class);
    // The result picker is bound the same way as the method picker, with its own debounced
    // listener that forwards to the shared onClick.
    view = Utils.findRequiredView(source, R.id.tv_check_result, "field 'tv_check_result' and method 'onClick'");
    target.tv_check_result = Utils.castView(view, R.id.tv_check_result, "field 'tv_check_result'", TextView.class);
    checkResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_checker = Utils.findRequiredViewAsType(source, R.id.tv_checker, "field 'tv_checker'", TextView.class);
    target.tv_test_time = Utils.findRequiredViewAsType(source, R.id.tv_test_time, "field 'tv_test_time'", TextView.class);
    target.rv_check_value = Utils.findRequiredViewAsType(source, R.id.rv_check_value, "field 'rv_check_value'", RecyclerView.class);
    target.ll_verify_edit = Utils.findRequiredViewAsType(source, R.id.ll_verify_edit, "field 'll_verify_edit'", LinearLayout.class);
    // The status picker in the verify-edit section also routes through the shared onClick, so its
    // id must be handled there alongside the result-edit pickers.
    view = Utils.findRequiredView(source, R.id.tv_check_status_edit, "field 'tv_check_status_edit' and method 'onClick'");
    target.tv_check_status_edit = Utils.castView(view, R.id.tv_check_status_edit, "field 'tv_check_status_edit'", TextView.class);
    checkStatusEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_check_remark_edit = Utils.findRequiredViewAsType(source, R.id.et_check_remark_edit, "field 'et_check_remark_edit'", EditText.class);
    target.tv_check_member_edit = Utils.findRequiredViewAsType(source, R.id.tv_check_member_edit, "field 'tv_check_member_edit'", TextView.class);
    target.tv_check_time_edit = Utils.findRequiredViewAsType(source, R.id.tv_check_time_edit, "field 'tv_check_time_edit'", TextView.class);
    // RequiredTextView comes from the core widget package; the class check accepts it or any
    // subclass, so the layout must declare that widget for rtv_remark.
    target.rtv_remark = Utils.findRequiredViewAsType(source, R.id.rtv_remark, "field 'rtv_remark'", RequiredTextView.class);
    // The delete, save and check buttons are cast to TextView, so a Button or any other TextView
    // subclass with these ids passes the check.
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btn_delete' and method 'onClick'");
    target.btn_delete = Utils.castView(view, R.id.btn_delete, "field 'btn_delete'", TextView.class);
    deleteButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onClick'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", TextView.class);
    saveButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_check is kept both as an activity field and as a click target, so the activity can
    // change it, for example hide or disable it, and still receive its taps.
    view = Utils.findRequiredView(source, R.id.btn_check, "field 'btn_check' and method 'onClick'");
    target.btn_check = Utils.castView(view, R.id.btn_check, "field 'btn_check'", TextView.class);
    checkButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_check_item is bound only for its click, so no field is set and its widget class is never
    // checked, but the id must still be present.
    view = Utils.findRequiredView(source, R.id.iv_check_item, "method 'onClick'");
    checkItemButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Like every other listener here, this passes the icon view to the single onClick, which
        // must recognise the iv_check_item id.
        target.onClick(p0);
      }
    });
  }

  public void unbind() {}
}
