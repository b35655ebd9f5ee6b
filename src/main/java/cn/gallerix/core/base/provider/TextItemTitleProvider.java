/*
 * Binds the title-only row of the multi-type text list. convert() writes data.title into tvTitle,
 * and viewType() returns TYPE_TEXT_TITLE so the adapter sends such entities here. Taps do nothing,
 * and long presses are reported as consumed.
 */
package cn.gallerix.core.base.provider;

import cn.gallerix.core.base.adapter.BaseMultipleItemTextAdapter;
import cn.gallerix.core.R;
import cn.gallerix.core.bean.TextMultipleEntity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

public class TextItemTitleProvider extends BaseItemProvider<TextMultipleEntity, BaseViewHolder> {
    //item布局
    @Override
    public int layout() {
        return R.layout.item_text_title_view;
    }

    //数据填充
    @Override
    public void convert(BaseViewHolder holder, TextMultipleEntity data, int position) {
        holder.setText(R.id.tvTitle, data.title);
    }

    //单击事件
    @Override
    public void onClick(BaseViewHolder helper, TextMultipleEntity data, int position) {

    }

    //长按事件
    @Override
    public boolean onLongClick(BaseViewHolder helper, TextMultipleEntity data, int position) {
        return true;
    }

    @Override
    public int viewType() {
        return BaseMultipleItemTextAdapter.TYPE_TEXT_TITLE;
    }
}
