package cn.gallerix.market.ui.map.adapter;

import android.annotation.SuppressLint;
import android.widget.TextView;

import cn.market.supervision.jiangxi.R;
import cn.gallerix.core.bean.CompanyEntity2;
import cn.gallerix.core.utils.CommonDataUtils;
import cn.gallerix.core.utils.ResourceUtil;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * <b>类名称：</b>CompanyListAdapter2<br/>
 */
public class CompanyListAdapter2 extends BaseQuickAdapter<CompanyEntity2, BaseViewHolder> {

    public CompanyListAdapter2() {
        // Starts with no item list; rows appear only once data is supplied to the adapter.
        super(R.layout.item_map_commpany_layout, null);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, CompanyEntity2 item) {
        helper.setText(R.id.tweetName, item.entName);
        // Whenever StringUtils.isEmpty is true for a field, "无" is shown after the label instead of the value.
        helper.setText(R.id.tweetNo, "统一社会信用代码：" + (StringUtils.isEmpty(item.uniscid) ? "无" : item.uniscid));
        helper.setText(R.id.tweetPerson, "负责人：" + (StringUtils.isEmpty(item.director) ? "无" : item.director));
        //点击事件
        helper.addOnClickListener(R.id.tvDayCheck).addOnClickListener(R.id.tvWeekCheck).addOnClickListener(R.id.tvMonthCheck);

        helper.setText(R.id.tweetLevel, "所属机构：" + (StringUtils.isEmpty(item.regionName) ? "无" : item.regionName));
        // These two lines show labels that CommonDataUtils maps from codes, not the raw stored
        // values.
        helper.setText(R.id.tweetOrg, "实际经营状态：" + CommonDataUtils.getCompanyStatusType(item.activationFlag));
        helper.setText(R.id.tvOther, "许可系统验证：" + CommonDataUtils.getCompanyPermitStatus(item.tenantId));

        TextView tweetLabel = (TextView) helper.getView(R.id.tweetLabel);
        String newEntType = item.newEntType;
        // The background falls back to shape_label_item when StringUtils.isEmpty is true for newEntType; otherwise
        // the drawable is chosen per type.
        if (StringUtils.isEmpty(newEntType)) {
            tweetLabel.setBackgroundResource(R.drawable.shape_label_item);
        } else {
            tweetLabel.setBackgroundResource(ResourceUtil.getEntTypeDrawableId(newEntType));
        }
        // entTypeName wins; only when StringUtils.isEmpty is true for it is a name derived from newEntType.
        tweetLabel.setText(StringUtils.isEmpty(item.entTypeName) ? CommonDataUtils.getCompanyEntTypeNameByTypeNew(newEntType) : item.entTypeName);
    }
}
