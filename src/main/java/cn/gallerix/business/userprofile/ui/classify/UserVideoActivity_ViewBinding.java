/*
 * Binds four required child views of the given root view by resource id and stores each one, cast
 * to its expected type, in a field of the activity. The video player, video layout, list and
 * company name text view are all looked up. unbind does nothing, so the fields keep their view
 * references afterwards.
 */
package cn.gallerix.business.userprofile.ui.classify;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.userprofile.R;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class UserVideoActivity_ViewBinding implements Unbinder {
    /**
     * Each lookup fails with an error naming the field if the id is missing or the view has a
     * different type.
     */
    public UserVideoActivity_ViewBinding(UserVideoActivity userVideoActivity, View view) {
        userVideoActivity.videoPlayer = Utils.findRequiredViewAsType(view, R.id.jz_video, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
        userVideoActivity.video_layout = Utils.findRequiredViewAsType(view, R.id.video_layout, "field 'video_layout'", RelativeLayout.class);
        userVideoActivity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        userVideoActivity.tvCompanyName = Utils.findRequiredViewAsType(view, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
