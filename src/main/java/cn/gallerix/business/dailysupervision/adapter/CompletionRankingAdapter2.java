/*
 * Binds region rows of personnel ratio statistics into a ranked list and lets each ranked row
 * expand into a nested list of its sub-regions. convert picks which bean fields fill a row's text
 * views from three settings fixed at construction: a category code, a statistic name and a canteen
 * type. A tap goes through toggleChildren, which either flips an already loaded nested list or
 * calls loadChildren to fetch the sub-regions, sort them descending and hand them to a
 * PersonnelRatioAdapter. loadedPositions and the parameter map given through setParams are shared
 * by all rows and reused for every fetch.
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
import cn.gallerix.business.dailysupervision.bean.PersonnelRatioBean;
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
 * 配比统计排名列表，点击条目展开下级区域
 */
public class CompletionRankingAdapter2 extends BaseQuickAdapter<PersonnelRatioBean, BaseViewHolder> {
    /**
     * Used only to build the nested list's layout manager and each child adapter.
     */
    private final Context context;
    /**
     * Keys are layout positions whose children have been fetched; values are only ever true, so
     * toggleChildren tests for presence. convert removes a position's key each time it binds, so a
     * rebound row always starts unloaded and collapsed.
     */
    private Map<Integer, Boolean> loadedPositions = new HashMap<>();
    /**
     * Request parameters for the child fetch, empty until setParams replaces it. loadChildren
     * writes parentRegionCode into this same map and passes it on to each child adapter, so the
     * code of the last tapped row stays in it.
     */
    private Map<String, Object> requestParams = new HashMap<>();
    /**
     * Only the two statistic names compared in convert and loadChildren select fields; any other
     * name leaves the sum and other columns empty and the child list in server order.
     */
    private String statName;
    /**
     * Category code switched on in convert and loadChildren; it must be non-null, since a switch
     * on a null String throws NullPointerException. Codes other than 0 to 4, 6, 7 and 8 leave
     * every column but the region name empty.
     */
    private String rankType;
    /**
     * Read only when rankType is 3.
     */
    private String canteenType;// 不含食堂、学校食堂、单位食堂

    /**
     * The three selectors are assigned only here, so every row and every child list built by this
     * adapter use the same field mapping.
     */
    public CompletionRankingAdapter2(String rankType, String statName, String canteenType, Context mContext) {
        super(R.layout.item_completion_ranking_layout, null);
        this.rankType = rankType;
        this.statName = statName;
        this.canteenType = canteenType;
        this.context = mContext;
    }

    /**
     * Fills one row: ranking badge first, then five text values chosen by rankType, statName and
     * canteenType, then resets the nested list to collapsed and rebinds the tap handler with this
     * row's bean and position.
     */
    @Override
    protected void convert(BaseViewHolder helper, PersonnelRatioBean data) {
        ImageView iv_ranking = helper.getView(R.id.iv_ranking);
        ImageView iv_done = helper.getView(R.id.iv_done);
        TextView tv_ranking = helper.getView(R.id.tv_ranking);
        TextView tv_other = helper.getView(R.id.tv_other);
        TextView tv_sum = helper.getView(R.id.tv_sum);
        tv_other.setVisibility(View.VISIBLE);

        // Captured once at bind time; the click handler and the loadedPositions key use this
        // value, not the position at tap time.
        int position = helper.getLayoutPosition();
        TextView tv_other2 = helper.getView(R.id.tv_other2);
        // tv_sum is hidden for every code except 2 and 3, the only codes whose branches below fill
        // sum_ratio; for 2 and 3 its visibility is left as the layout or an earlier bind set it.
        // tv_other2 is made visible either way.
        if ("3".equals(rankType) || "2".equals(rankType)) {
            tv_other2.setVisibility(View.VISIBLE);
        } else {
            tv_other2.setVisibility(View.VISIBLE);
            tv_sum.setVisibility(View.GONE);
        }
        // A row with allowIn of 1 gets the total icon instead of a rank and hides the arrow while
        // keeping its space; toggleChildren also ignores taps on it.
        if ("1".equals(data.allowIn)) {
            iv_done.setVisibility(View.INVISIBLE);
            tv_ranking.setVisibility(View.GONE);
            iv_ranking.setVisibility(View.VISIBLE);
            iv_ranking.setImageResource(R.mipmap.icon_app_exam_total);
        } else {
            iv_done.setVisibility(View.VISIBLE);
            // Rows at layout positions 1 to 3 get medal icons. Any other non-summary row shows its
            // position as text.
            if (helper.getLayoutPosition() == 1) {
                tv_ranking.setVisibility(View.GONE);
                iv_ranking.setVisibility(View.VISIBLE);
                iv_ranking.setImageResource(R.mipmap.icon_ranking_1);
            } else if (helper.getLayoutPosition() == 2) {
                tv_ranking.setVisibility(View.GONE);
                iv_ranking.setVisibility(View.VISIBLE);
                iv_ranking.setImageResource(R.mipmap.icon_ranking_2);
            } else if (helper.getLayoutPosition() == 3) {
                tv_ranking.setVisibility(View.GONE);
                iv_ranking.setVisibility(View.VISIBLE);
                iv_ranking.setImageResource(R.mipmap.icon_ranking_3);
            } else {
                // For example, layout position 5 shows the text 5.
                tv_ranking.setVisibility(View.VISIBLE);
                iv_ranking.setVisibility(View.GONE);
                tv_ranking.setText(String.valueOf(helper.getLayoutPosition()));
            }
        }
        // Every value starts empty so that a code or name matching no branch sets blank text
        // rather than leaving the previous row's values on a recycled view.
        String address = data.regionName;
        String rate = "";
        String sum_ratio = "";
        String other0 = "";
        String other1 = "";
        String other2 = "";
        // Each case reads one group of bean fields, and the statistic name picks the Zj or the Aqy
        // fields within it; for example code 1 with 食品安全总监配比统计 shows scEntNum, scZjEntNum,
        // scZjRatio and scZjNum.
        switch (rankType) {
            case "0":
                rate = data.entNum;
                if ("食品安全总监配比统计".equals(statName)) {
                    sum_ratio = "";
                    other0 = data.entZjEntNum;
                    other1 = data.entZjRatio;
                    other2 = data.entZjNum;

                } else if ("食品安全员配比统计".equals(statName)) {
                    sum_ratio = "";
                    other0 = data.entAqyEntNum;
                    other1 = data.entAqyRatio;
                    other2 = data.entAqyNum;
                }
                break;

            case "1":
                rate = data.scEntNum;
                if ("食品安全总监配比统计".equals(statName)) {
                    sum_ratio = "";
                    other0 = data.scZjEntNum;
                    other1 = data.scZjRatio;
                    other2 = data.scZjNum;
                } else if ("食品安全员配比统计".equals(statName)) {
                    sum_ratio = "";
                    other0 = data.scAqyEntNum;
                    other1 = data.scAqyRatio;
                    other2 = data.scAqyNum;

                }
                break;
            // Only codes 2 and 3 fill sum_ratio, from the Totle fields.
            case "2":
                rate = data.ltEntNum;
                if ("食品安全总监配比统计".equals(statName)) {
                    sum_ratio = data.ltZjTotle;
                    other0 = data.ltZjEntNum;
                    other1 = data.ltZjRatio;
                    other2 = data.ltZjNum;
                } else if ("食品安全员配比统计".equals(statName)) {
                    sum_ratio = data.ltAqyTotle;
                    other0 = data.ltAqyEntNum;
                    other1 = data.ltAqyRatio;
                    other2 = data.ltAqyNum;
                }
                break;
            // Code 3 sets rate inside the canteen branches, so a canteen type other than the three
            // listed leaves rate empty as well. other2 comes from cyZjNum or cyAqyNum whatever the
            // canteen type.
            case "3":
                if ("食品安全总监配比统计".equals(statName)) {
                    if ("不含食堂".equals(canteenType)) {
                        rate = data.cybhTotle;
                        sum_ratio = data.cybhZjTotle;
                        other0 = data.cybhAqzjNum;
                        other1 = data.cybhZjRatio;
                        other2 = data.cyZjNum;
                    } else if ("学校食堂".equals(canteenType)) {
                        rate = data.cyxxTotle;
                        sum_ratio = data.cyxxZjTotle;
                        other0 = data.cyxxAqzjNum;
                        other1 = data.cyxxZjRatio;
                        other2 = data.cyZjNum;
                    } else if ("单位食堂".equals(canteenType)) {
                        rate = data.cydwTotle;
                        sum_ratio = data.cydwZjTotle;
                        other0 = data.cydwAqzjNum;
                        other1 = data.cydwZjRatio;
                        other2 = data.cyZjNum;
                    }
                } else if ("食品安全员配比统计".equals(statName)) {
                    if ("不含食堂".equals(canteenType)) {
                        rate = data.cybhTotle;
                        sum_ratio = data.cybhAqyTotle;
                        other0 = data.cybhAqyNum;
                        other1 = data.cybhAqyRatio;
                        other2 = data.cyAqyNum;
                    } else if ("学校食堂".equals(canteenType)) {
                        rate = data.cyxxTotle;
                        sum_ratio = data.cyxxAqyTotle;
                        other0 = data.cyxxAqyNum;
                        other1 = data.cyxxAqyRatio;
                        other2 = data.cyAqyNum;
                    } else if ("单位食堂".equals(canteenType)) {
                        rate = data.cydwTotle;
                        sum_ratio = data.cydwAqyTotle;
                        other0 = data.cydwAqyNum;
                        other1 = data.cydwAqyRatio;
                        other2 = data.cyAqyNum;
                    }
                }
                break;
            case "4":
                rate = data.tsEntNum;
                if ("食品安全总监配比统计".equals(statName)) {
                    sum_ratio = "";
                    other0 = data.tsZjEntNum;
                    other1 = data.tsZjRatio;
                    other2 = data.tsZjNum;

                } else if ("食品安全员配比统计".equals(statName)) {
                    sum_ratio = "";
                    other0 = data.tsAqyEntNum;
                    other1 = data.tsAqyRatio;
                    other2 = data.tsAqyNum;
                }
                break;
            case "6":
                rate = data.xzfEntNum;
                if ("食品安全总监配比统计".equals(statName)) {
                    sum_ratio = "";
                    other0 = data.xzfZjEntNum;
                    other1 = data.xzfZjRatio;
                    other2 = data.xzfZjNum;
                } else if ("食品安全员配比统计".equals(statName)) {
                    sum_ratio = "";
                    other0 = data.xzfAqyEntNum;
                    other1 = data.xzfAqyRatio;
                    other2 = data.xzfAqyNum;

                }
                break;
            case "7":
                rate = data.xsdEntNum;
                if ("食品安全总监配比统计".equals(statName)) {
                    sum_ratio = "";
                    other0 = data.xsdZjEntNum;
                    other1 = data.xsdZjRatio;
                    other2 = data.xsdZjNum;
                } else if ("食品安全员配比统计".equals(statName)) {
                    sum_ratio = "";
                    other0 = data.xsdAqyEntNum;
                    other1 = data.xsdAqyRatio;
                    other2 = data.xsdAqyNum;

                }
                break;
            case "8":
                rate = data.xcyEntNum;
                if ("食品安全总监配比统计".equals(statName)) {
                    sum_ratio = "";
                    other0 = data.xcyZjEntNum;
                    other1 = data.xcyZjRatio;
                    other2 = data.xcyZjNum;
                } else if ("食品安全员配比统计".equals(statName)) {
                    sum_ratio = "";
                    other0 = data.xcyAqyEntNum;
                    other1 = data.xcyAqyRatio;
                    other2 = data.xcyAqyNum;

                }
                break;
        }

        // rate goes to tv_rate, sum_ratio to tv_sum, other0 to tv_application and other1 to
        // tv_other; other2 is set on tv_other2 next.
        helper.setText(R.id.tv_address, address)
                .setText(R.id.tv_rate, rate)
                .setText(R.id.tv_sum, sum_ratio)
                .setText(R.id.tv_application, other0)
                .setText(R.id.tv_other, other1);
        tv_other2.setText(other2);

        RecyclerView recyclerViewMember = (RecyclerView) helper.getView(R.id.recyclerView_two);
        // A recycled view may still show another row's expanded list and rotated arrow, so both
        // are reset and this position's loaded flag is dropped; the next tap on this row therefore
        // fetches again.
        recyclerViewMember.setVisibility(View.GONE);
        UIUtil.rotateArrowRight(iv_done, false);
        loadedPositions.remove(position);
        // Replaced on every bind so the listener captures this row's bean and position, not those
        // of the row the view held before.
        helper.itemView.setOnClickListener(v -> {
            toggleChildren(data, position, recyclerViewMember, iv_done, v);
        });
    }

    /**
     * Fetches the sub-regions of data and shows them in recyclerViewMember. Success with non-null
     * data installs a fresh PersonnelRatioAdapter, sorts the list in place, marks position loaded
     * and rotates the arrow; failure only shows the error toast, and a null result or data does
     * nothing, so in both cases the row stays unloaded and the next tap retries. toggleChildren
     * passes this.rankType as the rankType argument.
     */
    private void loadChildren(PersonnelRatioBean data, RecyclerView recyclerViewMember, int position, ImageView iv_done, String rankType) {
        // Writes into the shared map, overwriting the code from the previous tap; the child
        // adapter below receives this same map object.
        this.requestParams.put("parentRegionCode", data.regionCode);
        SupervisionApi.getInstance().getPersonnelRatios(this.requestParams, new BaseHttpObserver<BaseResBean<List<PersonnelRatioBean>>>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }

            @Override
            public void onSuccess(BaseResBean<List<PersonnelRatioBean>> result) {
                if (result != null && result.getData() != null) {
                    // A new layout manager and adapter are set on each successful load, replacing
                    // whatever the nested list held before.
                    recyclerViewMember.setLayoutManager(new LinearLayoutManager(context));
                    PersonnelRatioAdapter groupMemberAdapter = new PersonnelRatioAdapter(rankType, statName, canteenType, context);
                    groupMemberAdapter.setRequestParams(requestParams);
                    recyclerViewMember.setAdapter(groupMemberAdapter);
                    recyclerViewMember.setVisibility(View.VISIBLE);
                    List<PersonnelRatioBean> temp = result.getData();
                    // Comparators take o2 before o1, giving descending order: entZjNum values 3,
                    // 10 and 7 end up as 10, 7, 3. Codes other than 3 compare counts with
                    // Integer.parseInt and code 3 compares ratios with Double.parseDouble, so
                    // every compared field must hold a parseable number or the parse throws during
                    // the sort.
                    switch (rankType) {
                        case "0":
                            if ("食品安全总监配比统计".equals(statName)) {
                                Collections.sort(temp, (o1, o2) -> Integer.compare(Integer.parseInt(o2.entZjNum), Integer.parseInt(o1.entZjNum)));
                            } else if ("食品安全员配比统计".equals(statName)) {
                                Collections.sort(temp, (o1, o2) -> Integer.compare(Integer.parseInt(o2.entAqyNum), Integer.parseInt(o1.entAqyNum)));

                            }
                            break;

                        case "1":
                            if ("食品安全总监配比统计".equals(statName)) {
                                Collections.sort(temp, (o1, o2) -> Integer.compare(Integer.parseInt(o2.scZjNum), Integer.parseInt(o1.scZjNum)));
                            } else if ("食品安全员配比统计".equals(statName)) {
                                Collections.sort(temp, (o1, o2) -> Integer.compare(Integer.parseInt(o2.scAqyNum), Integer.parseInt(o1.scAqyNum)));

                            }
                            break;
                        case "2":
                            if ("食品安全总监配比统计".equals(statName)) {
                                Collections.sort(temp, (o1, o2) -> Integer.compare(Integer.parseInt(o2.ltZjNum), Integer.parseInt(o1.ltZjNum)));
                            } else if ("食品安全员配比统计".equals(statName)) {
                                Collections.sort(temp, (o1, o2) -> Integer.compare(Integer.parseInt(o2.ltAqyNum), Integer.parseInt(o1.ltAqyNum)));
                            }
                            break;
                        // Unlike convert, code 3 here has a fallback for an unmatched canteen
                        // type, sorting by cyZjRatio or cyAqyRatio.
                        case "3":
                            if ("食品安全总监配比统计".equals(statName)) {
                                if ("不含食堂".equals(canteenType)) {
                                    Collections.sort(temp, (o1, o2) -> Double.compare(Double.parseDouble(o2.cybhZjRatio), Double.parseDouble(o1.cybhZjRatio)));
                                } else if ("学校食堂".equals(canteenType)) {
                                    Collections.sort(temp, (o1, o2) -> Double.compare(Double.parseDouble(o2.cyxxZjRatio), Double.parseDouble(o1.cyxxZjRatio)));
                                } else if ("单位食堂".equals(canteenType)) {
                                    Collections.sort(temp, (o1, o2) -> Double.compare(Double.parseDouble(o2.cydwZjRatio), Double.parseDouble(o1.cydwZjRatio)));
                                } else {
                                    Collections.sort(temp, (o1, o2) -> Double.compare(Double.parseDouble(o2.cyZjRatio), Double.parseDouble(o1.cyZjRatio)));
                                }
                            } else if ("食品安全员配比统计".equals(statName)) {
                                if ("不含食堂".equals(canteenType)) {
                                    Collections.sort(temp, (o1, o2) -> Double.compare(Double.parseDouble(o2.cybhAqyRatio), Double.parseDouble(o1.cybhAqyRatio)));
                                } else if ("学校食堂".equals(canteenType)) {
                                    Collections.sort(temp, (o1, o2) -> Double.compare(Double.parseDouble(o2.cyxxAqyRatio), Double.parseDouble(o1.cyxxAqyRatio)));
                                } else if ("单位食堂".equals(canteenType)) {
                                    Collections.sort(temp, (o1, o2) -> Double.compare(Double.parseDouble(o2.cydwAqyRatio), Double.parseDouble(o1.cydwAqyRatio)));
                                } else {
                                    Collections.sort(temp, (o1, o2) -> Double.compare(Double.parseDouble(o2.cyAqyRatio), Double.parseDouble(o1.cyAqyRatio)));
                                }
                            }
                            break;
                        case "4":
                            if ("食品安全总监配比统计".equals(statName)) {
                                Collections.sort(temp, (o1, o2) -> Integer.compare(Integer.parseInt(o2.tsZjNum), Integer.parseInt(o1.tsZjNum)));
                            } else if ("食品安全员配比统计".equals(statName)) {
                                Collections.sort(temp, (o1, o2) -> Integer.compare(Integer.parseInt(o2.tsAqyNum), Integer.parseInt(o1.tsAqyNum)));

                            }
                            break;
                        case "6":
                            if ("食品安全总监配比统计".equals(statName)) {
                                Collections.sort(temp, (o1, o2) -> Integer.compare(Integer.parseInt(o2.xzfZjNum), Integer.parseInt(o1.xzfZjNum)));
                            } else if ("食品安全员配比统计".equals(statName)) {
                                Collections.sort(temp, (o1, o2) -> Integer.compare(Integer.parseInt(o2.xzfAqyNum), Integer.parseInt(o1.xzfAqyNum)));

                            }
                            break;
                        case "7":
                            if ("食品安全总监配比统计".equals(statName)) {
                                Collections.sort(temp, (o1, o2) -> Integer.compare(Integer.parseInt(o2.xsdZjNum), Integer.parseInt(o1.xsdZjNum)));
                            } else if ("食品安全员配比统计".equals(statName)) {
                                Collections.sort(temp, (o1, o2) -> Integer.compare(Integer.parseInt(o2.xsdAqyNum), Integer.parseInt(o1.xsdAqyNum)));

                            }
                            break;
                        case "8":
                            if ("食品安全总监配比统计".equals(statName)) {
                                Collections.sort(temp, (o1, o2) -> Integer.compare(Integer.parseInt(o2.xcyZjNum), Integer.parseInt(o1.xcyZjNum)));
                            } else if ("食品安全员配比统计".equals(statName)) {
                                Collections.sort(temp, (o1, o2) -> Integer.compare(Integer.parseInt(o2.xcyAqyNum), Integer.parseInt(o1.xcyAqyNum)));

                            }
                            break;

                    }
                    // Set after sorting so the child list appears in ranked order; an unmatched
                    // code or name leaves the order the server returned.
                    groupMemberAdapter.setNewData(temp);
                    // 标记该位置的数据已加载
                    loadedPositions.put(position, true);
                    // The arrow turns only once data is shown, so a failed or empty fetch leaves
                    // it in the collapsed position.
                    UIUtil.rotateArrowRight(iv_done, true);
                }
            }
        });

    }

    /**
     * 切换子item的可见性，未加载时先加载子数据
     */
    private void toggleChildren(PersonnelRatioBean mtitle, int position, RecyclerView recyclerViewMember, ImageView iv_done, View mView) {
        // Taps on rows whose allowIn is 1 are ignored, so such a row never expands or triggers a
        // fetch.
        if ("1".equals(mtitle.allowIn)) return;
        // 检查该位置是否已经加载过数据
        boolean isLoaded = loadedPositions.get(position) != null;
        // Once loaded, a tap only flips visibility and the arrow, without a new request.
        if (isLoaded) {
            if (recyclerViewMember.getVisibility() == View.VISIBLE) {
                // 如果子项目当前是可见的，隐藏它
                recyclerViewMember.setVisibility(View.GONE);
                UIUtil.rotateArrowRight(iv_done, false);
            } else {
                // 如果子项目当前是不可见的，显示它
                recyclerViewMember.setVisibility(View.VISIBLE);
                UIUtil.rotateArrowRight(iv_done, true);
            }
        } else {
            // 如果该位置的数据未加载，加载子数据
            loadChildren(mtitle, recyclerViewMember, position, iv_done, this.rankType);
        }
    }


    /**
     * Replaces the map by reference, so later writes of parentRegionCode go into the caller's map;
     * child adapters created earlier keep the map they were given.
     */
    public void setParams(Map<String, Object> params) {
        this.requestParams = params;
    }
}
