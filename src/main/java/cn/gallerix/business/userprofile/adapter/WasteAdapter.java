/*
 * Shows waste-disposal records in a list, with convert writing each record into four text views of
 * the item_layout_morning_check row layout.
 */
package cn.gallerix.business.userprofile.adapter;

import cn.gallerix.business.userprofile.R;
import cn.gallerix.business.userprofile.bean.WasteEntity;
import cn.gallerix.core.utils.TimeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class WasteAdapter extends BaseQuickAdapter<WasteEntity, BaseViewHolder> {

    public WasteAdapter() {
        // Null data leaves the adapter empty until records are supplied later.
        super(R.layout.item_layout_morning_check, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, WasteEntity item) {

        // Concatenation turns any null field into the text "null" on screen.
        helper.setText(R.id.tweetName,"种类："+item.type);

        helper.setText(R.id.tweetText,"存放容器："+item.storageContainer+"             "
                +"废弃物数量(KG)："+item.quantity
        );

        String date = TimeUtil.cutTime(item.processDate);
        helper.setText(R.id.tweetTime,"处理时间："+date);
        helper.setText(R.id.tweetInfo,"接收单位："+item.receiveEntName);

    }
}
