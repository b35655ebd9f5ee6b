package cn.gallerix.coldchain.adapter;

import cn.gallerix.coldchain.R;
import cn.gallerix.coldchain.bean.ReviewTicketEntity;
import cn.gallerix.core.utils.CommonDataUtils;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.utils.TimeUtil;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Rows of a review ticket's detail list, with one column view per field.
 */
public class ReviewTicketAdapter extends BaseQuickAdapter<ReviewTicketEntity.DetailListDTO, BaseViewHolder> {

    public ReviewTicketAdapter() {
        super(R.layout.item_ont_ticket_pass, null);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ReviewTicketEntity.DetailListDTO item) {

        //<!--编码-->
        viewHolder.setText(R.id.tv_01, item.barcode);
        //<!--品名-->
        viewHolder.setText(R.id.tv_02, item.goodsName);
        //<!--规格-->
        viewHolder.setText(R.id.tv_03, item.specification);
        //<!--单位-->
        viewHolder.setText(R.id.tv_04, CommonDataUtils.getGoodsUnitNameByType(item.minSaleUnit));
        //<!--数量-->
        viewHolder.setText(R.id.tv_05, StringUtil.getDecimalFormatStr(item.num));
        //<!--单价-->
        String unitPrice = item.unitPrice;
        // StringUtils.isEmpty(unitPrice) is tested first, so equals only runs when it returns false. The literal
        // strings "null" and "NULL" are treated as a missing price and shown as "0.0"; other
        // casings pass through.
        String shownPrice = !StringUtils.isEmpty(unitPrice) && !unitPrice.equals("null") && !unitPrice.equals("NULL") ? item.unitPrice : "0.0";
        viewHolder.setText(R.id.tv_06, shownPrice);
        //<!--金额-->
        viewHolder.setText(R.id.tv_07, item.total + "");
        //<!--批次-->
        viewHolder.setText(R.id.tv_08, TimeUtil.cutTime(item.proDate));
        //<!--保质期-->
        viewHolder.setText(R.id.tv_09, item.shelfLife);
        // Cleared on every bind, since holders are reused and nothing else fills tv_10.
        viewHolder.setText(R.id.tv_10, "");
    }
}
