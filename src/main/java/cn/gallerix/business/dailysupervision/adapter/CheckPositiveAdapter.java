/*
 * Binds enterprise sample records into a card showing name, address, credit code and sample name,
 * each replaced by 无 when empty.
 */
package cn.gallerix.business.dailysupervision.adapter;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.bean.RiceSampleEntity;
import cn.gallerix.core.utils.StringUtil;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CheckPositiveAdapter extends BaseQuickAdapter<RiceSampleEntity, BaseViewHolder> {

    /**
     * Holds 10001 when the no-argument constructor is used, otherwise the value passed in.
     */
    private int type;

    public CheckPositiveAdapter() {
        super(R.layout.item_layout_positive,null);
        type=10001;
    }

    public CheckPositiveAdapter(int type) {
        super(R.layout.item_layout_positive,null);
        this.type=type;
    }


    @Override
    protected void convert(BaseViewHolder helper, RiceSampleEntity item) {
        // Registers the status view as a child click target, so the host's item-child click
        // listener receives taps on it.
        helper.addOnClickListener(R.id.tweetStatus);
        helper.setText(R.id.tweetName, StringUtil.isEmptyStr(item.entName) ?"无":item.entName);
        helper.setText(R.id.tweetText,"地址："+(StringUtils.isEmpty(item.businessAddr)?"无":item.businessAddr));
        helper.setText(R.id.tweetCompany,"统一社会信用代码："+(StringUtils.isEmpty(item.uniscid)?"无":item.uniscid));
        String sampleName = !StringUtil.isEmptyStr(item.sampleName) ? item.sampleName : "无";
        helper.setText(R.id.tweetAddress,"样品名称："+sampleName);

    }

}
