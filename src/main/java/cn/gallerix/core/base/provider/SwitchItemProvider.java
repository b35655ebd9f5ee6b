/*
 * Binds a titled on/off switch row whose state is the isEmpty flag of the first entry in
 * entity.data. When the row is clickable, each toggle writes that flag back and posts an event
 * keyed by entity.page.
 */
package cn.gallerix.core.base.provider;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.R;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.bean.EditMultipleEntity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.List;

/**
 * 开关单项
 */
public class SwitchItemProvider extends BaseItemProvider<EditMultipleEntity, BaseViewHolder> {

    @Override
    public int viewType() {
        return BaseMultipleItemEditAdapter.TYPE_SWITCH;
    }

    @Override
    public int layout() {
        return R.layout.item_switch_view;
    }

    @Override
    public void convert(BaseViewHolder helper, EditMultipleEntity entity, int position) {
        // A full-width colon is appended to the title.
        helper.setText(R.id.tvTitle, entity.title + "：");

        if (entity.isMust) {
            helper.getView(R.id.tvRed).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tvRed).setVisibility(View.GONE);
        }

        Switch tvContent = helper.getView(R.id.tvContent);
        tvContent.setTag(position);
        // The old listener is dropped before setChecked, so restoring state on a recycled holder
        // does not fire the previous row's listener.
        tvContent.setOnCheckedChangeListener(null);
        List<EditMultipleEntity.ChildEntity> data = entity.data;
        // A null data list shows the switch off.
        if (data != null) {
            tvContent.setChecked(data.get(0).isEmpty);
        } else {
            tvContent.setChecked(false);
        }

        // Only clickable rows get a listener. Other rows are disabled and keep the null listener
        // set above.
        if (entity.isCanClick) {
            tvContent.setEnabled(true);
            tvContent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (entity.data != null) {
                        entity.data.get(0).isEmpty = isChecked;
                    }
                    // The event is posted even when data is null, so listeners still get the
                    // entity, though with no flag changed.
                    EventBusUtils.sendEvent(new Event<>(entity.page, entity));
                }
            });
        } else {
            tvContent.setEnabled(false);

        }

    }

    @Override
    public void onClick(BaseViewHolder helper, EditMultipleEntity data, int position) {

    }

    @Override
    public boolean onLongClick(BaseViewHolder helper, EditMultipleEntity data, int position) {
        // Long presses are consumed and do nothing.
        return true;
    }

}
