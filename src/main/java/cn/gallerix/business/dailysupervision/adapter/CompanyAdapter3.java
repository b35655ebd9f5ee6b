/*
 * Binds one day-control record per row into a generic company-item layout. It hides the status,
 * date and label views and fills the title, check time, inspector and question count. The title
 * text depends on whether the record carries a tempId.
 */
package cn.gallerix.business.dailysupervision.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.gallerix.business.dailysupervision.bean.DayWeekMonthEscalationRecordBean;
import cn.gallerix.core.R;
import cn.gallerix.core.utils.TimeUtil;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CompanyAdapter3 extends BaseQuickAdapter<DayWeekMonthEscalationRecordBean.DayManageDateVoListDTO.DayManageVoListDTO, BaseViewHolder> {
    public CompanyAdapter3() {
        super(R.layout.item_company_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, DayWeekMonthEscalationRecordBean.DayManageDateVoListDTO.DayManageVoListDTO item) {
        // These views are hidden on every bind, so a recycled row never shows them.
        helper.getView(R.id.tweetStatus).setVisibility(View.GONE);
        helper.getView(R.id.tweetDate).setVisibility(View.GONE);
        helper.getView(R.id.tweetLabel).setVisibility(View.GONE);
        helper.getView(R.id.tweetLabel).setVisibility(View.GONE);
        // TextUtils.isEmpty treats null and "" alike, so both pick the plain title. Any non-empty
        // tempId picks the title with the bracketed suffix.
        helper.setText(R.id.tweetName, TextUtils.isEmpty(item.tempId) ? "日管控记录" : "日管控记录(通用检查表单)");
        TextView tweetLinkTv = helper.getView(R.id.tweetLink);

        // TimeUtil.cutTime shapes checkTime for display before the label is prefixed.
        helper.setText(R.id.tweetText, "检查时间：" + TimeUtil.cutTime(item.checkTime));

        // The 检查人 line shows entName, or 无 when StringUtils.isEmpty returns true for it.
        if (!StringUtils.isEmpty(item.entName)) {
            tweetLinkTv.setText("检查人：" + item.entName);
        } else {
            tweetLinkTv.setText("检查人：无");
        }
        // questionNum is joined by string concatenation with no empty fallback, unlike entName
        // above.
        helper.setText(R.id.tweetAddress, "问题项：" + item.questionNum);
    }

    /**
     * The layoutResId argument is not read; this constructor inflates the same item layout as the
     * no-argument one.
     */
    public CompanyAdapter3(int layoutResId) {
        super(R.layout.item_company_layout, null);
    }
}
