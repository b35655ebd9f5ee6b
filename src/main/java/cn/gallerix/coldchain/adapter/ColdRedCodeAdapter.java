/*
 * Binds each ColdChainEntity into item_layout_cold_chain as a trace-code record showing downstream
 * enterprise name, goods name, production date, goods type, barcode, trace code and the trace
 * code's update time. The row reuses the layout's generic text views, so the view ids do not match
 * their content. For example, tweet_period holds the trace code and tweet_trademark holds the
 * generation date.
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

public class ColdRedCodeAdapter extends BaseQuickAdapter<ColdChainEntity, BaseViewHolder> {

    public ColdRedCodeAdapter() {
        super(R.layout.item_layout_cold_chain, null);
    }
    private int type;
    public void setType(int type) {
        this.type = type;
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
        helper.setText(R.id.tweetName, item.downstreamEntName);
        helper.setText(R.id.tweetText, "商品名称："+item.goodsName);
        TextView tvCompany = helper.getView(R.id.tweetCompany);
        // Every field here is concatenated raw, so a null value shows as the text "null" after its
        // label.
        tvCompany.setText("生产日期："+item.proDate);

        helper.setText(R.id.tweetAddress, "食品类型："+ item.goodsType);

        helper.setText(R.id.tweet_origin, "商品编码："+ item.barcode);
        // Each extra line is made visible as it is filled, since this row uses tweet_origin,
        // tweet_period and tweet_trademark.
        helper.getView(R.id.tweet_origin).setVisibility(View.VISIBLE);

        TextView tvOrigin = helper.getView(R.id.tweet_period);
        tvOrigin.setVisibility(View.VISIBLE);
        tvOrigin.setText("溯源码："+ item.traceabilityQrcode);

        TextView tvBottom = helper.getView(R.id.tweet_trademark);
        tvBottom.setVisibility(View.VISIBLE);
        tvBottom.setText("溯源码生成日期："+ item.updateTime);
    }
}
