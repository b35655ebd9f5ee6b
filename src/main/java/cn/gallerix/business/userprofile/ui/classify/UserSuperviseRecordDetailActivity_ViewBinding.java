/*
 * Fills the five TextView fields of UserSuperviseRecordDetailActivity by looking each one up by id
 * under the given root view.
 */
package cn.gallerix.business.userprofile.ui.classify;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.userprofile.R;

public class UserSuperviseRecordDetailActivity_ViewBinding implements Unbinder {
  public UserSuperviseRecordDetailActivity_ViewBinding(UserSuperviseRecordDetailActivity target,
      View source) {
    // findRequiredViewAsType throws if an id is missing from source or its view is not a TextView,
    // so the layout must contain all five ids.
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvCompanyNameBottom = Utils.findRequiredViewAsType(source, R.id.tvCompanyNameBottom, "field 'tvCompanyNameBottom'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
