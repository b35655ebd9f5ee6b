/*
 * Shows one collapsible row per organisation. The header shows orgName, plus updateTime when it is
 * present. Tapping a row opens or closes its detail panel and turns the arrow. The eight exam
 * statistics are written into the panel only when it opens. The open or closed state lives only in
 * the view, so each bind closes the row again.
 */
package cn.gallerix.business.onlineexam.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.gallerix.business.onlineexam.R;
import cn.gallerix.business.onlineexam.bean.ExamAnalysisVo;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.utils.UIUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ExamMuilteAdapter extends BaseQuickAdapter<ExamAnalysisVo,BaseViewHolder> {

    /**
     * The context argument is not used; only the layout is passed to the base adapter.
     */
    public ExamMuilteAdapter(Context context) {
        super(R.layout.item_expandable_lv0,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamAnalysisVo item) {
        ImageView iv = helper.getView(R.id.iv);
        helper.setText(R.id.title,item.orgName);
        // The subtitle line is hidden when there is no update time, so the title stands alone.
        if (!StringUtil.isEmptyStr(item.updateTime)) {
            helper.getView(R.id.sub_title).setVisibility(View.VISIBLE);
            helper.setText(R.id.sub_title, item.updateTime);
        } else {
            helper.getView(R.id.sub_title).setVisibility(View.GONE);
        }
        // Each bind closes the panel and resets the arrow, because a recycled row may still be
        // open from an earlier item.
        View view = helper.getView(R.id.more_layout);
        view.setVisibility(View.GONE);
        UIUtil.rotateArrowRight(iv,false);
        // The click listener is replaced on every bind, so it always refers to this item and this
        // row's panel and arrow.
        helper.itemView.setOnClickListener(v -> {
            if (view.getVisibility() == View.VISIBLE) {
                view.setVisibility(View.GONE);
                UIUtil.rotateArrowRight(iv,false);
            } else {
                UIUtil.rotateArrowRight(iv,true);
                view.setVisibility(View.VISIBLE);
                // Each value is joined to a string, so it is shown as text whatever its type.
                // Count rows get a unit suffix and the two rate rows get "%", so a rate of 87.5
                // shows as "87.5%".
                helper.setText(R.id.title_people_total, item.entCount + "")
                        .setText(R.id.title_exam_total, item.selfExamCount + "(人)")
                        .setText(R.id.title_exam_employeeCount, item.employeeCount + "(人)")
                        .setText(R.id.title_exam_pass_total, item.selfExamPassNum + "(人)")
                        .setText(R.id.title_exam_check_total, item.checkExamMum + "(人)")
                        .setText(R.id.title_exam_check_pass_total, item.checkExamPassNum + "(人)")
                        .setText(R.id.title_exam_pass_extract, item.checkExamPassRate + "%")
                        .setText(R.id.title_exam_pass_rate, item.selfExamPassRate + "%");
            }
        });
    }

}
