/*
 * Connects ExamResultDetailActivity's view fields to the inflated views. Each line looks up an id
 * inside source and assigns it, cast to the declared class, to the same-named field on target.
 * Butter Knife's findRequiredViewAsType throws IllegalStateException, naming the field, when an id
 * is missing or its view has another class. This lets the activity use every field without null
 * checks once binding has finished.
 */
package cn.gallerix.business.onlineexam.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.onlineexam.R;

/**
 * Implements Butter Knife's Unbinder interface so the binding can be held and released through
 * unbind.
 */
public class ExamResultDetailActivity_ViewBinding implements Unbinder {
  public ExamResultDetailActivity_ViewBinding(ExamResultDetailActivity target, View source) {
    // The quoted text is only used in the exception message; the id selects the view, and the
    // target field receives it.
    target.exam_result_title = Utils.findRequiredViewAsType(source, R.id.exam_result_title, "field 'exam_result_title'", TextView.class);
    target.exam_result_correct = Utils.findRequiredViewAsType(source, R.id.exam_result_correct, "field 'exam_result_correct'", TextView.class);
    // The judge and single radio groups and the checkbox container are bound here; initData makes
    // one of them visible according to questionType.
    target.exam_result_radio_group_judge = Utils.findRequiredViewAsType(source, R.id.exam_result_radio_group_judge, "field 'exam_result_radio_group_judge'", RadioGroup.class);
    target.exam_result_radio_group_single = Utils.findRequiredViewAsType(source, R.id.exam_result_radio_group_single, "field 'exam_result_radio_group_single'", RadioGroup.class);
    target.exam_result_check_box = Utils.findRequiredViewAsType(source, R.id.exam_result_check_box, "field 'exam_result_check_box'", LinearLayout.class);
    // The option buttons and checkboxes each need a matching id in the layout, because initData
    // writes text and check state to all four letters.
    target.exam_result_radio_right = Utils.findRequiredViewAsType(source, R.id.exam_result_radio_right, "field 'exam_result_radio_right'", RadioButton.class);
    target.exam_result_radio_error = Utils.findRequiredViewAsType(source, R.id.exam_result_radio_error, "field 'exam_result_radio_error'", RadioButton.class);
    target.exam_result_radio_a = Utils.findRequiredViewAsType(source, R.id.exam_result_radio_a, "field 'exam_result_radio_a'", RadioButton.class);
    target.exam_result_radio_b = Utils.findRequiredViewAsType(source, R.id.exam_result_radio_b, "field 'exam_result_radio_b'", RadioButton.class);
    target.exam_result_radio_c = Utils.findRequiredViewAsType(source, R.id.exam_result_radio_c, "field 'exam_result_radio_c'", RadioButton.class);
    target.exam_result_radio_d = Utils.findRequiredViewAsType(source, R.id.exam_result_radio_d, "field 'exam_result_radio_d'", RadioButton.class);
    target.exam_result_check_a = Utils.findRequiredViewAsType(source, R.id.exam_result_check_a, "field 'exam_result_check_a'", CheckBox.class);
    target.exam_result_check_b = Utils.findRequiredViewAsType(source, R.id.exam_result_check_b, "field 'exam_result_check_b'", CheckBox.class);
    target.exam_result_check_c = Utils.findRequiredViewAsType(source, R.id.exam_result_check_c, "field 'exam_result_check_c'", CheckBox.class);
    target.exam_result_check_d = Utils.findRequiredViewAsType(source, R.id.exam_result_check_d, "field 'exam_result_check_d'", CheckBox.class);
  }

  @Override
  public void unbind() {

  }
}
