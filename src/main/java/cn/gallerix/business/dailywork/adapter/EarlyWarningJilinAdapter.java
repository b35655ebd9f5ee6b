/*
 * Fills the warning-collection row layout from a WarnCollect. warnType picks the source label,
 * disposeType picks the handled status, and the enterprise name and a trimmed warning time fill
 * the remaining text views.
 */
package cn.gallerix.business.dailywork.adapter;

import android.widget.ImageView;

import cn.gallerix.business.dailywork.R;
import cn.gallerix.business.dailywork.bean.WarnCollect;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.utils.TimeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class EarlyWarningJilinAdapter extends BaseQuickAdapter<WarnCollect, BaseViewHolder> {

    int type;

    public EarlyWarningJilinAdapter(int type) {
        super(R.layout.item_layout_early_warning_jilin, null);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, WarnCollect item) {
        ImageView tweetImage = (ImageView) helper.getView(R.id.image);
        // Only "1" and "2" map to their own labels. Every other value, null included, shows the
        // supervision-inspection label.
        if ("1".equals(item.warnType)){
            helper.setText(R.id.tweetLabel, "12315投诉");
        }else if ("2".equals(item.warnType)){
            helper.setText(R.id.tweetLabel,"抽检");
        }else {
            helper.setText(R.id.tweetLabel,"监督检查");
        }
        helper.setText(R.id.tweetName, "企业名称：" + item.entName);
        // An empty disposeType sets the status text to an empty string rather than leaving it
        // untouched, so a recycled row shows no status. A non-empty value shows handled only for
        // "1" and unhandled for anything else.
        if (StringUtil.isEmptyStr(item.disposeType)){
            helper.setText(R.id.tweetCompany, "");
        }else {
            helper.setText(R.id.tweetCompany, "1".equals(item.disposeType) ? "状态：已处理" : "状态：未处理");
        }
        helper.setText(R.id.tweetDate, "预警时间：" + TimeUtil.cutTime(item.warnTime));
    }
}
