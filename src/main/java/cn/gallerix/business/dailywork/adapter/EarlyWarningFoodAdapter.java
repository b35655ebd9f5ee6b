/*
 * Fills the food early-warning row layout from a CompanyEntityWork, showing goods name, barcode,
 * shelf life, production date and stock quantity. warningType then chooses whether the row reads
 * as expired in red or as near expiry in orange. The expiry text appends the item's daty value.
 */
package cn.gallerix.business.dailywork.adapter;

import android.widget.TextView;

import cn.gallerix.business.dailywork.R;
import cn.gallerix.core.bean.CompanyEntityWork;
import cn.gallerix.core.utils.TimeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class EarlyWarningFoodAdapter extends BaseQuickAdapter<CompanyEntityWork, BaseViewHolder> {

    int type;

    public EarlyWarningFoodAdapter(int type) {
        // The layout is fixed here, and the data list starts as null, so rows appear only once
        // data is supplied through the base adapter.
        super(R.layout.item_layout_early_warning_food, null);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyEntityWork item) {
        helper.setText(R.id.tvTitle,item.goodsName);
        helper.setText(R.id.tvTitleSn,"食品编码：" + item.barcode);
        helper.setText(R.id.tvTitleDate,"保质期：" + item.shelfLife);
        helper.setText(R.id.tvTitleBatch,"生产日期：" + TimeUtil.cutTime(item.proDate));
        helper.setText(R.id.tvTitleStorage,"库存数量：" + item.stockQuantity);

        TextView tvTitleSale = (TextView) helper.getView(R.id.tvTitleSale);
        // Only the exact string "0" counts as expired. Any other value, including null or empty,
        // falls to the near-expiry branch. For example, warningType "1" with daty 3 shows orange
        // "3 days until expiry".
        if ("0".equals(item.warningType)){
            helper.setText(R.id.tvTitleTotal,"预警类型：过期");
            tvTitleSale.setText("过期信息："+"已过期"+item.daty +"天");
            tvTitleSale.setTextColor(mContext.getResources().getColor(R.color.color_ec292d));
        }else {
            helper.setText(R.id.tvTitleTotal,"预警类型：临期");
            tvTitleSale.setText("过期信息："+ item.daty +"天即将过期");
            tvTitleSale.setTextColor(mContext.getResources().getColor(R.color.orange));
        }
    }
}
