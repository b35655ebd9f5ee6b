/*
 * Renders the third and last level of the training completion ranking. Each row shows its 1-based
 * position as the rank, the region name, and three figures whose source fields depend on statType.
 * Tapping a row only shows a toast, since this level opens nothing further. TwoRankingAdapter
 * creates one instance per expanded row and hands it its request parameter map.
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
 * 培训完成统计排行的第三级
 */
public class ThreeRankingAdapter2 extends BaseQuickAdapter<ExaminationSituation, BaseViewHolder> {
    private String statType;
    private Map<String, Object> extraParams = new HashMap<>(); // 存储额外的参数

    public ThreeRankingAdapter2(String statTitle, String statType, Context context) {
        super(R.layout.item_completion_three_ranking_layout, null);
        this.statType=statType;
    }

    @Override
    protected void convert(BaseViewHolder holder, ExaminationSituation item) {
        TextView textView = holder.getView(R.id.tv_ranking);
        ImageView imageView = holder.getView(R.id.iv_ranking);
        ImageView ivDone = holder.getView(R.id.iv_done);
        RecyclerView recyclerView_two = holder.getView(R.id.recyclerView_two); // 第二个 RecyclerView
        int position = holder.getLayoutPosition(); // 当前项的位置
        // The rank comes from the layout position, so the first row reads 1; the rank image is
        // hidden and the number is shown instead.
        textView.setText(String.valueOf(holder.getLayoutPosition() + 1));
        imageView.setVisibility(View.GONE);
        textView.setVisibility(View.VISIBLE);
        TextView tv_other = holder.getView(R.id.tv_other);
        tv_other.setVisibility(View.VISIBLE);

        // statType must be non-null, since switching on a null String throws. A type that matches
        // no case leaves the four texts untouched.
        switch (statType) {
            case "企业年度培训完成统计":
                holder.setText(R.id.tv_address, item.regionName)
                        .setText(R.id.tv_rate, item.entNums)
                        .setText(R.id.tv_sum, item.trainDuration)
                        .setText(R.id.tv_application, item.rate);
                break;
            case "食品安全员年度培训完成统计":
            // Both staff statistics share one mapping, with examEmployeeNum in place of entNums.
            case "安全总监年度培训完成统计":
                holder.setText(R.id.tv_address, item.regionName)
                        .setText(R.id.tv_rate, item.examEmployeeNum)
                        .setText(R.id.tv_sum, item.trainDuration)
                        .setText(R.id.tv_application, item.rate);
                break;
            default:
                break;
        }

        holder.itemView.setOnClickListener(v -> {
            ToastUtils.showShort("没有更多了");
        });
    }
    // 更新 extraParams 的方法
    public void setExtraParams(Map<String, Object> extraParams) {
        // Keeps the caller's map itself rather than a copy, so later changes to that map are seen
        // through this field.
        this.extraParams = extraParams; // 将传入的参数赋值给 extraParams
    }
}
