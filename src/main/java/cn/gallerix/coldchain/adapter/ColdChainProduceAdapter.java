/*
 * Binds each ColdChainEntity into the shared item_layout_cold_chain row and picks one of four
 * layouts by the int type given at construction or through setType. convert reads type at bind
 * time, so a setType call affects only rows bound after it, and any type other than 1 to 4 leaves
 * only the goods name set. Types 1 and 2, and type 3 for its trace code line, put the row's entity
 * in the view tag of their clickable views and attach the caller's listener. That lets one
 * listener find the entity from the tapped view. A single shared ClickableSpan colours the batch,
 * enterprise count and trace code values blue.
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

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ColdChainProduceAdapter extends BaseQuickAdapter<ColdChainEntity, BaseViewHolder> {

    /**
     * The listener may be null: type 2 checks for that before attaching it, while types 1 and 3
     * attach it as given.
     */
    public ColdChainProduceAdapter(int type, View.OnClickListener onClickListener) {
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
     * Every row and branch uses this one span instance. Tapping the spanned text shows a fixed
     * toast, and updateDrawState paints it in the blue colour resource with no underline.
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
        // This is set first for every type, and types 2, 3 and 4 then overwrite the same view with
        // orgName or entName.
        helper.setText(R.id.tweetName, item.goodsName);
        if (type == 1) {
            View tvTrace = helper.getView(R.id.tweetTrace);
            // The tag carries the entity so the shared listener can tell which row was tapped.
            tvTrace.setTag(item);
            tvTrace.setVisibility(View.VISIBLE);
            tvTrace.setOnClickListener(onClickListener);

            helper.setText(R.id.tweetText, "商品编码："+item.barcode);
            TextView tvCompany = helper.getView(R.id.tweetCompany);
            tvCompany.setOnClickListener(onClickListener);
            tvCompany.setTag(item);
            // An empty or null proDate shows "无". Otherwise TimeUtil.cutTime shortens it, and the
            // clickable span is applied to the appended value.
            tvCompany.setText(SpannableStringUtils.getBuilder("批次：")
                            .append(!StringUtils.isEmpty(item.proDate) ? TimeUtil.cutTime(item.proDate) : "无")
                            .setClickSpan(clickableSpan)
                            .create());

            // Quantities go through StringUtil.getDecimalFormatStr before they are shown.
            helper.setText(R.id.tweetAddress, "进货数量："+ StringUtil.getDecimalFormatStr(item.productionQuantity));
            helper.setText(R.id.tweet_origin, "销货数量："+StringUtil.getDecimalFormatStr(item.salesQuantity));
            helper.setText(R.id.tweet_period, "库存数量："+ StringUtil.getDecimalFormatStr(item.stockQuantity));
            helper.setText(R.id.tweet_trademark, "下架量："+ StringUtil.getDecimalFormatStr(item.offQuantity));

            helper.setText(R.id.tv_bottom_1, "销毁量："+ StringUtil.getDecimalFormatStr(item.destructionQuantity));
            helper.setText(R.id.tv_bottom_2, "无害化处理："+ StringUtil.getDecimalFormatStr(item.harmlessQuantity));
            helper.setText(R.id.tv_bottom_3, "召回量："+ StringUtil.getDecimalFormatStr(item.recallQuantity));

            // The date line is hidden, and the extra quantity and bottom lines are shown because
            // this branch fills all seven quantity fields.
            helper.getView(R.id.tweetDate).setVisibility(View.GONE);
            helper.getView(R.id.tweet_origin).setVisibility(View.VISIBLE);
            helper.getView(R.id.tweet_period).setVisibility(View.VISIBLE);
            helper.getView(R.id.tweet_trademark).setVisibility(View.VISIBLE);

            helper.getView(R.id.tv_bottom_1).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_bottom_2).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_bottom_3).setVisibility(View.VISIBLE);
        }else if (type == 2) {
            helper.setText(R.id.tweetName, item.orgName);
            helper.setText(R.id.tweetText, "库存数量："+ StringUtil.getDecimalFormatStr(item.stockQuantity));

            TextView tv_02 = helper.getView(R.id.tweetCompany);
            // isEmpty is checked first so parseInt never sees null or "", but a non-numeric entNum
            // still makes parseInt throw NumberFormatException. For example, "0" or "" give the
            // plain text "企业数量：0", while "5" gives "企业数量：5" with the 5 clickable.
            if (StringUtils.isEmpty(item.entNum) || Integer.parseInt(item.entNum)<=0) {
                tv_02.setText("企业数量：" + (StringUtils.isEmpty(item.entNum) ? "0" : item.entNum));
            }else {
                // entNum is known to be non-empty here, so the ternary always appends entNum
                // itself.
                tv_02.setText(SpannableStringUtils.getBuilder("企业数量：")
                        .append(!StringUtils.isEmpty(item.entNum) ? item.entNum : "0")
                        .setClickSpan(clickableSpan)
                        .create());
            }
            tv_02.setTag(item);
            if (onClickListener!=null){
                tv_02.setOnClickListener(onClickListener);
            }

            helper.setText(R.id.tweetAddress, "进货数量："+ StringUtil.getDecimalFormatStr(item.productionQuantity));
            helper.setText(R.id.tweet_origin, "销货数量："+StringUtil.getDecimalFormatStr(item.salesQuantity));

            helper.getView(R.id.tweet_origin).setVisibility(View.VISIBLE);

        }else if (type == 3) {
            helper.setText(R.id.tweetName, item.entName);
            helper.setText(R.id.tweetText, "商品名称："+item.goodsName);
            helper.setText(R.id.tweetAddress, "商品编码："+item.barcode);
            TextView tv_02 = helper.getView(R.id.tweetCompany);
            // proDate is concatenated raw, so a null value shows as the text "null".
            tv_02.setText("批次："+item.proDate);
            helper.setText(R.id.tweet_origin, "销货数量："+StringUtil.getDecimalFormatStr(item.salesQuantity));
            // In types 3 and 4, stockQuantity is concatenated without getDecimalFormatStr, unlike
            // the other quantities.
            helper.setText(R.id.tweet_period, "库存数量："+ item.stockQuantity);
            helper.setText(R.id.tweet_trademark, "进货数量："+ StringUtil.getDecimalFormatStr(item.productionQuantity));

            TextView tv_03 = helper.getView(R.id.tv_bottom_1);
            tv_03.setOnClickListener(onClickListener);
            tv_03.setTag(item);
            // An empty traceabilityQrcode shows "无"; otherwise the code is shown as it is.
            tv_03.setText(SpannableStringUtils.getBuilder("商品追溯码：")
                    .append(!StringUtils.isEmpty(item.traceabilityQrcode) ? item.traceabilityQrcode : "无")
                    .setClickSpan(clickableSpan)
                    .setUnderline()
                    .create());


            helper.getView(R.id.tweet_origin).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_bottom_1).setVisibility(View.VISIBLE);
            helper.getView(R.id.tweet_trademark).setVisibility(View.VISIBLE);
            helper.getView(R.id.tweet_period).setVisibility(View.VISIBLE);

        }else if (type == 4) {
            // This is the enterprise view: identity and contact fields fill the upper lines and
            // the three quantities go below.
            helper.setText(R.id.tweetName, item.entName);
            helper.setText(R.id.tweetText, "统一社会信用代码："+item.uniscid);
            TextView tv_02 = helper.getView(R.id.tweetCompany);
            tv_02.setText("负责人："+item.director);
            helper.setText(R.id.tweetAddress, "联系电话："+item.contactTel);

            helper.setText(R.id.tweet_trademark, "进货数量："+ StringUtil.getDecimalFormatStr(item.productionQuantity));
            helper.setText(R.id.tweet_origin, "销货数量："+StringUtil.getDecimalFormatStr(item.salesQuantity));
            helper.setText(R.id.tweet_period, "库存数量："+ item.stockQuantity);

            helper.getView(R.id.tweet_trademark).setVisibility(View.VISIBLE);
            helper.getView(R.id.tweet_origin).setVisibility(View.VISIBLE);
            helper.getView(R.id.tweet_period).setVisibility(View.VISIBLE);
        }


    }
}
