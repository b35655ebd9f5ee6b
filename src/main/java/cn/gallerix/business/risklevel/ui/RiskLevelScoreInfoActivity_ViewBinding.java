/*
 * Fills the three @BindView fields of RiskLevelScoreInfoActivity by looking up their ids in the
 * source view.
 */
package cn.gallerix.business.risklevel.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.risklevel.R;

public class RiskLevelScoreInfoActivity_ViewBinding implements Unbinder {
  /**
   * Each lookup throws if the id is missing or the view has a different type.
   */
  public RiskLevelScoreInfoActivity_ViewBinding(RiskLevelScoreInfoActivity target, View source) {
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", TextView.class);
  }

  /**
   * unbind leaves the fields set.
   */
  @Override
  public void unbind() {
  }
}
