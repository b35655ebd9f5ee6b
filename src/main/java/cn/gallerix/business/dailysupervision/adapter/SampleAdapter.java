/*
 * Binds RiceSampleEntity records to the positive-result row, showing enterprise name, address,
 * credit code and sample name, with a placeholder for each when it is empty. Clicks on the status
 * view go to the adapter's item-child click listener.
 */
package cn.gallerix.business.dailysupervision.adapter;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.bean.RiceSampleEntity;
import cn.gallerix.core.utils.StringUtil;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SampleAdapter extends BaseQuickAdapter<RiceSampleEntity, BaseViewHolder> {

    public SampleAdapter() {
        super(R.layout.item_layout_positive, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, RiceSampleEntity item) {
        helper.addOnClickListener(R.id.tweetStatus);

        helper.setText(R.id.tweetName, StringUtil.isEmptyStr(item.entName) ? "无" : item.entName);

        helper.setText(R.id.tweetText,
                "地址：" + (StringUtils.isEmpty(item.businessAddr) ? "无" : item.businessAddr)
        );
        helper.setText(R.id.tweetCompany,
                "统一社会信用代码："+(StringUtils.isEmpty(item.uniscid) ? "无" : item.uniscid)
        );

        // The sample name uses the same empty check as the enterprise name, so null and empty both
        // give the placeholder.
        String sampleName = "无";
        if (!StringUtil.isEmptyStr(item.sampleName)) {
            sampleName = item.sampleName;
        }
        helper.setText(R.id.tweetAddress, "样品名称：" + sampleName);
    }
}
