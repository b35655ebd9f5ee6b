/*
 * Fills one fixed-layout row per risk statistics entity, copying its fields directly into text
 * views with no formatting or computation.
 */
package com.example.traceranking.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.traceranking.R;
import com.example.traceranking.bean.RiskDataStatisticsDetailEntity;

/**
 * 风险评估数据统计分析
 */
public class RiskDataStatisticsDetailAdapter extends
        BaseQuickAdapter<RiskDataStatisticsDetailEntity, BaseViewHolder> {



    /**
     * No initial data; rows must be supplied to the adapter later.
     */
    public RiskDataStatisticsDetailAdapter() {
        super(R.layout.item_risk_data_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, RiskDataStatisticsDetailEntity item) {
        // Row-level totals: area name, the two counts and the overall rate.
        helper.setText(R.id.tv_area_title, item.orgName);
        helper.setText(R.id.tv_inspect_total, item.hs);
        helper.setText(R.id.tv_uninspect_total, item.noHs);
        helper.setText(R.id.tv_finish_rate, item.checkRate);

        // The next four groups each have four parallel columns a to d, each fed by the field with
        // the matching letter prefix.
        helper.setText(R.id.tv_ent_sum_a, item.ahs);
        helper.setText(R.id.tv_ent_sum_b, item.bhs);
        helper.setText(R.id.tv_ent_sum_c, item.chs);
        helper.setText(R.id.tv_ent_sum_d, item.dhs);

        helper.setText(R.id.tv_inspect_sum_a, item.ahc);
        helper.setText(R.id.tv_inspect_sum_b, item.bhc);
        helper.setText(R.id.tv_inspect_sum_c, item.chc);
        helper.setText(R.id.tv_inspect_sum_d, item.dhc);

        helper.setText(R.id.tv_finish_rate_a, item.apassRate);
        helper.setText(R.id.tv_finish_rate_b, item.bpassRate);
        helper.setText(R.id.tv_finish_rate_c, item.cpassRate);
        helper.setText(R.id.tv_finish_rate_d, item.dpassRate);

        helper.setText(R.id.tv_compare_sum_a, item.aupHs);
        helper.setText(R.id.tv_compare_sum_b, item.bupHs);
        helper.setText(R.id.tv_compare_sum_c, item.cupHs);
        helper.setText(R.id.tv_compare_sum_d, item.dupHs);
    }



}
