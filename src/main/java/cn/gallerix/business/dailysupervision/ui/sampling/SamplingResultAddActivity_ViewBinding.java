/*
 * ButterKnife binding for SamplingResultAddActivity. The constructor looks up each required view
 * under the given root and casts it into the activity's fields. Clicks on the method field, the
 * conclusion field, the save button and the item icon all go through debouncing listeners to the
 * activity's onClick. Those four clickable views are kept so that unbind can detach their
 * listeners and drop the references.
 */
package cn.gallerix.business.dailysupervision.ui.sampling;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;

public class SamplingResultAddActivity_ViewBinding implements Unbinder {

  /**
   * findRequiredView throws if an id is absent from the layout and names the field or method in
   * its message, so the layout ids and field types must match these lookups.
   */
  public SamplingResultAddActivity_ViewBinding(final SamplingResultAddActivity target, View view) {
    target.mScrollView = Utils.findRequiredViewAsType(view, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
    int tv_check_method = R.id.tv_check_method;
    View tv_check_method1 = Utils.findRequiredView(view, tv_check_method, "field 'tv_check_method' and method 'onClick'");
    target.tv_check_method = Utils.castView(tv_check_method1, tv_check_method, "field 'tv_check_method'", TextView.class);
    tv_check_method1View = tv_check_method1;
    // DebouncingOnClickListener ignores further clicks until the main thread has finished handling
    // the current one, so a rapid double tap reaches onClick once.
    tv_check_method1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_check_item = Utils.findRequiredViewAsType(view, R.id.et_check_item, "field 'et_check_item'", EditText.class);
    target.et_check_value = Utils.findRequiredViewAsType(view, R.id.et_check_value, "field 'et_check_value'", EditText.class);
    int tv_check_result = R.id.tv_check_result;
    View tv_check_result1 = Utils.findRequiredView(view, tv_check_result, "field 'tv_check_result' and method 'onClick'");
    target.tv_check_result = Utils.castView(tv_check_result1, tv_check_result, "field 'tv_check_result'", TextView.class);
    tv_check_result1View = tv_check_result1;
    tv_check_result1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_checker = Utils.findRequiredViewAsType(view, R.id.tv_checker, "field 'tv_checker'", TextView.class);
    target.tv_check_time = Utils.findRequiredViewAsType(view, R.id.tv_check_time, "field 'tv_check_time'", TextView.class);
    target.rv_check_value = Utils.findRequiredViewAsType(view, R.id.rv_check_value, "field 'rv_check_value'", RecyclerView.class);
    // The save button and item icon have no fields in the activity; only their click listeners are
    // bound.
    View btnSave = Utils.findRequiredView(view, R.id.btn_save, "method 'onClick'");
    btn_saveView = btnSave;
    btnSave.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View iv_check_item = Utils.findRequiredView(view, R.id.iv_check_item, "method 'onClick'");
    iv_check_itemView = iv_check_item;
    iv_check_item.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }
  /**
   * These four views are held only so that unbind can reach them.
   */
  private View tv_check_method1View;
  private View tv_check_result1View;
  private View iv_check_itemView;
  private View btn_saveView;

  @Override
  public void unbind() {
    tv_check_method1View.setOnClickListener(null);
    tv_check_method1View = null;
    tv_check_result1View.setOnClickListener(null);
    tv_check_result1View = null;
    btn_saveView.setOnClickListener(null);
    btn_saveView = null;
    iv_check_itemView.setOnClickListener(null);
    iv_check_itemView = null;
  }
}
