/*
 * Binds morning health check rows: the person's name, an ID number, the check date and the check
 * information.
 */
package cn.gallerix.business.userprofile.adapter;

import cn.gallerix.business.userprofile.R;
import cn.gallerix.business.userprofile.bean.MorningCheckEntity;
import cn.gallerix.core.utils.Encoder;
import cn.gallerix.core.utils.IdCardUtil;
import cn.gallerix.core.utils.TimeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class UserMorningCheckAdapter extends BaseQuickAdapter<MorningCheckEntity, BaseViewHolder> {

    public UserMorningCheckAdapter() {
        super(R.layout.item_layout_morning_check, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MorningCheckEntity item) {
        helper.setText(R.id.tweetName, item.name);
        // idNo passes through Encoder.decodeSM4 first, and only the decoded value goes to
        // IdCardUtil.getNewIdCardNo, so these two calls must stay in this order.
        String idNo = Encoder.decodeSM4(item.idNo);
        helper.setText(R.id.tweetText, "身份证号：" + IdCardUtil.getNewIdCardNo(idNo));

        helper.setText(R.id.tweetTime, "晨检日期：" + TimeUtil.cutTime(item.inspectionDate));
        helper.setText(R.id.tweetInfo, "晨检信息：" + item.inspectionInfo);
    }
}
