/*
 * Finds the five views of WholesaleCheckSubmitFragment by id in the inflated layout and assigns
 * them to its fields; ButterKnife's findRequiredViewAsType fails when a view is missing or has
 * another type. unbind clears those fields again. No listeners are set here, because the fragment
 * wires its own buttons in initView.
 */
package cn.gallerix.business.dailysupervision.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;

/**
 * 批发提交检查登记表页面
 */
public class WholesaleCheckSubmitFragment_ViewBinding implements Unbinder {

    /**
     * Null after unbind, so a second unbind call returns at once.
     */
    private WholesaleCheckSubmitFragment target;

    public WholesaleCheckSubmitFragment_ViewBinding(WholesaleCheckSubmitFragment target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.autographView = Utils.findRequiredViewAsType(source, R.id.autographView, "field 'autographView'", RecyclerView.class);
        target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", TextView.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
    }

    /**
     * Clears the bound fields.
     */
    @Override
    public void unbind() {
        WholesaleCheckSubmitFragment target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;

        target.recyclerView = null;
        target.autographView = null;
        target.btn_confirm = null;
        target.btnCancel = null;
        target.etRemark = null;
    }
}
