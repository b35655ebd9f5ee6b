/*
 * Renders one checklist item's answer options as rows of a check icon and a name. An option shows
 * the checked icon when its value equals the stored selected value. setSelectedValue must run
 * before the data is bound, because convert reads the field at bind time.
 */
package cn.gallerix.business.dailysupervision.adapter;

import android.text.TextUtils;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.bean.DayWeekMonthEscalationRecordBean;
import cn.gallerix.core.base.adapter.holder.BaseRecyclerHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class CheckAnswerAdapter extends BaseQuickAdapter<DayWeekMonthEscalationRecordBean.DayManageDateVoListDTO.DayManageVoListDTO.ContentDTO.OptionsDTO, BaseRecyclerHolder> {

    /**
     * An empty string means no selection. setSelectedValue turns null and empty into it, so the
     * equals below never receives null from this field.
     */
    private String selectedValue = "";

    public CheckAnswerAdapter() {
        super(R.layout.adapter_check_answer);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, DayWeekMonthEscalationRecordBean.DayManageDateVoListDTO.DayManageVoListDTO.ContentDTO.OptionsDTO item) {
        // equals is called on item.value, so each option needs a non-null value.
        helper.setImageResource(R.id.iv_selected, item.value.equals(selectedValue) ? R.mipmap.icon_ck_black : R.mipmap.icon_ck_normal);

        helper.setText(R.id.tv_name, item.name);
    }


    public void setSelectedValue(String value){
        this.selectedValue = TextUtils.isEmpty(value) ? "" : value;
    }
}
