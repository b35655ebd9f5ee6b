/*
 * Fills item_layout_morning_check rows from FoodSampleEntity records: food name, meal, who
 * retained the sample and when, and who destroyed it and when. Dates pass through
 * TimeUtil.cutTime.
 */
package cn.gallerix.business.userprofile.adapter;

import cn.gallerix.business.userprofile.R;
import cn.gallerix.business.userprofile.bean.FoodSampleEntity;
import cn.gallerix.core.utils.TimeUtil;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class FoodSampleAdapter extends BaseQuickAdapter<FoodSampleEntity, BaseViewHolder> {

    public FoodSampleAdapter() {
        super(R.layout.item_layout_morning_check, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, FoodSampleEntity item) {
        helper.setText(R.id.tweetName, "食品名称："+ item.foodName);
        helper.setText(R.id.tweetText, "餐次："+item.mealTimes);
        // Retention person and time share one row, split by " |". When the person is empty the row
        // reads 留样人：无 |留样时间： followed by the cut time.
        helper.setText(R.id.tweetTime, "留样人："+(StringUtils.isEmpty(item.sampleRetentionPerson)?"无":item.sampleRetentionPerson) +" |留样时间："+ TimeUtil.cutTime(item.sampleRetentionTime));
        // Destroyer and time sit under one combined label, separated by a space. The destroyer
        // becomes "无" when StringUtils.isEmpty(destroyer) holds.
        helper.setText(R.id.tweetInfo, "销毁人|销毁时间："+ (StringUtils.isEmpty(item.destroyer)?"无":item.destroyer)+" " + TimeUtil.cutTime(item.destroyTime));
    }
}
