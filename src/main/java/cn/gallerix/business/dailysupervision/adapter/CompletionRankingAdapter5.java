/*
 * Shows one ranking row per region, with an optional summary row at the top, and opens a tapped
 * row into an inline nested list of the next level of rankings. A tap goes to toggleExpand. The
 * first tap on a row calls loadRanking, which stores the row's regionCode in the shared params
 * map, shows a loading dialog and requests the list through SupervisionApi. The observer built by
 * createRankingObserver then fills the row's nested RecyclerView with a
 * CompletionTwoRankingAdapter2 and marks the position as loaded. Later taps only show or hide the
 * list already loaded, and rebinding a row forgets what was loaded.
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
import cn.gallerix.core.utils.LoadingDialog;
import cn.gallerix.core.utils.UIUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 完成情况——层级排名
 */
public class CompletionRankingAdapter5 extends BaseQuickAdapter<ExaminationSituation, BaseViewHolder> {

    /**
     * Passed unchanged to each nested CompletionTwoRankingAdapter2 this adapter creates.
     */
    private String examType;

    private String rankingScope;

    /**
     * Keyed by layout position. Only true is ever stored, so the presence of a key, not its value,
     * decides whether a tap requests data or just toggles the nested list.
     */
    private Map<Integer, Boolean> expandedStates = new HashMap<>();

    /**
     * Used for the nested list's LinearLayoutManager and handed to the nested adapter; the loading
     * dialog uses the base class's mContext instead.
     */
    private final Context context;

    /**
     * Request parameters, passed by reference to every nested adapter, so regionCode writes made
     * here and in nested adapters all land in the same map.
     */
    private Map<String, Object> params = new HashMap<>();

    public CompletionRankingAdapter5(String examType, String rankingScope, Context context) {
        // Starts with no data; rows arrive when the caller supplies a list through the base
        // adapter.
        super(R.layout.item_completion_ranking_layout, null);
        this.examType = examType;
        this.rankingScope = rankingScope;
        this.context = context;
    }


    /**
     * Captures the tapped row's nested RecyclerView, position and arrow, so the response fills the
     * row that was tapped even if other rows are tapped while the request runs.
     */
    private BaseHttpObserver<BaseResBean<List<ExaminationSituation>>> createRankingObserver(
            ExaminationSituation item, RecyclerView recyclerView, int position, ImageView ivExpandCollapse, String examType) {
        return new BaseHttpObserver<BaseResBean<List<ExaminationSituation>>>() {
            @Override
            public void onSuccess(BaseResBean<List<ExaminationSituation>> bean) {
                // If the bean or its data is null, nothing is marked loaded, so the next tap on
                // that row sends the request again.
                if (bean != null && bean.getData() != null) {
                    // A fresh layout manager and adapter are made on each successful load, and the
                    // nested adapter receives this adapter's params map itself.
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    CompletionTwoRankingAdapter2 adapter = new CompletionTwoRankingAdapter2(examType, rankingScope, context);
                    adapter.setParams(params);
                    recyclerView.setAdapter(adapter);
                    recyclerView.setVisibility(View.VISIBLE);
                    adapter.setNewData(bean.getData());
                    // From here on, taps on this position only toggle visibility, until convert
                    // rebinds the row and clears the entry.
                    expandedStates.put(position, true);
                    UIUtil.rotateArrowRight(ivExpandCollapse, true);
                }
                // Closes the dialog whether or not data came back; onFailure closes it too.
                LoadingDialog.cancelDialogForLoading();
            }
            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
                LoadingDialog.cancelDialogForLoading();
            }
        };
    }

    /**
     * 加载下级排名数据
     */
    private void loadRanking(ExaminationSituation item, RecyclerView recyclerView, int position, ImageView ivExpandCollapse, String examType) {
        // Overwrites the previous regionCode in the shared map and keeps its other keys. For
        // example, tapping region A and then region B sends B's code on the second request.
        params.put("regionCode", item.regionCode);

        // Stays open until one of the observer's callbacks closes it.
        LoadingDialog.showDialogForLoading(mContext, "正在加载，请稍后", false);

        BaseHttpObserver<BaseResBean<List<ExaminationSituation>>> observer =
                createRankingObserver(item, recyclerView, position, ivExpandCollapse, examType);

        SupervisionApi.getInstance().getExaminationSituationList(params, observer);
    }



    private void toggleExpand(ExaminationSituation item,
                              int position,
                              RecyclerView recyclerView,
                              ImageView ivExpandCollapse,
                              View itemView) {
        String allowIn = item.allowIn; //汇总行不可展开

        if ("1".equals(allowIn)) {
           return;
        }
        // Null means no list has been loaded for this position since the row was last bound.
        Boolean isExpanded = expandedStates.get(position);
        if (isExpanded == null) {
            loadRanking(item, recyclerView, position, ivExpandCollapse,examType);
        } else {
            // The decision uses the nested view's current visibility, not the stored flag, which
            // is only ever true.
            if (recyclerView.getVisibility() == View.VISIBLE) {
                recyclerView.setVisibility(View.GONE);
                UIUtil.rotateArrowRight(ivExpandCollapse, false);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                UIUtil.rotateArrowRight(ivExpandCollapse, true);
            }
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, ExaminationSituation item) {
        ImageView iv_ranking = helper.getView(R.id.iv_ranking);
        ImageView iv_done = helper.getView(R.id.iv_done);
        TextView tv_ranking = helper.getView(R.id.tv_ranking);
        TextView tv_other = helper.getView(R.id.tv_other);
        RecyclerView recyclerView_two = helper.getView(R.id.recyclerView_two);

        // Captured at bind time and used by the click listener below.
        int position = helper.getLayoutPosition();
        // A recycled holder may still show another row's nested list and rotated arrow, so both
        // are reset and the state entry removed; the next tap then loads again.
        recyclerView_two.setVisibility(View.GONE);
        UIUtil.rotateArrowRight(iv_done, false);
        expandedStates.remove(position);
        if("1".equals(item.allowIn)){//汇总
            // INVISIBLE rather than GONE, so the summary row keeps the arrow's space and its
            // columns stay aligned with the other rows.
            iv_done.setVisibility(View.INVISIBLE);
            tv_ranking.setVisibility(View.GONE);
            iv_ranking.setVisibility(View.VISIBLE);
            iv_ranking.setImageResource(R.mipmap.icon_app_exam_total);
        }else{
            iv_done.setVisibility(View.VISIBLE);
            // Ranks 1 to 3 get medal images. Any other non-summary row shows its rank as text.
            // Ranks count from 1 after the summary row at the top, if there is one.
            int rank = helper.getLayoutPosition();
            // With a summary row at position 0, the row at position 1 gets rank 1. Without one,
            // position 0 gets rank 1.
            if (getData().isEmpty() || !"1".equals(getData().get(0).allowIn)) {
                rank = rank + 1;
            }
            if (rank == 1) {
                tv_ranking.setVisibility(View.GONE);
                iv_ranking.setVisibility(View.VISIBLE);
                iv_ranking.setImageResource(R.mipmap.icon_ranking_1);
            } else if (rank == 2) {
                tv_ranking.setVisibility(View.GONE);
                iv_ranking.setVisibility(View.VISIBLE);
                iv_ranking.setImageResource(R.mipmap.icon_ranking_2);
            } else if (rank == 3) {
                tv_ranking.setVisibility(View.GONE);
                iv_ranking.setVisibility(View.VISIBLE);
                iv_ranking.setImageResource(R.mipmap.icon_ranking_3);
            } else {
                tv_ranking.setVisibility(View.VISIBLE);
                iv_ranking.setVisibility(View.GONE);
                tv_ranking.setText(String.valueOf(rank));
            }
        }
        tv_other.setVisibility(View.GONE);
        // Pairing as set here: tv_rate shows examEmployeeNum, tv_sum shows firstPassRate and
        // tv_application shows rate.
        helper.setText(R.id.tv_address, item.regionName).setText(R.id.tv_rate, item.examEmployeeNum)
                .setText(R.id.tv_sum, item.firstPassRate).setText(R.id.tv_application, item.rate);

        // The listener holds this bind's item, position and views, and it is replaced on every
        // rebind.
        helper.itemView.setOnClickListener(v -> toggleExpand(item,position,recyclerView_two,iv_done,v));

    }

    /**
     * Replaces the map reference, so later regionCode writes change the caller's map.
     */
    public void setParams(Map<String, Object> params) {
        this.params = params;
    }
}
