package cn.gallerix.business.risklevel.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.risklevel.R;

public class RiskLevelDynamicFragment_ViewBinding implements Unbinder {

    public RiskLevelDynamicFragment_ViewBinding(RiskLevelDynamicFragment riskLevelDynamicFragment, View view) {
        riskLevelDynamicFragment.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerViewTable, "field 'mRecyclerView'", RecyclerView.class);
        riskLevelDynamicFragment.tvScore = Utils.findRequiredViewAsType(view, R.id.btn_score, "field 'tvScore'", TextView.class);
        riskLevelDynamicFragment.tvConfirm = Utils.findRequiredViewAsType(view, R.id.btn_confirm, "field 'tvConfirm'", TextView.class);
        riskLevelDynamicFragment.tvTitle = Utils.findRequiredViewAsType(view, R.id.title, "field 'tvTitle'", TextView.class);
        riskLevelDynamicFragment.tvRemark = Utils.findRequiredViewAsType(view, R.id.remark, "field 'tvRemark'", TextView.class);
        riskLevelDynamicFragment.tvCreateTime = Utils.findRequiredViewAsType(view, R.id.createTime, "field 'tvCreateTime'", TextView.class);
    }

    /**
     * Nothing is cleared here, so the fragment keeps its view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
