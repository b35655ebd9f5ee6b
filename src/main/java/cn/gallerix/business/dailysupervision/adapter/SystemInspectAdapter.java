/*
 * Binds checklist items as expandable rows, each showing its position and content above a nested
 * list of its childrenList rendered by InspectProItemAdapter. The expanded state lives on the item
 * itself, so tapping the title flips isExpand and rebinds that row.
 */
package cn.gallerix.business.dailysupervision.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.bean.SystemInspectBean;
import cn.gallerix.core.base.adapter.holder.BaseRecyclerHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class SystemInspectAdapter extends BaseQuickAdapter<SystemInspectBean.ChecklistItemResultVoListBean, BaseRecyclerHolder> {
    /**
     * A value of 2 is passed to each child adapter as true; it is read only when a row is bound,
     * so later changes affect only rows bound afterwards.
     */
    private int checkType;

    public void setCheckType(int checkType) {
        this.checkType = checkType;
    }

    public SystemInspectAdapter() {
        super(R.layout.adapter_inspect_pro);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, SystemInspectBean.ChecklistItemResultVoListBean item) {
        helper.setText(R.id.tv_name, String.format("%s.%s", item.pos, item.itemContent));
        helper.setImageResource(R.id.iv_right, item.isExpand ? R.mipmap.arrow_down : R.mipmap.arrow_up);
        RecyclerView rvItem = helper.getView(R.id.rv_item);
        // A new layout manager and child adapter are created on every bind, so the nested list
        // always shows the item's current childrenList.
        rvItem.setLayoutManager(new LinearLayoutManager(mContext));
        BaseQuickAdapter<SystemInspectBean.ChecklistItemResultVoListBean, BaseRecyclerHolder> itemAdapter = new InspectProItemAdapter(checkType==2);
        rvItem.setAdapter(itemAdapter);
        rvItem.setVisibility(item.isExpand ? View.VISIBLE : View.GONE);
        itemAdapter.setNewData(item.childrenList);
        helper.setClickListener(R.id.ll_title, v -> {
            item.isExpand = !item.isExpand;
            // The position is read at click time, not bind time, so the row refreshed is the one
            // the item now occupies.
            notifyItemChanged(helper.getAdapterPosition());
        });
    }
}
