/*
 * Binds the second-level ranking rows shown inside a top-level row, and lets each one load a third
 * level. The first click fetches children by orgCode through the endpoint picked by type, then
 * caches the returned list in map under the row's layout position. Later clicks toggle the nested
 * list, building a fresh StatisticsThreeAdapter from the cache without a network call. Binding
 * does not clear the cache, so entries stay tied to positions across rebinding.
 */
package com.example.traceranking.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.LoadingDialog;
import cn.gallerix.core.utils.UIUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.traceranking.R;
import com.example.traceranking.api.RankingRepository;
import com.example.traceranking.bean.BrightKitchenBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatisticsTwoAdapter extends BaseQuickAdapter<BrightKitchenBean, BaseViewHolder> {

    private final Context context;
    private final int type;
    /**
     * Layout position maps to the child list from the last successful non-empty load at that
     * position.
     */
    private Map<Integer,List<BrightKitchenBean>> map=new HashMap<>();

    public StatisticsTwoAdapter(Context context, List<BrightKitchenBean> data, int type) {
        super(R.layout.item_ranking_two_layout, data);
        this.context=context;
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder holder, BrightKitchenBean item) {
        TextView tv = holder.getView(R.id.tv_ranking);
        ImageView ivDown = holder.getView(R.id.iv_done);
        RecyclerView recyclerView = holder.getView(R.id.recyclerView_three);
        // Captured at bind time. The listener and the callbacks read and write the cache under
        // this key.
        int layoutPosition = holder.getLayoutPosition();
        // Each bind starts collapsed, even when the cache holds children, so reopening needs a
        // click.
        recyclerView.setVisibility(View.GONE);
        UIUtil.rotateArrowRight(ivDown, false);

        // Plain 1-based number with no medals: position 0 shows "1".
        tv.setText(String.valueOf(holder.getLayoutPosition() + 1));

        if (type == 1) {
            holder.getView(R.id.tv_application_no).setVisibility(View.GONE);
            holder.setText(R.id.tv_address, item.orgName)
                    .setText(R.id.tv_rate, item.videoUserNum)
                    .setText(R.id.tv_sum, item.deviceNum)
                    .setText(R.id.tv_application, item.deviceRatio);

        } else {
            holder.getView(R.id.tv_application_no).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_address, item.orgName)
                    .setText(R.id.tv_rate, item.spillegalNum)
                    .setText(R.id.tv_sum, item.rectifyNum)
                    .setText(R.id.tv_application, item.noRectifyNum)
                    .setText(R.id.tv_application_no, item.rectifyRatio);
        }

        holder.itemView.setOnClickListener(v -> {
            // A cache miss triggers a fetch. A hit toggles, and on show a new adapter is built
            // from the cached list.
            if (map.get(layoutPosition)==null){
                getTwoData(item, recyclerView, layoutPosition, ivDown, type);
            }else {
                if (recyclerView.getVisibility() == View.VISIBLE) {
                    recyclerView.setVisibility(View.GONE);
                    UIUtil.rotateArrowRight(ivDown, false);
                } else {
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    recyclerView.setAdapter(new StatisticsThreeAdapter(context, map.get(layoutPosition), type));
                    recyclerView.setVisibility(View.VISIBLE);
                    UIUtil.rotateArrowRight(ivDown, true);
                }
            }
        });
    }

    //    获取统计分析数据（二级页面）
    private void getTwoData(BrightKitchenBean item, RecyclerView recyclerView, int layoutPosition, ImageView ivDown, int type) {
        // Shows a modal loading dialog, and both callbacks close it.
        LoadingDialog.showDialogForLoading(mContext, "正在加载，请稍后", false);
        if (type==1){
            RankingRepository.getInstance().loadVideoRanking(item.orgCode,new BaseHttpObserver<BaseResBean<List<BrightKitchenBean>>>() {
                @Override
                public void onSuccess(BaseResBean<List<BrightKitchenBean>> response) {
                    // Null and empty results are treated alike: the nested list stays hidden, a
                    // toast is shown and nothing is cached, so the next click fetches again.
                    if (response.getData()!=null&&!response.getData().isEmpty()){
                        List<BrightKitchenBean> data = response.getData();
                        recyclerView.setLayoutManager(new LinearLayoutManager(context));
                        StatisticsThreeAdapter adapter = new StatisticsThreeAdapter(context,data,type);
                        recyclerView.setAdapter(adapter);
                        recyclerView.setVisibility(View.VISIBLE);
                        // Caching the list lets the row reopen without another request.
                        map.put(layoutPosition,data);
                        UIUtil.rotateArrowRight(ivDown, true);
                    }else {
                        recyclerView.setVisibility(View.GONE);
                        ToastUtils.showShort("没有数据");
                    }
                    LoadingDialog.cancelDialogForLoading();
                }

                @Override
                public void onFailure(int code, String msg) {
                    // Only closes the dialog. Nothing is cached, so the next click retries.
                    LoadingDialog.cancelDialogForLoading();
                }
            });
        }else {
            // Non-1 types use the illegal-rectify endpoint, with the same handling as the branch
            // above.
            RankingRepository.getInstance().loadVideoIllegalRectify(item.orgCode,new BaseHttpObserver<BaseResBean<List<BrightKitchenBean>>>() {
                @Override
                public void onSuccess(BaseResBean<List<BrightKitchenBean>> response) {
                    if (response.getData()!=null&&!response.getData().isEmpty()){
                        List<BrightKitchenBean> data = response.getData();
                        recyclerView.setLayoutManager(new LinearLayoutManager(context));
                        StatisticsThreeAdapter adapter = new StatisticsThreeAdapter(context,data,type);
                        recyclerView.setAdapter(adapter);
                        recyclerView.setVisibility(View.VISIBLE);
                        map.put(layoutPosition,data);
                        UIUtil.rotateArrowRight(ivDown, true);
                    }else {
                        recyclerView.setVisibility(View.GONE);
                        ToastUtils.showShort("没有数据");
                    }
                    LoadingDialog.cancelDialogForLoading();
                }

                @Override
                public void onFailure(int code, String msg) {
                    LoadingDialog.cancelDialogForLoading();
                }
            });
        }
    }
}
