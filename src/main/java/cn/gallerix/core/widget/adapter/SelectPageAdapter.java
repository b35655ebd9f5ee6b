/*
 * Lists TypeModel labels and highlights the row whose label equals the selected string, showing it
 * in the textMore colour with its icon visible. setSelected stores the new label and redraws every
 * row, so the old highlight goes away.
 */
package cn.gallerix.core.widget.adapter;

import androidx.core.content.ContextCompat;

import cn.gallerix.core.R;
import cn.gallerix.core.base.adapter.holder.BaseRecyclerHolder;
import cn.gallerix.core.bean.TypeModel;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class SelectPageAdapter extends BaseQuickAdapter<TypeModel, BaseRecyclerHolder> {
    private String selected;

    public SelectPageAdapter() {
        super(R.layout.adapter_select_page);
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, TypeModel item) {
        holder.setText(R.id.tv_select_name, item.getLabel());
        // Matching uses equals on the label, so a null selection highlights nothing and duplicate
        // labels are all highlighted.
        holder.setTextColor(R.id.tv_select_name, ContextCompat.getColor(mContext, item.getLabel().equals(selected) ? R.color.textMore : R.color.textMain));
        holder.setVisible(R.id.iv_select_icon, item.getLabel().equals(selected));
    }
}
