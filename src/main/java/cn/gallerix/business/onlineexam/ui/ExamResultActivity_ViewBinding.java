/*
 * Connects ExamResultActivity's view fields to the inflated views. The constructor looks up each
 * id inside source and writes the view into the matching field of target. Butter Knife's
 * findRequiredViewAsType throws IllegalStateException, naming the field, when an id is absent or
 * its view has a different class. So every id listed here must exist in the layout given as
 * source, with the class shown.
 */
package cn.gallerix.business.onlineexam.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.onlineexam.R;

/**
 * Implements Butter Knife's Unbinder interface, so callers can keep the binding and release it
 * through unbind.
 */
public class ExamResultActivity_ViewBinding implements Unbinder {
  public ExamResultActivity_ViewBinding(ExamResultActivity target, View source) {
    // The quoted text only names the field in the exception message; the id alone decides which
    // view is bound.
    target.recyclerViewJudge = Utils.findRequiredViewAsType(source, R.id.recyclerViewJudge, "field 'recyclerViewJudge'", RecyclerView.class);
    target.recyclerViewSingle = Utils.findRequiredViewAsType(source, R.id.recyclerViewSingle, "field 'recyclerViewSingle'", RecyclerView.class);
    target.recyclerViewMultiple = Utils.findRequiredViewAsType(source, R.id.recyclerViewMultiple, "field 'recyclerViewMultiple'", RecyclerView.class);
    // Assignments match the @BindView ids on ExamResultActivity one by one. A field added there
    // needs a line here, or it stays null.
    target.examResultCompany = Utils.findRequiredViewAsType(source, R.id.exam_result_company, "field 'examResultCompany'", TextView.class);
    target.examResultPersonal = Utils.findRequiredViewAsType(source, R.id.exam_result_personal, "field 'examResultPersonal'", TextView.class);
    target.examResultStart = Utils.findRequiredViewAsType(source, R.id.exam_result_start, "field 'examResultStart'", TextView.class);
    target.examResultEnd = Utils.findRequiredViewAsType(source, R.id.exam_result_end, "field 'examResultEnd'", TextView.class);
    target.examResultResult = Utils.findRequiredViewAsType(source, R.id.exam_result_result, "field 'examResultResult'", TextView.class);
    target.examResultScore = Utils.findRequiredViewAsType(source, R.id.exam_result_score, "field 'examResultScore'", TextView.class);
    target.examResultTotal = Utils.findRequiredViewAsType(source, R.id.exam_result_total, "field 'examResultTotal'", TextView.class);
    target.examResultCorrect = Utils.findRequiredViewAsType(source, R.id.exam_result_correct, "field 'examResultCorrect'", TextView.class);
    target.examResultCorrectRate = Utils.findRequiredViewAsType(source, R.id.exam_result_correct_rate, "field 'examResultCorrectRate'", TextView.class);
    target.examResultJudgeCorrect = Utils.findRequiredViewAsType(source, R.id.exam_result_judge_correct, "field 'examResultJudgeCorrect'", TextView.class);
    target.examResultSingleCorrect = Utils.findRequiredViewAsType(source, R.id.exam_result_single_correct, "field 'examResultSingleCorrect'", TextView.class);
    target.examResultMultipleRate = Utils.findRequiredViewAsType(source, R.id.exam_result_multiple_rate, "field 'examResultMultipleRate'", TextView.class);
    target.empty_text = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'empty_text'", TextView.class);
    target.li_exam_data = Utils.findRequiredViewAsType(source, R.id.li_exam_data, "field 'li_exam_data'", LinearLayout.class);
    // empty_layout is declared as a plain View, so findRequiredView checks only that the id exists
    // and needs no cast.
    target.empty_layout = Utils.findRequiredView(source, R.id.empty_layout, "field 'empty_layout'");
  }

  @Override
  public void unbind() {

  }
}
