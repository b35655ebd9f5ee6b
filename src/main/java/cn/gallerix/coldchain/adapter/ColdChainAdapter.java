/*
 * Binds each ColdChainEntity row into one shared item layout. The integer type, given at
 * construction or through setType, decides which entity fields the row shows and under which
 * captions. BaseQuickAdapter calls convert for every bound row. convert first fills the name view,
 * then runs one branch for each type from 1 to 12, filling views and showing or hiding them, and
 * any other type value takes the final else. Type 2 turns the origin code into a label from a
 * dictionary cached with SaveUtils, and types 6 and 12 add click handling for the traceability
 * code.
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

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ColdChainAdapter extends BaseQuickAdapter<ColdChainEntity, BaseViewHolder> {
    // Selects which fields each row shows
    int type;

    /**
     * Only rows bound after this call use the new value, because nothing here notifies the
     * adapter. Rows already on screen keep their fields until they are rebound.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Uses the shared row layout and no initial data list. clickListener stays null, so type 12
     * rows attach no extra click handler.
     */
    public ColdChainAdapter(int type) {
        super(R.layout.item_layout_cold_chain, null);
        this.type = type;
    }

    /**
     * Optional handler that type 12 rows set on the traceability-code view, with the row entity
     * stored as that view's tag.
     */
    private View.OnClickListener clickListener;

    /**
     * Same as the single-argument constructor, but keeps the listener that type 12 rows use.
     */
    public ColdChainAdapter(int type,View.OnClickListener clickListener) {
        super(R.layout.item_layout_cold_chain, null);
        this.clickListener = clickListener;
        this.type = type;
    }

    /**
     * Builds a span that shows the given text in a short toast when tapped. It draws the text in
     * the app's blue color with underline turned off. Type 12 uses it for the traceability code.
     */
    private ClickableSpan createClickableSpan(String text) {
        return new ClickableSpan() {
            @Override
            public void onClick(View view) {
                ToastUtils.showShort(text);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Utils.getContext().getResources().getColor(R.color.blue));
                ds.setUnderlineText(false);
            }
        };
    }

    /**
     * Looks up the dictionary cached under this key and returns the first label whose value
     * matches. Returns "" when nothing is cached, the list is null or no entry matches. A null
     * value matches no entry.
     */
    private String getDictLabel(String type, String value) {
        DictTypeListEntity object = SaveUtils.getObject(type, DictTypeListEntity.class);
        if (object != null) {
            List<DictEntity> dictList = object.dictList;
            if (dictList != null) {
                for (DictEntity dict : dictList) {
                    if (value != null && value.equals(dict.value)) {
                        return dict.label;
                    }
                }
            }
        }
        return "";
    }

    @Override
    protected void convert(BaseViewHolder helper, ColdChainEntity item) {
        // Every row starts with the goods name, or 无 when it is empty. Types 1, 4, 6 and 11 then
        // overwrite this view, and types 4 and 6 use goodsName with no fallback.
        helper.setText(R.id.tweetName, StringUtils.isEmpty(item.goodsName) ? "无" : item.goodsName);
        if (type == 1) {
            helper.setText(R.id.tweetName, item.entName);
            helper.setText(R.id.tweetText, "统一社会信用代码：" + item.uniscid);
            helper.setText(R.id.tweetCompany, "联系人：" + item.contact);
            helper.setText(R.id.tweetAddress, "联系电话：" + item.contactTel);
            helper.setText(R.id.tweet_origin, "地址：" + (StringUtils.isEmpty(item.businessAddr) ? "无" : item.businessAddr));
            helper.getView(R.id.tweet_origin).setVisibility(View.VISIBLE);
        } else if (type == 2) {
            helper.setText(R.id.tweetText, "商品编码：" + item.barcode);
            helper.setText(R.id.tweetCompany, "首站供货商：" + item.sourceEntName);
            DictTypeListEntity object = SaveUtils.getObject("SP_COUNTRY_OF_ORIGIN_LIST", DictTypeListEntity.class);

            // The origin is stored as a dictionary value, so its label is looked up in the
            // SP_COUNTRY_OF_ORIGIN_LIST cache. An unknown or missing code prints the caption with
            // an empty label.
            helper.setText(R.id.tweetAddress, "产地：" + getDictLabel("SP_COUNTRY_OF_ORIGIN_LIST", item.origin));
            // Most branches hide the date view. Only type 6 and the final else write a date into
            // it.
            helper.getView(R.id.tweetDate).setVisibility(View.GONE);
        } else if (type == 3) {
            // Type 3 shows the same entname under both the filing-enterprise and the
            // operating-enterprise captions.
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
            // The empty check keeps a null category name from printing as null after the caption.
            // The row then shows just 食品大类： with nothing after it.
            helper.setText(R.id.tweet_origin, "食品大类：" + (StringUtils.isEmpty(item.goodsLargeCategoryName) ? "" : item.goodsLargeCategoryName));
            helper.setText(R.id.tweet_period, "食品中类：" + (StringUtils.isEmpty(item.goodsMiddleCategoryName) ? "" : item.goodsMiddleCategoryName));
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
            // Tapping the code text copies the raw traceabilityQrcode, not the captioned text, and
            // confirms with a toast.
            tweetAddress.setOnClickListener(v -> {
                StringUtil.copy(item.traceabilityQrcode);
                ToastUtils.showShort("溯源码复制成功");
            });
            ImageView img = helper.getView(R.id.ivCold);
            // Loads the code's image from traceabilityQrcodeUrl into ivCold, passing img_fail to
            // the loader. ivCold is made visible only in this branch.
            ImageLoader.loadImg(mContext, item.traceabilityQrcodeUrl, R.mipmap.img_fail, img);
            img.setVisibility(View.VISIBLE);
            // Registers ivCold as a child click view, so its taps reach the item-child click
            // listener set on this adapter instead of a handler defined here.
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
            // 天 is appended only to a non-empty value. For example, shelfLife "30" gives 保质期：30天,
            // and an empty value gives 保质期：无.
            helper.setText(R.id.tweetAddress, "保质期：" + (StringUtils.isEmpty(item.shelfLife) ? "无" : item.shelfLife + "天"));
            helper.getView(R.id.tweetDate).setVisibility(View.GONE);
        } else if (type == 9) {
            helper.setText(R.id.tweetText, "企业名称：" + item.inflowColdStorageEntName);
            helper.setText(R.id.tweetCompany, "检验单号：" + item.inspectionCertificateNo);
            helper.setText(R.id.tweetAddress, "入境日期：" + item.entryDate);
            helper.getView(R.id.tweetDate).setVisibility(View.GONE);
            helper.setText(R.id.tweet_origin, "食品大类：" + (StringUtils.isEmpty(item.goodsLargeCategoryName) ? "" : item.goodsLargeCategoryName));
            helper.setText(R.id.tweet_period, "食品中类：" + (StringUtils.isEmpty(item.goodsMiddleCategoryName) ? "" : item.goodsMiddleCategoryName));
            helper.getView(R.id.tweet_origin).setVisibility(View.VISIBLE);
            helper.getView(R.id.tweet_period).setVisibility(View.VISIBLE);
        } else if (type == 10) {
            helper.setText(R.id.tweetText, "商品编码：" + item.barcode);
            helper.setText(R.id.tweetCompany, "批次：" + item.batchNumber);
            // Each quantity passes through getDecimalFormatStr before it is appended. Seven
            // quantities are shown, so every extra view down to tv_bottom_3 is revealed below.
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
            // Type 11 reads the snake_case fields goods_name and shelf_life instead of goodsName
            // and shelfLife, but otherwise matches type 8.
            helper.setText(R.id.tweetName, StringUtils.isEmpty(item.goods_name) ? "无" : item.goods_name);
            helper.setText(R.id.tweetText, "条码：" + item.barcode);
            helper.setText(R.id.tweetCompany, "最小包装规格：" + (StringUtils.isEmpty(item.specification) ? "无" : item.specification));
            helper.setText(R.id.tweetAddress, "保质期：" + (StringUtils.isEmpty(item.shelf_life) ? "无" : item.shelf_life + "天"));
            helper.getView(R.id.tweetDate).setVisibility(View.GONE);
        } else if (type == 12) {
            helper.setText(R.id.tweetText, "商品编码：" + item.barcode);
            // Type 12 matches type 10, with two differences. The batch caption shows proDate, and
            // a tappable traceability code is added in tv_bottom_4.
            helper.setText(R.id.tweetCompany, "批次：" + item.proDate);
            helper.setText(R.id.tweetAddress, "进货数量：" + StringUtil.getDecimalFormatStr(item.productionQuantity));
            helper.setText(R.id.tweet_origin, "销货数量：" + StringUtil.getDecimalFormatStr(item.salesQuantity));
            helper.setText(R.id.tweet_period, "库存数量：" + StringUtil.getDecimalFormatStr(item.stockQuantity));
            helper.setText(R.id.tweet_trademark, "下架量：" + StringUtil.getDecimalFormatStr(item.offQuantity));
            helper.setText(R.id.tv_bottom_1, "销毁量：" + StringUtil.getDecimalFormatStr(item.destructionQuantity));
            helper.setText(R.id.tv_bottom_2, "无害化处理：" + StringUtil.getDecimalFormatStr(item.harmlessQuantity));
            helper.setText(R.id.tv_bottom_3, "召回量：" + StringUtil.getDecimalFormatStr(item.recallQuantity));

            TextView tv_bottom_4 = (TextView) helper.getView(R.id.tv_bottom_4);
            // The code follows its caption and carries a clickable span from createClickableSpan,
            // whose tap shows the code in a toast.
            tv_bottom_4.setText(SpannableStringUtils.getBuilder("商品追溯码：")
                    .append(item.traceabilityQrcode)
                    .setClickSpan(createClickableSpan(item.traceabilityQrcode))
                    .setUnderline()
                    .create());

            // The row entity is stored as the tag so the shared clickListener can tell which row
            // was tapped. Without a listener the view carries only the span.
            if (null != clickListener) {
                tv_bottom_4.setTag(item);
                tv_bottom_4.setOnClickListener(clickListener);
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
            // Any type outside 1 to 12, such as 0, shows the enterprise, goods code, traceability
            // code and the cut creation time.
            helper.setText(R.id.tweetText, "企业：" + item.entname);
            helper.setText(R.id.tweetCompany, "商品编码：" + item.barcode);
            helper.setText(R.id.tweetAddress, "溯源码：" + item.traceabilityQrcode);
            helper.setText(R.id.tweetDate, TimeUtil.cutTime(item.createTime));
        }
    }
}
