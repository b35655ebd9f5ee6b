/*
 * Lists company points rankings from fourth place on, showing each company's name and score next
 * to its rank.
 */
package cn.gallerix.business.dailysupervision.adapter;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.bean.CompanyIntegralRankingBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class IntegralRankingAdapter extends BaseQuickAdapter<CompanyIntegralRankingBean, BaseViewHolder> {


    public IntegralRankingAdapter() {
        // Starts with no data; the caller supplies the list later.
        super(R.layout.item_layout_integral_ranking, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyIntegralRankingBean item) {
        int position = helper.getLayoutPosition();
        // The first three are on the podium, so the list starts at rank 4: position 0 shows 4.
        helper.setText(R.id.tvNumber, "" + (position + 4));
        helper.setText(R.id.tvName, item.entName);
        // The score text comes from the bean's getScore field, not from a method call.
        helper.setText(R.id.tvIntegral, item.getScore);
    }
}
