/*
 * Renders the child entries of a checklist item: serial number with a star for key items, content,
 * parent name, a three-column grid of answer options and an optional remark. Each bind builds a
 * new AnswerAdapter seeded with the entry's result, so the option whose answer matches that result
 * shows as selected.
 */
package cn.gallerix.business.dailysupervision.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.bean.SystemInspectBean;
import cn.gallerix.core.base.adapter.holder.BaseRecyclerHolder;
import cn.gallerix.core.widget.RequiredTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class CheckItemAdapter extends BaseQuickAdapter<SystemInspectBean.ChecklistItemResultVoListBean, BaseRecyclerHolder> {
    /**
     * CheckAdapter passes true here when its own level is 2.
     */
    private boolean isLast;

    public CheckItemAdapter(boolean isLast) {
        super(R.layout.adapter_inspect_pro_item);
        this.isLast = isLast;
    }


    @Override
    protected void convert(BaseRecyclerHolder helper, SystemInspectBean.ChecklistItemResultVoListBean item) {
        RequiredTextView tv_index=helper.getView(R.id.tv_index);
        // Only keyItem 2 gets the star prefix; anything else, including null, clears it, so a
        // recycled row keeps no stale star.
        tv_index.setPrefix("2".equals(item.keyItem)?"*":"");
        tv_index.setText(item.serialNumber);
        helper.setText(R.id.tv_check_content, item.itemContent);
        helper.setText(R.id.tv_inspect_item, item.parentName);
        // Visibility is decided by checkPoint, not by the parentName text shown in the same view.
        helper.getView(R.id.tv_inspect_item).setVisibility(TextUtils.isEmpty(item.checkPoint)?View.GONE:View.VISIBLE);
        RecyclerView rvItem = helper.getView(R.id.rv_item);
        rvItem.setVisibility(View.VISIBLE);

        rvItem.setLayoutManager(new GridLayoutManager(mContext, 3));
        AnswerAdapter answerAdapter = new AnswerAdapter();
        // The result is set before setNewData because binding reads it to pick the selected
        // option.
        answerAdapter.setResult(item.result);
        rvItem.setAdapter(answerAdapter);
        answerAdapter.setNewData(item.itemOptionList);

        // The remark shows when result equals isRemark, e.g. isRemark 1 with result 1, or whenever
        // itemType is 2; an empty isRemark never matches.
        helper.getView(R.id.tv_remark).setVisibility(
                (!TextUtils.isEmpty(item.isRemark) && item.isRemark.equals(item.result))||"2".equals(item.itemType)
                        ?View.VISIBLE:View.GONE);
        helper.setText(R.id.tv_remark, item.remark);

    }

}
