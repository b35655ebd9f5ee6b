/*
 * Runs the middle level of a nested ranking list: each row shows one organisation's rank and
 * figures, and a tap expands a nested RecyclerView of LeafRankingAdapter rows beneath it. The
 * first tap at a position goes through loadChildren, which sends the request chosen by rankType
 * under the row's orgCode. On non-null data it installs the leaf adapter and stores the list in
 * childrenCache. Later taps at that position are handled from the cache by toggleChildren, without
 * any request. Each bind collapses the row, so a rebound row always starts closed.
 */
package com.example.traceranking.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class MiddleRankingAdapter extends BaseQuickAdapter<BrightKitchenBean, BaseViewHolder> {

    /**
     * Used for the nested lists' layout managers and leaf adapters.
     */
    private final Context context;
    private final int rankType;

    /**
     * Child lists keyed by layout position at bind time. An entry exists only after a successful
     * non-null load, and entries are only ever added in this class.
     */
    private Map<Integer, List<BrightKitchenBean>> childrenCache = new HashMap<>();

    public MiddleRankingAdapter(Context context, List<BrightKitchenBean> data, int rankType) {
        super(R.layout.item_ranking_two_layout, data);
        this.context = context;
        this.rankType = rankType;
    }

    /**
     * The two branches differ only in the repository call: rankType 1 uses loadVideoRanking, and
     * any other value uses loadVideoIllegalRectify. The loading dialog is closed in onFailure and
     * at the end of onSuccess, so each finished request closes it. A failure stores nothing, so
     * the next tap retries.
     */
    private void loadChildren(BrightKitchenBean brightKitchenBean, RecyclerView recyclerView, int position, ImageView imageView, int rankType) {
        // mContext is the context kept by BaseQuickAdapter.
        LoadingDialog.showDialogForLoading(mContext, "正在加载，请稍后", false);
        if (rankType == 1) {
            RankingRepository.getInstance().loadVideoRanking(brightKitchenBean.orgCode, new BaseHttpObserver<BaseResBean<List<BrightKitchenBean>>>() {
                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    LoadingDialog.cancelDialogForLoading();
                }

                @Override
                public void onSuccess(BaseResBean<List<BrightKitchenBean>> baseResBean) {
                    // Null data hides the list and shows a toast without caching. An empty but
                    // non-null list is cached and shown as an empty nested list.
                    if (baseResBean.getData() != null) {
                        List<BrightKitchenBean> data = baseResBean.getData();
                        recyclerView.setLayoutManager(new LinearLayoutManager(context));
                        LeafRankingAdapter leafRankingAdapter = new LeafRankingAdapter(context, data, rankType);
                        recyclerView.setAdapter(leafRankingAdapter);
                        recyclerView.setVisibility(View.VISIBLE);
                        // Caching here is what turns later taps at this position into plain
                        // toggles.
                        childrenCache.put(position, data);
                        //打开, 向右旋转箭头
                        UIUtil.rotateArrowRight(imageView, true);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        ToastUtils.showShort("没有数据");
                    }
                    LoadingDialog.cancelDialogForLoading();
                }
            });
        } else {
            RankingRepository.getInstance().loadVideoIllegalRectify(brightKitchenBean.orgCode, new BaseHttpObserver<BaseResBean<List<BrightKitchenBean>>>() {
                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    LoadingDialog.cancelDialogForLoading();
                }

                @Override
                public void onSuccess(BaseResBean<List<BrightKitchenBean>> baseResBean) {
                    if (baseResBean.getData() != null) {
                        List<BrightKitchenBean> data = baseResBean.getData();
                        recyclerView.setLayoutManager(new LinearLayoutManager(context));
                        LeafRankingAdapter leafRankingAdapter = new LeafRankingAdapter(context, data, rankType);
                        recyclerView.setAdapter(leafRankingAdapter);
                        recyclerView.setVisibility(View.VISIBLE);
                        childrenCache.put(position, data);
                        //打开, 向右旋转箭头
                        UIUtil.rotateArrowRight(imageView, true);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        ToastUtils.showShort("没有数据");
                    }
                    LoadingDialog.cancelDialogForLoading();
                }
            });
        }
    }

    private void toggleChildren(int position, BrightKitchenBean bean, RecyclerView recyclerView, ImageView imageView, View v) {
        List<BrightKitchenBean> cachedChildren = childrenCache.get(position);
        // A missing entry means this position has had no successful load yet, so a request is
        // sent.
        if (cachedChildren == null) {
            loadChildren(bean, recyclerView, position, imageView, rankType);
        } else {
            if (recyclerView.getVisibility() == View.VISIBLE) {
                recyclerView.setVisibility(View.GONE);
                UIUtil.rotateArrowRight(imageView, false);
            } else {
                // Reopening builds a fresh leaf adapter from the cached list, so the nested view
                // shows this position's data even if the reused holder last showed another row's.
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                recyclerView.setAdapter(new LeafRankingAdapter(context, cachedChildren, rankType));
                recyclerView.setVisibility(View.VISIBLE);
                UIUtil.rotateArrowRight(imageView, true);
            }
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BrightKitchenBean brightKitchenBean) {
        TextView ranking = holder.getView(R.id.tv_ranking);
        ImageView imageView = holder.getView(R.id.iv_done);
        RecyclerView recyclerView = holder.getView(R.id.recyclerView_three);
        // Every bind starts collapsed with the arrow reset, even when the cache holds data. For
        // example, a cached row at position 2 that is rebound after scrolling shows closed, and
        // its next tap reopens it from the cache.
        recyclerView.setVisibility(View.GONE);
        UIUtil.rotateArrowRight(imageView, false);
        // Captured now and used by the click listener as the cache key.
        int layoutPosition = holder.getLayoutPosition();
        ranking.setText(String.valueOf(holder.getLayoutPosition() + 1));
        if (rankType == 1) {
            holder.getView(R.id.tv_application_no).setVisibility(View.GONE);
            //视屏
            holder.setText(R.id.tv_address, brightKitchenBean.orgName)
                    .setText(R.id.tv_rate, brightKitchenBean.videoUserNum)
                    .setText(R.id.tv_sum, brightKitchenBean.deviceNum)
                    .setText(R.id.tv_application, brightKitchenBean.deviceRatio);
        } else {
            holder.getView(R.id.tv_application_no).setVisibility(View.VISIBLE);
            //非视频
            int itemValue = R.id.tv_application_no;
            holder.setText(R.id.tv_address, brightKitchenBean.orgName)
                    .setText(R.id.tv_rate, brightKitchenBean.spillegalNum)
                    .setText(R.id.tv_sum, brightKitchenBean.rectifyNum)
                    .setText(R.id.tv_application, brightKitchenBean.noRectifyNum)
                    .setText(itemValue, brightKitchenBean.rectifyRatio);
        }
        // Set on every bind so the tap refers to this binding's bean, views and position.
        holder.itemView.setOnClickListener(v -> {
            toggleChildren(layoutPosition, brightKitchenBean, recyclerView, imageView, v);
        });
    }
}
