/*
 * Renders an EditMultipleEntity as a radio group with no title, building the buttons from
 * radioList at bind time. Each button's id is its zero-based index, and choosePosition holds the
 * one-based index as a string. A user choice writes choosePosition back and posts an Event keyed
 * by entity.page through EventBusUtils. After binding, every child is enabled or disabled to match
 * entity.isCanClick. The listener is detached during the reset, so rebinding posts nothing.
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

public class RadioGroupListItemProvider extends BaseItemProvider<EditMultipleEntity, BaseViewHolder> {

    @Override
    public int viewType() {
        return BaseMultipleItemEditAdapter.TYPE_GROUP_RADIO_LIST;
    }

    @Override
    public int layout() {
        return R.layout.item_radiogroup_list_view;
    }

    @Override
    public void convert(BaseViewHolder helper, final EditMultipleEntity entity, int position) {
        RadioGroup radioGroup = helper.getView(R.id.radioGroup);
        // Detached first so clearCheck and pre-checking do not fire the listener of an earlier
        // bind.
        radioGroup.setOnCheckedChangeListener(null);
        radioGroup.clearCheck();
        if (entity.radioList != null) {
            // The group is unchecked above, so its buttons are always rebuilt from this entity.
            if (radioGroup.getCheckedRadioButtonId() == -1) {
                // Old buttons are removed only when radioList is present. A null radioList keeps
                // whatever buttons the recycled view already held, and the enable loop below still
                // applies to them.
                radioGroup.removeAllViews();
                //动态添加单选按钮
                for (int j = 0; j < entity.radioList.size(); j++) {
                    RadioButton radioButton = new RadioButton(entity.activity);
                    radioButton.setText(entity.radioList.get(j).label);
                    radioButton.setTextColor(entity.activity.getResources().getColor(R.color.color3));
                    radioButton.setTextSize(16);
                    // Ids 0..n-1 match list indexes. choosePosition "1" checks the first button,
                    // and a null choosePosition throws NullPointerException.
                    radioButton.setId(j);
                    if (entity.choosePosition.equals(String.valueOf(j + 1))) {
                        radioButton.setChecked(true);
                    }
                    RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                            RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                    // 设置按钮的外边距
                    if (j != 0) {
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
                // checkedId 0 is stored as "1".
                entity.choosePosition = 1 + checkedId + "";
                Event<EditMultipleEntity> event = new Event<>(entity.page, entity);
                EventBusUtils.sendEvent(event);
            }
        });
        // Set the enabled state on every child, because a recycled row may carry the state of the
        // previous entity.
        if (!entity.isCanClick) {
            for (int j = 0; j < radioGroup.getChildCount(); j++) {
                radioGroup.getChildAt(j).setEnabled(false);
            }
        } else {
            for (int j = 0; j < radioGroup.getChildCount(); j++) {
                radioGroup.getChildAt(j).setEnabled(true);
            }
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, EditMultipleEntity data, int position) {
    }

    @Override
    public boolean onLongClick(BaseViewHolder helper, EditMultipleEntity data, int position) {
        return true;
    }
}
