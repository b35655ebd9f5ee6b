/*
 * Binds BrightKitchenEntity rows into the item_layout_bright_kitchen card for a BaseQuickAdapter
 * list. The kind string given once at construction picks the placeholder image. For kind "1" it
 * also adds a line of connection counts. Every other field is formatted the same way for all
 * kinds, with "无" or an empty string shown for empty values. Clicks on the card and the like views
 * are not handled here; they are reported through the library's child-click mechanism to the
 * host's listener.
 */
package cn.gallerix.business.brightkitchen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.gallerix.business.brightkitchen.R;
import cn.gallerix.business.brightkitchen.bean.BrightKitchenEntity;
import cn.gallerix.core.utils.ImageLoader;
import cn.gallerix.core.utils.Utils;
import cn.gallerix.core.widget.RatingBarSelf;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BrightKitchenAdapter extends BaseQuickAdapter<BrightKitchenEntity, BaseViewHolder> {

    /**
     * Set only by the constructor and must not be null, because convert switches on it and
     * switching on a null String throws NullPointerException.
     */
    String kind;

    public BrightKitchenAdapter(String kind) {
        super(R.layout.item_layout_bright_kitchen, null);
        this.kind = kind;
    }

    @Override
    protected void convert(BaseViewHolder helper, BrightKitchenEntity item) {
        // Registers child clicks so the hosting screen's item-child-click listener receives taps
        // on the card, the like icon and the like count.
        helper.addOnClickListener(R.id.card_view).addOnClickListener(R.id.ivLike).addOnClickListener(R.id.tvLike);
        ImageView img = helper.getView(R.id.img);
        TextView tvLineInfo = helper.getView(R.id.tweetMonitor);
        // Default placeholder, kept for kind "1" and for any kind not listed below, such as "3".
        int id = R.mipmap.bright_food;
        switch (kind) {
            case "1":
                // Example: entServiceNum "3" and entOnlineServiceNum "2" give "接入线路：3条    |
                // 在线路数：2路". An empty count shows a bare "0" with no unit.
                String sbLine = ("接入线路：" + ((StringUtils.isEmpty(item.entServiceNum)) ? "0" : item.entServiceNum + "条")) +
                        "    |    " +
                        ("在线路数：" + ((!StringUtils.isEmpty(item.entOnlineServiceNum)) ? item.entOnlineServiceNum + "路" : "0"));
                tvLineInfo.setText(sbLine);
                // Only this branch makes the line visible; other kinds leave the view as the
                // layout or a recycled holder set it.
                tvLineInfo.setVisibility(View.VISIBLE);
                break;
            case "2":
                id = R.mipmap.bright_product;
                break;
            case "4":
                id = R.mipmap.bright_sale;
                break;
            case "5":
                id = R.mipmap.bright_school;
                break;
        }
        // portalPic is loaded with the kind-specific placeholder id chosen above.
        ImageLoader.loadImg(Utils.getContext(), item.portalPic, id, img);
        helper.setText(R.id.tweetName, StringUtils.isEmpty(item.entName) ? "无" : item.entName);
        helper.addOnClickListener(R.id.tvLike).addOnClickListener(R.id.ivLike);
        helper.setText(R.id.tvLike, StringUtils.isEmpty(item.dianzan) ? "" : item.dianzan);
        helper.setText(R.id.tvSee, StringUtils.isEmpty(item.hitNum) ? "" : item.hitNum);
        helper.setText(R.id.tvCommentCount, !StringUtils.isEmpty(item.dianzan) ? item.shopStar + "条" : "");
        RatingBarSelf ratingBarSelf = helper.getView(R.id.self_ratingBars);
        // The star bar is driven by the same shopStar value.
        ratingBarSelf.setStar(item.shopStar);
        helper.setText(R.id.tweetDate, "统一信用代码：" + (StringUtils.isEmpty(item.regno) ? "无" : item.regno));//统一信用代码
        helper.setText(R.id.tweetAddress, "地址：" + (StringUtils.isEmpty(item.businessAddr) ? "无" : item.businessAddr));//地址
        helper.setText(R.id.tweetText, "统一社会信用代码：" + ((!StringUtils.isEmpty(item.regno)) ? item.regno : "无"));//统一信用代码
    }
}
