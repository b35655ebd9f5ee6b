/*
 * Binds one InspectStatisticsDetailEntity per row into item_inspect_data_list, copying six entity
 * fields into text views; the two rate values get a percent sign appended.
 */
package com.example.traceranking.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.traceranking.R;
import com.example.traceranking.bean.InspectStatisticsDetailEntity;

public class InspectDataListAdapter extends BaseQuickAdapter<InspectStatisticsDetailEntity, BaseViewHolder> {


    public InspectDataListAdapter(){
        super(R.layout.item_inspect_data_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, InspectStatisticsDetailEntity entity) {
        holder.setText(R.id.tv_area_title, entity.orgName);
        holder.setText(R.id.tv_inspect_ent_sum, entity.hs);
        // The rate is shown as its value followed by "%", so a checkCoverage of 92.5 appears as
        // "92.5%"; a fresh buffer is built on each bind.
        StringBuffer checkRate = new StringBuffer();
        holder.setText(R.id.tv_inspect_ent_rate, checkRate.append(entity.checkCoverage).append("%").toString());
        holder.setText(R.id.tv_pass_sum, entity.tg);
        holder.setText(R.id.tv_reform_sum, entity.noTg);
        StringBuffer checkPassRate = new StringBuffer();
        holder.setText(R.id.tv_qualified_rate, checkPassRate.append(entity.checkPassrage).append("%").toString());

    }
}
