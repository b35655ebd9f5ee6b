/*
 * Binds exam records, carried as CompanyEntity, to rows showing the title and start and end times.
 * Company name, company type, examinee type and paper type each appear only when their field is
 * non-empty. Coded fields are turned into Chinese labels through switches. An unknown code falls
 * back to a default label, and that default differs by field.
 */
package cn.gallerix.business.onlineexam.adapter;

import android.text.TextUtils;
import android.view.View;

import cn.gallerix.business.onlineexam.R;
import cn.gallerix.core.bean.CompanyEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ExamPersonAdapter extends BaseQuickAdapter<CompanyEntity, BaseViewHolder> {

    public ExamPersonAdapter() {
        super(R.layout.item_layout_exam_persion, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyEntity item) {
        helper.setText(R.id.tv_exam_title, "考试标题：" + item.title);
        helper.setText(R.id.tv_company_start_time, "发起时间：" + item.startTime);
        helper.setText(R.id.tv_company_end_time, "结束时间：" + item.endTime);

        // TextUtils.isEmpty treats null and "" the same, so either one hides the company name row.
        if (!TextUtils.isEmpty(item.entNames)) {
            helper.setText(R.id.tv_company_name, "企业名称：" + item.entNames);
            helper.getView(R.id.tv_company_name).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_company_name).setVisibility(View.GONE);
        }

        // The type codes "1" to "3" map to production, sales and catering; any other non-empty
        // code shows the "other" label.
        if (!TextUtils.isEmpty(item.entType)) {
            helper.getView(R.id.tv_company_type).setVisibility(View.VISIBLE);
        //企业类型：1生产,2销售,3餐饮
        String content ;
        switch (item.entType) {
                case "1":
                    content = "生产";
                    break;
                case "2":
                    content = "销售";
                    break;
                case "3":
                    content = "餐饮";
                    break;
            default:
                content = "其他";
                break;
        }
            helper.setText(R.id.tv_company_type,  "企业类型：" + content);
        } else {
            helper.getView(R.id.tv_company_type).setVisibility(View.GONE);
        }

        // content starts as the ordinary-staff label and is kept for any code other than "1" to
        // "3"; for example "9" shows as ordinary staff.
        if (!TextUtils.isEmpty(item.userType)) {
            String content = "普通员工";
            switch (item.userType) {
                case "1":
                    content = "法人";
                    break;
                case "2":
                    content = "食品安全管理员";
                    break;
                case "3":
                    content = "从业人员";
                    break;
            }
            helper.setText(R.id.tv_company_persion, "考试人员类型：" + content);
            helper.getView(R.id.tv_company_persion).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_company_persion).setVisibility(View.GONE);
        }

        // content starts as the self-run exam label. "1", "2", "3" and "5" replace it, and any
        // other code keeps it; "4", for example, shows as a self-run exam.
        if (!TextUtils.isEmpty(item.examType)) {
            String content = "企业自主考试";
            switch (item.examType) {
                case "1":
                    content = "抽查考核";
                    break;
                case "2":
                    content = "销分考核";
                    break;
                case "3":
                    content = "商户解锁考核";
                    break;
                case "5":
                    content = "闭卷考试";
                    break;
            }
            helper.setText(R.id.tv_test_type, "试卷类型：" + content);
            helper.getView(R.id.tv_test_type).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_test_type).setVisibility(View.GONE);
        }
    }
}
