/*
 * Fills each item_layout_morning_check row from one AdditiveEntity: additive name, food barcode,
 * the use date passed through TimeUtil.cutTime, and the user, each behind a Chinese label.
 */
package cn.gallerix.business.userprofile.adapter;

import cn.gallerix.business.userprofile.R;
import cn.gallerix.business.userprofile.bean.AdditiveEntity;
import cn.gallerix.core.utils.TimeUtil;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AdditiveAdapter extends BaseQuickAdapter<AdditiveEntity, BaseViewHolder> {

    public AdditiveAdapter() {
        // Passing null as the data list starts the adapter with no items; rows come from the list
        // given to it later.
        super(R.layout.item_layout_morning_check, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdditiveEntity item) {
        helper.setText(R.id.tweetName,"添加剂名称："+ item.goodsName);
        helper.setText(R.id.tweetText, "食品编码：" + item.barcode);
        helper.setText(R.id.tweetTime, "使用日期：" + TimeUtil.cutTime(item.useDate));
        // The user falls back to "无" when StringUtils.isEmpty(useBy) holds. Code and name are printed as given.
        helper.setText(R.id.tweetInfo, "使用人：" + (StringUtils.isEmpty(item.useBy)?"无":item.useBy));
    }
}
