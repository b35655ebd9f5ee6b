/*
 * Renders one ledger row per BillManagerEntity in the morning-check layout, with the type given at
 * construction choosing purchase, sales, production or additive labels and date fields. Types 1
 * and 3 show the tweetCode and tweetLicence buttons and register clicks on them and on the card.
 * Type 2 adds a material or product tag and a traceability button, and type 4 shows text only with
 * no click targets. Any other type leaves the row unfilled.
 */
package cn.gallerix.business.userprofile.adapter;

import android.view.View;
import android.widget.TextView;

import cn.gallerix.business.userprofile.R;
import cn.gallerix.business.userprofile.bean.BillManagerEntity;
import cn.gallerix.core.utils.CommonDataUtils;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.utils.TimeUtil;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class UserBillManagerAdapter extends BaseQuickAdapter<BillManagerEntity, BaseViewHolder> {
    /**
     * The type is chosen per adapter, not per item, so every row in one list takes the same
     * branch.
     */
    int type;//1 进货台账 2 销售台账 3 生产台账 4 添加剂

    public UserBillManagerAdapter(int type) {
        super(R.layout.item_layout_morning_check, null);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, BillManagerEntity item) {
        // Both buttons are looked up for every type, but only the branches that use them change
        // them.
        TextView tweetCode = helper.getView(R.id.tweetCode);
        TextView tweetLicence = helper.getView(R.id.tweetLicence);
        if (type == 1) {
            // Registering tweetCode, tweetLicence and the card lets the host tell a click on
            // either button apart from a click on the whole row.
            helper.addOnClickListener(R.id.tweetCode).addOnClickListener(R.id.tweetLicence).addOnClickListener(R.id.card_view);
            helper.setText(R.id.tweetName, item.goodsName);
            helper.setText(R.id.tweetText, "原料编码：" + item.barcode);
            // The quantity is formatted by getDecimalFormatStr and the minSaleUnit code is mapped
            // to a unit name, giving "进货数量：<num>（<unit>）".
            helper.setText(R.id.tweetTime, "进货数量：" + StringUtil.getDecimalFormatStr(item.num) + "（" + CommonDataUtils.getGoodsUnitNameByType(item.minSaleUnit) + "）");
            helper.setText(R.id.tweetInfo, "进货日期：" + TimeUtil.cutTime(item.warehousingTime));
            tweetCode.setVisibility(View.VISIBLE);
            tweetLicence.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            TextView tweetLabel = helper.getView(R.id.tweetLabel);
            tweetLabel.setVisibility(View.VISIBLE);
            // Only "1" means raw material. Any other non-empty value is shown as product. An empty
            // value clears the background.
            if (StringUtils.isEmpty(item.type)) {
                tweetLabel.setText("其他");
                tweetLabel.setBackgroundResource(0);
            } else if (item.type.equals("1")) {
                tweetLabel.setText("原料");
                tweetLabel.setBackgroundResource(R.drawable.shape_label_item5);
            } else {
                tweetLabel.setText("产品");
                tweetLabel.setBackgroundResource(R.drawable.shape_label_item2);
            }
            helper.addOnClickListener(R.id.tweetCode).addOnClickListener(R.id.card_view);
            helper.setText(R.id.tweetName, item.goodsName);
            helper.setText(R.id.tweetText, "食品编码：" + item.barcode);
            helper.setText(R.id.tweetTime, "销售数量：" + StringUtil.getDecimalFormatStr(item.num) + "（" + CommonDataUtils.getGoodsUnitNameByType(item.minSaleUnit) + "）");
            helper.setText(R.id.tweetInfo, "销售日期：" + TimeUtil.cutTime(item.outboundTime));
            // This relabels tweetCode for sales rows. tweetLicence is left as the layout sets it
            // and gets no listener.
            tweetCode.setText("一票通追溯");
            tweetCode.setVisibility(View.VISIBLE);
        } else if (type == 3) {
            helper.addOnClickListener(R.id.tweetCode).addOnClickListener(R.id.tweetLicence).addOnClickListener(R.id.card_view);
            helper.setText(R.id.tweetName, item.goodsName);
            helper.setText(R.id.tweetText, "食品编码：" + item.barcode);
            helper.setText(R.id.tweetTime, "生产数量：" + StringUtil.getDecimalFormatStr(item.num) + "（" + CommonDataUtils.getGoodsUnitNameByType(item.minSaleUnit) + "）");
            helper.setText(R.id.tweetInfo, "生产日期：" + TimeUtil.cutTime(item.proDate));
            tweetCode.setVisibility(View.VISIBLE);
            tweetLicence.setVisibility(View.VISIBLE);
        } else if (type == 4) {
            // Additive rows reuse the sales quantity label and the outbound time, and they add no
            // listeners or buttons.
            helper.setText(R.id.tweetName, item.goodsName);
            helper.setText(R.id.tweetText, "食品编码：" + item.barcode);
            helper.setText(R.id.tweetTime, "销售数量：" + StringUtil.getDecimalFormatStr(item.num) + "（" + CommonDataUtils.getGoodsUnitNameByType(item.minSaleUnit) + "）");
            helper.setText(R.id.tweetInfo, "使用日期：" + TimeUtil.cutTime(item.outboundTime));
        }
    }
}
