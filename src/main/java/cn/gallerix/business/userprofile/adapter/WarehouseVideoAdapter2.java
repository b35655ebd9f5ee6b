/*
 * Binds each WarehouseVideoEntity to a four-row item_layout_morning_check entry. The rows show the
 * enterprise name, the credit code taken from regno, the business address and the connected device
 * count.
 */
package cn.gallerix.business.userprofile.adapter;

import cn.gallerix.business.userprofile.R;
import cn.gallerix.business.userprofile.bean.WarehouseVideoEntity;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class WarehouseVideoAdapter2 extends BaseQuickAdapter<WarehouseVideoEntity, BaseViewHolder> {

    public WarehouseVideoAdapter2(int type) {
        super(R.layout.item_layout_morning_check, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, WarehouseVideoEntity item) {
        helper.setText(R.id.tweetName, item.entName);
        // regno and businessAddr get no empty check. Only the device count has a fallback value.
        helper.setText(R.id.tweetText, "统一社会信用代码：" + item.regno);
        helper.setText(R.id.tweetTime, "企业地址：" + item.businessAddr);
        // Shows "0" when StringUtils.isEmpty(deviceNum) is true, so the count is never left blank.
        helper.setText(R.id.tweetInfo, "接入设备数量：" + (StringUtils.isEmpty(item.deviceNum) ? "0" : item.deviceNum));
    }
}
