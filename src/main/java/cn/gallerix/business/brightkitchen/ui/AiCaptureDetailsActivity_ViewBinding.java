/*
 * Connects the three view fields of AiCaptureDetailsActivity to the views with matching ids under
 * the given root.
 */
package cn.gallerix.business.brightkitchen.ui;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.brightkitchen.R;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class AiCaptureDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Each lookup finds the view by id and casts it to the field's type; the quoted field name
     * appears in the error raised when a view is missing or has a different type.
     */
    public AiCaptureDetailsActivity_ViewBinding(AiCaptureDetailsActivity target, View source) {
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'",
                NestedScrollView.class);
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'videoPlayer'",
                StandardGSYVideoPlayer.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'",
                RecyclerView.class);
    }

	public void unbind() {
	}
}
