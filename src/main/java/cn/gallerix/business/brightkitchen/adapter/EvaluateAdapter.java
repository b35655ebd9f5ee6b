/*
 * Binds review entries (TabDetailEntity) into item_layout_evaluate: per-capita spend, review text,
 * up to three thumbnails from the comma-separated imgList, an overall score, and up to three
 * sub-ratings from the comma-separated itemList. Tapping a thumbnail opens an XPopup image viewer
 * over the full list of image URLs, starting at that thumbnail's index. All three click handlers
 * lead to the same preview method.
 */
package cn.gallerix.business.brightkitchen.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.gallerix.business.brightkitchen.R;
import cn.gallerix.business.brightkitchen.bean.TabDetailEntity;
import cn.gallerix.core.utils.ImageLoader;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.utils.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

public class EvaluateAdapter extends BaseQuickAdapter<TabDetailEntity, BaseViewHolder> {
    public EvaluateAdapter(int type) {
        super(R.layout.item_layout_evaluate, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, TabDetailEntity item) {
        ImageView imageView01 = helper.getView(R.id.img_01);
        ImageView imageView02 = helper.getView(R.id.img_02);
        ImageView imageView03 = helper.getView(R.id.img_03);
        LinearLayout linearLayout = helper.getView(R.id.imageLayout);
        // Example: consume 50 renders "人均消费：50￥".
        helper.setText(R.id.tvConsume, "人均消费：" + item.consume + "￥");
        TextView tvConsumeTile = helper.getView(R.id.tweetName);
        tvConsumeTile.setText(item.content);
        if (!StringUtil.isEmptyStr(item.imgList)) {
            linearLayout.setVisibility(View.VISIBLE);
            // Example: "a.jpg,b.jpg" fills img_01 and img_02 and leaves img_03 invisible; entries
            // past the third go into the preview list but get no thumbnail.
            String[] imgs = item.imgList.split(",");
            // Filled during the loop but read only when a thumbnail is tapped, so every click sees
            // all URLs, not just those up to its own index.
            List<Object> strings = new ArrayList<>();
            for (int i = 0; i < imgs.length; i++) {
                strings.add(imgs[i]);
                // Per-iteration copy of i so each lambda captures its own position.
                int index = i;
                if (i == 0) {
                    ImageLoader.loadImg(Utils.getContext(), imgs[i], R.mipmap.bright_food, imageView01);
                    imageView01.setVisibility(View.VISIBLE);
                    // Later slots are hidden first and shown only when their image is reached. A
                    // one-image review therefore hides img_02 and img_03 while still reserving
                    // their space.
                    imageView02.setVisibility(View.INVISIBLE);
                    imageView03.setVisibility(View.INVISIBLE);
                    imageView01.setOnClickListener(v -> onFirstImageClick(strings, index, imageView01, v));
                } else if (i == 1) {
                    ImageLoader.loadImg(Utils.getContext(), imgs[i], R.mipmap.bright_food, imageView02);
                    imageView02.setVisibility(View.VISIBLE);
                    imageView03.setVisibility(View.INVISIBLE);
                    imageView02.setOnClickListener(v -> onSecondImageClick(strings, index, imageView02, v));
                } else if (i == 2) {
                    ImageLoader.loadImg(Utils.getContext(), imgs[i], R.mipmap.bright_food, imageView03);
                    imageView02.setVisibility(View.VISIBLE);
                    imageView03.setVisibility(View.VISIBLE);
                    imageView03.setOnClickListener(v -> onThirdImageClick(strings, index, imageView03, v));
                }
            }
        } else {
            linearLayout.setVisibility(View.GONE);
        }
        RatingBar ratingBar_01 = helper.getView(R.id.ratingBar_01);
        RatingBar ratingBar_02 = helper.getView(R.id.ratingBar_02);
        RatingBar ratingBar_03 = helper.getView(R.id.ratingBar_03);
        RatingBar ratingBar_04 = helper.getView(R.id.ratingBar_04);
        ratingBar_01.setRating(item.score);
        // Reset to zero before parsing so a recycled row does not keep the previous review's
        // sub-ratings.
        ratingBar_02.setRating(0);
        ratingBar_03.setRating(0);
        ratingBar_04.setRating(0);
        if (!StringUtil.isEmptyStr(item.itemList)) {
            // itemList gives the three sub-ratings in order, and entries past the third are
            // ignored. A non-integer entry such as "4.5" or " 4" makes Integer.parseInt throw
            // NumberFormatException. When itemList is empty these ratings stay at zero.
            String[] starts = item.itemList.split(",");
            for (int i = 0; i < starts.length; i++) {
                if (i == 0) {
                    ratingBar_02.setRating(Integer.parseInt(starts[i]));
                } else if (i == 1) {
                    ratingBar_03.setRating(Integer.parseInt(starts[i]));
                } else if (i == 2) {
                    ratingBar_04.setRating(Integer.parseInt(starts[i]));
                }
            }
        }
    }

    private void onFirstImageClick(List<Object> strings, int index, ImageView imageView, View v) {
        showImagePreview(strings, index, mContext, imageView);
    }

    private void onSecondImageClick(List<Object> strings, int index, ImageView imageView, View v) {
        showImagePreview(strings, index, mContext, imageView);
    }

    private void onThirdImageClick(List<Object> strings, int index, ImageView imageView, View v) {
        showImagePreview(strings, index, mContext, imageView);
    }

    /**
     * Builds the viewer with the adapter's mContext, opening at index within objects, from
     * imageView as the source view, with Glide-backed loading.
     */
    private void showImagePreview(List<Object> objects, int index, Context context, ImageView imageView) {
        new XPopup.Builder(mContext)
                .asImageViewer(imageView, index,
                        objects, null, new com.lxj.xpopup.util.SmartGlideImageLoader())
                .show();
    }

}
