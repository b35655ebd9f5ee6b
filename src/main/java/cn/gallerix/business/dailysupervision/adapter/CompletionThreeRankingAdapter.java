/*
 * Renders one row per region in a completion-rate ranking, showing the rank, the region name and
 * three figures taken from a DayWeekMonthRate. Which three fields are shown depends on two values
 * fixed at construction: the category code picks a field group, and the rate type picks the daily,
 * weekly or monthly set within it. Every value is read straight from the item as a string, with no
 * arithmetic or formatting. Tapping a row does not expand it; it only shows a short toast.
 */
package cn.gallerix.business.dailysupervision.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.bean.DayWeekMonthRate;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * Each row is a DayWeekMonthRate whose field groups carry parallel day, week and month values for
 * several categories; convert only reads the item, so one item can appear under different
 * categories without being changed.
 */
public class CompletionThreeRankingAdapter extends BaseQuickAdapter<DayWeekMonthRate, BaseViewHolder> {
    private Map<Integer, Boolean> loadedPositions = new HashMap<>();
    private Map<String, Object> queryParams = new HashMap<>();
    String categoryCode;
    String rateType;

    /**
     * The adapter starts with null data, so its rows must be supplied after construction.
     * categoryCode must not be null, because convert switches on it and a switch on a null String
     * throws a NullPointerException. The Context argument is not kept.
     */
    public CompletionThreeRankingAdapter(String categoryCode, String rateType, Context context) {
        super(R.layout.item_completion_three_ranking_layout, null);
        this.categoryCode = categoryCode;
        this.rateType = rateType;

    }

    @Override
    protected void convert(BaseViewHolder helper, DayWeekMonthRate item) {
        TextView tv_ranking = helper.getView(R.id.tv_ranking);
        ImageView iv_done = helper.getView(R.id.iv_done);
        ImageView iv_ranking = helper.getView(R.id.iv_ranking);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView_two);
        int position = helper.getLayoutPosition();

        //设置排名
        int p = helper.getLayoutPosition();
        // The rank is the row's layout position plus one, so the list must already be sorted in
        // ranking order; for example, the first row, at position 0, shows "1".
        tv_ranking.setText(String.valueOf(p + 1));
        // Each of these views is set explicitly on every bind, so a recycled holder cannot carry
        // over a previous row's icon state.
        iv_ranking.setVisibility(View.GONE);
        iv_done.setVisibility(View.INVISIBLE);
        tv_ranking.setVisibility(View.VISIBLE);
        //根据类型和完成率种类选择对应的数据进行展示
        String address = item.regionName;//地址
        // These empty defaults are what gets displayed when categoryCode matches no case (there is
        // no case "5" and no default) or when rateType is not one of the three exact labels.
        String rate = "";
        String sum = "";
        String application = "";

        // Each category case follows the same pattern: rate comes from a *EntNum field, sum from
        // the matching *Ready*EntNum field, and application from the *EntProp field. For example,
        // categoryCode "1" with the weekly label reads scWeekEntNum, scReadyWeekEntNum and
        // scWeekEntProp.
        switch (categoryCode) {
            case "0":
                // rateType is compared by exact string equality against the three full labels; any
                // other text, including the shorter labels used by WeekMonthRateAdapter, selects
                // nothing.
                if ("日管控完成率".equals(rateType)) {
                    rate = item.dayEntNum;
                    sum = item.readyDayEntNum;
                    application = item.dayEntProp;
                } else if ("周排查完成率".equals(rateType)) {
                    rate = item.weekEntNum;
                    sum = item.readyWeekEntNum;
                    application = item.weekEntProp;
                } else if ("月调度完成率".equals(rateType)) {
                    rate = item.monthEntNum;
                    sum = item.readyMonthEntNum;
                    application = item.monthEntProp;
                }
                break;
            case "1":
                if ("日管控完成率".equals(rateType)) {
                    rate = item.scDayEntNum;
                    sum = item.scReadyDayEntNum;
                    application = item.scDayEntProp;
                } else if ("周排查完成率".equals(rateType)) {
                    rate = item.scWeekEntNum;
                    sum = item.scReadyWeekEntNum;
                    application = item.scWeekEntProp;
                } else if ("月调度完成率".equals(rateType)) {
                    rate = item.scMonthEntNum;
                    sum = item.scReadyMonthEntNum;
                    application = item.scMonthEntProp;
                }
                break;
            case "2":
                if ("日管控完成率".equals(rateType)) {
                    rate = item.ltDayEntNum;
                    sum = item.ltReadyDayEntNum;
                    application = item.ltDayEntProp;
                } else if ("周排查完成率".equals(rateType)) {
                    rate = item.ltWeekEntNum;
                    sum = item.ltReadyWeekEntNum;
                    application = item.ltWeekEntProp;
                } else if ("月调度完成率".equals(rateType)) {
                    rate = item.ltMonthEntNum;
                    sum = item.ltReadyMonthEntNum;
                    application = item.ltMonthEntProp;
                }
                break;
            case "3":
                if ("日管控完成率".equals(rateType)) {
                    rate = item.cyDayEntNum;
                    sum = item.cyReadyDayEntNum;
                    application = item.cyDayEntProp;
                } else if ("周排查完成率".equals(rateType)) {
                    rate = item.cyWeekEntNum;
                    sum = item.cyReadyWeekEntNum;
                    application = item.cyWeekEntProp;
                } else if ("月调度完成率".equals(rateType)) {
                    rate = item.cyMonthEntNum;
                    sum = item.cyReadyMonthEntNum;
                    application = item.cyMonthEntProp;
                }
                break;
            case "4":
                if ("日管控完成率".equals(rateType)) {
                    rate = item.tsDayEntNum;
                    sum = item.tsReadyDayEntNum;
                    application = item.tsDayEntProp;
                } else if ("周排查完成率".equals(rateType)) {
                    rate = item.tsWeekEntNum;
                    sum = item.tsReadyWeekEntNum;
                    application = item.tsWeekEntProp;
                } else if ("月调度完成率".equals(rateType)) {
                    rate = item.tsMonthEntNum;
                    sum = item.tsReadyMonthEntNum;
                    application = item.tsMonthEntProp;
                }
                break;
            case "6":
                if ("日管控完成率".equals(rateType)) {
                    rate = item.xzfDayEntNum;
                    sum = item.xzfReadyDayEntNum;
                    application = item.xzfDayEntProp;
                } else if ("周排查完成率".equals(rateType)) {
                    rate = item.xzfWeekEntNum;
                    sum = item.xzfReadyWeekEntNum;
                    application = item.xzfWeekEntProp;
                } else if ("月调度完成率".equals(rateType)) {
                    rate = item.xzfMonthEntNum;
                    sum = item.xzfReadyMonthEntNum;
                    application = item.xzfMonthEntProp;
                }
                break;
            case "7":
                if ("日管控完成率".equals(rateType)) {
                    rate = item.xsdDayEntNum;
                    sum = item.xsdReadyDayEntNum;
                    application = item.xsdDayEntProp;
                } else if ("周排查完成率".equals(rateType)) {
                    rate = item.xsdWeekEntNum;
                    sum = item.xsdReadyWeekEntNum;
                    application = item.xsdWeekEntProp;
                } else if ("月调度完成率".equals(rateType)) {
                    rate = item.xsdMonthEntNum;
                    sum = item.xsdReadyMonthEntNum;
                    application = item.xsdMonthEntProp;
                }
                break;
            case "8":
                if ("日管控完成率".equals(rateType)) {
                    rate = item.xcyDayEntNum;
                    sum = item.xcyReadyDayEntNum;
                    application = item.xcyDayEntProp;
                } else if ("周排查完成率".equals(rateType)) {
                    rate = item.xcyWeekEntNum;
                    sum = item.xcyReadyWeekEntNum;
                    application = item.xcyWeekEntProp;
                } else if ("月调度完成率".equals(rateType)) {
                    rate = item.xcyMonthEntNum;
                    sum = item.xcyReadyMonthEntNum;
                    application = item.xcyMonthEntProp;
                }
                break;
        }

        // The four setText calls are chained because each one returns the same holder; any field
        // that is null is passed on to the view as it is.
        helper.setText(R.id.tv_address, address)
                .setText(R.id.tv_rate, rate)
                .setText(R.id.tv_sum, sum)
                .setText(R.id.tv_application, application);
        // The listener is replaced on every bind, so a recycled view never keeps a click handler
        // from another row.
        helper.itemView.setOnClickListener(view -> {
            ToastUtils.showShort("没有更多了");
        });
    }




}
