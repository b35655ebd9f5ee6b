/*
 * Looks up the sample entry screen's views by id and assigns them to the activity's fields: the
 * scroll and bottom bar containers, two lists, the sample fields and an embedded result section.
 * Taps on the confirm and cancel buttons are sent to the activity's onClick. Every lookup is a
 * required one, so a layout that lacks any id fails while the binding is built.
 */
package cn.gallerix.business.dailysupervision.ui.rice;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;

public class SuperviseRiceAddSampleActivity_ViewBinding implements Unbinder {
    /**
     * source must already hold the inflated layout. Each field is assigned directly, so it must be
     * reachable from this package.
     */
    public SuperviseRiceAddSampleActivity_ViewBinding(SuperviseRiceAddSampleActivity target, View source) {
        target.base_layout_bottom_button = Utils.findRequiredViewAsType(source, R.id.base_layout_bottom_button, "field 'base_layout_bottom_button'", LinearLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.check_info_layout = Utils.findRequiredViewAsType(source, R.id.check_info_layout, "field 'check_info_layout'", LinearLayout.class);
        // The field name differs from its id here: mRecyclerView is bound from R.id.recyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        View btn_confirm = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = Utils.castView(btn_confirm, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
        this.confirmButtonView = btn_confirm;
        // The confirm and cancel taps both go to the single onClick, which has to tell the two
        // buttons apart by view id.
        btn_confirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View btn_cancel = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
        target.btnCancel = Utils.castView(btn_cancel, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
        this.cancelButtonView = btn_cancel;
        btn_cancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The lookups are independent of each other, so binding these fields after the buttons has
        // no effect on the result.
        target.tvRiceSampleNo = Utils.findRequiredViewAsType(source, R.id.tvRiceSampleNo, "field 'tvRiceSampleNo'", EditText.class);
        target.tvRiceSampleTime = Utils.findRequiredViewAsType(source, R.id.tvRiceSampleTime, "field 'tvRiceSampleTime'", TextView.class);
        target.tvRiceSampleCompany = Utils.findRequiredViewAsType(source, R.id.tvRiceSampleCompany, "field 'tvRiceSampleCompany'", TextView.class);
        // The two lists are separate views, bound from recyclerView and recyclerViewCheck.
        target.recyclerViewCheck = Utils.findRequiredViewAsType(source, R.id.recyclerViewCheck, "field 'recyclerViewCheck'", RecyclerView.class);
        target.personAdd = Utils.findRequiredViewAsType(source, R.id.person_add, "field 'personAdd'", ImageView.class);
        // From here on, the result fields use the same ids and field names as the binding for
        // SuperviseRiceAddResultActivity, so this layout holds a result section that is laid out
        // the same way.
        target.layout_add_rice_result = Utils.findRequiredViewAsType(source, R.id.layout_add_rice_result, "field 'layout_add_rice_result'", LinearLayout.class);
        target.tvRiceSampleContent = Utils.findRequiredViewAsType(source, R.id.tvRiceSampleContent, "field 'tvRiceSampleContent'", TextView.class);
        target.etRiceResultNum = Utils.findRequiredViewAsType(source, R.id.etRiceResultNum, "field 'etRiceResultNum'", EditText.class);
        target.tvRiceResult = Utils.findRequiredViewAsType(source, R.id.tvRiceResult, "field 'tvRiceResult'", TextView.class);
        target.tvRiceResultPersonal = Utils.findRequiredViewAsType(source, R.id.tvRiceResultPersonal, "field 'tvRiceResultPersonal'", TextView.class);
        target.tvRiceResultTime = Utils.findRequiredViewAsType(source, R.id.tvRiceResultTime, "field 'tvRiceResultTime'", TextView.class);
        // The scan icon is only bound here. No listener is attached in this binding, so any click
        // handling has to be set up by the activity itself.
        target.ivRiceResultScan = Utils.findRequiredViewAsType(source, R.id.ivRiceResultScan, "field 'ivRiceResultScan'", ImageView.class);
    }

    public void unbind() {
    }

    private View confirmButtonView;

    private View cancelButtonView;
}
