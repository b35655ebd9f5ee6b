/*
 * Binds a read-only multi-line row: the content goes into a TextView and the tvRed marker follows
 * isMust. The title text is set, but the tvTitleLayout view is hidden on every bind. Taps do
 * nothing and long presses are consumed without copying.
 */
package cn.gallerix.core.base.provider.edit;

import android.view.View;
import android.widget.TextView;

import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.R;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.utils.StringUtil;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * 标签：多行展示
 */
public class TextItemMultilineShowProvider extends BaseItemProvider<EditMultipleEntity, BaseViewHolder> {

    @Override
    public int viewType() {
        return BaseMultipleItemEditAdapter.TYPE_TEXT_MULTILINE_SHOW;
    }

    @Override
    public int layout() {
        return R.layout.item_text_multiline_show_view;
    }

    @Override
    public void convert(BaseViewHolder holder, EditMultipleEntity data, int parentPosition) {
        //数据绑定
        holder.setText(R.id.tvTitle, data.title + "：");
        // Hidden on every bind regardless of the entity, so no recycled holder can show it.
        holder.getView(R.id.tvTitleLayout).setVisibility(View.GONE);
        if (data.isMust){
            holder.getView(R.id.tvRed).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.tvRed).setVisibility(View.GONE);
        }

        TextView tvContent = holder.getView(R.id.tvContent);
        // Null or empty content clears the view so a recycled holder does not keep another
        // entity's text.
        if (StringUtil.isEmptyStr(data.content)) {
            tvContent.setText("");
        } else {
            tvContent.setText(data.content);
        }

    }

    @Override
    public void onClick(BaseViewHolder holder, EditMultipleEntity data, int position) {

    }


    @Override
    public boolean onLongClick(BaseViewHolder holder, EditMultipleEntity data, int position) {
        return true;
    }
}
