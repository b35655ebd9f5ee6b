/*
 * Binds CompanyEntity records into the exam query row layout. Each row shows the company name,
 * branch, address, self-exam pass count, on-job headcount and pass rate, and hides the exam-type
 * and result labels this layout also holds.
 */
package cn.gallerix.business.onlineexam.adapter;

import android.view.View;

import cn.gallerix.business.onlineexam.R;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.utils.StringUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 自主考试/企业列表适配器
 */
public class ExamSelfAdapter extends BaseQuickAdapter<CompanyEntity, BaseViewHolder> {


    public ExamSelfAdapter() {
        super(R.layout.item_layout_exam_query, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyEntity entity) {

        helper.setText(R.id.tv_exam_name, entity.entName);
        helper.setText(R.id.tv_company_type, "所属分局：" + entity.regionName);
        helper.setText(R.id.tv_company_persion, "经营地址：" + entity.businessAddr);

        // Empty counts and rate fall back to 0 and 0%, so a missing value shows as zero rather
        // than blank.
        helper.setText(R.id.tv_company_start_time, "自主考试通过人数：" + (StringUtil.isEmptyStr(entity.emamPassNum) ? "0" : entity.emamPassNum));
        helper.setText(R.id.tv_company_end_time, "在职人数：" + (StringUtil.isEmptyStr(entity.employeeOnJob) ? "0" : entity.employeeOnJob));
        helper.setText(R.id.tv_test_type, "自主考试通过率：" + (StringUtil.isEmptyStr(entity.examPassRate) ? "0%" : entity.examPassRate));

        // These views are hidden on every bind because the layout is shared with
        // ExamPersionListAdapter, which fills and shows them.
        helper.getView(R.id.tv_exam_type).setVisibility(View.GONE);
        helper.getView(R.id.tv_exam_achievement).setVisibility(View.GONE);
    }


}
