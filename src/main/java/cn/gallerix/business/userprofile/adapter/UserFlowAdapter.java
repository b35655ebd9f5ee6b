/*
 * Shows food flow records in the morning-check row layout, with type choosing inflow (1) or
 * outflow (2) columns.
 */
package cn.gallerix.business.userprofile.adapter;

import cn.gallerix.business.userprofile.R;
import cn.gallerix.business.userprofile.bean.InOutFlowEntity;
import cn.gallerix.core.utils.TimeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class UserFlowAdapter extends BaseQuickAdapter<InOutFlowEntity, BaseViewHolder> {

    /**
     * 1==流入
     * 2=流出
     */
    int type;

    /**
     * The type is fixed at construction, so one adapter instance shows one direction only.
     */
    public UserFlowAdapter(int type) {
        super(R.layout.item_layout_morning_check, null);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, InOutFlowEntity item) {
        // Both branches fill all four text views, so a recycled holder never keeps text from a row
        // of the other direction. Inflow shows the inspection certificate number and the inflow
        // date; outflow shows the outflow enterprise name and the registration time.
        if (type == 1) {
            helper.setText(R.id.tweetName, item.goodsName);
            helper.setText(R.id.tweetText, "食品编码：" + item.barcode);
            helper.setText(R.id.tweetTime, "检疫检验单号：" + item.inspectionCertificateNo);
            helper.setText(R.id.tweetInfo, "流入日期：" + TimeUtil.cutTime(item.inflowDate));
        } else if (type == 2) {
            helper.setText(R.id.tweetName, item.goodsName);
            helper.setText(R.id.tweetText, "食品编码：" + item.barcode);
            helper.setText(R.id.tweetTime, "流出企业名称：" + item.entNameOut);
            helper.setText(R.id.tweetInfo, "登记时间：" + TimeUtil.cutTime(item.createTime));
        }
    }
}
