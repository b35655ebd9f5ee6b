/*
 * Binds SpotCheckEntity rows into the shared company row layout. The title passed at construction
 * decides which three detail lines appear under the enterprise name. The audit and status views
 * are hidden, and the label view shows the sample enterprise type with a matching background.
 */
package cn.gallerix.business.dailywork.adapter;

import android.view.View;
import android.widget.TextView;

import cn.gallerix.business.dailywork.R;
import cn.gallerix.business.dailywork.bean.SpotCheckEntity;
import cn.gallerix.core.utils.CommonDataUtils;
import cn.gallerix.core.utils.ResourceUtil;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SpotCheckAdapter extends BaseQuickAdapter<SpotCheckEntity, BaseViewHolder> {

    /**
     * Compared by exact string against two screen titles. Any other title, including null, uses
     * the sample-number and food-name variant.
     */
    private String title;

    public SpotCheckAdapter(String title) {
        super(R.layout.item_layout_company_del_recover, null);
        this.title = title;
    }

    @Override
    protected void convert(BaseViewHolder helper, SpotCheckEntity item) {
        helper.setText(R.id.tweetName, item.entName);
        String text1, text2, text3;
        // In every branch an empty field shows "无" (none) instead of a blank or "null". The third
        // line is sample time in all three cases, so only the first two lines differ.
        if ("企业抽检详情".equals(title)) {
            text1 = "任务类型：" + (StringUtils.isEmpty(item.smapleType) ? "无" : item.smapleType);
            text2 = "抽样名称：" + (StringUtils.isEmpty(item.smapleName) ? "无" : item.smapleName);
            text3 = "抽样时间：" + (StringUtils.isEmpty(item.sampleTime) ? "无" : item.sampleTime);
        } else if ("抽样登记".equals(title)) {
            text1 = "任务类型：" + (StringUtils.isEmpty(item.smapleType) ? "无" : item.smapleType);
            text2 = "食品分类：" + (StringUtils.isEmpty(item.goodsSmallCategory) ? "无" : item.goodsSmallCategory);
            text3 = "抽样时间：" + (StringUtils.isEmpty(item.sampleTime) ? "无" : item.sampleTime);
        } else {
            text1 = "抽检编号：" + (StringUtils.isEmpty(item.smapleNo) ? "无" : item.smapleNo);
            text2 = "食品名称：" + (StringUtils.isEmpty(item.sampleGoodsName) ? "无" : item.sampleGoodsName);
            text3 = "抽样时间：" + (StringUtils.isEmpty(item.sampleTime) ? "无" : item.sampleTime);
        }
        helper.setText(R.id.tweetText, text1);
        helper.setText(R.id.tweetCompany, text2);
        helper.setText(R.id.tweetAddress, text3);
        // These two views of the shared layout are not used for spot checks, so they are hidden.
        helper.getView(R.id.tweetAudit).setVisibility(View.GONE);
        helper.getView(R.id.tweetStatus).setVisibility(View.GONE);
        TextView entType = (TextView) helper.getView(R.id.tweetLabel);
        // An empty smapleEntType falls back to the default label background. Otherwise
        // ResourceUtil maps the type to its drawable.
        if (StringUtils.isEmpty(item.smapleEntType)) {
            entType.setBackgroundResource(R.drawable.shape_label_item);
        } else {
            entType.setBackgroundResource(ResourceUtil.getEntTypeDrawableId(item.smapleEntType));
        }
        // The label text is looked up even when the type is empty, so CommonDataUtils decides what
        // an empty type shows.
        entType.setText(CommonDataUtils.getCompanyEntTypeNameByType(item.smapleEntType));
    }
}
