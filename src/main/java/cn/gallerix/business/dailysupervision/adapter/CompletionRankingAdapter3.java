/*
 * Shows regional training statistics as ranked rows, with icons for the top three and text for the
 * rest. Tapping a row whose allowIn is not "1" fetches its sub-level list through SupervisionApi
 * and shows it in a nested RecyclerView with CompletionTwoRankingAdapter. The first tap sends the
 * request, and only a successful, still-current response records the row in expandedStates. Later
 * taps just show or hide the nested list. Each bind resets the row and clears its record, so a
 * rebound row fetches again.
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

public class CompletionRankingAdapter3 extends BaseQuickAdapter<ExaminationSituation,BaseViewHolder> {

    private final Context context;
    /**
     * Keyed by layout position. An entry exists only after that position's sub list has loaded
     * and until the row is bound again. Meanwhile, taps only toggle visibility and do not reload.
     */
    private Map<Integer,Boolean> expandedStates = new HashMap<>();
    private String subTitle;
    private String statName;
    /**
     * Shared by every sub-list request: loadSubList writes the tapped row's regionCode into it,
     * and the same instance goes to each child adapter. A map given through setExtraParams becomes
     * this instance and is modified in place.
     */
    private Map<String, Object> extraParams = new HashMap<>();

    public CompletionRankingAdapter3(String subTitle, String statName, Context context){
        super(R.layout.item_completion_ranking_layout, null);
        this.subTitle = subTitle;
        this.statName = statName;
        this.context = context;
    }

    private BaseHttpObserver<BaseResBean<List<ExaminationSituation>>> createObserver(ExaminationSituation item,
                                                                                     RecyclerView mRecyclerView,
                                                                                     int position,
                                                                                     ImageView iv_done,
                                                                                     String subTitle) {
        return new BaseHttpObserver<BaseResBean<List<ExaminationSituation>>>() {
            @Override
            public void onFailure(int errorCode, String errMsg) {
                // Failure only shows the server message and records nothing in expandedStates, so
                // the next tap on the row sends the request again.
                ToastUtils.showShort(errMsg);
            }

            @Override
            public void onSuccess(BaseResBean<List<ExaminationSituation>> tBaseResBean) {
                // A null response, null data or a row view now bound to another item leaves the
                // row collapsed and unrecorded, so a later tap retries.
                if (tBaseResBean != null && tBaseResBean.getData() != null
                        && mRecyclerView.getTag(R.id.recyclerView_two) == item) {
                    // Each successful load creates a new layout manager and child adapter,
                    // replacing whatever the recycled nested list held.
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                    CompletionTwoRankingAdapter completionRankingAdapter = new CompletionTwoRankingAdapter(subTitle, statName, context);
                    completionRankingAdapter.setQueryParams(extraParams);
                    mRecyclerView.setAdapter(completionRankingAdapter);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    completionRankingAdapter.setNewData(tBaseResBean.getData());
                    // The position is recorded only after data arrives, so from then on taps
                    // toggle visibility instead of fetching again.
                    expandedStates.put(position,true);
                    UIUtil.rotateArrowRight(iv_done, true);
                }
            }
        };
    }

    private void loadSubList(ExaminationSituation item, RecyclerView mRecyclerView, int position, ImageView iv_done,String subTitle) {
        // Overwrites regionCode in the shared map before each request, so the request carries the
        // tapped row's region.
        extraParams.put("regionCode",item.regionCode);
        SupervisionApi.getInstance().getExaminationSituations(
                extraParams,createObserver(item,mRecyclerView,position,iv_done,subTitle));
    }

    private void toggleExpand(ExaminationSituation item, int position,
                              RecyclerView mRecyclerView, ImageView iv_done, View itemView) {
        // Rows with allowIn "1" show the total icon and no arrow, and taps on them are ignored.
        if ("1".equals(item.allowIn)){
            return;
        }
        // A null entry means nothing has loaded for this position, so the tap fetches. Otherwise
        // the nested list and arrow flip between shown and hidden with no network call.
        Boolean isExpended = expandedStates.get(position);
        if (isExpended == null) {
            loadSubList(item,mRecyclerView,position,iv_done,subTitle);
        } else {
            if (mRecyclerView.getVisibility() == View.VISIBLE){
                mRecyclerView.setVisibility(View.GONE);
                UIUtil.rotateArrowRight(iv_done, false);
            }else {
                mRecyclerView.setVisibility(View.VISIBLE);
                UIUtil.rotateArrowRight(iv_done, true);
            }
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, ExaminationSituation item) {
        ImageView ivRanking = helper.getView(R.id.iv_ranking);
        ImageView ivDone = helper.getView(R.id.iv_done);
        TextView tvRanking = helper.getView(R.id.tv_ranking);
        TextView tvAllowIn = helper.getView(R.id.tv_other);
        tvAllowIn.setVisibility(View.GONE);
        RecyclerView mRecyclerView = helper.getView(R.id.recyclerView_two);

        // Captured at bind time and used by both the click handler and the observer as the
        // expandedStates key.
        int position = helper.getLayoutPosition();
        // Tagging the nested list with the bound item lets the observer drop a response that
        // arrives after this view was rebound to another item.
        mRecyclerView.setTag(R.id.recyclerView_two, item);
        // Resets the row to collapsed with no child adapter and clears its record, so a recycled
        // view never shows the previous item's sub list.
        expandedStates.remove(position);
        mRecyclerView.setAdapter(null);
        mRecyclerView.setVisibility(View.GONE);
        UIUtil.rotateArrowRight(ivDone, false);
        if ("1".equals(item.allowIn)){
            ivDone.setVisibility(View.INVISIBLE);
            tvRanking.setVisibility(View.GONE);
            ivRanking.setVisibility(View.VISIBLE);
            ivRanking.setImageResource(R.mipmap.icon_app_exam_total);
        }else {
            ivDone.setVisibility(View.VISIBLE);
            // Layout positions 1, 2 and 3 get ranking icons. Any other position shows the position
            // as text, so position 4 shows "4".
            if (helper.getLayoutPosition()==1){
                tvRanking.setVisibility(View.GONE);
                ivRanking.setVisibility(View.VISIBLE);
                ivRanking.setImageResource(R.mipmap.icon_ranking_1);
            }else if (helper.getLayoutPosition()==2){
                tvRanking.setVisibility(View.GONE);
                ivRanking.setVisibility(View.VISIBLE);
                ivRanking.setImageResource(R.mipmap.icon_ranking_2);
            }else if (helper.getLayoutPosition()==3){
                tvRanking.setVisibility(View.GONE);
                ivRanking.setVisibility(View.VISIBLE);
                ivRanking.setImageResource(R.mipmap.icon_ranking_3);
            }else {
                tvRanking.setVisibility(View.VISIBLE);
                ivRanking.setVisibility(View.GONE);
                tvRanking.setText(String.valueOf(helper.getLayoutPosition()));
            }
        }
        // statName must not be null, because switching on a null String throws
        // NullPointerException. The two personnel statistics put examEmployeeNum in tv_rate, and
        // the enterprise statistic puts entNums there. Any other name leaves the four text views
        // unchanged.
        switch (statName) {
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
            default:
                break;
        }
        helper.itemView.setOnClickListener(v -> {
            //展开或收起下级列表
            toggleExpand(item,position,mRecyclerView,ivDone,v);
        });

    }


    public void setExtraParams(Map<String, Object> params) {
        this.extraParams = params;
    }
}
