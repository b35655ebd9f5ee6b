/*
 * Binds an EditMultipleEntity to a row that shows a title and a radio group, building the group's
 * buttons at bind time from the entity's radioList. Each button's id is its zero-based list index,
 * while the entity's choosePosition holds the one-based index as a string. When the user picks a
 * button, that index is written back to the entity and an Event keyed by entity.page is posted
 * through EventBusUtils. The change listener is detached while the group is reset and rebuilt,
 * then attached again, so rebinding a recycled row cannot write to the entity or post an event.
 */
package cn.gallerix.core.base.provider.radio;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.R;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.bean.EditMultipleEntity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

public class RadioGroupHorizontalItemProvider extends BaseItemProvider<EditMultipleEntity, BaseViewHolder> {

    @Override
    public int viewType() {
        return BaseMultipleItemEditAdapter.TYPE_GROUP_RADIO_HORIZONTAL_LIST;
    }

    @Override
    public int layout() {
        return R.layout.item_radiogroup_h_list_view;
    }

    @Override
    public void convert(BaseViewHolder helper, final EditMultipleEntity entity, int position) {
        helper.setText(R.id.tvTitle, entity.title);
        RadioGroup radioGroup = helper.getView(R.id.radioGroup);
        // Clear the old listener first so that clearCheck and the pre-checking below do not write
        // into this or a previously bound entity, and post nothing.
        radioGroup.setOnCheckedChangeListener(null);
        radioGroup.clearCheck();
        radioGroup.removeAllViews();
        if (entity.radioList != null) {
            // The group is emptied and unchecked above, so its buttons are always rebuilt from
            // this entity.
            if (radioGroup.getCheckedRadioButtonId() == -1) {
                //动态添加单选按钮
                for (int j = 0; j < entity.radioList.size(); j++) {
                    RadioButton radioButton = new RadioButton(entity.activity);
                    radioButton.setText(entity.radioList.get(j).label);
                    radioButton.setTextColor(entity.activity.getResources().getColor(R.color.color3));
                    radioButton.setTextSize(16);
                    // Ids 0..n-1 match list indexes, and the listener adds 1 back to them.
                    radioButton.setId(j);
                    // For example, choosePosition "2" checks the button at j = 1. A null
                    // choosePosition throws NullPointerException here.
                    if (entity.choosePosition.equals(String.valueOf(j + 1))) {
                        radioButton.setChecked(true);
                    }
                    RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                            RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                    // 设置按钮的外边距
                    if (j != 0) {
                        // Every button after the first gets a top margin of 10 pixels, since
                        // setMargins takes pixels.
                        params.setMargins(0, 10, 0, 0);
                    } else {
                        params.setMargins(0, 0, 0, 0);
                    }
                    radioGroup.addView(radioButton, params);// 当你动态添加一个内容的时候你就调用addView这个方法
                }
            }
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Store the one-based position as a string: checkedId 2 becomes "3".
                entity.choosePosition = 1 + checkedId + "";
                Event<EditMultipleEntity> event = new Event<>(entity.page, entity);
                EventBusUtils.sendEvent(event);
            }
        });
    }

    @Override
    public void onClick(BaseViewHolder helper, EditMultipleEntity data, int position) {
    }

    @Override
    public boolean onLongClick(BaseViewHolder helper, EditMultipleEntity data, int position) {
        // Returning true marks the long click as consumed.
        return true;
    }
}
