/*
 * Binds each exam record to one row of the exam item layout. The date and label views are hidden
 * on every bind, so a recycled row never shows them. The company name is written as plain text,
 * and examinee name, ID number, exam title, score and passing score are each written with a fixed
 * caption before the value.
 */
package cn.gallerix.core.base.adapter;

import android.view.View;

import cn.gallerix.core.R;
import cn.gallerix.core.bean.ExamUserInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * <pre>
 *      desc: 考试信息适配器
 * </pre>
 */
public class EmployeesExamListAdapter extends BaseQuickAdapter<ExamUserInfo, BaseViewHolder> {
    private final View.OnClickListener mOnClickListener;

    public EmployeesExamListAdapter(View.OnClickListener onClickListener) {
        // Passing null as the initial data makes the base adapter start with an empty list; rows
        // appear once data is set on it.
        super(R.layout.item_exam_layout, null);
        mOnClickListener = onClickListener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ExamUserInfo examUserInfo) {

        baseViewHolder.getView(R.id.tweetDate).setVisibility(View.GONE);

        baseViewHolder.setText(R.id.tweetName, examUserInfo.entName);

        baseViewHolder.setText(R.id.tweetText, "培训人员姓名：" + examUserInfo.examerName);

        baseViewHolder.setText(R.id.tweetLink, "身份证号：" + examUserInfo.idCard);

        baseViewHolder.setText(R.id.tweetAddress, "考试内容：" + examUserInfo.title);

        baseViewHolder.setText(R.id.tweetLeft, "考试分数：" + examUserInfo.score);

        baseViewHolder.setText(R.id.tweetRight, "合格分数：" + examUserInfo.passScore);

        baseViewHolder.getView(R.id.tweetLabel).setVisibility(View.GONE);

    }
}
