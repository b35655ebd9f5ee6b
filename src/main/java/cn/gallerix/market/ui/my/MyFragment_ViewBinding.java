/*
 * Wires MyFragment to its inflated view. The constructor assigns the six view fields and attaches
 * a debouncing click listener to five clickable views, each of which calls target.onClick, and
 * unbind undoes both. The clickable views are kept in fields so that unbind can detach their
 * listeners.
 */
package cn.gallerix.market.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.market.supervision.jiangxi.R;

public class MyFragment_ViewBinding implements Unbinder {

  private MyFragment target;

  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;
    // findRequiredViewAsType throws IllegalStateException when the id is absent from the layout or
    // the view has another type, so the layout must contain every id bound here.
    target.mToolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbar_title'", LinearLayout.class);
    target.myUsername = Utils.findRequiredViewAsType(source, R.id.my_user_name, "field 'myUsername'", TextView.class);
    target.my_head_img = Utils.findRequiredViewAsType(source, R.id.my_head_img, "field 'my_head_img'", ImageView.class);
    target.my_app_org_name = Utils.findRequiredViewAsType(source, R.id.my_app_org_name, "field 'my_app_org_name'", TextView.class);
    target.my_app_version = Utils.findRequiredViewAsType(source, R.id.my_app_version, "field 'my_app_version'", TextView.class);
    target.my_app_cache = Utils.findRequiredViewAsType(source, R.id.my_app_cache, "field 'my_app_cache'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.app_fragment_exit, "method 'onClick'");
    exitView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // does not open two dialogs or two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_app_help_layout, "method 'onClick'");
    helpLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_app_feedback_layout, "method 'onClick'");
    feedbackLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_app_version_layout, "method 'onClick'");
    versionLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_app_cache_layout, "method 'onClick'");
    cacheLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  View exitView;
  View helpLayout;
  View feedbackLayout;
  View versionLayout;
  View cacheLayout;

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // Returning when target is already null makes a second unbind a no-op instead of a
    // NullPointerException on the nulled view fields.
    if (target == null) return;
    this.target = null;

    target.mToolbar_title = null;
    target.myUsername = null;
    target.my_head_img = null;
    target.my_app_org_name = null;
    target.my_app_version = null;
    target.my_app_cache = null;

    // Detaching each listener drops the reference to target held by its anonymous class, so the
    // views no longer keep the fragment reachable.
    exitView.setOnClickListener(null);
    exitView = null;
    helpLayout.setOnClickListener(null);
    helpLayout = null;
    feedbackLayout.setOnClickListener(null);
    feedbackLayout = null;
    versionLayout.setOnClickListener(null);
    versionLayout = null;
    cacheLayout.setOnClickListener(null);
    cacheLayout = null;
  }
}
