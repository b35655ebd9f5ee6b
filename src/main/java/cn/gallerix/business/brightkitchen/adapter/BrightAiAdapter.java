/*
 * Renders AI violation entries with a photo and a clickable evidence line. Each bind registers the
 * image and evidence views as child-click targets and loads the portal picture with a fallback
 * drawable. It then rebuilds the evidence text around one span instance shared by the adapter. The
 * span's own click only shows a short toast, so any fuller handling comes through the host's
 * child-click listener.
 */
package cn.gallerix.business.brightkitchen.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.gallerix.business.brightkitchen.bean.BrightKitchenEntity;
import cn.gallerix.core.R;
import cn.gallerix.core.utils.ImageLoader;
import cn.gallerix.core.utils.Utils;
import cn.gallerix.core.widget.SpannableStringUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BrightAiAdapter extends BaseQuickAdapter<BrightKitchenEntity, BaseViewHolder> {

    public BrightAiAdapter() {
        super(cn.gallerix.business.brightkitchen.R.layout.item_layout_bright_ai,null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BrightKitchenEntity item) {
        // Registering both ids routes taps on these views to whatever item-child click listener
        // the host sets on this adapter.
        baseViewHolder.addOnClickListener(cn.gallerix.business.brightkitchen.R.id.img).addOnClickListener(cn.gallerix.business.brightkitchen.R.id.ai_picture);
        baseViewHolder.setText(cn.gallerix.business.brightkitchen.R.id.ai_action,"违规行为："+item.entName);
        baseViewHolder.setText(cn.gallerix.business.brightkitchen.R.id.ai_time,"抓拍时间：2022-03-18 15:51:23");
        baseViewHolder.setText(cn.gallerix.business.brightkitchen.R.id.ai_address,"监控地点：厨房");
        ImageView imageView = baseViewHolder.getView(cn.gallerix.business.brightkitchen.R.id.img);
        // The bright_food mipmap is passed as the fallback drawable for portalPic.
        ImageLoader.loadImg(Utils.getContext(),item.portalPic, cn.gallerix.business.brightkitchen.R.mipmap.bright_food,imageView);
        TextView mText = baseViewHolder.getView(cn.gallerix.business.brightkitchen.R.id.ai_picture);
        // The text is rebuilt on every bind so a recycled row never keeps a span from an earlier
        // item.
        mText.setText(SpannableStringUtils.getBuilder("违规证据：").append("查看大图").setClickSpan(clickableSpan).setUnderline().create());
    }

    /**
     * One instance serves every row, so the span's click cannot tell which row was tapped.
     */
    ClickableSpan clickableSpan=new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            ToastUtils.showShort("查看大图");
        }
        @Override
        public void updateDrawState(TextPaint ds) {
            // Paints the link in the core module's blue color resource and clears the span's own
            // underline flag.
            ds.setColor(Utils.getContext().getResources().getColor(R.color.blue));
            ds.setUnderlineText(false);
        }
    };
}
