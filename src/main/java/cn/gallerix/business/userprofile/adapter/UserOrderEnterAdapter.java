/*
 * Shows appointment entries with the merchant name, appointment date, status name and verification
 * time, in the four text slots of the morning-check layout.
 */
package cn.gallerix.business.userprofile.adapter;

import cn.gallerix.business.userprofile.R;
import cn.gallerix.business.userprofile.bean.UserOrderEnterEntity;
import cn.gallerix.core.utils.TimeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class UserOrderEnterAdapter extends BaseQuickAdapter<UserOrderEnterEntity, BaseViewHolder> {

    public UserOrderEnterAdapter() {
        super(R.layout.item_layout_morning_check, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserOrderEnterEntity item) {
        helper.setText(R.id.tweetName, "商户名称：" + item.entName);
        // The appointment date is the record's createTime and the verification time is its
        // updateTime, both cut by TimeUtil.cutTime.
        helper.setText(R.id.tweetText, "预约日期：" + TimeUtil.cutTime(item.createTime));
        helper.setText(R.id.tweetTime, "状态：" + item.ztName);
        helper.setText(R.id.tweetInfo, "核验时间：" + TimeUtil.cutTime(item.updateTime));
    }
}
