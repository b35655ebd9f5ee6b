/*
 * Connects the activity's view fields to the views with the matching ids and releases them again.
 * One constructor searches the window's decor view, the other a given root. A view that is missing
 * or of the wrong type makes findRequiredViewAsType fail during construction. unbind nulls each
 * field and may be called only once.
 */
package cn.gallerix.business.dailywork.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.dailywork.R;

public class SpotCompanyListActivity_ViewBinding implements Unbinder {
  private SpotCompanyListActivity target;

  public SpotCompanyListActivity_ViewBinding(SpotCompanyListActivity target) {
    // The window's decor view is used as the root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SpotCompanyListActivity_ViewBinding(SpotCompanyListActivity target, View source) {
    this.target = target;

    // The label string names the field in the error raised when the view is missing or has the
    // wrong type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.li_tob = Utils.findRequiredViewAsType(source, R.id.li_tob, "field 'li_tob'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tvPerson, "field 'tvPerson'", TextView.class);
    target.tvExamQualified = Utils.findRequiredViewAsType(source, R.id.tvExamQualified, "field 'tvExamQualified'", TextView.class);
    target.tvEarlyGrade = Utils.findRequiredViewAsType(source, R.id.tvEarlyGrade, "field 'tvEarlyGrade'", TextView.class);
    target.exam_result_title = Utils.findRequiredViewAsType(source, R.id.exam_result_title, "field 'exam_result_title'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
  }

  @Override
  public void unbind() {
    SpotCompanyListActivity target = this.target;
    // A second call finds target already null and throws, so bindings are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity keeps no references to its views after unbinding.
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.li_tob = null;
    target.tvType = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvPerson = null;
    target.tvExamQualified = null;
    target.tvEarlyGrade = null;
    target.exam_result_title = null;
    target.tvCode = null;
  }
}
