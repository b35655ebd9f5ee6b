/*
 * Binds each ColdChainEntity into item_layout_cold_chain as a sales or purchase record, with the
 * mode fixed at construction by the title string. Both modes show goods name, barcode, production
 * date, distributor name, and a bottom line with quantity and unit. They differ only in the third
 * line and the quantity label.
 */
package cn.gallerix.coldchain.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import cn.gallerix.coldchain.R;
import cn.gallerix.coldchain.bean.ColdChainEntity;
import cn.gallerix.core.utils.Utils;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ColdRecordSalesAdapter extends BaseQuickAdapter<ColdChainEntity, BaseViewHolder> {
    /**
     * This is compared only against "0", so any other value, including null, selects the purchase
     * layout.
     */
    private final String title;
    public ColdRecordSalesAdapter(String title) {
        super(R.layout.item_layout_cold_chain, null);
        this.title = title;
    }

    ClickableSpan clickableSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            ToastUtils.showShort("批次信息");
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Utils.getContext().getResources().getColor(R.color.blue));
            ds.setUnderlineText(false);
        }
    };

    @Override
    protected void convert(BaseViewHolder helper, ColdChainEntity item) {
        helper.setText(R.id.tweetName, item.goodsName);
        helper.setText(R.id.tweetText, "商品编码："+item.barcode);
        TextView tvCompany = helper.getView(R.id.tweetCompany);
        // A null or empty proDate shows "无".
        tvCompany.setText("生产日期："+(StringUtils.isEmpty(item.proDate) ? "无": item.proDate));

        // Calling equals on "0" keeps a null title from throwing. With "0" the row shows the bill
        // number and labels num as 销货数量; otherwise it shows the trace code and labels num as 进货数量.
        if("0".equals(title)){
            helper.setText(R.id.tweetAddress, "账单号："+ item.billNo);
            TextView tvOrigin = helper.getView(R.id.tweet_origin);
            tvOrigin.setText("分销商："+item.downstreamEntName);
            tvOrigin.setVisibility(View.VISIBLE);

            TextView tvBottom = helper.getView(R.id.tv_bottom_4);
            // num and minSaleUnit are concatenated raw, so a null in either shows as the text
            // "null".
            tvBottom.setText("销货数量："+item.num+"     |     单位："+item.minSaleUnit);
            tvBottom.setVisibility(View.VISIBLE);
        }else {
            helper.setText(R.id.tweetAddress, "溯源码："+ item.traceabilityQrcode);
            TextView tvOrigin = helper.getView(R.id.tweet_origin);
            tvOrigin.setText("分销商："+item.downstreamEntName);
            tvOrigin.setVisibility(View.VISIBLE);

            TextView tvBottom = helper.getView(R.id.tv_bottom_4);
            tvBottom.setText("进货数量："+item.num+"     |     单位："+item.minSaleUnit);
            tvBottom.setVisibility(View.VISIBLE);
        }

    }
}
