/*
 * Binds each GoodsEntity to the four text rows of item_layout_morning_check, and the type fixed at
 * construction chooses which fields fill them. Type 1 shows the barcode, the smallest packing spec
 * and the shelf life. Types 2 and 3 both show the batch from TimeUtil.cutTime(proDate). Type 2
 * then adds a handling method that CommonDataUtils maps from the goods' own type field, and type 3
 * adds a quantity formatted by StringUtil.getDecimalFormatStr.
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

public class GoodsAdapter extends BaseQuickAdapter<GoodsEntity, BaseViewHolder> {

    /**
     * Chooses the row layout in convert. Only 1, 2 and 3 are handled. Any other value sets no
     * text, so the row keeps whatever its views already hold.
     */
    int type;

    public GoodsAdapter(int type){
        super(R.layout.item_layout_morning_check, null);
        this.type = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, GoodsEntity item) {
        if (type == 1){
            helper.setText(R.id.tweetName, item.goodsName);
            helper.setText(R.id.tweetText,"食品编码：" + item.barcode);
            helper.setText(R.id.tweetTime,"最小包装规格：" + item.specification);
            // Shows 无 when StringUtils.isEmpty(shelfLife) is true. Otherwise it shows the raw value, followed by
            // the day unit.
            helper.setText(R.id.tweetInfo,"保质期：" + (StringUtils.isEmpty(item.shelfLife) ? "无" : item.shelfLife) + "（天）");
        }else if (type == 2){
            helper.setText(R.id.tweetName, item.goodsName);
            helper.setText(R.id.tweetText,"食品编码：" + item.barcode);
            helper.setText(R.id.tweetTime,"批次号：" + TimeUtil.cutTime(item.proDate));
            helper.setText(R.id.tweetInfo,"处理方式：" + CommonDataUtils.getGoodsHandlerTypeByType(item.type));
        }else if (type == 3){
            helper.setText(R.id.tweetName, item.goodsName);
            helper.setText(R.id.tweetText,"产品编码：" + item.barcode);
            helper.setText(R.id.tweetTime,"批次号：" + TimeUtil.cutTime(item.proDate));
            helper.setText(R.id.tweetInfo,"库存数量：" + StringUtil.getDecimalFormatStr(item.productionQuantity));
        }
    }
}
