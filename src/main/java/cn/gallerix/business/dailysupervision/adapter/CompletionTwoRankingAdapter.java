/*
 * Shows a ranking of training-completion statistics by region, where each row can be expanded into
 * a nested child ranking for that region. Binding resets a row to the collapsed state and fills
 * its columns according to the statistics type chosen at construction. The first tap on a row
 * requests that region's children from SupervisionApi and, on success, attaches a
 * TopThreeRankingAdapter to the row's inner RecyclerView. Later taps only show or hide the list
 * that was already loaded. The loaded-position map and the query-parameter map are shared by every
 * row.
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

public class CompletionTwoRankingAdapter  extends BaseQuickAdapter<ExaminationSituation, BaseViewHolder> {

    /**
     * Maps a layout position to true once that row's children have loaded; a missing key means the
     * next tap will start a request.
     */
    private Map<Integer, Boolean> loadedPositions = new HashMap<>();
    /**
     * A single map that every child request reuses, with its regionCode entry overwritten each
     * time; the same map object is also handed on to the nested adapter.
     */
    private Map<String, Object> queryParams = new HashMap<>();
    private final Context context;
    private String dimension;
    private String statisticsType;

    /**
     * statisticsType must not be null, since convert switches on it; dimension is passed through
     * unchanged to the child adapter.
     */
    public CompletionTwoRankingAdapter( String dimension, String statisticsType,Context context) {
        super(R.layout.item_completion_two_ranking_layout, null);
        this.dimension = dimension;
        this.statisticsType = statisticsType;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExaminationSituation item) {
        TextView tv_ranking = helper.getView(R.id.tv_ranking);
        ImageView iv_ranking = helper.getView(R.id.iv_ranking);
        ImageView iv_done = helper.getView(R.id.iv_done);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView_two);
        int position = helper.getLayoutPosition();
        // Each bind collapses the row and forgets its loaded flag, so a recycled holder never
        // shows another region's child list; as a result, the children are fetched again after the
        // row is rebound.
        recyclerView.setVisibility(View.GONE);
        UIUtil.rotateArrowRight(iv_done, false);
        loadedPositions.remove(position);

        //设置排名
        int p = helper.getLayoutPosition();
        tv_ranking.setText(String.valueOf(p + 1));
        iv_ranking.setVisibility(View.GONE);
        tv_ranking.setVisibility(View.VISIBLE);
        TextView tv_other = helper.getView(R.id.tv_other);
        tv_other.setVisibility(View.GONE);

        // 根据统计类型，设置文本内容
        switch (statisticsType) {
            // The two per-person training statistics show examEmployeeNum in the rate column,
            // while the enterprise statistic shows entNums. Any other type sets no text, so those
            // views keep whatever they already held.
            case "食品安全员年度培训完成统计":
            case "安全总监年度培训完成统计":
                    helper
                        .setText(R.id.tv_address, item.regionName)
                        .setText(R.id.tv_rate, item.examEmployeeNum)
                        .setText(R.id.tv_sum, item.trainDuration)
                        .setText(R.id.tv_application, item.rate);
                break;

            case "企业年度培训完成统计":
                    helper
                        .setText(R.id.tv_address, item.regionName)
                        .setText(R.id.tv_rate, item.entNums)
                        .setText(R.id.tv_sum, item.trainDuration)
                        .setText(R.id.tv_application, item.rate);
                break;
        }

        // The position, item and views are captured at bind time, and the next bind of this holder
        // replaces the listener.
        helper.itemView.setOnClickListener(view -> {
            toggleChildRanking(position, item, recyclerView, iv_done, view);
        });
    }

    // 加载子排行榜
    private void loadChildRanking(ExaminationSituation item, RecyclerView recyclerView, int position, ImageView iv_done, String dim) {
        // This writes into the shared map, which may be a map the caller supplied through
        // setQueryParams, so the caller's regionCode entry is replaced as well.
        queryParams.put("regionCode", item.regionCode);
        // On failure, the server message is shown and no loaded flag is recorded, so the next tap
        // retries the request.
        SupervisionApi.getInstance().getExaminationSituations(queryParams, new BaseHttpObserver<BaseResBean<List<ExaminationSituation>>>() {
            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }

            @Override
            public void onSuccess(BaseResBean<List<ExaminationSituation>> listBaseResBean) {
                // A null response or null data leaves the row collapsed and unflagged, just as a
                // failure does.
                if (listBaseResBean != null && listBaseResBean.getData() != null) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    TopThreeRankingAdapter topThreeRankingAdapter =
                            new TopThreeRankingAdapter(dim, statisticsType, context);
                    // The child adapter receives the same map object, which already has this row's
                    // regionCode set.
                    topThreeRankingAdapter.setParams(queryParams);
                    recyclerView.setAdapter(topThreeRankingAdapter);
                    recyclerView.setVisibility(View.VISIBLE);
                    topThreeRankingAdapter.setNewData(listBaseResBean.getData());
                    // The flag is recorded only after the child list is attached, so toggling
                    // never shows a RecyclerView that has no adapter.
                    loadedPositions.put(position, true);
                    UIUtil.rotateArrowRight(iv_done, true);
                }
            }
        });
    }

    // 切换子排行榜的显示和隐藏
    private void toggleChildRanking(int position, ExaminationSituation item, RecyclerView recyclerView, ImageView iv_done, View view) {
        // A lookup with get returns null for a position that was never loaded or was cleared by a
        // rebind; either case triggers a fresh load.
        Boolean loadedPosition = loadedPositions.get(position);
        if (loadedPosition == null) {
            loadChildRanking(item, recyclerView, position, iv_done, dimension);
        } else {
            // Once the row has loaded, taps switch between VISIBLE and GONE and turn the arrow to
            // match, without making any network call.
            if (recyclerView.getVisibility() == View.VISIBLE) {
                recyclerView.setVisibility(View.GONE);
                UIUtil.rotateArrowRight(iv_done, false);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                UIUtil.rotateArrowRight(iv_done, true);
            }
        }
    }

    /**
     * This replaces the map reference, so later requests add their regionCode entry directly into
     * the caller's map.
     */
    public void setQueryParams(Map<String, Object> queryParams) {
        this.queryParams = queryParams;
    }




}
