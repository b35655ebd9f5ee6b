/*
 * Binds a label row that shows only the entity's title; clicks do nothing, and long presses are
 * consumed with no effect.
 */
package cn.gallerix.core.base.provider;

import cn.gallerix.core.base.adapter.BaseMultipleItemTextAdapter;
import cn.gallerix.core.R;
import cn.gallerix.core.bean.TextMultipleEntity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

public class TextItemLabelProvider extends BaseItemProvider<TextMultipleEntity, BaseViewHolder> {

    @Override
    public int viewType() {
        return BaseMultipleItemTextAdapter.TYPE_TEXT_LABEL;
    }

    @Override
    public int layout() {
        return R.layout.item_text_label_view;
    }

    @Override
    public void convert(BaseViewHolder helper, TextMultipleEntity data, int position) {
        helper.setText(R.id.tvTitle, data.title);
    }

    @Override
    public void onClick(BaseViewHolder helper, TextMultipleEntity data, int position) {

    }

    @Override
    public boolean onLongClick(BaseViewHolder helper, TextMultipleEntity data, int position) {
        // Returning true keeps the long press from reaching any other handler.
        return true;
    }
}
