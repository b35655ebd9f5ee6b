/*
 * Shows the second level of region rankings inside a row of CompletionRankingAdapter5, and opens a
 * tapped row into a third-level list shown by CompletionThreeRankingAdapter2. The first tap on a
 * row calls loadNestedRanking, which writes the row's regionCode into the shared params map, shows
 * a loading dialog and requests the list through SupervisionApi. On success the row's nested
 * RecyclerView gets the new adapter and the position is marked loaded. Later taps only show or
 * hide that list, and rebinding a row clears both the list and the mark.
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
 *完成情况——二级排名适配器
 */

public class CompletionTwoRankingAdapter2 extends BaseQuickAdapter<ExaminationSituation, BaseViewHolder> {

    /**
     * Passed on to each CompletionThreeRankingAdapter2 this adapter creates.
     */
    private String examType;

    private String rankingScope;

    /**
     * Keyed by layout position. Only true is ever stored, so a key's presence means the third
     * level for that row was loaded since its last bind.
     */
    private Map<Integer, Boolean> expandedStates = new HashMap<>();

    private final Context context;

    /**
     * When the parent adapter sets it, this is the parent's own map, so the regionCode written
     * here also replaces the one the parent sent.
     */
    private Map<String, Object> params = new HashMap<>();

    public CompletionTwoRankingAdapter2(String examType, String rankingScope, Context context) {
        super(R.layout.item_completion_two_ranking_layout, null);
        this.examType = examType;
        this.rankingScope = rankingScope;
        this.context = context;
    }

    /**
     * 加载下级排名数据
     */
    private void loadNestedRanking(ExaminationSituation item, RecyclerView recyclerView, int position, ImageView ivExpandCollapse, String examType) {
        // For example, the parent sends region A, then a tap here on region B leaves B in the
        // shared map for any later request.
        params.put("regionCode", item.regionCode);

        LoadingDialog.showDialogForLoading(mContext, "正在加载，请稍后", false);

        SupervisionApi.getInstance().getExaminationSituationList(params, new BaseHttpObserver<BaseResBean
                <List<ExaminationSituation>>>() {
            @Override
            public void onSuccess(BaseResBean<List<ExaminationSituation>> bean) {
                // The dialog closes before the response is checked, so it also closes when the
                // data is empty.
                LoadingDialog.cancelDialogForLoading();
                if (bean != null) {
                    // With null data, no entry is recorded, so the next tap on that row retries
                    // the request.
                    if (bean.getData() != null) {
                        recyclerView.setLayoutManager(new LinearLayoutManager(context));
                        CompletionThreeRankingAdapter2 adapter = new CompletionThreeRankingAdapter2(examType, rankingScope, context);
                        adapter.setParams(params);
                        recyclerView.setAdapter(adapter);
                        recyclerView.setVisibility(View.VISIBLE);
                        adapter.setNewData(bean.getData());
                        // Makes further taps on this position toggle visibility instead of
                        // requesting again.
                        expandedStates.put(position, true);
                        UIUtil.rotateArrowRight(ivExpandCollapse, true);
                    }
                }
            }
            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }

    private void toggleExpand(int position,ExaminationSituation item,
                              RecyclerView recyclerView,ImageView ivExpandCollapse, View itemView) {
        // Null means nothing has been loaded for this position since the last bind.
        Boolean isExpanded = expandedStates.get(position);
        if (isExpanded == null) {
            loadNestedRanking(item, recyclerView, position, ivExpandCollapse,examType);
        } else {
            // Toggles by the nested view's current visibility, not by the stored flag.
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
        TextView tv_ranking = helper.getView(R.id.tv_ranking);
        ImageView iv_ranking = helper.getView(R.id.iv_ranking);
        ImageView iv_done = helper.getView(R.id.iv_done);
        RecyclerView recyclerView_two = helper.getView(R.id.recyclerView_two);

        int position = helper.getLayoutPosition();
        // Detaching the old adapter keeps a recycled holder from showing another row's third-level
        // list, even briefly.
        recyclerView_two.setAdapter(null);
        recyclerView_two.setVisibility(View.GONE);
        UIUtil.rotateArrowRight(iv_done, false);
        // With the entry gone, the next tap on this row loads its data again.
        expandedStates.remove(position);
        // Rank is position plus one: position 0 shows 1, with no summary-row offset and no medal
        // images.
        tv_ranking.setText(String.valueOf(helper.getLayoutPosition()+1));
        iv_ranking.setVisibility(View.GONE);
        tv_ranking.setVisibility(View.VISIBLE);

        TextView tv_other = helper.getView(R.id.tv_other);
        tv_other.setVisibility(View.GONE);
        helper.setText(R.id.tv_address, item.regionName).setText(R.id.tv_rate, item.examEmployeeNum)
                .setText(R.id.tv_sum, item.firstPassRate).setText(R.id.tv_application, item.rate);
        // Holds this bind's position, item and views, and is replaced on every rebind.
        helper.itemView.setOnClickListener(v -> toggleExpand(position,item,recyclerView_two,iv_done,v));
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }
}
