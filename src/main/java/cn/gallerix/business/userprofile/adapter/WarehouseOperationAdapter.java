/*
 * Binds each WarehouseEntity to the four text rows of item_layout_morning_check, using one of six
 * field sets picked by the constructor's type, from 0 to 5. The same entity class feeds every set.
 * Each set reads different fields into the same rows, and only types 0 and 4 also change which
 * views are visible.
 */
package cn.gallerix.business.userprofile.adapter;

import android.view.View;

import cn.gallerix.business.userprofile.R;
import cn.gallerix.business.userprofile.bean.WarehouseEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class WarehouseOperationAdapter extends BaseQuickAdapter<WarehouseEntity, BaseViewHolder> {

    /**
     * Values 0 to 5 are handled. Any other value writes no text.
     */
    int type;

    public WarehouseOperationAdapter(int type){
        super(R.layout.item_layout_morning_check, null);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, WarehouseEntity item) {
        if (type == 0){
            helper.setText(R.id.tweetName, "委托公司名称：" + item.sellerEntName);
            helper.setText(R.id.tweetText,"食品编码：" + item.barcode);
            helper.setText(R.id.tweetTime,"食品名称：" + item.goodsName);
            // Type 0 prints proDate as stored. GoodsAdapter passes its own proDate through
            // TimeUtil.cutTime.
            helper.setText(R.id.tweetInfo,"生产时间：" + item.proDate);
            // Only type 0 fills tweetBottom, joining shelf life and stock quantity with a run of
            // spaces, and then makes that row visible.
            helper.setText(R.id.tweetBottom,"保质期：" + item.shelfLife + "                库存量：" + item.stockQuantity);
            helper.getView(R.id.tweetBottom).setVisibility(View.VISIBLE);
        }else if (type == 1){
            helper.setText(R.id.tweetName, "报备单编号：" + item.filingNo);
            helper.setText(R.id.tweetText,"食品名称：" + item.goodsName);
            helper.setText(R.id.tweetTime,"食品编码：" + item.barcode);
            helper.setText(R.id.tweetInfo,"数量：" + item.plannedNumber);
        }else if (type == 2){
            helper.setText(R.id.tweetName, "委托公司名称：" + item.sellerEntName);
            helper.setText(R.id.tweetText,"委托公司名称统一信用代码：" + item.sellerUniscid);
            // Types 2 and 3 differ only in the time and number fields: orderTime and billNo for 2,
            // createTime and id for 3.
            helper.setText(R.id.tweetTime,"入库时间：" + item.orderTime);
            helper.setText(R.id.tweetInfo,"业务编号：" + item.billNo);
        }else if (type == 3){
            helper.setText(R.id.tweetName, "委托公司名称：" + item.sellerEntName);
            helper.setText(R.id.tweetText,"委托公司名称统一信用代码：" + item.sellerUniscid);
            helper.setText(R.id.tweetTime,"出库时间：" + item.createTime);
            helper.setText(R.id.tweetInfo,"业务编号：" + item.id);
        }else if (type == 4){
            helper.setText(R.id.tweetName, item.goodsName);
            helper.setText(R.id.tweetText,"报备单号：" + item.filingNo);
            helper.setText(R.id.tweetTime,"检验检疫单号：" + item.billOfEntryNo);
            // Type 4 fills three rows and hides tweetInfo instead of writing to it.
            helper.getView(R.id.tweetInfo).setVisibility(View.GONE);
        }else if (type == 5){
            helper.setText(R.id.tweetName, item.entName);
            helper.setText(R.id.tweetText,"统一社会信用代码：" + item.warehouseLicNo);
            helper.setText(R.id.tweetTime,"许可证号：" + item.warehouseLicNo);
            helper.setText(R.id.tweetInfo,"接入设备数量：" + item.purchaseNum);
        }
    }
}
