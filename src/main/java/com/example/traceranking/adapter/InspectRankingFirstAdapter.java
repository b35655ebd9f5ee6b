/*
 * Shows the top level of a three-level inspection ranking in which each InspectRankingDetailEntity
 * row can open a nested RecyclerView. That nested list holds an InspectRankingSecondAdapter over
 * the row's node list, which in turn nests InspectRankingThirdAdapter. Open or closed state lives
 * in expandedNodes, keyed by layout position. convert reads that map to restore a row, and the
 * click listener calls toggleChildren, which either expands through expandChildren or hides the
 * list.
 */
package com.example.traceranking.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.core.utils.UIUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.traceranking.R;
import com.example.traceranking.bean.InspectRankingDetailEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InspectRankingFirstAdapter extends BaseQuickAdapter<InspectRankingDetailEntity, BaseViewHolder> {
    private final Context context;
    /**
     * Maps layout position to whether that row is open; a missing key and false both mean closed.
     * The state follows the position, not the entity, so replacing the data leaves earlier keys in
     * place.
     */
    private Map<Integer, Boolean> expandedNodes = new HashMap<>();
    /**
     * Passed on to each InspectRankingSecondAdapter; this adapter's own binding never reads it.
     */
    int rankingType =0;

    public InspectRankingFirstAdapter(int rankingType, Context context) {
        super(R.layout.item_inspect_ranking_first_layout, null);
        this.rankingType = rankingType;
        this.context = context;
    }

    /**
     * Does nothing when node is null or empty. No key is stored then, so every later tap retries
     * the expand. The nested list gets its LayoutManager and adapter only here, on each
     * successful expand.
     */
    private void expandChildren(InspectRankingDetailEntity item, RecyclerView rvChildren, int layoutPosition, ImageView imageView, int rankingType) {
        // 展开节点时加载子节点并显示 RecyclerView
        List<InspectRankingDetailEntity> childList = item.node;
        if (childList != null && childList.size() > 0) {
            rvChildren.setLayoutManager(new LinearLayoutManager(context));
            rvChildren.setAdapter(new InspectRankingSecondAdapter(context, childList, rankingType));
            rvChildren.setVisibility(View.VISIBLE);
            expandedNodes.put(layoutPosition, true);
            UIUtil.rotateArrowRight(imageView, true);
        }
    }

    // 切换展开/收起状态
    private void toggleChildren(int layoutPosition, InspectRankingDetailEntity item, RecyclerView rvChildren, ImageView imageView, View view) {
        // Taps follow the stored state of the position: an expand rebuilds the child adapter from
        // item.node, a collapse hides the nested list and records the position as collapsed.
        Boolean isExpanded = expandedNodes.get(layoutPosition);
        // A null entry means the row was never opened and false means it was closed; both take the
        // expand path, which rebuilds the nested adapter.
        if (isExpanded == null || !isExpanded){
            // 如果之前未展开过，则展开
            expandChildren(item, rvChildren, layoutPosition, imageView, rankingType);
        }else {
            // 切换可见性
            rvChildren.setVisibility(View.GONE);
            UIUtil.rotateArrowRight(imageView, false);
            expandedNodes.put(layoutPosition, false);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, InspectRankingDetailEntity item) {
        ImageView iv_ranking=holder.getView(R.id.iv_ranking);
        ImageView iv_done=holder.getView(R.id.iv_done);
        TextView tv_ranking=holder.getView(R.id.tv_ranking);
        RecyclerView rvChildren = holder.getView(R.id.recyclerView_two);
        // Captured once per bind and used by the click lambda, so a tap acts on the position the
        // holder had when it was last bound.
        int layoutPosition = holder.getLayoutPosition();
        // Positions 0 to 2 show icon_ranking_1 to icon_ranking_3 with the text hidden. From
        // position 3 on, the text shows position plus one, so position 3 shows "4". Both views are
        // set in each branch because holders are recycled.
        if (holder.getLayoutPosition()==0){
            tv_ranking.setVisibility(View.GONE);
            iv_ranking.setVisibility(View.VISIBLE);
            iv_ranking.setImageResource(R.mipmap.icon_ranking_1);
        }else  if (holder.getLayoutPosition()==1){
            tv_ranking.setVisibility(View.GONE);
            iv_ranking.setVisibility(View.VISIBLE);
            iv_ranking.setImageResource(R.mipmap.icon_ranking_2);
        }else if (holder.getLayoutPosition()==2){
            tv_ranking.setVisibility(View.GONE);
            iv_ranking.setVisibility(View.VISIBLE);
            iv_ranking.setImageResource(R.mipmap.icon_ranking_3);
        }else {
            tv_ranking.setVisibility(View.VISIBLE);
            iv_ranking.setVisibility(View.GONE);
            tv_ranking.setText(String.valueOf(holder.getLayoutPosition()+1));
        }
            holder.setText(R.id.tv_area,item.orgName)
                    .setText(R.id.tv_ent_sum,item.qyzs)
                    .setText(R.id.tv_inspect_sum,item.hc)
                    .setText(R.id.tv_inspect_ent_rate,item.checkCoverage);

        // For a row stored as open, convert rebuilds the nested adapter from the current item's
        // node list, so a recycled holder never keeps another row's children. Every other row is
        // hidden and its arrow reset.
        if (Boolean.TRUE.equals(expandedNodes.get(layoutPosition))) {
            expandChildren(item, rvChildren, layoutPosition, iv_done, rankingType);
        } else {
            rvChildren.setVisibility(View.GONE);
            UIUtil.rotateArrowRight(iv_done, false);
        }
        // 点击事件：点击item展开子节点
        holder.itemView.setOnClickListener(view -> toggleChildren(layoutPosition,item, rvChildren,iv_done, view));
    }
}
