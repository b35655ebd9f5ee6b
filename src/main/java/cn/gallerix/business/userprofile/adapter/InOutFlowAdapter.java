/*
 * Renders InOutFlowEntity goods-flow records into item_layout_morning_check. The inflow or outflow
 * mode fixed at construction picks which fields fill the two lower rows.
 */
package cn.gallerix.business.userprofile.adapter;

import cn.gallerix.business.userprofile.R;
import cn.gallerix.business.userprofile.bean.InOutFlowEntity;
import cn.gallerix.core.utils.TimeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class InOutFlowAdapter extends BaseQuickAdapter<InOutFlowEntity, BaseViewHolder> {
    int mode; //1-入；2-出

    public InOutFlowAdapter(int mode) {
        super(R.layout.item_layout_morning_check, null);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, InOutFlowEntity item) {
        // Mode 1 shows the inspection certificate number and the inflow date. Mode 2 shows the
        // outflow company and the creation time. Any other mode sets no text.
        if (mode == 1) {
            helper.setText(R.id.tweetName, item.goodsName);
            helper.setText(R.id.tweetText, "食品编码：" + item.barcode);
            helper.setText(R.id.tweetTime, "检疫检验单号：" + item.inspectionCertificateNo);
            helper.setText(R.id.tweetInfo, "流入日期：" + TimeUtil.cutTime(item.inflowDate));
        } else if (mode == 2) {
            helper.setText(R.id.tweetName, item.goodsName);
            helper.setText(R.id.tweetText, "食品编码：" + item.barcode);
            helper.setText(R.id.tweetTime, "流出企业名称：" + item.entNameOut);
            helper.setText(R.id.tweetInfo, "登记时间：" + TimeUtil.cutTime(item.createTime));
        }

    }
}
