/*
 * Renders one video entry as a thumbnail tile whose width comes from the constructor and whose
 * height is fixed. The entry's isPlaying flag switches the tile between a play-icon state and a
 * shadowed, red-titled playing state.
 */
package cn.gallerix.business.brightkitchen.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.gallerix.business.brightkitchen.R;
import cn.gallerix.core.bean.VideoEntity;
import cn.gallerix.core.utils.DisplayUtil;
import cn.gallerix.core.utils.ImageLoader;
import cn.gallerix.core.utils.Utils;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BrightVideoAdapter extends BaseQuickAdapter<VideoEntity, BaseViewHolder> {
    /**
     * Pixel width applied to every thumbnail, so all tiles in the list share one width.
     */
    int width;

    public BrightVideoAdapter(int itemWidth) {
        super(R.layout.item_layout_bright_video, null);
        width = itemWidth;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoEntity item) {
        TextView textView = helper.getView(R.id.name);
        ImageView play = helper.getView(R.id.img_play);
        TextView shadow = helper.getView(R.id.tv_shadow);
        TextView playing = helper.getView(R.id.playing);
        // Without a placement the title falls back to a prefix plus the sort value, so sort 3
        // shows "位置3".
        textView.setText(StringUtils.isEmpty(item.placement) ? "位置" + item.sort : item.placement);
        // Both branches set all three overlay views and the text color, so a recycled holder never
        // keeps the other state's look.
        if (item.isPlaying) {
            play.setVisibility(View.GONE);
            shadow.setVisibility(View.VISIBLE);
            playing.setVisibility(View.VISIBLE);
            textView.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            play.setVisibility(View.VISIBLE);
            shadow.setVisibility(View.GONE);
            playing.setVisibility(View.GONE);
            textView.setTextColor(mContext.getResources().getColor(R.color.color3));
        }

        ImageView imageView = helper.getView(R.id.img);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = width;
        // Height is 110 dp converted to pixels for the current screen, independent of the width
        // passed in.
        layoutParams.height = DisplayUtil.dip2px(mContext, 110.0F);
        imageView.setLayoutParams(layoutParams);
        // The shadow gets the very same LayoutParams object as the image, so it covers exactly the
        // thumbnail's area.
        shadow.setLayoutParams(layoutParams);
        ImageLoader.loadImg(Utils.getContext(), item.videoPic, R.mipmap.base_video_default2, imageView);
    }
}
