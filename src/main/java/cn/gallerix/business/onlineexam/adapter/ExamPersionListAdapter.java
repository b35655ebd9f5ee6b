/*
 * Binds ExamUserInfo records into item_layout_exam_query rows in one of two forms, chosen by the
 * type given at construction. Type 1 shows the examiner name, company, score, start and end time,
 * and the ID number as stored. Any other type, including the default 0 from the no-arg
 * constructor, shows the exam name, the SM4-decoded phone formatted by RegexUtil.settingPhone, the
 * exam count, the pass time, the person type and a decoded ID number passed through IdCardUtil.
 * Both forms then style the pass label from the chosen pass field, and show or hide the exam type
 * line.
 */
package cn.gallerix.business.onlineexam.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.gallerix.business.onlineexam.R;
import cn.gallerix.core.bean.ExamUserInfo;
import cn.gallerix.core.utils.Encoder;
import cn.gallerix.core.utils.IdCardUtil;
import cn.gallerix.core.utils.RegexUtil;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.utils.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 我的考试/考试查询
 */
public class ExamPersionListAdapter extends BaseQuickAdapter<ExamUserInfo, BaseViewHolder> {
    /**
     * Selects the row form in convert: 1 gives the first branch, and any other value gives the
     * second, including 0 from the no-arg constructor.
     */
    private int type;

    public ExamPersionListAdapter() {
        super(R.layout.item_layout_exam_query, null);
    }

    public ExamPersionListAdapter(int type) {
        super(R.layout.item_layout_exam_query, null);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamUserInfo entity) {
        // Holds the pass status, read from entity.passed for type 1 and from entity.hasPassed
        // otherwise; it drives the label styling below.
        String hasPassed;

        if (type == 1) {
            helper.setText(R.id.tv_exam_name, entity.examerName);
            helper.setText(R.id.tv_company_type, "企业名称：" + entity.entName);
            helper.setText(R.id.tv_test_type, "考试分数：" + entity.score);
            helper.setText(R.id.tv_company_start_time, "开始时间：" + entity.startTime);
            helper.setText(R.id.tv_company_end_time, "结束时间：" + entity.endTime);
            hasPassed = entity.passed;
            String idCard = entity.idCard;
            helper.setText(R.id.tv_company_persion, "身份证号：" + idCard);
        } else {
            helper.setText(R.id.tv_exam_name, entity.examName);

            // In this branch the phone and ID number arrive SM4-encoded and are decoded before
            // display, whereas type 1 shows idCard as stored.
            String phone = Encoder.decodeSM4(entity.telPhone);
            helper.setText(R.id.tv_company_type, "联系电话：" + RegexUtil.settingPhone(phone));
            helper.setText(R.id.tv_test_type, "考试次数：" + entity.examTimes);
            String passTime = entity.passTime;
            // An empty pass time is shown as 无 rather than leaving the label blank.
            if (StringUtil.isEmptyStr(passTime)) {
                passTime = "无";
            }
            helper.setText(R.id.tv_company_start_time, "通过时间：" + passTime);
            // userType 1, 2 and 3 map to legal person, food safety manager and staff; any other
            // value, including null, shows 其他.
            if ("1".equals(entity.userType)) {
                helper.setText(R.id.tv_company_end_time, "人员类型：法人");
            } else if ("2".equals(entity.userType)) {
                helper.setText(R.id.tv_company_end_time, "人员类型：食品安全管理员");
            } else if ("3".equals(entity.userType)) {
                helper.setText(R.id.tv_company_end_time, "人员类型：从业人员");
            } else {
                helper.setText(R.id.tv_company_end_time, "人员类型：其他");
            }
            hasPassed = entity.hasPassed;
            String idCard = Encoder.decodeSM4(entity.idCardNum);
            helper.setText(R.id.tv_company_persion, "身份证号：" + IdCardUtil.getNewIdCardNo(idCard));
        }
        TextView mTextView = helper.getView(R.id.tv_exam_achievement);
        // The first time a recycled TextView is bound, its original background and text colors are
        // saved in a tag. The default case below can then restore them after an earlier row
        // applied pass or fail styling.
        if (mTextView.getTag(R.id.tv_exam_achievement) == null) {
            mTextView.setTag(R.id.tv_exam_achievement, new Object[]{mTextView.getBackground(), mTextView.getTextColors()});
        }
        // Null becomes -1 because a switch on a null String throws NullPointerException; -1 then
        // falls to the default branch.
        hasPassed = hasPassed == null ? "-1" : hasPassed;
        switch (hasPassed) {
            case "0":
                mTextView.setText("未通过");
                mTextView.setBackgroundResource(R.drawable.shape_label_item_no);
                mTextView.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.color_ec292d));
                break;
            case "1":
                mTextView.setBackgroundResource(R.drawable.shape_label_item_yes);
                mTextView.setText("通过");
                mTextView.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.white));
                break;
            // Restores the saved original style, because without it a recycled view would keep the
            // red or green look of a previous row.
            default:
                mTextView.setText("其他");
                Object[] initialStyle = (Object[]) mTextView.getTag(R.id.tv_exam_achievement);
                mTextView.setBackground((Drawable) initialStyle[0]);
                mTextView.setTextColor((ColorStateList) initialStyle[1]);
                break;
        }
        TextView mExamType = helper.getView(R.id.tv_exam_type);
        // A null or empty examType hides the line. Codes 1 to 3 map to spot check, self exam and
        // mock practice, and any other code to 其他. The local type shadows the field and holds only
        // the label text here.
        if (!TextUtils.isEmpty(entity.examType)) {
            String type = entity.examType;
            switch (type) {
                case "1":
                    type = "抽查考核";
                    break;
                case "2":
                    type = "自主考试";
                    break;
                case "3":
                    type = "模拟练习";
                    break;
                default:
                    type = "其他";
                    break;

            }
            mExamType.setText("考试类型：" + type);
            mExamType.setVisibility(View.VISIBLE);

        } else {
            mExamType.setVisibility(View.GONE);

        }

    }


}
