/*
 * Renders a ranked list of regions whose figures depend on the rank type and title, and lets a row
 * expand into a nested list of its sub-regions. convert binds each row, clears that row's nested
 * list and expansion entry, and attaches a click handler that calls toggleChildRanking. On a row's
 * first click, loadChildRanking requests that region's children using the shared query map. It
 * sorts the result by a ratio field in descending order and shows it through an
 * ExpandableRankingAdapter. Later clicks only toggle the nested list and the arrow.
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

public class CompletionRankingAdapter extends BaseQuickAdapter<PersonnelRatioBean, BaseViewHolder> {
    private final Context context;

    /**
     * Shared query map, replaced as a reference by setQueryParams. loadChildRanking writes
     * parentRegionCode into it, so the caller's map and every child adapter given it through
     * setParams see the last clicked row's region code.
     */
    private Map<String, Object> map = new HashMap<>();


    private String rankType;
    private String currentPeriod;
    /**
     * Keyed by layout position. A missing entry means no child load has succeeded since that
     * position was last bound.
     */
    private Map<Integer, Boolean> expandedStates = new HashMap<>(); // 跟踪展开状态
    private String title;

    /**
     * currentTab becomes rankType and must not be null, because convert switches on it. The
     * initial data passed to the superclass is null.
     */
    public CompletionRankingAdapter(String currentTab, String currentPeriod, String title, Context context) {
        super(R.layout.item_completion_ranking_layout, null);
        this.rankType = currentTab;
        this.currentPeriod = currentPeriod;
        this.title = title;

        this.context = context;
    }


    /**
     * 切换子排名的显示状态，如果未初始化则加载
     *
     * @param item        当前父项的数据
     * @param position    当前父项的位置
     * @param recyclerView 子排名的RecyclerView
     * @param imageView   箭头图标
     * @param view        被点击的视图
     */
    private void toggleChildRanking(PersonnelRatioBean item, int position, RecyclerView recyclerView, ImageView imageView, View view) {
        // 如果允许入内，不处理点击事件
        if ("1".equals(item.allowIn)) {
            // Rows with allowIn "1" carry the statistics icon instead of a rank and never expand.
            return;
        }

        // 获取当前父项的展开状态
        Boolean isExpanded = expandedStates.get(position);

        // A failed or empty request leaves the entry missing, so the next click retries. A click
        // made while a request is still pending starts another request.
        if (isExpanded == null) {
            // 首次点击时加载子排名数据
            loadChildRanking(item, recyclerView, position, imageView, rankType);
        } else {
            // 切换显示和箭头方向
            if (recyclerView.getVisibility() == View.VISIBLE) {
                recyclerView.setVisibility(View.GONE);
                UIUtil.rotateArrowRight(imageView, false);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                UIUtil.rotateArrowRight(imageView, true);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonnelRatioBean item) {
        // UI初始化
        ImageView imageView = helper.getView(R.id.iv_ranking);
        ImageView imageView2 = helper.getView(R.id.iv_done);
        TextView tvRanking = helper.getView(R.id.tv_ranking);
        TextView tvOther = helper.getView(R.id.tv_other); // 设置为可见
        tvOther.setVisibility(View.VISIBLE);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView_two);
        // Captured once per bind, this is the key both the click handler and loadChildRanking use
        // in expandedStates.
        int position = helper.getLayoutPosition();
        // Views are recycled, so the nested list, its adapter, the expansion entry and the arrow
        // are reset here. This keeps a previous row's children from appearing under this row.
        recyclerView.setVisibility(View.GONE);
        recyclerView.setAdapter(null);
        expandedStates.remove(position);
        UIUtil.rotateArrowRight(imageView2, false);
        TextView tvOther2 = helper.getView(R.id.tv_other2); // 设置为隐藏
        tvOther2.setVisibility(View.GONE);
        // 根据条件设置item内容
        if ("1".equals(item.allowIn)) {
            imageView2.setVisibility(View.INVISIBLE); // 隐藏
            tvRanking.setVisibility(View.GONE); // 隐藏排名文本
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.icon_app_exam_total); // 显示统计图标
        } else {
            imageView2.setVisibility(View.VISIBLE); // 显示

            // Layout positions 1 to 3 show medal icons. Any other position shows its position as
            // text, so position 4 shows "4".
            if (helper.getLayoutPosition() == 1) {
                tvRanking.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.mipmap.icon_ranking_1);
            } else if (helper.getLayoutPosition() == 2) {
                tvRanking.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.mipmap.icon_ranking_2);
            } else if (helper.getLayoutPosition() == 3) {
                tvRanking.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.mipmap.icon_ranking_3);
            } else {
                tvRanking.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                tvRanking.setText(String.valueOf(helper.getLayoutPosition())); // 显示排名
            }

        }

        // 根据rankType设置文本内容
        String tvAddressText = item.regionName;
        String tvRateText = "";
        String tvSumText = "";
        String tvApplicationText = "";
        String tvOtherText = "";

        // Values other than "2" and "3" leave all four figures as empty strings. Only the region
        // name is shown in that case.
        switch (rankType) {
            case "2":
                tvRateText = item.ltEntNum;
                tvSumText = item.ltCyRatio;
                tvApplicationText = item.ltNsrRatio;
                tvOtherText = item.ltRatio;

                break;
            case "3":
                // Under "3", a title other than these two also leaves the figures empty.
                if ("餐饮、不含食堂".equals(title)) {
                    tvRateText = item.cyFstTotle;
                    tvSumText = item.fstCyRatio;
                    tvApplicationText = item.fstNsrRatio;
                    tvOtherText = item.fstRatio;
                } else if ("食堂".equals(title)) {
                    tvRateText = item.cyStTotle;
                    tvSumText = item.stYcRatio;
                    // For canteens only two figures apply. tv_other is made visible again at the
                    // start of each bind, but tv_application is not reset there.
                    helper.getView(R.id.tv_application).setVisibility(View.GONE);
                    helper.getView(R.id.tv_other).setVisibility(View.GONE);

                }


                break;
        }

        // 设置TextView内容
        helper.setText(R.id.tv_address, tvAddressText)
                .setText(R.id.tv_rate, tvRateText)
                .setText(R.id.tv_sum, tvSumText)
                .setText(R.id.tv_application, tvApplicationText)
                .setText(R.id.tv_other, tvOtherText);

        // 设置点击事件并传递position
        helper.itemView.setOnClickListener(v -> toggleChildRanking(item, position, recyclerView, imageView2, v));
    }

    /**
     * 加载和初始化子排名数据
     *
     * @param item        当前父项的数据
     * @param recyclerView 子排名的RecyclerView
     * @param position    当前父项的位置
     * @param imageView   箭头图标
     * @param rankType    排名类型
     */
    private void loadChildRanking(PersonnelRatioBean item, RecyclerView recyclerView, int position, ImageView imageView, String rankType) {
        // 请求子排名的数据
        map.put("parentRegionCode", item.regionCode);
        // The request runs asynchronously, and the callbacks use the RecyclerView and arrow
        // captured from the bind that was current when the click happened.
        SupervisionApi.getInstance().getPersonnelRatios(map, new BaseHttpObserver<BaseResBean<List<PersonnelRatioBean>>>() {
            @Override
            public void onFailure(int code, String error) {
                // A failure only shows the message. Visibility and the expansion state are left
                // unchanged.
                ToastUtils.showShort(error);
            }

            @Override
            public void onSuccess(BaseResBean<List<PersonnelRatioBean>> bean) {
                // A null body or null data is ignored silently and counts as not yet loaded.
                if (bean != null && bean.getData() != null) {
                    // 设置子RecyclerView的Adapter和Layout
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    // A fresh child adapter is built on each successful load. It gets the same
                    // rank type, period, title and map as this adapter.
                    ExpandableRankingAdapter adapter = new ExpandableRankingAdapter(rankType, currentPeriod, title, context);
                    adapter.setParams(map);
                    recyclerView.setAdapter(adapter);
                    recyclerView.setVisibility(View.VISIBLE);
                    List<PersonnelRatioBean> data = bean.getData();
                    // 根据排名类型按占比降序排序
                    switch (rankType) {

                        // The comparator takes o2 before o1 to sort in descending order, so ratios
                        // "12.5", "80" and "40" end up as 80, 40, 12.5. Double.parseDouble throws
                        // if a ratio is null or not numeric.
                        case "2":
                            Collections.sort(data, (o1, o2) -> Double.compare(Double.parseDouble(o2.ltRatio),
                                    Double.parseDouble(o1.ltRatio)));
                            break;
                        // As in convert, a title that is neither value leaves the list in server
                        // order.
                        case "3":
                            if ("餐饮、不含食堂".equals(title)) {
                                Collections.sort(data, (o1, o2) -> Double.compare(Double.parseDouble(o2.fstCyRatio),
                                        Double.parseDouble(o1.fstCyRatio)));

                            } else if ("食堂".equals(title)) {
                                Collections.sort(data, (o1, o2) -> Double.compare(Double.parseDouble(o2.stYcRatio),
                                        Double.parseDouble(o1.stYcRatio)));

                            }

                            break;
                    }
                    // 更新子RecyclerView的数据
                    adapter.setNewData(data);

                    // 更新展开状态并设置箭头方向
                    expandedStates.put(position, true); // 标记为展开
                    UIUtil.rotateArrowRight(imageView, true); // 箭头旋转
                }
            }
        });


    }


    /**
     * Stores the caller's map itself rather than a copy. It should be set before any row is
     * clicked, because loadChildRanking both reads and writes it.
     */
    public void setQueryParams(Map<String, Object> queryParams) {
        this.map = queryParams;
    }
}
