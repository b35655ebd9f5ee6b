/*
 * Looks up the views of the DayEscalationCompanyListActivity layout by resource ID, casts them,
 * stores them in the activity's fields, and hooks four of them to the activity's single onClick
 * handler. If a lookup fails, it throws at bind time with the quoted field description in its
 * message. A layout missing one of these IDs therefore fails at once instead of leaving a null
 * field. Views that get a listener are also kept in private fields so unbind can detach those
 * listeners later.
 */
package cn.gallerix.business.dailysupervision.ui.control;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;

public class DayEscalationCompanyListActivity_ViewBinding implements Unbinder {
  /**
   * Every lookup runs against source, the root to search, and all must succeed before the activity
   * can use these fields.
   */
  public DayEscalationCompanyListActivity_ViewBinding(DayEscalationCompanyListActivity target,
      View source) {
    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search_criteria, "field 'iv_search_criteria' and method 'onClick'");
    target.iv_search_criteria = Utils.castView(view, R.id.iv_search_criteria, "field 'iv_search_criteria'", ImageView.class);
    ivSearchCriteriaView = view;
        // All four listeners forward to the same target.onClick, so that method has to tell the
        // search-criteria icon, liTop, tv_org and tv_area apart by view ID. The debouncing base
        // class drops taps that arrive before the first one is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    target.ll_criteria_1 = Utils.findRequiredViewAsType(source, R.id.ll_criteria_1, "field 'll_criteria_1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.liTop, "field 'liTop' and method 'onClick'");
    target.liTop = Utils.castView(view, R.id.liTop, "field 'liTop'", LinearLayout.class);
    liTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.tv_org, "field 'tv_org' and method 'onClick'");
    target.tv_org = Utils.castView(view, R.id.tv_org, "field 'tv_org'", TextView.class);
    tvOrgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tv_area' and method 'onClick'");
    target.tv_area = Utils.castView(view, R.id.tv_area, "field 'tv_area'", TextView.class);
    tvAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
  }

  /**
   * These four references exist only so unbind can reach the views that had listeners set; the
   * plain bound fields need no cleanup.
   */
  private View ivSearchCriteriaView;

  private View liTopView;

  private View tvOrgView;

  private View tvAreaView;

  @Override
  public void unbind() {
    ivSearchCriteriaView.setOnClickListener(null);
    liTopView.setOnClickListener(null);
    tvOrgView.setOnClickListener(null);
    tvAreaView.setOnClickListener(null);
  }
}
