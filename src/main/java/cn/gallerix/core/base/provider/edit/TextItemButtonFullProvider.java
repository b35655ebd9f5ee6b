/*
 * Binds list rows of view type TYPE_BUTTON_FULL. The adapter matches viewType() to choose this
 * provider and inflates item_button_show_view2, and convert() writes the entity's title onto
 * btn_button. Taps do nothing and long presses are consumed, so the row only displays a label.
 */
package cn.gallerix.core.base.provider.edit;

import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.R;
import cn.gallerix.core.bean.EditMultipleEntity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * 按钮 宽度铺满
 */

public class TextItemButtonFullProvider extends BaseItemProvider<EditMultipleEntity, BaseViewHolder> {

    @Override
    public int viewType() {
        return BaseMultipleItemEditAdapter.TYPE_BUTTON_FULL;
    }

    @Override
    public int layout() {
        return R.layout.item_button_show_view2;
    }

    @Override
    public void convert(BaseViewHolder holder, EditMultipleEntity data, int parentPosition) {
        //数据绑定
        holder.setText(R.id.btn_button,data.title);
    }

    @Override
    public void onClick(BaseViewHolder holder, EditMultipleEntity data, int position) {

    }

    @Override
    public boolean onLongClick(BaseViewHolder holder, EditMultipleEntity data, int position) {
        // Returning true reports the long press as handled even though nothing happens on it.
        return true;
    }
}
