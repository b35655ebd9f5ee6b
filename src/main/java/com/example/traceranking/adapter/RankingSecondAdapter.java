/*
 * Second level of the ranking, nested inside a RankingFirstAdapter row. Each RecordsDTO row shows
 * its 1-based rank and five fields chosen by rankingType, and can open into a RankingThirdAdapter
 * list over its node entries. For each layout position, expandedNodes stores the child list from
 * the first successful expand. toggleChildren uses that list to choose between expandChildren and
 * a plain visibility flip, and convert uses it to rebuild the nested adapter.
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
import com.example.traceranking.bean.RankingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RankingSecondAdapter extends BaseQuickAdapter<RankingBean.RecordsDTO, BaseViewHolder> {
    private final Context context;
    /**
     * A non-null value marks a row that has opened once and holds the list to reuse; only
     * non-empty lists are stored. Keys are positions within this nested list.
     */
    private Map<Integer, List<RankingBean.RecordsDTO>> expandedNodes = new HashMap<>();
    private final int rankingType;

    public RankingSecondAdapter(Context context, List<RankingBean.RecordsDTO> data, int rankingType) {
        super(R.layout.item_ranking_two_layout, data);
        this.context = context;
        this.rankingType = rankingType;
    }


    private void expandChildren(RankingBean.RecordsDTO item, RecyclerView rvChildren, int layoutPosition,
                                ImageView imageView, int rankingType) {
        // 展开节点时加载子节点并显示 RecyclerView
        List<RankingBean.RecordsDTO> childList = item.node;
        // The nested list and its adapter are built here on the first successful expand, and again
        // by convert when a holder is bound to a stored row.
        if (childList != null && childList.size() > 0) {
            rvChildren.setLayoutManager(new LinearLayoutManager(context));
            rvChildren.setAdapter(new RankingThirdAdapter(context, childList, rankingType));
            rvChildren.setVisibility(View.VISIBLE);
            expandedNodes.put(layoutPosition, childList);
            UIUtil.rotateArrowRight(imageView, true);
        } else {
            // For a null or empty node list, the nested view is hidden and a toast is shown, but
            // nothing is stored, so the next tap retries the expand.
            rvChildren.setVisibility(View.GONE);
            ToastUtils.showShort("没有数据");
        }
    }

    // 切换展开/收起状态
    private void toggleChildren(int layoutPosition, RankingBean.RecordsDTO item, RecyclerView rvChildren,
                                ImageView imageView, View view) {
        List<RankingBean.RecordsDTO> expandedList = expandedNodes.get(layoutPosition);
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
    protected void convert(BaseViewHolder holder, RankingBean.RecordsDTO item) {
        TextView tv_ranking = holder.getView(R.id.tv_ranking);
        ImageView iv_done = holder.getView(R.id.iv_done);
        RecyclerView rvChildren = holder.getView(R.id.recyclerView_three);
        // Captured for the click lambda, so a tap acts on the position the holder had when it was
        // last bound.
        int layoutPosition = holder.getLayoutPosition();
        tv_ranking.setText(String.valueOf(holder.getLayoutPosition() + 1));
        // Same field choice as the first level: rankingType 1 or 2 picks the five fields, and any
        // other value leaves the text views as the layout or a previous binding set them.
        if (rankingType == 1) {
            holder.setText(R.id.tv_address, item.jgjc)
                    .setText(R.id.tv_rate, item.per)
                    .setText(R.id.tv_sum, item.qyCount)
                    .setText(R.id.tv_application, item.used)
                    .setText(R.id.tv_application_no, item.unused);
        } else if (rankingType == 2) {
            holder.setText(R.id.tv_address, item.jgjc)
                    .setText(R.id.tv_rate, item.usedRange)
                    .setText(R.id.tv_sum, item.used)
                    .setText(R.id.tv_application, item.foodCount)
                    .setText(R.id.tv_application_no, item.billCount);
        }

        // A recycled holder may still show another row's children, so rebind this row's list collapsed.
        List<RankingBean.RecordsDTO> storedList = expandedNodes.get(layoutPosition);
        if (storedList != null) {
            rvChildren.setLayoutManager(new LinearLayoutManager(context));
            rvChildren.setAdapter(new RankingThirdAdapter(context, storedList, rankingType));
        }
        // Every bind ends closed, so a row that was open closes when it rebinds. A later tap then
        // shows the stored list because its key exists.
        rvChildren.setVisibility(View.GONE);
        UIUtil.rotateArrowRight(iv_done, false);

        // 点击事件：点击item展开子节点
        holder.itemView.setOnClickListener(view -> toggleChildren(layoutPosition, item, rvChildren, iv_done, view));
    }
}
