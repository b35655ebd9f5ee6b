/*
 * Binds a read-only row showing title, content and the required marker, and turns a row tap into
 * an EventBus Event. The event is keyed by data.page, tagged EVENT_LOOK_BUTTON and carries the
 * entity, so the receiving page decides what the tap leads to. The row never changes the entity
 * itself.
 */
package cn.gallerix.core.base.provider.edit;

import android.view.View;

import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.R;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.bean.EditMultipleEntity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * 查看按钮：（左标题 右：文本+跳转按钮）
 */
public class TextItemLookButtonProvider extends BaseItemProvider<EditMultipleEntity, BaseViewHolder> {

    @Override
    public int viewType() {
        return BaseMultipleItemEditAdapter.TYPE_LOOK_BUTTON;
    }

    @Override
    public int layout() {
        return R.layout.item_button_text_show_view;
    }

    @Override
    public void convert(BaseViewHolder holder, EditMultipleEntity data, int parentPosition) {
        //数据绑定
        holder.setText(R.id.tvTitle,data.title);
        holder.setText(R.id.tvContent,data.content);
        // Both visibility branches are set because holders are reused across entities.
        if (data.isMust){
            holder.getView(R.id.tvRed).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.tvRed).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(BaseViewHolder holder, EditMultipleEntity data, int position) {
        // Unlike the value events posted by the edit rows, this one carries an explicit EventCode,
        // so a receiver can tell a look-button tap apart from a value change.
        EventBusUtils.sendEvent(new Event<>(data.page,EventCode.EVENT_LOOK_BUTTON,data));
    }

    @Override
    public boolean onLongClick(BaseViewHolder holder, EditMultipleEntity data, int position) {
        return true;
    }
}
