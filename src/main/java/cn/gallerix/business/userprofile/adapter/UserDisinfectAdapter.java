/*
 * Renders disinfection records into the four text slots of the shared morning-check row layout:
 * the disinfected item or place, the method text, the disinfection date, and the disinfector.
 */
package cn.gallerix.business.userprofile.adapter;

import cn.gallerix.business.userprofile.R;
import cn.gallerix.business.userprofile.bean.DisinfectEntity;
import cn.gallerix.core.utils.TimeUtil;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class UserDisinfectAdapter extends BaseQuickAdapter<DisinfectEntity, BaseViewHolder> {

    private final int type;

    public UserDisinfectAdapter(int type) {
        super(R.layout.item_layout_morning_check, null);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, DisinfectEntity item) {
        // type 2 only changes the first line's prefix from disinfected item to place. Both read
        // item.goods and show 无 (none) when it is null or empty.
        if (type == 2) {
            helper.setText(R.id.tweetName, "地点：" + (StringUtils.isEmpty(item.goods) ? "无" : item.goods));
        } else {
            helper.setText(R.id.tweetName, "消毒物品：" + (StringUtils.isEmpty(item.goods) ? "无" : item.goods));
        }
        helper.setText(R.id.tweetText, "消毒方式：" + item.disinfectantTypeText);
        helper.setText(R.id.tweetTime, "消毒日期：" + TimeUtil.cutTime(item.disinfectionDate));
        helper.setText(R.id.tweetInfo, "消毒员：" + (StringUtils.isEmpty(item.disinfector) ? "无" : item.disinfector));

    }
}
