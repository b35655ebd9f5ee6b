/*
 * Shows per-company exam statistics in the shared exam-query row layout. Each row shows the
 * company name, its branch office, its address, the number of people who passed the self-run exam,
 * the staff on the job and the pass rate. Empty values show as zero. The row's exam-type and
 * result labels are hidden.
 */
package cn.gallerix.business.onlineexam.adapter;

import android.view.View;

import cn.gallerix.business.onlineexam.R;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.utils.StringUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CompanyStatAdapter extends BaseQuickAdapter<CompanyEntity, BaseViewHolder> {
    public CompanyStatAdapter() {
        super(R.layout.item_layout_exam_query, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyEntity item) {
        helper.setText(R.id.tv_exam_name, item.entName);
        helper.setText(R.id.tv_company_type, "所属分局：" + item.regionName);
        helper.setText(R.id.tv_company_persion, "经营地址：" + item.businessAddr);
        // A null or empty count shows as "0"; any other value is shown exactly as received.
        helper.setText(R.id.tv_company_start_time, "自主考试通过人数：" + (StringUtil.isEmptyStr(item.emamPassNum)?"0":item.emamPassNum));
        helper.setText(R.id.tv_company_end_time, "在职人数：" + (StringUtil.isEmptyStr(item.employeeOnJob)?"0":item.employeeOnJob));
        // An empty rate shows "0%". A value such as "85%" is shown unchanged, because no percent
        // sign is added here, so any sign must come from the data.
        helper.setText(R.id.tv_test_type, "自主考试通过率：" + (StringUtil.isEmptyStr(item.examPassRate)?"0%":item.examPassRate));
        // This list has no exam type or pass badge, so both labels are hidden on every bind.
        helper.getView(R.id.tv_exam_type).setVisibility(View.GONE);
        helper.getView(R.id.tv_exam_achievement).setVisibility(View.GONE);
    }
}
