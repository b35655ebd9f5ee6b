/*
 * Connects a risk-level summary fragment to its layout by looking up its seven views once, when
 * the binding is made. The views are a scroll container, a table list, score and confirm buttons,
 * and title, remark and creation-time texts. unbind() later clears those same fields, and the
 * fragment must not touch them after that.
 */
package cn.gallerix.business.risklevel.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.risklevel.R;

public class RiskLevelFinalFragment_ViewBinding implements Unbinder {
  private RiskLevelFinalFragment target;

  /**
   * Each lookup finds the view by id under source and casts it to the given class; a missing or
   * wrongly typed view throws, and the quoted field name goes into the error message.
   */
  public RiskLevelFinalFragment_ViewBinding(RiskLevelFinalFragment target, View source) {
    this.target = target;

    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewTable, "field 'mRecyclerView'", RecyclerView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.btn_score, "field 'tvScore'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'tvConfirm'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'tvRemark'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'tvCreateTime'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target reference is cleared before the fields, so a second unbind() call hits the null
    // check and returns without doing anything.
    RiskLevelFinalFragment target = this.target;
    if (target == null) return;
    this.target = null;

    target.nestedScrollView = null;
    target.mRecyclerView = null;
    target.tvScore = null;
    target.tvConfirm = null;
    target.tvTitle = null;
    target.tvRemark = null;
    target.tvCreateTime = null;
  }
}
