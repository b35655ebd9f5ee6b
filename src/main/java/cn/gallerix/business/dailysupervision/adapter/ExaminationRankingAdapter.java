/*
 * Shows a ranking list of ExaminationSituation rows. Layout positions 1 to 3 get medal icons,
 * other positions show their number, and a row whose allowIn is "1" gets a total icon. Tapping any
 * other row calls queryRanking, which writes the row's regionCode into the shared queryParams map
 * and asks SupervisionApi for the lower-level rows. On success, the observer puts a
 * TwoRankingAdapter into that row's nested RecyclerView and records the row in expandedStates.
 * Later taps on a recorded row only show or hide the nested list and turn the arrow.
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
import cn.gallerix.business.dailysupervision.bean.ExaminationSituation;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.UIUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 考试排名
 */
public class ExaminationRankingAdapter extends BaseQuickAdapter<ExaminationSituation, BaseViewHolder> {


    private String orgId;
    private String statType;
    /**
     * Keyed by layout position. A key is present only after a successful load, and a missing key
     * makes the next tap send a request.
     */
    private Map<Integer, Boolean> expandedStates = new HashMap<>(); // 存储每个item的展开状态
    /**
     * One map is shared by every row's request. The same map object is also handed to each nested
     * adapter, so each query's regionCode write is visible to all of them.
     */
    private Map<String,Object> queryParams = new HashMap<>();
    private final Context context;

    public ExaminationRankingAdapter(String orgId, String statType,Context context) {
        // Starts with null data, so the list is empty until data is supplied to the adapter.
        super(R.layout.item_completion_ranking_layout, null);
        this.orgId = orgId;
        this.statType = statType;
        this.context =context;
    }


    @Override
    protected void convert(BaseViewHolder helper, ExaminationSituation item) {

        ImageView ivRanking = helper.getView(R.id.iv_ranking);
        ImageView ivDone = helper.getView(R.id.iv_done);
        TextView tvRanking = helper.getView(R.id.tv_ranking);
        TextView tvOther = helper.getView(R.id.tv_other);

        RecyclerView recyclerView2 = helper.getView(R.id.recyclerView_two);

        // Captured at bind time and used both as the expandedStates key and inside the click
        // lambda.
        int itemPosition = helper.getLayoutPosition();
        // Recycled rows are reset on every bind: the nested list is hidden, its adapter dropped
        // and the state entry removed. A rebound row therefore starts collapsed, and the next tap
        // queries again.
        recyclerView2.setVisibility(View.GONE);
        recyclerView2.setAdapter(null);
        expandedStates.remove(itemPosition);
        UIUtil.rotateArrowRight(ivDone, false);
        tvOther.setVisibility(View.VISIBLE);
        // 完成总数的置顶
        if ("1".equals(item.allowIn)) {
            ivDone.setVisibility(View.INVISIBLE);
            tvRanking.setVisibility(View.GONE);
            ivRanking.setVisibility(View.VISIBLE);
            ivRanking.setImageResource(R.mipmap.icon_app_exam_total);
        } else {
            // Layout positions 1, 2 and 3 get medal images, and any other position shows its
            // number as text. For example, position 7 shows "7", and position 0 shows "0" unless
            // it is an allowIn row.
            ivDone.setVisibility(View.VISIBLE);
            // 排名
            if (helper.getLayoutPosition() == 1) {
                tvRanking.setVisibility(View.GONE);
                ivRanking.setVisibility(View.VISIBLE);
                ivRanking.setImageResource(R.mipmap.icon_ranking_1);
            } else if (helper.getLayoutPosition() == 2) {
                tvRanking.setVisibility(View.GONE);
                ivRanking.setVisibility(View.VISIBLE);
                ivRanking.setImageResource(R.mipmap.icon_ranking_2);
            } else if (helper.getLayoutPosition() == 3) {
                tvRanking.setVisibility(View.GONE);
                ivRanking.setVisibility(View.VISIBLE);
                ivRanking.setImageResource(R.mipmap.icon_ranking_3);
            } else {
                tvRanking.setVisibility(View.VISIBLE);
                ivRanking.setVisibility(View.GONE);
                tvRanking.setText(String.valueOf(helper.getLayoutPosition()));
            }
        }

        // statType picks which field fills tv_rate: examEmployeeNum for the two officer statistics
        // and entNums for the enterprise one. Any other value leaves these four texts as the
        // recycled view had them, and a null statType throws NullPointerException in this switch.
        switch (statType) {
            case "安全总监年度培训完成统计":
            case "食品安全员年度培训完成统计":
                helper.setText(R.id.tv_address, item.regionName)
                        .setText(R.id.tv_rate, item.examEmployeeNum)
                        .setText(R.id.tv_sum, item.trainDuration)
                        .setText(R.id.tv_application, item.rate);
                break;
            case "企业年度培训完成统计":
                helper.setText(R.id.tv_address, item.regionName)
                        .setText(R.id.tv_rate, item.entNums)
                        .setText(R.id.tv_sum, item.trainDuration)
                        .setText(R.id.tv_application, item.rate);
                break;
        }


        // 设置点击监听器
        helper.itemView.setOnClickListener(v -> onRankingClick(item,itemPosition, recyclerView2, ivDone, v));
    }

    /**
     * 按区域编码查询下级数据
     */
    private void queryRanking(ExaminationSituation item, RecyclerView recyclerView2,int itemPosition,ImageView ivDone,String orgId) {
        // Overwrites regionCode in the shared map, so the map keeps the region of the most recent
        // request.
        queryParams.put("regionCode",item.regionCode);
        BaseHttpObserver<BaseResBean<List<ExaminationSituation>>> restQueryObserverRectification = createRankingObserver(item, recyclerView2, itemPosition, ivDone,orgId);
        SupervisionApi.getInstance().getExaminationSituations(queryParams, restQueryObserverRectification);

    }

    /**
     * 创建查询排名的观察者对象
     */
    private BaseHttpObserver<BaseResBean<List<ExaminationSituation>>> createRankingObserver(ExaminationSituation item,
                                                                                            RecyclerView recyclerView2, int itemPosition, ImageView ivDone,String orgId) {
        return new BaseHttpObserver<BaseResBean<List<ExaminationSituation>>>() {
            @Override
            public void onFailure(int errCode, String errMsg) {

                // A failure only shows the message. No state is recorded, so the next tap retries.
                ToastUtils.showShort(errMsg);

            }

            @Override
            public void onSuccess(BaseResBean<List<ExaminationSituation>> t) {
                // A null response or null data returns without marking the row expanded, so the
                // next tap queries again.
                if (t == null || t.getData() == null) {
                    return;
                }

                recyclerView2.setLayoutManager(new LinearLayoutManager(context));

                // A new child adapter is built on every load, using the same orgId, statType and
                // context as this adapter.
                TwoRankingAdapter adapter = new TwoRankingAdapter(orgId,statType,context);

                adapter.setRequestParams(queryParams);
                recyclerView2.setAdapter(adapter);
                recyclerView2.setVisibility(View.VISIBLE);

                adapter.setNewData(t.getData());

                // 记录展开状态
                expandedStates.put(itemPosition, true);

                UIUtil.rotateArrowRight(ivDone, true);
            }
        };
    }


    /**
     * Keeps the caller's map itself, so later regionCode writes go into that map.
     */
    public void setQueryParams(Map<String, Object>  queryParams){
        this.queryParams=queryParams;
    }

    /**
     * 处理排名项点击事件
     */
    private void onRankingClick(ExaminationSituation item, int itemPosition,
                                RecyclerView recyclerView2, ImageView ivDone, View view) {
        // Total rows cannot be expanded.
        if ("1".equals(item.allowIn)) {
            return;
        }

        // No entry means the row was never loaded since its last bind, so fetch. Otherwise, flip
        // the nested list's visibility and the arrow to match.
        if (expandedStates.get(itemPosition) == null) {

            queryRanking(item, recyclerView2, itemPosition, ivDone, orgId);
        } else {
            if (recyclerView2.getVisibility() == View.VISIBLE) {
                recyclerView2.setVisibility(View.GONE);
                UIUtil.rotateArrowRight(ivDone, false);
            } else {
                recyclerView2.setVisibility(View.VISIBLE);
                UIUtil.rotateArrowRight(ivDone, true);
            }
        }
    }
}
