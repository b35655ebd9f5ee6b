/*
 * Binds each MorningCheckEntity to a morning-check row. The row shows the name, the ID number, the
 * inspection date cut by TimeUtil.cutTime, and the inspection info.
 */
package cn.gallerix.business.userprofile.adapter;

import cn.gallerix.business.userprofile.R;
import cn.gallerix.business.userprofile.bean.MorningCheckEntity;
import cn.gallerix.core.utils.Encoder;
import cn.gallerix.core.utils.IdCardUtil;
import cn.gallerix.core.utils.TimeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MorningCheckAdapter extends BaseQuickAdapter<MorningCheckEntity, BaseViewHolder> {


    public MorningCheckAdapter(){
        super(R.layout.item_layout_morning_check, null);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, MorningCheckEntity morningCheckEntity) {
        baseViewHolder.setText(R.id.tweetName, morningCheckEntity.name);
        // The stored idNo is never shown as is. It first goes through Encoder.decodeSM4 and then
        // through IdCardUtil.getNewIdCardNo, and only that final result reaches the view.
        String idNo = Encoder.decodeSM4(morningCheckEntity.idNo);
        baseViewHolder.setText(R.id.tweetText, "身份证号：" + IdCardUtil.getNewIdCardNo(idNo));
        baseViewHolder.setText(R.id.tweetTime, "晨检日期：" + TimeUtil.cutTime(morningCheckEntity.inspectionDate));
        baseViewHolder.setText(R.id.tweetInfo, "晨检信息：" + morningCheckEntity.inspectionInfo);
    }
}
