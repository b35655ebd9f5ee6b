/*
 * Binds a title-only row of type TYPE_TEXT_TITLE_CENTER_SHOW: convert() writes data.title
 * unchanged, with no colon suffix, into tvTitle of item_text_title_center_view. Taps are ignored
 * and long presses are consumed.
 */
package cn.gallerix.core.base.provider.edit;

import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.R;
import cn.gallerix.core.bean.EditMultipleEntity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * 标签：标题（居中）
 * <p>
 * title 显示文本
 */

public class TextItemTitleEditCenterProvider extends BaseItemProvider<EditMultipleEntity, BaseViewHolder> {

    @Override
    public int viewType() {
        return BaseMultipleItemEditAdapter.TYPE_TEXT_TITLE_CENTER_SHOW;
    }

    @Override
    public int layout() {
        return R.layout.item_text_title_center_view;
    }

    @Override
    public void convert(BaseViewHolder holder, EditMultipleEntity data, int parentPosition) {
        //数据绑定
        holder.setText(R.id.tvTitle, data.title);
    }

    @Override
    public void onClick(BaseViewHolder holder, EditMultipleEntity data, int position) {
    }

    @Override
    public boolean onLongClick(BaseViewHolder holder, EditMultipleEntity data, int position) {
        // True reports the long press as handled even though it does nothing.
        return true;
    }
}
