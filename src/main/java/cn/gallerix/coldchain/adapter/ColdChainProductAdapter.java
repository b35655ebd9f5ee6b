/*
 * Binds a ColdChainEntity to the shared cold-chain row as a product-trace card: the downstream
 * enterprise as title, then goods name, production date, goods type, barcode, trace code and the
 * trace code's update time. BaseQuickAdapter calls convert for each bound row, and it writes every
 * field straight from the entity, with no empty checks.
 */
package cn.gallerix.coldchain.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import cn.gallerix.coldchain.R;
import cn.gallerix.coldchain.bean.ColdChainEntity;
import cn.gallerix.core.utils.Utils;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ColdChainProductAdapter extends BaseQuickAdapter<ColdChainEntity, BaseViewHolder> {

    public ColdChainProductAdapter() {
        super(R.layout.item_layout_cold_chain, null);
        new ClickableSpan() {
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
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ColdChainEntity item) {

        viewHolder.setText(R.id.tweetName, item.downstreamEntName);

        viewHolder.setText(R.id.tweetText, "商品名称：" + item.goodsName);

        TextView tvBatch = viewHolder.getView(R.id.tweetCompany);
        // Unlike the bill and QR code adapters, proDate is not tested for emptiness here, so a
        // null date prints as "生产日期：null".
        tvBatch.setText("生产日期：" + item.proDate);

        viewHolder.setText(R.id.tweetAddress, "食品类型：" + item.goodsType);

        viewHolder.setText(R.id.tweet_origin, "商品编码：" + item.barcode);
        // tweet_origin, tweet_period and tweet_trademark are made visible on each bind, so a
        // recycled holder always shows all three lines.
        viewHolder.getView(R.id.tweet_origin).setVisibility(View.VISIBLE);

        TextView tv_bottom_3 = viewHolder.getView(R.id.tweet_period);
        tv_bottom_3.setVisibility(View.VISIBLE);
        tv_bottom_3.setText("溯源码：" + item.traceabilityQrcode);

        TextView tv_bottom_4 = viewHolder.getView(R.id.tweet_trademark);
        tv_bottom_4.setVisibility(View.VISIBLE);
        tv_bottom_4.setText("溯源码生成日期：" + item.updateTime);
    }
}
