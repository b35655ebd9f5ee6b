/*
 * Shows one row per region with a rank taken from its list position and three figures chosen by
 * rank type and category. Tapping a row fetches that region's sub-regions and shows them in a
 * nested list under it. convert binds a row and always resets it to collapsed, and the tap goes to
 * toggleExpand. toggleExpand either calls loadSubRates or shows and hides a list that is already
 * loaded. loadSubRates requests stats with the parent region code added to queryParams, sorts the
 * result by the count convert shows as the sum, and passes it to a nested
 * CompletionThreeRankingAdapter. expandedStates links these steps: a successful load records the
 * position, and a rebind clears it.
 */
package cn.gallerix.business.dailysupervision.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.api.SupervisionApi;
import cn.gallerix.business.dailysupervision.bean.DayWeekMonthRate;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.UIUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 完成率排名列表，点击条目展开下级区域排名
 */
public class RankingAdapter extends BaseQuickAdapter<DayWeekMonthRate, BaseViewHolder> {
    /**
     * Used only in loadSubRates, to build the nested list's layout manager and adapter.
     */
    private final Context context;
    /**
     * Selects which prefixed family of DayWeekMonthRate fields is shown and sorted on. The
     * recognised values are "0" to "4" and "6" to "8". Any other value leaves a row's three
     * figures empty and the sub-list unsorted.
     */
    private String rankType;
    /**
     * Matched against the three literal category strings to choose the Day, Week or Month fields.
     * A name that matches none leaves the figures empty and the sub-list unsorted. It is also
     * passed unchanged to the nested adapter.
     */
    private String categoryName;
    /**
     * Keyed by layout position, not by region. A key is added only after a sub-list load succeeds.
     * toggleExpand tests only whether the key is present, so the stored value is never read.
     * An entry is removed when its position is bound again.
     */
    private Map<Integer,Boolean> expandedStates = new HashMap<>();
    /**
     * Request parameters shared by every sub-list load. loadSubRates overwrites its
     * "parentRegionCode" entry before each request, so after a load the map holds the code of the
     * last region tapped.
     */
    private Map<String, Object> queryParams = new HashMap<>();

    /**
     * Passes null as the initial data, so rows appear only once data is set on the adapter
     * afterwards.
     */
    public RankingAdapter(String rankType, String categoryName, Context context) {
        super(R.layout.item_completion_two_ranking_layout, null);
        this.rankType = rankType;
        this.categoryName = categoryName;
        this.context = context;
    }

    /**
     * Stores the given map itself, not a copy, so the "parentRegionCode" entry that loadSubRates
     * writes also shows up in the caller's map. Call this before any row is tapped if the caller's
     * filters must apply to sub-list loads.
     */
    public void setQueryParams(Map<String, Object> queryParams) {
        this.queryParams = queryParams;
    }

    @Override
    protected void convert(BaseViewHolder helper, DayWeekMonthRate item) {
        TextView tvRanking = helper.getView(R.id.tv_ranking);
        ImageView ivRanking = helper.getView(R.id.iv_ranking);
        ImageView ivDone = helper.getView(R.id.iv_done);
        // The tv_other2 view is hidden on every bind; the rate value goes to tv_rate instead.
        TextView tvRate = helper.getView(R.id.tv_other2);
        // This bind-time position is used three ways: in the rank text, as the key cleared in
        // expandedStates, and in the click handler below.
        int layoutPosition = helper.getLayoutPosition();
        // The nested list that loadSubRates fills for this row.
        RecyclerView recyclerView = helper.getView(R.id.recyclerView_two);
        // Every bind resets the row to collapsed because holders are recycled, and a reused holder
        // could still show another row's nested list and turned arrow.
        recyclerView.setVisibility(View.GONE);
        UIUtil.rotateArrowRight(ivDone,false);
        // Removing the entry makes the next tap on this position load the sub-list again instead
        // of only showing or hiding it.
        expandedStates.remove(layoutPosition);

        int positionTwo = helper.getLayoutPosition();
        // The rank is the list position plus one: the third row, at position 2, shows "3". The
        // order of the data set on this adapter therefore decides the ranks.
        tvRanking.setText(String.valueOf(positionTwo + 1));
        // The image rank is hidden and the plain number is shown instead.
        ivRanking.setVisibility(View.GONE);
        tvRate.setVisibility(View.GONE);
        tvRanking.setVisibility(View.VISIBLE);
        // These empty defaults stay on screen when rankType or categoryName matches no branch
        // below. The region name is shown in every case.
        String sum = "";
        String rate = "";
        String prop = "";
        String addressName = item.regionName;
        // rankType must not be null, because switching on a null String throws
        // NullPointerException. Each case reads the same three kinds of field under a different
        // prefix: no prefix for "0", then sc, lt, cy and ts for "1"–"4", and xzf, xsd and xcy for
        // "6"–"8". There is no "5". The category then picks Day, Week or Month. The *EntNum value
        // goes to tv_rate, Ready*EntNum to tv_sum and *EntProp to tv_application. For example, "2"
        // with "周排查完成率" shows ltWeekEntNum, ltReadyWeekEntNum and ltWeekEntProp.
        switch (rankType) {
            case "0":
                if ("日管控完成率".equals(categoryName)) {
                    rate = item.dayEntNum;
                    sum = item.readyDayEntNum;
                    prop = item.dayEntProp;
                    addressName = item.regionName;
                } else if ("周排查完成率".equals(categoryName)) {
                    rate = item.weekEntNum;
                    sum = item.readyWeekEntNum;
                    prop = item.weekEntProp;
                    addressName = item.regionName;
                } else if ("月调度完成率".equals(categoryName)) {
                    rate = item.monthEntNum;
                    sum = item.readyMonthEntNum;
                    prop = item.monthEntProp;
                    addressName = item.regionName;
                }
                break;
            case "1":
                if ("日管控完成率".equals(categoryName)) {
                    rate = item.scDayEntNum;
                    sum = item.scReadyDayEntNum;
                    prop = item.scDayEntProp;
                    addressName = item.regionName;
                } else if ("周排查完成率".equals(categoryName)) {
                    rate = item.scWeekEntNum;
                    sum = item.scReadyWeekEntNum;
                    prop = item.scWeekEntProp;
                    addressName = item.regionName;
                } else if ("月调度完成率".equals(categoryName)) {
                    rate = item.scMonthEntNum;
                    sum = item.scReadyMonthEntNum;
                    prop = item.scMonthEntProp;
                    addressName = item.regionName;
                }
                break;
            case "2":
                if ("日管控完成率".equals(categoryName)) {
                    rate = item.ltDayEntNum;
                    sum = item.ltReadyDayEntNum;
                    prop = item.ltDayEntProp;
                    addressName = item.regionName;
                } else if ("周排查完成率".equals(categoryName)) {
                    rate = item.ltWeekEntNum;
                    sum = item.ltReadyWeekEntNum;
                    prop = item.ltWeekEntProp;
                    addressName = item.regionName;
                } else if ("月调度完成率".equals(categoryName)) {
                    rate = item.ltMonthEntNum;
                    sum = item.ltReadyMonthEntNum;
                    prop = item.ltMonthEntProp;
                    addressName = item.regionName;
                }
                break;
            case "3":
                if ("日管控完成率".equals(categoryName)) {
                    rate = item.cyDayEntNum;
                    sum = item.cyReadyDayEntNum;
                    prop = item.cyDayEntProp;
                    addressName = item.regionName;
                } else if ("周排查完成率".equals(categoryName)) {
                    rate = item.cyWeekEntNum;
                    sum = item.cyReadyWeekEntNum;
                    prop = item.cyWeekEntProp;
                    addressName = item.regionName;
                } else if ("月调度完成率".equals(categoryName)) {
                    rate = item.cyMonthEntNum;
                    sum = item.cyReadyMonthEntNum;
                    prop = item.cyMonthEntProp;
                    addressName = item.regionName;
                }
                break;
            case "4":
                if ("日管控完成率".equals(categoryName)) {
                    rate = item.tsDayEntNum;
                    sum = item.tsReadyDayEntNum;
                    prop = item.tsDayEntProp;
                    addressName = item.regionName;
                } else if ("周排查完成率".equals(categoryName)) {
                    rate = item.tsWeekEntNum;
                    sum = item.tsReadyWeekEntNum;
                    prop = item.tsWeekEntProp;
                    addressName = item.regionName;
                } else if ("月调度完成率".equals(categoryName)) {
                    rate = item.tsMonthEntNum;
                    sum = item.tsReadyMonthEntNum;
                    prop = item.tsMonthEntProp;
                    addressName = item.regionName;
                }
                break;
            case "6":
                if ("日管控完成率".equals(categoryName)) {
                    rate = item.xzfDayEntNum;
                    sum = item.xzfReadyDayEntNum;
                    prop = item.xzfDayEntProp;
                    addressName = item.regionName;
                } else if ("周排查完成率".equals(categoryName)) {
                    rate = item.xzfWeekEntNum;
                    sum = item.xzfReadyWeekEntNum;
                    prop = item.xzfWeekEntProp;
                    addressName = item.regionName;
                } else if ("月调度完成率".equals(categoryName)) {
                    rate = item.xzfMonthEntNum;
                    sum = item.xzfReadyMonthEntNum;
                    prop = item.xzfMonthEntProp;
                    addressName = item.regionName;
                }
                break;
            case "7":
                if ("日管控完成率".equals(categoryName)) {
                    rate = item.xsdDayEntNum;
                    sum = item.xsdReadyDayEntNum;
                    prop = item.xsdDayEntProp;
                    addressName = item.regionName;
                } else if ("周排查完成率".equals(categoryName)) {
                    rate = item.xsdWeekEntNum;
                    sum = item.xsdReadyWeekEntNum;
                    prop = item.xsdWeekEntProp;
                    addressName = item.regionName;
                } else if ("月调度完成率".equals(categoryName)) {
                    rate = item.xsdMonthEntNum;
                    sum = item.xsdReadyMonthEntNum;
                    prop = item.xsdMonthEntProp;
                    addressName = item.regionName;
                }
                break;
            case "8":
                if ("日管控完成率".equals(categoryName)) {
                    rate = item.xcyDayEntNum;
                    sum = item.xcyReadyDayEntNum;
                    prop = item.xcyDayEntProp;
                    addressName = item.regionName;
                } else if ("周排查完成率".equals(categoryName)) {
                    rate = item.xcyWeekEntNum;
                    sum = item.xcyReadyWeekEntNum;
                    prop = item.xcyWeekEntProp;
                    addressName = item.regionName;
                } else if ("月调度完成率".equals(categoryName)) {
                    rate = item.xcyMonthEntNum;
                    sum = item.xcyReadyMonthEntNum;
                    prop = item.xcyMonthEntProp;
                    addressName = item.regionName;
                }
                break;
        }

        int finalPosition = layoutPosition;
        // The rate, sum and proportion strings are shown exactly as the bean holds them, with no
        // formatting.
        helper.setText(R.id.tv_address, addressName).
                setText(R.id.tv_rate, rate)
                .setText(R.id.tv_sum, sum)
                .setText(R.id.tv_application, prop);
        // The listener is replaced on each bind, so it always carries this item, this row's nested
        // list and arrow, and the position captured above.
        helper.itemView.setOnClickListener(v -> toggleExpand(finalPosition, item,recyclerView, ivDone,v));
    }

    /**
     * Fetches the children of item's region and fills recyclerView with them. Nothing on screen
     * changes until the request succeeds; only then does the list appear and the arrow turn. The
     * rankType parameter receives the field's value from toggleExpand.
     */
    private void loadSubRates(DayWeekMonthRate item, RecyclerView recyclerView, int position, ImageView ivArrow,String rankType) {

        // The region code is written into the shared map before the request, so this request
        // carries this region's code.
        queryParams.put("parentRegionCode",item.regionCode);
        // 按父级区域编码查询下级数据
        SupervisionApi.getInstance().getDayWeekMonthStats(queryParams, new BaseHttpObserver<BaseResBean<List<DayWeekMonthRate>>>() {
            @Override
            public void onSuccess(BaseResBean<List<DayWeekMonthRate>> baseResBean) {
                // A null response or null data leaves the row collapsed with no expandedStates
                // entry, so the next tap requests again. An empty list still counts as loaded: the
                // nested list becomes visible with no rows, and the position is recorded.
                if (baseResBean != null && baseResBean.getData() != null) {
                    // A new layout manager and adapter are created on each successful load,
                    // replacing whatever the recycled view held before.
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    CompletionThreeRankingAdapter adapter = new CompletionThreeRankingAdapter(rankType, categoryName, context);
                    recyclerView.setAdapter(adapter);
                    recyclerView.setVisibility(View.VISIBLE);
                    List<DayWeekMonthRate> data = baseResBean.getData();
                    // Turns the string rank type into a number: "0"–"4" become 1–5, and "6"–"8"
                    // stay 6–8. Any other value stays 0, falls to the default branch, and leaves
                    // the data in server order. For example, "3" becomes 4 and sorts on the cy
                    // fields.
                    int rankingType = 0;
                    switch (rankType) {
                        case "0":
                            rankingType = 1;
                            break;
                        case "1":
                            rankingType = 2;
                            break;
                        case "2":
                            rankingType = 3;
                            break;
                        case "3":
                            rankingType = 4;
                            break;
                        case "4":
                            rankingType = 5;
                            break;
                        case "6":
                            rankingType = 6;
                            break;
                        case "7":
                            rankingType = 7;
                            break;
                        case "8":
                            rankingType = 8;
                            break;
                    }
                    // Sorts the children in descending order of the Ready*EntNum field with the
                    // same prefix and period that convert shows in tv_sum. Comparing b before a
                    // reverses the natural order, so values "12", "30" and "7" end up as 30, 12,
                    // 7. Integer.parseInt throws NumberFormatException on a null, empty or
                    // non-numeric string, so these fields must hold plain integers.
                    // Collections.sort is stable, so equal counts keep their server order.
                    switch (rankingType) {
                        case 1:
                            if ("日管控完成率".equals(categoryName)) {
                                Collections.sort(data, (a, b) ->
                                        Integer.compare(
                                                Integer.parseInt(b.readyDayEntNum),
                                                Integer.parseInt(a.readyDayEntNum)
                                        ));
                            } else if ("周排查完成率".equals(categoryName)) {
                                Collections.sort(data, (a, b) ->
                                        Integer.compare(
                                                Integer.parseInt(b.readyWeekEntNum),
                                                Integer.parseInt(a.readyWeekEntNum)
                                        ));
                            } else if ("月调度完成率".equals(categoryName)) {
                                Collections.sort(data, (a, b) ->
                                        Integer.compare(
                                                Integer.parseInt(b.readyMonthEntNum),
                                                Integer.parseInt(a.readyMonthEntNum)
                                        ));
                            }
                            break;
                        case 2:
                            if ("日管控完成率".equals(categoryName)) {
                                // This branch reads the sc daily value through
                                // getScReadyDayEntNum(); the other branches read the fields
                                // directly.
                                Collections.sort(data, (a, b) ->
                                        Integer.compare(
                                                Integer.parseInt(b.getScReadyDayEntNum()),
                                                Integer.parseInt(a.getScReadyDayEntNum())
                                        ));
                            } else if ("周排查完成率".equals(categoryName)) {
                                Collections.sort(data, (a, b) ->
                                        Integer.compare(
                                                Integer.parseInt(b.scReadyWeekEntNum),
                                                Integer.parseInt(a.scReadyWeekEntNum)
                                        ));
                            } else if ("月调度完成率".equals(categoryName)) {
                                Collections.sort(data, (a, b) ->
                                        Integer.compare(
                                                Integer.parseInt(b.scReadyMonthEntNum),
                                                Integer.parseInt(a.scReadyMonthEntNum)
                                        ));
                            }
                            break;
                        case 3:
                            if ("日管控完成率".equals(categoryName)) {
                                Collections.sort(data, (a, b) ->
                                        Integer.compare(
                                                Integer.parseInt(b.ltReadyDayEntNum),
                                                Integer.parseInt(a.ltReadyDayEntNum)
                                        ));
                            } else if ("周排查完成率".equals(categoryName)) {
                                Collections.sort(data, (a, b) ->
                                        Integer.compare(
                                                Integer.parseInt(b.ltReadyWeekEntNum),
                                                Integer.parseInt(a.ltReadyWeekEntNum)
                                        ));
                            } else if ("月调度完成率".equals(categoryName)) {
                                Collections.sort(data, (a, b) ->
                                        Integer.compare(
                                                Integer.parseInt(b.ltReadyMonthEntNum),
                                                Integer.parseInt(a.ltReadyMonthEntNum)
                                        ));
                            }
                            break;
                        case 4:
                            if ("日管控完成率".equals(categoryName)) {
                                Collections.sort(data, (a, b) ->
                                        Integer.compare(
                                                Integer.parseInt(b.cyReadyDayEntNum),
                                                Integer.parseInt(a.cyReadyDayEntNum)
                                        ));
                            } else if ("周排查完成率".equals(categoryName)) {
                                Collections.sort(data, (a, b) ->
                                        Integer.compare(
                                                Integer.parseInt(b.cyReadyWeekEntNum),
                                                Integer.parseInt(a.cyReadyWeekEntNum)
                                        ));
                            } else if ("月调度完成率".equals(categoryName)) {
                                Collections.sort(data, (a, b) ->
                                        Integer.compare(
                                                Integer.parseInt(b.cyReadyMonthEntNum),
                                                Integer.parseInt(a.cyReadyMonthEntNum)
                                        ));
                            }
                            break;
                        case 5:
                            if ("日管控完成率".equals(categoryName)) {
                                Collections.sort(data, (a, b) ->
                                        Integer.compare(
                                                Integer.parseInt(b.tsReadyDayEntNum),
                                                Integer.parseInt(a.tsReadyDayEntNum)
                                        ));
                            } else if ("周排查完成率".equals(categoryName)) {
                                Collections.sort(data, (a, b) ->
                                        Integer.compare(
                                                Integer.parseInt(b.tsReadyWeekEntNum),
                                                Integer.parseInt(a.tsReadyWeekEntNum)
                                        ));
                            } else if ("月调度完成率".equals(categoryName)) {
                                Collections.sort(data, (a, b) ->
                                        Integer.compare(
                                                Integer.parseInt(b.tsReadyMonthEntNum),
                                                Integer.parseInt(a.tsReadyMonthEntNum)
                                        ));
                            }
                            break;
                        case 6:
                            if ("日管控完成率".equals(categoryName)) {
                                Collections.sort(data, (a, b) ->
                                        Integer.compare(
                                                Integer.parseInt(b.xzfReadyDayEntNum),
                                                Integer.parseInt(a.xzfReadyDayEntNum)
                                        ));
                            } else if ("周排查完成率".equals(categoryName)) {
                                Collections.sort(data, (a, b) ->
                                        Integer.compare(
                                                Integer.parseInt(b.xzfReadyWeekEntNum),
                                                Integer.parseInt(a.xzfReadyWeekEntNum)
                                        ));
                            } else if ("月调度完成率".equals(categoryName)) {
                                Collections.sort(data, (a, b) ->
                                        Integer.compare(
                                                Integer.parseInt(b.xzfReadyMonthEntNum),
                                                Integer.parseInt(a.xzfReadyMonthEntNum)
                                        ));
                            }
                            break;
                        case 7:
                            if ("日管控完成率".equals(categoryName)) {
                                Collections.sort(data, (a, b) ->
                                        Integer.compare(
                                                Integer.parseInt(b.xsdReadyDayEntNum),
                                                Integer.parseInt(a.xsdReadyDayEntNum)
                                        ));
                            } else if ("周排查完成率".equals(categoryName)) {
                                Collections.sort(data, (a, b) ->
                                        Integer.compare(
                                                Integer.parseInt(b.xsdReadyWeekEntNum),
                                                Integer.parseInt(a.xsdReadyWeekEntNum)
                                        ));
                            } else if ("月调度完成率".equals(categoryName)) {
                                Collections.sort(data, (a, b) ->
                                        Integer.compare(
                                                Integer.parseInt(b.xsdReadyMonthEntNum),
                                                Integer.parseInt(a.xsdReadyMonthEntNum)
                                        ));
                            }
                            break;
                        case 8:
                            if ("日管控完成率".equals(categoryName)) {
                                Collections.sort(data, (a, b) ->
                                        Integer.compare(
                                                Integer.parseInt(b.xcyReadyDayEntNum),
                                                Integer.parseInt(a.xcyReadyDayEntNum)
                                        ));
                            } else if ("周排查完成率".equals(categoryName)) {
                                Collections.sort(data, (a, b) ->
                                        Integer.compare(
                                                Integer.parseInt(b.xcyReadyWeekEntNum),
                                                Integer.parseInt(a.xcyReadyWeekEntNum)
                                        ));
                            } else if ("月调度完成率".equals(categoryName)) {
                                Collections.sort(data, (a, b) ->
                                        Integer.compare(
                                                Integer.parseInt(b.xcyReadyMonthEntNum),
                                                Integer.parseInt(a.xcyReadyMonthEntNum)
                                        ));
                            }
                            break;
                        default:
                            break;
                    }
                    // The nested adapter gets the data only after sorting, so the sorted order is
                    // what it displays.
                    adapter.setNewData(data);
                    // The position is recorded only here, after a successful load. This is what
                    // makes later taps on the row show and hide the list instead of reloading it.
                    expandedStates.put(position,true);
                    UIUtil.rotateArrowRight(ivArrow,true);
                }
            }

            // A failed request changes nothing: no entry is recorded and the list stays hidden, so
            // tapping the row again retries.
            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * Chooses between loading and toggling by whether position has an entry in expandedStates. The
     * first tap after a bind always loads. Later taps show or hide the already filled nested list
     * and turn the arrow to match.
     */
    private void toggleExpand(int position, DayWeekMonthRate item, RecyclerView recyclerView, ImageView ivArrow,View v) {
        boolean isExpanded = expandedStates.get(position) != null;
        if (!isExpanded) {
            loadSubRates(item, recyclerView, position, ivArrow,rankType);
        } else {
            // 已加载过，切换子列表的显示与隐藏
            boolean isVisible = recyclerView.getVisibility() == View.VISIBLE;
            // The current visibility decides the next state, so successive taps alternate between
            // hidden with the arrow reset and visible with the arrow turned.
            if (isVisible) {
                recyclerView.setVisibility(View.GONE);
                UIUtil.rotateArrowRight(ivArrow,false);
            }else {
                recyclerView.setVisibility(View.VISIBLE);
                UIUtil.rotateArrowRight(ivArrow,true);
            }
        }
    }

}
