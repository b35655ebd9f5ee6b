/*
 * Binds enterprise records to item_layout_morning_check rows showing the name, credit code,
 * address and connected device count. The type passed to the constructor is stored but not read
 * when binding.
 */
package cn.gallerix.business.userprofile.adapter;

import cn.gallerix.business.userprofile.R;
import cn.gallerix.business.userprofile.bean.WarehouseVideoEntity;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class UserWarehouseVideoAdapter extends BaseQuickAdapter<WarehouseVideoEntity, BaseViewHolder> {

	int type;

	public UserWarehouseVideoAdapter(int type) {
		super(R.layout.item_layout_morning_check, null);
		this.type = type;
	}

	@Override
	protected void convert(BaseViewHolder helper, WarehouseVideoEntity item) {

		helper.setText(R.id.tweetName, item.entName);
		helper.setText(R.id.tweetText, "统一社会信用代码：" + item.regno);
		helper.setText(R.id.tweetTime, "企业地址：" + item.businessAddr);
		// A null or empty deviceNum is shown as 0, so the line never prints null or ends at its
		// bare label.
		helper.setText(R.id.tweetInfo, "接入设备数量：" + (StringUtils.isEmpty(item.deviceNum)?"0":item.deviceNum));

	}
}
