/*
 * Binds list rows of view type TYPE_BUTTON by writing the entity's title onto btn_button of
 * item_button_show_view. Taps do nothing and long presses are consumed. It matches
 * TextItemButtonFullProvider line for line except for the view type and layout resource it
 * returns.
 */
package cn.gallerix.core.base.provider.edit;

import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.R;
import cn.gallerix.core.bean.EditMultipleEntity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * 按钮
 */

public class TextItemButtonProvider extends BaseItemProvider<EditMultipleEntity, BaseViewHolder> {

    @Override
    public int viewType() {
        return BaseMultipleItemEditAdapter.TYPE_BUTTON;
    }

    @Override
    public int layout() {
        return R.layout.item_button_show_view;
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
        // True consumes the long press without any action.
        return true;
    }
}
