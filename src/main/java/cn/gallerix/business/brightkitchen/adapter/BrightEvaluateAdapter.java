/*
 * Renders review entries with per-capita spend, review text, up to three thumbnails and four star
 * ratings. The image list and the item scores each arrive as one comma-separated string. Convert
 * splits each string and maps its entries by position onto fixed views. Tapping a thumbnail opens
 * an XPopup image viewer over the full URL list, starting at that thumbnail's index.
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
import com.lxj.xpopup.util.SmartGlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BrightEvaluateAdapter extends BaseQuickAdapter<TabDetailEntity, BaseViewHolder> {
    int tabType;
    public BrightEvaluateAdapter(int tabType) {
        super(R.layout.item_layout_evaluate, null);
        this.tabType = tabType;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TabDetailEntity item) {
        ImageView img_01 = baseViewHolder.getView(R.id.img_01);
        ImageView img_02 = baseViewHolder.getView(R.id.img_02);
        ImageView img_03 = baseViewHolder.getView(R.id.img_03);
        LinearLayout imageLayout = baseViewHolder.getView(R.id.imageLayout);
        baseViewHolder.setText(R.id.tvConsume,"人均消费："+item.consume+"￥");
        TextView mText = baseViewHolder.getView(R.id.tweetName);
        mText.setText(item.content);
        // A null or empty image string hides the whole image row. Otherwise the row is shown and
        // visibility is settled slot by slot below.
        if(!StringUtil.isEmptyStr(item.imgList)){
            imageLayout.setVisibility(View.VISIBLE);
            String[] imgList = item.imgList.split(",");
            // Every URL goes into this list, including those past the third. The viewer opened
            // from a thumbnail can therefore page through all images, even though only three get
            // slots.
            List<Object> URLS = new ArrayList<Object>();
            for (int i = 0; i < imgList.length; i++) {
                URLS.add(imgList[i]);
                // Each index makes its own slot visible and sets the ones after it to invisible,
                // which keeps their space. For example, "a,b" shows img_01 and img_02 and leaves
                // img_03 invisible.
                if(i == 0){
                    ImageLoader.loadImg(Utils.getContext(),imgList[i],R.mipmap.bright_food,img_01);
                    img_01.setVisibility(View.VISIBLE);
                    img_02.setVisibility(View.INVISIBLE);
                    img_03.setVisibility(View.INVISIBLE);
                    // p copies the loop index into an effectively final local so the lambda can
                    // capture it.
                    int p = i;
                    img_01.setOnClickListener(v -> showImage(URLS,p,mContext,img_01));
                }else if( i == 1){
                    ImageLoader.loadImg(Utils.getContext(),imgList[i],R.mipmap.bright_food,img_02);
                    img_02.setVisibility(View.VISIBLE);
                    img_03.setVisibility(View.INVISIBLE);
                    int p = i;
                    img_02.setOnClickListener(v -> showImage(URLS,p,mContext,img_02));
                }else if(i == 2){
                    ImageLoader.loadImg(Utils.getContext(),imgList[i],R.mipmap.bright_food,img_03);
                    img_02.setVisibility(View.VISIBLE);
                    img_03.setVisibility(View.VISIBLE);
                    int p = i;
                    img_03.setOnClickListener(v -> showImage(URLS,p,mContext,img_03));
                }
            }

        }else{
            imageLayout.setVisibility(View.GONE);
        }
        RatingBar ratingBar_01 = baseViewHolder.getView(R.id.ratingBar_01);
        RatingBar ratingBar_02 = baseViewHolder.getView(R.id.ratingBar_02);
        RatingBar ratingBar_03 = baseViewHolder.getView(R.id.ratingBar_03);
        RatingBar ratingBar_04 = baseViewHolder.getView(R.id.ratingBar_04);
        // The overall score drives the first bar. The other three are reset to 0 first, so a
        // recycled row with fewer item scores shows empty bars.
        ratingBar_01.setRating(item.score);
        ratingBar_02.setRating(0);
        ratingBar_03.setRating(0);
        ratingBar_04.setRating(0);
        if(!StringUtil.isEmptyStr(item.itemList)){
            String[] split = item.itemList.split(",");
            for (int i = 0; i < split.length; i++) {
                if( i == 0){
                    // Each entry must parse as an integer, otherwise parseInt throws
                    // NumberFormatException and the bind fails. For example, "4,5,3" sets bars two
                    // to four to 4, 5 and 3, and any entries after the third are skipped.
                    ratingBar_02.setRating(Integer.parseInt(split[i]));
                }else if( i == 1){
                    ratingBar_03.setRating(Integer.parseInt(split[i]));
                }else if( i == 2){
                    ratingBar_04.setRating(Integer.parseInt(split[i]));
                }
            }
        }
    }

    /**
     * Opens the viewer at position p within URLS. imageView serves as the popup's source view, and
     * SmartGlideImageLoader loads each page.
     */
    private void showImage(List<Object> URLS, int p, Context mContext,ImageView imageView) {
        new XPopup.Builder(mContext).asImageViewer(imageView,p,URLS, null,new SmartGlideImageLoader()).show();
    }
}
