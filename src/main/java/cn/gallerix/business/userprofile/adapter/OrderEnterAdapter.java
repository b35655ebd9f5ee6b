/*
 * Binds each UserOrderEnterEntity to a row with the merchant name, booking date, status name and
 * verification time. Both dates come from TimeUtil.cutTime: createTime gives the booking date and
 * updateTime gives the check time.
 */
package cn.gallerix.business.userprofile.adapter;

import cn.gallerix.business.userprofile.R;
import cn.gallerix.business.userprofile.bean.UserOrderEnterEntity;
import cn.gallerix.core.utils.TimeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OrderEnterAdapter extends BaseQuickAdapter<UserOrderEnterEntity, BaseViewHolder> {

    public OrderEnterAdapter(){
        super(R.layout.item_layout_morning_check, null);
    }


    @Override
    protected void convert(BaseViewHolder holder, UserOrderEnterEntity entity) {
        holder.setText(R.id.tweetName,"商户名称：" + entity.entName);
        holder.setText(R.id.tweetText,"预约日期：" + TimeUtil.cutTime(entity.createTime));
        // ztName is shown as given. By Java string concatenation, a null value prints as "null".
        holder.setText(R.id.tweetTime,"状态：" + entity.ztName);
        holder.setText(R.id.tweetInfo,"核验时间：" + TimeUtil.cutTime(entity.updateTime));
    }
}
