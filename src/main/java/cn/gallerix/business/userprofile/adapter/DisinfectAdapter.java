/*
 * Fills item_layout_morning_check rows from DisinfectEntity records: the disinfected goods or
 * place, the method text, the disinfection date passed through TimeUtil.cutTime, and the
 * disinfector.
 */
package cn.gallerix.business.userprofile.adapter;

import cn.gallerix.business.userprofile.R;
import cn.gallerix.business.userprofile.bean.DisinfectEntity;
import cn.gallerix.core.utils.TimeUtil;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DisinfectAdapter extends BaseQuickAdapter<DisinfectEntity, BaseViewHolder> {

    /**
     * Changes only how goods is labelled on the title row. 2 labels it as a place (地点), and any
     * other value labels it as disinfected goods (消毒物品).
     */
    private final int mode;

    public DisinfectAdapter(int mode) {
        super(R.layout.item_layout_morning_check, null);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, DisinfectEntity item) {
        if (mode == 2) {
            // goods and disinfector show "无" when StringUtils.isEmpty(...) holds for them.
            helper.setText(R.id.tweetName, "地点：" + (StringUtils.isEmpty(item.goods) ? "无" : item.goods));
        } else {
            helper.setText(R.id.tweetName, "消毒物品：" + (StringUtils.isEmpty(item.goods) ? "无" : item.goods));
        }
        helper.setText(R.id.tweetText, "消毒方式：" + item.disinfectantTypeText);
        helper.setText(R.id.tweetTime, "消毒日期：" + TimeUtil.cutTime(item.disinfectionDate));
        helper.setText(R.id.tweetInfo, "消毒员：" + (StringUtils.isEmpty(item.disinfector) ? "无" : item.disinfector));
    }
}
