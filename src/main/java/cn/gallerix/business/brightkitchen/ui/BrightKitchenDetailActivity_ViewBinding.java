/*
 * Binds the views of the kitchen detail screen into the activity's fields and routes clicks to one
 * handler. Five views (the like text, the like icon, navigate, phone and comment title) call
 * `target.onClick` through ButterKnife's `DebouncingOnClickListener`, which drops a second tap
 * that arrives before the first has been handled. The like views become fields and click targets,
 * while the navigate, phone and comment-title views get only listeners. The five `View` fields
 * hold those clickable views.
 */
package cn.gallerix.business.brightkitchen.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gallerix.business.brightkitchen.R;
import cn.gallerix.core.widget.RatingBarSelf;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/** @noinspection ALL*/
public class BrightKitchenDetailActivity_ViewBinding implements Unbinder {
  /**
   * References to the clickable views, one per view that gets a click listener below.
   */
  private View ivLikeView;
  private View tvLikeView;
  private View telView;
  private View commentTitleView;
  private View navigateView;
  public BrightKitchenDetailActivity_ViewBinding(BrightKitchenDetailActivity target, View source) {
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // The `jz_video` layout id is bound to the GSY video player field `videoPlayer`.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.bright_detail_info_layout, "field 'infoLayout'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.bright_detail_title = Utils.findRequiredViewAsType(source, R.id.bright_detail_title, "field 'bright_detail_title'", TextView.class);
    target.bright_detail_address = Utils.findRequiredViewAsType(source, R.id.bright_detail_address, "field 'bright_detail_address'", TextView.class);
    View view;
    // One lookup serves both the field cast and the listener, and the error text names both so a
    // missing id points to either use.
    view = Utils.findRequiredView(source, R.id.tvLike, "field 'tvLike' and method 'onClick'");
    target.tvLike = Utils.castView(view, R.id.tvLike, "field 'tvLike'", TextView.class);
    tvLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener () {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same `onClick`, which has to tell the views apart by their
        // ids.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLike, "field 'ivLike' and method 'onClick'");
    target.ivLike = Utils.castView(view, R.id.ivLike, "field 'ivLike'", ImageView.class);
    ivLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener () {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSee = Utils.findRequiredViewAsType(source, R.id.tvSee, "field 'tvSee'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tvCommentCount, "field 'tvCommentCount'", TextView.class);
    target.rb_level_student = Utils.findRequiredViewAsType(source, R.id.rb_level_student, "field 'rb_level_student'", RatingBar.class);
    // The `self_ratingBars` id must be a `RatingBarSelf`, or the cast fails when the screen opens.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.self_ratingBars, "field 'ratingBar'", RatingBarSelf.class);
    target.mRecyclerViewTab = Utils.findRequiredViewAsType(source, R.id.recyclerViewTab, "field 'mRecyclerViewTab'", RecyclerView.class);
    target.mRecyclerViewTabChild = Utils.findRequiredViewAsType(source, R.id.recyclerViewTabChild, "field 'mRecyclerViewTabChild'", RecyclerView.class);
    // Navigate, phone and comment title have no field in the activity, only a click listener.
    view = Utils.findRequiredView(source, R.id.bright_detail_navigate, "method 'onClick'");
    navigateView = view;
    view.setOnClickListener(new DebouncingOnClickListener () {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bright_detail_tel, "method 'onClick'");
    telView = view;
    view.setOnClickListener(new DebouncingOnClickListener () {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCommentTitle, "method 'onClick'");
    commentTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener () {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
