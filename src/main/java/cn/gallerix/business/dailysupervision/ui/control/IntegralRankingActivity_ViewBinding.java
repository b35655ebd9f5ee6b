/*
 * Binds the IntegralRankingActivity list, refresh layout, title, podium name and score texts,
 * ranking heading, header and back icon by resource ID. If the layout lacks one, binding fails
 * with the quoted field name. The back area is the only view given a listener: clicks go to the
 * activity's onClick through a debouncing listener, and view2 keeps that view so unbind can detach
 * it.
 */
package cn.gallerix.business.dailysupervision.ui.control;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;

public class IntegralRankingActivity_ViewBinding implements Unbinder {
  /**
   * Every lookup runs against source, the root to search, and all must succeed before the activity
   * can use these fields.
   */
  public IntegralRankingActivity_ViewBinding(IntegralRankingActivity target, View source) {
    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvCompany_01 = Utils.findRequiredViewAsType(source, R.id.tvCompany_01, "field 'tvCompany_01'", TextView.class);
    target.tvCompany_02 = Utils.findRequiredViewAsType(source, R.id.tvCompany_02, "field 'tvCompany_02'", TextView.class);
    target.tvCompany_03 = Utils.findRequiredViewAsType(source, R.id.tvCompany_03, "field 'tvCompany_03'", TextView.class);
    target.tvNumber_01 = Utils.findRequiredViewAsType(source, R.id.tvNumber_01, "field 'tvNumber_01'", TextView.class);
    target.tvNumber_02 = Utils.findRequiredViewAsType(source, R.id.tvNumber_02, "field 'tvNumber_02'", TextView.class);
    target.tvNumber_03 = Utils.findRequiredViewAsType(source, R.id.tvNumber_03, "field 'tvNumber_03'", TextView.class);
    target.tvNumberTitle = Utils.findRequiredViewAsType(source, R.id.tvNumberTitle, "field 'tvNumberTitle'", TextView.class);
    target.title_header = Utils.findRequiredViewAsType(source, R.id.title_header, "field 'title_header'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.relativeBack, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.relativeBack, "field 'back'", RelativeLayout.class);
    view2 = view;
        // Debounced, so taps that arrive before the first is handled reach onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    target.back_img = Utils.findRequiredViewAsType(source, R.id.back_img_new, "field 'back_img'", ImageView.class);
  }

  private View view2;

  @Override
  public void unbind() {
    view2.setOnClickListener(null);
  }
}
