/*
 * Binds RiskLevelListEntity records into company rows of risk_item_layout_company through
 * BaseQuickAdapter, which calls convert for each row it shows. Each row shows the name, credit
 * code, last year's level, district, operating status and permit check with their labels. It also
 * shows an action text that depends on whether this year's final level is set. The adapter is
 * created with a null data list.
 */
package cn.gallerix.business.risklevel.adapter;

import android.view.View;
import android.widget.TextView;

import cn.gallerix.business.risklevel.R;
import cn.gallerix.business.risklevel.bean.RiskLevelListEntity;
import cn.gallerix.core.utils.CommonDataUtils;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RiskLevelCompanyAdapter extends BaseQuickAdapter<RiskLevelListEntity, BaseViewHolder> {
    public RiskLevelCompanyAdapter() {
        super(R.layout.risk_item_layout_company, null);
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, RiskLevelListEntity entity) {
        // The name is shown as given, without the "无" fallback used for the other fields.
        baseViewHolder.setText(R.id.tweetName, entity.entName);
        // Wherever StringUtils.isEmpty(...) holds for a field, "无" is shown in its place.
        baseViewHolder.setText(R.id.tweetNo, "统一社会信用代码：" + (StringUtils.isEmpty(entity.uniscid) ? "无" :entity.uniscid));
        String tweetLastYear = StringUtils.isEmpty(entity.lastYearLevel) ? "无" : entity.lastYearLevel;
        baseViewHolder.setText(R.id.tweetLastYear, "上年度风险等级：" + tweetLastYear);
        String tweetType = "所属辖区：" + (StringUtils.isEmpty(entity.orgName) ? "无" : entity.orgName);
        baseViewHolder.setText(R.id.tweetType, tweetType);

        // The status and permit texts come from CommonDataUtils helpers applied to activationFlag
        // and tenantId, not from the fields directly.
        String tweetAddress = "实际经营状态：" + CommonDataUtils.getCompanyStatusType(entity.activationFlag);
        baseViewHolder.setText(R.id.tweetAddress, tweetAddress);

        String tweetOher = "许可系统验证：" + CommonDataUtils.getCompanyPermitStatus(entity.tenantId);
        baseViewHolder.setText(R.id.tweetOher, tweetOher);

        TextView tvTweetDetail = baseViewHolder.getView(R.id.tweetDetail);

        // Set on every bind so that a recycled row shows the district line whatever its earlier
        // state.
        baseViewHolder.getView(R.id.tweetType).setVisibility(View.VISIBLE);

        // The action text depends only on finalLevel: "评定" when StringUtils.isEmpty holds, otherwise "查看". Both
        // are blue.
        if (StringUtils.isEmpty(entity.finalLevel)) {
            baseViewHolder.setText(R.id.tweetYear, "本年度风险等级：无");
            tvTweetDetail.setText("评定");
            tvTweetDetail.setTextColor(mContext.getResources().getColor(R.color.blue));
        } else {
            String finalLevel = StringUtils.isEmpty(entity.finalLevel) ? "无" : entity.finalLevel;
            baseViewHolder.setText(R.id.tweetYear, "本年度风险等级：" + finalLevel);
            tvTweetDetail.setText("查看");
            tvTweetDetail.setTextColor(mContext.getResources().getColor(R.color.blue));
        }
    }
}
