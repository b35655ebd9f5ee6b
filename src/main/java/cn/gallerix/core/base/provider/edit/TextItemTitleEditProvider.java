/*
 * Binds a section title row that can carry a checkbox. When isShowNo is set, the checkbox mirrors
 * data.isChoose, and each click writes the new state back to the entity and posts an Event keyed
 * by data.page with the entity. Without isShowNo the checkbox is hidden. It shares
 * item_text_title_view with TextItemTitleEditSSProvider, which also drives the arrow.
 */
package cn.gallerix.core.base.provider.edit;

import android.view.View;
import android.widget.CheckBox;

import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.R;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.bean.EditMultipleEntity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * 标签：标题（编辑）
 * <p>
 * title 显示文本
 */

public class TextItemTitleEditProvider extends BaseItemProvider<EditMultipleEntity, BaseViewHolder> {

    @Override
    public int viewType() {
        return BaseMultipleItemEditAdapter.TYPE_TEXT_TITLE;
    }

    @Override
    public int layout() {
        return R.layout.item_text_title_view;
    }

    @Override
    public void convert(BaseViewHolder holder, EditMultipleEntity data, int parentPosition) {
        //数据绑定
        holder.setText(R.id.tvTitle, data.title);
        CheckBox checkBox = (CheckBox) holder.getView(R.id.checkBox);
        if (data.isShowNo) {
            checkBox.setVisibility(View.VISIBLE);
            // The state is set before the listener is attached, so this setChecked cannot run the
            // previous bind's handler.
            checkBox.setChecked(data.isChoose);
            // When the click listener runs, the CheckBox has already toggled, so isChecked() is
            // the new state and setting it again changes nothing. The listener is replaced on each
            // bind, so it writes into the entity currently shown.
            checkBox.setOnClickListener(v -> {
                if (checkBox.isChecked()) {
                    data.isChoose = true;
                    checkBox.setChecked(true);
                } else {
                    data.isChoose = false;
                    checkBox.setChecked(false);
                }
                EventBusUtils.sendEvent(new Event<>(data.page, data));
            });
        } else {
            // Hiding covers holders reused from entities that showed the checkbox.
            checkBox.setVisibility(View.GONE);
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
