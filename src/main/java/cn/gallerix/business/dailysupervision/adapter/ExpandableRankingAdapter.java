/*
 * Shows a ranked list of regions whose rows can expand, on tap, into a nested list of child
 * regions fetched from the server. convert fills each row from bean fields chosen by type and
 * category1, then wires a click to toggleSubList. toggleSubList either calls loadSubList for a
 * fresh fetch or only flips the nested list's visibility. loadSubList writes the row's regionCode
 * into params, fetches, sorts the children for types "2" and "3", and hands them to a new
 * ThreeRankingAdapter. The nested view's tag records which region it shows, and expandedStates
 * records which positions have loaded.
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
import java.util.Objects;

public class ExpandableRankingAdapter extends BaseQuickAdapter<PersonnelRatioBean, BaseViewHolder> {
    /**
     * Keyed by the layout position captured at bind time, not by region. An entry is written only
     * after a successful fetch, so a failed request leaves it unset and the next tap fetches
     * again.
     */
    private Map<Integer, Boolean> expandedStates = new HashMap<>();
    /**
     * setParams replaces this map by reference, and loadSubList then mutates it, so the caller's
     * map ends up holding parentRegionCode for the last expanded region.
     */
    private Map<String, Object> params = new HashMap<>();
    private final Context context;
    private String type;
    private String category;
    private String category1;
    public ExpandableRankingAdapter(String type,String category,String category1,Context context) {
        super(R.layout.item_completion_two_ranking_layout, null);
        this.type = type;
        this.category = category;
        this.category1 = category1;
        this.context = context;
    }

    private void loadSubList(PersonnelRatioBean item, RecyclerView subRecyclerView, int position, ImageView ivDone,String type) {
        // Overwrites any earlier parentRegionCode, so each request asks only for the children of
        // this item.
        params.put("parentRegionCode", item.regionCode);
        SupervisionApi.getInstance().getPersonnelRatios(params, new BaseHttpObserver<BaseResBean<List<PersonnelRatioBean>>>() {
            @Override
            public void onFailure(int code, String message) {
                ToastUtils.showShort(message);
            }

            @Override
            public void onSuccess(BaseResBean<List<PersonnelRatioBean>> listBaseResBean) {
                if (listBaseResBean != null && listBaseResBean.getData() != null) {
                    // A fresh layout manager and adapter are built on every successful load,
                    // replacing whatever the recycled view held before.
                    subRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                    // ThreeRankingAdapter stores its third argument as its category, so the nested
                    // rows branch on this adapter's category1, the same value the sort below uses.
                    // The same params map instance is shared with it.
                    ThreeRankingAdapter threeRankingAdapter = new ThreeRankingAdapter(type,category,category1,context);
                    threeRankingAdapter.setParams(params);
                    subRecyclerView.setAdapter(threeRankingAdapter);
                    // The tag marks which region's children this view holds. convert and
                    // toggleSubList compare it with regionCode to tell a recycled view from an
                    // already expanded one.
                    subRecyclerView.setTag(item.regionCode);
                    subRecyclerView.setVisibility(View.VISIBLE);
                    List<PersonnelRatioBean> data = listBaseResBean.getData();
                    switch (type){
                        case "2":
                            // Sorts descending by parsed ratio, e.g. "85.5", "92", "70" become 92,
                            // 85.5, 70. A null ratio throws NullPointerException and non-numeric
                            // text throws NumberFormatException inside this callback.
                            Collections.sort(data, (obj1, obj2) -> Double.compare(Double.parseDouble(obj2.ltRatio), Double.parseDouble(obj1.ltRatio)));
                            break;
                        case "3":
                            // For type "3" the sort key follows category1, and any other category1
                            // value keeps the server order.
                            if("餐饮、不含食堂".equals(category1)){
                                Collections.sort(data, (obj1, obj2) -> Double.compare(Double.parseDouble(obj2.fstCyRatio), Double.parseDouble(obj1.fstCyRatio)));
                            }else if("食堂".equals(category1)){
                                Collections.sort(data, (obj1, obj2) -> Double.compare(Double.parseDouble(obj2.stYcRatio), Double.parseDouble(obj1.stYcRatio)));
                            }
                            break;
                        default:
                            break;
                    }
                    threeRankingAdapter.setNewData(data); // 一次性设置所有数据
                    // 更新展开状态
                    expandedStates.put(position, true);
                    UIUtil.rotateArrowRight(ivDone,true);
                }
            }
        });
    }

    private void toggleSubList(PersonnelRatioBean item, int position, RecyclerView subRecyclerView, ImageView ivDone,View view) {
        if ("1".equals(item.allowIn)) {
            return; // 如果 allow_in 为 1，不显示子列表
        }
        // null, or a sub-list on this view that belongs to another region, means load. Otherwise taps
        // only flip visibility and never fetch again.
        if (expandedStates.get(position) == null || !Objects.equals(item.regionCode, subRecyclerView.getTag())) {
            // 首次展开，加载子列表
            loadSubList(item, subRecyclerView, position, ivDone,type);
        } else {
            // 再次点击时切换显示状态
            if (subRecyclerView.getVisibility() == View.VISIBLE) {
                subRecyclerView.setVisibility(View.GONE);
                UIUtil.rotateArrowRight(ivDone,false);
            } else {
                subRecyclerView.setVisibility(View.VISIBLE);
                UIUtil.rotateArrowRight(ivDone,true);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PersonnelRatioBean item) {
        // 获取视图
        TextView tvRanking = baseViewHolder.getView(R.id.tv_ranking);
        ImageView ivRanking = baseViewHolder.getView(R.id.iv_ranking);
        ImageView ivDone = baseViewHolder.getView(R.id.iv_done);
        RecyclerView recyclerView = baseViewHolder.getView(R.id.recyclerView_two);
        // Row views are recycled. If this one last showed a sub-list for another region, it is
        // collapsed and its arrow reset, so a row never appears expanded with another region's
        // children.
        if (!Objects.equals(item.regionCode, recyclerView.getTag())) {
            recyclerView.setVisibility(View.GONE);
            UIUtil.rotateArrowRight(ivDone,false);
        }

        // 设置排名文本
        int index = baseViewHolder.getLayoutPosition();
        // Rank is the 1-based layout position, e.g. the third row shows "3". The order of the data
        // as supplied decides rank.
        tvRanking.setText(String.valueOf(baseViewHolder.getLayoutPosition() + 1));

        ivRanking.setVisibility(View.GONE);
        tvRanking.setVisibility(View.VISIBLE);

        TextView tvOther1 = baseViewHolder.getView(R.id.tv_other);
        // Re-shown on every bind because the "食堂" branch below hides it. Without this step, a
        // recycled view would keep it hidden.
        tvOther1.setVisibility(View.VISIBLE);
        TextView tvOther2 = baseViewHolder.getView(R.id.tv_other2);
        tvOther2.setVisibility(View.GONE); // 隐藏 tvOther2

        String address = item.regionName;
        // These stay empty when type is neither "2" nor "3", or when category1 matches neither
        // branch, so such rows show only rank and region name.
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
                if("餐饮、不含食堂".equals(category1)){
                    rate = item.cyFstTotle;
                    onlineRate = item.fstCyRatio;
                    offlineRate = item.fstNsrRatio;
                    totalRate = item.fstRatio;
                }else if("食堂".equals(category1)){
                    rate = item.cyStTotle;
                    onlineRate = item.stYcRatio;
                    // The canteen case has no offline or total value, so these two columns are
                    // hidden and get empty text below.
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

        // 设置点击事件
        baseViewHolder.itemView.setOnClickListener(v -> {
            toggleSubList(item, index, recyclerView, ivDone,v);
        });
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }
}
