/*
 * Binds a list of DayWeekMonthRate rows as a ranked list and, on tap, loads a nested ranking under
 * the tapped row. convert fills each row from one group of item fields, chosen by rankType and
 * metricName. It marks the first three positions with medal images and the rest with a 1-based
 * number, then sets the row click to call toggleSubRanking. The first tap calls loadSubRanking,
 * which requests child rows for the item's regionCode through SupervisionApi, sorts them and hands
 * them to a new RankingAdapter. Later taps only show or hide that loaded list. All rows share the
 * queryParams and expandedStates maps.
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

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows use the item_completion_ranking_layout layout, and the adapter starts with no data because
 * null is passed to the base constructor.
 */
public class CompletionRankingAdapter4 extends BaseQuickAdapter<DayWeekMonthRate, BaseViewHolder> {

    /**
     * Chooses the field group that convert displays and that the nested sort reads. The handled
     * keys are "0" to "4" and "6" to "8". Any other key leaves the row's three numbers empty and
     * keeps the nested list in server order.
     */
    private String rankType;
    /**
     * Compared with equals against three escaped string constants. In both switches the first
     * constant selects the Day fields, the second the Week fields and the third the Month fields.
     * It is also passed to every nested RankingAdapter.
     */
    private  String metricName;
    /**
     * Used to build the nested LinearLayoutManager and RankingAdapter inside the request callback.
     */
    private final Context context;
    /**
     * Keyed by layout position, not by region. An entry exists only after that row's sub-ranking
     * loaded successfully. Until the row is bound again, taps toggle visibility instead of requesting again.
     */
    private Map<Integer, Boolean> expandedStates = new HashMap<>(); // Track expanded state

    /**
     * One map serves every nested request and is handed by reference to each nested
     * RankingAdapter. loadSubRanking overwrites its parentRegionCode entry, so after a tap the map
     * carries that row's region until the next tap.
     */
    private Map<String, Object> queryParams = new HashMap<>();

    /**
     * rankType and metricName are assigned only here, so they stay fixed for this adapter's
     * lifetime.
     */
    public CompletionRankingAdapter4(String rankType, String metricName, Context context) {
        super(R.layout.item_completion_ranking_layout, null);
        this.rankType = rankType;
        this.metricName = metricName;
        this.context = context;
    }

    /**
     * Requests the nested ranking for item's region. On success it installs a fresh RankingAdapter
     * in rv with the rows sorted in descending order by the Ready...EntNum field that type and
     * metricName select. type is the adapter's rankType, as passed by toggleSubRanking. The
     * position is recorded in expandedStates only on success, so a failed or empty response leaves
     * the row ready to request again on the next tap.
     */
    private void loadSubRanking(DayWeekMonthRate item, RecyclerView rv, int position, ImageView doneIcon, String type) {
        // 第二级排名数据请求
        queryParams.put("parentRegionCode", item.regionCode);
        // The request carries the shared queryParams, which holds the parentRegionCode just
        // written plus any entries supplied through setQueryParams.
        SupervisionApi.getInstance().getDayWeekMonthStats(queryParams, new BaseHttpObserver<BaseResBean<List<DayWeekMonthRate>>>() {
            @Override
            public void onFailure(int code, String msg) {
                // Only the server message is shown. No entry is added to expandedStates, so the
                // next tap on this row sends the request again.
                ToastUtils.showShort(msg);
            }

            @Override
            public void onSuccess(BaseResBean<List<DayWeekMonthRate>> listBaseResBean) {
                // A null body or null data list does nothing: no nested adapter, no expanded mark
                // and no arrow change.
                if (listBaseResBean != null && listBaseResBean.getData() != null) {
                    // 设置二级排名适配器
                    rv.setLayoutManager(new LinearLayoutManager(context));
                    // A new child adapter is built on each successful load, so loading again
                    // replaces the previous nested list instead of appending to it.
                    RankingAdapter rankingAdapter1 = new RankingAdapter(type, metricName, context);
                    // Passes the same map instance, which still holds the parentRegionCode set for
                    // this request.
                    rankingAdapter1.setQueryParams(queryParams);
                    // The adapter is attached before it has data; setNewData after the sort fills
                    // it.
                    rv.setAdapter(rankingAdapter1);
                    rv.setVisibility(View.VISIBLE);
                    List<DayWeekMonthRate> items1 = listBaseResBean.getData();
                    // Each case sorts by the same Ready...EntNum field that convert shows as
                    // sumDone for the parent row under the same type and metric. A metricName
                    // matching none of the three constants leaves the list unsorted.
                    switch (type) {
                        case "0":
                            if ("\u65e5\u7ba1\u63a7\u5b8c\u6210\u7387".equals(metricName)) {
                                // The comparator puts o2 before o1, giving descending order: the
                                // values "7", "30" and "12" sort to 30, 12, 7. Each value goes
                                // through Integer.parseInt, so a null or non-numeric string throws
                                // NumberFormatException inside the callback. Collections.sort is
                                // stable, so equal counts keep their server order.
                                Collections.sort(items1, (o1, o2) -> Integer.compare(Integer.parseInt(o2.readyDayEntNum), Integer.parseInt(o1.readyDayEntNum)));
                            } else if ("\u5468\u6392\u67e5\u5b8c\u6210\u7387".equals(metricName)) {
                                Collections.sort(items1, (o1, o2) -> Integer.compare(Integer.parseInt(o2.readyWeekEntNum), Integer.parseInt(o1.readyWeekEntNum)));
                            } else if ("\u6708\u8c03\u5ea6\u5b8c\u6210\u7387".equals(metricName)) {
                                Collections.sort(items1, (o1, o2) -> Integer.compare(Integer.parseInt(o2.readyMonthEntNum), Integer.parseInt(o1.readyMonthEntNum)));
                            }
                            break;
                        case "1":
                            if ("\u65e5\u7ba1\u63a7\u5b8c\u6210\u7387".equals(metricName)) {
                                // This branch reads the ready count through getScReadyDayEntNum
                                // rather than through a field, but it compares the same way as the
                                // other branches.
                                Collections.sort(items1, (o1, o2) -> Integer.compare(Integer.parseInt(o2.getScReadyDayEntNum()), Integer.parseInt(o1.getScReadyDayEntNum())));
                            } else if ("\u5468\u6392\u67e5\u5b8c\u6210\u7387".equals(metricName)) {
                                Collections.sort(items1, (o1, o2) -> Integer.compare(Integer.parseInt(o2.scReadyWeekEntNum), Integer.parseInt(o1.scReadyWeekEntNum)));
                            } else if ("\u6708\u8c03\u5ea6\u5b8c\u6210\u7387".equals(metricName)) {
                                Collections.sort(items1, (o1, o2) -> Integer.compare(Integer.parseInt(o2.scReadyMonthEntNum), Integer.parseInt(o1.scReadyMonthEntNum)));
                            }
                            break;
                        case "2":
                            if ("\u65e5\u7ba1\u63a7\u5b8c\u6210\u7387".equals(metricName)) {
                                Collections.sort(items1, (o1, o2) -> Integer.compare(Integer.parseInt(o2.ltReadyDayEntNum), Integer.parseInt(o1.ltReadyDayEntNum)));
                            } else if ("\u5468\u6392\u67e5\u5b8c\u6210\u7387".equals(metricName)) {
                                Collections.sort(items1, (o1, o2) -> Integer.compare(Integer.parseInt(o2.ltReadyWeekEntNum), Integer.parseInt(o1.ltReadyWeekEntNum)));
                            } else if ("\u6708\u8c03\u5ea6\u5b8c\u6210\u7387".equals(metricName)) {
                                Collections.sort(items1, (o1, o2) -> Integer.compare(Integer.parseInt(o2.ltReadyMonthEntNum), Integer.parseInt(o1.ltReadyMonthEntNum)));
                            }
                            break;
                        case "3":
                            if ("\u65e5\u7ba1\u63a7\u5b8c\u6210\u7387".equals(metricName)) {
                                Collections.sort(items1, (o1, o2) -> Integer.compare(Integer.parseInt(o2.cyReadyDayEntNum), Integer.parseInt(o1.cyReadyDayEntNum)));
                            } else if ("\u5468\u6392\u67e5\u5b8c\u6210\u7387".equals(metricName)) {
                                Collections.sort(items1, (o1, o2) -> Integer.compare(Integer.parseInt(o2.cyReadyWeekEntNum), Integer.parseInt(o1.cyReadyWeekEntNum)));
                            } else if ("\u6708\u8c03\u5ea6\u5b8c\u6210\u7387".equals(metricName)) {
                                Collections.sort(items1, (o1, o2) -> Integer.compare(Integer.parseInt(o2.cyReadyMonthEntNum), Integer.parseInt(o1.cyReadyMonthEntNum)));
                            }
                            break;
                        case "4":
                            if ("\u65e5\u7ba1\u63a7\u5b8c\u6210\u7387".equals(metricName)) {
                                Collections.sort(items1, (o1, o2) -> Integer.compare(Integer.parseInt(o2.tsReadyDayEntNum), Integer.parseInt(o1.tsReadyDayEntNum)));
                            } else if ("\u5468\u6392\u67e5\u5b8c\u6210\u7387".equals(metricName)) {
                                Collections.sort(items1, (o1, o2) -> Integer.compare(Integer.parseInt(o2.tsReadyWeekEntNum), Integer.parseInt(o1.tsReadyWeekEntNum)));
                            } else if ("\u6708\u8c03\u5ea6\u5b8c\u6210\u7387".equals(metricName)) {
                                Collections.sort(items1, (o1, o2) -> Integer.compare(Integer.parseInt(o2.tsReadyMonthEntNum), Integer.parseInt(o1.tsReadyMonthEntNum)));
                            }
                            break;
                        case "6":
                            if ("\u65e5\u7ba1\u63a7\u5b8c\u6210\u7387".equals(metricName)) {
                                Collections.sort(items1, (o1, o2) -> Integer.compare(Integer.parseInt(o2.xzfReadyDayEntNum), Integer.parseInt(o1.xzfReadyDayEntNum)));
                            } else if ("\u5468\u6392\u67e5\u5b8c\u6210\u7387".equals(metricName)) {
                                Collections.sort(items1, (o1, o2) -> Integer.compare(Integer.parseInt(o2.xzfReadyWeekEntNum), Integer.parseInt(o1.xzfReadyWeekEntNum)));
                            } else if ("\u6708\u8c03\u5ea6\u5b8c\u6210\u7387".equals(metricName)) {
                                Collections.sort(items1, (o1, o2) -> Integer.compare(Integer.parseInt(o2.xzfReadyMonthEntNum), Integer.parseInt(o1.xzfReadyMonthEntNum)));
                            }

                            break;
                        case "7":
                            if ("\u65e5\u7ba1\u63a7\u5b8c\u6210\u7387".equals(metricName)) {
                                Collections.sort(items1, (o1, o2) -> Integer.compare(Integer.parseInt(o2.xsdReadyDayEntNum), Integer.parseInt(o1.xsdReadyDayEntNum)));
                            } else if ("\u5468\u6392\u67e5\u5b8c\u6210\u7387".equals(metricName)) {
                                Collections.sort(items1, (o1, o2) -> Integer.compare(Integer.parseInt(o2.xsdReadyWeekEntNum), Integer.parseInt(o1.xsdReadyWeekEntNum)));
                            } else if ("\u6708\u8c03\u5ea6\u5b8c\u6210\u7387".equals(metricName)) {
                                Collections.sort(items1, (o1, o2) -> Integer.compare(Integer.parseInt(o2.xsdReadyMonthEntNum), Integer.parseInt(o1.xsdReadyMonthEntNum)));
                            }
                            break;
                        case "8":
                            if ("\u65e5\u7ba1\u63a7\u5b8c\u6210\u7387".equals(metricName)) {
                                Collections.sort(items1, (o1, o2) -> Integer.compare(Integer.parseInt(o2.xcyReadyDayEntNum), Integer.parseInt(o1.xcyReadyDayEntNum)));
                            } else if ("\u5468\u6392\u67e5\u5b8c\u6210\u7387".equals(metricName)) {
                                Collections.sort(items1, (o1, o2) -> Integer.compare(Integer.parseInt(o2.xcyReadyWeekEntNum), Integer.parseInt(o1.xcyReadyWeekEntNum)));
                            } else if ("\u6708\u8c03\u5ea6\u5b8c\u6210\u7387".equals(metricName)) {
                                Collections.sort(items1, (o1, o2) -> Integer.compare(Integer.parseInt(o2.xcyReadyMonthEntNum), Integer.parseInt(o1.xcyReadyMonthEntNum)));
                            }
                            break;
                        // Any other type, including "5", skips sorting, and the child rows appear
                        // in the order the server sent.
                        default:
                            break;
                    }
                    // Replaces the child adapter's list with the sorted rows and refreshes it.
                    rankingAdapter1.setNewData(items1);
                    // The row is marked as loaded only after its data is in place. From here on,
                    // taps on this position go through the visibility toggle in toggleSubRanking.
                    expandedStates.put(position, true); // Mark as expanded
                    // Turns the arrow to the expanded direction so it matches the now-visible
                    // nested list.
                    UIUtil.rotateArrowRight(doneIcon, true); // Rotate icon
                }
            }
        });
    }

    /**
     * Called from the row click handler. A missing entry means nothing has loaded for this
     * position since the last bind, so it sends a request. A present entry means rv already holds
     * the nested list, so only its visibility and the arrow flip.
     */
    private void toggleSubRanking(int position, DayWeekMonthRate item, RecyclerView rv, ImageView doneIcon, View view) {
        Boolean isExpanded = expandedStates.get(position);

        if (isExpanded == null) {
            // Passes the adapter's rankType as the sort key, so the nested order uses the same
            // field group as the parent rows.
            loadSubRanking(item, rv, position, doneIcon, rankType);
        } else {
            // The current visibility of rv decides the direction, not the stored Boolean; the map
            // is used only as a presence check.
            if (rv.getVisibility() == View.VISIBLE) {
                rv.setVisibility(View.GONE);
                UIUtil.rotateArrowRight(doneIcon, false); // Rotate back icon
            } else {
                // Shows the already loaded list again without any new request.
                rv.setVisibility(View.VISIBLE);
                UIUtil.rotateArrowRight(doneIcon, true);
            }
        }
    }

    /**
     * Runs on every bind. It resets the nested area, sets the rank badge, fills three numbers from
     * the selected field group and installs a fresh click handler.
     */
    @Override
    protected void convert(BaseViewHolder helper, DayWeekMonthRate item) {
        ImageView rankImageView = helper.getView(R.id.iv_ranking); // Ranking image view
        ImageView doneImageView = helper.getView(R.id.iv_done); // Expand arrow
        TextView rankTextView = helper.getView(R.id.tv_ranking); // Ranking text view
        RecyclerView rv = helper.getView(R.id.recyclerView_two); // Sub-ranking RecyclerView

        // Read once per bind and used both as the expandedStates key and inside the click handler.
        // A tap therefore refers to the position the row had when it was last bound.
        int position = helper.getLayoutPosition();
        // A bound holder starts collapsed, so a recycled or refreshed row neither shows nor reuses an old sub-list.
        rv.setVisibility(View.GONE);
        UIUtil.rotateArrowRight(doneImageView, false);
        // Removing the entry sends the next tap on this position back through loadSubRanking. The
        // result is a fresh request after every rebind.
        expandedStates.remove(position);
        // Handle ranking icons or text based on position
        if (helper.getLayoutPosition() == 0) {
            // Positions 0, 1 and 2 hide the number text and show a medal image instead.
            rankTextView.setVisibility(View.GONE);
            rankImageView.setVisibility(View.VISIBLE);
            rankImageView.setImageResource(R.mipmap.icon_ranking_1); // First place
        } else if (helper.getLayoutPosition() == 1) {
            rankTextView.setVisibility(View.GONE);
            rankImageView.setVisibility(View.VISIBLE);
            rankImageView.setImageResource(R.mipmap.icon_ranking_2); // Second place
        } else if (helper.getLayoutPosition() == 2) {
            rankTextView.setVisibility(View.GONE);
            rankImageView.setVisibility(View.VISIBLE);
            rankImageView.setImageResource(R.mipmap.icon_ranking_3); // Third place
        } else {
            // Both visibilities are set in every branch because recycled holders may carry a medal
            // row's state.
            rankTextView.setVisibility(View.VISIBLE);
            rankImageView.setVisibility(View.GONE);
            // Other rows show a 1-based rank: layout position 3 displays "4" and position 9
            // displays "10".
            rankTextView.setText(String.valueOf(helper.getLayoutPosition() + 1));
        }

        // Set item data
        String regionName = item.regionName;
        // These empty defaults stay when rankType or metricName matches no branch, so such a row
        // shows blank numbers but still shows its region name.
        String entNum = "";
        String sumDone = "";
        String percentage = "";

        // 根据排名类型选择相应的数据
        switch (rankType) {
            // Each case reads three fields from one prefix group: the ...EntNum field into entNum,
            // the Ready...EntNum field into sumDone and the ...EntProp field into percentage.
            // Within a case, the metric constant picks the Day, Week or Month variant.
            case "0":
                if ("\u65e5\u7ba1\u63a7\u5b8c\u6210\u7387".equals(metricName)) {
                    entNum = item.dayEntNum;
                    sumDone = item.readyDayEntNum;
                    percentage = item.dayEntProp;
                } else if ("\u5468\u6392\u67e5\u5b8c\u6210\u7387".equals(metricName)) {
                    entNum = item.weekEntNum;
                    sumDone = item.readyWeekEntNum;
                    percentage = item.weekEntProp;
                } else if ("\u6708\u8c03\u5ea6\u5b8c\u6210\u7387".equals(metricName)) {
                    entNum = item.monthEntNum;
                    sumDone = item.readyMonthEntNum;
                    percentage = item.monthEntProp;
                }
                break;
            // Same pattern as case "0", with the sc prefix.
            case "1":
                if ("\u65e5\u7ba1\u63a7\u5b8c\u6210\u7387".equals(metricName)) {
                    entNum = item.scDayEntNum;
                    sumDone = item.scReadyDayEntNum;
                    percentage = item.scDayEntProp;
                } else if ("\u5468\u6392\u67e5\u5b8c\u6210\u7387".equals(metricName)) {
                    entNum = item.scWeekEntNum;
                    sumDone = item.scReadyWeekEntNum;
                    percentage = item.scWeekEntProp;
                } else if ("\u6708\u8c03\u5ea6\u5b8c\u6210\u7387".equals(metricName)) {
                    entNum = item.scMonthEntNum;
                    sumDone = item.scReadyMonthEntNum;
                    percentage = item.scMonthEntProp;
                }
                break;
            case "2":
                if ("\u65e5\u7ba1\u63a7\u5b8c\u6210\u7387".equals(metricName)) {
                    entNum = item.ltDayEntNum;
                    sumDone = item.ltReadyDayEntNum;
                    percentage = item.ltDayEntProp;
                } else if ("\u5468\u6392\u67e5\u5b8c\u6210\u7387".equals(metricName)) {
                    entNum = item.ltWeekEntNum;
                    sumDone = item.ltReadyWeekEntNum;
                    percentage = item.ltWeekEntProp;
                } else if ("\u6708\u8c03\u5ea6\u5b8c\u6210\u7387".equals(metricName)) {
                    entNum = item.ltMonthEntNum;
                    sumDone = item.ltReadyMonthEntNum;
                    percentage = item.ltMonthEntProp;
                }
                break;
            case "3":
                if ("\u65e5\u7ba1\u63a7\u5b8c\u6210\u7387".equals(metricName)) {
                    entNum = item.cyDayEntNum;
                    sumDone = item.cyReadyDayEntNum;
                    percentage = item.cyDayEntProp;
                } else if ("\u5468\u6392\u67e5\u5b8c\u6210\u7387".equals(metricName)) {
                    entNum = item.cyWeekEntNum;
                    sumDone = item.cyReadyWeekEntNum;
                    percentage = item.cyWeekEntProp;
                } else if ("\u6708\u8c03\u5ea6\u5b8c\u6210\u7387".equals(metricName)) {
                    entNum = item.cyMonthEntNum;
                    sumDone = item.cyReadyMonthEntNum;
                    percentage = item.cyMonthEntProp;
                }
                break;
            case "4":
                if ("\u65e5\u7ba1\u63a7\u5b8c\u6210\u7387".equals(metricName)) {
                    entNum = item.tsDayEntNum;
                    sumDone = item.tsReadyDayEntNum;
                    percentage = item.tsDayEntProp;
                } else if ("\u5468\u6392\u67e5\u5b8c\u6210\u7387".equals(metricName)) {
                    entNum = item.tsWeekEntNum;
                    sumDone = item.tsReadyWeekEntNum;
                    percentage = item.tsWeekEntProp;
                } else if ("\u6708\u8c03\u5ea6\u5b8c\u6210\u7387".equals(metricName)) {
                    entNum = item.tsMonthEntNum;
                    sumDone = item.tsReadyMonthEntNum;
                    percentage = item.tsMonthEntProp;
                }
                break;
            // Same pattern with the xzf prefix; no case "5" exists between this case and case "4".
            case "6":
                    if ("\u65e5\u7ba1\u63a7\u5b8c\u6210\u7387".equals(metricName)) {
                        entNum = item.xzfDayEntNum;
                        sumDone = item.xzfReadyDayEntNum;
                        percentage = item.xzfDayEntProp;
                    } else if ("\u5468\u6392\u67e5\u5b8c\u6210\u7387".equals(metricName)) {
                        entNum = item.xzfWeekEntNum;
                        sumDone = item.xzfReadyWeekEntNum;
                        percentage = item.xzfWeekEntProp;
                    } else if ("\u6708\u8c03\u5ea6\u5b8c\u6210\u7387".equals(metricName)) {
                        entNum = item.xzfMonthEntNum;
                        sumDone = item.xzfReadyMonthEntNum;
                        percentage = item.xzfMonthEntProp;
                    }
                break;
            case "7":
                if ("\u65e5\u7ba1\u63a7\u5b8c\u6210\u7387".equals(metricName)) {
                    entNum = item.xsdDayEntNum;
                    sumDone = item.xsdReadyDayEntNum;
                    percentage = item.xsdDayEntProp;
                } else if ("\u5468\u6392\u67e5\u5b8c\u6210\u7387".equals(metricName)) {
                    entNum = item.xsdWeekEntNum;
                    sumDone = item.xsdReadyWeekEntNum;
                    percentage = item.xsdWeekEntProp;
                } else if ("\u6708\u8c03\u5ea6\u5b8c\u6210\u7387".equals(metricName)) {
                    entNum = item.xsdMonthEntNum;
                    sumDone = item.xsdReadyMonthEntNum;
                    percentage = item.xsdMonthEntProp;
                }break;
            // Same pattern with the xcy prefix, the last handled key.
            case "8":
                if ("\u65e5\u7ba1\u63a7\u5b8c\u6210\u7387".equals(metricName)) {
                    entNum = item.xcyDayEntNum;
                    sumDone = item.xcyReadyDayEntNum;
                    percentage = item.xcyDayEntProp;
                } else if ("\u5468\u6392\u67e5\u5b8c\u6210\u7387".equals(metricName)) {
                    entNum = item.xcyWeekEntNum;
                    sumDone = item.xcyReadyWeekEntNum;
                    percentage = item.xcyWeekEntProp;
                } else if ("\u6708\u8c03\u5ea6\u5b8c\u6210\u7387".equals(metricName)) {
                    entNum = item.xcyMonthEntNum;
                    sumDone = item.xcyReadyMonthEntNum;
                    percentage = item.xcyMonthEntProp;
                }
                break;
            // Reached by "5" and any unlisted key, leaving all three numbers empty.
            default:
                break;
        }

        // 设置数据
        helper.setText(R.id.tv_address, regionName)
                .setText(R.id.tv_rate, entNum)
                .setText(R.id.tv_sum, sumDone)
                .setText(R.id.tv_application, percentage);

        // Set item click listener to toggle sub-ranking visibility
        helper.itemView.setOnClickListener(view -> {
            // The handler captures this bind's position, item, nested RecyclerView and arrow.
            // Binding the holder again installs a new handler in place of this one.
            toggleSubRanking(position, item, rv, doneImageView, view);
        });
    }
    /**
     * Replaces the shared map by reference. Later nested requests then write parentRegionCode into
     * the caller's map, and each nested RankingAdapter receives that same instance.
     */
    public void setQueryParams(Map<String, Object> queryParams) {
        this.queryParams = queryParams;
    }
}
