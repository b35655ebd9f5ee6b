/*
 * Renders ranking rows that each show rank, region name and up to five figures read from a
 * PersonnelRatioBean. type selects a group of bean fields sharing one name prefix. category
 * selects between the "食品安全总监配比统计" and "食品安全员配比统计" field sets. For type "3", canteenType further
 * picks one of three canteen kinds. Rows do not expand, and a tap only shows a toast.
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

public class FoodSafetyRankingAdapter extends BaseQuickAdapter<PersonnelRatioBean, BaseViewHolder> {
    private Map<String, Object> params = new HashMap<>();
    private String type;
    private String category;
    /**
     * Holds the constructor's category1 argument, and only the type "3" branch reads it.
     */
    private String canteenType;

    public FoodSafetyRankingAdapter(String type, String category,String category1, Context context) {
        super(R.layout.item_completion_three_ranking_layout, null);
        this.type = type;
        this.category = category;
        this.canteenType = category1;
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
        // 1-based rank from layout position, so the first row shows "1"; the order of the data as
        // supplied decides rank.
        tvRanking.setText(String.valueOf(baseViewHolder.getLayoutPosition() + 1));

        ivRanking.setVisibility(View.GONE);
        tvRanking.setVisibility(View.VISIBLE);
        // 显示 tv_other
        TextView tvOther1 = baseViewHolder.getView(R.id.tv_other);
        tvOther1.setVisibility(View.VISIBLE);
        TextView tvOther2 = baseViewHolder.getView(R.id.tv_other2);
        TextView tv_sum = baseViewHolder.getView(R.id.tv_sum);
        // tvOther2 becomes visible on both paths. For types other than "2" and "3", tv_sum is also
        // hidden, because only those two types fill address1, which goes into tv_sum. For example,
        // type "0" leaves address1 as "" and its column is gone.
        if("3".equals(type)||"2".equals(type)){
            tvOther2.setVisibility(View.VISIBLE);
        }else {
            tvOther2.setVisibility(View.VISIBLE);
            tv_sum.setVisibility(View.GONE);
        }

        String address = item.regionName;
        // Filled only for types "2" and "3"; every other case leaves it "".
        String address1= "";
        String emptyRate = "";
        String zjRate = "";
        String aqrRate = "";
        String zjNum = "";

        // Each case reads its own count field where it has one, and the category then picks the
        // ratio, entity-count and person-count fields. A category matching neither string leaves
        // all but emptyRate as "". A type with no case, such as "5", leaves all five values empty.
        switch (type){
            case "0":
                emptyRate = item.entNum;
                // The same shape repeats for types "1", "4", "6", "7" and "8", each with a
                // different field prefix; of these grouped types, only "2" also fills address1.
                if("食品安全总监配比统计".equals(category)){
                    zjRate = item.entZjRatio;
                    aqrRate = item.entZjEntNum;
                    zjNum = item.entZjNum;
                }else if("食品安全员配比统计".equals(category)){
                    zjRate = item.entAqyRatio;
                    aqrRate = item.entAqyEntNum;
                    zjNum = item.entAqyNum;
                }
                break;
            case "1":
                emptyRate = item.scEntNum;
                if("食品安全总监配比统计".equals(category)){
                    zjRate = item.scZjRatio;
                    aqrRate = item.scZjEntNum;
                    zjNum = item.scZjNum;
                }else if("食品安全员配比统计".equals(category)){
                    zjRate = item.scAqyRatio;
                    aqrRate = item.scAqyEntNum;
                    zjNum = item.scAqyNum;
                }
                break;
            case "2":
                emptyRate = item.ltEntNum;
                if("食品安全总监配比统计".equals(category)){
                    zjRate = item.ltZjRatio;
                    aqrRate = item.ltZjEntNum;
                    zjNum = item.ltZjNum;
                    // For type "2", the fifth column shows the total field of whichever category
                    // was chosen.
                    address1 = item.ltZjTotle;
                }else if("食品安全员配比统计".equals(category)){
                    zjRate = item.ltAqyRatio;
                    aqrRate = item.ltAqyEntNum;
                    zjNum = item.ltAqyNum;
                    address1 = item.ltAqyTotle;
                }
                break;
            case "3":
                // Type "3" has no single count field, and emptyRate comes from the canteen kind's
                // total. A canteenType matching none of the three strings therefore leaves every
                // column empty, even when category matches.
                if("食品安全总监配比统计".equals(category)){
                    if("不含食堂".equals(canteenType)){
                        aqrRate = item.cybhAqzjNum;
                        zjRate = item.cybhZjRatio;
                        emptyRate = item.cybhTotle;
                        // zjNum reads the shared cyZjNum for all three canteen kinds, while the
                        // other four values are specific to each kind.
                        zjNum = item.cyZjNum;
                        address1 = item.cybhZjTotle;
                    }else if("学校食堂".equals(canteenType)){
                        aqrRate = item.cyxxAqzjNum;
                        zjRate = item.cyxxZjRatio;
                        emptyRate = item.cyxxTotle;
                        zjNum = item.cyZjNum;
                        address1 = item.cyxxZjTotle;
                    }else if("单位食堂".equals(canteenType)){
                        aqrRate = item.cydwAqzjNum;
                        zjRate = item.cydwZjRatio;
                        emptyRate = item.cydwTotle;
                        zjNum = item.cyZjNum;
                        address1 = item.cydwZjTotle;
                    }
                }else if("食品安全员配比统计".equals(category)){
                    if("不含食堂".equals(canteenType)){
                        aqrRate = item.cybhAqyNum;
                        zjRate = item.cybhAqyRatio;
                        emptyRate = item.cybhTotle;
                        // Likewise, cyAqyNum is shared across the three canteen kinds here.
                        zjNum = item.cyAqyNum;
                        address1 = item.cybhAqyTotle;
                    }else if("学校食堂".equals(canteenType)){
                        aqrRate = item.cyxxAqyNum;
                        zjRate = item.cyxxAqyRatio;
                        emptyRate = item.cyxxTotle;
                        zjNum = item.cyAqyNum;
                        address1 = item.cyxxAqyTotle;
                    }else if("单位食堂".equals(canteenType)){
                        aqrRate = item.cydwAqyNum;
                        zjRate = item.cydwAqyRatio;
                        emptyRate = item.cydwTotle;
                        zjNum = item.cyAqyNum;
                        address1 = item.cydwAqyTotle;
                    }
                }
                break;
            case "4":
                emptyRate = item.tsEntNum;
                if("食品安全总监配比统计".equals(category)){
                    zjRate = item.tsZjRatio;
                    aqrRate = item.tsZjEntNum;
                    zjNum = item.tsZjNum;
                }else if("食品安全员配比统计".equals(category)){
                    zjRate = item.tsAqyRatio;
                    aqrRate = item.tsAqyEntNum;
                    zjNum = item.tsAqyNum;
                }
                break;
            case "6":
                emptyRate = item.xzfEntNum;
                if("食品安全总监配比统计".equals(category)){
                    zjRate = item.xzfZjRatio;
                    aqrRate = item.xzfZjEntNum;
                    zjNum = item.xzfZjNum;
                }else if("食品安全员配比统计".equals(category)){
                    zjRate = item.xzfAqyRatio;
                    aqrRate = item.xzfAqyEntNum;
                    zjNum = item.xzfAqyNum;
                }
                break;
            case "7":
                emptyRate = item.xsdEntNum;
                if("食品安全总监配比统计".equals(category)){
                    zjRate = item.xsdZjRatio;
                    aqrRate = item.xsdZjEntNum;
                    zjNum = item.xsdZjNum;
                }else if("食品安全员配比统计".equals(category)){
                    zjRate = item.xsdAqyRatio;
                    aqrRate = item.xsdAqyEntNum;
                    zjNum = item.xsdAqyNum;
                }
                break;
            case "8":
                emptyRate = item.xcyEntNum;
                if("食品安全总监配比统计".equals(category)){
                    zjRate = item.xcyZjRatio;
                    aqrRate = item.xcyZjEntNum;
                    zjNum = item.xcyZjNum;
                }else if("食品安全员配比统计".equals(category)){
                    zjRate = item.xcyAqyRatio;
                    aqrRate = item.xcyAqyEntNum;
                    zjNum = item.xcyAqyNum;
                }
                break;
            default:
                break;
        }

        // Column mapping: tv_rate gets emptyRate, tv_sum gets address1, tv_application gets
        // aqrRate and tv_other gets zjRate, with tvOther2 getting zjNum below.
        baseViewHolder.setText(R.id.tv_address, address)
                .setText(R.id.tv_rate, emptyRate)
                .setText(R.id.tv_sum, address1)
                .setText(R.id.tv_application, aqrRate)
                .setText(R.id.tv_other, zjRate);
        tvOther2.setText(zjNum);
        // Replaces any earlier listener on the recycled item view; rows here have no sub-list to
        // open.
        baseViewHolder.itemView.setOnClickListener(v -> {
            ToastUtils.showShort("没有更多了");
        });
    }
    /**
     * Keeps the caller's map by reference, so later changes made by the caller are visible here.
     */
    public void setParams(Map<String, Object> params) {
        this.params = params;
    }
}
