/*
 * Binds each VideoEntity to a card with a label, a thumbnail of fixed width and 110 dp height, a
 * play icon, and a shadow and "playing" marker that show only for the item flagged as playing.
 * BaseQuickAdapter calls convert once for every row it binds, and the row data comes through the
 * base class, since the constructor passes null.
 */
package cn.gallerix.core.widget.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.gallerix.core.R;
import cn.gallerix.core.bean.VideoEntity;
import cn.gallerix.core.utils.DisplayUtil;
import cn.gallerix.core.utils.ImageLoader;
import cn.gallerix.core.utils.Utils;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BrightVideoAdapter extends BaseQuickAdapter<VideoEntity, BaseViewHolder> {
    /**
     * Pixel width given to every thumbnail and its shadow overlay; it is set once at construction.
     */
    int width;

    public BrightVideoAdapter(int width) {
        super(R.layout.item_layout_bright_video, null);
        this.width = width;
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoEntity item) {
        TextView name = holder.getView(R.id.name);
        ImageView play = holder.getView(R.id.img_play);
        TextView shadow = holder.getView(R.id.tv_shadow);
        TextView playing = holder.getView(R.id.playing);
        // When StringUtils.isEmpty(item.placement) is true, the label falls back to "位置" followed by the sort
        // number; otherwise placement is shown as is.
        name.setText(StringUtils.isEmpty(item.placement)?("位置"+item.sort):item.placement);
        // Both branches set all three views and the text colour because holders are recycled, and
        // a branch that skipped one would keep the previous row's state.
        if (item.isPlaying) {
            play.setVisibility(View.GONE);
            shadow.setVisibility(View.VISIBLE);
            playing.setVisibility(View.VISIBLE);
            name.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            play.setVisibility(View.VISIBLE);
            shadow.setVisibility(View.GONE);
            playing.setVisibility(View.GONE);
            name.setTextColor(mContext.getResources().getColor(R.color.color3));
        }

        ImageView img = holder.getView(R.id.img);
        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = DisplayUtil.dip2px(mContext, 110f);
        img.setLayoutParams(layoutParams);
        // The shadow gets the thumbnail's LayoutParams object, so it is sized the same; for
        // example, with width 300 both become 300 px wide and dip2px(110) tall.
        shadow.setLayoutParams(layoutParams);
        // Loads videoPic into the thumbnail and passes base_video_default2 to ImageLoader as the
        // default image.
        ImageLoader.loadImg(Utils.getContext(), item.videoPic, R.mipmap.base_video_default2, img);
    }
}
