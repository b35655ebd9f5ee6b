/*
 * Binds the innermost ranking rows inside a second-level row. Each row gets a plain 1-based number
 * and one of two column sets chosen by type. Clicking a row shows a short toast instead of
 * expanding, since no deeper level exists.
 */
package com.example.traceranking.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.traceranking.R;
import com.example.traceranking.bean.BrightKitchenBean;

import java.util.List;

public class StatisticsThreeAdapter extends BaseQuickAdapter<BrightKitchenBean, BaseViewHolder> {

    private final Context context;
    /**
     * A value of 1 selects the four video columns; any other value selects the five illegal and
     * rectify columns.
     */
    private final int type;

    public StatisticsThreeAdapter(Context context, List<BrightKitchenBean> data, int type) {
        super(R.layout.item_ranking_three_layout, data);
        this.context=context;
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder holder, BrightKitchenBean item) {
        TextView tv = holder.getView(R.id.tv_ranking);
        // No medals at this level. The first row shows "1", the fourth shows "4".
        tv.setText(String.valueOf(holder.getLayoutPosition() + 1));

        if (type == 1) {
            // The fifth column is hidden for type 1 because that set has only four values.
            holder.getView(R.id.tv_application_no).setVisibility(View.GONE);
            holder.setText(R.id.tv_address, item.orgName)
                    .setText(R.id.tv_rate, item.videoUserNum)
                    .setText(R.id.tv_sum, item.deviceNum)
                    .setText(R.id.tv_application, item.deviceRatio);

        } else {
            holder.getView(R.id.tv_application_no).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_address, item.orgName)
                    .setText(R.id.tv_rate, item.spillegalNum)
                    .setText(R.id.tv_sum, item.rectifyNum)
                    .setText(R.id.tv_application, item.noRectifyNum)
                    .setText(R.id.tv_application_no, item.rectifyRatio);
        }

        // Rows here have no children, so a click only gives feedback.
        holder.itemView.setOnClickListener(v -> {
            ToastUtils.showShort("没有更多了");
        });
    }
}
