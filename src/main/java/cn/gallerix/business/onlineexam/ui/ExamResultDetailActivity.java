/*
 * Shows one answered question in detail, using the bean ExamResultActivity passes under "bean".
 * The title joins the bean's position and stem. The correct-answer text starts as correctAnswer
 * and is replaced per question type: "1" uses two radio buttons, "2" uses four lettered radio
 * buttons, and "3" uses four checkboxes. For each type, the user's answer is matched against
 * option ids and the matching control is checked. showError and addDataSuccess only show a toast,
 * and addDataSuccess also closes the screen.
 */
package cn.gallerix.business.onlineexam.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.gallerix.business.onlineexam.R;
import cn.gallerix.business.onlineexam.presenter.CompanySubmitPresenter;
import cn.gallerix.business.onlineexam.view.CompanySubmitView;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.SubjectDetail;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;

@SuppressLint("NonConstantResourceId")
@Route(path = "/onlineexam/ExamResultDetailActivity")
public class ExamResultDetailActivity extends BaseActivity<CompanySubmitView, CompanySubmitPresenter> implements CompanySubmitView {
    /**
     * exam_result_correct is written more than once in initData; whichever write comes last is
     * what the user sees.
     */
    @BindView(R.id.exam_result_title)
    TextView exam_result_title;
    @BindView(R.id.exam_result_correct)
    TextView exam_result_correct;
    @BindView(R.id.exam_result_radio_group_judge)
    RadioGroup exam_result_radio_group_judge;
    @BindView(R.id.exam_result_radio_group_single)
    RadioGroup exam_result_radio_group_single;
    @BindView(R.id.exam_result_check_box)
    LinearLayout exam_result_check_box;
    @BindView(R.id.exam_result_radio_right)
    RadioButton exam_result_radio_right;
    @BindView(R.id.exam_result_radio_error)
    RadioButton exam_result_radio_error;
    @BindView(R.id.exam_result_radio_a)
    RadioButton exam_result_radio_a;
    @BindView(R.id.exam_result_radio_b)
    RadioButton exam_result_radio_b;
    @BindView(R.id.exam_result_radio_c)
    RadioButton exam_result_radio_c;
    @BindView(R.id.exam_result_radio_d)
    RadioButton exam_result_radio_d;
    @BindView(R.id.exam_result_check_a)
    CheckBox exam_result_check_a;
    @BindView(R.id.exam_result_check_b)
    CheckBox exam_result_check_b;
    @BindView(R.id.exam_result_check_c)
    CheckBox exam_result_check_c;
    @BindView(R.id.exam_result_check_d)
    CheckBox exam_result_check_d;

    /**
     * Read once in init. initData and setCheckBox depend on it, and initData closes the screen
     * when it is null.
     */
    private SubjectDetail.QuestionBean.Bean companyEntity;

    @Override
    protected CompanySubmitPresenter createPresenter() {
        return new CompanySubmitPresenter(this, this);
    }

    @Override
    protected void init() {
        super.init();
        Bundle bundle = getIntent().getExtras();
        // The cast assumes the sender stored a SubjectDetail.QuestionBean.Bean under "bean", as
        // ExamResultActivity's click listeners do.
        companyEntity = (SubjectDetail.QuestionBean.Bean) bundle.getSerializable("bean");
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_exam_result_detail;
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initData() {
        super.initData();

        // Returning right after finish keeps the rest of this method from using the null bean.
        if (companyEntity == null) {
            ToastUtils.showShort("发生错误");
            finish();
            return;
        }

        // With position 4 and stem "X", the title reads "4.X". The position comes from
        // calculationYes on the result screen.
        exam_result_title.setText(companyEntity.position + "." + companyEntity.stem);
        // This is the fallback text; the branches below replace it when an option has
        // correctAnswer "1".
        exam_result_correct.setText(companyEntity.correctAnswer);

        // Defaults to the empty string so the equals checks below never run on a null answer.
        String userAnswer = "";
        if (!TextUtils.isEmpty(companyEntity.userAnswer)) {
            userAnswer = companyEntity.userAnswer;
        }

        // A questionType outside "1", "2" and "3" matches no case, so no option controls are
        // shown.
        switch (companyEntity.questionType) {
            case "1":
                exam_result_radio_group_judge.setVisibility(View.VISIBLE);

                // Only items 0 and 1 are used, mapped to the right and error buttons; later items
                // are ignored. If both are marked correct, the second text is the one that
                // remains.
                for (int i = 0; i < companyEntity.examQuestionItemVo.size(); i++) {
                    SubjectDetail.QuestionBean.Bean.ExamQuestionItemVoBean examQuestionItemDTO = companyEntity.examQuestionItemVo.get(i);
                    if (i == 0) {
                        if (userAnswer.equals(examQuestionItemDTO.id)) {
                            exam_result_radio_right.setChecked(true);
                        }
                        if ("1".equals(examQuestionItemDTO.correctAnswer)) {
                            exam_result_correct.setText("正确");
                        }
                    } else if (i == 1) {
                        if (userAnswer.equals(examQuestionItemDTO.id)) {
                            exam_result_radio_error.setChecked(true);
                        }
                        if ("1".equals(examQuestionItemDTO.correctAnswer)) {
                            exam_result_correct.setText("错误");
                        }
                    }
                }
                break;
            case "2":
                exam_result_radio_group_single.setVisibility(View.VISIBLE);

                // An empty or null option list leaves the single-choice group visible but with its
                // buttons untouched.
                if (companyEntity.examQuestionItemVo == null || companyEntity.examQuestionItemVo.size() == 0) {
                    break;
                }

                // Items 0 to 2 fill A to C and every later index falls into the else branch, so a
                // fifth option replaces D's text and check state.
                for (int i = 0; i < companyEntity.examQuestionItemVo.size(); i++) {
                    SubjectDetail.QuestionBean.Bean.ExamQuestionItemVoBean examQuestionItemDTO = companyEntity.examQuestionItemVo.get(i);
                    if (i == 0) {
                        exam_result_radio_a.setText(examQuestionItemDTO.counter);

                        setIsCorrect(examQuestionItemDTO, "A");
                        if (userAnswer.equals(examQuestionItemDTO.id)) {
                            exam_result_radio_a.setChecked(true);
                        }
                    } else if (i == 1) {
                        exam_result_radio_b.setText(examQuestionItemDTO.counter);

                        setIsCorrect(examQuestionItemDTO, "B");
                        if (userAnswer.equals(examQuestionItemDTO.id)) {
                            exam_result_radio_b.setChecked(true);
                        }
                    } else if (i == 2) {
                        exam_result_radio_c.setText(examQuestionItemDTO.counter);

                        setIsCorrect(examQuestionItemDTO, "C");
                        if (userAnswer.equals(examQuestionItemDTO.id)) {
                            exam_result_radio_c.setChecked(true);
                        }
                    } else {
                        exam_result_radio_d.setText(examQuestionItemDTO.counter);

                        setIsCorrect(examQuestionItemDTO, "D");
                        if (userAnswer.equals(examQuestionItemDTO.id)) {
                            exam_result_radio_d.setChecked(true);
                        }
                    }
                }
                break;
            case "3":
                exam_result_check_box.setVisibility(View.VISIBLE);

                StringBuilder stringBuilder = new StringBuilder();

                // The letter of each option marked correctAnswer "1" is appended, e.g. "AB" when
                // the first two of four are correct.
                for (int i = 0; i < companyEntity.examQuestionItemVo.size(); i++) {
                    SubjectDetail.QuestionBean.Bean.ExamQuestionItemVoBean examQuestionItemDTO = companyEntity.examQuestionItemVo.get(i);
                    if (i == 0) {
                        exam_result_check_a.setText(examQuestionItemDTO.counter);

                        setCheckBox(examQuestionItemDTO, exam_result_check_a);
                        if ("1".equals(examQuestionItemDTO.correctAnswer)) stringBuilder.append("A");
                    } else if (i == 1) {
                        exam_result_check_b.setText(examQuestionItemDTO.counter);

                        setCheckBox(examQuestionItemDTO, exam_result_check_b);
                        if ("1".equals(examQuestionItemDTO.correctAnswer)) stringBuilder.append("B");
                    } else if (i == 2) {
                        exam_result_check_c.setText(examQuestionItemDTO.counter);

                        setCheckBox(examQuestionItemDTO, exam_result_check_c);
                        if ("1".equals(examQuestionItemDTO.correctAnswer)) stringBuilder.append("C");
                    } else {
                        exam_result_check_d.setText(examQuestionItemDTO.counter);

                        setCheckBox(examQuestionItemDTO, exam_result_check_d);
                        if ("1".equals(examQuestionItemDTO.correctAnswer)) stringBuilder.append("D");
                    }
                }

                // When no option is marked "1", the text from correctAnswer set earlier stays in
                // place.
                if (stringBuilder.length() > 0) exam_result_correct.setText(stringBuilder.toString());
                break;
        }
    }

    /**
     * Splits the stored answer on commas and checks the box when any part equals this option's id;
     * for example "12,15" checks the options with ids 12 and 15. It re-splits on every call and
     * never unchecks a box.
     */
    private void setCheckBox(SubjectDetail.QuestionBean.Bean.ExamQuestionItemVoBean examQuestionItemDTO, CheckBox check) {
        String[] userAnswers = new String[0];
        if (!TextUtils.isEmpty(companyEntity.userAnswer)) {
            userAnswers = companyEntity.userAnswer.split(",");
        }
        for (String userAnswer : userAnswers) {
            if (examQuestionItemDTO.id.equals(userAnswer)) {
                check.setChecked(true);
                break;
            }
        }
    }

    /**
     * Replaces the correct-answer text with the given letter. When several options are marked "1",
     * the last one processed decides the text.
     */
    private void setIsCorrect(SubjectDetail.QuestionBean.Bean.ExamQuestionItemVoBean examQuestionItemDTO, String position) {
        if ("1".equals(examQuestionItemDTO.correctAnswer)) {
            exam_result_correct.setText(position);
        }
    }

    @Override
    protected void initView() {
        setTitle("考试结果详情");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    /**
     * Shows the error as a toast only; the screen stays open.
     */
    @Override
    public void showError(String err, int state) {
        ToastUtils.showShort(err);
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);

    }

    /**
     * Confirms with a toast, then closes the screen.
     */
    @Override
    public void addDataSuccess(boolean isAdd, String id) {
        ToastUtils.showShort("新增成功");
        finish();
    }
}
