/*
 * Shows the top level of a ranking list and lets each row expand into a nested second-level list.
 * The type value picks both the columns shown and which repository call loads the children, with 1
 * taking the video fields and any other value taking the illegal-rectify fields. On the first
 * click, a row fetches its children by orgCode, attaches a StatisticsTwoAdapter and marks its
 * layout position in map. Later clicks only toggle visibility. Each bind clears that position's
 * mark, so a rebound row fetches again on its next click.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.traceranking.R;
import com.example.traceranking.api.RankingRepository;
import com.example.traceranking.bean.BrightKitchenBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatisticsAdapter extends BaseQuickAdapter<BrightKitchenBean, BaseViewHolder> {

    /**
     * Used to build the nested list's layout manager and child adapter.
     */
    private final Context context;
    int type;
    /**
     * Layout position maps to true once that row's children have loaded. A missing entry means the
     * next click fetches.
     */
    private Map<Integer,Boolean> map=new HashMap<>();

    public StatisticsAdapter(int type, Context context) {
        // Starts with no data; rows are supplied later.
        super(R.layout.item_ranking_layout,null);
        this.type=type;
        this.context=context;
    }
    @Override
    protected void convert(BaseViewHolder holder, BrightKitchenBean item) {
        ImageView iv = holder.getView(R.id.iv_ranking);
        ImageView ivDown = holder.getView(R.id.iv_done);
        TextView tv = holder.getView(R.id.tv_ranking);
        RecyclerView recyclerViewTwo = holder.getView(R.id.recyclerView_two);
        // Captured at bind time. The click listener and the network callbacks use this value, not
        // the position at click time.
        int layoutPosition = holder.getLayoutPosition();
        // A recycled view may carry another row's child list, so each bind starts collapsed and unloaded.
        recyclerViewTwo.setAdapter(null);
        recyclerViewTwo.setVisibility(View.GONE);
        UIUtil.rotateArrowRight(ivDown, false);
        map.remove(layoutPosition);
        // Every row counts toward the rank here. Positions 0 to 2 show medal icons, and later rows
        // show position + 1, so position 5 shows "6".
        if (holder.getLayoutPosition() == 0) {
            tv.setVisibility(View.GONE);
            iv.setVisibility(View.VISIBLE);
            iv.setImageResource(R.mipmap.icon_ranking_1);
        } else if (holder.getLayoutPosition() == 1) {
            tv.setVisibility(View.GONE);
            iv.setVisibility(View.VISIBLE);
            iv.setImageResource(R.mipmap.icon_ranking_2);
        } else if (holder.getLayoutPosition() == 2) {
            tv.setVisibility(View.GONE);
            iv.setVisibility(View.VISIBLE);
            iv.setImageResource(R.mipmap.icon_ranking_3);
        } else {
            tv.setVisibility(View.VISIBLE);
            iv.setVisibility(View.GONE);
            tv.setText(String.valueOf(holder.getLayoutPosition() + 1));
        }
        // Type 1 hides the fifth column and fills four from the video fields. Other types fill all
        // five from the illegal and rectify fields.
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

        // Without a load mark, the click fetches. With one, it only flips the nested list and
        // arrow with no network call.
        holder.itemView.setOnClickListener(v -> {
            if (map.get(layoutPosition)==null){
                getTwoData(item, recyclerViewTwo, layoutPosition,ivDown,type);
            }else {
                if (recyclerViewTwo.getVisibility()==View.VISIBLE){
                    recyclerViewTwo.setVisibility(View.GONE);
                    UIUtil.rotateArrowRight(ivDown, false);
                }else {
                    recyclerViewTwo.setVisibility(View.VISIBLE);
                    UIUtil.rotateArrowRight(ivDown, true);
                }

            }
        });
    }

    //    获取统计分析数据（二级页面）
    private void getTwoData(BrightKitchenBean item, RecyclerView recyclerViewTwo, int layoutPosition, ImageView ivDown,int type) {
        LoadingDialog.showDialogForLoading(mContext, "正在加载，请稍后", false);
        if (type==1){
            RankingRepository.getInstance().loadVideoRanking(item.orgCode,new BaseHttpObserver<BaseResBean<List<BrightKitchenBean>>>() {
                @Override
                public void onSuccess(BaseResBean<List<BrightKitchenBean>> response) {
                    // Only null data is rejected. An empty list still attaches and expands with no
                    // rows, while null data leaves the row collapsed and unmarked.
                    if (response.getData()!=null&&response.getData()!=null){
                        List<BrightKitchenBean> data = response.getData();
                        recyclerViewTwo.setLayoutManager(new LinearLayoutManager(context));
                        StatisticsTwoAdapter adapter = new StatisticsTwoAdapter(context,data,type);
                        recyclerViewTwo.setAdapter(adapter);
                        recyclerViewTwo.setVisibility(View.VISIBLE);
                        // The row is marked only after its adapter is attached, so a failed load
                        // leaves the next click to fetch again.
                        map.put(layoutPosition,true);
                        UIUtil.rotateArrowRight(ivDown, true);
                    }
                    LoadingDialog.cancelDialogForLoading();
                }

                @Override
                public void onFailure(int code, String msg) {
                    // Only closes the dialog. The row stays collapsed and unmarked, so the next
                    // click retries.
                    LoadingDialog.cancelDialogForLoading();
                }
            });
        }else {
            // Non-1 types load from the illegal-rectify endpoint, with the same handling as above.
            RankingRepository.getInstance().loadVideoIllegalRectify(item.orgCode,new BaseHttpObserver<BaseResBean<List<BrightKitchenBean>>>() {
                @Override
                public void onSuccess(BaseResBean<List<BrightKitchenBean>> response) {
                    if (response.getData()!=null&&response.getData()!=null){
                        List<BrightKitchenBean> data = response.getData();
                        recyclerViewTwo.setLayoutManager(new LinearLayoutManager(context));
                        StatisticsTwoAdapter adapter = new StatisticsTwoAdapter(context,data,type);
                        recyclerViewTwo.setAdapter(adapter);
                        recyclerViewTwo.setVisibility(View.VISIBLE);
                        map.put(layoutPosition,true);
                        UIUtil.rotateArrowRight(ivDown, true);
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
