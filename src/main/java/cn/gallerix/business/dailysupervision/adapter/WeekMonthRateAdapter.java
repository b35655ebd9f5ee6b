/*
 * Renders title and percentage tiles for weekly or monthly completion rates, choosing the
 * percentage field by category code and rate type in the same way as the ranking adapters but with
 * shorter labels. An item's check flag picks the title colour, and its more flag turns the tile
 * into a title-only tile.
 */
package cn.gallerix.business.dailysupervision.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.bean.DayWeekMonthRate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

public class WeekMonthRateAdapter extends BaseQuickAdapter<DayWeekMonthRate, BaseViewHolder> {
    private Map<Integer, Boolean> loadedPositions = new HashMap<>();
    private Map<String, Object> queryParams = new HashMap<>();
    String categoryCode;
    String rateType;

    /**
     * categoryCode must not be null, because convert switches on it; the Context argument is not
     * kept.
     */
    public WeekMonthRateAdapter(String categoryCode, String rateType, Context context) {
        super(R.layout.item_week_month_layout, null);
        this.categoryCode = categoryCode;
        this.rateType = rateType;

    }

    @Override
    protected void convert(BaseViewHolder helper, DayWeekMonthRate item) {
        TextView tv_ranking = helper.getView(R.id.tvTitle);
        TextView tv_rate = helper.getView(R.id.tvNumber);
        TextView tv_more = helper.getView(R.id.tvMore);

        //设置文本内容
        tv_ranking.setText(item.title);
        // This stays empty when the category has no case or the label matches neither option; the
        // tile then shows only "%".
        String application = "";

        // Only the *EntProp fields are read; for example, categoryCode "3" with the monthly label
        // reads cyMonthEntProp.
        switch (categoryCode) {
            case "0":
                if ("周排查".equals(rateType)) {
                    application = item.weekEntProp;
                } else if ("月调度".equals(rateType)) {
                    application = item.monthEntProp;
                }
                break;
            case "1":
                if ("周排查".equals(rateType)) {
                    application = item.scWeekEntProp;
                } else if ("月调度".equals(rateType)) {
                    application = item.scMonthEntProp;
                }
                break;
            case "2":
                if ("周排查".equals(rateType)) {
                    application = item.ltWeekEntProp;
                } else if ("月调度".equals(rateType)) {
                    application = item.ltMonthEntProp;
                }
                break;
            case "3":
                if ("周排查".equals(rateType)) {
                    application = item.cyWeekEntProp;
                } else if ("月调度".equals(rateType)) {
                    application = item.cyMonthEntProp;
                }
                break;
            case "4":
                if ("周排查".equals(rateType)) {
                    application = item.tsWeekEntProp;
                } else if ("月调度".equals(rateType)) {
                    application = item.tsMonthEntProp;
                }
                break;
            case "6":
                if ("周排查".equals(rateType)) {
                    application = item.xzfWeekEntProp;
                } else if ("月调度".equals(rateType)) {
                    application = item.xzfMonthEntProp;
                }
                break;
            case "7":
                if ("周排查".equals(rateType)) {
                    application = item.xsdWeekEntProp;
                } else if ("月调度".equals(rateType)) {
                    application = item.xsdMonthEntProp;
                }
                break;
            case "8":
                if ("周排查".equals(rateType)) {
                    application = item.xcyWeekEntProp;
                } else if ("月调度".equals(rateType)) {
                    application = item.xcyMonthEntProp;
                }
                break;
        }

        // String concatenation turns a null field into "null%", and a value such as "85.5" is
        // shown as "85.5%".
        tv_rate.setText(application+"%");
        // Color.parseColor is given fixed literals, so it cannot fail here; a checked item gets
        // the first colour and any other item gets the second.
        if (item.check) {
            tv_ranking.setTextColor(Color.parseColor("#FF7913"));
        } else {
            tv_ranking.setTextColor(Color.parseColor("#2D8DE3"));
        }
        tv_more.setText(item.title);
        // A "more" tile hides both the title and the percentage and shows only tvMore, which
        // carries the same title text; otherwise tvMore is hidden. Visibility is set in both
        // branches so that recycled tiles do not keep the previous state.
        if (item.more) {
            tv_more.setVisibility(View.VISIBLE);
            tv_rate.setVisibility(View.GONE);
            tv_ranking.setVisibility(View.GONE);
        } else {
            tv_more.setVisibility(View.GONE);
            tv_rate.setVisibility(View.VISIBLE);
            tv_ranking.setVisibility(View.VISIBLE);
        }
        helper.itemView.setOnClickListener(view -> {
        });
    }




}
