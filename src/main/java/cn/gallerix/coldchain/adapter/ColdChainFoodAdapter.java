/*
 * Binds ColdChainEntity records into the single item_layout_cold_chain row. The type field decides
 * which entity fields fill the shared slots (tweetName, tweetText, tweetCompany, tweetAddress,
 * tweetDate and the optional extra rows) and which of those views are shown or hidden. The adapter
 * starts with no data, and convert reads type afresh for every row it binds, so setType affects
 * the rows bound afterwards. getClickableSpan builds the tappable trace-code span used by type 12.
 * getEnumeration turns a stored dictionary value into its label for the origin line of type 2.
 */
package cn.gallerix.coldchain.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.gallerix.coldchain.R;
import cn.gallerix.coldchain.bean.ColdChainEntity;
import cn.gallerix.core.bean.DictEntity;
import cn.gallerix.core.bean.DictTypeListEntity;
import cn.gallerix.core.utils.ImageLoader;
import cn.gallerix.core.utils.SaveUtils;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.utils.TimeUtil;
import cn.gallerix.core.utils.Utils;
import cn.gallerix.core.widget.SpannableStringUtils;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ColdChainFoodAdapter extends BaseQuickAdapter<ColdChainEntity, BaseViewHolder> {
    /**
     * Values 1 to 12 each select a field layout, and any other value falls through to the final
     * else branch. The field is package-private, so code in this package can also change it
     * directly.
     */
    int type;
    /**
     * Only used by type 12, where it is attached to tv_bottom_4. It stays null when the
     * one-argument constructor is used.
     */
    private View.OnClickListener onClickListener;

    public ColdChainFoodAdapter(int type) {
        super(R.layout.item_layout_cold_chain, null);
        this.type = type;
    }

    public ColdChainFoodAdapter(int type, View.OnClickListener onClickListener) {
        super(R.layout.item_layout_cold_chain, null);
        this.onClickListener = onClickListener;
        this.type = type;
    }

    /**
     * Does not notify the adapter, so rows already on screen keep their old layout until they are
     * rebound.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ColdChainEntity item) {
        // Default title is goodsName, or 无 when it is empty. Types 1, 4, 6, 7 and 11 overwrite it,
        // and the other branches keep it. Each branch changes visibility only for the views it
        // uses; the rest keep the state the layout or an earlier bind left them in.
        helper.setText(R.id.tweetName, StringUtils.isEmpty(item.goodsName) ? "无" : item.goodsName);
        if (type == 1) {
            helper.setText(R.id.tweetName, item.entName);
            helper.setText(R.id.tweetText, "统一社会信用代码：" + item.uniscid);
            helper.setText(R.id.tweetCompany, "联系人：" + item.contact);
            helper.setText(R.id.tweetAddress, "联系电话：" + item.contactTel);
            // Falls back to 无 when businessAddr is empty.
            helper.setText(R.id.tweet_origin, "地址：" + (!StringUtils.isEmpty(item.businessAddr) ? item.businessAddr : "无"));
            helper.getView(R.id.tweet_origin).setVisibility(View.VISIBLE);
        } else if (type == 2) {
            helper.setText(R.id.tweetText, "商品编码：" + item.barcode);
            helper.setText(R.id.tweetCompany, "首站供货商：" + item.sourceEntName);
            DictTypeListEntity dictTypeListEntity = SaveUtils.getObject("SP_COUNTRY_OF_ORIGIN_LIST", DictTypeListEntity.class);
            // The origin code is shown as its label from the country-of-origin dictionary, or as
            // an empty string when no entry matches.
            helper.setText(R.id.tweetAddress, "产地：" + getEnumeration("SP_COUNTRY_OF_ORIGIN_LIST", item.origin));
            helper.getView(R.id.tweetDate).setVisibility(View.GONE);
        } else if (type == 3) {
            helper.setText(R.id.tweetText, "备案企业：" + item.entname);
            helper.setText(R.id.tweetCompany, "经营企业：" + item.entname);
            helper.setText(R.id.tweetAddress, "统一社会信用代码：" + item.regno);
            helper.getView(R.id.tweetDate).setVisibility(View.GONE);
        } else if (type == 4) {
            helper.setText(R.id.tweetName, item.goodsName);
            helper.setText(R.id.tweetText, "企业：" + item.inflowColdStorageEntName);
            helper.setText(R.id.tweetCompany, "检验单号：" + item.inspectionCertificateNo);
            helper.setText(R.id.tweetAddress, "入境日期：" + item.entryDate);
            helper.getView(R.id.tweetDate).setVisibility(View.GONE);
            // Missing category names show as an empty string here and in type 9, whereas several
            // other branches use 无.
            helper.setText(R.id.tweet_origin, "食品大类：" + (StringUtils.isEmpty(item.goodsLargeCategoryName) ? "" : item.goodsLargeCategoryName));
            helper.setText(R.id.tweet_period, "食品中类：" + (!StringUtils.isEmpty(item.goodsMiddleCategoryName) ? item.goodsMiddleCategoryName : ""));
            helper.getView(R.id.tweet_origin).setVisibility(View.VISIBLE);
            helper.getView(R.id.tweet_period).setVisibility(View.VISIBLE);
        } else if (type == 5) {
            helper.setText(R.id.tweetText, "流出企业：" + item.entNameOut);
            helper.setText(R.id.tweetCompany, "流向企业：" + item.entNameTo);
            helper.setText(R.id.tweetAddress, "登记日期：" + item.regDate);
            helper.getView(R.id.tweetDate).setVisibility(View.GONE);
        } else if (type == 6) {
            helper.setText(R.id.tweetName, item.goodsName);
            helper.setText(R.id.tweetText, "企业：" + item.downstreamEntName);
            helper.setText(R.id.tweetCompany, "商品编码：" + item.barcode);
            helper.setText(R.id.tweetDate, TimeUtil.cutTime(item.createTime));

            TextView tweetAddress = helper.getView(R.id.tweetAddress);
            tweetAddress.setText("溯源码：" + item.traceabilityQrcode);
            // Tapping the trace-code line copies the code and confirms with a toast.
            tweetAddress.setOnClickListener(v -> {
                StringUtil.copy(item.traceabilityQrcode);
                ToastUtils.showShort("溯源码复制成功");
            });

            ImageView iv = helper.getView(R.id.ivCold);
            // Shows img_fail if the QR image cannot be loaded. Registering ivCold routes taps on
            // the image to the adapter's item-child click listener instead of the row click.
            ImageLoader.loadImg(mContext, item.traceabilityQrcodeUrl, R.mipmap.img_fail, iv);
            iv.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.ivCold);
        } else if (type == 7) {
            helper.setText(R.id.tweetName, "一票通号：" + item.billNo);
            helper.setText(R.id.tweetText, "供货单位：" + item.sellerEntName);
            helper.setText(R.id.tweetCompany, "购货单位：" + item.buyerEntName);
            helper.setText(R.id.tweetAddress, "销货日期：" + item.outboundTime);
            helper.getView(R.id.tweetDate).setVisibility(View.GONE);
        } else if (type == 8) {
            helper.setText(R.id.tweetText, "条码：" + item.barcode);
            helper.setText(R.id.tweetCompany, "最小包装规格：" + (StringUtils.isEmpty(item.specification) ? "无" : item.specification));
            helper.setText(R.id.tweetAddress, "保质期：" + (!StringUtils.isEmpty(item.shelfLife) ? item.shelfLife + "天" : "无"));
            helper.getView(R.id.tweetDate).setVisibility(View.GONE);
        } else if (type == 9) {
            helper.setText(R.id.tweetText, "企业名称：" + item.inflowColdStorageEntName);
            helper.setText(R.id.tweetCompany, "检验单号：" + item.inspectionCertificateNo);
            helper.setText(R.id.tweetAddress, "入境日期：" + item.entryDate);
            helper.getView(R.id.tweetDate).setVisibility(View.GONE);

            helper.setText(R.id.tweet_origin, "食品大类：" + (StringUtils.isEmpty(item.goodsLargeCategoryName) ? "" : item.goodsLargeCategoryName));
            helper.setText(R.id.tweet_period, "食品中类：" + (!StringUtils.isEmpty(item.goodsMiddleCategoryName) ? item.goodsMiddleCategoryName : ""));
            helper.getView(R.id.tweet_origin).setVisibility(View.VISIBLE);
            helper.getView(R.id.tweet_period).setVisibility(View.VISIBLE);
        } else if (type == 10) {
            helper.setText(R.id.tweetText, "商品编码：" + item.barcode);
            helper.setText(R.id.tweetCompany, "批次：" + item.batchNumber);
            // Types 10 and 12 show seven quantity lines, each formatted by getDecimalFormatStr,
            // and make all the extra rows visible.
            helper.setText(R.id.tweetAddress, "进货数量：" + StringUtil.getDecimalFormatStr(item.productionQuantity));
            helper.setText(R.id.tweet_origin, "销货数量：" + StringUtil.getDecimalFormatStr(item.salesQuantity));
            helper.setText(R.id.tweet_period, "库存数量：" + StringUtil.getDecimalFormatStr(item.stockQuantity));
            helper.setText(R.id.tweet_trademark, "下架量：" + StringUtil.getDecimalFormatStr(item.offQuantity));
            helper.setText(R.id.tv_bottom_1, "销毁量：" + StringUtil.getDecimalFormatStr(item.destructionQuantity));
            helper.setText(R.id.tv_bottom_2, "无害化处理：" + StringUtil.getDecimalFormatStr(item.harmlessQuantity));
            helper.setText(R.id.tv_bottom_3, "召回量：" + StringUtil.getDecimalFormatStr(item.recallQuantity));
            helper.getView(R.id.tweetDate).setVisibility(View.GONE);
            helper.getView(R.id.tweet_origin).setVisibility(View.VISIBLE);
            helper.getView(R.id.tweet_period).setVisibility(View.VISIBLE);
            helper.getView(R.id.tweet_trademark).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_bottom_1).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_bottom_2).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_bottom_3).setVisibility(View.VISIBLE);
        } else if (type == 11) {
            helper.setText(R.id.tweetName, StringUtils.isEmpty(item.goods_name) ? "无" : item.goods_name);
            helper.setText(R.id.tweetText, "条码：" + item.barcode);
            helper.setText(R.id.tweetCompany, "最小包装规格：" + (StringUtils.isEmpty(item.specification) ? "无" : item.specification));
            helper.setText(R.id.tweetAddress, "保质期：" + (StringUtils.isEmpty(item.shelf_life) ? "无" : item.shelf_life + "天"));
            helper.getView(R.id.tweetDate).setVisibility(View.GONE);
        } else if (type == 12) {
            helper.setText(R.id.tweetText, "商品编码：" + item.barcode);
            // The batch line shows proDate here, where type 10 shows batchNumber. Otherwise this
            // branch matches type 10, plus the trace-code line on tv_bottom_4.
            helper.setText(R.id.tweetCompany, "批次：" + item.proDate);
            helper.setText(R.id.tweetAddress, "进货数量：" + StringUtil.getDecimalFormatStr(item.productionQuantity));
            helper.setText(R.id.tweet_origin, "销货数量：" + StringUtil.getDecimalFormatStr(item.salesQuantity));
            helper.setText(R.id.tweet_period, "库存数量：" + StringUtil.getDecimalFormatStr(item.stockQuantity));
            helper.setText(R.id.tweet_trademark, "下架量：" + StringUtil.getDecimalFormatStr(item.offQuantity));
            helper.setText(R.id.tv_bottom_1, "销毁量：" + StringUtil.getDecimalFormatStr(item.destructionQuantity));
            helper.setText(R.id.tv_bottom_2, "无害化处理：" + StringUtil.getDecimalFormatStr(item.harmlessQuantity));
            helper.setText(R.id.tv_bottom_3, "召回量：" + StringUtil.getDecimalFormatStr(item.recallQuantity));

            TextView tv4 = helper.getView(R.id.tv_bottom_4);
            // Prefix plus the trace code, with only the code clickable. Tapping it toasts the code
            // through getClickableSpan.
            tv4.setText(SpannableStringUtils.getBuilder("商品追溯码：").append(item.traceabilityQrcode).setClickSpan(getClickableSpan(item.traceabilityQrcode)).setUnderline().create());
            // The entity is stored as the view's tag so that one shared listener can tell which
            // row was tapped.
            if (onClickListener != null) {
                tv4.setTag(item);
                tv4.setOnClickListener(onClickListener);
            }

            helper.getView(R.id.tweetDate).setVisibility(View.GONE);
            helper.getView(R.id.tweet_origin).setVisibility(View.VISIBLE);
            helper.getView(R.id.tweet_period).setVisibility(View.VISIBLE);
            helper.getView(R.id.tweet_trademark).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_bottom_1).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_bottom_2).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_bottom_3).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_bottom_4).setVisibility(View.VISIBLE);
        } else {
            // Used for any type outside 1 to 12, including 0.
            helper.setText(R.id.tweetText, "企业：" + item.entname);
            helper.setText(R.id.tweetCompany, "商品编码：" + item.barcode);
            helper.setText(R.id.tweetAddress, "溯源码：" + item.traceabilityQrcode);
            helper.setText(R.id.tweetDate, TimeUtil.cutTime(item.createTime));
        }
    }

    /**
     * The span's onClick shows str in a short toast. updateDrawState paints the text blue and
     * turns off the span's own underline.
     */
    private ClickableSpan getClickableSpan(String str) {
        ClickableSpan clickableSpanTax = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ToastUtils.showShort(str);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Utils.getContext().getResources().getColor(R.color.blue));
                ds.setUnderlineText(false);
            }
        };
        return clickableSpanTax;
    }

    /**
     * Loads the dictionary saved under dictString on every call and returns the label of the first
     * entry whose value equals value. It returns an empty string when the dictionary or its list
     * is missing, value is null, or nothing matches. For example, value "X" with an entry {value
     * "X", label "L"} returns "L".
     */
    private String getEnumeration(String dictString, String value) {
        String valueString = "";
        DictTypeListEntity dictTypeListEntity = SaveUtils.getObject(dictString, DictTypeListEntity.class);
        if (dictTypeListEntity != null && dictTypeListEntity.dictList != null) {
            for (DictEntity dictEntity : dictTypeListEntity.dictList) {
                if (value != null && value.equals(dictEntity.value)) {
                    valueString = dictEntity.label;
                    break;
                }
            }
        }
        return valueString;
    }
}
