/*
 * Binds a read-only label row: the title with a colon, the tvRed marker from isMust, and the
 * content in a TextView. The TextView's hint is the bare title, so an empty value shows the field
 * name in its place. A long press can copy the content, and taps do nothing. Its binding and
 * long-press code match TextItemShowProvider; only the view type and layout resource differ.
 */
package cn.gallerix.core.base.provider.edit;

import android.view.View;
import android.widget.TextView;

import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.R;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.utils.StringUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * 标签：展示（可选择字符串）
 */

public class TextItemShowChooseProvider extends BaseItemProvider<EditMultipleEntity, BaseViewHolder> {

    @Override
    public int viewType() {
        return BaseMultipleItemEditAdapter.TYPE_TEXT_SHOW_CHOOSE;
    }

    @Override
    public int layout() {
        return R.layout.item_text_show_choose_view;
    }

    @Override
    public void convert(BaseViewHolder holder, EditMultipleEntity data, int parentPosition) {
        //数据绑定
        holder.setText(R.id.tvTitle, data.title + "：");
        if (data.isMust){
            holder.getView(R.id.tvRed).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.tvRed).setVisibility(View.GONE);
        }

        TextView tvContent = holder.getView(R.id.tvContent);
        // Empty or null content is set as "" so the hint shows and a recycled holder drops another
        // entity's text.
        if (StringUtil.isEmptyStr(data.content)) {
            tvContent.setText("");
        } else {
            tvContent.setText(data.content);
        }


        // The hint has no colon suffix, so a title "Name" reads "Name：" in tvTitle and "Name"
        // inside the empty field.
        tvContent.setHint(data.title);

    }

    @Override
    public void onClick(BaseViewHolder holder, EditMultipleEntity data, int position) {

    }


    /**
     * A long press passes the content to StringUtil.copy and shows a toast, but only when the StringUtils.isEmpty
     * check on data.content fails. The press is consumed either way.
     */
    @Override
    public boolean onLongClick(BaseViewHolder holder, EditMultipleEntity data, int position) {
        if (!StringUtils.isEmpty(data.content)) {
            StringUtil.copy(data.content);
            ToastUtils.showShort("复制成功");
        }
        return true;
    }
}
