/*
 * Binds a ColdChainEntity to the shared cold-chain row as a trace-code review card: goods name,
 * barcode, production date, the trace code, and one line that joins the code's colour with its
 * review status. The colour comes from qrcodeColor through an if/else chain on string codes, and
 * statusName is appended unchanged. BaseQuickAdapter runs convert for each bound row.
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

public class ColdChainQrcodeAdapter extends BaseQuickAdapter<ColdChainEntity, BaseViewHolder> {

    public ColdChainQrcodeAdapter() {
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

        viewHolder.setText(R.id.tweetName, item.goodsName);

        viewHolder.setText(R.id.tweetText, "商品编码：" + item.barcode);

        TextView tvBatch = viewHolder.getView(R.id.tweetCompany);
        // Shows 无 when StringUtils.isEmpty(proDate) is true. Otherwise it shows proDate unchanged, not cut by
        // TimeUtil.
        tvBatch.setText("生产日期：" + (StringUtils.isEmpty(item.proDate) ? "无" : item.proDate));

        ///商品追溯码
        viewHolder.setText(R.id.tweetAddress, "商品追溯码：" + item.traceabilityQrcode);
        //审核状态
        TextView textView = viewHolder.getView(R.id.tweet_origin);

        // Codes "0" to "3" map to black, green, yellow and red. Any other value, including null
        // because the literal is the receiver of equals, shows 无. For example, qrcodeColor "2"
        // with statusName "A" gives "溯源码颜色：黄色     |     审核状态：A".
        if ("0".equals(item.qrcodeColor)) {
            textView.setText("溯源码颜色：黑色     |     审核状态：" + item.statusName);
        } else if ("1".equals(item.qrcodeColor)) {
            textView.setText("溯源码颜色：绿色     |     审核状态：" + item.statusName);
        } else if ("2".equals(item.qrcodeColor)) {
            textView.setText("溯源码颜色：黄色     |     审核状态：" + item.statusName);
        } else if ("3".equals(item.qrcodeColor)) {
            textView.setText("溯源码颜色：红色     |     审核状态：" + item.statusName);
        } else {
            textView.setText("溯源码颜色：无     |     审核状态：" + item.statusName);
        }

        // Set on every bind, so the origin line is shown even on a recycled holder.
        textView.setVisibility(View.VISIBLE);
    }
}
