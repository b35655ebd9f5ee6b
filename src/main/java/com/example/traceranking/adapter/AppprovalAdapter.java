/*
 * Binds one RankingMarketBean per row into item_ranking_layout. The first three layout positions
 * show a medal image in place of the rank text, and every later position shows its 1-based rank as
 * text. Five bean fields then fill the row's text views.
 */
package com.example.traceranking.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.traceranking.R;
import com.example.traceranking.bean.RankingMarketBean;

public class AppprovalAdapter extends BaseQuickAdapter<RankingMarketBean, BaseViewHolder> {

    /**
     * The Context argument is not stored. The adapter passes null as its initial data, so rows
     * appear only once a list is set on it.
     */
    public AppprovalAdapter(Context context){
        super(R.layout.item_ranking_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, RankingMarketBean item) {
        ImageView iv_ranking=holder.getView(R.id.iv_ranking);
        TextView tv_ranking=holder.getView(R.id.tv_ranking);
        // Each branch sets both views' visibility because a recycled holder may still show the
        // other view from its last position. For example, position 4 hides the image and shows
        // "5".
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
        holder.setText(R.id.tv_address,item.marketName)
                .setText(R.id.tv_rate,item.registerAmount)
                .setText(R.id.tv_sum,item.registerRate)
                .setText(R.id.tv_application,item.sampleAmount)
                .setText(R.id.tv_application_no,item.failedRate);
    }
}
