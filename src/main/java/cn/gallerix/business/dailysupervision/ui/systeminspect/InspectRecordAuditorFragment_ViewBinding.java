/*
 * Connects InspectRecordAuditorFragment to its inflated layout. The constructor looks up each view
 * by id, casts it and stores it in the matching fragment field, and unbind later clears these
 * fields. Every lookup is required, so a view that is missing or of the wrong type fails with an
 * exception that names the field.
 */
package cn.gallerix.business.dailysupervision.ui.systeminspect;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.core.widget.RequiredTextView;

public class InspectRecordAuditorFragment_ViewBinding implements Unbinder {
  private InspectRecordAuditorFragment target;

  /**
   * The three clickable views are kept here so that unbind can remove their listeners.
   */
  private View tvStatusView;

  private View tvAuditorTimeView;

  private View btnNextView;

  public InspectRecordAuditorFragment_ViewBinding(final InspectRecordAuditorFragment target,
      View source) {
    this.target = target;
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_auditor = Utils.findRequiredViewAsType(source, R.id.ll_auditor, "field 'll_auditor'", LinearLayout.class);
    View view;
    // tv_status, tv_auditor_time and btn_next all forward taps to the fragment's single onClick,
    // which tells them apart by view id. The debouncing listener drops rapid repeat taps, for
    // example double submits of btn_next.
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tv_status' and method 'onClick'");
    target.tv_status = Utils.castView(view, R.id.tv_status, "field 'tv_status'", TextView.class);
    tvStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_auditor = Utils.findRequiredViewAsType(source, R.id.tv_auditor, "field 'tv_auditor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_auditor_time, "field 'tv_auditor_time' and method 'onClick'");
    target.tv_auditor_time = Utils.castView(view, R.id.tv_auditor_time, "field 'tv_auditor_time'", TextView.class);
    tvAuditorTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining fields are bound without click handling and are only read or written by the
    // fragment.
    target.rtv_remark = Utils.findRequiredViewAsType(source, R.id.rtv_remark, "field 'rtv_remark'", RequiredTextView.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.rv_pic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rv_pic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", TextView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local and nulls the field first, then clears every view field. It
    // also detaches the three click listeners so the views no longer call back into the fragment
    // after unbinding.
    InspectRecordAuditorFragment target = this.target;
    this.target = null;
    target.mScrollView = null;
    target.mRecyclerView = null;
    target.ll_auditor = null;
    target.tv_status = null;
    target.tv_auditor = null;
    target.tv_auditor_time = null;
    target.rtv_remark = null;
    target.et_remark = null;
    target.rv_pic = null;
    target.btn_next = null;

    tvStatusView.setOnClickListener(null);
    tvStatusView = null;
    tvAuditorTimeView.setOnClickListener(null);
    tvAuditorTimeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
