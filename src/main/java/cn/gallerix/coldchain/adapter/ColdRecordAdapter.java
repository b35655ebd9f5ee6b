/*
 * Binds each ColdChainEntity into item_layout_cold_chain as a trace record showing goods name,
 * barcode, production date and trace code. A final line combines the trace code colour with the
 * review status name. convert attaches no click handling.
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

public class ColdRecordAdapter extends BaseQuickAdapter<ColdChainEntity, BaseViewHolder> {

    public ColdRecordAdapter() {
        super(R.layout.item_layout_cold_chain, null);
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
        // A null or empty proDate shows "无" instead of the date.
        tvCompany.setText("生产日期："+(StringUtils.isEmpty(item.proDate) ? "无": item.proDate));

        // This is plain concatenation, so a null trace code shows as the text "null".
        helper.setText(R.id.tweetAddress, "商品追溯码："+ item.traceabilityQrcode);

        TextView tvOrigin = helper.getView(R.id.tweet_origin);
        // The constant is the receiver of equals, so a null qrcodeColor falls through to the last
        // branch. Codes "0" to "3" map to black, green, yellow and red, and anything else shows
        // "无". For example, "4" gives "溯源码颜色：无     |     审核状态：" followed by statusName.
        if("0".equals(item.qrcodeColor)){
            tvOrigin.setText("溯源码颜色：黑色     |     审核状态："+item.statusName);
        }else if("1".equals(item.qrcodeColor)){
            tvOrigin.setText("溯源码颜色：绿色     |     审核状态："+item.statusName);
        }else if("2".equals(item.qrcodeColor)){
            tvOrigin.setText("溯源码颜色：黄色     |     审核状态："+item.statusName);
        }else if("3".equals(item.qrcodeColor)){
            tvOrigin.setText("溯源码颜色：红色     |     审核状态："+item.statusName);
        }else {
            tvOrigin.setText("溯源码颜色：无     |     审核状态："+item.statusName);
        }

        // The view is made visible here because this row uses tweet_origin for the colour and
        // status line.
        tvOrigin.setVisibility(View.VISIBLE);
    }
}
