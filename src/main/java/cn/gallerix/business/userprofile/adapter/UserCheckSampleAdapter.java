/*
 * Shows food sampling records in the morning-check layout, with labels chosen by the type given at
 * construction. Types 1, 2 and 4 produce the same row: sample sheet number, sampled unit, sample
 * name and sampling time. Type 3 leads with the sample name and shows the merchant and the
 * agricultural wholesale market name instead. Any other type sets no text.
 */
package cn.gallerix.business.userprofile.adapter;

import cn.gallerix.business.userprofile.R;
import cn.gallerix.business.userprofile.bean.UserFoodCheckEntity;
import cn.gallerix.core.utils.TimeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class UserCheckSampleAdapter extends BaseQuickAdapter<UserFoodCheckEntity, BaseViewHolder> {
    int type;

    public UserCheckSampleAdapter(int type) {
        super(R.layout.item_layout_morning_check, null);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserFoodCheckEntity item) {
        // Each branch writes all four text views, so recycled rows in one adapter never keep stale
        // text.
        if (type == 1) {
            helper.setText(R.id.tweetName, "抽样单编号：" + item.sampleId);
            helper.setText(R.id.tweetText, "被抽样单位名称：" + item.entName);
            helper.setText(R.id.tweetTime, "样品名称：" + item.sampleName);
            helper.setText(R.id.tweetInfo, "采样时间：" + TimeUtil.cutTime(item.sampleDate));
        } else if (type == 2) {
            helper.setText(R.id.tweetName, "抽样单编号：" + item.sampleId);
            helper.setText(R.id.tweetText, "被抽样单位名称：" + item.entName);
            helper.setText(R.id.tweetTime, "样品名称：" + item.sampleName);
            helper.setText(R.id.tweetInfo, "采样时间：" + TimeUtil.cutTime(item.sampleDate));
        } else if (type == 3) {
            helper.setText(R.id.tweetName, "样品名称：" + item.sampleName);
            helper.setText(R.id.tweetText, "商户名称：" + item.entName);
            // marketName is shown only for type 3.
            helper.setText(R.id.tweetTime, "农批市场名称：" + item.marketName);
            helper.setText(R.id.tweetInfo, "采样时间：" + TimeUtil.cutTime(item.sampleDate));
        } else if (type == 4) {
            helper.setText(R.id.tweetName, "抽样单编号：" + item.sampleId);
            helper.setText(R.id.tweetText, "被抽样单位名称：" + item.entName);
            helper.setText(R.id.tweetTime, "样品名称：" + item.sampleName);
            helper.setText(R.id.tweetInfo, "采样时间：" + TimeUtil.cutTime(item.sampleDate));
        }
    }
}
