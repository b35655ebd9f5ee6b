/*
 * Binds an EditMultipleEntity to a fixed two-button radio group from the layout, with a title
 * followed by a full-width colon and a tvRed view shown only when isMust is true. choosePosition
 * "1" maps to radioButton1 and "0" to radioButton2. Any other value leaves both unchecked. The
 * listener is removed while the group is reset and re-checked. It is then restored so that a user
 * choice writes "1" or "0" back and posts an Event keyed by entity.page through EventBusUtils.
 */
package cn.gallerix.core.base.provider.radio;

import android.view.View;
import android.widget.RadioGroup;

import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.R;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.bean.EditMultipleEntity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

public class RadioGroupLongItemProvider extends BaseItemProvider<EditMultipleEntity, BaseViewHolder> {

    @Override
    public int viewType() {
        return BaseMultipleItemEditAdapter.TYPE_GROUP_RADIO_LONG;
    }

    @Override
    public int layout() {
        return R.layout.item_radiogroup_long_view;
    }

    @Override
    public void convert(BaseViewHolder helper, final EditMultipleEntity entity, int position) {
        helper.setText(R.id.tvTitle, entity.title + "：");
        if (entity.isMust) {
            helper.getView(R.id.tvRed).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tvRed).setVisibility(View.GONE);
        }
        RadioGroup radioGroup = helper.getView(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(null);
        radioGroup.clearCheck();
        // Tags the group with the adapter position of this bind.
        radioGroup.setTag(position);
        // A null choosePosition throws NullPointerException here.
        if (entity.choosePosition.equals("1")) {
            radioGroup.check(R.id.radioButton1);
        } else if (entity.choosePosition.equals("0")) {
            radioGroup.check(R.id.radioButton2);
        }
        // Every child of the group gets the entity's isCanClick state.
        for (int j = 0; j < radioGroup.getChildCount(); j++) {
            radioGroup.getChildAt(j).setEnabled(entity.isCanClick);
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // If the checked id matches neither button, choosePosition is left unchanged, but
                // the event is still posted.
                if (R.id.radioButton1 == checkedId) {
                    entity.choosePosition = "1";
                } else if (R.id.radioButton2 == checkedId) {
                    entity.choosePosition = "0";
                }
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
        return true;
    }
}
