/*
 * Renders one row kind of a multi-type text list through the BaseRecyclerViewAdapterHelper
 * item-provider contract. layout() gives the row layout, convert() binds a TextMultipleEntity into
 * it, and viewType() returns the adapter constant this provider answers for. The isTitle flag
 * picks one of two colour and weight styles, and that choice applies to both the second line and
 * the content. Tapping the row opens a two-entry list attached to tvSecond, and picking the second
 * entry opens a full-screen image viewer over the row's img view. The nested ImageLoader adapts
 * Glide to XPopup's image-loader interface.
 */
package cn.gallerix.core.base.provider;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.gallerix.core.base.adapter.BaseMultipleItemTextAdapter;
import cn.gallerix.core.R;
import cn.gallerix.core.bean.TextMultipleEntity;
import cn.gallerix.core.utils.Utils;
import cn.gallerix.core.widget.SpannableStringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.photoview.PhotoView;

import java.io.File;

public class TextItemThreeProvider extends BaseItemProvider<TextMultipleEntity, BaseViewHolder> {

    /**
     * One span instance is shared by every row this provider binds and is handed to
     * SpannableStringUtils for the content text. updateDrawState is overridden empty, so the link
     * colour and underline that ClickableSpan's base implementation applies are not drawn.
     */
    ClickableSpan clickableSpan = new ClickableSpan() {
        @Override
        public void updateDrawState(TextPaint ds) {
        }

        @Override
        public void onClick(View view) {
        }
    };

    //item布局
    @Override
    public int layout() {
        return R.layout.item_text_three_view;
    }

    //数据填充
    @Override
    public void convert(BaseViewHolder holder, TextMultipleEntity data, int position) {
        holder.setText(R.id.tvTitle, data.title);
        //内容
        TextView tvSecond = (TextView) holder.getView(R.id.tvSecond);
        tvSecond.setText(data.second);
        // 设置粗体
        if (data.isTitle) {
            // Title rows get color3 in bold and other rows get blue in normal weight. Each branch
            // sets both colour and typeface because row views are recycled, and a reused view
            // would otherwise keep the previous row's style.
            tvSecond.setTextColor(Utils.getContext().getResources().getColor(R.color.color3));
            tvSecond.setTypeface(null, Typeface.BOLD);
        } else {
            tvSecond.setTextColor(Utils.getContext().getResources().getColor(R.color.blue));
            tvSecond.setTypeface(null, Typeface.NORMAL);
        }

        TextView tvContent = (TextView) holder.getView(R.id.tvContent);
        // 设置粗体
        if (data.isTitle) {
            tvContent.setTextColor(Utils.getContext().getResources().getColor(R.color.color3));
            tvContent.setTypeface(null, Typeface.BOLD);
        } else {
            tvContent.setTextColor(Utils.getContext().getResources().getColor(R.color.blue));
            tvContent.setTypeface(null, Typeface.NORMAL);
        }
        // The content goes through SpannableStringUtils with the shared span attached, and that
        // span's onClick does nothing.
        tvContent.setText(SpannableStringUtils.getBuilder(data.content).setClickSpan(clickableSpan).create());
    }

    //单击事件
    @Override
    public void onClick(BaseViewHolder helper, TextMultipleEntity data, int position) {
        // The popup is built from data.activity, so each entity must carry a live activity. The
        // list is anchored at tvSecond and shown without a dimmed background.
        XPopup.Builder builder = new XPopup.Builder(data.activity);
        builder.hasShadowBg(false);
        builder.atView(helper.getView(R.id.tvSecond));
        // The empty int array means the two entries carry no icons. The listener ignores position
        // 0, and any other position, which here can only be 1, opens the viewer.
        builder.asAttachList(new String[]{"修改有效期", "查看图片"}, new int[]{}, new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                if (position != 0) {
                    // 查看原图
                    new XPopup.Builder(helper.getView(R.id.img).getContext())
                            .asImageViewer((ImageView) helper.getView(R.id.img), "http://n.sinaimg.cn/front/220/w1080h2340/20190415/3rO1-hvsckth2197005.jpg", new com.lxj.xpopup.util.SmartGlideImageLoader())
                            .show();
                }
            }
        })
                .show();
    }

    //长按事件
    @Override
    public boolean onLongClick(BaseViewHolder helper, TextMultipleEntity data, int position) {
        // Returning true reports the long press as consumed.
        return true;
    }

    /**
     * getImageFile blocks the calling thread on submit().get() until Glide finishes the download.
     * Any exception is printed and turns into a null result.
     */
    public static class ImageLoader implements XPopupImageLoader {
        @Override
        public File getImageFile(Context context, Object uri) {
            try {
                return Glide.with(context).downloadOnly().load(uri).submit().get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void loadSnapshot(Object uri, PhotoView snapshotView, ImageView targetView) {
            // override(Integer.MIN_VALUE) is Glide's SIZE_ORIGINAL, so the snapshot is decoded at
            // the source's own size rather than the view's. img_fail is the placeholder while it
            // loads.
            Glide.with(targetView).load(uri).apply(new RequestOptions().placeholder(R.mipmap.img_fail).override(Integer.MIN_VALUE)).into(targetView);
        }

        @Override
        public View loadImage(int position, Object uri, ImageViewerPopupView popupView, PhotoView photoView, ProgressBar progressBar) {
            return null;
        }
    }

    @Override
    public int viewType() {
        return BaseMultipleItemTextAdapter.TYPE_TEXT_THREE;
    }
}
