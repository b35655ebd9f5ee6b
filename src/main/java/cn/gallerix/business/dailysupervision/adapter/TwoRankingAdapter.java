/*
 * Renders the second level of the training completion ranking and lets each row expand into a
 * nested third-level list. The first tap after a bind requests the child regions through
 * SupervisionApi, using the shared requestParams plus the row's regionCode. It then installs a new
 * ThreeRankingAdapter2 in the row's nested RecyclerView. Later taps only toggle that list's
 * visibility and the arrow. expandedStates, keyed by layout position, records which rows have
 * loaded, and convert clears a row's entry on every bind so the next tap loads fresh data.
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

/**
 * 培训完成统计排行的第二级，点击条目时展开或收起下一级列表
 * 流程：
 * 加载子项： 如果当前项尚未加载过，按当前区域请求下一级数据。
 * 网络请求： 通过 SupervisionApi 进行网络请求，获取子项的相关数据。
 * 处理数据：使用 ThreeRankingAdapter2 适配并渲染；已加载过的项只切换显示状态
 */
public class TwoRankingAdapter extends BaseQuickAdapter<ExaminationSituation, BaseViewHolder> {
    private final Context context;//上下文，用于创建下一级列表
    /**
     * Keyed by the layout position captured at bind time. An entry is only ever true, and absence
     * means the row has not loaded since its last bind.
     */
    private final Map<Integer, Boolean> expandedStates = new HashMap<>();//用于存储每一项的展开状态
    private String statType;//统计类型，依据statType来决定显示不同的内容

    private String statTitle;// 统计标题
    /**
     * Held by reference. loadSubRanking writes regionCode into it, so the caller's map and every
     * child adapter given it see the latest region.
     */
    private Map<String, Object> requestParams = new HashMap<>();//请求参数

    public TwoRankingAdapter(String statTitle, String statType, Context context) {
        super(R.layout.item_completion_two_ranking_layout, null);//布局文件id
        this.statTitle = statTitle;//初始化统计标题
        this.statType = statType;
        this.context = context;
    }

    // 更新 requestParams 的方法
    public void setRequestParams(Map<String, Object> params) {
        this.requestParams = params; // 将传入的参数赋值给 requestParams
    }

    private void loadSubRanking(ExaminationSituation currEntity, RecyclerView recyclerView_two, int position, ImageView ivDirection1, String statTitle) {
        // Overwrites any previous regionCode, so each request carries only the tapped row's
        // region. The same map object then goes to the child adapter.
        requestParams.put("regionCode", currEntity.regionCode);
        // 按当前区域请求下一级列表数据
        SupervisionApi.getInstance().getExaminationSituations(requestParams, new BaseHttpObserver<BaseResBean<List<ExaminationSituation>>>() {
            @Override
            public void onFailure(int code, String message) {
                // On failure only a toast appears. expandedStates stays unset, so the next tap
                // retries the request.
                ToastUtils.showShort(message);
            }

            @Override
            public void onSuccess(BaseResBean<List<ExaminationSituation>> result) {
                // A null result or null data leaves the row collapsed and unmarked. An empty list
                // still builds the child adapter and counts as expanded.
                if (result != null && result.getData() != null) {
                    // 初始化下一级列表（只在第一次展开时执行）
                    recyclerView_two.setLayoutManager(new LinearLayoutManager(context));
                    ThreeRankingAdapter2 threeRankingAdapter2 = new ThreeRankingAdapter2(statTitle, statType, context);
                    threeRankingAdapter2.setExtraParams(requestParams);
                    recyclerView_two.setAdapter(threeRankingAdapter2);//放入空白的适配器
                    recyclerView_two.setVisibility(View.VISIBLE);//允许显示
                    threeRankingAdapter2.setNewData(result.getData());//有数据放入数据
                    // From now on toggleSubRanking only flips visibility instead of requesting
                    // again.
                    expandedStates.put(position, true); // 标记为已展开
                    UIUtil.rotateArrowRight(ivDirection1, true);//旋转箭头表示展开
                }
            }
        });
    }

    private void toggleSubRanking(int position, ExaminationSituation item,
                                  RecyclerView recyclerView_two, ImageView ivDirection1, View v) {
        // For example, the first tap after a bind loads and expands, the second hides the list and
        // resets the arrow, and the third shows it again.
        if (expandedStates.get(position) == null) {
            loadSubRanking(item, recyclerView_two, position, ivDirection1, statTitle); // 如果当前项尚未加载，则加载新的列表
        } else {
            // 切换当前的 recyclerView_two 可见性
            if (recyclerView_two.getVisibility() == View.VISIBLE) {
                // For a row that has already loaded, the nested list's visibility doubles as its
                // expanded flag.
                recyclerView_two.setVisibility(View.GONE); // 隐藏当前 recyclerView_two
                UIUtil.rotateArrowRight(ivDirection1, false);//箭头复位
            } else {
                recyclerView_two.setVisibility(View.VISIBLE); // 显示当前 recyclerView_two
                UIUtil.rotateArrowRight(ivDirection1, true);//展开时改变图标方向
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ExaminationSituation item) {
        // 直接在方法中获取 View 元素
        TextView textView = helper.getView(R.id.tv_ranking);
        ImageView imageView = helper.getView(R.id.iv_ranking);
        ImageView ivDirection1 = helper.getView(R.id.iv_done);
        RecyclerView recyclerView_two = helper.getView(R.id.recyclerView_two); // 第二个 RecyclerView
        int position = helper.getLayoutPosition(); // 当前项的位置
        // 每次绑定时收起下一级列表，并清除该位置的加载记录，点击时按当前数据重新加载
        expandedStates.remove(position);
        recyclerView_two.setVisibility(View.GONE);
        UIUtil.rotateArrowRight(ivDirection1, false);
        // The rank is the layout position plus one, as in the third level.
        textView.setText(String.valueOf(helper.getLayoutPosition() + 1));
        imageView.setVisibility(View.GONE);
        textView.setVisibility(View.VISIBLE);
        TextView tv_other = helper.getView(R.id.tv_other);
        tv_other.setVisibility(View.VISIBLE);

        // 根据统计类型显示不同的字段
        switch (statType) {
            case "企业年度培训完成统计":
                helper.setText(R.id.tv_address, item.regionName)
                        .setText(R.id.tv_rate, item.entNums)
                        .setText(R.id.tv_sum, item.trainDuration)
                        .setText(R.id.tv_application, item.rate);
                break;
            case "食品安全员年度培训完成统计":
            case "安全总监年度培训完成统计":
                helper.setText(R.id.tv_address, item.regionName)
                        .setText(R.id.tv_rate, item.examEmployeeNum)
                        .setText(R.id.tv_sum, item.trainDuration)
                        .setText(R.id.tv_application, item.rate);
                break;
            default:
                break;
        }


        //设置子项的点击事件
        helper.itemView.setOnClickListener(v -> {
            // 切换当前项的展开状态
            toggleSubRanking(position, item, recyclerView_two, ivDirection1, v);
        });
    }
}
