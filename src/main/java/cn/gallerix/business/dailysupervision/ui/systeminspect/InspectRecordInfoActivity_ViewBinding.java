/*
 * Finds the viewPager and recyclerView ids inside the given root view and assigns each, cast to
 * its type, to the activity's matching field. findRequiredViewAsType throws, naming the quoted
 * field, if an id is missing.
 */
package cn.gallerix.business.dailysupervision.ui.systeminspect;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import cn.gallerix.business.dailysupervision.R;

/**
 * 检查记录详情
 */
public class InspectRecordInfoActivity_ViewBinding implements Unbinder {

  public InspectRecordInfoActivity_ViewBinding(
      InspectRecordInfoActivity inspectRecordInfoActivity, View view) {
    inspectRecordInfoActivity.viewPager =
        butterknife.internal.Utils.findRequiredViewAsType(view, R.id.viewPager, "field 'viewPager'",
            ViewPager.class);
    inspectRecordInfoActivity.mRecyclerView =
        butterknife.internal.Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'",
            RecyclerView.class);
  }

  /**
   * Leaves both activity fields set.
   */
  @Override
  public void unbind() {
  }
}
