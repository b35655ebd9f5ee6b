/*
 * Runs the top level of a nested ranking list: each row shows a medal icon or rank number plus one
 * organisation's figures, and a tap expands a nested RecyclerView of MiddleRankingAdapter rows.
 * expandedStates marks positions whose children have loaded, and the nested view's tag holds the
 * bean it was last bound for. When convert sees a different bean, it clears the nested adapter,
 * collapses the row and drops that position's state, so the next tap loads again. Taps on a loaded
 * position just hide or show the nested view, reusing the adapter already on it.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.traceranking.R;
import com.example.traceranking.api.RankingRepository;
import com.example.traceranking.bean.BrightKitchenBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RootRankingAdapter extends BaseQuickAdapter<BrightKitchenBean, BaseViewHolder> {
    private final Context context;
    /**
     * 1 selects the video columns and loadVideoRanking, and any other value selects the other
     * column set and loadVideoIllegalRectify.
     */
    int rankType;

    // 存储状态的表
    private Map<Integer, Boolean> expandedStates = new HashMap<>();

    /**
     * Passes null as the initial data to the base adapter, so no rows exist at construction.
     */
    public RootRankingAdapter(int rankType, Context context) {
        super(R.layout.item_ranking_layout, null);
        this.rankType = rankType;
        this.context = context;
    }

    /**
     * Mirrors the middle level's loader but installs a MiddleRankingAdapter, with the request
     * chosen by rankType and keyed by the row's orgCode. The dialog is closed on failure and after
     * any success.
     */
    private void loadChildren(BrightKitchenBean brightKitchenBean, RecyclerView recyclerView, int position, ImageView imageView, int rankType) {
        LoadingDialog.showDialogForLoading(mContext, "正在加载，请稍后", false);
        if (rankType == 1) {
            RankingRepository.getInstance()
                    .loadVideoRanking(brightKitchenBean.orgCode, new BaseHttpObserver<BaseResBean<List<BrightKitchenBean>>>() {
                        @Override
                        public void onFailure(int errorCode, String errorMsg) {
                            LoadingDialog.cancelDialogForLoading();
                        }

                        @Override
                        public void onSuccess(BaseResBean<List<BrightKitchenBean>> baseResBean) {
                            // Null data leaves the row collapsed with no toast and no state entry,
                            // so the next tap sends the request again.
                            if (baseResBean.getData() != null) {
                                if (baseResBean.getData() != null) {
                                    List<BrightKitchenBean> data = baseResBean.getData();
                                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                                    MiddleRankingAdapter middleRankingAdapter = new
                                            MiddleRankingAdapter(context, data, rankType);
                                    recyclerView.setAdapter(middleRankingAdapter);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    // Marking the position true only after the adapter is
                                    // installed is what lets later taps skip the request.
                                    expandedStates.put(position, true);
                                    //打开, 向右旋转箭头
                                    UIUtil.rotateArrowRight(imageView, true);
                                }
                            }
                            LoadingDialog.cancelDialogForLoading();
                        }
                    });
        }else{
            RankingRepository.getInstance().loadVideoIllegalRectify(brightKitchenBean.orgCode, new BaseHttpObserver<BaseResBean<List<BrightKitchenBean>>>() {
                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    LoadingDialog.cancelDialogForLoading();
                }

                @Override
                public void onSuccess(BaseResBean<List<BrightKitchenBean>> baseResBean) {
                    if (baseResBean.getData() != null) {
                        if (baseResBean.getData() != null) {
                            List<BrightKitchenBean> data = baseResBean.getData();
                            recyclerView.setLayoutManager(new LinearLayoutManager(context));
                            MiddleRankingAdapter middleRankingAdapter = new
                                    MiddleRankingAdapter(context, data, rankType);
                            recyclerView.setAdapter(middleRankingAdapter);
                            recyclerView.setVisibility(View.VISIBLE);
                            expandedStates.put(position, true);
                            //打开, 向右旋转箭头
                            UIUtil.rotateArrowRight(imageView, true);
                        }
                    }
                    LoadingDialog.cancelDialogForLoading();
                }
            });
        }
    }

    /**
     * Only the first click after a row is bound to a view sends a request. Later clicks just flip
     * the nested list's visibility and arrow, so the list keeps showing the data from that load.
     */
    private void toggleChildren(int position, BrightKitchenBean bean, RecyclerView recyclerView, ImageView imageView, View v) {
        // Null means this position never loaded, or was reset by convert for a new bean.
        Boolean state = expandedStates.get(position);
        //如果为空，就是没请求,，立即请求
        if (state == null) {
            loadChildren(bean, recyclerView, position, imageView, rankType);
        } else {
            // Reopening rebuilds nothing and relies on the MiddleRankingAdapter left on the view.
            // convert clears that adapter together with the state entry whenever the bean changes.
            if (recyclerView.getVisibility() == View.VISIBLE) {
                // 收起，箭头转回
                recyclerView.setVisibility(View.GONE);
                UIUtil.rotateArrowRight(imageView, false);
            } else {
                //直接显示
                recyclerView.setVisibility(View.VISIBLE);
                // 展开,向右旋转箭头
                UIUtil.rotateArrowRight(imageView, true);
            }
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BrightKitchenBean brightKitchenBean) {
        ImageView imageView = holder.getView(R.id.iv_ranking);
        ImageView iv_done = holder.getView(R.id.iv_done);
        TextView ranking = holder.getView(R.id.tv_ranking);
        RecyclerView recyclerView = holder.getView(R.id.recyclerView_two);
        // Captured at bind time; the click listener uses it as the expandedStates key.
        int layoutPosition = holder.getLayoutPosition();
        // Compares by reference against the bean last bound into this holder: rebinding the same
        // object keeps an open list, and a different one resets it. For example, a holder that
        // showed bean A at position 0 and is reused for bean B at position 7 gets its nested
        // adapter cleared, collapses, and loses the state for 7, so the next tap there loads B's
        // children.
        if (recyclerView.getTag() != brightKitchenBean) {
            // 复用时重置子列表和箭头
            recyclerView.setTag(brightKitchenBean);
            recyclerView.setAdapter(null);
            recyclerView.setVisibility(View.GONE);
            UIUtil.rotateArrowRight(iv_done, false);
            // Dropping the entry makes the next tap load into the cleared view rather than reopen
            // an empty one.
            expandedStates.remove(layoutPosition);
        }
        // Positions 0 to 2 show icon_ranking_1 to icon_ranking_3 instead of a number. From
        // position 3 on, the number is position plus one, so position 3 shows 4.
        if (holder.getLayoutPosition() == 0) {
            ranking.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.icon_ranking_1);
        } else if (holder.getLayoutPosition() == 1) {
            ranking.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.icon_ranking_2);
        } else if (holder.getLayoutPosition() == 2) {
            ranking.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.icon_ranking_3);
        } else {
            ranking.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            ranking.setText(String.valueOf(holder.getLayoutPosition() + 1));
        }
        // Columns follow the same rankType rules as the lower levels.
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
        // Replaced on each bind so the tap uses this binding's bean, position and nested views.
        holder.itemView.setOnClickListener(v -> {
            toggleChildren(layoutPosition, brightKitchenBean, recyclerView, iv_done, v);
        });
    }
}
