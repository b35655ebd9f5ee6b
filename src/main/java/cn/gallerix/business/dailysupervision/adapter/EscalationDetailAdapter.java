/*
 * Binds each WeekMonthEscalationDetailBean into a reusable card layout: a title built from the
 * check type passed at construction, then the check time, recorder and staff type, with "无" shown
 * wherever a value is empty. The card's tweetLabel and tweetDetail views are hidden on every bind.
 */
package cn.gallerix.business.dailysupervision.adapter;

import android.view.View;
import android.widget.TextView;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.bean.WeekMonthEscalationDetailBean;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.utils.TimeUtil;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class EscalationDetailAdapter extends BaseQuickAdapter<WeekMonthEscalationDetailBean, BaseViewHolder> {
    private String checkType;
    public EscalationDetailAdapter(String checkType) {
        super(R.layout.item_layout_custom_control, null);
        this.checkType = checkType;
    }

    /**
     * Leaves checkType null, so convert always takes the non-weekly title branch.
     */
    public EscalationDetailAdapter() {
        super(R.layout.item_layout_custom_control, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeekMonthEscalationDetailBean item) {
        // Only the exact type "周排查" gets a number from TimeUtil.getDayOfWeek(item.checkTime) in
        // its title. Any other type, including null, is shown followed by "记录".
        if ("周排查".equals(checkType)) {
            helper.setText(R.id.tweetName, new StringBuffer().append(checkType).append("（第").append(TimeUtil.getDayOfWeek(item.checkTime)).append("周）").toString());
        }else {
            helper.setText(R.id.tweetName, checkType+"记录");
        }
        helper.setText(R.id.tweetNo,"排查时间："+ (StringUtils.isEmpty(item.checkTime) ? "无" : item.checkTime))
                .setText(R.id.tweetPermit, "记录人："+(StringUtils.isEmpty(item.noteName) ? "无" : item.noteName))
                .setText(R.id.tweetCount, "人员类型："+(StringUtil.isEmptyStr(item.noteJobTypeName) ? "无" : item.noteJobTypeName));
        TextView showMap = helper.getView(R.id.tweetLabel);
        showMap.setVisibility(View.GONE);
        showMap = helper.getView(R.id.tweetDetail);
        showMap.setVisibility(View.GONE);
    }
}
