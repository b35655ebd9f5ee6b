/*
 * Binds a ColdChainEntity into the shared cold-chain row in one of four layouts picked by
 * displayMode. Mode 1 is a goods trace card with a batch line and seven quantity lines; mode 2 is
 * a stock summary with an enterprise count; mode 3 is an enterprise's sale record with a trace
 * code; mode 4 is an enterprise profile with its quantities. Every mode starts with goodsName as
 * the title, and modes 2 to 4 overwrite it. Clickable views get clickListener plus the row's
 * entity as tag, so one listener can tell which row was tapped. Any other displayMode sets only
 * the title.
 */
package cn.gallerix.coldchain.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import cn.gallerix.coldchain.R;
import cn.gallerix.coldchain.bean.ColdChainEntity;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.utils.TimeUtil;
import cn.gallerix.core.utils.Utils;
import cn.gallerix.core.widget.SpannableStringUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ColdChainTypeAdapter extends BaseQuickAdapter<ColdChainEntity, BaseViewHolder> {

    /**
     * Shared by every row and mode: a tap shows the short toast "批次信息", and updateDrawState
     * colours the text with R.color.blue and turns underline off.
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
     * Modes 1 and 3 attach it without a null check, mode 2 attaches it only when non-null, and
     * mode 4 attaches none.
     */
    private final View.OnClickListener clickListener;
    /**
     * Read on every convert and not final; it must hold 1 to 4 when rows are bound for anything
     * beyond the title to be filled.
     */
    int displayMode;

    public ColdChainTypeAdapter(int displayMode, View.OnClickListener clickListener) {
        super(R.layout.item_layout_cold_chain, null);
        this.clickListener = clickListener;
        this.displayMode = displayMode;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ColdChainEntity item) {

        // Default title; displayMode 2, 3 and 4 replace it with orgName or entName below.
        viewHolder.setText(R.id.tweetName, item.goodsName);

        if (displayMode == 1) {
            //商品追溯
            View traceLayout = viewHolder.getView(R.id.tweetTrace);
            // The entity tag on the trace layout and on the batch line lets the clickListener
            // shared by all rows find which item was tapped.
            traceLayout.setTag(item);
            traceLayout.setVisibility(View.VISIBLE);
            traceLayout.setOnClickListener(clickListener);
            viewHolder.setText(R.id.tweetText, "商品编码：" + item.barcode);

            TextView tvBatch = viewHolder.getView(R.id.tweetCompany);
            tvBatch.setOnClickListener(clickListener);
            tvBatch.setTag(item);
            // An empty proDate shows "批次：无"; otherwise the date goes through TimeUtil.cutTime
            // before the span is applied.
            tvBatch.setText(SpannableStringUtils.getBuilder("批次：")
                    .append(!StringUtils.isEmpty(item.proDate) ? TimeUtil.cutTime(item.proDate) : "无")
                    .setClickSpan(batchSpan)
                    .create());

            ///tweetAddress
            viewHolder.setText(R.id.tweetAddress, "进货数量：" + StringUtil.getDecimalFormatStr(item.productionQuantity));
            //tweet_origin
            viewHolder.setText(R.id.tweet_origin, "销货数量：" + StringUtil.getDecimalFormatStr(item.salesQuantity));
            //tweet_period
            viewHolder.setText(R.id.tweet_period, "库存数量：" + StringUtil.getDecimalFormatStr(item.stockQuantity));
            //tweet_trademark
            viewHolder.setText(R.id.tweet_trademark, "下架量：" + StringUtil.getDecimalFormatStr(item.offQuantity));
            //tv_bottom_1
            viewHolder.setText(R.id.tv_bottom_1, "销毁量：" + StringUtil.getDecimalFormatStr(item.destructionQuantity));
            //tv_bottom_2
            viewHolder.setText(R.id.tv_bottom_2, "无害化处理：" + StringUtil.getDecimalFormatStr(item.harmlessQuantity));
            //tv_bottom_3
            viewHolder.setText(R.id.tv_bottom_3, "召回量：" + StringUtil.getDecimalFormatStr(item.recallQuantity));

            // Mode 1 hides the date line and shows the six extra quantity lines, so the card holds
            // the full set of seven quantities.
            viewHolder.getView(R.id.tweetDate).setVisibility(View.GONE);
            viewHolder.getView(R.id.tweet_origin).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.tweet_period).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.tweet_trademark).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.tv_bottom_1).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.tv_bottom_2).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.tv_bottom_3).setVisibility(View.VISIBLE);
        } else if (displayMode == 2) {
            // Stock-summary mode, laid out like ColdChainStockAdapter but titled with orgName. The
            // count line is tagged even when clickListener is null.
            viewHolder.setText(R.id.tweetName, item.orgName);
            viewHolder.setText(R.id.tweetText, "库存数量：" + StringUtil.getDecimalFormatStr(item.stockQuantity));

            TextView textView = viewHolder.getView(R.id.tweetCompany);

            // The span is added only for a positive count. For example, entNum "3" gives a
            // clickable "企业数量：3", while "0" gives plain text. When StringUtils.isEmpty(entNum) is false, entNum
            // must parse as an int, or parseInt throws NumberFormatException.
            if (!StringUtils.isEmpty(item.entNum) && Integer.parseInt(item.entNum) > 0) {
                textView.setText(SpannableStringUtils.getBuilder("企业数量：")
                        .append(!StringUtils.isEmpty(item.entNum) ? item.entNum : "0")
                        .setClickSpan(batchSpan)
                        .create());
            } else {
                // Plain-text path for an empty, zero or negative count; an empty entNum shows
                // "企业数量：0".
                textView.setText("企业数量：" + (!StringUtils.isEmpty(item.entNum) ? item.entNum : "0"));
            }

            textView.setTag(item);
            if (clickListener != null) {
                textView.setOnClickListener(clickListener);
            }

            viewHolder.setText(R.id.tweetAddress, "进货数量：" + StringUtil.getDecimalFormatStr(item.productionQuantity));

            viewHolder.setText(R.id.tweet_origin, "销货数量：" + StringUtil.getDecimalFormatStr(item.salesQuantity));

            viewHolder.getView(R.id.tweet_origin).setVisibility(View.VISIBLE);
        } else if (displayMode == 3) {
            // Sale-record mode: the title is the enterprise, and the batch is raw proDate with no
            // cutTime or empty check. stockQuantity is concatenated unformatted, while the sales
            // and purchase lines go through getDecimalFormatStr.
            viewHolder.setText(R.id.tweetName, item.entName);
            viewHolder.setText(R.id.tweetText, "商品名称：" + item.goodsName);
            viewHolder.setText(R.id.tweetAddress, "商品编码：" + item.barcode);
            ((TextView) viewHolder.getView(R.id.tweetCompany)).setText("批次：" + item.proDate);

            viewHolder.setText(R.id.tweet_origin, "销货数量：" + StringUtil.getDecimalFormatStr(item.salesQuantity));

            viewHolder.setText(R.id.tweet_period, "库存数量：" + item.stockQuantity);

            viewHolder.setText(R.id.tweet_trademark, "进货数量：" + StringUtil.getDecimalFormatStr(item.productionQuantity));

            TextView traceCode = viewHolder.getView(R.id.tv_bottom_1);
            traceCode.setOnClickListener(clickListener);
            traceCode.setTag(item);
            // An empty traceabilityQrcode shows "商品追溯码：无". This line also carries clickListener
            // and the entity tag, like the batch line in mode 1.
            traceCode.setText(SpannableStringUtils.getBuilder("商品追溯码：")
                    .append(!StringUtils.isEmpty(item.traceabilityQrcode) ? item.traceabilityQrcode : "无")
                    .setClickSpan(batchSpan)
                    .setUnderline()
                    .create());
            viewHolder.getView(R.id.tweet_origin).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.tv_bottom_1).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.tweet_trademark).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.tweet_period).setVisibility(View.VISIBLE);
        } else if (displayMode == 4) {

            // Enterprise-profile mode: the credit code, director and phone are printed raw, and no
            // view here gets a listener or tag.
            viewHolder.setText(R.id.tweetName, item.entName);
            viewHolder.setText(R.id.tweetText, "统一社会信用代码：" + item.uniscid);

            ((TextView) viewHolder.getView(R.id.tweetCompany)).setText("负责人：" + item.director);
            viewHolder.setText(R.id.tweetAddress, "联系电话：" + item.contactTel);

            viewHolder.setText(R.id.tweet_trademark, "进货数量：" + StringUtil.getDecimalFormatStr(item.productionQuantity));
            viewHolder.setText(R.id.tweet_origin, "销货数量：" + StringUtil.getDecimalFormatStr(item.salesQuantity));
            viewHolder.setText(R.id.tweet_period, "库存数量：" + item.stockQuantity);

            // Only these three quantity lines are made visible; the tv_bottom lines and tweetTrace
            // are left untouched in this mode.
            viewHolder.getView(R.id.tweet_trademark).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.tweet_origin).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.tweet_period).setVisibility(View.VISIBLE);
        }
    }
}
