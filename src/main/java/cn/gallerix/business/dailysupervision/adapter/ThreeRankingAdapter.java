/*
 * Renders rows of a nested child-region list, such as the one ExpandableRankingAdapter builds
 * after a fetch, using that adapter's column mapping. Type "2" reads the lt fields, and type "3"
 * reads the fst or canteen fields depending on category. Rows do not expand, and a tap only shows
 * a toast.
 */
package cn.gallerix.business.dailysupervision.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.bean.PersonnelRatioBean;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

public class ThreeRankingAdapter extends BaseQuickAdapter<PersonnelRatioBean, BaseViewHolder> {
    private Map<String, Object> params = new HashMap<>();
    private String type;
    private String category;

    /**
     * The third argument is stored as category and drives the type "3" branch, while the second
     * argument is dropped. ExpandableRankingAdapter passes its category1 third, so both levels
     * branch on the same value.
     */
    public ThreeRankingAdapter(String type, String category1,String category, Context context) {
        super(R.layout.item_completion_three_ranking_layout, null);
        this.type = type;
        this.category = category;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PersonnelRatioBean item) {
        // 获取视图
        TextView tvRanking = baseViewHolder.getView(R.id.tv_ranking);
        ImageView ivRanking = baseViewHolder.getView(R.id.iv_ranking);
        ImageView ivDone = baseViewHolder.getView(R.id.iv_done);
        RecyclerView recyclerView = baseViewHolder.getView(R.id.recyclerView_two);

        // 设置排名文本
        int index = baseViewHolder.getLayoutPosition();
        // 1-based rank within the child list, independent of the parent row's rank; the first
        // child shows "1".
        tvRanking.setText(String.valueOf(baseViewHolder.getLayoutPosition() + 1));

        ivRanking.setVisibility(View.GONE);
        tvRanking.setVisibility(View.VISIBLE);
        // 显示 tv_other
        TextView tvOther1 = baseViewHolder.getView(R.id.tv_other);
        // Re-shown on every bind because the "食堂" branch below hides it.
        tvOther1.setVisibility(View.VISIBLE);
        TextView tvOther2 = baseViewHolder.getView(R.id.tv_other2);
        String address = item.regionName;
        // These stay empty when type is not "2" or "3", or when category matches neither branch,
        // leaving only rank and name.
        String rate = "";
        String onlineRate = "";
        String offlineRate = "";
        String totalRate = "";
        switch (type){
            case "2":
                rate = item.ltEntNum;
                onlineRate = item.ltCyRatio;
                offlineRate = item.ltNsrRatio;
                totalRate = item.ltRatio;
                break;
            case "3":
                if("餐饮、不含食堂".equals(category)){
                    rate = item.cyFstTotle;
                    onlineRate = item.fstCyRatio;
                    offlineRate = item.fstNsrRatio;
                    totalRate = item.fstRatio;
                }else if("食堂".equals(category)){
                    rate = item.cyStTotle;
                    onlineRate = item.stYcRatio;
                    // Canteens have no offline or total figure, so these two columns are hidden
                    // and get empty text.
                    baseViewHolder.getView(R.id.tv_application).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.tv_other).setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }

        baseViewHolder.setText(R.id.tv_address, address)
                .setText(R.id.tv_rate, rate)
                .setText(R.id.tv_sum, onlineRate)
                .setText(R.id.tv_application, offlineRate)
                .setText(R.id.tv_other, totalRate);
        baseViewHolder.itemView.setOnClickListener(v -> {
            ToastUtils.showShort("没有更多了");
        });
    }
    public void setParams(Map<String, Object> params) {
        this.params = params;
    }
}
