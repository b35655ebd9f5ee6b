/*
 * Binds the scroll container and the list from the feedback details layout into the activity's
 * fields. The lookup throws if either id is missing or has a different view type.
 */
package cn.gallerix.business.brightkitchen.ui;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.brightkitchen.R;

/** @noinspection ALL*/
public class AiFeedbackDetailsActivity_ViewBinding implements Unbinder {
  public AiFeedbackDetailsActivity_ViewBinding(AiFeedbackDetailsActivity target, View source) {
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
