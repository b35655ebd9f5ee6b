/*
 * Shows top-level checklist items as collapsible rows, each holding a nested list of its children
 * rendered by CheckItemAdapter. Tapping a row's title flips that item's isExpand flag and rebinds
 * the row, which swaps the arrow icon and shows or hides the nested list. The level set on this
 * adapter decides the flag each child adapter receives.
 */
package cn.gallerix.business.dailysupervision.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.bean.SystemInspectBean;
import cn.gallerix.core.base.adapter.holder.BaseRecyclerHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class CheckAdapter extends BaseQuickAdapter<SystemInspectBean.ChecklistItemResultVoListBean, BaseRecyclerHolder> {

    /**
     * Read on every bind, so set it before data arrives; only the value 2 makes child adapters get
     * true.
     */
    private int level;

    public CheckAdapter() {
        super(R.layout.adapter_inspect_pro);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, SystemInspectBean.ChecklistItemResultVoListBean item) {
        holder.setText(R.id.tv_name, String.format("%s.%s", item.serialNumber, item.itemContent));
        holder.setImageResource(R.id.iv_right, item.isExpand ? R.mipmap.arrow_down : R.mipmap.arrow_up);

        RecyclerView rvItem = holder.getView(R.id.rv_item);
        // A new layout manager and child adapter are built on every bind, so a recycled row never
        // keeps another item's children.
        rvItem.setLayoutManager(new LinearLayoutManager(mContext));
        CheckItemAdapter itemAdapter = new CheckItemAdapter(level==2);
        rvItem.setAdapter(itemAdapter);
        rvItem.setVisibility(item.isExpand ? View.VISIBLE : View.GONE);
        itemAdapter.setNewData(item.childrenList);

        holder.setClickListener(R.id.ll_title, v -> {
            // The expanded state lives on the item itself, so it survives view recycling and is
            // read back on rebind.
            item.isExpand = !item.isExpand;
            notifyItemChanged(holder.getAdapterPosition());
        });

    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
