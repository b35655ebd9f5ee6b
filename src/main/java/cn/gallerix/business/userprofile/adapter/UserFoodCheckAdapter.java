/*
 * Renders UserFoodCheckEntity sampling records into item_layout_morning_check, with the mode
 * passed at construction choosing the labels. Modes 1, 2 and 4 produce identical rows: sample
 * sheet number, sampled unit, sample name and sampling date. Mode 3 shows a market-style row
 * instead. Any other mode writes no text.
 */
package cn.gallerix.business.userprofile.adapter;

import cn.gallerix.business.userprofile.R;
import cn.gallerix.business.userprofile.bean.UserFoodCheckEntity;
import cn.gallerix.core.utils.TimeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class UserFoodCheckAdapter extends BaseQuickAdapter<UserFoodCheckEntity, BaseViewHolder> {

    /**
     * Set by the constructor and read on every bind.
     */
    int mode;

    public UserFoodCheckAdapter(int mode) {
        super(R.layout.item_layout_morning_check, null);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserFoodCheckEntity item) {

        if (mode == 1) {
            helper.setText(R.id.tweetName, "抽样单编号：" + item.sampleId);
            helper.setText(R.id.tweetText, "被抽样单位名称：" + item.entName);
            helper.setText(R.id.tweetTime, "样品名称：" + item.sampleName);
            helper.setText(R.id.tweetInfo, "采样时间：" + TimeUtil.cutTime(item.sampleDate));
        } else if (mode == 2) {
            helper.setText(R.id.tweetName, "抽样单编号：" + item.sampleId);
            helper.setText(R.id.tweetText, "被抽样单位名称：" + item.entName);
            helper.setText(R.id.tweetTime, "样品名称：" + item.sampleName);
            helper.setText(R.id.tweetInfo, "采样时间：" + TimeUtil.cutTime(item.sampleDate));
        } else if (mode == 3) {
            // Mode 3 reorders the fields. The sample name moves to the title, entName is labelled
            // as a merchant, and the third row shows marketName.
            helper.setText(R.id.tweetName, "样品名称：" + item.sampleName);
            helper.setText(R.id.tweetText, "商户名称：" + item.entName);
            // marketName is shown as is; only the dates go through TimeUtil.cutTime.
            helper.setText(R.id.tweetTime, "农批市场名称：" + item.marketName);
            helper.setText(R.id.tweetInfo, "采样时间：" + TimeUtil.cutTime(item.sampleDate));
        } else if (mode == 4) {
            helper.setText(R.id.tweetName, "抽样单编号：" + item.sampleId);
            helper.setText(R.id.tweetText, "被抽样单位名称：" + item.entName);
            helper.setText(R.id.tweetTime, "样品名称：" + item.sampleName);
            helper.setText(R.id.tweetInfo, "采样时间：" + TimeUtil.cutTime(item.sampleDate));
        }
    }
}
