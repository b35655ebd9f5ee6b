/*
 * Assigns seventeen view fields of MapUserClassifyActivity from the inflated source view. Each is
 * found by resource id and checked against the given class. No listeners are attached here.
 */
package cn.gallerix.business.userprofile.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.userprofile.R;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class MapUserClassifyActivity_ViewBinding implements Unbinder {
    /**
     * The quoted field text only feeds the error message; the class argument sets the cast.
     * Several ids differ from their field names: img fills ivImg, recyclerView fills
     * mRecyclerView, bright_detail_tel fills detailTell, and jz_video fills videoPlayer.
     */
    public MapUserClassifyActivity_ViewBinding(MapUserClassifyActivity target, View source) {
        target.ivImg                = Utils.findRequiredViewAsType(source, R.id.img, "field 'ivImg'", ImageView.class);
        target.tvEntName            = Utils.findRequiredViewAsType(source, R.id.tvEntName, "field 'tvEntName'", TextView.class);
        target.tvEntType            = Utils.findRequiredViewAsType(source, R.id.tvEntType, "field 'tvEntType'", TextView.class);
        target.tvEntLevel           = Utils.findRequiredViewAsType(source, R.id.tvEntLevel, "field 'tvEntLevel'", TextView.class);
        target.tvEntNoTxt           = Utils.findRequiredViewAsType(source, R.id.tvEntNoTxt, "field 'tvEntNoTxt'", TextView.class);
        target.tvEntNo              = Utils.findRequiredViewAsType(source, R.id.tvEntNo, "field 'tvEntNo'", TextView.class);
        target.tvEntAddress         = Utils.findRequiredViewAsType(source, R.id.tvEntAddress, "field 'tvEntAddress'", TextView.class);
        target.tvEntAddress2        = Utils.findRequiredViewAsType(source, R.id.tvEntAddress2, "field 'tvEntAddress2'", TextView.class);
        target.detailNavigate       = Utils.findRequiredViewAsType(source, R.id.bright_detail_navigate, "field 'detailNavigate'", ImageView.class);
        target.detailTell           = Utils.findRequiredViewAsType(source, R.id.bright_detail_tel, "field 'detailTell'", ImageView.class);
        target.mRecyclerView        = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.recyclerViewJianguan = Utils.findRequiredViewAsType(source, R.id.recyclerViewJianguan, "field 'recyclerViewJianguan'", RecyclerView.class);
        target.recyclerViewVideo    = Utils.findRequiredViewAsType(source, R.id.recyclerViewVideo, "field 'recyclerViewVideo'", RecyclerView.class);
        target.nestedScrollView     = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        // Bound as a LinearLayout, so the layout's tvFoodReview id has to be a LinearLayout for
        // the type check to pass.
        target.tvFoodReview         = Utils.findRequiredViewAsType(source, R.id.tvFoodReview, "field 'tvFoodReview'", LinearLayout.class);
        target.video_layout         = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'video_layout'", RelativeLayout.class);
        target.videoPlayer          = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
    }

    @Override
    public void unbind() {
    }
}
