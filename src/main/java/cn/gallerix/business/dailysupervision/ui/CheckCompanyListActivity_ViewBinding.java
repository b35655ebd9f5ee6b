/*
 * Binds CheckCompanyListActivity's search field, clear icon, type label and list, and routes taps
 * on the search button and back icon to the activity's onClick. Both click views are held in
 * fields so unbind can detach their listeners and drop every reference; unbind must come after the
 * constructor and works only once.
 */
package cn.gallerix.business.dailysupervision.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;

public class CheckCompanyListActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can remove the listener that calls into the activity.
   */
  private View searchView;

  private View backView;

  public CheckCompanyListActivity_ViewBinding(final CheckCompanyListActivity target,
      View source) {
    this.target = target;
    target.etSearchQuery = Utils.findRequiredViewAsType(source, R.id.base_company_query, "field 'etSearchQuery'", EditText.class);
    target.ivSearchClear = Utils.findRequiredViewAsType(source, R.id.base_company_clear, "field 'ivSearchClear'", ImageView.class);
    target.tvSearchType = Utils.findRequiredViewAsType(source, R.id.base_company_type, "field 'tvSearchType'", TextView.class);
    target.companyRecyclerView = Utils.findRequiredViewAsType(source, R.id.companyRecyclerView, "field 'companyRecyclerView'", RecyclerView.class);
    View view;
    // findRequiredView throws when the layout lacks this id, so both click targets must exist in
    // the activity layout.
    view = Utils.findRequiredView(source, R.id.base_company_search, "method 'onClick'");
    searchView = view;
    // The debouncing listener drops a quick repeat tap, so one press starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  private CheckCompanyListActivity target;

  @Override
  public void unbind() {
    CheckCompanyListActivity target = this.target;
    // A repeated unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.etSearchQuery = null;
    target.ivSearchClear = null;
    target.tvSearchType = null;
    target.companyRecyclerView = null;
    // Listeners are removed before the references go, so these views no longer call into a
    // released activity.
    searchView.setOnClickListener(null);
    searchView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
