/*
 * Binds a ColdChainEntity to the shared cold-chain row as a stock summary. It shows the region
 * name; stock, purchase and sales quantities formatted by StringUtil.getDecimalFormatStr; and an
 * enterprise count that is built with a clickable span when positive. When a click listener is
 * given, the count line and the title both carry that listener and the row's entity as tag, so one
 * listener serves all rows.
 */
package cn.gallerix.coldchain.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import cn.gallerix.coldchain.R;
import cn.gallerix.coldchain.bean.ColdChainEntity;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.utils.Utils;
import cn.gallerix.core.widget.SpannableStringUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ColdChainStockAdapter extends BaseQuickAdapter<ColdChainEntity, BaseViewHolder> {

    /**
     * Span for the enterprise count: a tap shows the short toast "批次信息", and updateDrawState
     * paints the text in R.color.blue with no underline.
     */
    ClickableSpan batchSpan = new ClickableSpan() {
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
    /**
     * May be null; convert then attaches no listener and sets no tag.
     */
    private final View.OnClickListener clickListener;

    public ColdChainStockAdapter(int resId, View.OnClickListener clickListener) {
        super(R.layout.item_layout_cold_chain, null);
        this.clickListener = clickListener;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ColdChainEntity item) {

        viewHolder.setText(R.id.tweetName, item.regionName);
        viewHolder.setText(R.id.tweetText, "库存数量：" + StringUtil.getDecimalFormatStr(item.stockQuantity));

        TextView textView = viewHolder.getView(R.id.tweetCompany);

        // Only a positive entNum gets the span; zero or below shows as plain text. When
        // StringUtils.isEmpty(entNum) is false, entNum must parse as an int, or parseInt throws
        // NumberFormatException.
        if (!StringUtils.isEmpty(item.entNum) && Integer.parseInt(item.entNum) > 0) {
            textView.setText(SpannableStringUtils.getBuilder("企业数量：")
                    .append(!StringUtils.isEmpty(item.entNum) ? item.entNum : "0")
                    .setClickSpan(batchSpan)
                    .create());
        } else {
            // Reached for an empty, zero or negative entNum. For example, an empty value shows
            // "企业数量：0", and "-1" shows "企业数量：-1".
            textView.setText("企业数量：" + (!StringUtils.isEmpty(item.entNum) ? item.entNum : "0"));
        }

        // The tag lets the shared listener read the clicked row's ColdChainEntity through getTag.
        // It is rewritten on each bind because holders are recycled.
        if (clickListener != null) {
            textView.setOnClickListener(clickListener);
            textView.setTag(item);
            viewHolder.getView(R.id.tweetName).setOnClickListener(clickListener);
            viewHolder.getView(R.id.tweetName).setTag(item);
        }

        viewHolder.setText(R.id.tweetAddress, "进货数量：" + StringUtil.getDecimalFormatStr(item.productionQuantity));

        viewHolder.setText(R.id.tweet_origin, "销货数量：" + StringUtil.getDecimalFormatStr(item.salesQuantity));

        viewHolder.getView(R.id.tweet_origin).setVisibility(View.VISIBLE);
    }
}
