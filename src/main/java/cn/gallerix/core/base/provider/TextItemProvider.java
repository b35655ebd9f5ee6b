/*
 * Binds a title-and-content text row. A long press copies the content to the clipboard through
 * StringUtil.copy and shows a short toast; a plain click does nothing.
 */
package cn.gallerix.core.base.provider;

import cn.gallerix.core.base.adapter.BaseMultipleItemTextAdapter;
import cn.gallerix.core.R;
import cn.gallerix.core.bean.TextMultipleEntity;
import cn.gallerix.core.utils.StringUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

public class TextItemProvider extends BaseItemProvider<TextMultipleEntity, BaseViewHolder> {

    @Override
    public int viewType() {
        return BaseMultipleItemTextAdapter.TYPE_TEXT;
    }

    @Override
    public int layout() {
        return R.layout.item_text_view;
    }

    @Override
    public void convert(BaseViewHolder helper, TextMultipleEntity data, int position) {
        helper.setText(R.id.tvTitle, data.title);
        helper.setText(R.id.tvContent, data.content);
    }

    @Override
    public void onClick(BaseViewHolder helper, TextMultipleEntity data, int position) {


    }

    @Override
    public boolean onLongClick(BaseViewHolder helper, TextMultipleEntity data, int position) {
        // The content is copied even when it is empty, and the toast always follows the copy call.
        StringUtil.copy(data.content);
        ToastUtils.showShort("复制成功");

        return true;
    }
}
