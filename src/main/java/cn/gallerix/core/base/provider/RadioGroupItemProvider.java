/*
 * Binds a two-option radio row whose selection is stored as a string in the entity's
 * choosePosition, "0" for the first button and "1" for the second. Each bind rebuilds the group's
 * checked state from that field. User choices are then written back into the same entity through a
 * listener created for it.
 */
package cn.gallerix.core.base.provider;

import android.view.View;
import android.widget.RadioGroup;

import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.R;
import cn.gallerix.core.bean.EditMultipleEntity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

public class RadioGroupItemProvider extends BaseItemProvider<EditMultipleEntity, BaseViewHolder> {

    @Override
    public int layout() {
        return R.layout.item_radiogroup_view;
    }

    @Override
    public void convert(BaseViewHolder helper, EditMultipleEntity data, int position) {
        helper.setText(R.id.tvTitle, data.title + "：");

        if (data.isMust) {
            helper.getView(R.id.tvRed).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tvRed).setVisibility(View.GONE);
        }
        RadioGroup radioGroup = (RadioGroup) helper.getView(R.id.radioGroup);


        //先移除监听器，再进行单选组的赋值操作
        radioGroup.setOnCheckedChangeListener(null);
        radioGroup.clearCheck();
        // The tag records the adapter position on the group.
        radioGroup.setTag(position);
        // Any other value, including an empty string, leaves both buttons unchecked, and a null
        // choosePosition throws here.
        if (data.choosePosition.equals("0")) {
            radioGroup.check(R.id.radioButton1);
        } else if (data.choosePosition.equals("1")) {
            radioGroup.check(R.id.radioButton2);
        }

        // The listener is attached only after the programmatic check, so only user taps change
        // choosePosition.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (R.id.radioButton1 == checkedId) {
                    data.choosePosition = "0";
                } else if (R.id.radioButton2 == checkedId) {
                    data.choosePosition = "1";
                }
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

    @Override
    public int viewType() {
        return BaseMultipleItemEditAdapter.TYPE_GROUP_RADIO;
    }
}
