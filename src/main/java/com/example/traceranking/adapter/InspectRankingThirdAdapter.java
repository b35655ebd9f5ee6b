/*
 * Leaf level of the inspection ranking: each InspectRankingDetailEntity row shows its 1-based rank
 * within the nested list and four text fields. The Context and rankingType arguments are not
 * stored, and a tap only shows a short toast because there is no deeper level.
 */
package com.example.traceranking.adapter;

import android.content.Context;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.traceranking.R;
import com.example.traceranking.bean.InspectRankingDetailEntity;

import java.util.List;

public class InspectRankingThirdAdapter extends BaseQuickAdapter<InspectRankingDetailEntity, BaseViewHolder> {

    public InspectRankingThirdAdapter(Context context, List<InspectRankingDetailEntity> data, int rankingType) {
        super(R.layout.item_inspect_ranking_third_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, InspectRankingDetailEntity item) {

        // Positions count from zero within this nested list, so the first child shows "1".
        TextView tvRanking = holder.getView(R.id.tv_ranking);
        tvRanking.setText(String.valueOf(holder.getLayoutPosition() + 1));

        holder.setText(R.id.tv_area, item.orgName)
                .setText(R.id.tv_ent_sum, item.qyzs)
                .setText(R.id.tv_inspect_sum, item.hc)
                .setText(R.id.tv_inspect_ent_rate, item.checkCoverage);

        // 第三级点击事件
        holder.itemView.setOnClickListener(view -> {
            ToastUtils.showShort("没有更多了");
        });
    }
}
