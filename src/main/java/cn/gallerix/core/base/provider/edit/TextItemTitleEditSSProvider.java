/*
 * Binds a collapsible section header. Tapping the title or the arrow flips data.isVisibility,
 * shows arrow_down for true and arrow_right for false, and posts CLICK_ITEM_VISIBILITY_GONE keyed
 * by data.page for the page to handle. An optional checkbox, shown when isShowNo is set, writes
 * isChoose and posts CLICK_ITEM_VISIBILITY_RADIO. Both events carry the entity. Every listener is
 * set again on each bind, so it captures that bind's entity and views.
 */
package cn.gallerix.core.base.provider.edit;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.R;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.bean.EditMultipleEntity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * 标签：标题（编辑）
 * <p>
 * title 显示文本
 */

public class TextItemTitleEditSSProvider extends BaseItemProvider<EditMultipleEntity, BaseViewHolder> {

    @Override
    public int viewType() {
        return BaseMultipleItemEditAdapter.TYPE_TEXT_TITLE_SS;
    }

    @Override
    public int layout() {
        return R.layout.item_text_title_view;
    }

    @Override
    public void convert(BaseViewHolder holder, EditMultipleEntity data, int parentPosition) {
        //箭头
        ImageView arrow = (ImageView) holder.getView(R.id.title_arrow);
        //数据绑定
        TextView textView = (TextView) holder.getView(R.id.tvTitle);
        textView.setText(data.title);
        // The icon is chosen from the value before the flip: true becomes false and shows
        // arrow_right, and false becomes true and shows arrow_down, matching the mapping applied
        // at bind.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data.isVisibility) {
                    arrow.setImageResource(R.mipmap.arrow_right);
                } else {
                    arrow.setImageResource(R.mipmap.arrow_down);
                }
                data.isVisibility = !data.isVisibility;
                EventBusUtils.sendEvent(new Event<>(data.page, EventCode.CLICK_ITEM_VISIBILITY_GONE, data));
            }
        });
        // The arrow is made visible on every bind; the shared layout is also used by
        // TextItemTitleEditProvider, which never touches it.
        arrow.setVisibility(View.VISIBLE);
        // Sets the icon from the stored flag so a recycled header shows its own entity's state,
        // not the one toggled last.
        if (data.isVisibility) {
            arrow.setImageResource(R.mipmap.arrow_down);
        } else {
            arrow.setImageResource(R.mipmap.arrow_right);
        }
        // This handler is identical to the title's, so both views flip the same isVisibility flag;
        // changes to one copy must be made to the other to keep them in step.
        arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data.isVisibility) {
                    arrow.setImageResource(R.mipmap.arrow_right);
                } else {
                    arrow.setImageResource(R.mipmap.arrow_down);
                }
                data.isVisibility = !data.isVisibility;
                EventBusUtils.sendEvent(new Event<>(data.page, EventCode.CLICK_ITEM_VISIBILITY_GONE, data));
            }
        });

        CheckBox checkBox = (CheckBox) holder.getView(R.id.checkBox);
        if (data.isShowNo) {
            checkBox.setVisibility(View.VISIBLE);
            // Set before the listener is attached, so restoring the state does not post an event.
            checkBox.setChecked(data.isChoose);
            // The checkbox has already toggled when this runs. Its event code differs from the
            // arrow's, so a receiver can tell a checkbox change from a collapse toggle.
            checkBox.setOnClickListener(v -> {
                if (checkBox.isChecked()) {
                    data.isChoose = true;
                    checkBox.setChecked(true);
                } else {
                    data.isChoose = false;
                    checkBox.setChecked(false);
                }
                EventBusUtils.sendEvent(new Event<>(data.page, EventCode.CLICK_ITEM_VISIBILITY_RADIO, data));
            });
        } else {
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
