/*
 * Fills the fragment's six view fields from the inflated view by id, using ButterKnife's
 * Utils.findRequiredViewAsType, which requires each view to exist and to have the given type.
 * unbind clears those fields again.
 */
package cn.gallerix.business.risklevel.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.risklevel.R;

public class RiskLevelDynamicFragment_ViewBinding implements Unbinder {

    private RiskLevelDynamicFragment target;

    /**
     * The quoted field names are only used in the error text when a view is missing or of the
     * wrong type.
     */
    public RiskLevelDynamicFragment_ViewBinding(RiskLevelDynamicFragment riskLevelDynamicFragment, View view) {
        this.target = riskLevelDynamicFragment;
        riskLevelDynamicFragment.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerViewTable, "field 'mRecyclerView'", RecyclerView.class);
        riskLevelDynamicFragment.tvScore = Utils.findRequiredViewAsType(view, R.id.btn_score, "field 'tvScore'", TextView.class);
        riskLevelDynamicFragment.tvConfirm = Utils.findRequiredViewAsType(view, R.id.btn_confirm, "field 'tvConfirm'", TextView.class);
        riskLevelDynamicFragment.tvTitle = Utils.findRequiredViewAsType(view, R.id.title, "field 'tvTitle'", TextView.class);
        riskLevelDynamicFragment.tvRemark = Utils.findRequiredViewAsType(view, R.id.remark, "field 'tvRemark'", TextView.class);
        riskLevelDynamicFragment.tvCreateTime = Utils.findRequiredViewAsType(view, R.id.createTime, "field 'tvCreateTime'", TextView.class);
    }

    /**
     * Clears the bound view references so the fragment does not keep them after unbinding.
     */
    @Override
    public void unbind() {
        RiskLevelDynamicFragment target = this.target;
        // Once target has been cleared, a second unbind call does nothing.
        if (target == null) return;
        this.target = null;
        target.mRecyclerView = null;
        target.tvScore = null;
        target.tvConfirm = null;
        target.tvTitle = null;
        target.tvRemark = null;
        target.tvCreateTime = null;
    }
}
