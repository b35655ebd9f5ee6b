/*
 * Binds each BrightKitchenBean as a plain row of the innermost ranking list, showing its 1-based
 * rank, orgName and the figures chosen by rankType. Rows at this level have nothing beneath them,
 * so nothing expands and a tap only gives feedback.
 */
package com.example.traceranking.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.traceranking.R;
import com.example.traceranking.bean.BrightKitchenBean;

import java.util.List;

public class LeafRankingAdapter extends BaseQuickAdapter<BrightKitchenBean, BaseViewHolder> {
    /**
     * Fixed per adapter: 1 picks the video columns, and any other value picks the column set that
     * includes the extra tv_application_no cell.
     */
    private final int rankType;

    public LeafRankingAdapter(Context context, List<BrightKitchenBean> data, int rankType) {
        super(R.layout.item_ranking_three_layout, data);
        //视频类型rankType是1，否则是非视频类型
        this.rankType = rankType;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BrightKitchenBean brightKitchenBean) {
        TextView ranking = holder.getView(R.id.tv_ranking);
        // Rank is the layout position plus one, so position 0 shows 1 and position 4 shows 5.
        ranking.setText(String.valueOf(holder.getLayoutPosition() + 1));
        if (rankType == 1) {
            holder.getView(R.id.tv_application_no).setVisibility(View.GONE);
            //视屏
            holder.setText(R.id.tv_address, brightKitchenBean.orgName)
                    .setText(R.id.tv_rate, brightKitchenBean.videoUserNum)
                    .setText(R.id.tv_sum, brightKitchenBean.deviceNum)
                    .setText(R.id.tv_application, brightKitchenBean.deviceRatio);
        } else {
            // The extra cell is shown only outside mode 1, where it holds rectifyRatio.
            holder.getView(R.id.tv_application_no).setVisibility(View.VISIBLE);
            //非视频
            int itemValue = R.id.tv_application_no;
            holder.setText(R.id.tv_address, brightKitchenBean.orgName)
                    .setText(R.id.tv_rate, brightKitchenBean.spillegalNum)
                    .setText(R.id.tv_sum, brightKitchenBean.rectifyNum)
                    .setText(R.id.tv_application, brightKitchenBean.noRectifyNum)
                    .setText(itemValue, brightKitchenBean.rectifyRatio);
        }

        // No child list exists below this level, so a tap shows a short toast and loads nothing.
        holder.itemView.setOnClickListener(v -> {
            ToastUtils.showShort("没有更多了");
        });
    }
}
