/*
 * Binds each ticket detail line into item_ont_ticket_pass, one value per column from tv_01 to
 * tv_10. CommonDataUtils turns minSaleUnit into a unit name, StringUtil's decimal format handles
 * the quantity, and TimeUtil.cutTime handles the production date.
 */
package cn.gallerix.coldchain.adapter;

import cn.gallerix.coldchain.R;
import cn.gallerix.coldchain.bean.ReviewTicketEntity;
import cn.gallerix.core.utils.CommonDataUtils;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.utils.TimeUtil;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OneTicketPassAdapter extends BaseQuickAdapter<ReviewTicketEntity.DetailListDTO, BaseViewHolder> {

    public OneTicketPassAdapter() {
        super(R.layout.item_ont_ticket_pass, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReviewTicketEntity.DetailListDTO item) {
        helper.setText(R.id.tv_01, (item.barcode));
        helper.setText(R.id.tv_02, (item.goodsName));
        helper.setText(R.id.tv_03, (item.specification));
        helper.setText(R.id.tv_04, CommonDataUtils.getGoodsUnitNameByType(item.minSaleUnit));

        helper.setText(R.id.tv_05, (StringUtil.getDecimalFormatStr(item.num)));
        // An empty unit price, or the literal text "null" or "NULL", shows "0.0". Any other text
        // is shown as received.
        helper.setText(R.id.tv_06, StringUtils.isEmpty(item.unitPrice) || item.unitPrice.equals("null")||item.unitPrice.equals("NULL")?"0.0":item.unitPrice);
        // Concatenating with "" renders total whatever its type, and a null reference shows as
        // "null".
        helper.setText(R.id.tv_07, (""+(item.total)));
        helper.setText(R.id.tv_08, TimeUtil.cutTime(item.proDate));
        helper.setText(R.id.tv_09, (item.shelfLife));

        // The last column is always cleared.
        helper.setText(R.id.tv_10, "");
    }

    // Strips trailing zeros after the decimal point
    private String deleteO(String string){
        // Each call removes one character and then recurses. "12.500" becomes "12.5", but "3.0"
        // becomes "3." because the dot itself is never removed. "100" has no dot and is left
        // unchanged.
        if(string.contains(".")&&string.endsWith("0")){
            string = string.substring(0,string.length()-1);
            string = deleteO(string);
        }
        return string;
    }
}
