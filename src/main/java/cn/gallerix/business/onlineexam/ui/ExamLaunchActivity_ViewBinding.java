/*
 * Binds the four @BindView fields of ExamLaunchActivity by looking up each id in the source view
 * and casting it to the field's type. findRequiredViewAsType fails when a view is absent or of
 * another type. unbind() leaves the fields as they are.
 */
package cn.gallerix.business.onlineexam.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.onlineexam.R;

public class ExamLaunchActivity_ViewBinding implements Unbinder {
  public ExamLaunchActivity_ViewBinding(ExamLaunchActivity target, View source) {
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    target.qrCodeShowLayout = Utils.findRequiredViewAsType(source, R.id.qrCodeShowLayout, "field 'qrCodeShowLayout'", LinearLayout.class);
    target.qrCodeShow = Utils.findRequiredViewAsType(source, R.id.qrCodeShow, "field 'qrCodeShow'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
