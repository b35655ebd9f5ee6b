/*
 * Binds ExamUserInfo rows in one of two modes chosen by queryType. Mode 1 lists single exam
 * results with the examinee, company, score, times and ID card number. Any other mode lists a
 * person's exam summary: a phone number and ID number run through Encoder.decodeSM4, the exam
 * count, the pass time and the person type. Both modes then style a pass-state badge and an
 * optional exam-type label. The badge's default look is saved from the first row bound, so the
 * fallback state can restore it.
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

public class ExamQueryAdapter extends BaseQuickAdapter<ExamUserInfo, BaseViewHolder> {

    /**
     * Set only by the one-argument constructor; the no-argument one leaves it at 0, which selects
     * the summary mode.
     */
    private int queryType;
    // Label appearance as inflated from the layout, captured on the first bind.
    private ColorStateList defaultTextColors;
    /**
     * A ConstantState is kept rather than a Drawable, so each fallback badge gets its own new
     * drawable instead of all rows sharing one instance.
     */
    private Drawable.ConstantState defaultBackground;
    public ExamQueryAdapter() {
        super(R.layout.item_layout_exam_query, null);
    }

    public ExamQueryAdapter(int queryType) {
        super(R.layout.item_layout_exam_query, null);
        this.queryType = queryType;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamUserInfo item) {
        String passed;
        String idCard;
        // Mode 1 shows the ID number as received, while the other mode passes it through
        // IdCardUtil.getNewIdCardNo after decoding.
        if (queryType == 1) {
             helper.setText(R.id.tv_exam_name, item.examerName);
            String was = "企业名称：" + item.entName;
            helper.setText(R.id.tv_company_type, was);
            String exam_type = "考试分数：" + item.score;
            helper.setText(R.id.tv_test_type, exam_type);
            String startTime = "开始时间：" + item.startTime;
            helper.setText(R.id.tv_company_start_time, startTime);
            String endTime = "结束时间：" + item.endTime;
            helper.setText(R.id.tv_company_end_time, endTime);
            passed = item.passed;
            idCard = item.idCard;
            String id = "身份证号：" + idCard;
            helper.setText(R.id.tv_company_persion, id);
        } else {
            helper.setText(R.id.tv_exam_name, item.examName);
            // Decoded before RegexUtil.settingPhone formats the number for display.
            String phone = Encoder.decodeSM4(item.telPhone);
            String was = "联系电话：" + RegexUtil.settingPhone(phone);
            helper.setText(R.id.tv_company_type, was);

            String type = "考试次数：" + item.examTimes;
            helper.setText(R.id.tv_test_type, type);
            // A null or empty pass time shows the placeholder "无".
            String times = StringUtil.isEmptyStr(item.passTime)?"无":item.passTime;
            String startTime = "通过时间：" + times;
            helper.setText(R.id.tv_company_start_time, startTime);
            // Comparing the constant to the field keeps a null userType out of the switch chain,
            // so it falls to the "other" type.
            if ("1".equals(item.userType)) {
                String endTime = "人员类型：法人";
                helper.setText(R.id.tv_company_end_time, endTime);
            } else if ("2".equals(item.userType)) {
                String endTime = "人员类型：食品安全管理员";
                helper.setText(R.id.tv_company_end_time, endTime);
            }else if ("3".equals(item.userType)) {
                String endTime = "人员类型：从业人员";
                helper.setText(R.id.tv_company_end_time, endTime);
            }else {
                String endTime = "人员类型：其他";
                helper.setText(R.id.tv_company_end_time, endTime);
            }

            // The two modes read the pass state from different fields: passed in mode 1 and
            // hasPassed here.
            passed = item.hasPassed;
            String idCardNo = Encoder.decodeSM4(item.idCardNum);
            String id = "身份证号：" + IdCardUtil.getNewIdCardNo(idCardNo);
            helper.setText(R.id.tv_company_persion, id);
        }

        TextView achievement = helper.getView(R.id.tv_exam_achievement);
        // The first bind runs on a freshly inflated row, so the colours and background saved here
        // are the layout's own, before any badge styling.
        if (defaultTextColors == null) {
            defaultTextColors = achievement.getTextColors();
            Drawable bg = achievement.getBackground();
            defaultBackground = bg == null ? null : bg.getConstantState();
        }
        // A null state is mapped to "-1" because a switch on a null String throws
        // NullPointerException. It then takes the default branch.
        String type = passed==null?"-1":passed;
        switch (type) {
            case "0":
                achievement.setText("未通过");
                achievement.setBackgroundResource(R.drawable.shape_label_item_no);
                achievement.setTextColor(ContextCompat.getColor(Utils.getContext(),R.color.color_ec292d));
                break;
            case "1":
                achievement.setBackgroundResource(R.drawable.shape_label_item_yes);
                achievement.setText("通过");
                achievement.setTextColor(ContextCompat.getColor(Utils.getContext(),R.color.white));
                break;
            // Restores the saved text colours and a fresh copy of the saved background, so a
            // recycled row does not keep green or red styling from an earlier item.
            default:
                achievement.setText("其他");
                achievement.setBackground(defaultBackground == null ? null : defaultBackground.newDrawable());
                achievement.setTextColor(defaultTextColors);
                break;
        }

        TextView tvExamType = helper.getView(R.id.tv_exam_type);
        // Codes "1" to "3" map to spot check, self-run exam and mock practice; other non-empty
        // codes show "其他", and an empty code hides the label.
        if(!TextUtils.isEmpty(item.examType)){
            String examType = item.examType;
            String content = "其他";
            switch (examType) {
                case "1":
                    content = "抽查考核";
                    break;
                case "2":
                    content = "自主考试";
                    break;
                case "3":
                    content = "模拟练习";
                    break;
            }
            tvExamType.setText("考试类型：" + content);
            tvExamType.setVisibility(View.VISIBLE);

        }else{
            tvExamType.setVisibility(View.GONE);
        }
    }
}
