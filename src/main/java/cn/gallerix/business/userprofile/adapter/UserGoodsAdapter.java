/*
 * Renders goods rows in three layouts chosen by the type given at construction. Type 1 shows the
 * minimum package specification and shelf life, 2 shows a batch number and handling method, and 3
 * shows a batch number and stock quantity, each filling the same four text views.
 */
package cn.gallerix.business.userprofile.adapter;

import cn.gallerix.business.userprofile.R;
import cn.gallerix.business.userprofile.bean.GoodsEntity;
import cn.gallerix.core.utils.CommonDataUtils;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.utils.TimeUtil;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class UserGoodsAdapter extends BaseQuickAdapter<GoodsEntity, BaseViewHolder> {

    int type;

    public UserGoodsAdapter(int type) {
        super(R.layout.item_layout_morning_check, null);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsEntity item) {
        if (type == 1) {
            helper.setText(R.id.tweetName, item.goodsName);
            helper.setText(R.id.tweetText, "食品编码：" + item.barcode);
            helper.setText(R.id.tweetTime, "最小包装规格：" + item.specification);
            // Shelf life shows 无 (none) when empty, and the days suffix is appended either way,
            // giving 无（天）.
            helper.setText(R.id.tweetInfo, "保质期：" + (StringUtils.isEmpty(item.shelfLife) ? "无" : item.shelfLife) + "（天）");
        } else if (type == 2) {
            helper.setText(R.id.tweetName, item.goodsName);
            helper.setText(R.id.tweetText, "食品编码：" + item.barcode);
            // The batch number text is the production date proDate cut by TimeUtil.cutTime, not a
            // separate field.
            helper.setText(R.id.tweetTime, "批次号：" + TimeUtil.cutTime(item.proDate));
            // The handling method comes from the entity's own type field through CommonDataUtils,
            // not from the adapter's type.
            helper.setText(R.id.tweetInfo, "处理方式：" + CommonDataUtils.getGoodsHandlerTypeByType(item.type));
        } else if (type == 3) {
            helper.setText(R.id.tweetName, item.goodsName);
            helper.setText(R.id.tweetText, "产品编码：" + item.barcode);
            helper.setText(R.id.tweetTime, "批次号：" + TimeUtil.cutTime(item.proDate));
            // The stock quantity is formatted by StringUtil.getDecimalFormatStr before the label
            // is added.
            helper.setText(R.id.tweetInfo, "库存数量：" + StringUtil.getDecimalFormatStr(item.productionQuantity));
        }
    }
}
