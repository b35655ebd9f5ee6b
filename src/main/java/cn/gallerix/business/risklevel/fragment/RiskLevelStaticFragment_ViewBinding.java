/*
 * Butter Knife binding that looks up the fragment's seven views by id in the given root view,
 * assigns them to its fields, and sets them back to null in unbind.
 */
package cn.gallerix.business.risklevel.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.risklevel.R;

public class RiskLevelStaticFragment_ViewBinding implements Unbinder {
    private RiskLevelStaticFragment target;

    public RiskLevelStaticFragment_ViewBinding(RiskLevelStaticFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted field name goes into that error message.
        target.recyclerViewTable = Utils.findRequiredViewAsType(source, R.id.recyclerViewTable, "field 'recyclerViewTable'", RecyclerView.class);
        target.layout_bottom_button = Utils.findRequiredViewAsType(source, R.id.layout_bottom_button, "field 'layout_bottom_button'", LinearLayout.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.btn_score, "field 'tvScore'", TextView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'tvConfirm'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'tvRemark'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'tvCreateTime'", TextView.class);
    }

    /**
     * Clears the bound fields so the view hierarchy can be released.
     */
    @Override
    public void unbind() {
        RiskLevelStaticFragment target = this.target;
        // target is cleared before the fields, so a second unbind returns at once instead of
        // repeating the work.
        if (target == null) return;
        this.target = null;

        target.recyclerViewTable = null;
        target.layout_bottom_button = null;
        target.tvScore = null;
        target.tvConfirm = null;
        target.tvTitle = null;
        target.tvRemark = null;
        target.tvCreateTime = null;
    }
}
