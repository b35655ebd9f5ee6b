/*
 * Binds BrightKitchenEntity items into item_layout_bright_ai violation-evidence rows. Each row
 * shows the entity name as the violation, fixed capture-time and location text, and a thumbnail
 * from portalPic. It also shows a "查看大图" link built with a ClickableSpan. Taps on the thumbnail
 * and on the link's TextView are also registered as child clicks for the host list's listener.
 */
package cn.gallerix.business.brightkitchen.adapter;

import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.gallerix.business.brightkitchen.R;
import cn.gallerix.business.brightkitchen.bean.BrightKitchenEntity;
import cn.gallerix.core.utils.ImageLoader;
import cn.gallerix.core.utils.Utils;
import cn.gallerix.core.widget.SpannableStringUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ViolationEvidenceAdapter extends BaseQuickAdapter<BrightKitchenEntity, BaseViewHolder> {
    public ViolationEvidenceAdapter() {
        super(R.layout.item_layout_bright_ai, null);

    }

    /**
     * One span instance is shared by all rows. It colours the link blue, removes the underline in
     * updateDrawState, and shows a toast on tap.
     */
    ClickableSpan viewLargeSpan = new ClickableSpan() {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Utils.getContext().getResources().getColor(cn.gallerix.core.R.color.blue));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View view) {
            ToastUtils.showShort("查看大图");
        }
    };

    @Override
    protected void convert(BaseViewHolder helper, BrightKitchenEntity item) {
        helper.addOnClickListener(R.id.img).addOnClickListener(R.id.ai_picture);
        helper.setText(R.id.ai_action, "违规行为：" + item.entName);
        helper.setText(R.id.ai_time, "抓拍时间：2022-03-18 15:51:23");
        helper.setText(R.id.ai_address, "监控地点：厨房");
        ImageView imageView = helper.getView(R.id.img);
        // Falls back to the bright_food placeholder while loading or when portalPic cannot be
        // shown.
        ImageLoader.loadImg(Utils.getContext(), item.portalPic, R.mipmap.bright_food, imageView);
        //设置部分字体点击
        TextView textView = helper.getView(R.id.ai_picture);
        SpannableStringBuilder Builder = SpannableStringUtils.getBuilder("违规证据：")
                .append("查看大图")
                // 点击事件需要设置LinkMovementMethod，ClickableSpan才能响应事件
                .setClickSpan(viewLargeSpan).setUnderline().create();
        textView.setText(Builder);
    }


}
