/*
 * Leaf level of the ranking: each RecordsDTO row shows its 1-based rank within its nested list and
 * five fields picked by rankingType, using the same mapping as the upper levels. A tap only shows
 * a short toast because this level has no children.
 */
package com.example.traceranking.adapter;

import android.content.Context;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.traceranking.R;
import com.example.traceranking.bean.RankingBean;

import java.util.List;

public class RankingThirdAdapter extends BaseQuickAdapter<RankingBean.RecordsDTO, BaseViewHolder> {

    private final int rankingType;

    /**
     * The Context argument is not kept; only rankingType is stored, for convert to read.
     */
    public RankingThirdAdapter(Context context, List<RankingBean.RecordsDTO> data, int rankingType) {
        super(R.layout.item_ranking_three_layout, data);
        this.rankingType = rankingType;
    }

    @Override
    protected void convert(BaseViewHolder holder, RankingBean.RecordsDTO item) {

        TextView tvRanking = holder.getView(R.id.tv_ranking);
        tvRanking.setText(String.valueOf(holder.getLayoutPosition() + 1));
        // rankingType 1 binds per, qyCount, used and unused after jgjc, while 2 binds usedRange,
        // used, foodCount and billCount. Any other value sets none of the five text views.
        if (rankingType==1){
            holder.setText(R.id.tv_address,item.jgjc)
                    .setText(R.id.tv_rate,item.per)
                    .setText(R.id.tv_sum,item.qyCount)
                    .setText(R.id.tv_application,item.used)
                    .setText(R.id.tv_application_no,item.unused);
        } else if (rankingType==2) {
            holder.setText(R.id.tv_address,item.jgjc)
                    .setText(R.id.tv_rate,item.usedRange)
                    .setText(R.id.tv_sum,item.used)
                    .setText(R.id.tv_application,item.foodCount)
                    .setText(R.id.tv_application_no,item.billCount);
        }

        // 第三级点击事件
        holder.itemView.setOnClickListener(view -> {
            ToastUtils.showShort("没有更多了");
        });
    }
}
