/*
 * Shows the last level of region rankings as plain rows numbered from their list position, and
 * answers a tap with a short toast instead of opening anything deeper.
 */
package cn.gallerix.business.dailysupervision.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.bean.ExaminationSituation;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

/**
 *完成情况——三级排名适配器
 */

public class CompletionThreeRankingAdapter2 extends BaseQuickAdapter<ExaminationSituation, BaseViewHolder> {
    private Map<String, Object> params = new HashMap<>();

    public CompletionThreeRankingAdapter2(String examType, String rankingScope, Context context) {
        super(R.layout.item_completion_three_ranking_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExaminationSituation item) {
        TextView tv_ranking = helper.getView(R.id.tv_ranking);
        ImageView iv_ranking = helper.getView(R.id.iv_ranking);
        ImageView iv_done = helper.getView(R.id.iv_done);
        RecyclerView recyclerView_two = helper.getView(R.id.recyclerView_two);

        int position = helper.getLayoutPosition();
        // Rank is position plus one, so position 0 shows 1. There is no summary-row offset and no
        // medal image.
        tv_ranking.setText(String.valueOf(helper.getLayoutPosition()+1));
        // Set on every bind, because holders are recycled and the number text must be the view
        // that shows.
        iv_ranking.setVisibility(View.GONE);
        tv_ranking.setVisibility(View.VISIBLE);

        TextView tv_other = helper.getView(R.id.tv_other);
        tv_other.setVisibility(View.GONE);
        helper.setText(R.id.tv_address, item.regionName).setText(R.id.tv_rate, item.examEmployeeNum)
                .setText(R.id.tv_sum, item.firstPassRate).setText(R.id.tv_application, item.rate);

        // Rows at this level do not open, so a tap only shows a short message.
        helper.itemView.setOnClickListener(v -> {
            ToastUtils.showShort("没有更多了");
        });
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }
}
