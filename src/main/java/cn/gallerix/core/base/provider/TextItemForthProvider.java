/*
 * Binds a row of three text columns plus a content line. Their style switches on isTitle: bold
 * with color3 for title rows, normal weight for others. Tapping the row opens an image viewer
 * anchored on the row's img view, loaded through SmartGlideImageLoader. The nested ImageLoader
 * supplies an XPopupImageLoader built on Glide.
 */
package cn.gallerix.core.base.provider;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.gallerix.core.base.adapter.BaseMultipleItemTextAdapter;
import cn.gallerix.core.R;
import cn.gallerix.core.bean.TextMultipleEntity;
import cn.gallerix.core.utils.Utils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.photoview.PhotoView;
import com.lxj.xpopup.util.SmartGlideImageLoader;

import java.io.File;

public class TextItemForthProvider extends BaseItemProvider<TextMultipleEntity, BaseViewHolder> {

    @Override
    public int viewType() {
        return BaseMultipleItemTextAdapter.TYPE_TEXT_FORTH;
    }

    @Override
    public int layout() {
        return R.layout.item_text_forth_view;
    }

    @Override
    public void convert(BaseViewHolder helper, TextMultipleEntity data, int position) {
        helper.setText(R.id.tvTitle, data.title);

        TextView tvContent = helper.getView(R.id.tvSecond);
        tvContent.setText(data.second);
        // Title rows make the second column bold and color3, other rows normal and blue.
        if (data.isTitle) {
            tvContent.setTextColor(Utils.getContext().getResources().getColor(R.color.color3));
            tvContent.setTypeface(null, Typeface.BOLD);

        } else {
            tvContent.setTextColor(Utils.getContext().getResources().getColor(R.color.blue));
            tvContent.setTypeface(null, Typeface.NORMAL);

        }
        // The second column's final color is set here: red when its text contains "过期", otherwise
        // color3.
        if (data.second.contains("过期")) {
            tvContent.setTextColor(Utils.getContext().getResources().getColor(R.color.red));


        } else {
            tvContent.setTextColor(Utils.getContext().getResources().getColor(R.color.color3));

        }
        TextView tvContent2 = helper.getView(R.id.tvThird);
        tvContent2.setText(data.third);
        // The third column only switches typeface; its color is not set in this method.
        if (data.isTitle) {
            tvContent2.setTypeface(null, Typeface.BOLD);

        } else {
            tvContent2.setTypeface(null, Typeface.NORMAL);

        }
        TextView tvContent3 = helper.getView(R.id.tvContent);
        tvContent3.setText(data.content);
        // The content line follows the same style rule as the second column, without the "过期"
        // check.
        if (data.isTitle) {
            tvContent3.setTextColor(Utils.getContext().getResources().getColor(R.color.color3));
            tvContent3.setTypeface(null, Typeface.BOLD);

        } else {
            tvContent3.setTextColor(Utils.getContext().getResources().getColor(R.color.blue));
            tvContent3.setTypeface(null, Typeface.NORMAL);

        }
    }

    public static class ImageLoader implements XPopupImageLoader {

        @Override
        public void loadSnapshot(Object uri, PhotoView snapshot, ImageView imageView) {
            // Glide loads the image into the given view with img_fail as placeholder.
            // override(Integer.MIN_VALUE) equals Glide's Target.SIZE_ORIGINAL, which requests the
            // image at its original size.
            Glide.with(imageView)
                    .load(uri)//图片uri
                    .apply(
                            new com.bumptech.glide.request.RequestOptions()
                                    .placeholder(R.mipmap.img_fail)
                                    .override(Integer.MIN_VALUE)
                    )
                    .into(imageView);
        }

        @Override
        public View loadImage(final int position, final Object uri, final ImageViewerPopupView popupView, final PhotoView photoView, final ProgressBar progressBar) {
            return null;
        }

        @Override
        public File getImageFile(Context context, Object uri) {
            File file = null;
            try {
                // submit().get() blocks the calling thread until the download ends. Any failure is
                // printed, and null is returned.
                file = Glide.with(context).downloadOnly().load(uri).submit().get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return file;
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, TextMultipleEntity data, int position) {
        String dataAll;
        // The image source depends only on position: position 0 gets one fixed image and every
        // other position the other. The entity's data is not used.
        if (position == 0) {
            dataAll = "http://n.sinaimg.cn/front/220/w1080h2340/20190415/3rO1-hvsckth2197005.jpg";
        } else {
            dataAll = "http://5b0988e595225.cdn.sohucs.com/images/20171115/98785a4bb9904be4bba9940295c53f95.jpeg";

        }
        XPopup.Builder builder = new XPopup.Builder(helper.getView(R.id.img).getContext());

        builder.asImageViewer((ImageView) helper.getView(R.id.img),
                dataAll, new SmartGlideImageLoader()).show();
    }

    @Override
    public boolean onLongClick(BaseViewHolder helper, TextMultipleEntity data, int position) {
        // Long presses are consumed and do nothing.
        return true;
    }
}
