/*
 * Binds one region row per PersonnelRatioBean into an expandable ranking list. convert chooses
 * which count and ratio fields to show from rankType, statType and kitchenType, and installs a row
 * click handler. A tap goes through toggleChildren, which either requests the region's child rows
 * with loadChildren or only shows or hides a child list that is already filled. loadChildren sends
 * the shared requestParams map with parentRegionCode set to the row's region, sorts the reply in
 * descending order and hands it to a nested FoodSafetyRankingAdapter. loadedPositions links the
 * two paths: convert removes a row's entry and a successful load adds it.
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
 * 从业人员配备情况统计
 */
public class PersonnelRatioAdapter extends BaseQuickAdapter<PersonnelRatioBean, BaseViewHolder> {
    /**
     * Keyed by layout position. A key is present only after that row's children were fetched
     * successfully; until the row is bound again, taps only show or hide the child list without
     * another request.
     */
    private Map<Integer, Boolean> loadedPositions = new HashMap<>();
    /**
     * kitchenType is read only when rankType is "3"; it is compared with "不含食堂", "学校食堂" and "单位食堂"
     * to pick the canteen-specific fields that are shown and sorted by.
     */
    private String kitchenType;
    /**
     * statType is compared with "食品安全总监配比统计" and "食品安全员配比统计"; any other value leaves the count and
     * ratio columns empty in convert and the child list unsorted.
     */
    private String statType;
    private final Context context;
    /**
     * rankType is a string code whose switches handle "0" to "4" and "6" to "8"; any other code
     * leaves every text column except the region name empty and keeps child rows in server order.
     */
    private String rankType;

    /**
     * Passing null as the data starts the adapter with no rows, so rows must be supplied
     * afterwards through the base adapter. The three type strings stay fixed for the adapter's
     * life and are forwarded unchanged to every child adapter that loadChildren creates.
     */
    public PersonnelRatioAdapter(String rankType, String statType,String kitchenType, Context context) {
        super(R.layout.item_completion_two_ranking_layout, null);
        this.rankType = rankType;
        this.statType = statType;
        this.kitchenType = kitchenType;
        this.context = context;
    }

    /**
     * Filters sent with each child request. setRequestParams replaces this map with the caller's
     * own instance, and loadChildren writes parentRegionCode into whichever map is current, so
     * after a tap the caller's map also holds the last expanded region's code.
     */
    private Map<String, Object> requestParams = new HashMap<>();

    /**
     * 统计区域数据
     *
     * @param item            条目数据
     * @param recyclerViewTwo 二级布局
     * @param position        条目位置
     * @param ivRight         右侧箭头
     * @param rankType        排名类型
     */
    private void loadChildren(PersonnelRatioBean item, RecyclerView recyclerViewTwo, int position, ImageView ivRight, String rankType) {
        // Overwrites any earlier parentRegionCode, so each request asks only for this row's
        // children; because the map is shared, the key stays set for later requests from this
        // adapter.
        requestParams.put("parentRegionCode", item.regionCode);
        // The call is asynchronous and the method returns at once; all view changes happen in the
        // callbacks below, so a second tap before the reply arrives starts another request, since
        // the row is not yet marked loaded.
        SupervisionApi.getInstance().getPersonnelRatios(requestParams, new BaseHttpObserver<BaseResBean<List<PersonnelRatioBean>>>() {
            @Override
            public void onFailure(int errorCode, String errorMessage) {
                ToastUtils.showShort(errorMessage);
            }

            @Override
            public void onSuccess(BaseResBean<List<PersonnelRatioBean>> listBaseResBean) {
                // A null response or null data changes nothing: the row is not marked loaded and
                // the arrow is not turned, so tapping again retries.
                if (listBaseResBean != null && listBaseResBean.getData() != null) {
                    recyclerViewTwo.setLayoutManager(new LinearLayoutManager(context));
                    // A fresh child adapter is built on every successful load and given this same
                    // requestParams map instance, not a copy made here.
                    FoodSafetyRankingAdapter rankingAdapter = new FoodSafetyRankingAdapter(rankType,statType,kitchenType,context);
                    rankingAdapter.setParams(requestParams);
                    recyclerViewTwo.setAdapter(rankingAdapter);
                    recyclerViewTwo.setVisibility(View.VISIBLE);
                    List<PersonnelRatioBean> personnelRatioBeanList = listBaseResBean.getData();
                    // Every branch sorts in descending order by passing o2 before o1 to compare,
                    // so counts "5", "12", "3" end up as 12, 5, 3. For every type except "3" the
                    // key is the staff count that convert shows in tv_other2. Integer keys go
                    // through parseInt, so each must be an integer string or the parse throws
                    // inside this callback. A rankType or statType with no branch leaves the
                    // server order.
                    switch (rankType) {
                        case "0":
                            if ("食品安全总监配比统计".equals(statType)) {
                                Collections.sort(personnelRatioBeanList, (o1, o2) -> Integer.compare(Integer.parseInt(o2.entZjNum), Integer.parseInt(o1.entZjNum)));
                            } else if ("食品安全员配比统计".equals(statType)) {
                                // 对数据进行降序排序
                                Collections.sort(personnelRatioBeanList, (o1, o2) -> Integer.compare(Integer.parseInt(o2.entAqyNum), Integer.parseInt(o1.entAqyNum)));
                            }
                            break;
                        case "1":
                            if ("食品安全总监配比统计".equals(statType)) {
                                // 对数据进行降序排序
                                Collections.sort(personnelRatioBeanList, (o1, o2) -> Integer.compare(Integer.parseInt(o2.scZjNum), Integer.parseInt(o1.scZjNum)));
                            } else if ("食品安全员配比统计".equals(statType)) {
                                Collections.sort(personnelRatioBeanList, (o1, o2) -> Integer.compare(Integer.parseInt(o2.scAqyNum), Integer.parseInt(o1.scAqyNum)));
                            }
                            break;
                        case "2":
                            if ("食品安全总监配比统计".equals(statType)) {
                                // 对数据进行降序排序
                                Collections.sort(personnelRatioBeanList, (o1, o2) -> Integer.compare(Integer.parseInt(o2.ltZjNum), Integer.parseInt(o1.ltZjNum)));
                            } else if ("食品安全员配比统计".equals(statType)) {
                                Collections.sort(personnelRatioBeanList, (o1, o2) -> Integer.compare(Integer.parseInt(o2.ltAqyNum), Integer.parseInt(o1.ltAqyNum)));
                            }
                            break;
                        // Rank type "3" sorts by the ratio shown in tv_other and parses it with
                        // parseDouble, so "0.75" ranks above "0.5".
                        case "3":
                            if ("食品安全总监配比统计".equals(statType)) {
                                // For a kitchen type other than the three named ones, the sort key
                                // is the overall cyZjRatio or cyAqyRatio, while convert leaves
                                // that row's columns empty.
                                if ("不含食堂".equals(kitchenType)) {
                                    Collections.sort(personnelRatioBeanList, (o1, o2) -> Double.compare(Double.parseDouble(o2.cybhZjRatio), Double.parseDouble(o1.cybhZjRatio)));
                                } else if ("学校食堂".equals(kitchenType)) {
                                    Collections.sort(personnelRatioBeanList, (o1, o2) -> Double.compare(Double.parseDouble(o2.cyxxZjRatio), Double.parseDouble(o1.cyxxZjRatio)));
                                } else if ("单位食堂".equals(kitchenType)) {
                                    Collections.sort(personnelRatioBeanList, (o1, o2) -> Double.compare(Double.parseDouble(o2.cydwZjRatio), Double.parseDouble(o1.cydwZjRatio)));
                                } else {
                                    Collections.sort(personnelRatioBeanList, (o1, o2) -> Double.compare(Double.parseDouble(o2.cyZjRatio), Double.parseDouble(o1.cyZjRatio)));
                                }
                            } else if ("食品安全员配比统计".equals(statType)) {
                                // 对数据进行降序排序
                                if ("不含食堂".equals(kitchenType)) {
                                    Collections.sort(personnelRatioBeanList, (o1, o2) -> Double.compare(Double.parseDouble(o2.cybhAqyRatio), Double.parseDouble(o1.cybhAqyRatio)));
                                } else if ("学校食堂".equals(kitchenType)) {
                                    Collections.sort(personnelRatioBeanList, (o1, o2) -> Double.compare(Double.parseDouble(o2.cyxxAqyRatio), Double.parseDouble(o1.cyxxAqyRatio)));
                                } else if ("单位食堂".equals(kitchenType)) {
                                    Collections.sort(personnelRatioBeanList, (o1, o2) -> Double.compare(Double.parseDouble(o2.cydwAqyRatio), Double.parseDouble(o1.cydwAqyRatio)));
                                } else {
                                    Collections.sort(personnelRatioBeanList, (o1, o2) -> Double.compare(Double.parseDouble(o2.cyAqyRatio), Double.parseDouble(o1.cyAqyRatio)));
                                }
                            }
                            break;
                        case "4":
                            if ("食品安全总监配比统计".equals(statType)) {
                                // 对数据进行降序排序
                                Collections.sort(personnelRatioBeanList, (o1, o2) -> Integer.compare(Integer.parseInt(o2.tsZjNum), Integer.parseInt(o1.tsZjNum)));
                            } else if ("食品安全员配比统计".equals(statType)) {
                                // 对数据进行降序排序
                                Collections.sort(personnelRatioBeanList, (o1, o2) -> Integer.compare(Integer.parseInt(o2.tsAqyNum), Integer.parseInt(o1.tsAqyNum)));
                            }
                            break;
                        case "6":
                            if ("食品安全总监配比统计".equals(statType)) {
                                // 对数据进行降序排序
                                Collections.sort(personnelRatioBeanList, (o1, o2) -> Integer.compare(Integer.parseInt(o2.xzfZjNum), Integer.parseInt(o1.xzfZjNum)));
                            } else if ("食品安全员配比统计".equals(statType)) {
                                // 对数据进行降序排序
                                Collections.sort(personnelRatioBeanList, (o1, o2) -> Integer.compare(Integer.parseInt(o2.xzfAqyNum), Integer.parseInt(o1.xzfAqyNum)));
                            }
                            break;
                        case "7":
                            if ("食品安全总监配比统计".equals(statType)) {
                                // 对数据进行降序排序
                                Collections.sort(personnelRatioBeanList, (o1, o2) -> Integer.compare(Integer.parseInt(o2.xsdZjNum), Integer.parseInt(o1.xsdZjNum)));
                            } else if ("食品安全员配比统计".equals(statType)) {
                                // 对数据进行降序排序
                                Collections.sort(personnelRatioBeanList, (o1, o2) -> Integer.compare(Integer.parseInt(o2.xsdAqyNum), Integer.parseInt(o1.xsdAqyNum)));
                            }
                            break;
                        case "8":
                            if ("食品安全总监配比统计".equals(statType)) {
                                // 对数据进行降序排序
                                Collections.sort(personnelRatioBeanList, (o1, o2) -> Integer.compare(Integer.parseInt(o2.xcyZjNum), Integer.parseInt(o1.xcyZjNum)));
                            } else if ("食品安全员配比统计".equals(statType)) {
                                // 对数据进行降序排序
                                Collections.sort(personnelRatioBeanList, (o1, o2) -> Integer.compare(Integer.parseInt(o2.xcyAqyNum), Integer.parseInt(o1.xcyAqyNum)));
                            }
                            break;
                    }
                    // The data is set only after the in-place sort, so the child list is first
                    // drawn in descending order.
                    rankingAdapter.setNewData(personnelRatioBeanList);
                    // The row is marked loaded only once data is shown; later taps then flip
                    // visibility instead of requesting again. The key is the position captured
                    // when the row was bound.
                    loadedPositions.put(position, true);
                    // Turns the arrow to its expanded state; ivRight is the view passed in by
                    // toggleChildren, which convert supplies as iv_done.
                    UIUtil.rotateArrowRight(ivRight, true);
                }
            }
        });
    }

    /**
     * 管理接口数据和rvTow显示隐藏
     *
     * @param position        条目位置
     * @param item            条目数据
     * @param recyclerViewTwo 二级布局
     * @param ivRight         右侧箭头
     */
    private void toggleChildren(int position, PersonnelRatioBean item, RecyclerView recyclerViewTwo, ImageView ivRight, View view) {
        // null means no successful load since the row was last bound, so a request is made. Any
        // stored value means the child list is already filled, so the tap only flips its
        // visibility and the arrow together.
        Boolean loaded = loadedPositions.get(position);
        if (loaded == null) {
            loadChildren(item, recyclerViewTwo, position, ivRight, rankType);
        } else {
            if (recyclerViewTwo.getVisibility() == View.VISIBLE) {
                recyclerViewTwo.setVisibility(View.GONE);
                UIUtil.rotateArrowRight(ivRight, false);
            } else {
                recyclerViewTwo.setVisibility(View.VISIBLE);
                UIUtil.rotateArrowRight(ivRight, true);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonnelRatioBean item) {
        TextView tvRanking = helper.getView(R.id.tv_ranking);
        ImageView ivRight = helper.getView(R.id.iv_ranking);
        ImageView ivDone = helper.getView(R.id.iv_done);
        RecyclerView recyclerViewTwo = helper.getView(R.id.recyclerView_two);
        // Both read the same layout position: position keys loadedPositions and the click handler,
        // and positionTwo gives the displayed rank, so the first row shows "1".
        int position = helper.getLayoutPosition();
        int positionTwo = helper.getLayoutPosition();
        // A recycled holder may still show another row's child list, so start collapsed.
        recyclerViewTwo.setVisibility(View.GONE);
        // Detaching the adapter drops the previous row's child data; only a later successful load
        // installs a new one.
        recyclerViewTwo.setAdapter(null);
        UIUtil.rotateArrowRight(ivDone, false);
        // Every bind forgets the loaded flag, so after a row is rebound (for example scrolled back
        // into view) the first tap requests its children again, even if they were loaded before.
        loadedPositions.remove(position);
        tvRanking.setText(String.valueOf(positionTwo + 1));
        // The iv_ranking arrow is hidden in favour of the numeric rank; the expansion state is
        // drawn on iv_done instead.
        ivRight.setVisibility(View.GONE);
        tvRanking.setVisibility(View.VISIBLE);
        helper.getView(R.id.tv_other).setVisibility(View.VISIBLE);
        TextView tvOtherTwo = helper.getView(R.id.tv_other2);
        TextView tvSum = helper.getView(R.id.tv_sum);
        // tv_sum is filled only for rank types "2" and "3", because otherTwo stays empty for the
        // others, so here it is hidden for every other type; tv_other2 is made visible in both
        // branches.
        if ("3".equals(rankType) || "2".equals(rankType)) {
            tvOtherTwo.setVisibility(View.VISIBLE);
        } else {
            tvOtherTwo.setVisibility(View.VISIBLE);
            tvSum.setVisibility(View.GONE);
        }
        String name = item.regionName;
        // Every column starts as an empty string and setText runs for each, so an unmatched
        // rankType, statType or kitchenType shows blanks rather than text left from a recycled
        // holder.
        String rate = "";
        String applications = "";
        String applicationRate = "";
        String other = "";
        String otherTwo = ""; // 总数
        switch (rankType) {
            case "0":
                rate = item.entNum;
                if ("食品安全总监配比统计".equals(statType)) {
                    applications = item.entZjEntNum;
                    applicationRate = item.entZjRatio;
                    other = item.entZjNum;
                } else if ("食品安全员配比统计".equals(statType)) {
                    applications = item.entAqyEntNum;
                    applicationRate = item.entAqyRatio;
                    other = item.entAqyNum;
                }
                break;
            case "1":
                rate = item.scEntNum;
                if ("食品安全总监配比统计".equals(statType)) {
                    applications = item.scZjEntNum;
                    applicationRate = item.scZjRatio;
                    other = item.scZjNum;
                } else if ("食品安全员配比统计".equals(statType)) {
                    applications = item.scAqyEntNum;
                    applicationRate = item.scAqyRatio;
                    other = item.scAqyNum;
                }
                break;
            case "2":
                rate = item.ltEntNum;
                if ("食品安全总监配比统计".equals(statType)) {
                    applications = item.ltZjEntNum;
                    applicationRate = item.ltZjRatio;
                    other = item.ltZjNum;
                    otherTwo = item.ltZjTotle;
                } else if ("食品安全员配比统计".equals(statType)) {
                    applications = item.ltAqyEntNum;
                    applicationRate = item.ltAqyRatio;
                    other = item.ltAqyNum;
                    otherTwo = item.ltAqyTotle;
                }
                break;
            // Unlike the other types, rank type "3" sets rate inside the kitchen branches. Its
            // other value always comes from the overall cyZjNum or cyAqyNum, whatever the kitchen
            // type. With no matching kitchen type, every column stays empty.
            case "3":
                if ("食品安全总监配比统计".equals(statType)) {
                    if ("不含食堂".equals(kitchenType)) {
                        rate = item.cybhTotle;
                        applications = item.cybhAqzjNum;
                        applicationRate = item.cybhZjRatio;
                        other = item.cyZjNum;
                        otherTwo = item.cybhZjTotle;
                    } else if ("学校食堂".equals(kitchenType)) {
                        rate = item.cyxxTotle;
                        applications = item.cyxxAqzjNum;
                        applicationRate = item.cyxxZjRatio;
                        other = item.cyZjNum;
                        otherTwo = item.cyxxZjTotle;
                    } else if ("单位食堂".equals(kitchenType)) {
                        rate = item.cydwTotle;
                        applications = item.cydwAqzjNum;
                        applicationRate = item.cydwZjRatio;
                        other = item.cyZjNum;
                        otherTwo = item.cydwZjTotle;
                    }
                } else if ("食品安全员配比统计".equals(statType)) {
                    if ("不含食堂".equals(kitchenType)) {
                        rate = item.cybhTotle;
                        applications = item.cybhAqyNum;
                        applicationRate = item.cybhAqyRatio;
                        other = item.cyAqyNum;
                        otherTwo = item.cybhAqyTotle;
                    } else if ("学校食堂".equals(kitchenType)) {
                        rate = item.cyxxTotle;
                        applications = item.cyxxAqyNum;
                        applicationRate = item.cyxxAqyRatio;
                        other = item.cyAqyNum;
                        otherTwo = item.cyxxAqyTotle;
                    } else if ("单位食堂".equals(kitchenType)) {
                        rate = item.cydwTotle;
                        applications = item.cydwAqyNum;
                        applicationRate = item.cydwAqyRatio;
                        other = item.cyAqyNum;
                        otherTwo = item.cydwAqyTotle;
                    }
                }

                break;
            case "4":
                rate = item.tsEntNum;
                if ("食品安全总监配比统计".equals(statType)) {
                    applications = item.tsZjEntNum;
                    applicationRate = item.tsZjRatio;
                    other = item.tsZjNum;
                } else if ("食品安全员配比统计".equals(statType)) {
                    applications = item.tsAqyEntNum;
                    applicationRate = item.tsAqyRatio;
                    other = item.tsAqyNum;
                }
                break;
            case "6":
                rate = item.xzfEntNum;
                if ("食品安全总监配比统计".equals(statType)) {
                    applications = item.xzfZjEntNum;
                    applicationRate = item.xzfZjRatio;
                    other = item.xzfZjNum;
                } else if ("食品安全员配比统计".equals(statType)) {
                    applications = item.xzfAqyEntNum;
                    applicationRate = item.xzfAqyRatio;
                    other = item.xzfAqyNum;
                }
                break;
            case "7":
                rate = item.xsdEntNum;
                if ("食品安全总监配比统计".equals(statType)) {
                    applications = item.xsdZjEntNum;
                    applicationRate = item.xsdZjRatio;
                    other = item.xsdZjNum;
                } else if ("食品安全员配比统计".equals(statType)) {
                    applications = item.xsdAqyEntNum;
                    applicationRate = item.xsdAqyRatio;
                    other = item.xsdAqyNum;
                }
                break;
            case "8":
                rate = item.xcyEntNum;
                if ("食品安全总监配比统计".equals(statType)) {
                    applications = item.xcyZjEntNum;
                    applicationRate = item.xcyZjRatio;
                    other = item.xcyZjNum;
                } else if ("食品安全员配比统计".equals(statType)) {
                    applications = item.xcyAqyEntNum;
                    applicationRate = item.xcyAqyRatio;
                    other = item.xcyAqyNum;
                }

                break;
        }

        // Column mapping: rate goes to tv_rate, otherTwo to tv_sum, applications to
        // tv_application, applicationRate to tv_other, and other to tv_other2 below.
        helper.setText(R.id.tv_address, name)
                .setText(R.id.tv_rate, rate)
                .setText(R.id.tv_sum, otherTwo)
                .setText(R.id.tv_application, applications)
                .setText(R.id.tv_other, applicationRate);

        tvOtherTwo.setText(other);

        // The listener captures this bind's position, item, child list and iv_done view; it is
        // replaced on every bind, so a recycled holder acts on the row it currently shows.
        helper.itemView.setOnClickListener((View view) -> {
            toggleChildren(position, item, recyclerViewTwo, ivDone, view);
        });

    }

    /**
     * Stores the caller's map itself, with no copy made here; it affects only taps made after the
     * call, and the caller's map then receives parentRegionCode from each load.
     */
    public void setRequestParams(Map<String, Object> requestParams) {
        this.requestParams = requestParams;
    }
}
