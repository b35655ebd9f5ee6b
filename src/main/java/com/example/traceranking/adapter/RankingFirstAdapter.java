/*
 * Top level of a three-level ranking of RankingBean.RecordsDTO rows, each able to open into
 * RankingSecondAdapter and from there into RankingThirdAdapter. rankingType chooses which five
 * record fields fill a row's texts and is passed down to both nested levels. expandedNodes holds
 * open or closed state per position. The click lambda calls toggleChildren, which builds the
 * nested list through expandChildren on first use and afterwards flips visibility, while convert
 * restores visibility and the nested adapter from the map on every bind.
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
import com.example.traceranking.bean.RankingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RankingFirstAdapter extends BaseQuickAdapter<RankingBean.RecordsDTO, BaseViewHolder> {
    private final Context context;
    /**
     * Maps layout position to open (true) or closed (false). A missing key means the row has never
     * opened successfully, and keys follow the position rather than the record.
     */
    private Map<Integer, Boolean> expandedNodes = new HashMap<>();
    /**
     * Read in convert to pick the bound fields: 1 and 2 each bind a different set, and any other
     * value sets none of the five text views. It is also handed to the nested adapters.
     */
    int rankingType =0;

    public RankingFirstAdapter(int rankingType, Context context) {
        super(R.layout.item_ranking_layout, null);
        this.rankingType = rankingType;
        this.context = context;
    }

    /**
     * Does nothing when node is null or empty. No key is stored then, so the next tap tries again.
     * The nested list gets its LayoutManager and RankingSecondAdapter on the first successful
     * expand, and convert sets them again when a holder is bound to a row that has a stored key.
     */
    private void expandChildren(RankingBean.RecordsDTO item, RecyclerView rvChildren, int layoutPosition, ImageView imageView, int rankingType) {
        // 展开节点时加载子节点并显示 RecyclerView
        List<RankingBean.RecordsDTO> childList = item.node;
        if (childList != null && childList.size() > 0) {
            rvChildren.setLayoutManager(new LinearLayoutManager(context));
            rvChildren.setAdapter(new RankingSecondAdapter(context, childList, rankingType));
            rvChildren.setVisibility(View.VISIBLE);
            expandedNodes.put(layoutPosition, true);
            UIUtil.rotateArrowRight(imageView, true);
        }
    }

    // 切换展开/收起状态
    private void toggleChildren(int layoutPosition, RankingBean.RecordsDTO item, RecyclerView rvChildren, ImageView imageView, View view) {
        // After the first expand, taps only flip the nested list's visibility and the arrow, and
        // the new state is stored in expandedNodes.
        Boolean isExpanded = expandedNodes.get(layoutPosition);
        if (isExpanded == null){
            // 如果之前未展开过，则展开
            expandChildren(item, rvChildren, layoutPosition, imageView, rankingType);
        }else {
            // 切换可见性
            if (rvChildren.getVisibility() == View.VISIBLE) {
               rvChildren.setVisibility(View.GONE);
               expandedNodes.put(layoutPosition, false);
               UIUtil.rotateArrowRight(imageView, false);
            } else {
               rvChildren.setVisibility(View.VISIBLE);
               expandedNodes.put(layoutPosition, true);
               UIUtil.rotateArrowRight(imageView, true);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, RankingBean.RecordsDTO item) {
        ImageView iv_ranking=holder.getView(R.id.iv_ranking);
        ImageView iv_done=holder.getView(R.id.iv_done);
        TextView tv_ranking=holder.getView(R.id.tv_ranking);
        RecyclerView rvChildren = holder.getView(R.id.recyclerView_two);
        int layoutPosition = holder.getLayoutPosition();
        Boolean expanded = expandedNodes.get(layoutPosition);
        // Any stored key means the row opened once, so the nested adapter is rebuilt from this
        // item's node list even when the row is closed. A LayoutManager is added only if the
        // recycled view has none yet.
        if (expanded != null) {
            if (rvChildren.getLayoutManager() == null) {
                rvChildren.setLayoutManager(new LinearLayoutManager(context));
            }
            rvChildren.setAdapter(new RankingSecondAdapter(context, item.node, rankingType));
        }
        // Only a stored true shows the nested list and turns the arrow; a null or false entry
        // hides it.
        rvChildren.setVisibility(Boolean.TRUE.equals(expanded) ? View.VISIBLE : View.GONE);
        UIUtil.rotateArrowRight(iv_done, Boolean.TRUE.equals(expanded));
        // Positions 0, 1 and 2 show icon_ranking_1, icon_ranking_2 and icon_ranking_3 and hide the
        // number; position 5 hides the image and shows "6".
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
        // For rankingType 1 the columns get jgjc, per, qyCount, used and unused. For 2 they get
        // jgjc, usedRange, used, foodCount and billCount. The same view id can therefore hold a
        // different field depending on the type.
        if (rankingType==1){
            holder.setText(R.id.tv_address,item.jgjc)
                    .setText(R.id.tv_rate,item.per)
                    .setText(R.id.tv_sum,item.qyCount)
                    .setText(R.id.tv_application,item.used)
                    .setText(R.id.tv_application_no,item.unused);
        } else if (rankingType==2) {
            holder.setText(R.id.tv_address,item.jgjc)
                    .setText(R.id.tv_rate,item.usedRange)
                    .setText(R.id.tv_sum,item.used)
                    .setText(R.id.tv_application,item.foodCount)
                    .setText(R.id.tv_application_no,item.billCount);
        }
        // 点击事件：点击item展开子节点
        holder.itemView.setOnClickListener(view -> toggleChildren(layoutPosition,item, rvChildren,iv_done, view));
    }
}
