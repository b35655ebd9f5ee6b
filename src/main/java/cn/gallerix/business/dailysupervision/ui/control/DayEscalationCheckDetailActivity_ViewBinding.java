/*
 * Wires the views of DayEscalationCheckDetailActivity in the Butter Knife style. The constructor
 * finds each required view in source, casts it to the declared type and stores it on the matching
 * field of the target. No click handlers are attached, so unbind has nothing to release.
 */
package cn.gallerix.business.dailysupervision.ui.control;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;

public class DayEscalationCheckDetailActivity_ViewBinding implements Unbinder {
    public DayEscalationCheckDetailActivity_ViewBinding(final DayEscalationCheckDetailActivity target, View source) {
        // Each required lookup throws if the layout lacks the id or the view has a different type,
        // so the layout and the activity's fields must stay in step.
        target.tv_checker = Utils.findRequiredViewAsType(source, R.id.tv_checker, "field 'tv_checker'", TextView.class);
        target.et_place = Utils.findRequiredViewAsType(source, R.id.et_place, "field 'et_place'", EditText.class);
        target.tv_check_time = Utils.findRequiredViewAsType(source, R.id.tv_check_time, "field 'tv_check_time'", TextView.class);
        target.ll_table = Utils.findRequiredViewAsType(source, R.id.ll_table, "field 'll_table'", LinearLayout.class);
        target.rv_check = Utils.findRequiredViewAsType(source, R.id.rv_check, "field 'rv_check'", RecyclerView.class);
        target.rv_image = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rv_image'", RecyclerView.class);
        target.ll_remark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'll_remark'", LinearLayout.class);
        target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
        target.ll_doc = Utils.findRequiredViewAsType(source, R.id.ll_doc, "field 'll_doc'", LinearLayout.class);
        target.ll_image = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'll_image'", LinearLayout.class);
        target.rv_doc = Utils.findRequiredViewAsType(source, R.id.rv_doc, "field 'rv_doc'", RecyclerView.class);
    }

    /**
     * Left empty because the constructor registers no listeners; the target's field references are
     * not cleared.
     */
    @Override
    public void unbind() {
    }
}
