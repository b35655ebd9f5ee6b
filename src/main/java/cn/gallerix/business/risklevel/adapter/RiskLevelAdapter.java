/*
 * BaseQuickAdapter that fills one company row per RiskLevelListEntity, putting "无" in place of an
 * empty credit code, previous-year level, org name or current-year level. The tweetDetail button
 * reads "评定" when finalLevel is empty and "查看" when it is set. Every row also hides tweetType and
 * colours the button blue.
 */
package cn.gallerix.business.risklevel.adapter;

import android.view.View;
import android.widget.TextView;

import cn.gallerix.business.risklevel.R;
import cn.gallerix.business.risklevel.bean.RiskLevelListEntity;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 企业风险等级列表适配器
 */
public class RiskLevelAdapter extends BaseQuickAdapter<RiskLevelListEntity, BaseViewHolder> {
    public RiskLevelAdapter() {
        // Passes only the row layout and no initial data.
        super(R.layout.risk_item_layout_company, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, RiskLevelListEntity item) {

        helper.setText(R.id.tweetName, item.entName);
        helper.setText(R.id.tweetNo,"统一社会信用代码："+(StringUtils.isEmpty(item.uniscid) ? "无" : item.uniscid));
        helper.getView(R.id.tweetType).setVisibility(View.GONE);
        String lastYearLevel = StringUtils.isEmpty(item.lastYearLevel) ? "无" : item.lastYearLevel;
        helper.setText(R.id.tweetLastYear, "上年度风险等级：" +lastYearLevel);

        helper.setText(R.id.tweetAddress,"所属辖区："+(StringUtils.isEmpty(item.orgName) ? "无" : item.orgName));
        TextView btn = helper.getView(R.id.tweetDetail);
        //判断评定按钮的展示
        String finalLevel = "无";

        // An empty finalLevel means no level for this year yet: the row shows the placeholder, and
        // the button gets the other label.
        if (StringUtils.isEmpty(item.finalLevel)) {
            helper.setText(R.id.tweetYear, "本年度风险等级：" + finalLevel);
            helper.setText(R.id.tweetDetail,"评定");
        } else {
            if (!StringUtils.isEmpty(item.finalLevel)) {
                finalLevel = item.finalLevel;
            }
            helper.setText(R.id.tweetYear, "本年度风险等级：" + finalLevel);
            helper.setText(R.id.tweetDetail,"查看");
        }
        btn.setTextColor(mContext.getResources().getColor(R.color.blue));

    }

}
