/*
 * Binds waste records to item_layout_morning_check rows showing the type, container with quantity
 * in kilograms, processing time and receiving unit. It takes no type flag, so every row uses the
 * same four lines.
 */
package cn.gallerix.business.userprofile.adapter;

import cn.gallerix.business.userprofile.R;
import cn.gallerix.business.userprofile.bean.WasteEntity;
import cn.gallerix.core.utils.TimeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class UserWasteAdapter extends BaseQuickAdapter<WasteEntity, BaseViewHolder> {
	public UserWasteAdapter() {
		super(R.layout.item_layout_morning_check, null);
	}

	@Override
	protected void convert(BaseViewHolder helper, WasteEntity item) {

		helper.setText(R.id.tweetName, "种类：" + item.type);
		helper.setText(R.id.tweetText, "存放容器：" + item.storageContainer+ "             废弃物数量(KG)：" + item.quantity);
		// Only the process date passes through TimeUtil.cutTime; the other fields are concatenated
		// as is, so a null field prints as null.
		helper.setText(R.id.tweetTime, "处理时间：" + TimeUtil.cutTime(item.processDate));
		helper.setText(R.id.tweetInfo, "接收单位：" + item.receiveEntName);

	}
}
