/*
 * Shows one examinee's exam result. The ExamUserInfo passed under the "bean" extra supplies the
 * company and person names, the pass flag, and the id the presenter loads a SubjectDetail for.
 * When the load succeeds, addDataSuccess fills in the times, score, totals, correct counts and
 * rate, and hands the lists _$1, _$2 and _$3 to the judge, single and multiple adapters. When it
 * fails, showError replaces the data block with the empty layout. Tapping a question sends its
 * bean to ExamResultDetailActivity, which reads it back under the same "bean" key.
 */
package cn.gallerix.business.onlineexam.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.gallerix.business.onlineexam.R;
import cn.gallerix.business.onlineexam.adapter.QuestionNumberAdapter;
import cn.gallerix.business.onlineexam.presenter.SubjectDetailPresenter;
import cn.gallerix.business.onlineexam.view.SubjectDetailView;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.bean.ExamUserInfo;
import cn.gallerix.core.bean.SubjectDetail;
import cn.gallerix.core.utils.StringUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

@SuppressLint("NonConstantResourceId")
@Route(path = "/onlineexam/ExamResultActivity")
public class ExamResultActivity extends BaseActivity<SubjectDetailView, SubjectDetailPresenter> implements SubjectDetailView {

    /**
     * Bound fields stay package-private because ExamResultActivity_ViewBinding, in the same
     * package, assigns them directly; making them private would stop that class from compiling.
     */
    @BindView(R.id.exam_result_company)
    TextView examResultCompany;
    @BindView(R.id.exam_result_personal)
    TextView examResultPersonal;
    @BindView(R.id.exam_result_start)
    TextView examResultStart;
    @BindView(R.id.exam_result_end)
    TextView examResultEnd;
    @BindView(R.id.exam_result_result)
    TextView examResultResult;
    @BindView(R.id.exam_result_score)
    TextView examResultScore;
    @BindView(R.id.exam_result_total)
    TextView examResultTotal;
    @BindView(R.id.exam_result_correct)
    TextView examResultCorrect;
    @BindView(R.id.exam_result_correct_rate)
    TextView examResultCorrectRate;
    @BindView(R.id.exam_result_judge_correct)
    TextView examResultJudgeCorrect;
    @BindView(R.id.exam_result_single_correct)
    TextView examResultSingleCorrect;
    @BindView(R.id.exam_result_multiple_rate)
    TextView examResultMultipleRate;
    @BindView(R.id.recyclerViewJudge)
    RecyclerView recyclerViewJudge;
    @BindView(R.id.recyclerViewSingle)
    RecyclerView recyclerViewSingle;
    @BindView(R.id.recyclerViewMultiple)
    RecyclerView recyclerViewMultiple;
    @BindView(R.id.empty_text)
    TextView empty_text;
    @BindView(R.id.li_exam_data)
    LinearLayout li_exam_data;
    @BindView(R.id.empty_layout)
    View empty_layout;

    /**
     * Set once in init from the launching intent. Later it supplies the names, the pass flag, and
     * the id used both to load details and to choose the error text.
     */
    private ExamUserInfo examUserInfo;
    /**
     * One adapter per question list. Each is created in initData before the RecyclerViews receive
     * it, and its data is replaced in addDataSuccess.
     */
    private QuestionNumberAdapter adapterJudge;
    private QuestionNumberAdapter adapterSingle;
    private QuestionNumberAdapter adapterMultiple;

    private void submit() {
    }

    @Override
    protected SubjectDetailPresenter createPresenter() {
        return new SubjectDetailPresenter(this, this);
    }

    @Override
    protected void init() {
        super.init();
        Bundle bundle = getIntent().getExtras();
        // Requires the launching intent to carry an ExamUserInfo under the key "bean"; an extra of
        // another type fails this cast with ClassCastException.
        examUserInfo = (ExamUserInfo) bundle.getSerializable("bean");
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_exam_result;
    }

    @Override
    protected void initListener() {
        super.initListener();

        // Before submit runs, rightBaseText is made focusable, including in touch mode, and takes
        // focus, so focus sits on that view when the button is pressed.
        rightBaseBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rightBaseText.setFocusable(true);
                rightBaseText.setFocusableInTouchMode(true);
                rightBaseText.requestFocus();
                rightBaseText.requestFocusFromTouch();

                submit();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        // The dialog stays up until addDataSuccess or showError calls hideWaitingDialog, whichever
        // callback the load ends in.
        showWaitingDialog();

        adapterJudge = new QuestionNumberAdapter();
        adapterSingle = new QuestionNumberAdapter();
        adapterMultiple = new QuestionNumberAdapter();

        // Each listener forwards the tapped bean under "bean" to the detail screen. This one reads
        // from adapterJudge directly; the other two use the adapter passed to the callback. Both
        // give the item at position.
        recyclerViewJudge.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", adapterJudge.getData().get(position));
                ARouterUtils.navigation("/onlineexam/ExamResultDetailActivity", bundle);
            }
        });

        recyclerViewSingle.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", (SubjectDetail.QuestionBean.Bean) adapter.getItem(position));
                ARouterUtils.navigation("/onlineexam/ExamResultDetailActivity", bundle);
            }
        });

        recyclerViewMultiple.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", (SubjectDetail.QuestionBean.Bean) adapter.getItem(position));
                ARouterUtils.navigation("/onlineexam/ExamResultDetailActivity", bundle);
            }
        });

        // Adapters are attached while empty; their data arrives only in addDataSuccess, after the
        // request below returns.
        recyclerViewJudge.setAdapter(adapterJudge);
        recyclerViewSingle.setAdapter(adapterSingle);
        recyclerViewMultiple.setAdapter(adapterMultiple);

        // Starts the load whose outcome reaches addDataSuccess or showError. examUserInfo is
        // assigned only in init, so init must have run before this call.
        mPresenter.loadSubjectDetail(examUserInfo.id);
    }

    @Override
    protected void initView() {
        setTitle("考试结果");

        // Each list uses its own horizontal LinearLayoutManager, so every question type scrolls as
        // a single row.
        LinearLayoutManager linearLayoutLayoutManagerJudge = new LinearLayoutManager(activity);
        linearLayoutLayoutManagerJudge.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewJudge.setLayoutManager(linearLayoutLayoutManagerJudge);

        LinearLayoutManager linearLayoutLayoutManagerSingle = new LinearLayoutManager(activity);
        linearLayoutLayoutManagerSingle.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewSingle.setLayoutManager(linearLayoutLayoutManagerSingle);

        LinearLayoutManager linearLayoutLayoutManagerMultiple = new LinearLayoutManager(activity);
        linearLayoutLayoutManagerMultiple.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewMultiple.setLayoutManager(linearLayoutLayoutManagerMultiple);

        // Names are shown only when the extra was present. Every other value waits for the load.
        if (examUserInfo != null) {
            examResultCompany.setText(examUserInfo.entName);
            examResultPersonal.setText(examUserInfo.examerName);
        }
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

    @Override
    public void showError(String err, int state) {
        // An id of "0" gets its own empty text, a cleared pass result and a score of "0". Any
        // other id shows err exactly as received.
        if ("0".equals(examUserInfo.id)) {
            empty_text.setText("该从业人员没有参与考试");

            examResultResult.setText("");
            //考试成绩
            examResultScore.setText("0");
        } else {
            empty_text.setText(err);
        }
        // In both branches the result block is hidden, the empty layout is shown and the waiting
        // dialog is closed.
        li_exam_data.setVisibility(View.GONE);
        empty_layout.setVisibility(View.VISIBLE);
        hideWaitingDialog();
    }

    @Override
    public void addDataSuccess(BaseResBean<SubjectDetail> baseResBean) {
        SubjectDetail subjectDetail = baseResBean.getData();

        SubjectDetail.ExamInfoBean examInfo = subjectDetail.examInfo;
        // With no examInfo nothing is filled in and the adapters stay empty; only the dialog is
        // closed below.
        if (examInfo != null) {
            // A flag of "0" shows the fail text, and any other non-empty value counts as a pass. A
            // null or empty flag leaves the result view unchanged.
            if (!StringUtil.isEmptyStr(examUserInfo.passed)) {
                switch (examUserInfo.passed) {
                    //未通过
                    case "0":
                        examResultResult.setText("未通过");
                        break;
                    //通过
                    default:
                        examResultResult.setText("通过");
                        break;
                }
            }

            //考试开始时间
            examResultStart.setText(examInfo.startTime);
            //考试结束时间
            examResultEnd.setText(examInfo.endTime);
            //考试成绩
            int score = examInfo.score;
            if (score != 0) {
                examResultScore.setText(String.valueOf(score));
            } else {
                examResultScore.setText("0");
            }

            //题目总数
            int judgeSize = subjectDetail.question._$1.size();
            int singleSize = subjectDetail.question._$2.size();
            int multipleSize = subjectDetail.question._$3.size();
            int total = judgeSize + singleSize + multipleSize;
            examResultTotal.setText(String.valueOf(total));

            //答对题数
            int correct = calculationYes(subjectDetail.question);
            examResultCorrect.setText(String.valueOf(correct));
            //正确率
            float rate = total == 0 ? 0f : (float) correct / total;
            // The rate is first rounded to two decimals with US symbols, so Float.parseFloat
            // always sees a '.' separator. It is then scaled to a percentage and formatted in the
            // default locale. Example with 7 correct of 9: 0.7777… becomes "0.78", then 78, shown
            // as "78%".
            float rateFLoat = Float.parseFloat(new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(rate));
            NumberFormat numberFormat = NumberFormat.getNumberInstance();
            numberFormat.setMaximumFractionDigits(2);
            examResultCorrectRate.setText(numberFormat.format(rateFLoat * 100f).toString() + "%");

            //判断题
            examResultJudgeCorrect.setText(judgeSize + "/" + calculationAlone(subjectDetail.question._$1));
            //单项题
            examResultSingleCorrect.setText(singleSize + "/" + calculationAlone(subjectDetail.question._$2));
            //多项题
            examResultMultipleRate.setText(multipleSize + "/" + calculationAlone(subjectDetail.question._$3));

            //布置题目
            adapterJudge.setNewData(subjectDetail.question._$1);
            adapterSingle.setNewData(subjectDetail.question._$2);
            adapterMultiple.setNewData(subjectDetail.question._$3);
        }

        hideWaitingDialog();
    }

    /**
     * Counts beans whose corrected value is "1" across _$1, then _$2, then _$3; any other value,
     * including null, is not counted. It also numbers the beans 1-based in that order, continuing
     * across lists: with 2 beans in _$1 and 3 in _$2, the _$2 beans get 3, 4 and 5.
     */
    private int calculationYes(SubjectDetail.QuestionBean questionBean) {
        int count = 0;
        int position = 0;
        for (SubjectDetail.QuestionBean.Bean bean : questionBean._$1) {
            if ("1".equals(bean.corrected)) {
                count++;
            }
            position++;
            // The counter is incremented before assignment, so the first bean gets 1.
            // ExamResultDetailActivity prints this number at the start of its title.
            bean.position = position;
        }
        for (SubjectDetail.QuestionBean.Bean bean : questionBean._$2) {
            if ("1".equals(bean.corrected)) {
                count++;
            }
            position++;
            bean.position = position;
        }
        for (SubjectDetail.QuestionBean.Bean bean : questionBean._$3) {
            if ("1".equals(bean.corrected)) {
                count++;
            }
            position++;
            bean.position = position;
        }
        return count;
    }

    /**
     * Uses the same "1" test as calculationYes but for one list and without touching positions; an
     * empty list gives 0.
     */
    private int calculationAlone(List<SubjectDetail.QuestionBean.Bean> questionBean) {
        int count = 0;
        for (SubjectDetail.QuestionBean.Bean bean : questionBean) {
            if ("1".equals(bean.corrected)) {
                count++;
            }
        }
        return count;
    }
}
