/*
 * Binds regional training statistics to ranked rows that show the rank as text only, never as an
 * icon, and hide the other-label view. The same statName switch as in CompletionRankingAdapter3
 * decides whether tv_rate shows employee or enterprise counts. Rows do not expand: a tap only
 * shows a "no more" toast.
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

public class TopThreeRankingAdapter extends BaseQuickAdapter<ExaminationSituation,BaseViewHolder> {

    private Map<String, Object> params = new HashMap<>();

    private String statName;

    public TopThreeRankingAdapter(String subTitle, String statName, Context context){
        super(R.layout.item_completion_three_ranking_layout, null);

        this.statName = statName;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExaminationSituation item) {
        TextView tvRanking = helper.getView(R.id.tv_ranking);
        ImageView ivRanking = helper.getView(R.id.iv_ranking);
        ImageView ivDone = helper.getView(R.id.iv_done);
        RecyclerView mRecyclerView = helper.getView(R.id.recyclerView_two);

        int position = helper.getLayoutPosition();
        // The rank is the layout position plus one, so position 0 shows "1".
        // CompletionRankingAdapter3, by contrast, shows the raw position and uses icons for
        // positions 1 to 3.
        tvRanking.setText(String.valueOf(helper.getLayoutPosition()+1));
        ivRanking.setVisibility(View.GONE);
        tvRanking.setVisibility(View.VISIBLE);
        TextView tvAllowIn = helper.getView(R.id.tv_other);
        tvAllowIn.setVisibility(View.GONE);
        // statName must not be null, since a String switch on null throws NullPointerException.
        // Names not listed leave the four text views unchanged.
        switch (statName) {
            case "安全总监年度培训完成统计":
            case "食品安全员年度培训完成统计":
                helper.setText(R.id.tv_address, item.regionName)
                        .setText(R.id.tv_rate, item.examEmployeeNum)
                        .setText(R.id.tv_sum, item.trainDuration)
                        .setText(R.id.tv_application, item.rate);
                break;
            case "企业年度培训完成统计":
                helper.setText(R.id.tv_address, item.regionName)
                        .setText(R.id.tv_rate, item.entNums)
                        .setText(R.id.tv_sum, item.trainDuration)
                        .setText(R.id.tv_application, item.rate);
                break;
            default:
                break;
        }
        helper.itemView.setOnClickListener(v -> {
            ToastUtils.showShort("没有更多了");
        });

    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }
}
