/*
 * Binds each ColdChainEntity into item_layout_cold_chain as a region summary showing region name,
 * stock, enterprise count, purchase quantity and sales quantity. When a click listener is
 * supplied, the name view and the enterprise count view both get it and both carry the entity as
 * their tag. One listener can therefore serve both and read the row from whichever view was
 * tapped. The enterprise count becomes a blue clickable span only when it parses to a positive
 * number.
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

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ColdOrganAdapter extends BaseQuickAdapter<ColdChainEntity, BaseViewHolder> {

    public ColdOrganAdapter(int type, View.OnClickListener onClickListener) {
        super(R.layout.item_layout_cold_chain, null);
        this.onClickListener = onClickListener;
        this.type = type;
    }
    private final View.OnClickListener onClickListener;
    int type;
    public void setType(int type) {
        this.type = type;
    }

    /**
     * All rows share this span. Tapping it shows a fixed toast, and the paint uses the blue colour
     * resource without underline.
     */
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
        helper.setText(R.id.tweetName, item.regionName);
        helper.setText(R.id.tweetText, "库存数量："+ StringUtil.getDecimalFormatStr(item.stockQuantity));

        TextView tv_02 = helper.getView(R.id.tweetCompany);
        // A null or empty entNum shows "0" as plain text, and so does any value of zero or below.
        // A non-numeric value makes parseInt throw NumberFormatException before any text is set.
        if (StringUtils.isEmpty(item.entNum) || Integer.parseInt(item.entNum)<=0) {
            tv_02.setText("企业数量：" + (StringUtils.isEmpty(item.entNum) ? "0" : item.entNum));
        }else {
            tv_02.setText(SpannableStringUtils.getBuilder("企业数量：")
                    .append(!StringUtils.isEmpty(item.entNum) ? item.entNum : "0")
                    .setClickSpan(clickableSpan)
                    .create());
        }

        // Tags are set only together with the listener, so with a null listener these views keep
        // whatever tag they had from an earlier bind.
        if (onClickListener!=null){
            tv_02.setOnClickListener(onClickListener);
            tv_02.setTag(item);

            helper.getView(R.id.tweetName).setOnClickListener(onClickListener);
            helper.getView(R.id.tweetName).setTag(item);
        }

        helper.setText(R.id.tweetAddress, "进货数量："+ StringUtil.getDecimalFormatStr(item.productionQuantity));
        helper.setText(R.id.tweet_origin, "销货数量："+StringUtil.getDecimalFormatStr(item.salesQuantity));

        // tweet_origin is shown explicitly because this row uses it for the sales quantity.
        helper.getView(R.id.tweet_origin).setVisibility(View.VISIBLE);
    }
}
