/*
 * Binds CheckResultActivity's recycler list, three buttons and a bottom tip TextView from the
 * source view into the activity's fields. Confirm, print and cancel each get a
 * DebouncingOnClickListener that forwards to target.onClick, so that one method handles all three
 * by the clicked view. unbind is empty, which leaves the listeners and fields in place.
 */
package cn.gallerix.business.dailysupervision.ui.check;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;

/**
 * 监督检查结果记录书
 */
public class CheckResultActivity_ViewBinding implements Unbinder {
    /**
     * Kept so the binding holds the views it set listeners on; nothing here reads them again.
     */
    private View viewBtnConfirm;
    private View viewBtnPrint;
    private View viewBtnCancel;

    public CheckResultActivity_ViewBinding(CheckResultActivity target, View source) {
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        // findRequiredView fails if btn_confirm is absent, and castView then checks that the view
        // is a TextView before it goes into btnConfirm.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
        viewBtnConfirm = view;
        viewBtnConfirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_print, "field 'btnPrint' and method 'onClick'");
        target.btnPrint = Utils.castView(view, R.id.btn_print, "field 'btnPrint'", TextView.class);
        viewBtnPrint = view;
        viewBtnPrint.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
        viewBtnCancel = view;
        viewBtnCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv_bottom_tip is bound last and has no listener.
        target.tv_bottom_tip = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tip, "field 'tv_bottom_tip'", TextView.class);
    }

    @Override
    public void unbind() {

    }
}
