/*
 * Binds each ColdChainEntity row of a cold-chain bill list into the shared item_layout_cold_chain
 * row, with billMode choosing between two label sets. Every row gets goods name, barcode and
 * production date, and the billMode branch then fills the address, origin and bottom lines.
 * BaseQuickAdapter calls convert whenever a row is bound, so each branch rewrites every view it
 * touches, including its visibility, on recycled holders.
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
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ColdChainBillAdapter extends BaseQuickAdapter<ColdChainEntity, BaseViewHolder> {

    /**
     * Compared with the literal "0" through equals, so null or any other value selects the
     * trace-code branch; because the field is final, every row of one adapter takes the same
     * branch.
     */
    private final String billMode;

    public ColdChainBillAdapter(String billMode) {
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
        this.billMode = billMode;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ColdChainEntity item) {

        viewHolder.setText(R.id.tweetName, item.goodsName);

        viewHolder.setText(R.id.tweetText, "商品编码：" + item.barcode);

        TextView tvBatch = viewHolder.getView(R.id.tweetCompany);
        // Shows 无 when StringUtils.isEmpty(proDate) is true, otherwise proDate unchanged.
        tvBatch.setText("生产日期：" + (StringUtils.isEmpty(item.proDate) ? "无" : item.proDate));

        // Example: billMode "0" gives "账单号：…" and "销货数量：…" (sales), while "1" gives "溯源码：…" and
        // "进货数量：…" (purchases); both branches fill the 分销商 line the same way.
        if ("0".equals(billMode)) {
            //账单   ／／账单号
            viewHolder.setText(R.id.tweetAddress, "账单号：" + item.billNo);
            //分销商
            TextView textView = viewHolder.getView(R.id.tweet_origin);
            textView.setText("分销商：" + item.downstreamEntName);
            textView.setVisibility(View.VISIBLE);
            //tv_bottom_4
            TextView tvBottom4 = viewHolder.getView(R.id.tv_bottom_4);
            // num and minSaleUnit are concatenated as they are, with no unit-name lookup or
            // decimal formatting, so a null field prints as the text "null".
            tvBottom4.setText("销货数量：" + item.num + "     |     单位：" + item.minSaleUnit);
            tvBottom4.setVisibility(View.VISIBLE);
        } else {
            ///商品追溯码
            viewHolder.setText(R.id.tweetAddress, "溯源码：" + item.traceabilityQrcode);
            TextView textView = viewHolder.getView(R.id.tweet_origin);
            textView.setText("分销商：" + item.downstreamEntName);
            textView.setVisibility(View.VISIBLE);
            //tv_bottom_4
            TextView tvBottom4 = viewHolder.getView(R.id.tv_bottom_4);
            tvBottom4.setText("进货数量：" + item.num + "     |     单位：" + item.minSaleUnit);
            tvBottom4.setVisibility(View.VISIBLE);
        }
    }
}
