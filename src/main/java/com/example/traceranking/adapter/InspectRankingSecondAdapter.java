/*
 * Second level of the inspection ranking, shown inside a first-level row, where each row can open
 * a nested list backed by InspectRankingThirdAdapter over its node entries. For each layout
 * position, expandedNodes keeps the child list from the first successful expand. Later taps only
 * flip visibility. convert rebuilds the nested adapter from the stored list but always binds the
 * row closed.
 */
package com.example.traceranking.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.core.utils.UIUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.traceranking.R;
import com.example.traceranking.bean.InspectRankingDetailEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InspectRankingSecondAdapter extends BaseQuickAdapter<InspectRankingDetailEntity, BaseViewHolder> {
    private final Context context;
    /**
     * Keyed by layout position within this nested list. A non-null value marks a row that has
     * opened at least once and holds the child list to reuse; empty node lists are never stored.
     */
    private Map<Integer, List<InspectRankingDetailEntity>> expandedNodes = new HashMap<>();
    private final int rankingType;

    public InspectRankingSecondAdapter(Context context, List<InspectRankingDetailEntity> data, int rankingType) {
        super(R.layout.item_inspect_ranking_second_layout, data);
        this.context = context;
        this.rankingType = rankingType;
    }


    private void expandChildren(InspectRankingDetailEntity item, RecyclerView rvChildren, int layoutPosition,
                                ImageView imageView, int rankingType) {
        // 展开节点时加载子节点并显示 RecyclerView
        List<InspectRankingDetailEntity> childList = item.node;
        // On a null or empty node list, the nested view is hidden and a short toast is shown. No
        // key is stored, so the next tap tries the expand again.
        if (childList != null && childList.size() > 0) {
            rvChildren.setLayoutManager(new LinearLayoutManager(context));
            rvChildren.setAdapter(new InspectRankingThirdAdapter(context, childList, rankingType));
            rvChildren.setVisibility(View.VISIBLE);
            expandedNodes.put(layoutPosition, childList);
            UIUtil.rotateArrowRight(imageView, true);
        } else {
            rvChildren.setVisibility(View.GONE);
            ToastUtils.showShort("没有数据");
        }
    }

    // 切换展开/收起状态
    private void toggleChildren(int layoutPosition, InspectRankingDetailEntity item, RecyclerView rvChildren,
                                ImageView imageView, View view) {
        List<InspectRankingDetailEntity> expandedList = expandedNodes.get(layoutPosition);
        // Once a list is stored, the nested view's current visibility decides the tap: visible
        // becomes hidden and hidden becomes visible, without rebuilding the adapter or changing
        // the map.
        if (expandedList == null) {
            // 如果之前未展开过，则展开
            expandChildren(item, rvChildren, layoutPosition, imageView, rankingType);
        } else {
            // 切换可见性
            if (rvChildren.getVisibility() == View.VISIBLE) {
                rvChildren.setVisibility(View.GONE);
                UIUtil.rotateArrowRight(imageView, false);
            } else {
                rvChildren.setVisibility(View.VISIBLE);
                UIUtil.rotateArrowRight(imageView, true);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, InspectRankingDetailEntity item) {
        TextView tv_ranking = holder.getView(R.id.tv_ranking);
        ImageView iv_done = holder.getView(R.id.iv_done);
        RecyclerView rvChildren = holder.getView(R.id.recyclerView_three);
        int layoutPosition = holder.getLayoutPosition();
        List<InspectRankingDetailEntity> expandedList = expandedNodes.get(layoutPosition);
        // Rebinding from the stored list keeps a recycled holder from showing another row's
        // children. The row is then always bound closed, so after any rebind the next tap shows
        // the stored list again.
        if (expandedList != null) {
            rvChildren.setLayoutManager(new LinearLayoutManager(context));
            rvChildren.setAdapter(new InspectRankingThirdAdapter(context, expandedList, rankingType));
        }
        rvChildren.setVisibility(View.GONE);
        UIUtil.rotateArrowRight(iv_done, false);
        // Second-level rows always show a plain 1-based rank counted within this nested list, with
        // no medal images.
        tv_ranking.setText(String.valueOf(holder.getLayoutPosition() + 1));

        holder.setText(R.id.tv_area, item.orgName)
                .setText(R.id.tv_ent_sum, item.qyzs)
                .setText(R.id.tv_inspect_sum, item.hc)
                .setText(R.id.tv_inspect_ent_rate, item.checkCoverage);

        // 点击事件：点击item展开子节点
        holder.itemView.setOnClickListener(view -> toggleChildren(layoutPosition, item, rvChildren, iv_done, view));
    }
}
