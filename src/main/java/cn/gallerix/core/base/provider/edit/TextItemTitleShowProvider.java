/*
 * Binds a title-only row of type TYPE_TEXT_TITLE_SHOW by writing data.title, with no colon suffix,
 * into tvTitle of item_text_title_show_view. Taps are ignored and long presses are consumed. It
 * differs from TextItemTitleEditCenterProvider only in view type and layout resource.
 */
package cn.gallerix.core.base.provider.edit;

import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.R;
import cn.gallerix.core.bean.EditMultipleEntity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * 标签：标题（展示）
 * <p>
 * title 显示文本
 */

public class TextItemTitleShowProvider extends BaseItemProvider<EditMultipleEntity, BaseViewHolder> {

    @Override
    public int viewType() {
        return BaseMultipleItemEditAdapter.TYPE_TEXT_TITLE_SHOW;
    }

    @Override
    public int layout() {
        return R.layout.item_text_title_show_view;
    }

    @Override
    public void convert(BaseViewHolder holder, EditMultipleEntity data, int parentPosition) {
        //数据绑定
        holder.setText(R.id.tvTitle,data.title);
    }

    @Override
    public void onClick(BaseViewHolder holder, EditMultipleEntity data, int position) {
    }

    @Override
    public boolean onLongClick(BaseViewHolder holder, EditMultipleEntity data, int position) {
        // True consumes the long press with no action.
        return true;
    }
}
