/*
 * Binds one RiskDataStatisticsDetailEntity per row into item_risk_data_list: an area title, three
 * overall values, then four metric groups each spread over columns a, b, c and d. Every view is
 * set straight from one entity field with no formatting.
 */
package com.example.traceranking.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.traceranking.R;
import com.example.traceranking.bean.RiskDataStatisticsDetailEntity;

public class RiskDataListAdapter extends BaseQuickAdapter<RiskDataStatisticsDetailEntity, BaseViewHolder> {


    public RiskDataListAdapter(){
        super(R.layout.item_risk_data_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, RiskDataStatisticsDetailEntity entity) {
        holder.setText(R.id.tv_area_title, entity.orgName);
        holder.setText(R.id.tv_inspect_total, entity.hs);
        holder.setText(R.id.tv_uninspect_total, entity.noHs);
        holder.setText(R.id.tv_finish_rate, entity.checkRate);

        // The four groups repeat one pattern: for each column a to d, the field with that letter
        // goes to the view with the matching suffix. For example, bhc goes to tv_inspect_sum_b and
        // dupHs to tv_compare_sum_d.
        holder.setText(R.id.tv_ent_sum_a, entity.ahs);
        holder.setText(R.id.tv_ent_sum_b, entity.bhs);
        holder.setText(R.id.tv_ent_sum_c, entity.chs);
        holder.setText(R.id.tv_ent_sum_d, entity.dhs);

        holder.setText(R.id.tv_inspect_sum_a, entity.ahc);
        holder.setText(R.id.tv_inspect_sum_b, entity.bhc);
        holder.setText(R.id.tv_inspect_sum_c, entity.chc);
        holder.setText(R.id.tv_inspect_sum_d, entity.dhc);

        holder.setText(R.id.tv_finish_rate_a, entity.apassRate);
        holder.setText(R.id.tv_finish_rate_b, entity.bpassRate);
        holder.setText(R.id.tv_finish_rate_c, entity.cpassRate);
        holder.setText(R.id.tv_finish_rate_d, entity.dpassRate);

        holder.setText(R.id.tv_compare_sum_a, entity.aupHs);
        holder.setText(R.id.tv_compare_sum_b, entity.bupHs);
        holder.setText(R.id.tv_compare_sum_c, entity.cupHs);
        holder.setText(R.id.tv_compare_sum_d, entity.dupHs);

    }
}
