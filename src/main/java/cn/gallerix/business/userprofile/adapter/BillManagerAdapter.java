/*
 * Renders BillManagerEntity rows into item_layout_morning_check. The mode given at construction
 * chooses the labels, which date field is shown and which extra views appear: 1 purchase
 * inspection, 2 sales tracing, 3 processing production, 4 a plain sales row. Modes 1 to 3 register
 * child clicks that reach BaseQuickAdapter's item-child click listener. tweetCode and tweetLicence
 * are made visible only in the modes that listen on them.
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

public class BillManagerAdapter extends BaseQuickAdapter<BillManagerEntity, BaseViewHolder> {
    /**
     * Set in the constructor and read on every bind. A value outside 1 to 4 makes convert set no
     * text or visibility, so the row keeps whatever it was inflated or recycled with.
     */
    int mode;

    public BillManagerAdapter(int mode) {
        super(R.layout.item_layout_morning_check, null);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, BillManagerEntity item) {

        // Fetched before the branches because several of them change these views. This adapter
        // only ever sets them VISIBLE and never hides them.
        TextView check = helper.getView(R.id.tweetCode);
        TextView type = helper.getView(R.id.tweetLicence);

        if (mode == 1) {
            //进货查验
            helper.addOnClickListener(R.id.tweetCode)
                    .addOnClickListener(R.id.tweetLicence)
                    .addOnClickListener(R.id.card_view);
            helper.setText(R.id.tweetName, item.goodsName);
            helper.setText(R.id.tweetText, "原料编码：" + item.barcode);
            // The quantity is the formatted num followed by the unit name looked up from
            // minSaleUnit in full-width brackets, e.g. 进货数量：<formatted num>（<unit name>）.
            helper.setText(R.id.tweetTime, "进货数量：" + StringUtil.getDecimalFormatStr(item.num) + "（" + CommonDataUtils.getGoodsUnitNameByType(item.minSaleUnit) + "）");
            helper.setText(R.id.tweetInfo, "进货日期：" + TimeUtil.cutTime(item.warehousingTime));
            check.setVisibility(View.VISIBLE);
            type.setVisibility(View.VISIBLE);
        } else if (mode == 2) {
            //销售追溯
            TextView label = helper.getView(R.id.tweetLabel);
            label.setVisibility(View.VISIBLE);
            // A type for which StringUtils.isEmpty holds shows "其他" and clears the background. "1" is 原料, and any
            // other value is 产品.
            if (StringUtils.isEmpty(item.type)) {
                label.setText("其他");
                label.setBackgroundResource(0);
            } else if (item.type.equals("1")) {
                label.setText("原料");
                label.setBackgroundResource(R.drawable.shape_label_item5);
            } else {
                label.setText("产品");
                label.setBackgroundResource(R.drawable.shape_label_item2);
            }

            // Sales rows listen on tweetCode and the card only. tweetLicence is neither made
            // visible nor given a listener in this mode.
            helper.addOnClickListener(R.id.tweetCode)
                    .addOnClickListener(R.id.card_view);
            helper.setText(R.id.tweetName, item.goodsName);
            helper.setText(R.id.tweetText, "食品编码：" + item.barcode);
            helper.setText(R.id.tweetTime, "销售数量：" + StringUtil.getDecimalFormatStr(item.num) + "（" + CommonDataUtils.getGoodsUnitNameByType(item.minSaleUnit) + "）");
            helper.setText(R.id.tweetInfo, "销售日期：" + TimeUtil.cutTime(item.outboundTime));
            // tweetCode is relabelled only here. Modes 1 and 3 keep the text the layout gives it.
            check.setText("一票通追溯");
            check.setVisibility(View.VISIBLE);
        } else if (mode == 3) {
            //加工生产
            helper.addOnClickListener(R.id.tweetCode)
                    .addOnClickListener(R.id.tweetLicence)
                    .addOnClickListener(R.id.card_view);
            helper.setText(R.id.tweetName, item.goodsName);
            helper.setText(R.id.tweetText, "食品编码：" + item.barcode);
            helper.setText(R.id.tweetTime, "生产数量：" + StringUtil.getDecimalFormatStr(item.num) + "（" + CommonDataUtils.getGoodsUnitNameByType(item.minSaleUnit) + "）");
            helper.setText(R.id.tweetInfo, "生产日期：" + TimeUtil.cutTime(item.proDate));
            check.setVisibility(View.VISIBLE);
            type.setVisibility(View.VISIBLE);
        } else if (mode == 4) {
            // Mode 4 registers no clicks and shows no buttons. Like mode 2 it reads outboundTime,
            // but it labels that value as a use date.
            helper.setText(R.id.tweetName, item.goodsName);
            helper.setText(R.id.tweetText, "食品编码：" + item.barcode);
            helper.setText(R.id.tweetTime, "销售数量：" + StringUtil.getDecimalFormatStr(item.num) + "（" + CommonDataUtils.getGoodsUnitNameByType(item.minSaleUnit) + "）");
            helper.setText(R.id.tweetInfo, "使用日期：" + TimeUtil.cutTime(item.outboundTime));
        }
    }
}
